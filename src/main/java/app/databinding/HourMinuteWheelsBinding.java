package app.databinding;

import android.view.View;

/** The hour and minute wheels (NumberWheelLayout) of a time-length dialog. */
public final class HourMinuteWheelsBinding {
    public View hourWheel;
    public View minuteWheel;
}
