/*
 * Builds a lookup from each `RequestLevel` ordinal to a switch case number: `FULL_FETCH` maps to
 * 1, `DISK_CACHE` to 2 and `BITMAP_MEMORY_CACHE` to 3. Every other slot stays 0. If one of these
 * constants is absent at runtime, `NoSuchFieldError` is caught and that slot also stays 0.
 */
package app.time;

import com.facebook.imagepipeline.request.ImageRequest.RequestLevel;

/**
 * Maps cache level ordinals to the case numbers used by switch statements.
 */
public abstract class FetchModeMap {

    public static final int[] CACHE_LEVEL_SWITCH_MAP = new int[RequestLevel.values().length];

    static {
        try {
            CACHE_LEVEL_SWITCH_MAP[RequestLevel.FULL_FETCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CACHE_LEVEL_SWITCH_MAP[RequestLevel.DISK_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CACHE_LEVEL_SWITCH_MAP[RequestLevel.BITMAP_MEMORY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
