package androidx.fragment.app;

/** An unchecked error with a message (GlobalLayoutHandler kind 5: a wheel whose first row measured 0 high). */
public final class WheelItemException extends IllegalStateException {
    public WheelItemException(String message, int kind) {
        super(message);
    }
}
