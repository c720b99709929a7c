package app.dispatch;

/**
 * Marks a shared callback holder; it declares no member of its own.
 */
public interface SharedCallbackHolder {
}
