/*
 * Week-row version of the index month view: a scheme-coloured bar under scheme days, an inset
 * filled rectangle for the selection, and the day number above lunar text. No y is passed, so
 * vertical positions count from the row top.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.WeekView;

import com.haibin.calendarview.Calendar;

public class IndexWeekView extends WeekView {
    public final int inset;
    public final int spacing;
    public final int barWidth;
    public final Paint barPaint = new Paint();

    public IndexWeekView(Context context) {
        super(context);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setTextAlign(Paint.Align.CENTER);
        barPaint.setColor(0xff333333);
        barPaint.setFakeBoldText(true);
        // Rounded dp-to-px: at density 2 these are 8, 4 and 16 pixels.
        inset = (int) (4 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        spacing = (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        barWidth = (int) (8 * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Nothing here depends on cell size before drawing, so the hook is left empty.
     */
    @Override
    public final void onPreviewHook() {
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendarDay, int x) {
        barPaint.setColor(calendarDay.getSchemeColor());

        // At density 2 the bar runs from mItemHeight − 16 to mItemHeight − 12 and spans 16px
        // around the cell centre.
        canvas.drawRect(x + mItemWidth / 2 - barWidth / 2, mItemHeight - spacing * 2 - inset,
                x + mItemWidth / 2 + barWidth / 2, mItemHeight - spacing - inset,
                barPaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Forces FILL on the inherited selected paint, then fills the cell minus inset on each
        // side.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + inset, inset, x + mItemWidth - inset, mItemHeight - inset, mSelectedPaint);
        return true;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendarDay, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int top = -mItemHeight / 6;

        if (hasScheme) {
            // With a scheme, days outside the current month use mCurMonthTextPaint rather than an
            // other-month paint, unlike the month view.
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + top,
                    calendarDay.isCurrentDay() ? mCurDayTextPaint :(calendarDay.isCurrentMonth() ? mSchemeTextPaint : mCurMonthTextPaint));
            canvas.drawText(calendarDay.getLunar(), cx, mTextBaseLine + mItemHeight / 10, calendarDay.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            // Without a scheme only today differs; every other day, in or out of the month, uses
            // mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + top,
                calendarDay.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            // The lunar paint here depends only on whether the day is today.
            canvas.drawText(calendarDay.getLunar(), cx, mTextBaseLine + mItemHeight / 10, calendarDay.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }
}
