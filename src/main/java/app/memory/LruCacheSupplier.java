/*
 * Supplies an LruMemoryCache whose first size argument depends on the device's memory class, using
 * a five-minute timeout.
 */
package app.memory;

import android.app.ActivityManager;

import java.util.concurrent.TimeUnit;

public final class LruCacheSupplier implements common.Supplier
{
    public static final long timeoutMs = TimeUnit.MINUTES.toMillis(5L);
    public final ActivityManager activityManager;

    public LruCacheSupplier(ActivityManager activityManager)
    {
        this.activityManager = activityManager;
    }

    @Override
    public Object get()
    {
        // For example, memory class 48 gives 50331648 bytes. That is at least 32 MB but below 64
        // MB, so the size is 6291456. Memory class 256 gives 268435456, and a quarter of it is
        // 67108864.
        int maxSize = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        // fixed sizes below 32 MB and 64 MB, otherwise a quarter of the memory class
        return new LruMemoryCache(maxSize < 33554432 ? 4194304 : (maxSize < 67108864 ? 6291456 : maxSize / 4), 256, Integer.MAX_VALUE, Integer.MAX_VALUE, timeoutMs);
    }
}
