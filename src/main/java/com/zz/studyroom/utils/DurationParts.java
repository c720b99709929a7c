package com.zz.studyroom.utils;

/**
 * A number of minutes split into whole hours and the remaining minutes: 135 gives 2 and 15.
 */
public final class DurationParts {
    public final int hour;
    public final int minute;

    public DurationParts(int minutes) {
        this.hour = minutes / 60;
        this.minute = minutes % 60;
    }
}
