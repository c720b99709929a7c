package app.popupcore;

/** A popup's registration with SoftInputTracker: owner moves that popup when the keyboard opens. */
public final class SoftInputListener {
    public final PopupTask owner;

    public SoftInputListener(PopupTask owner) {
        this.owner = owner;
    }
}
