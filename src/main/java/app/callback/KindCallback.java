package app.callback;

/**
 * Kind 26: keeps the host of the CallbackAdapter built around it.
 */
public final class KindCallback {
    public final int kind;
    public final Object host;

    public KindCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
