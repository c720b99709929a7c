/*
 * Week-row version of the percentage ring: each day's scheme string is taken as a whole percentage
 * and drawn around the number as a pink done arc from twelve o'clock plus a grey remainder. All
 * centres use mItemHeight / 2 from the row top, because the week callbacks get only x. The ring
 * radii are set in onPreviewHook and read by the draw calls.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.WeekView;
import com.zz.studyroom.R;

import com.haibin.calendarview.Calendar;

/**
 * 进度周历view
 */
public class ProgressWeekView extends WeekView {

    public final Paint progressPaint = new Paint();
    public final Paint trackPaint = new Paint();
    public int arcRadius;
    public int circleRadius;

    public ProgressWeekView(Context context) {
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
     * Fixed 2dp in pixels with half-up rounding: density 2.625 gives 5.25 + 0.5, which truncates
     * to 5.
     */
    public static int dpToPx(Context mContext) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (2 * scale + 0.5f);
    }

    @Override
    public final void onPreviewHook() {
        // Integer division truncates before the multiply: a 90 px tall cell in a wider row gives
        // 90 / 13 = 6, times 4 = 24 px.
        arcRadius = Math.min(mItemWidth, mItemHeight) / 13 * 4;
        circleRadius = arcRadius + dpToPx(getContext());
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int centerX = x + mItemWidth / 2;
        int centerY = mItemHeight / 2;
        // Percent to degrees at 3.6 each: "50" gives 180, so pink runs from -90 to 90 and grey
        // from 90 round to 270; "100" leaves the grey sweep at 0.
        int angle = (int) (3.6 * Integer.parseInt(calendar.getScheme()));
        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), -90, angle, false, progressPaint);
        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), angle - 90, 360 - angle, false, trackPaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Scheme days get a circle of exactly arcRadius, inside the ring; other days get
        // circleRadius, one stroke width larger.
        if (hasScheme) {
            canvas.drawCircle(cx, cy, circleRadius - dpToPx(getContext()), mSelectedPaint);
        } else {
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        }
        return hasScheme;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // A single baseline with no lunar or scheme text, so the number sits centred in the ring.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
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
