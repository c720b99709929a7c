package com.zz.studyroom.rsq.utils;

/**
 * A date: solar when passed to LunarCalendar.solarToLunar, lunar when returned (month 1 to 12,
 * isLeap for a leap month).
 */
public class LunarDate {
    public int year;
    public int month;
    public int day;
    public boolean isLeap;
}
