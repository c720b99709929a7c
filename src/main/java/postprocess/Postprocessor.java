package postprocess;

import com.bumptech.glide.load.Key;

/**
 * Changes a decoded image; its cache key tells its results apart.
 */
public interface Postprocessor {
    Key getCacheKey();
}
