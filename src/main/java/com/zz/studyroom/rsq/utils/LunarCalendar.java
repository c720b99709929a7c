package com.zz.studyroom.rsq.utils;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * Solar to lunar conversion through the platform's Chinese calendar.
 */
public abstract class LunarCalendar {
    static final String[] DAY_NAMES = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /**
     * One entry per lunar year from 1900 to 2100 (index year - 1900): the bit 0x100000 >> m is set
     * when the (non-leap) month m of that year has 30 days, and clear when it has 29.
     */
    public static final int[] LUNAR_INFO = buildLunarInfo();

    static int[] buildLunarInfo() {
        int[] info = new int[201];
        ChineseCalendar chinese = new ChineseCalendar();
        for (int i = 0; i < info.length; i++) {
            for (int month = 1; month <= 12; month++) {
                chinese.clear();
                chinese.set(ChineseCalendar.EXTENDED_YEAR, 1900 + i + 2637);
                chinese.set(ChineseCalendar.MONTH, month - 1);
                chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0);
                chinese.set(ChineseCalendar.DAY_OF_MONTH, 1);
                if (chinese.getActualMaximum(ChineseCalendar.DAY_OF_MONTH) == 30) {
                    info[i] |= 0x100000 >> month;
                }
            }
        }
        return info;
    }

    public static LunarDate solarToLunar(LunarDate solar) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(new GregorianCalendar(solar.year, solar.month - 1, solar.day, 12, 0).getTimeInMillis());
        LunarDate lunar = new LunarDate();
        lunar.year = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        lunar.month = chinese.get(ChineseCalendar.MONTH) + 1;
        lunar.day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        lunar.isLeap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return lunar;
    }

    /** 1 gives "初一", 15 "十五", 30 "三十". */
    public static String formatDay(int day) {
        return DAY_NAMES[day - 1];
    }
}
