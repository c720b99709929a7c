package app.imagedecode;

import java.io.IOException;

/**
 * Thrown by a header reader when the stream ends before the bytes it needs.
 */
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
