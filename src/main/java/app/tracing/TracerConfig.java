package app.tracing;

/** Settings of the SDK's buffered tracer: bufferSize is the buffer size in characters. */
public final class TracerConfig {
    public int bufferSize;
}
