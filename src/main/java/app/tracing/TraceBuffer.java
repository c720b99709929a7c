package app.tracing;

/** One of the tracer's two line buffers. */
public final class TraceBuffer {
    final StringBuilder lines = new StringBuilder();
}
