package app.memory;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.CountingMemoryCache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A memory cache counting the clients of each entry. Entries nobody uses wait in exclusiveEntries (oldest first)
 * and are closed once more than maxExclusiveEntries of them wait.
 */
public class ClientCountingCache {
    public final Exclusive exclusiveEntries = new Exclusive();
    public int maxExclusiveEntries = 256;

    /** The reference to close for an entry that was dropped from the cache and has no clients left. */
    public synchronized CloseableReference<?> referenceToClose(CountingMemoryCache.Entry<?, ?> entry) {
        return entry.isOrphan && entry.clientCount == 0 ? entry.valueRef : null;
    }

    /** The limits are fixed, so there is nothing to refresh. */
    public void maybeUpdateCacheParams() {
    }

    /** Closes the oldest unused entries until no more than maxExclusiveEntries remain. */
    public void maybeEvictEntries() {
        synchronized (this) {
            Iterator<Map.Entry<Object, CountingMemoryCache.Entry<?, ?>>> it = exclusiveEntries.map.entrySet().iterator();
            while (exclusiveEntries.map.size() > maxExclusiveEntries && it.hasNext()) {
                CountingMemoryCache.Entry<?, ?> entry = it.next().getValue();
                it.remove();
                entry.isOrphan = true;
                CloseableReference.closeSafely(referenceToClose(entry));
            }
        }
    }

    /** Unused entries by key, in the order they were handed back. */
    public static final class Exclusive {
        final LinkedHashMap<Object, CountingMemoryCache.Entry<?, ?>> map = new LinkedHashMap<>();

        public synchronized void put(Object key, CountingMemoryCache.Entry<?, ?> entry) {
            map.put(key, entry);
        }
    }
}
