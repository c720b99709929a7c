/*
 * Draws month-grid days with a short coloured bar under scheme days and an inset filled rectangle
 * behind the selected day, followed by the day number above its lunar text. The constructor
 * converts dp sizes to pixels once, and the draw callbacks read them. The bar takes its colour
 * from each day's scheme colour.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

public class IndexMonthView extends MonthView {
    public final int inset;
    public final int spacing;
    public final int barWidth;
    public final Paint barPaint = new Paint();

    public IndexMonthView(Context context) {
        super(context);

        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setTextAlign(Paint.Align.CENTER);
        barPaint.setColor(0xff333333);
        barPaint.setFakeBoldText(true);
        // Inline dp-to-px with rounding: at density 3, inset is 12, spacing 6 and barWidth 24
        // pixels.
        inset = (int) (4 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        spacing = (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        barWidth = (int) (8 * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendarDay, int x, int y) {

        barPaint.setColor(calendarDay.getSchemeColor());
        // The bar is barWidth wide, centred on the cell, and spacing tall, with its bottom inset +
        // spacing above the cell bottom; at density 3 it runs from y + h − 24 to y + h − 18.
        canvas.drawRect(x + mItemWidth / 2 - barWidth / 2, y + mItemHeight - spacing * 2 - inset,
                x + mItemWidth / 2 + barWidth / 2, y + mItemHeight - spacing - inset,
                barPaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Forces FILL on the inherited selected paint before each use, then fills the cell shrunk
        // by inset on every side.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset, mSelectedPaint);
        return true;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendarDay, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int top = y - mItemHeight / 6;

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + top,
                    calendarDay.isCurrentDay() ? mCurDayTextPaint: (calendarDay.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));
            // With a scheme, the lunar paint depends only on whether the day is today; other-month
            // days still use the current-month lunar paint.
            canvas.drawText(calendarDay.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, calendarDay.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + top,
                    calendarDay.isCurrentDay() ? mCurDayTextPaint : (calendarDay.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            // Without a scheme the lunar line always uses mCurMonthLunarTextPaint, even for today.
            canvas.drawText(calendarDay.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mCurMonthLunarTextPaint);
        }
    }


}
