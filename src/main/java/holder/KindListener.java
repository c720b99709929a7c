package holder;

/**
 * Kind 8: listener of the WeChat QR-code pay dialog; the dialog's confirm button does the work.
 */
public final class KindListener {
    public final int kind;

    public KindListener(int kind) {
        this.kind = kind;
    }
}
