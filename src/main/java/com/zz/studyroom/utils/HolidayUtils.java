package com.zz.studyroom.utils;

import java.util.Arrays;

/**
 * The "休" and "班" badges of the calendars: days off and adjusted working days of the public
 * holiday arrangements published by the State Council. Years without an entry show no badge.
 */
public abstract class HolidayUtils {
    // year, then the days off and the adjusted working days as MMdd
    static final Object[][] ARRANGEMENTS = {
            {2024, new String[]{"0101", "0210", "0211", "0212", "0213", "0214", "0215", "0216", "0217", "0404", "0405",
                    "0406", "0501", "0502", "0503", "0504", "0505", "0608", "0609", "0610", "0915", "0916", "0917", "1001",
                    "1002", "1003", "1004", "1005", "1006", "1007"},
                    new String[]{"0204", "0218", "0407", "0428", "0511", "0914", "0929", "1012"}},
            {2025, new String[]{"0101", "0128", "0129", "0130", "0131", "0201", "0202", "0203", "0204", "0404", "0405",
                    "0406", "0501", "0502", "0503", "0504", "0505", "0531", "0601", "0602", "1001", "1002", "1003", "1004",
                    "1005", "1006", "1007", "1008"},
                    new String[]{"0126", "0208", "0427", "0928", "1011"}},
    };

    /** month is 1 to 12. */
    public static boolean isHoliday(int year, int month, int day) { return listed(year, month, day, 1); }

    public static boolean isWorkday(int year, int month, int day) { return listed(year, month, day, 2); }

    static boolean listed(int year, int month, int day, int column) {
        String key = String.format("%02d%02d", month, day);
        for (Object[] arrangement : ARRANGEMENTS) {
            if ((Integer) arrangement[0] == year) {
                return Arrays.asList((String[]) arrangement[column]).contains(key);
            }
        }
        return false;
    }
}
