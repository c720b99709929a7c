/*
 * Draws each month-grid day as a rounded card. In-range days of the shown month get a default
 * fill, and scheme days get a second fill plus their scheme string under the number. The selected
 * day gets a 1dp outline whose colour depends on whether it has a scheme. The constructor sets up
 * the fills and the inset once, and onDrawText does all the visible drawing, while onDrawScheme
 * and onDrawSelected only change paint state.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;
import com.zz.studyroom.R;

import com.haibin.calendarview.Calendar;

public class LockStatMonthView extends MonthView {

    public final Paint textPaint;
    public final Paint defaultBgPaint;
    public final Paint schemeBgPaint;
    /**
     * Card margin from the cell edge, 4dp in pixels; left and right get 5 more pixels on top of
     * it.
     */
    public final int inset;

    public LockStatMonthView(Context context) {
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
     * Rounds to the nearest pixel by adding 0.5 before the cast: 7dp at density 2.75 is 19.25,
     * which becomes 19.
     */
    public static int dpToPx(Context mContext, float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 使用标注颜色作为文本颜色
     */
    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        textPaint.setColor(calendar.getSchemeColor());
    }

    /**
     * 选中背景画笔设为填充
     */
    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        return true;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectDay) {
        int centerX = x + mItemWidth / 2;
        // The number baseline is raised by a sixth of the cell height and the scheme text lowered
        // by a tenth, so with mItemHeight 120 they sit 20 px above and 12 px below mTextBaseLine +
        // y.
        int top = y - mItemHeight / 6;
        boolean isComeDateBySetDefalutChooseDate = isInRange(calendar);

        RectF rectF = new RectF();
        // With x 0, mItemWidth 150, mItemHeight 120 and inset 11, the card spans 16 to 134 across
        // and y + 11 to y + 109 down.
        rectF.left = x + inset + 5;
        rectF.top = y + inset;
        rectF.right = x + mItemWidth - inset - 5;
        rectF.bottom = y + mItemHeight - inset;

        // The scheme fill is drawn after the default fill, so on scheme days its colour lies on
        // top.
        if (calendar.isCurrentMonth() && isComeDateBySetDefalutChooseDate) {
            canvas.drawRoundRect(rectF, 12, 12, defaultBgPaint);
            if (hasScheme) {
                canvas.drawRoundRect(rectF, 12, 12, schemeBgPaint);
            }
        }

        // Drawn for any scheme day, including days outside the month or range that get no card.
        if (hasScheme) {
            canvas.drawText(calendar.getScheme(), centerX, mTextBaseLine + y + mItemHeight / 10, mSchemeLunarTextPaint);
        }

        if (isSelectDay) {
            // A new stroke paint is made on each call; it is drawn after the fills so the outline
            // stays visible over them.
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

        // Drawn last so the number sits above card and outline; today's paint takes precedence,
        // then current-month in-range days, else the other-month paint.
        canvas.drawText(String.valueOf(calendar.getDay()), centerX, mTextBaseLine + top,
                calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isComeDateBySetDefalutChooseDate ? mCurMonthTextPaint : mOtherMonthTextPaint);

    }

}
