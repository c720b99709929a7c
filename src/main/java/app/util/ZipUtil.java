/*
 * Extracts each entry of a zip archive under a destination folder, creating folders as needed and
 * overwriting existing files at the same path.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Zip files. */
public final class ZipUtil {
    private ZipUtil() {
    }

    /** Unpacks the zip file into the folder. */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // Canonical paths resolve .. segments and links, so the containment test below compares
        // real locations.
        String destPath = dest.getCanonicalPath();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                String outPath = out.getCanonicalPath();
                // An entry that resolves outside the destination, such as ../x, throws and stops
                // the unpack; entries written before it remain on disk.
                if (!outPath.equals(destPath) && !outPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Entry is outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created even when the archive lists no directory entry for
                // them.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
