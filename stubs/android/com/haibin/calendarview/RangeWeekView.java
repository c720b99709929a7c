package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Stand-in for haibin CalendarView's RangeWeekView (not served by Maven Central): one week with a selected range of days. */
public abstract class RangeWeekView extends BaseWeekView {
    public RangeWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean isSelected(Calendar calendar) {
        return calendarView != null && calendarView.inSelectedRange(calendar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells(getWidth());
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = i * mItemWidth;
            boolean selected = isSelected(day), hasScheme = day.hasScheme();
            // A selected day's scheme is never drawn here and onDrawSelected's return value is
            // ignored, while the library also draws the scheme when that hook returns true.
            if (hasScheme && !selected) onDrawScheme(canvas, day, x);
            if (selected) {
                boolean pre = i > 0 && isSelected(mItems.get(i - 1)), next = i + 1 < mItems.size() && isSelected(mItems.get(i + 1));
                onDrawSelected(canvas, day, x, hasScheme, pre, next);
            }
            onDrawText(canvas, day, x, hasScheme, selected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
