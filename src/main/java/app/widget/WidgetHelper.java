/*
 * Holds static helpers for widgets. Two daily update alarms, at 0:00 and 6:00, can be scheduled
 * and cancelled for a widget class, keyed by broadcast request codes 0 and 1. There are also
 * per-widget setting key builders, Calendar and date-string helpers, and the THIS_WEEK/THIS_MONTH
 * tests used by the plan list widget's filter. The notify methods send the custom widget_update
 * action as explicit broadcasts to provider classes named by string.
 */
package app.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.Calendar;
import java.util.Locale;

public abstract class WidgetHelper {

    /**
     * Extras aren't part of PendingIntent matching, so these intents without the widget IDs still
     * find the ones set by scheduleWidgetUpdate.
     */
    public static void cancelWidgetUpdate(Context context, Class widget) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 重要：这里构造的参数，要和scheduleWidgetUpdate方法中的参数一样，才可以取消
        Intent intent0 = new Intent(context, widget);
        intent0.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Request code 0 pairs with the midnight alarm.
        PendingIntent pendingIntent0 = PendingIntent.getBroadcast(context, 0, intent0, StudyRoomHelper.getPendingIntentFlags());
        if (pendingIntent0 != null) {
            alarmManager.cancel(pendingIntent0);
            // Cancelling the PendingIntent as well as the alarm makes the FLAG_NO_CREATE lookups
            // in scheduleWidgetUpdate return null afterwards. The next schedule call then sets
            // both alarms again.
            pendingIntent0.cancel();
        }
        Intent intent1 = new Intent(context, widget);
        intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Request code 1 pairs with the 6:00 alarm.
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 1, intent1, StudyRoomHelper.getPendingIntentFlags());
        if (pendingIntent1 != null) {
            alarmManager.cancel(pendingIntent1);
            pendingIntent1.cancel();
        }
    }

    public static void scheduleWidgetUpdate(Context context, Class widget, int[] appWidgetIds) {
        // 两个更新闹钟都已存在时不再重复设置
        {
            Intent intent0 = new Intent(context, widget);
            intent0.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // FLAG_NO_CREATE only looks up an existing PendingIntent. If both request codes exist,
            // nothing is rescheduled, so a different appWidgetIds array passed now isn't written
            // into the extras.
            PendingIntent pendingIntent0 = PendingIntent.getBroadcast(context, 0, intent0, PendingIntent.FLAG_NO_CREATE | StudyRoomHelper.getPendingIntentFlags());
            if (pendingIntent0 != null) {
                Intent intent1 = new Intent(context, widget);
                intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 1, intent1, PendingIntent.FLAG_NO_CREATE | StudyRoomHelper.getPendingIntentFlags());
                if (pendingIntent1 != null) {
                    return;
                }
            }
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 每日0点更新Widget
        Calendar calendar0 = Calendar.getInstance();
        // Milliseconds aren't cleared, so the trigger keeps the current millisecond. At 05:30,
        // this midnight alarm rolls to tomorrow, while the 6:00 alarm below stays today.
        calendar0.set(Calendar.HOUR_OF_DAY, 0);
        calendar0.set(Calendar.MINUTE, 0);
        calendar0.set(Calendar.SECOND, 0);
        if (calendar0.getTimeInMillis() < System.currentTimeMillis()) {
            // 如果当日0点时间已经过了，就设置明天0点的闹钟
            calendar0.add(Calendar.DAY_OF_YEAR, 1);
        }
        // 方式0：广播
        Intent intent0 = new Intent(context, widget);
        intent0.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The IDs travel as the standard extra, so the receiving provider gets the widgets this
        // update is for.
        intent0.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        PendingIntent pendingIntent0 = PendingIntent.getBroadcast(context, 0, intent0, StudyRoomHelper.getPendingIntentFlags());

        // 每日6点更新Widget
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 6);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        if (calendar1.getTimeInMillis() < System.currentTimeMillis()) {
            // 如果当日6点时间已经过了，就设置明天6点的闹钟
            calendar1.add(Calendar.DAY_OF_YEAR, 1);
        }
        // 方式0：广播
        Intent intent1 = new Intent(context, widget);
        intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 1, intent1, StudyRoomHelper.getPendingIntentFlags());

        // Both alarms are one-shot, not repeating. On Android 12 and later, exact alarms need the
        // app to be allowed them. Without that, set is used, and the system may deliver it later
        // than the trigger time.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar0.getTimeInMillis(), pendingIntent0);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar0.getTimeInMillis(), pendingIntent0);
            }
        } else {
            // 该方法用于设置一次性闹钟，第一个参数表示闹钟类型，第二个参数表示闹钟执行时间，第三个参数表示闹钟响应动作
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar0.getTimeInMillis(), pendingIntent0);
        }

        if (sdkInt >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), pendingIntent1);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), pendingIntent1);
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), pendingIntent1);
        }
    }

    /**
     * These four builders scope a calendar or priority widget's setting keys to its widget ID
     * through StringHelpers.prefixNumber.
     */
    public static String calendarShowDoneKey(int widgetId) {
        return android.support.v4.media.StringHelpers.prefixNumber(widgetId, "PLAN_CALENDAR_WIDGET_SHOW_DONE_");
    }

    public static String calendarShowRepeatKey(int widgetId) {
        return android.support.v4.media.StringHelpers.prefixNumber(widgetId, "PLAN_CALENDAR_WIDGET_SHOW_REPEAT_");
    }

    public static String priorityShowDoneKey(int widgetId) {
        return android.support.v4.media.StringHelpers.prefixNumber(widgetId, "PLAN_PRIORITY_WIDGET_SHOW_DONE_");
    }

    public static String priorityShowHeaderKey(int widgetId) {
        return android.support.v4.media.StringHelpers.prefixNumber(widgetId, "PLAN_PRIORITY_WIDGET_SHOW_HEADER_");
    }

    /**
     * Works on a clone, so the caller's Calendar is untouched. Unlike the alarm calendars above,
     * it also zeroes milliseconds.
     */
    public static Calendar startOfDay(Calendar source) {
        Calendar calendar = (Calendar) source.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Calendar months start at 0, hence the +1, so MONTH 0 prints as 01. Locale.US keeps the
     * digits ASCII whatever the default locale is.
     */
    public static String formatDate(Calendar source) {
        return String.format(Locale.US, "%04d-%02d-%02d",
                source.get(Calendar.YEAR),
                source.get(Calendar.MONTH) + 1,
                source.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Null-safe read of the done flag: a null plan or null flag gives 0.
     */
    public static int planDoneFlag(Plan plan) {
        if (plan == null || plan.getIsDone() == null) {
            return 0;
        }
        return plan.getIsDone();
    }

    public static final SortComparator sortKeySelector = new SortComparator(1);

    /**
     * Whitespace-only text counts as non-empty here.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isPeriodFilter(String filter) {
        return "THIS_WEEK".equals(filter) || "THIS_MONTH".equals(filter);
    }

    /**
     * The month window runs from the first day at 00:00:00.000 up to, but not including, the first
     * of next month. Calendar.add rolls the year, so December ends at the next January 1. The week
     * bounds come from CommonUtils. A filter other than the two period names, a blank date, or a
     * date parseDateMillis returns null for all give false.
     */
    public static boolean isDateInPeriod(String dateString, String filterName) {
        if (isPeriodFilter(filterName) && !StudyRoomHelper.isNullOrBlank(dateString)) {
            Long millis = CommonUtils.parseDateMillis(dateString);
            if (millis == null) {
                return false;
            }
            long start;
            long end;
            if ("THIS_WEEK".equals(filterName)) {
                start = CommonUtils.startOfWeekMillis();
                end = CommonUtils.endOfWeekMillis();
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                start = calendar.getTimeInMillis();
                calendar.add(Calendar.MONTH, 1);
                end = calendar.getTimeInMillis();
            }
            return millis >= start && millis < end;
        }
        return false;
    }

    public static boolean isPlanInPeriod(Plan plan, String filterName) {
        // A plan is in the period if either its start date or its done date falls inside it.
        return isDateInPeriod(plan.getStartDate(), filterName) || isDateInPeriod(plan.getDoneDate(), filterName);
    }

    /**
     * Trims and removes double quotes. If the result begins in yyyy-MM-dd shape (dashes at index 4
     * and 7, at least 10 chars), only those 10 chars are kept, so a trailing time is dropped.
     * Other text is returned trimmed and unquoted, and null or empty gives "".
     */
    public static String normalizeDate(String date) {
        if (isNullOrEmpty(date)) {
            return "";
        }
        String normalized = date.trim().replace("\"", "");
        if (normalized.length() >= 10 && normalized.charAt(4) == '-' && normalized.charAt(7) == '-') {
            return normalized.substring(0, 10);
        }
        return normalized;
    }

    public static void notifyPostListWidget(Context context) {
        if (context == null) {
            return;
        }
        // The explicit component limits the broadcast to that one receiver in this app's package.
        // The class is named by string, so a renamed class no longer receives it.
        String packageName = context.getApplicationContext().getPackageName();

        Intent intent4 = new Intent("com.zz.studyroom.widget_update");
        intent4.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderPostList"));
        context.sendBroadcast(intent4);
    }

    /**
     * Sends the same custom action as one explicit broadcast to each of eleven provider classes
     * named by string. A null context sends nothing.
     */
    public static void notifyAllWidgets(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getApplicationContext().getPackageName();

        Intent intent0 = new Intent("com.zz.studyroom.widget_update");
        intent0.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderLine"));
        context.sendBroadcast(intent0);

        Intent intent1 = new Intent("com.zz.studyroom.widget_update");
        intent1.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderVertical"));
        context.sendBroadcast(intent1);

        Intent intent2 = new Intent("com.zz.studyroom.widget_update");
        intent2.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderLV"));
        context.sendBroadcast(intent2);

        Intent intent3 = new Intent("com.zz.studyroom.widget_update");
        intent3.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderPlanList"));
        context.sendBroadcast(intent3);

        Intent intent4 = new Intent("com.zz.studyroom.widget_update");
        intent4.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderPostList"));
        context.sendBroadcast(intent4);

        Intent intent5 = new Intent("com.zz.studyroom.widget_update");
        intent5.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderPlanPriority"));
        context.sendBroadcast(intent5);

        Intent intent6 = new Intent("com.zz.studyroom.widget_update");
        intent6.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderPlanWeek"));
        context.sendBroadcast(intent6);

        Intent intent7 = new Intent("com.zz.studyroom.widget_update");
        intent7.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetProviderPlanMonth"));
        context.sendBroadcast(intent7);

        Intent intent8 = new Intent("com.zz.studyroom.widget_update");
        intent8.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetTaskOneSmall"));
        context.sendBroadcast(intent8);

        Intent intent9 = new Intent("com.zz.studyroom.widget_update");
        intent9.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetTaskOneMonth"));
        context.sendBroadcast(intent9);

        Intent intentG = new Intent("com.zz.studyroom.widget_update");
        intentG.setComponent(new ComponentName(packageName, "com.zz.studyroom.widget.WidgetTaskGrid"));
        context.sendBroadcast(intentG);
    }

}
