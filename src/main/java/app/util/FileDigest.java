/*
 * Hashes a file's bytes with SHA-256 into lowercase hex; null stands for a null or unreadable
 * file.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** File digests. */
public final class FileDigest {
    private FileDigest() {
    }

    /** The SHA-256 of the file as lowercase hex, or null when it can't be read. */
    public static String sha256Hex(File file) {
        if (file == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Streams the file in 8 KB chunks rather than loading it whole.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte gives two hex digits, with -1 giving ff, so a result is always 64
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
