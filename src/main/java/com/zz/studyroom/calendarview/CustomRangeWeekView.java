package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;

import app.res.CalendarDay;

/**
 * Week-row version of the range renderer. It draws a circle, half bar or full bar for each day.
 */
public class CustomRangeWeekView extends RangeWeekView {
    public int mRadius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public final void g() {
        // The integer division runs first: a minimum of 100 gives 100 / 5 * 2 = 40.
        mRadius = Math.min(q, p) / 5 * 2;
        // Stroke style makes j() draw a ring rather than a filled disc.
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void j(int x, Canvas canvas) {
        // Vertical positions are measured from 0, because these methods receive only x.
        canvas.drawCircle(x + q / 2, p / 2, mRadius, h);
    }


    @Override
    public final void k(Canvas canvas, int x, boolean hasScheme, boolean isSelected) {
        int halfWidth = q / 2;
        int cx = x + halfWidth;
        int cy = p / 2;
        // Bars are 2 * mRadius tall, matching the circle's diameter, so the two shapes meet
        // without a step.
        if (hasScheme) {
            if (!isSelected) {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, i);
                canvas.drawCircle(cx, cy, mRadius, i);
            } else {
               canvas.drawRect(x, cy - mRadius, x + q, cy + mRadius, i);
            }
        } else {
            if (isSelected) {
                canvas.drawRect(cx, cy - mRadius, x + q, cy + mRadius, i);
            }
            canvas.drawCircle(cx, cy, mRadius, i);
        }
    }

    @Override
    public final void l(Canvas canvas, CalendarDay calendarDay, int x, boolean hasScheme, boolean isSelected) {
        // Only the day number is drawn, on baseline r.
        float baselineY = r;
        int cx = x + q / 2;
        boolean isInRange = b(calendarDay);
        c();
        if (isSelected) {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, calendarDay.isCurrentDay() ? l : (calendarDay.isCurrentMonth() && isInRange ? j : c));
        } else {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, calendarDay.isCurrentDay() ? l: (calendarDay.isCurrentMonth() && isInRange ? b : c));
        }
    }

}
