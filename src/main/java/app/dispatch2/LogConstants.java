package app.dispatch2;

/** Constants of the SDK log: a is the tracer's buffer size in characters. */
public final class LogConstants {
    public static int a = 8192;
}
