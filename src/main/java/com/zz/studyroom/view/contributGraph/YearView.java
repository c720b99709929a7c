/*
 * Draws one calendar year as a grid of small rounded cells, with one column per week and one row
 * per weekday, each coloured by a per-day value, plus month labels above and weekday labels on the
 * left. The day list comes from ContributionDaysFactory, for the current year at construction or
 * for any year through setYear, and every day starts with the empty colour. setData maps a value
 * to one of five colours for the matching date. onDraw places every cell and stores its bounds on
 * the CalendarDay itself. onTouchEvent hit-tests a press against those stored bounds, so presses
 * only find a cell after a draw; a hit is posted on EventBus and shows a two-line popup above that
 * cell on the next draw.
 */
package com.zz.studyroom.view.contributGraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.calendar.CustomDate;
import com.fenvevex.event.YearViewClickBoxEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import calendar.ContributionDaysFactory;
import calendar.CalendarDay;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;

// 年视图
public class YearView extends View {
    public final String[] weekLabels = {"一", "三", "五", "日"};
    public final String[] monthLabels = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月",};
    /**
     * Declared in dp, but the constructor converts padding and gap to pixels in place, so after
     * construction both hold pixel values.
     */
    public int padding = 16;
    public int gap = 4;
    /**
     * Field initialisers run after the View super constructor, so getContext() already returns the
     * context here.
     */
    public final int cellSize = CommonUtils.dp2px(2, getContext());
    public ArrayList<CalendarDay> days;
    public CalendarDay selectedDay;

    /**
     * Ordered from the highest value band at index 0 to the empty colour at index 4, matching the
     * thresholds in setData.
     */
    public final int[] levelColours;
    public final int textColour;
    public final int selectedTextColour;
    public final int popupColour;
    public final int emptyColour;

    public final Paint cellPaint;
    public final Paint labelPaint;
    public final Paint popupTextPaint;
    public final Paint popupPaint;
    public final Paint.FontMetrics labelMetrics;
    public final Paint.FontMetrics popupMetrics;

    // 当前绘制到的列
    public int columnIndex = 0;
    // 按下时的触摸位置
    public float touchX, touchY;

    public YearView(Context context) {
        this(context, null);
    }

    public YearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public YearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new Date();
        // 热力图
        days = ContributionDaysFactory.createDays(Calendar.getInstance().get(Calendar.YEAR));
        // 亮色/暗色判断
        boolean isDarkMode = AppUtils.isSystemDarkMode(getContext());

        // 颜色初始化
        emptyColour = Color.parseColor(isDarkMode ? "#3A3A3A" : "#EEEEEE");
        levelColours = new int[]{
                ContextCompat.getColor(getContext(), R.color.task_quarter_level_4),
                ContextCompat.getColor(getContext(), R.color.task_quarter_level_3),
                ContextCompat.getColor(getContext(), R.color.task_quarter_level_2),
                ContextCompat.getColor(getContext(), R.color.task_quarter_level_1),
                emptyColour
        };

        textColour = ContextCompat.getColor(getContext(), R.color.gray_999999);
        selectedTextColour = Color.WHITE;
        // ARGB literals, so the popup background is partly transparent in both modes.
        popupColour = isDarkMode ?
                0xCC3A3A3A : 0xAA888888;


        // Every day starts as empty until setData assigns a level colour.
        if (days != null) {
            for (CalendarDay day : days) {
                day.colour = emptyColour;
            }
        }

        // 画笔初始化
        cellPaint = new Paint();
        cellPaint.setStyle(Paint.Style.FILL);
        cellPaint.setStrokeWidth(CommonUtils.dp2px(12, getContext()));
        cellPaint.setColor(emptyColour);
        cellPaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(textColour);
        labelPaint.setTextSize(CommonUtils.dp2px(10, getContext()));
        labelPaint.setAntiAlias(true);

        popupTextPaint = new Paint();
        popupTextPaint.setStyle(Paint.Style.FILL);
        popupTextPaint.setColor(textColour);
        popupTextPaint.setTextSize(CommonUtils.dp2px(13, getContext()));
        popupTextPaint.setAntiAlias(true);

        popupPaint = new Paint();
        popupPaint.setStyle(Paint.Style.FILL);
        popupPaint.setColor(popupColour);
        popupPaint.setTextSize(CommonUtils.dp2px(16, getContext()));
        popupPaint.setAntiAlias(true);

