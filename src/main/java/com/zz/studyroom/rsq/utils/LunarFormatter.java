package com.zz.studyroom.rsq.utils;

/**
 * Solar festivals shown in the calendar cells.
 */
public abstract class LunarFormatter {
    /** month is zero-based (0 = January); "" when the day has no festival. */
    public static String getFestival(int year, int month, int day) {
        switch ((month + 1) * 100 + day) {
            case 101: return "元旦";
            case 214: return "情人节";
            case 308: return "妇女节";
            case 312: return "植树节";
            case 401: return "愚人节";
            case 501: return "劳动节";
            case 504: return "青年节";
            case 601: return "儿童节";
            case 701: return "建党节";
            case 801: return "建军节";
            case 910: return "教师节";
            case 1001: return "国庆节";
            case 1224: return "平安夜";
            case 1225: return "圣诞节";
            default: return "";
        }
    }
}
