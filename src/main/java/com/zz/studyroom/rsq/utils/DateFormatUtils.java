/*
 * Shared static formatters for the calendar's date strings, plus today's date as a yyyy-MM-dd
 * string taken from TimeUtil.
 */
package com.zz.studyroom.rsq.utils;

import java.text.SimpleDateFormat;

/**
 * The date formats of the month and day calendar titles.
 */
public abstract class DateFormatUtils {
    /**
     * Same pattern as TimeUtil.getCurDate, so a formatted day can be matched to getToday by plain
     * string equality.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat pageMonthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * A single M does not pad, so March gives "3月", not "03月".
     */
    public static final SimpleDateFormat monthTitleFormat = new SimpleDateFormat("M月");
    public static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年M月");
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("M月d日");
    public static final SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy年M月d日");

    public static String getToday() { return TimeUtil.getCurDate(); }
}
