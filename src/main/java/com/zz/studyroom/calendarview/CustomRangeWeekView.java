/*
 * Week-row counterpart of the range month view, with the same radius, outlined scheme ring,
 * circle-and-bar selection and paint choice. The callbacks take no y argument, so every vertical
 * position is measured from the top of the single row.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;

import com.haibin.calendarview.Calendar;

public class CustomRangeWeekView extends RangeWeekView {
    public int mRadius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public final void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The ring centre uses mItemHeight / 2 directly because the row starts at 0.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }


    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int halfWidth = mItemWidth / 2;
        int cx = x + halfWidth;
        int cy = mItemHeight / 2;
        // The last day of a range draws a left half-bar plus circle, the first day a right
        // half-bar plus circle, and inner days a full-width bar. A lone day gets only the circle.
        // The bars are 2 * mRadius tall, so they meet the circle flush.
        if (isSelectedPre) {
            if (!isSelectedNext) {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            } else {
               canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendarDay, int x, boolean hasScheme, boolean isSelected) {
        // The inherited baseline is used with no offset, as the row has no y.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendarDay);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Out-of-range days fall back to mOtherMonthTextPaint even in the current month; today
            // is checked first and wins.
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, calendarDay.isCurrentDay() ? mCurDayTextPaint : (calendarDay.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint));
        } else {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, calendarDay.isCurrentDay() ? mCurDayTextPaint: (calendarDay.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint));
        }
    }

}
