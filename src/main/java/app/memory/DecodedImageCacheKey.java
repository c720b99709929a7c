package app.memory;

import com.bumptech.glide.load.Key;

/**
 * The memory cache key of a decoded image: source uri, decode settings, postprocessor key and
 * name, and the caller's model.
 */
public final class DecodedImageCacheKey {
    public final String source;
    public final Object rotationOptions;
    public final Object decodeOptions;
    public final Key postprocessorKey;
    public final String postprocessorName;
    public Object model;

    public DecodedImageCacheKey(String source, Object rotationOptions, Object decodeOptions, Key postprocessorKey, String postprocessorName) {
        this.source = source;
        this.rotationOptions = rotationOptions;
        this.decodeOptions = decodeOptions;
        this.postprocessorKey = postprocessorKey;
        this.postprocessorName = postprocessorName;
    }
}
