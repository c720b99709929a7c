package com.zz.studyroom.rsq.utils;

import android.content.Context;

/**
 * One instance per process, holding the application context of the month view.
 */
public final class MonthViewCalendarUtil {
    static MonthViewCalendarUtil instance;
    public final Context context;

    MonthViewCalendarUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MonthViewCalendarUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MonthViewCalendarUtil(context);
        }
        return instance;
    }
}
