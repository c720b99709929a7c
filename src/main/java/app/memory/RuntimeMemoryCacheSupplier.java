/*
 * Supplies an LruMemoryCache sized from the runtime's maximum heap, with a five-minute timeout.
 */
package app.memory;

import java.util.concurrent.TimeUnit;

public final class RuntimeMemoryCacheSupplier implements common.Supplier
{
    public static final long cacheTimeoutMs = TimeUnit.MINUTES.toMillis(5L);

    @Override // common.Supplier
    public Object get()
    {
        int min = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // For example, a 512 MB heap gives 4194304, so the fourth argument is 524288.
        int i = min < 16777216 ? 1048576 : min < 33554432 ? 2097152 : 4194304;
        return new LruMemoryCache(i, Integer.MAX_VALUE, i, i / 8, cacheTimeoutMs);
    }
}
