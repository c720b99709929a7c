package app.countdown;

/**
 * Told by timer.CountdownTimer once a second (and once more at 0) how many milliseconds are left.
 */
public interface TickListener {
    void onTimeTick(long millis);
}
