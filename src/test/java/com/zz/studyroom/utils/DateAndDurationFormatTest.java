/*
 * Checks the text helpers in StudyRoomHelper against fixed inputs and inputs taken from today's
 * clock. Minute counts become hour and minute text, numbers lose trailing zeros and round to three
 * decimals, and dates near today become relative words while other dates get a full Chinese date.
 */
package com.zz.studyroom.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * How durations, counts and dates are written on the task, lock and plan screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DateAndDurationFormatTest {

    /**
     * Formats today shifted by offset whole days of 86400000 ms in the yyyy-MM-dd form the helpers
     * take. The multiply is done in long, so large offsets do not overflow int.
     */
    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    @Test
    public void durationsInHoursAndMinutes() {
        assertEquals("2小时5分钟", StudyRoomHelper.formatMinutesText(125));
        assertEquals("1小时", StudyRoomHelper.formatMinutesText(60));
        assertEquals("45分钟", StudyRoomHelper.formatMinutesText(45));
        assertEquals("0分钟", StudyRoomHelper.formatMinutesText(0));
        assertEquals("2.5", StudyRoomHelper.formatNum(2.5));
        assertEquals("3", StudyRoomHelper.formatNum(3.0));
        assertEquals("1.235", StudyRoomHelper.formatNum(1.23456));
    }

    @Test
    public void friendlyDates() {
        assertEquals("今天", StudyRoomHelper.getFriendlyDateText(day(0)));
        // The tomorrow check runs only when tomorrow falls in the same year as today, so it is
        // skipped on the last day of a year.
        if (day(1).startsWith(day(0).substring(0, 4))) {
            assertEquals("明天", StudyRoomHelper.getFriendlyDateText(day(1)));
        }
        assertEquals("2020年3月5号", StudyRoomHelper.getFriendlyDateText("2020-03-05"));
        // getRecentDate(index, count): index count is today, 1 is count - 1 days ago
        assertEquals(day(0), StudyRoomHelper.getRecentDate(10, 10));
        assertEquals(day(-9), StudyRoomHelper.getRecentDate(1, 10));
    }
}
