package app.tracing;

/** Constants of the SDK log: bufferSize is the tracer's buffer size in characters. */
public final class LogConstants {
    public static int bufferSize = 8192;
}
