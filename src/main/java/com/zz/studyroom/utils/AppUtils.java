package com.zz.studyroom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zz.studyroom.bean.CurrentTopPkg;

import java.util.ArrayList;


/**
 * The name many screens use for StudyRoomHelper: every static helper of StudyRoomHelper is reached
 * through this class as well, and only the names StudyRoomHelper lacks are added here.
 */
public abstract class AppUtils extends StudyRoomHelper {

    public static void log(String msg) { CommonUtils.log(msg); }
    public static Long todayStartMillis() { return CommonUtils.getTodayStartMillis(); }
    public static Long dayStartMillis() { return CommonUtils.getTodayStartMillis(); }

    /** Today and yesterday as the calendar view's day (month 1 to 12). */
    public static com.haibin.calendarview.Calendar getToday() { return CommonUtils.today(); }
    public static com.haibin.calendarview.Calendar getYesterday() { return CommonUtils.toCalendarDay(CommonUtils.formatDate(CommonUtils.now() - CommonUtils.DAY)); }

    public static Bitmap captureViewArgb(View view, int width, int height) { return drawViewToBitmap(view, width, height); }
    public static void openPhoneManager(android.app.Activity activity) { CommonUtils.openPhoneManager(activity); }
    public static ArrayList getDefaultEmojis(Context context) { return loadEmojiDrawables(context); }
    public static ArrayList getYmtEmojis(Context context) { return loadStickerDrawables(context); }
    public static boolean hasInstalledPackage(Context context, String pkgName) { return isAppInstalled(context, pkgName); }
    public static void launchAppByPackage(Context context, String pkgName) { launchApp(context, pkgName); }
    public static boolean isAppExempt(Context context, CurrentTopPkg topPkg) { return isAllowedTopApp(context, topPkg); }

    /** Eye-protection mode shows every screen on a light background, i.e. the app is not in dark mode. */
    public static boolean isEyeProtectionMode(Context context) { return !isSystemDarkMode(context); }

    public static String formatDate(String date) { return getFriendlyDateText(date); }
    public static String formatTime(long millis) { return CommonUtils.formatTime(millis); }

    // VIP expiry reminders are scheduled by app.compat.util.AppUtils.
    public static void cancelVipChargeWorks(androidx.fragment.app.FragmentActivity activity) { app.compat.util.AppUtils.cancelVipChargeWorks(activity); }
    public static void reset(androidx.fragment.app.FragmentActivity activity) { cancelVipChargeWorks(activity); }
    public static void schedule(androidx.fragment.app.FragmentActivity activity, int day, int hour, com.zz.studyroom.bean.OrderInfo orderInfo) {
        app.compat.util.AppUtils.scheduleVipReminder(activity, day, hour, orderInfo);
    }
}
