package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import app.res.CalendarDay;

/**
 * Range cell renderer that draws a circle, half bar or full bar for each day.
 */
public class CustomRangeMonthView extends RangeMonthView {
    public int mRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public final void h() {
        // The integer division runs first: a minimum of 100 gives 100 / 5 * 2 = 40.
        mRadius = Math.min(q, p) / 5 * 2;
        // h is switched to stroke here so that j() draws a ring, not a disc.
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void j(Canvas canvas, int x, int y) {
        canvas.drawCircle(x + q / 2, y + p / 2, mRadius, h);
    }

    @Override
    public final void k(Canvas canvas, int x, int y, boolean hasScheme, boolean isSelected) {
        int halfWidth = q / 2;
        int cx = x + halfWidth;
        int cy = y + p / 2;
        // Each bar is 2 * mRadius tall, the same as the circle's diameter, so bar and circle join
        // flush. Unselected scheme days square off toward x, and selected days without a scheme
        // square off toward x + q.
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
    public final void l(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean hasScheme, boolean isSelected) {
        // Only the day number is drawn, on r + y with no offset.
        float baselineY = r + y;
        int cx = x + q / 2;

        boolean isInRange = b(calendarDay);
        c();
        if (!isSelected) {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, calendarDay.isCurrentDay() ? l : (calendarDay.isCurrentMonth() && isInRange ? j : c));
            } else {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, calendarDay.isCurrentDay() ? l : (calendarDay.isCurrentMonth() && isInRange ? b : c));
            }
        } else {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY, k);
        }
    }

}
