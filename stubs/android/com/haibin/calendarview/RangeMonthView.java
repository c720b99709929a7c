package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for haibin CalendarView's RangeMonthView (not served by Maven Central): a month grid where a
 * range of days is selected; the hook is told whether the day before and after are selected too.
 */
public abstract class RangeMonthView extends BaseMonthView {
    public RangeMonthView(Context context) {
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
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            boolean selected = isSelected(day), hasScheme = day.hasScheme();
            if (hasScheme && !selected) onDrawScheme(canvas, day, x, y);
            if (selected) {
                boolean pre = i > 0 && isSelected(mItems.get(i - 1)), next = i + 1 < mItems.size() && isSelected(mItems.get(i + 1));
                onDrawSelected(canvas, day, x, y, hasScheme, pre, next);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
