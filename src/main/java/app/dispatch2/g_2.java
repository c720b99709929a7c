package app.dispatch2;

/** One of the tracer's two line buffers. */
public final class g_2 {
    final StringBuilder lines = new StringBuilder();
}
