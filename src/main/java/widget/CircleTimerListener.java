package widget;

/**
 * Listener type CircleTimerView accepts; the view tells it nothing.
 */
public interface CircleTimerListener {
}
