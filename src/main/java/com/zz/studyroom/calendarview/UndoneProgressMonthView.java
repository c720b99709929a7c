/*
 * Draws a month grid where each day's scheme string is read as a whole percentage, and the ring
 * around the day number shows what is left. The pink arc covers the undone share from twelve
 * o'clock, and the grey arc covers the done share that closes the circle. Ring sizes come from
 * onPreviewHook, while selection and number drawing follow the same rules as ProgressMonthView.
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
 * 未完成进度月历view
 */
public class UndoneProgressMonthView extends MonthView {

    public final Paint progressPaint = new Paint();
    public final Paint trackPaint = new Paint();
    /**
     * Set by onPreviewHook and read by onDrawScheme and onDrawSelected.
     */
    public int arcRadius;
    public int circleRadius;

    public UndoneProgressMonthView(Context context) {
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
     * Constant 2dp converted to pixels with half-up rounding; it serves as both the stroke width
     * and the ring-to-circle gap.
     */
    public static int dpToPx(Context mContext) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (2 * scale + 0.5f);
    }

    @Override
    public final void onPreviewHook() {
        // Truncating division comes first: a minimum of 120 px gives 120 / 13 = 9, times 4 = 36 px
        // ring radius, and 42 px selection radius at density 3.
        arcRadius = Math.min(mItemWidth, mItemHeight) / 13 * 4;
        circleRadius = arcRadius + dpToPx(getContext());
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;

        // Scheme "25" gives 90 degrees: pink starts at -90 and sweeps 270 to 180, then grey starts
        // at 360 - 180 = 180 and sweeps 90 back to twelve o'clock, so the two arcs meet without
        // overlap.
        int angle = (int) (3.6 * Integer.parseInt(calendar.getScheme()));
        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), -90, 360 - angle, false, progressPaint);
        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), 360 - (90 + angle), 360 - (360 - angle), false, trackPaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Scheme days get a circle of arcRadius so it sits inside the ring; days without a scheme
        // get the wider circleRadius.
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
        // The selected text paint comes first; otherwise today's paint, then the scheme or plain
        // month paint, then the other-month paint.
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
