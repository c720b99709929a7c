package app.storage;

import java.io.File;

/**
 * A disk cache directory whose entries are files named "resourceId.cnt" (complete) or
 * "resourceId.tmp" (being written).
 */
public final class DiskStorage {

    /**
     * The type and id a cache file's name gives, or null for a file that is no cache entry.
     */
    public static FileInfo getFileInfo(DiskStorage storage, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot <= 0) {
            return null;
        }
        String suffix = name.substring(dot);
        String type = ".cnt".equals(suffix) ? ".cnt" : ".tmp".equals(suffix) ? ".tmp" : null;
        if (type == null) {
            return null;
        }
        FileInfo info = new FileInfo();
        info.type = type;
        info.resourceId = name.substring(0, dot);
        return info;
    }
}
