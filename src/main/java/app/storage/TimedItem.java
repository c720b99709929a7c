package app.storage;

import java.io.File;

/**
 * A cache entry found on disk: its id, its file and when the file was last written.
 */
public final class TimedItem {
    public final File file;
    public final String id;
    public final long timestamp;

    public TimedItem(File file, String id) {
        this.file = file;
        this.id = id;
        this.timestamp = file.lastModified();
    }
}
