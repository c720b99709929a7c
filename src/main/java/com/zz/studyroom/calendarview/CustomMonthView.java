/*
 * Draws each day cell of a month grid for the calendar library's MonthView. A selected day gets a
 * filled circle, a day with a positive scheme count gets a small dot near the bottom and a count
 * badge in the top-right corner, and a lower-right badge reads "休" or "班" from HolidayUtils. Below
 * these sits the day number above a lunar or "今天" line. The constructor builds the extra paints
 * and the badge sizes in pixels, onPreviewHook sizes the selection circle from the cell, and the
 * draw callbacks read those fields. Both onDrawScheme and onDrawText parse the scheme string as an
 * integer count.
 */
package com.zz.studyroom.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.MonthView;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.HolidayUtils;
import com.zz.studyroom.utils.TextHelper;

import com.haibin.calendarview.Calendar;

public class CustomMonthView extends MonthView {
    /**
     * Radius of the selection circle; stays 0 until onPreviewHook computes it from the cell size.
     */
    public int mRadius;
    public final int mBadgeMargin;
    public final float mBadgeRadius;
    public final float mDotRadius;   //待办日标记点半径
    public final Paint mBadgeCountPaint = new Paint();
    public final Paint mSchemePaint = new Paint();
    public final Paint mDotPaint = new Paint();
    public final Paint mBadgePaint = new Paint();
    /**
     * Baseline offset used only for badge text, separate from the inherited mTextBaseLine (capital
     * L) that the day and lunar lines use.
     */
    public final float mTextBaseline; //数字居中基准线

