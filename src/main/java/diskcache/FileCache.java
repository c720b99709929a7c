package diskcache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * A disk cache of files by key: get answers the cached file or null, put writes one through the writer.
 */
public interface FileCache {
    File get(Key key);

    void put(Key key, DiskCache.Writer writer);
}
