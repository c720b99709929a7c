package util;

import java.io.File;

/** Files. */
public final class FileDeleter {
    private FileDeleter() {
    }

    /** Deletes the file or folder at the path with all it holds. */
    public static void deleteRecursively(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
