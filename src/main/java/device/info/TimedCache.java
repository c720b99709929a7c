/*
 * A process-wide string cache held in one static ConcurrentHashMap of CacheEntry objects. put
 * writes or reuses the entry for a key and restarts its lifetime. get returns the value while it
 * is fresh and otherwise removes the key.
 */
package device.info;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TimedCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static String get(String cacheKey)
    {
        if (cache == null)
            return null;

        CacheEntry ce = (CacheEntry)cache.get(cacheKey);
        if (ce == null)
        {
            return null;
        }
        long timestamp = ce.timestamp;
        long maxAge = ce.maxAge;
        // An entry put at time t is returned up to t+86399999 ms and removed from t+86400000 ms
        // on.
        if (System.currentTimeMillis() - timestamp < maxAge) {
            String s = ce.value;
            if (s != null)
            {
                return s;
            }
        }
        // expired or empty entries are dropped
        cache.remove(cacheKey);
        return null;
    }

    public static void put(String cacheKey, String value)
    {
        if (value == null)
        {
            // A null value is stored as "", which get still returns, because that check is only
            // for null.
            value = "";
        }

        ConcurrentHashMap c = cache;
        CacheEntry ce = (CacheEntry)c.get(cacheKey);
        if (ce == null)
        {
            ce = new CacheEntry();
        }
        ce.value = value;
        // entries stay valid for one day
        ce.maxAge = 86400000L;
        ce.timestamp = System.currentTimeMillis();
        c.put(cacheKey, ce);
    }
}
