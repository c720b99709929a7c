package app.ui;

/**
 * Told the range picked in the date-range dialog, as start and end in milliseconds.
 */
public interface TimeRangeListener {
    void onTimeRange(Long start, Long end);
}
