/*
 * Draws a month grid where each day's scheme string is read as a whole percentage and shown as a
 * ring around the day number. A pink arc marks the done share, starting at twelve o'clock and
 * running clockwise, and a grey track covers the rest. onPreviewHook sizes the ring from the cell,
 * onDrawSelected fills a circle sized to the ring, and onDrawText picks the number paint.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;
import com.zz.studyroom.R;

import com.haibin.calendarview.Calendar;

/**
 * 进度月历view
 */
public class ProgressMonthView extends MonthView {

    public final Paint progressPaint = new Paint();
    public final Paint trackPaint = new Paint();
    /**
     * Ring radius and selection-circle radius in pixels; both stay 0 until onPreviewHook has run.
     */
    public int arcRadius;
    public int circleRadius;

    public ProgressMonthView(Context context) {
        super(context);

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(dpToPx(context));
        progressPaint.setColor(context.getResources().getColor(R.color.pink_f09793));

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(dpToPx(context));
        trackPaint.setColor(context.getResources().getColor(R.color.gray_dddddd));
    }

    /**
     * Always 2dp in pixels, rounded half up; used as the stroke width and as the gap between ring
     * and circle.
     */
    public static int dpToPx(Context mContext) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (2 * scale + 0.5f);
    }

    @Override
    public final void onPreviewHook() {
        // Division comes first: a 100 px cell gives 100 / 13 = 7, times 4 = 28 px, and
        // circleRadius adds one 2dp stroke width on top.
        arcRadius = Math.min(mItemWidth, mItemHeight) / 13 * 4;
        circleRadius = arcRadius + dpToPx(getContext());
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;

        // 3.6 degrees per percent: scheme "25" gives 90, so pink sweeps from -90 to 0 and grey
        // covers the remaining 270 degrees from 0. A scheme that is not an integer makes parseInt
        // throw NumberFormatException.
        int angle = (int) (3.6 * Integer.parseInt(calendar.getScheme()));
        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), -90, angle, false, progressPaint);
        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), angle - 90, 360 - angle, false, trackPaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // With a scheme, the circle shrinks back to arcRadius so it fits inside the ring;
        // arcRadius 28 with 6 px strokes gives 28 for scheme days and 34 for others.
        if (hasScheme) {
            canvas.drawCircle(cx, cy, circleRadius - dpToPx(getContext()), mSelectedPaint);
        } else {
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        }
        return hasScheme;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Selection overrides everything; the scheme paint applies only to non-today days of the
        // shown month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mSelectTextPaint);
        } else {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }
}
