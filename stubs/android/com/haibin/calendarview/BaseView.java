package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for haibin CalendarView's BaseView (not served by Maven Central): a row or grid of day
 * cells with the paints the day renderers (MonthView / WeekView subclasses) draw with. A tap selects a day.
 */
public abstract class BaseView extends View {
    CalendarView calendarView;
    protected final Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFe1e1e1);
    protected final Paint mCurMonthLunarTextPaint = textPaint(0xFFCFCFCF);
    protected final Paint mSelectedLunarTextPaint = textPaint(0xFFCFCFCF);
    protected final Paint mOtherMonthLunarTextPaint = textPaint(0xFFe1e1e1);
    protected final Paint mSchemeLunarTextPaint = textPaint(0xFFCFCFCF);
    protected final Paint mSchemePaint = fillPaint(0xFFEFEFEF);
    protected final Paint mSelectedPaint = fillPaint(0x80cfcfcf);
    protected final Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected final Paint mSelectTextPaint = textPaint(0xFF111111);
    protected final Paint mCurDayTextPaint = textPaint(Color.RED);
    protected final Paint mCurDayLunarTextPaint = textPaint(Color.RED);
    protected int mItemHeight, mItemWidth;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();
    /** The calendar's settings and layout when a pager builds this view; the day it marks selected then. */
    public app.res.CalendarViewDelegate a;
    public CalendarLayout n;
    Calendar mSelectedCalendar;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (56 * density);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) p.setTextSize(16 * density);
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mCurDayLunarTextPaint}) p.setTextSize(10 * density);
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    /** Called before the cells are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** True when the day lies in the calendar's allowed range (any day here). */
    protected boolean isInRange(Calendar calendar) {
        return calendar != null;
    }

    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(calendarView != null ? calendarView.getSelectedCalendar() : mSelectedCalendar);
    }

    public void setup(app.res.CalendarViewDelegate delegate) {
        a = delegate;
    }

    public void setSelectedCalendar(Calendar calendar) {
        mSelectedCalendar = calendar;
        invalidate();
    }

    /** Fills in the current-day flag and the scheme of a day from the calendar's scheme map. */
    Calendar dress(Calendar c, boolean currentMonth) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        c.setCurrentMonth(currentMonth);
        c.setCurrentDay(c.getYear() == now.get(java.util.Calendar.YEAR) && c.getMonth() == now.get(java.util.Calendar.MONTH) + 1 && c.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        Calendar scheme = calendarView == null ? null : calendarView.schemes.get(c.toString());
        c.setScheme(scheme == null ? null : scheme.getScheme());
        c.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
        return c;
    }

    void measureCells(int width) {
        mItemWidth = width / 7;
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - m.descent + (m.bottom - m.top) / 2;
        onPreviewHook();
    }

    /** The day under (x, y), or null. */
    abstract Calendar dayAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Calendar day = dayAt(event.getX(), event.getY());
            if (day != null && calendarView != null) calendarView.select(day, true);
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
