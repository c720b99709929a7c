package app.time;

import l6.e;

/**
 * Maps cache level ordinals to the case numbers used by switch statements.
 */
public abstract class FetchModeMap {

    public static final int[] CACHE_LEVEL_SWITCH_MAP = new int[e.values().length];

    static {
        // Each entry is guarded so an enum constant missing at runtime leaves its slot at zero
        // instead of failing class initialization.
        try {
            CACHE_LEVEL_SWITCH_MAP[e.FULL_FETCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CACHE_LEVEL_SWITCH_MAP[e.DISK_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CACHE_LEVEL_SWITCH_MAP[e.BITMAP_MEMORY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
