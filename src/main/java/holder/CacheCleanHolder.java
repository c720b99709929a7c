package holder;

/**
 * Kind 8: listener of the WeChat QR-code pay dialog; the dialog's confirm button does the work.
 */
public final class CacheCleanHolder {
    public final int kind;

    public CacheCleanHolder(int kind) {
        this.kind = kind;
    }
}
