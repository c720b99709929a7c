package progress;

import com.dinuscxj.progressbar.CircleProgressBar;

/**
 * Text inside a countdown circle: the remaining days, hours, minutes or seconds it was built with,
 * whatever the bar's progress. The int kind names the circle at the call sites; nothing reads it.
 */
public final class CountdownProgressFormatter implements CircleProgressBar.ProgressFormatter {
    public final int value;
    public final int kind;

    public CountdownProgressFormatter(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public CharSequence format(int progress, int max) {
        return String.valueOf(value);
    }
}
