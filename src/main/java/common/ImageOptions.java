package common;

/** Options of an image request; CacheUtil.selectBySize takes them but chooses by size alone. */
public final class ImageOptions {
}
