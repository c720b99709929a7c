package app.storage;

/**
 * What a cache file's name tells: its type (".cnt" or ".tmp") and resource id.
 */
public final class FileInfo {
    public Object type;
    public Object resourceId;
}
