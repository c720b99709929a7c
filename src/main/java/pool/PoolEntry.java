package pool;

/** An entry of a key/value pool; recycled entries are kept for reuse with key and value cleared. */
public final class PoolEntry {
    public Object key;
    public Object value;
}
