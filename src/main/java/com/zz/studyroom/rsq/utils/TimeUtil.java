package com.zz.studyroom.rsq.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date strings of the calendar screens.
 */
public abstract class TimeUtil {
    /** Today as yyyy-MM-dd. */
    public static String getCurDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