        // 边距与格子尺寸按dp换算
        padding = CommonUtils.dp2px(padding, getContext());
        gap = CommonUtils.dp2px(gap, getContext());
        labelMetrics = labelPaint.getFontMetrics();
        popupMetrics = popupTextPaint.getFontMetrics();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // AT_MOST and EXACTLY both take the size from the spec, and UNSPECIFIED falls back to
        // 860dp.
        int widthMeasure = widthMode == MeasureSpec.AT_MOST ? MeasureSpec.getSize(widthMeasureSpec) : 0;
        widthMeasure = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : widthMeasure;
        widthMeasure = widthMode == MeasureSpec.UNSPECIFIED ? CommonUtils.dp2px(860, getContext()) : widthMeasure;

        // 高度模式取自0，因此总是使用默认高度
        int heightMode = MeasureSpec.getMode(0);
        int heightMeasure = heightMode == MeasureSpec.AT_MOST ? MeasureSpec.getSize(heightMeasureSpec) : 0;
        heightMeasure = heightMode == MeasureSpec.EXACTLY ? heightMeasureSpec : heightMeasure;
        // Since the mode is always UNSPECIFIED, the measured height is always 180dp.
        heightMeasure = heightMode == MeasureSpec.UNSPECIFIED ? CommonUtils.dp2px(180, getContext()) : heightMeasure;

        setMeasuredDimension(widthMeasure, heightMeasure);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        columnIndex = 0;
        canvas.save();
        int preMonth = 1;
        // 绘制月份标签，同时绘制格子
        for (int i = 0; i < days.size(); i++) {
            final CalendarDay day = days.get(i);

            // The January label is drawn once, before any column advance, on a baseline half a gap
            // above the first row.
            if (i == 0) {
                canvas.drawText(monthLabels[0], padding, padding - gap / 2, labelPaint);
            }

            // 每周第一天换到下一列
            if (day.week == 1 && i != 0) {
                // Weekday 1 opens a new column, so the first day stays in column 0 whatever its
                // weekday is.
                columnIndex++;

                // A month label is drawn only in the first column that begins a week of a later
                // month. Its x matches that column's cells.
                if (day.month > preMonth) {
                    canvas.drawText(monthLabels[day.month - 1], padding + (gap + cellSize) * columnIndex, padding - gap / 2, labelPaint);
                    preMonth = day.month;
                }

            }

            float left = padding + (gap + cellSize) * columnIndex;
            // Row is weekday minus one. For example, weekday 3 in column 2 gives left = top =
            // padding + 2 × (gap + cellSize).
            float top = padding + (gap + cellSize) * (day.week - 1);
            // The cell is gap pixels square, and columns and rows step by gap + cellSize.
            float right = left + gap;
            float bottom = top + gap;

            // 记录格子位置，用于触摸判断
            day.startX = left;
            day.startY = top;
            day.endX = right;
            day.endY = bottom;

            cellPaint.setColor(day.colour);
            float roundValue = CommonUtils.dp2px(2,getContext());
            canvas.drawRoundRect(left, top, right, bottom, roundValue, roundValue, cellPaint);
        }

        // 绘制左侧星期标签
        cellPaint.setColor(emptyColour);
        // 取星期标签的最大宽度
        float maxWidth = 0;
        for (String weekLabel : weekLabels) {
            float width = labelPaint.measureText(weekLabel);
            if (maxWidth < width) maxWidth = width;
        }
        // Right-aligned by the widest label plus 9dp left of the grid. Baselines sit near the rows
        // for weekdays 1, 3, 5 and 7, pulled up by the descent and 6px.
        canvas.drawText(weekLabels[0], padding - maxWidth - CommonUtils.dp2px(9,getContext()), padding + gap - labelMetrics.descent - 6, labelPaint);
        canvas.drawText(weekLabels[1], padding - maxWidth - CommonUtils.dp2px(9,getContext()), padding + (gap + cellSize) * 3 - labelMetrics.descent - 6, labelPaint);
        canvas.drawText(weekLabels[2], padding - maxWidth - CommonUtils.dp2px(9,getContext()), padding + (gap + cellSize) * 5 - labelMetrics.descent - 6, labelPaint);
        canvas.drawText(weekLabels[3], padding - maxWidth - CommonUtils.dp2px(9,getContext()), padding + (gap + cellSize) * 7 - labelMetrics.descent - 6, labelPaint);

