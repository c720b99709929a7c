package handlers;

/**
 * Kind 5: the picture helper's shared instance; nothing reads it.
 */
public final class IndexedHandler {
    public final int kind;

    public IndexedHandler(int kind) {
        this.kind = kind;
    }
}
