package frames;

/** A frame callback bound to the object that owns it. */
public final class ChoreographerCallback {
    public final Object owner;

    public ChoreographerCallback(Object owner) {
        this.owner = owner;
    }
}
