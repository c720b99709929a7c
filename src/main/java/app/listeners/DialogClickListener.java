package app.listeners;

/**
 * Kept in a page-number list's adapter (SharedListAdapter mode 1): target is the PageSkipDialog
 * that a tapped page is reported to.
 */
public final class DialogClickListener {
    public final Object target;

    public DialogClickListener(Object target) {
        this.target = target;
    }
}
