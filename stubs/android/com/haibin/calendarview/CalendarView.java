/*
 * Nothing pages or animates here, unlike the library: each selection or scheme change rebuilds the
 * one month grid and the one week row in place.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for huanghaibin's CalendarView (com.haibin:calendarview, not served by Maven Central): a
 * weekday bar over one month grid (or one week), a selected day (today at first), schemes by day and
 * listeners. The day renderers come from the layout attributes month_view / week_view (a class name
 * with a (Context) constructor), else DefaultMonthView / DefaultWeekView.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        default void onCalendarOutOfRange(Calendar calendar) {
        }

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        default void onYearChange(int year) {
        }
    }

    public interface OnCalendarLongClickListener {
        default void onCalendarLongClickOutOfRange(Calendar calendar) {
        }

        default void onCalendarLongClick(Calendar calendar) {
        }
    }

    final Map<String, Calendar> schemes = new HashMap<>();
    private final BaseMonthView monthView;
    private final BaseWeekView weekView;
    private Calendar today = new Calendar();
    private Calendar selected;
    private Calendar rangeStart, rangeEnd;
    private int year, month;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnCalendarLongClickListener longClickListener;
    /**
     * The settings (a.i0 is today), month and week pagers and weekday bar under the names the app's
     * date-selected code reads; this stand-in draws in its own month and week rows, so the pagers hand
     * the selected day on to it.
     */
    public final app.res.CalendarViewDelegate a = new app.res.CalendarViewDelegate();
    public MonthViewPager b;
    public WeekViewPager c;
    public WeekBar f;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String res = "http://schemas.android.com/apk/res-auto";
        monthView = (BaseMonthView) create(context, attrs == null ? null : attrs.getAttributeValue(res, "month_view"), DefaultMonthView.class);
        weekView = (BaseWeekView) create(context, attrs == null ? null : attrs.getAttributeValue(res, "week_view"), DefaultWeekView.class);
        monthView.calendarView = this;
        weekView.calendarView = this;
        addView(new WeekBar(context));
        addView(monthView);
        addView(weekView);
        weekView.setVisibility(GONE);
        f = (WeekBar) getChildAt(0);
        b = new MonthViewPager(context, null);
        c = new WeekViewPager(context, null);
        b.i0 = a;
        c.i0 = a;
        b.calendarView = this;
        c.calendarView = this;
        // A long press reports the selected day, not the day under the finger as in the library,
        // and it never selects that day.
        View.OnLongClickListener longClick = v -> {
            if (longClickListener != null && selected != null) longClickListener.onCalendarLongClick(selected);
            return longClickListener != null;
        };
        monthView.setOnLongClickListener(longClick);
        weekView.setOnLongClickListener(longClick);
        updateToday();
        selected = today;
        year = today.getYear();
        month = today.getMonth();
        refresh();
    }

    private void updateToday() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        a.i0 = new app.calendar.CalendarDate();
        a.i0.setYear(today.getYear());
        a.i0.setMonth(today.getMonth());
        a.i0.setDay(today.getDay());
    }

    /** After midnight: takes the new date as today and redraws the today mark. */
    public void updateCurrentDate() {
        updateToday();
        refresh();
    }

    private static View create(Context context, String className, Class<? extends View> fallback) {
        try {
            Class<?> type = className != null ? Class.forName(className) : fallback;
            return (View) type.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            try {
                return fallback.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException(e2);
            }
        }
    }

    private void refresh() {
        monthView.setup(year, month);
        weekView.setup(selected);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) post(() -> listener.onCalendarSelect(selected, false));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * preventCalendarSelect is ignored here, while in the library it decides whether a long press
     * also selects the pressed day.
     */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventCalendarSelect) {
        longClickListener = listener;
    }

    /** Marks the days of the map (keyed by Calendar.toString()) with their scheme text and colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        refresh();
    }

    public void clearSchemeDate() {
        setSchemeDate(null);
    }

    /** Selects a day; a range view takes two taps for the start and the end of the range. */
    void select(Calendar day, boolean isClick) {
        // Every select call moves the range bounds, whatever the select mode. The library tracks a
        // range only in its range select mode, so here inSelectedRange can be true after plain
        // taps.
        if (rangeStart == null || rangeEnd != null) {
            rangeStart = day;
            rangeEnd = null;
        } else if (day.compareTo(rangeStart) >= 0) {
            rangeEnd = day;
        } else {
            rangeStart = day;
        }
        selected = day;
        boolean monthChanged = day.getYear() != year || day.getMonth() != month;
        boolean yearChanged = day.getYear() != year;
        year = day.getYear();
        month = day.getMonth();
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
        if (monthChanged && monthListener != null) monthListener.onMonthChange(year, month);
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
    }

    /** Shows the day as the selected one in the month and week rows, without telling the listeners. */
    void showSelected(Calendar day) {
        selected = day;
        year = day.getYear();
        month = day.getMonth();
        refresh();
    }

    boolean inSelectedRange(Calendar day) {
        if (rangeStart == null) return false;
        Calendar end = rangeEnd != null ? rangeEnd : rangeStart;
        return day.compareTo(rangeStart) >= 0 && day.compareTo(end) <= 0;
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = new Calendar();
        target.setYear(year);
        target.setMonth(month);
        target.setDay(Math.min(day, daysIn(year, month)));
        target.setCurrentMonth(true);
        target.setCurrentDay(target.equals(today));
        select(target, false);
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Shows the previous month (in week mode, the previous week). */
    public void scrollToPre() {
        step(-1);
    }

    public void scrollToNext() {
        step(1);
    }

    private void step(int direction) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        if (monthShown()) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.add(java.util.Calendar.MONTH, direction);
        } else {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        }
        scrollToCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * The switch is immediate here, with no expand or collapse animation as in the library's
     * CalendarLayout.
     */
    void showMonth(boolean month) {
        monthView.setVisibility(month ? VISIBLE : GONE);
        weekView.setVisibility(month ? GONE : VISIBLE);
    }

    boolean monthShown() {
        return monthView.getVisibility() == VISIBLE;
    }
}
