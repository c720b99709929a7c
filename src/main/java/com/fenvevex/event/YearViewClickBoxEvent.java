/*
 * Wraps one CalendarDay; Lombok equality and hash code delegate to that day's own equals and
 * hashCode.
 */
package com.fenvevex.event;

import calendar.CalendarDay;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Data
public final class YearViewClickBoxEvent implements Serializable {
    private CalendarDay day;

    public YearViewClickBoxEvent(CalendarDay day) {
        this.day = day;
    }
}
