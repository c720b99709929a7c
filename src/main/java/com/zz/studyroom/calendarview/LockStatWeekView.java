/*
 * Week-row version of the lock-stat day cards, with the same default and scheme fills, scheme
 * string and selection outline. Every vertical position is taken from the row top, since the week
 * callbacks receive only x. textPaint starts with a fixed ARGB colour, which onDrawScheme then
 * replaces with the scheme colour.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.WeekView;
import com.zz.studyroom.R;

import com.haibin.calendarview.Calendar;

public class LockStatWeekView extends WeekView {

    public final Paint textPaint;
    public final Paint defaultBgPaint;
    public final Paint schemeBgPaint;
    /**
     * Card margin, 4dp in pixels, applied on all four sides with 5 extra pixels left and right.
     */
    public final int inset;

    public LockStatWeekView(Context context) {
        super(context);

        Paint mSchemeTextPaint = new Paint();
        textPaint = new Paint();
        defaultBgPaint = new Paint();
        schemeBgPaint = new Paint();

        mSchemeTextPaint.setTextSize(dpToPx(context, 8));
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setFakeBoldText(true);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xffed5353);
        textPaint.setFakeBoldText(true);

        dpToPx(getContext(), 7);
        inset = dpToPx(getContext(), 4);
        float descent = textPaint.getFontMetrics().descent;
        dpToPx(getContext(), 1);

        defaultBgPaint.setAntiAlias(true);
        defaultBgPaint.setStyle(Paint.Style.FILL);
        defaultBgPaint.setColor(context.getResources().getColor(R.color.lock_record_cal_day_bg_default));
        // 日期标注的背景
        schemeBgPaint.setAntiAlias(true);
        schemeBgPaint.setStyle(Paint.Style.FILL);
        schemeBgPaint.setColor(context.getResources().getColor(R.color.lock_record_cal_day_bg_scheme));

        mSchemeLunarTextPaint.setFakeBoldText(true);
    }

    /**
     * Half-up rounding by adding 0.5 before truncation: 4dp at density 1.5 is 6.0 + 0.5, which
     * truncates to 6.
     */
    public static int dpToPx(Context mContext, float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 使用标注颜色作为文本颜色
     */
    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        textPaint.setColor(calendar.getSchemeColor());
    }

    /**
     * 选中背景画笔设为填充
     */
    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        return true;
    }

    /**
     * 绘制事件日期
     */
    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Despite the name this is not a centre but a negative offset of −p/6 added to r for the
        // day-number baseline. With mItemHeight = 120 it is −20, while the scheme text sits at mTextBaseLine + 12.
        int centerY=-mItemHeight/6;
        int centerX = x + mItemWidth / 2;
        boolean isComeDateBySetDefalutChooseDate = isInRange(calendar);

        // Vertical bounds come from 0 and mItemHeight alone: with mItemHeight 120 and inset 11 the
        // card spans 11 to 109 down, and with x 0 and mItemWidth 150 it spans 16 to 134 across.
        RectF rectF = new RectF();
        rectF.left = x + inset + 5;
        rectF.right = x + mItemWidth - inset - 5;
        rectF.top = inset;
        rectF.bottom = mItemHeight - inset;

        // Only in-range days of the current month get a card; the scheme fill is drawn second so
        // it covers the default fill.
        if (calendar.isCurrentMonth() && isComeDateBySetDefalutChooseDate) {
            canvas.drawRoundRect(rectF, 12, 12, defaultBgPaint);
            if (hasScheme) {
                canvas.drawRoundRect(rectF, 12, 12, schemeBgPaint);
            }
        }

        if (hasScheme) {
            // Placed a tenth of the cell height below mTextBaseLine, for example 12 px in a 120 px
            // row, and drawn for scheme days even when they have no card.
            canvas.drawText(calendar.getScheme(), centerX, mTextBaseLine + mItemHeight / 10, mSchemeLunarTextPaint);
        }

        if (isSelected) {
            // A new paint is built for each selected cell and drawn after both fills, so the 1dp
            // outline is not hidden.
            Paint mLocalSchemeBasePaint = new Paint();
            mLocalSchemeBasePaint.setStyle(Paint.Style.STROKE);
            mLocalSchemeBasePaint.setStrokeWidth(dpToPx(getContext(), 1));
            if (hasScheme) {
                mLocalSchemeBasePaint.setColor(getContext().getResources().getColor(R.color.red_ec8089));
            } else {
                mLocalSchemeBasePaint.setColor(getContext().getResources().getColor(R.color.lock_record_cal_day_border_selected_default));
            }
            canvas.drawRoundRect(rectF, 12, 12, mLocalSchemeBasePaint);
        }



        // The number is drawn last, above card and outline; paint precedence is today, then
        // current-month in-range days, then the other-month paint.
        canvas.drawText(String.valueOf(calendar.getDay()), centerX, mTextBaseLine + centerY,
                calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isComeDateBySetDefalutChooseDate ? mCurMonthTextPaint : mOtherMonthTextPaint);

    }
}
