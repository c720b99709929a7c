/*
 * A mutable hour-and-minute pair whose accessors, equals and hashCode come from Lombok's @Data,
 * while toString is written by hand.
 */
package com.zz.studyroom.utils;

import lombok.Data;

@Data
public final class HourMinute {
    public int minute;

    public int hour;

    @Override
    public final String toString() {
        return "TimeUtil.HourMinute(minute=" + minute + ", hour=" + hour + ")";
    }
}
