/*
 * Draws a month grid whose selected day gets a filled rounded rectangle, and every cell shows two
 * lines of text. The first line is the day number; the second is the lunar text, or "今天" for
 * today. onDrawScheme draws nothing, so a scheme only changes which paints onDrawText uses.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

public class SelectDateRoundMonthView extends MonthView {
    /**
     * Selection rectangle margins and corner radius: 6dp, 4dp and 6dp, each rounded half up to
     * whole pixels.
     */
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
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // With x 0, y 0, mItemWidth 150, mItemHeight 120 and insets 18 and 12, the rectangle spans
        // 18 to 132 across and 12 to 108 down.
        RectF rect = new RectF(x + insetX, y + insetY, x + mItemWidth - insetX, y + mItemHeight - insetY);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mSelectedPaint);
        return true;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The number baseline is raised by a sixth of the cell height and the second line lowered
        // by a tenth, so 120 px cells put them 20 px above and 12 px below mTextBaseLine + y.
        int top = y - mItemHeight / 6;
        // Branch order sets precedence: selection first, then scheme days with today checked
        // before the rest, then plain days by today and month state.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.isCurrentDay() ? "今天" : calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                        mCurDayTextPaint
                );
                canvas.drawText(calendar.isCurrentDay() ? "今天" : calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mCurDayLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint
                );
                // Scheme days that are not today always use the scheme lunar paint, whether or not
                // they belong to the shown month.
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSchemeLunarTextPaint);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.isCurrentDay() ? "今天" : calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