    public CustomMonthView(Context context) {
        super(context);

        mBadgeCountPaint.setTextSize(dpToPx(context, 8));
        mBadgeCountPaint.setColor(getResources().getColor(R.color.blue_dida));
        mBadgeCountPaint.setAntiAlias(true);
        mBadgeCountPaint.setFakeBoldText(true);

        mSchemePaint.setColor(context.getResources().getColor(R.color.blue_dida));
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);

        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);
        mBadgePaint.setTextAlign(Paint.Align.CENTER);
        mBadgePaint.setFakeBoldText(true);
        mBadgePaint.setColor(getResources().getColor(R.color.plan_cal_badge_bg));

        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setTextAlign(Paint.Align.CENTER);
        mDotPaint.setColor(getResources().getColor(R.color.blue_dida));

        // Badge radius and margin are whole pixels from dpToPx; at density 2.75 a 7dp radius gives
        // 19 and a 3dp margin gives 8.
        mBadgeRadius = dpToPx(getContext(), 7);
        mBadgeMargin = dpToPx(getContext(), 3);

        mDotRadius = dpToPx(context, 2);

        // Metrics are read once from mBadgePaint at its text size at construction time, so later
        // text-size changes do not move mTextBaseline.
        Paint.FontMetrics metrics = mBadgePaint.getFontMetrics();
        float baseline = mBadgeRadius - metrics.descent;
        baseline = TextHelper.unscaleAndOffset(metrics.bottom, metrics.top, 2f, baseline);
        baseline += dpToPx(getContext(), 1);
        mTextBaseline = baseline;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 5dp at density 1.5 is 7.5
     * + 0.5 = 8.0, giving 8; a negative dp truncates toward zero instead.
     */
    public static int dpToPx(Context c, float dp) {
        final float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public final void onPreviewHook() {
        // Matching the lunar text size keeps festival and "今天" lines drawn with mSchemePaint the
        // same size as ordinary lunar text.
        mSchemePaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first: a 120 by 130 cell gives 120 / 11 = 10, times 5 = 50,
        // slightly under half the shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * 绘制点
     */
    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendarDay, int x, int y) {
        // The scheme must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException during drawing; zero or negative counts draw no dot.
        int badgeCount = Integer.parseInt(calendarDay.getScheme());
        if (badgeCount > 0) {
            mDotPaint.setColor(getResources().getColor(R.color.blue_dida));
            // The dot centre sits two and a half margins above the cell bottom, with integer
            // division on the half: a margin of 8 puts it 16 + 4 = 20px up.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mBadgeMargin * 2 - mBadgeMargin / 2, mDotRadius, mDotPaint);
        }
    }

    /**
     * 绘制背景
     */
    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Centred filled circle of radius mRadius behind the day; true is returned on every call.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制文本
     */
    @Override
    public final void onDrawText(Canvas canvas, Calendar calendarDay, int x, int y, boolean hasScheme, boolean isSelected) {
        // Day digits sit mItemHeight / 6 above mTextBaseLine + y and the lunar line mItemHeight / 10 below it. With 120 that
        // is 20px up and 12px down.
        int cx = x + mItemWidth / 2;
        int textY = y - mItemHeight / 6;

        // Reset on each call because the same paint also fills the holiday and workday badges
        // below.
        mBadgePaint.setColor(getResources().getColor(R.color.plan_cal_badge_bg));
        // Days without a scheme skip parsing, so their scheme string is never read here.
        int badgeCount = hasScheme ? Integer.parseInt(calendarDay.getScheme()) : 0;
        float badgeY = mTextBaseline;
        //右上角数量角标
        if (hasScheme && badgeCount > 0) {
            // The top badge's upper edge lies one margin below the cell top; the text is the raw
            // scheme string, so "007" passes the count check as 7 but prints as "007".
            canvas.drawCircle(x + mItemWidth - mBadgeMargin - mBadgeRadius / 2f, y + mBadgeMargin + mBadgeRadius, mBadgeRadius, mBadgePaint);
            mBadgeCountPaint.setColor(getResources().getColor(R.color.plan_cal_badge_count_text));
            canvas.drawText(calendarDay.getScheme(), x + mItemWidth - mBadgeMargin - mBadgeRadius, y + mBadgeMargin + badgeY, mBadgeCountPaint);
        }

        int year = calendarDay.getYear();
        int month = calendarDay.getMonth();
        int day = calendarDay.getDay();

        //右下角休/班角标
        if (HolidayUtils.isHoliday(year, month, day)) {
            // The lower badge centre sits one margin plus one radius above the cell bottom,
            // mirroring the count badge.
            canvas.drawCircle(x + mItemWidth - mBadgeMargin - mBadgeRadius / 2f, y + mItemHeight - mBadgeMargin - mBadgeRadius, mBadgeRadius, mBadgePaint);
            mBadgeCountPaint.setColor(getResources().getColor(R.color.plan_cal_badge_holiday_text));
            canvas.drawText("休", x + mItemWidth - mBadgeMargin - mBadgeRadius, y + mItemHeight - mBadgeMargin - badgeY + mBadgeRadius, mBadgeCountPaint);
        } else if (HolidayUtils.isWorkday(year, month, day)) {
            canvas.drawCircle(x + mItemWidth - mBadgeMargin - mBadgeRadius / 2f, y + mItemHeight - mBadgeMargin - mBadgeRadius, mBadgeRadius, mBadgePaint);
            mBadgeCountPaint.setColor(getResources().getColor(R.color.plan_cal_badge_work_text));
            canvas.drawText("班", x + mItemWidth - mBadgeMargin - mBadgeRadius, y + mItemHeight - mBadgeMargin - badgeY + mBadgeRadius, mBadgeCountPaint);
        }

        //各状态文字画笔的颜色
        mCurMonthTextPaint.setColor(getResources().getColor(R.color.gray_333333));
        // Inherited text paints are recoloured on every draw, replacing whatever colours the base
        // view gave them.
        mCurMonthLunarTextPaint.setColor(getResources().getColor(R.color.gray_afafaf));
        mSchemeTextPaint.setColor(getResources().getColor(R.color.gray_333333));
        mSchemeLunarTextPaint.setColor(getResources().getColor(R.color.gray_afafaf));
        mOtherMonthTextPaint.setColor(getResources().getColor(R.color.gray_e1e1e1));
        mOtherMonthLunarTextPaint.setColor(getResources().getColor(R.color.gray_e1e1e1));

        if (isSelected) {
            mSelectTextPaint.setColor(getResources().getColor(R.color.plan_cal_selected_day_text));
            mSelectedLunarTextPaint.setColor(getResources().getColor(R.color.plan_cal_selected_lunar_text));
            // Selection overrides scheme and festival styling for both lines.
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + textY, mSelectTextPaint);
            canvas.drawText(!calendarDay.isCurrentDay() ? calendarDay.getLunar() : "今天", cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // Scheme day that is today: the number uses mCurDayTextPaint and "今天" is drawn with
            // mSchemePaint.
            if (calendarDay.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + textY, calendarDay.isCurrentDay() ? mCurDayTextPaint : (calendarDay.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
                canvas.drawText(!calendarDay.isCurrentDay() ? calendarDay.getLunar() : "今天", cx, mTextBaseLine + y + mItemHeight / 10, calendarDay.isCurrentDay() ? mSchemePaint : mCurMonthLunarTextPaint);
            }else{
                // Other scheme days keep other-month numbers in mOtherMonthTextPaint; a non-empty
                // festival (TextUtils.isEmpty counts null as empty) switches the lunar line to
                // mSchemePaint.
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + textY, !calendarDay.isCurrentMonth() ? mOtherMonthTextPaint : mSchemeTextPaint);
                canvas.drawText(calendarDay.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, !TextUtils.isEmpty(calendarDay.getFestival()) ? mSchemePaint : mSchemeLunarTextPaint);
            }
        } else {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + textY, calendarDay.isCurrentDay() ? mCurDayTextPaint : (calendarDay.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            // Lunar paint order without a scheme: today uses mSchemePaint, then other-month days
            // use the other-month lunar paint even on festivals, then festivals use mSchemePaint,
            // else the plain lunar paint.
            canvas.drawText(!calendarDay.isCurrentDay() ? calendarDay.getLunar() : "今天", cx, mTextBaseLine + y + mItemHeight / 10, !calendarDay.isCurrentDay() ? (!calendarDay.isCurrentMonth() ? mOtherMonthLunarTextPaint : (!TextUtils.isEmpty(calendarDay.getFestival()) ? mSchemePaint : mCurMonthLunarTextPaint)) : mSchemePaint);
        }
    }
}
