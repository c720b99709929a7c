package app.imagedecode;

import java.io.IOException;

/**
 * Reads the header bytes of an image one unit at a time: big-endian 16-bit values, single bytes,
 * whole runs and skips.
 */
public interface HeaderReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;

    long skip(long total) throws IOException;
}
