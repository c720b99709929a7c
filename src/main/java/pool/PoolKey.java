package pool;

/** A pool key; offer() hands it back to its key pool once the map no longer needs it. */
public interface PoolKey {
    void offer();
}
