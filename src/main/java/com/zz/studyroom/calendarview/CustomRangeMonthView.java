/*
 * Draws month-grid days for the library's RangeMonthView so that a selected date range appears as
 * one continuous pill. onPreviewHook sizes the circle radius from the cell and switches scheme
 * marks to outlined rings. onDrawSelected joins circles and bars according to whether the
 * neighbouring days are selected, and onDrawText picks the number's paint from selection, scheme,
 * current day and range membership.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import com.haibin.calendarview.Calendar;

public class CustomRangeMonthView extends RangeMonthView {
    public int mRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public final void onPreviewHook() {
        // With a 120px shorter side, 120 / 5 = 24, times 2 = 48: a 96px circle leaving 12px above
        // and below.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Draws an outline ring rather than a disc, because onPreviewHook set the scheme paint to
        // STROKE.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int halfWidth = mItemWidth / 2;
        int cx = x + halfWidth;
        int cy = y + mItemHeight / 2;
        // Each bar is 2 * mRadius tall, the same as the circle's diameter, so bar and circle join
        // flush. The last day of a range squares off toward x, and the first day squares off
        // toward x + mItemWidth.
        if (isSelectedPre) {
            if (!isSelectedNext) {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            } else {
                // An inner day draws only the full-width bar, whose ends meet the bars of the
                // cells on both sides.
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
        } else {
            // With neither neighbour selected no rect is drawn, leaving a lone circle.
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
           canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendarDay, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        // Days outside the range share mOtherMonthTextPaint even within the current month; today
        // keeps mCurDayTextPaint regardless of range.
        boolean isInRange = isInRange(calendarDay);
        if (!isSelected) {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, calendarDay.isCurrentDay() ? mCurDayTextPaint : (calendarDay.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint));
            } else {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, calendarDay.isCurrentDay() ? mCurDayTextPaint : (calendarDay.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint));
            }
        } else {
            // Selected days always use mSelectTextPaint, ignoring scheme and current-day state.
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, mSelectTextPaint);
        }
    }

}
