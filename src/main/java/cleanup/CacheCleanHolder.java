package cleanup;

/**
 * Kind 15: the cache object CacheUtil creates once and keeps.
 */
public final class CacheCleanHolder {
    public final int kind;

    public CacheCleanHolder(int kind) {
        this.kind = kind;
    }
}