        // 绘制选中格子的弹出框
        if (selectedDay != null) {
            Path path = new Path();
            // A small filled triangle from the cell's corner along its top edge, beneath the popup
            // box.
            path.moveTo(selectedDay.startX + gap/2, selectedDay.startY + gap/2);
            path.lineTo(selectedDay.startX, selectedDay.startY);
            path.lineTo(selectedDay.endX, selectedDay.startY);
            canvas.drawPath(path, popupPaint);


            popupTextPaint.setColor(selectedTextColour);
            String firstLineText = selectedDay.getFirstLine();
            float firstLineHeight = (popupMetrics.descent - popupMetrics.ascent);
            float firstLineWidth = popupTextPaint.measureText(firstLineText);
            String secondLineText = selectedDay.getSecondLine();
            float secondLineHeight = (popupMetrics.descent - popupMetrics.ascent);
            float secondLineWidth = popupTextPaint.measureText(secondLineText);

            float contentWidth = Math.max(firstLineWidth, secondLineWidth);
            float contentHeight = firstLineHeight + secondLineHeight;

            // The box is centred on the cell's start plus half a gap. It is content plus one gap
            // of padding on each side wide and tall, and its bottom rests on the cell's top edge.
            float left = selectedDay.startX + gap/2 - (contentWidth/2 + gap);
            float top = selectedDay.startY - (contentHeight + gap * 2 );
            float right = left + contentWidth + gap*2;
            float bottom = selectedDay.startY;

            canvas.drawRoundRect(new RectF(left, top, right, bottom), 4, 4, popupPaint);
            // The first baseline sits one gap below the box top plus the ascent. The second sits
            // one line height lower.
            canvas.drawText(firstLineText, left + gap, top + gap + Math.abs(popupMetrics.ascent), popupTextPaint);
            canvas.drawText(secondLineText, left + gap, top + gap + Math.abs(popupMetrics.ascent) + firstLineHeight, popupTextPaint);

            // Clearing the selection means the popup appears on this draw only, and any later
            // redraw hides it.
            selectedDay = null;
            // Restores the normal text colour, because the same paint is shared across draws.
            popupTextPaint.setColor(textColour);
        }

        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();

            // Inclusive bounds, and the first matching day wins. A press between cells selects
            // nothing and posts no event, but still redraws.
            for (CalendarDay day : days) {
                if (touchX >= day.startX && touchX <= day.endX) {
                    if (touchY >= day.startY && touchY <= day.endY) {
                        selectedDay = day;
                        EventBus.getDefault().post(new YearViewClickBoxEvent(day));
                        break;
                    }
                }
            }

            invalidate();
        }
        return super.onTouchEvent(event);
    }

    // 按贡献值设置某天格子的颜色
    public void setData(int year, int month, int date, int quarter) {
        // Only the first day with the same year, month and date is updated. If none matches,
        // nothing changes but the view still redraws.
        for (CalendarDay calendarDay : days) {
            if (calendarDay.year == year && calendarDay.month == month && calendarDay.date == date) {
                calendarDay.contribution = quarter;

                int color = 0;
                // Later checks overwrite earlier ones, so the highest threshold reached decides
                // the colour. For example, 15 passes >0 and >=10 but not >=20, giving
                // levelColours[2]; 0 or a negative value gives the empty colour.
                if (quarter <= 0) color = levelColours[4];
                if (quarter > 0) color = levelColours[3];
                if (quarter >= 10) color = levelColours[2];
                if (quarter >= 20) color = levelColours[1];
                if (quarter >= 30) color = levelColours[0];
                calendarDay.colour = color;

                break;
            }
        }
        invalidate();
    }

    public void setData(String date,int goal) {
        try {
            // Any parse or update exception is printed and shown as a short toast instead of being
            // thrown.
            CustomDate customDate = CustomDate.parseDash(date);
            setData(customDate.year,customDate.month,customDate.day,goal);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showShortToast(getContext(),e.toString());
        }
    }

    public void setYear(final int year) {
        // This replaces the whole list, so contribution colours set for the previous year are
        // dropped and every cell returns to empty.
        days = ContributionDaysFactory.createDays(year);

        if (days != null) {
            for (CalendarDay day : days) {
                day.colour = emptyColour;
            }
        }

        invalidate();
    }
}
