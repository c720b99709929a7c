package pool;

/** A pool key; a() hands it back to its key pool once the map no longer needs it. */
public interface PoolKey {
    void a();
}
