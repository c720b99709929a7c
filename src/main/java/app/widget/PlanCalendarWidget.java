/*
 * Draws a calendar home-screen widget of the user's plans in one of two layouts, a seven-day week
 * strip or a five- or six-row month grid, and handles the widget's clicks. renderWidget builds the
 * grid of days, labels each day with today, a festival or its lunar day, then fills the days with
 * one-off plans from the date-range query and with repeat plans expanded day by day, sorts them,
 * and pushes one RemoteViews tree to the widget. Month navigation broadcasts come back through
 * onReceive, which stores the shown month per widget id in settings for getDisplayedMonth and then
 * re-renders. Plan clicks come back as PLAN_CLICK broadcasts and open the plan editor.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.rsq.utils.LunarCalendar;
import com.zz.studyroom.rsq.utils.LunarDate;
import com.zz.studyroom.rsq.utils.LunarFormatter;
import com.zz.studyroom.utils.HolidayUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.PlanSyncUtil;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Base provider shared by the week and month widgets; a subclass only picks the layout through
 * getMode and names its own provider class through getWidgetClass, which all broadcasts,
 * PendingIntents and update scheduling target.
 */
public abstract class PlanCalendarWidget extends AppWidgetProvider {
    /**
     * Resolves colour resource i through a copy of the current configuration, so colours follow
     * the app's dark-mode setting rather than the system's night mode; the other uiMode bits are
     * kept unchanged.
     */
    public static int getThemedColor(int i, Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // Replace the night-mode bits with the app's own theme choice
        configuration.uiMode = (StudyRoomHelper.isDarkModeEnabled() ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO) | (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        return ContextCompat.getColor(context.createConfigurationContext(configuration), i);
    }

    /**
     * Returns midnight on the first day of the month the month widget i should show, read from the
     * per-widget setting that onReceive writes.
     */
    public static Calendar getDisplayedMonth(int i) {
        Calendar instance;
        long longSetting = StudyRoomHelper.getLongSetting(-1L, android.support.v4.media.StringHelpers.prefixNumber(i, "PLAN_CALENDAR_WIDGET_MONTH_TIME_"));
        // A missing setting reads as the default -1, and that or any other non-positive value
        // falls back to the current month.
        if (longSetting > 0) {
            instance = Calendar.getInstance();
            instance.setTimeInMillis(longSetting);
        } else {
            instance = Calendar.getInstance();
        }
        // Any stored instant inside a month maps to the same result, so onReceive can store a
        // plain "now" for the today action.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance;
    }

    /**
     * Inflates layout i2 once per plan of calendarDay, sets the title into text view i4 and the
     * colours and click target on container i3, and appends each row to container i of
     * remoteViews. i5 is the widget id and i6 the most plans to show. Plans are taken in list
     * order, so callers sort the day's children first.
     */
    public final void addPlanItems(Context context, RemoteViews remoteViews, int i, int i2, int i3, int i4, int i5, CalendarDay calendarDay, int i6) {
        CharSequence spannableString;
        ArrayList arrayList = calendarDay.children;
        // Plans past the limit are dropped without any overflow marker; with i6 = 3 and five
        // plans, only the first three appear.
        int min = Math.min(i6, arrayList.size());
        for (int i7 = 0; i7 < min; i7++) {
            Plan plan = (Plan) arrayList.get(i7);
            RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), i2);
            boolean z = plan.getIsDone() != null && plan.getIsDone() == 1;
            String title = plan.getTitle();
            if (TextUtils.isEmpty(title)) {
                spannableString = "";
            } else {
                // Line breaks become spaces so the title stays on one row, and titles over 80
                // characters keep only their first 80.
                String singleLine = title.replace('\n', ' ').replace('\r', ' ');
                spannableString = singleLine;
                int length = singleLine.length();
                if (length > 80) {
                    spannableString = singleLine.substring(0, 80);
                }
            }
            CharSequence spannableString2 = spannableString;
            if (z) {
                SpannableString spannableString3 = new SpannableString(spannableString2);
                // The span covers the whole title.
                spannableString3.setSpan(new StrikethroughSpan(), 0, spannableString3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString2 = spannableString3;
            }
            remoteViews2.setTextViewText(i4, spannableString2);
            remoteViews2.setTextColor(i4, getThemedColor(z ? R.color.month_view_item_text_done : R.color.month_view_item_text, context));
            remoteViews2.setInt(i3, "setBackgroundColor", getThemedColor(z ? R.color.month_view_item_done : R.color.month_view_item_bg, context));
            // Plans without a local id are shown but get no click action, because the PLAN_CLICK
            // handler looks plans up by that id.
            if (plan.getLocalID() != null) {
                long longValue = plan.getLocalID().longValue();
                Intent intent = new Intent(context, getWidgetClass());
                intent.setAction("com.zz.studyroom.widget.plan_calendar.PLAN_CLICK");
                intent.putExtra("appWidgetId", i5);
                intent.setData(new Uri.Builder().scheme("studyroom").authority("plan-calendar-widget").appendPath("plan").appendQueryParameter("id", String.valueOf(longValue)).appendQueryParameter("date", calendarDay.title).appendQueryParameter("widget", String.valueOf(i5)).build());
                // Every plan of a widget shares request code i5, and the data URI carrying plan
                // id, date and widget id keeps each PendingIntent separate.
                remoteViews2.setOnClickPendingIntent(i3, PendingIntent.getBroadcast(context, i5, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            remoteViews.addView(i, remoteViews2);
        }
    }

    /**
     * Broadcast to this provider for a month navigation action str of widget i. The data URI holds
     * the widget id and action, so intents of different widgets or actions are not merged by the
     * system.
     */
    public final PendingIntent buildNavIntent(Context context, int i, String str) {
        Intent intent = new Intent(context, getWidgetClass());
        intent.setAction(str);
        intent.putExtra("appWidgetId", i);
        intent.setData(new Uri.Builder().scheme("studyroom").authority("plan-calendar-widget").appendPath(String.valueOf(i)).appendPath(str).build());
        // The request code is the widget id times ten plus a per-action digit: widget 7 gets 71
        // for previous, 72 for next and 73 for any other action, which is today.
        return PendingIntent.getBroadcast(context, (i * 10) + ("com.zz.studyroom.widget.plan_calendar.MONTH_PREVIOUS".equals(str) ? 1 : "com.zz.studyroom.widget.plan_calendar.MONTH_NEXT".equals(str) ? 2 : 3), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Opens MainActivity with extras asking it to show the month view and naming the widget kind
     * as source.
     */
    public final PendingIntent buildOpenIntent(Context context, int i, String str) {
        Intent intent = new Intent(context, MainActivity.class);
        // An existing MainActivity is reused instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.zz.studyroom.widget.plan_calendar.OPEN_MONTH", true);
        intent.putExtra("com.zz.studyroom.widget.plan_calendar.SOURCE", getMode() == CalendarMode.WEEK ? "week_widget" : "month_widget");
        // Callers pass "root" and "day" with the same request code i; the different last path
        // segment keeps the two PendingIntents distinct instead of one overwriting the other.
        intent.setData(new Uri.Builder().scheme("studyroom").authority("plan-calendar-widget").appendPath(String.valueOf(i)).appendPath(getMode().name().toLowerCase(Locale.ROOT)).appendPath(str).build());
        return PendingIntent.getActivity(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Rebuilds the whole widget i from the database and settings and replaces its views in one
     * updateAppWidget call, so it must run off any state it was given before; it is called for
     * every refresh path below.
     */
    public final void renderWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        // The show-done and show-repeat settings default to true when the widget has never stored
        // them.
        boolean z2 = StudyRoomHelper.getBooleanSetting(WidgetHelper.calendarShowDoneKey(i), true);
        boolean booleanSetting = StudyRoomHelper.getBooleanSetting(WidgetHelper.calendarShowRepeatKey(i), true);
        // Only the month widget remembers a navigated month; the week widget always shows the week
        // that contains today.
        Calendar displayedMonth = getMode() == CalendarMode.MONTH ? getDisplayedMonth(i) : Calendar.getInstance();
        CalendarMode mode = getMode();
        Calendar startOfDay = WidgetHelper.startOfDay(displayedMonth);
        Calendar startOfDay2 = WidgetHelper.startOfDay(Calendar.getInstance());
        Calendar startOfDay3 = WidgetHelper.startOfDay(startOfDay);
        ListCursor listCursor;
        if (mode == CalendarMode.WEEK) {
            // Step back to the Monday of the current week
            int i2 = startOfDay3.get(Calendar.DAY_OF_WEEK);
            // Calendar counts Sunday as 1 and Monday as 2, so a Wednesday (4) moves back 2 - 4 =
            // -2 days and a Sunday moves back 6.
            startOfDay3.add(Calendar.DAY_OF_MONTH, i2 == Calendar.SUNDAY ? -6 : Calendar.MONDAY - i2);
            ArrayList<Calendar> arrayList = new ArrayList<>(7);
            for (int i3 = 0; i3 < 7; i3++) {
                Calendar calendar = (Calendar) startOfDay3.clone();
                calendar.add(Calendar.DAY_OF_MONTH, i3);
                arrayList.add(calendar);
            }
            listCursor = new ListCursor(arrayList, 1);
        } else {
            startOfDay3.set(Calendar.DAY_OF_MONTH, 1);
            // Number of days from the Monday that opens the grid to the first of the month
            int i4 = ((startOfDay3.get(Calendar.DAY_OF_WEEK) + 6) - 1) % 7;
            // The grid gets a sixth row only when leading days plus month length exceed 35 cells:
            // a 31-day month starting on Saturday has 5 leading days, 36 > 35, so six rows of 42
            // cells; a 28-day month starting on Monday needs 28 cells, so five rows, and its last
            // row shows the next month.
            int i5 = startOfDay3.getActualMaximum(Calendar.DAY_OF_MONTH) + i4 > 35 ? 6 : 5;
            startOfDay3.add(Calendar.DAY_OF_MONTH, -i4);
            int i6 = i5 * 7;
            ArrayList<Calendar> arrayList2 = new ArrayList<>(i6);
            for (int i7 = 0; i7 < i6; i7++) {
                Calendar calendar2 = (Calendar) startOfDay3.clone();
                calendar2.add(Calendar.DAY_OF_MONTH, i7);
                arrayList2.add(calendar2);
            }
            listCursor = new ListCursor(arrayList2, i5);
        }
        // Today's key in the same format as each cell's key; day identity is compared through
        // these strings throughout.
        String formatDate = WidgetHelper.formatDate(startOfDay2);
        int i8 = startOfDay.get(Calendar.YEAR);
        int i9 = startOfDay.get(Calendar.MONTH);
        ArrayList<CalendarDay> arrayList3 = new ArrayList<>();
        HashMap<String, CalendarDay> hashMap = new HashMap<>();
        ArrayList gridDays = listCursor.items;
        // Each cell's label is chosen in priority order: today's marker, a festival from
        // LunarFormatter, the fixed-weekday festivals, lunar festivals, and finally the lunar day
        // text.
        for (Calendar calendar3 : (ArrayList<Calendar>) gridDays) {
            String formatDate2 = WidgetHelper.formatDate(calendar3);
            boolean isToday = formatDate.equals(formatDate2);
            AngleWrapper angleWrapper;
            if (isToday) {
                angleWrapper = new AngleWrapper("今", false);
            } else {
                int i14 = calendar3.get(Calendar.YEAR);
                int i15 = calendar3.get(Calendar.MONTH);
                int i16 = i15 + 1;
                int i17 = calendar3.get(Calendar.DAY_OF_MONTH);
                // LunarFormatter receives the zero-based Calendar month i15, while the lunar
                // conversion below gets the one-based month i16.
                String festival = LunarFormatter.getFestival(i14, i15, i17);
                if (WidgetHelper.isNullOrEmpty(festival)) {
                    int month = calendar3.get(Calendar.MONTH);
                    int dayOfWeek = calendar3.get(Calendar.DAY_OF_WEEK);
                    // Occurrence of this weekday within the month (e.g. the 2nd Sunday)
                    int weekdayOrdinal = calendar3.get(Calendar.DAY_OF_WEEK_IN_MONTH);
                    // Mother's Day, Father's Day and Thanksgiving.
                    festival = (month == Calendar.MAY && dayOfWeek == Calendar.SUNDAY && weekdayOrdinal == 2) ? "母亲节" : (month == Calendar.JUNE && dayOfWeek == Calendar.SUNDAY && weekdayOrdinal == 3) ? "父亲节" : (month == Calendar.NOVEMBER && dayOfWeek == Calendar.THURSDAY && weekdayOrdinal == 4) ? "感恩节" : "";
                }
                if (!WidgetHelper.isNullOrEmpty(festival)) {
                    angleWrapper = new AngleWrapper(festival, true);
                } else {
                    // Any RuntimeException during lunar conversion or table lookup leaves the cell
                    // with an empty label instead of failing the whole render.
                    try {
                        LunarDate lunarDate = new LunarDate();
                        lunarDate.year = i14;
                        lunarDate.month = i16;
                        lunarDate.day = i17;
                        LunarDate lunarDate2 = LunarCalendar.solarToLunar(lunarDate);
                        int i19 = lunarDate2.year;
                        int i20 = lunarDate2.month;
                        int i21 = lunarDate2.day;
                        String lunarFestival;
                        if (i20 == 1 && i21 == 1) {
                            lunarFestival = "春节";
                        } else if (i20 == 1 && i21 == 15) {
                            lunarFestival = "元宵节";
                        } else if (i20 == 5 && i21 == 5) {
                            lunarFestival = "端午节";
                        } else if (i20 == 7 && i21 == 7) {
                            lunarFestival = "七夕";
                        } else if (i20 == 8 && i21 == 15) {
                            lunarFestival = "中秋节";
                        } else if (i20 == 9 && i21 == 9) {
                            lunarFestival = "重阳节";
                        } else if (i20 == 12 && i21 == 8) {
                            lunarFestival = "腊八节";
                        } else if (i20 == 12) {
                            // The month's bit in the year's table entry says whether it has 29 or 30 days
                            int[] iArr = LunarCalendar.LUNAR_INFO;
                            // The table is indexed by lunar year minus 1900, so only years covered
                            // by LUNAR_INFO resolve; others throw and land in the catch below.
                            int yearInfo = iArr[i19 - 1900];
                            int monthBit = 1048576 >> i20;
                            // New Year's Eve is the last day of the twelfth lunar month, day 29 or
                            // day 30 depending on the month length read from the table.
                            if (((yearInfo & monthBit) == 0 ? 29 : 30) == 29 && i21 == 29) {
                                lunarFestival = "除夕";
                            } else if (((yearInfo & monthBit) != 0 ? 30 : 29) == 30 && i21 == 30) {
                                lunarFestival = "除夕";
                            } else {
                                lunarFestival = "";
                            }
                        } else {
                            lunarFestival = "";
                        }
                        if (!WidgetHelper.isNullOrEmpty(lunarFestival)) {
                            angleWrapper = new AngleWrapper(lunarFestival, true);
                        } else {
                            angleWrapper = new AngleWrapper(LunarCalendar.formatDay(lunarDate2.day), false);
                        }
                    } catch (RuntimeException unused) {
                        angleWrapper = new AngleWrapper("", false);
                    }
                }
            }
            // A cell belongs to the shown month when year and month both match; in week mode this
            // compares against the current date's month.
            boolean z3 = calendar3.get(Calendar.YEAR) == i8 && calendar3.get(Calendar.MONTH) == i9;
            // HolidayUtils takes a one-based month, hence the + 1 on Calendar's zero-based month.
            boolean a = HolidayUtils.isHoliday(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH) + 1, calendar3.get(Calendar.DAY_OF_MONTH));
            boolean b2 = HolidayUtils.isWorkday(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH) + 1, calendar3.get(Calendar.DAY_OF_MONTH));
            // Each day is kept both in display order and in a map keyed by its date string, so
            // plans can be dropped into their day by key.
            CalendarDay calendarDay = new CalendarDay(calendar3, formatDate2, z3, isToday, angleWrapper.text, a, b2);
            arrayList3.add(calendarDay);
            hashMap.put(formatDate2, calendarDay);
        }
        PlanDao planDao = AppDatabase.getInstance(context).planDao();
        // Ids of the collections returned by findIsDeletedOrIsClosed; plans in these collections
        // are left out of both the one-off and the repeat listing. Null ids are skipped.
        List<PlanCollection> findIsDeletedOrIsClosed = AppDatabase.getInstance(context).planCollectionDao().findIsDeletedOrIsClosed();
        HashSet hashSet = new HashSet();
        Iterator<PlanCollection> it = findIsDeletedOrIsClosed.iterator();
        while (it.hasNext()) {
            Integer id = it.next().getId();
            if (id != null) {
                hashSet.add(id);
            }
        }
        // Fetches plans between the first and last grid cell, so leading and trailing days of
        // neighbouring months also show plans.
        List<Plan> plansInDateRange = planDao.getPlansInDateRange(WidgetHelper.formatDate((Calendar) gridDays.get(0)), WidgetHelper.formatDate((Calendar) TextHelper.getFromEnd(gridDays, 1)));
        for (Plan plan : plansInDateRange) {
            // When show-done is off, plans whose done flag is 1 are skipped; otherwise every plan
            // passes this test.
            if (z2 || WidgetHelper.planDoneFlag(plan) != 1) {
                if (plan.getCollectionID() == null || !hashSet.contains(plan.getCollectionID())) {
                    // A plan lands only on the day matching its normalised start date; a date
                    // outside the grid gives a null lookup and the plan is ignored.
                    CalendarDay calendarDay2 = hashMap.get(WidgetHelper.normalizeDate(plan.getStartDate()));
                    if (calendarDay2 != null) {
                        calendarDay2.children.add(plan);
                    }
                }
            }
        }
        // Repeat plans are expanded per cell in memory; this pass does not look at the show-done
        // setting.
        if (booleanSetting) {
            List<Plan> allRepeatPlan = planDao.getAllRepeatPlan();
            for (CalendarDay calendarDay3 : arrayList3) {
                // Occurrences are only added for today and later days. Dates are compared as
                // strings, so this relies on formatDate producing text that sorts in date order.
                if (calendarDay3.title.compareTo(formatDate) >= 0) {
                    for (Plan plan2 : allRepeatPlan) {
                        if (plan2.getCollectionID() == null || !hashSet.contains(plan2.getCollectionID())) {
                            String normalizeDate = WidgetHelper.normalizeDate(plan2.getStartDate());
                            String repeatFlag = plan2.getRepeatFlag();
                            if (!WidgetHelper.isNullOrEmpty(normalizeDate) && !WidgetHelper.isNullOrEmpty(repeatFlag)) {
                                String str = calendarDay3.title;
                                // The start day itself and days before it are skipped, so the
                                // occurrence on the start date comes only from the date-range
                                // query above, not from this loop.
                                if (!str.equals(normalizeDate) && str.compareTo(normalizeDate) >= 0) {
                                    String freqValue = StudyRoomHelper.getFreqValue(repeatFlag);
                                    if ("DAY".equals(freqValue)) {
                                        calendarDay3.children.add(plan2);
                                    } else if ("WEEK".equals(freqValue)) {
                                        // Weekday number with Monday = 1 ... Sunday = 7
                                        int i10 = calendarDay3.date.get(Calendar.DAY_OF_WEEK) - 1;
                                        if (i10 == 0) {
                                            i10 = 7;
                                        }
                                        String[] split = StudyRoomHelper.getByDayValue(repeatFlag).split(",");
                                        boolean z4 = false;
                                        for (String weekCode : split) {
                                            // One matching weekday code in the BYDAY list is
                                            // enough; a plan repeating on Monday and Friday lands
                                            // on both cells of the week.
                                            if (StudyRoomHelper.weekCodeToNumber(weekCode) == i10) {
                                                z4 = true;
                                                break;
                                            }
                                        }
                                        if (z4) {
                                            calendarDay3.children.add(plan2);
                                        }
                                    } else if ("MONTH".equals(freqValue)) {
                                        boolean z5 = false;
                                        // Each BYMONTHDAY entry is parsed as a day number; entries
                                        // that do not parse are skipped, and a day such as 31
                                        // simply never matches in shorter months.
                                        for (String str2 : StudyRoomHelper.getByMonthDayValue(repeatFlag).split(",")) {
                                            try {
                                                if (Integer.parseInt(str2) == calendarDay3.date.get(Calendar.DAY_OF_MONTH)) {
                                                    z5 = true;
                                                    break;
                                                }
                                            } catch (NumberFormatException unused) {
                                            }
                                        }
                                        if (z5) {
                                            calendarDay3.children.add(plan2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        for (CalendarDay calendarDay4 : arrayList3) {
            // Sorting runs after both one-off and repeat plans are added, so the plan order applies to
            // the merged list.
            Collections.sort(calendarDay4.children, WidgetHelper.sortKeySelector);
        }
        // Header label is the shown month's number followed by the month character. The shortcut
        // test below compares months as year * 12 + month, so a shown month four months from today
        // gives 4 > 3 and shows the shortcut, while three months away hides it.
        String format = String.format(Locale.getDefault(), "%d月", startOfDay.get(Calendar.MONTH) + 1);
        // Offer a "today" shortcut once the shown month is more than three months away
        boolean z6 = mode == CalendarMode.MONTH && (Math.abs(((startOfDay.get(Calendar.YEAR) * 12) + startOfDay.get(Calendar.MONTH)) - ((startOfDay2.get(Calendar.YEAR) * 12) + startOfDay2.get(Calendar.MONTH))) > 3);
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, getMode() == CalendarMode.WEEK ? R.layout.widget_plan_week : R.layout.widget_plan_month);
        // The frame drawable is chosen from the app's dark-mode setting, matching the colours from
        // getThemedColor.
        remoteViews.setInt(android.R.id.background, "setBackgroundResource", StudyRoomHelper.isDarkModeEnabled() ? R.drawable.shape_widget_plan_calendar_background_dark : R.drawable.shape_widget_plan_calendar_background_light);
        int i12 = getMode() == CalendarMode.WEEK ? R.id.tv_plan_week_month : R.id.tv_plan_month_month;
        int i13 = getMode() == CalendarMode.WEEK ? R.id.iv_plan_week_add : R.id.iv_plan_month_add;
        remoteViews.setTextViewText(i12, format);
        if (getMode() == CalendarMode.MONTH) {
            remoteViews.setViewVisibility(R.id.tv_plan_month_today, z6 ? View.VISIBLE : View.GONE);
            remoteViews.setOnClickPendingIntent(R.id.iv_plan_month_previous, buildNavIntent(context, i, "com.zz.studyroom.widget.plan_calendar.MONTH_PREVIOUS"));
            remoteViews.setOnClickPendingIntent(R.id.iv_plan_month_next, buildNavIntent(context, i, "com.zz.studyroom.widget.plan_calendar.MONTH_NEXT"));
            remoteViews.setOnClickPendingIntent(R.id.tv_plan_month_today, buildNavIntent(context, i, "com.zz.studyroom.widget.plan_calendar.MONTH_TODAY"));
        }
        // One PendingIntent serves both the background and the header text, opening the app at its
        // root.
        PendingIntent buildOpenIntent = buildOpenIntent(context, i, "root");
        remoteViews.setOnClickPendingIntent(android.R.id.background, buildOpenIntent);
        remoteViews.setOnClickPendingIntent(i12, buildOpenIntent);
        // Add button launches WidgetAddPlanAct with the widget id; its data URI differs from the
        // open intents that share request code i, so the PendingIntents stay separate.
        Intent intent = new Intent(context, WidgetAddPlanAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("appWidgetId", i);
        intent.setData(new Uri.Builder().scheme("studyroom").authority("plan-calendar-widget").appendPath(String.valueOf(i)).appendPath(getMode().name().toLowerCase(Locale.ROOT)).appendPath("add").build());
        remoteViews.setOnClickPendingIntent(i13, PendingIntent.getActivity(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (getMode() == CalendarMode.WEEK) {
            remoteViews.removeAllViews(R.id.layout_plan_week_days);
            Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(i);
            // Plans per day that fit the widget's current height
            int max = Math.max(2, Math.min(10, (appWidgetOptions.getInt("appWidgetMinHeight", 110) - 64) / 19));
            PendingIntent buildOpenIntent2 = buildOpenIntent(context, i, "day");
            for (int i17 = 0; i17 < arrayList3.size(); i17++) {
                CalendarDay calendarDay5 = arrayList3.get(i17);
                RemoteViews dayViews = new RemoteViews(context.getPackageName(), R.layout.item_plan_week_widget_day);
                // Day names start at Monday, matching the Monday-first order of the week list
                // built above.
                dayViews.setTextViewText(R.id.tv_plan_week_day_name, new String[]{"一", "二", "三", "四", "五", "六", "日"}[i17]);
                dayViews.setTextViewText(R.id.tv_plan_week_day_number, String.valueOf(calendarDay5.date.get(Calendar.DAY_OF_MONTH)));
                dayViews.setTextColor(R.id.tv_plan_week_day_number, getThemedColor(calendarDay5.allDay ? R.color.widget_plan_calendar_accent : R.color.widget_plan_calendar_day_text, context));
                dayViews.setViewVisibility(R.id.tv_plan_week_today, calendarDay5.allDay ? View.VISIBLE : View.GONE);
                dayViews.setOnClickPendingIntent(R.id.layout_plan_week_day, buildOpenIntent2);
                dayViews.removeAllViews(R.id.layout_plan_week_day_plans);
                addPlanItems(context, dayViews, R.id.layout_plan_week_day_plans, R.layout.item_plan_week_widget_plan, R.id.layout_plan_week_widget_plan, R.id.tv_plan_week_widget_plan, i, calendarDay5, max);
                remoteViews.addView(R.id.layout_plan_week_days, dayViews);
            }
            // The empty hint is shown only when no day of the week has any plan after filtering.
            int i18 = R.id.tv_plan_week_empty;
            boolean z = true;
            Iterator<CalendarDay> it3 = arrayList3.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                } else if (!it3.next().children.isEmpty()) {
                    z = false;
                    break;
                }
            }
            remoteViews.setViewVisibility(i18, z ? View.VISIBLE : View.GONE);
            remoteViews.setOnClickPendingIntent(R.id.tv_plan_week_empty, buildOpenIntent2);
        } else {
            // Rows are rebuilt from scratch each render; position holds the row count, 5 or 6,
            // chosen when the grid was built.
            remoteViews.removeAllViews(R.id.layout_plan_month_rows);
            PendingIntent buildOpenIntent3 = buildOpenIntent(context, i, "day");
            int i19 = listCursor.position;
            // Six-row months leave less height per cell, so cells show two plans instead of three.
            int i20 = i19 >= 6 ? 2 : 3;
            for (int i21 = 0; i21 < i19; i21++) {
                RemoteViews rowViews = new RemoteViews(context.getPackageName(), R.layout.item_plan_month_widget_row);
                rowViews.removeAllViews(R.id.layout_plan_month_row_days);
                for (int i23 = 0; i23 < 7; i23++) {
                    // Cells were built row-major, so row i21 and column i23 map to index i21 * 7 +
                    // i23.
                    CalendarDay calendarDay6 = arrayList3.get((i21 * 7) + i23);
                    RemoteViews dayViews = new RemoteViews(context.getPackageName(), R.layout.item_plan_month_widget_day);
                    dayViews.setInt(R.id.layout_plan_month_day, "setBackgroundColor", getThemedColor(calendarDay6.inCurrentMonth ? R.color.widget_plan_calendar_background : R.color.widget_plan_calendar_other_month_background, context));
                    dayViews.setTextViewText(R.id.tv_plan_month_day_number, String.valueOf(calendarDay6.date.get(Calendar.DAY_OF_MONTH)));
                    dayViews.setTextColor(R.id.tv_plan_month_day_number, getThemedColor(calendarDay6.allDay ? R.color.widget_plan_calendar_accent : calendarDay6.inCurrentMonth ? R.color.widget_plan_calendar_day_text : R.color.widget_plan_calendar_day_muted, context));
                    dayViews.setTextViewText(R.id.tv_plan_month_day_subtitle, calendarDay6.note);
                    dayViews.setTextColor(R.id.tv_plan_month_day_subtitle, getThemedColor(calendarDay6.allDay ? R.color.widget_plan_calendar_accent : calendarDay6.inCurrentMonth ? R.color.widget_plan_calendar_day_subtitle : R.color.widget_plan_calendar_day_muted, context));
                    // At most one badge is shown, and the holiday badge wins over the workday
                    // badge when both flags are set.
                    if (calendarDay6.pinned) {
                        dayViews.setViewVisibility(R.id.tv_plan_month_day_badge, View.VISIBLE);
                        dayViews.setTextViewText(R.id.tv_plan_month_day_badge, "休");
                        dayViews.setTextColor(R.id.tv_plan_month_day_badge, getThemedColor(R.color.widget_plan_calendar_holiday_text, context));
                    } else if (calendarDay6.reminder) {
                        dayViews.setViewVisibility(R.id.tv_plan_month_day_badge, View.VISIBLE);
                        dayViews.setTextViewText(R.id.tv_plan_month_day_badge, "班");
                        dayViews.setTextColor(R.id.tv_plan_month_day_badge, getThemedColor(R.color.widget_plan_calendar_workday_text, context));
                    } else {
                        dayViews.setViewVisibility(R.id.tv_plan_month_day_badge, View.GONE);
                    }
                    dayViews.setOnClickPendingIntent(R.id.layout_plan_month_day, buildOpenIntent3);
                    dayViews.removeAllViews(R.id.layout_plan_month_day_plans);
                    addPlanItems(context, dayViews, R.id.layout_plan_month_day_plans, R.layout.item_plan_month_widget_plan, R.id.layout_plan_month_widget_plan, R.id.tv_plan_month_widget_plan, i, calendarDay6, i20);
                    rowViews.addView(R.id.layout_plan_month_row_days, dayViews);
                }
                remoteViews.addView(R.id.layout_plan_month_rows, rowViews);
            }
        }
        // Replaces the widget's whole view tree, which is why every container was cleared before
        // children were added.
        appWidgetManager.updateAppWidget(i, remoteViews);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        renderWidget(context, appWidgetManager, i);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        for (int i : iArr) {
            StudyRoomHelper.removeSetting(WidgetHelper.calendarShowDoneKey(i));
            StudyRoomHelper.removeSetting(WidgetHelper.calendarShowRepeatKey(i));
            StudyRoomHelper.removeSetting("PLAN_CALENDAR_WIDGET_MONTH_TIME_" + i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetHelper.cancelWidgetUpdate(context, getWidgetClass());
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if ("com.zz.studyroom.widget.plan_calendar.MONTH_PREVIOUS".equals(action) || "com.zz.studyroom.widget.plan_calendar.MONTH_NEXT".equals(action) || "com.zz.studyroom.widget.plan_calendar.MONTH_TODAY".equals(action)) {
            int intExtra = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
            // Broadcasts without a valid widget id are dropped.
            if (intExtra == AppWidgetManager.INVALID_APPWIDGET_ID) {
                return;
            }
            // Previous and next move one month from the stored month; today stores the current
            // instant, which getDisplayedMonth later snaps to the first of the month.
            Calendar displayedMonth = getDisplayedMonth(intExtra);
            if ("com.zz.studyroom.widget.plan_calendar.MONTH_TODAY".equals(action)) {
                displayedMonth = Calendar.getInstance();
            } else {
                displayedMonth.add(Calendar.MONTH, "com.zz.studyroom.widget.plan_calendar.MONTH_PREVIOUS".equals(action) ? -1 : 1);
            }
            StudyRoomHelper.putSettingValue(android.support.v4.media.StringHelpers.prefixNumber(intExtra, "PLAN_CALENDAR_WIDGET_MONTH_TIME_"), displayedMonth.getTimeInMillis());
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Every widget of this provider is re-rendered, not only the clicked one; the others
            // show no change since their stored months were not touched.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getWidgetClass()));
            if (appWidgetIds == null || appWidgetIds.length == 0) {
                return;
            }
            for (int i : appWidgetIds) {
                renderWidget(context, appWidgetManager, i);
            }
            return;
        }
        // Plan click carries the plan id and the clicked cell's date in its data URI, as built in
        // addPlanItems.
        if ("com.zz.studyroom.widget.plan_calendar.PLAN_CLICK".equals(action)) {
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            long j;
            try {
                // A missing or non-numeric id ends handling without opening anything.
                j = Long.parseLong(data.getQueryParameter("id"));
            } catch (NumberFormatException | NullPointerException unused) {
                return;
            }
            Plan findPlanByLocalID = AppDatabase.getInstance(context).planDao().findPlanByLocalID(j);
            // Opens the editor only for a plan that exists, is not marked deleted, and belongs to
            // the logged-in user; otherwise the click does nothing.
            if (findPlanByLocalID == null || Integer.valueOf(1).equals(findPlanByLocalID.getIsDeleted()) || !StudyRoomHelper.isUserLoggedIn() || !StudyRoomHelper.getUserId().equals(findPlanByLocalID.getUserID())) {
                return;
            }
            String queryParameter = data.getQueryParameter("date");
            Intent intent2 = new Intent(context, PlanEditAct.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("com.zz.studyroom.widget.plan_calendar.PLAN_LOCAL_ID", j);
            // The clicked cell's date is passed along, so for a repeat plan the editor knows which
            // occurrence was tapped.
            intent2.putExtra("com.zz.studyroom.widget.plan_calendar.PLAN_OCCURRENCE_DATE", queryParameter);
            intent2.putExtra("IS_FROM_WIDGET", true);
            context.startActivity(intent2);
            return;
        }
        // Refresh requests re-render every widget of this provider class.
        if (action == null || "com.zz.studyroom.widget_update".equals(action)) {
            AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds2 = appWidgetManager2.getAppWidgetIds(new ComponentName(context, getWidgetClass()));
            if (appWidgetIds2 != null && appWidgetIds2.length != 0) {
                for (int i2 : appWidgetIds2) {
                    renderWidget(context, appWidgetManager2, i2);
                }
            }
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        super.onUpdate(context, appWidgetManager, iArr);
        if (iArr != null && iArr.length != 0) {
            if (iArr.length != 0) {
                for (int i : iArr) {
                    renderWidget(context, appWidgetManager, i);
                }
            }
            WidgetHelper.scheduleWidgetUpdate(context, getWidgetClass(), iArr);
            PlanSyncUtil.triggerSync(context);
        }
    }

    /**
     * Selects the week or month layout, grid and click behaviour used throughout renderWidget.
     */
    public abstract CalendarMode getMode();

    /**
     * Provider class used as the target of broadcasts, the component for widget id lookups, and
     * the key for scheduling updates.
     */
    public abstract Class getWidgetClass();
}
