package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;

import app.res.CalendarDay;

public class SelectDateRoundMonthView extends MonthView {
    public final int insetX;
    public final int insetY;
    public final float cornerRadius;

    public SelectDateRoundMonthView(Context context) {
        super(context);
        //单位dp
        insetX = (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
        insetY = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
        cornerRadius = (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void i(Canvas canvas, CalendarDay calendar, int x, int y) {
    }

    @Override
    public final boolean j(Canvas canvas, int x, int y, boolean hasScheme) {
        // The box is inset by insetX on the left and right and by insetY at the top and bottom. It
        // is drawn with i, and the method always returns true.
        RectF rect = new RectF(x + insetX, y + insetY, x + q - insetX, y + p - insetY);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, i);
        return true;
    }

    @Override
    public final void k(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        // The day-number baseline sits p/6 above r + y and the second line p/10 below it; with p =
        // 120, −20 and +12.
        int top = y - p / 6;
        // Priority is selected, then scheme, then plain. The current day shows "今天" in place of
        // getLunar().
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top,
                    k);
            canvas.drawText(calendar.isCurrentDay() ? "今天" : calendar.getLunar(), cx, r + y + p / 10, e);
        } else if (hasScheme) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top,
                        l
                );
                canvas.drawText(calendar.isCurrentDay() ? "今天" : calendar.getLunar(), cx, r + y + p / 10, m);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top,
                        calendar.isCurrentMonth() ? j : c
                );
                canvas.drawText(calendar.getLunar(), cx, r + y + p / 10, g);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top,
                    calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b : c);
            canvas.drawText(calendar.isCurrentDay() ? "今天" : calendar.getLunar(), cx, r + y + p / 10,
                    calendar.isCurrentDay() ? m : calendar.isCurrentMonth() ? d : f);
        }
    }
}
