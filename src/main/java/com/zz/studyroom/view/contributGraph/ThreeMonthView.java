/*
 * Draws a three-month contribution grid of rounded day cells, one column per week and one row per
 * weekday, with Chinese month and weekday labels and a two-line tooltip for a touched day. The day
 * list comes from DateFormatter.buildThreeMonthDays around anchorDate. setYear and
 * setThreeMonthByScopeEnd replace the anchor, rebuild the list and reset every colour, so data set
 * earlier must be set again. The setData overloads find one day, colour it from the task colour or
 * from fixed thresholds, and redraw. Cell rectangles stored during drawing drive touch
 * hit-testing, and the selection is cleared after its tooltip is drawn.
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
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import calendar.CalendarDay;

import androidx.core.content.ContextCompat;

import app.time.DateFormatter;

import java.util.ArrayList;
import java.util.Date;

public class ThreeMonthView extends View {

    public final String[] weekLabels = new String[]{"一", "三", "五", "日"};


    public ArrayList<CalendarDay> days;

    public final int emptyColour;
    public final int[] levelColours;
    public final int tooltipColour;
    public final int textColour;
    public final int tooltipTextColour;

    /**
     * leftPadding and cellSize hold dp values until the constructor converts them to pixels.
     */
    public int leftPadding = 16;
    public int cellSize = 4;
    /**
     * Field initializers run after the View super constructor, so getContext is already available
     * here; this gap is converted from dp at declaration rather than in the constructor.
     */
    public final int cellGap = CommonUtils.dpToPx(2, getContext());

    public final Paint fillPaint;
    public final Paint dateTextPaint;
    public final Paint textPaint;
    public final Paint tooltipPaint;

    public int weekIndex = 0;

    public float touchX;
    public float touchY;

    public CalendarDay selectedDay;
    public final Paint.FontMetrics textMetrics;
    public final Paint.FontMetrics dateMetrics;
    /**
     * Date the three-month range is built around; replaced by setYear and setThreeMonthByScopeEnd.
     */
    public Date anchorDate;
    /**
     * Decides the colouring mode in setData: a non-null, non-zero type uses the task's colour. It
     * holds a new Task until setTask is called.
     */
    public Task task;



    public final boolean isDark;

    public ThreeMonthView(Context context) {
        this(context, null);
    }

    public ThreeMonthView(Context context, AttributeSet as) {
        this(context, as, 0);
    }

    public ThreeMonthView(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);

        anchorDate = new Date();
        this.task = new Task();
        this.days = DateFormatter.buildThreeMonthDays(anchorDate);

        this.isDark = StudyRoomHelper.isDarkMode(getContext());
        this.emptyColour = Color.parseColor(isDark ? "#3A3A3A" : "#EEEEEE");
        // Index 0 is the highest level and index 4 the empty colour, matching the thresholds in
        // setData.
        this.levelColours = new int[]{
                ContextCompat.getColor(getContext(), R.color.task_quarter_level_4),
                ContextCompat.getColor(getContext(), R.color.task_quarter_level_3),
                ContextCompat.getColor(getContext(), R.color.task_quarter_level_2),
                ContextCompat.getColor(getContext(), R.color.task_quarter_level_1),
                emptyColour};
        this.textColour = ContextCompat.getColor(getContext(), R.color.gray_999999);
        this.tooltipTextColour = 0xFFFFFFFF;
        if (isDark) {
            this.tooltipColour = 0xCC3A3A3A;
        } else {
            this.tooltipColour = 0xAA888888;
        }
        // Must run after emptyColour is assigned, since it copies that value into every day.
        resetColours();

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(CommonUtils.dpToPx(12, getContext()));
        this.fillPaint.setColor(emptyColour);
        this.fillPaint.setAntiAlias(true);

        this.textPaint = new Paint();
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(textColour);
        this.textPaint.setTextSize(CommonUtils.dpToPx(10, getContext()));
        this.textPaint.setAntiAlias(true);

        this.dateTextPaint = new Paint();
        this.dateTextPaint.setStyle(Paint.Style.FILL);
        this.dateTextPaint.setColor(textColour);
        this.dateTextPaint.setTextSize(CommonUtils.dpToPx(13, getContext()));
        this.dateTextPaint.setAntiAlias(true);

        this.tooltipPaint = new Paint();
        this.tooltipPaint.setStyle(Paint.Style.FILL);
        this.tooltipPaint.setColor(tooltipColour);
        this.tooltipPaint.setTextSize(CommonUtils.dpToPx(16, getContext()));
        this.tooltipPaint.setAntiAlias(true);

        leftPadding = CommonUtils.dpToPx(leftPadding, getContext());
        cellSize = CommonUtils.dpToPx(cellSize, getContext());
        textMetrics = textPaint.getFontMetrics();
        dateMetrics = dateTextPaint.getFontMetrics();
    }

    /**
     * Returns without work when there is no day list; otherwise it paints every day empty,
     * dropping any colour set by setData.
     */
    public final void resetColours() {
        if (days == null) return;
        for (CalendarDay day : days) {
            day.colour = emptyColour;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        weekIndex = 0;
        canvas.save();
        // Starting from the first day's month makes the first label name that month; it stays 1
        // when the list has fewer than two days.
        int currentMonth = 1;
        if (days != null && days.size() > 1) {
            currentMonth = days.get(0).month;
        }

        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            if (i == 0) {
                canvas.drawText(TextHelper.concatIntString(currentMonth, "月"), leftPadding, leftPadding - cellSize / 2, textPaint);
            }

            if (day.week == 1 && i != 0) {
                weekIndex++;
                // Comparing with != rather than > lets a label appear when the range crosses from
                // December to January.
                if (day.month != currentMonth) {
                    currentMonth = day.month;
                    canvas.drawText(TextHelper.concatIntString(currentMonth, "月"),
                            leftPadding + weekIndex * (cellSize + cellGap),
                            leftPadding - cellSize / 2, textPaint);
                }
            }

            float x_start, y_start, x_end, y_end;
            // Example: with leftPadding 32, cellSize 8 and cellGap 4 the stride is 12, so a day
            // with week 1 in column 5 spans x 92 to 100 and y 32 to 40.
            x_start = leftPadding + weekIndex * (cellSize + cellGap);
            y_start = leftPadding + (day.week - 1) * (cellSize + cellGap);
            x_end = x_start + cellSize;
            y_end = y_start + cellSize;

            day.startX = x_start;
            day.startY = y_start;
            day.endX = x_end;
            day.endY = y_end;
            //记录每一天的坐标，用于计算点击操作

            fillPaint.setColor(day.colour);
            // Corner radius of 2 dp on both axes, computed again for each cell.
            float rx = CommonUtils.dpToPx(2, getContext());
            float ry = rx;
            canvas.drawRoundRect(x_start, y_start, x_end, y_end, rx, ry, fillPaint);
        }

        int labelColour = emptyColour;
        fillPaint.setColor(labelColour);
        float maxLength = 0f;
        float len;
        for (String label : weekLabels) {
            len = textPaint.measureText(label);
            if (maxLength < len) {
                maxLength = len;
            }
        }
        // Labels sit 9 dp left of the widest label, and each baseline is raised 6 pixels beyond
        // the descent offset from its row boundary.
        canvas.drawText(weekLabels[0],
                leftPadding - maxLength - CommonUtils.dpToPx(9, getContext()),
                leftPadding + cellSize - textMetrics.descent - 6,
                textPaint);
        canvas.drawText(weekLabels[1],
                leftPadding - maxLength - CommonUtils.dpToPx(9, getContext()),
                leftPadding + 3 * (cellSize + cellGap) - textMetrics.descent - 6,
                textPaint);
        canvas.drawText(weekLabels[2],
                leftPadding - maxLength - CommonUtils.dpToPx(9, getContext()),
                leftPadding + 5 * (cellSize + cellGap) - textMetrics.descent - 6,
                textPaint);
        canvas.drawText(weekLabels[3],
                leftPadding - maxLength - CommonUtils.dpToPx(9, getContext()),
                leftPadding + 7 * (cellSize + cellGap) - textMetrics.descent - 6,
                textPaint);

        // Both lines use the date paint. The box width comes from the wider line, its height is
        // both line heights plus two cellSize margins, and the second baseline is one line height
        // below the first.
        if (selectedDay != null) {
            //画点
            Path path = new Path();
            path.moveTo(selectedDay.startX + cellSize / 2, selectedDay.startY + cellSize / 2);
            path.lineTo(selectedDay.startX, selectedDay.startY);
            path.lineTo(selectedDay.endX, selectedDay.startY);
            canvas.drawPath(path, tooltipPaint);
            // dateTextPaint is switched to the tooltip text colour and reset to textColour after
            // drawing, so later use starts from the label colour.
            dateTextPaint.setColor(tooltipTextColour);
            String txt1 = selectedDay.getTooltipTitle();
            String txt2 = selectedDay.getTooltipDetail();
            float h1 = dateMetrics.descent - dateMetrics.ascent;
            float w = dateTextPaint.measureText(txt1);
            float w2 = dateTextPaint.measureText(txt2);
            float h2 = dateMetrics.descent - dateMetrics.ascent;
            w = Math.max(w, w2);

            float tooltipX = selectedDay.startX
                    + cellSize / 2 - w / 2 - cellSize;
            //注意坐标参照位置
            float tooltipY = selectedDay.startY - h1 - h2 - cellSize * 2;
            canvas.drawRoundRect(
                    new RectF(tooltipX, tooltipY, tooltipX + w + cellSize * 2, selectedDay.startY),
                    4, 4,
                    tooltipPaint);
            canvas.drawText(txt1, tooltipX + cellSize, tooltipY + cellSize + Math.abs(dateMetrics.ascent), dateTextPaint);
            canvas.drawText(txt2, tooltipX + cellSize, tooltipY + cellSize + Math.abs(dateMetrics.ascent) + h1, dateTextPaint);
            // Clearing the selection limits the tooltip to the draw that follows the touch.
            selectedDay = null;
            dateTextPaint.setColor(textColour);
        }//画提示框

        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, and the rectangle test includes its edges. The first
        // matching day is selected, and the view redraws even when no cell is hit.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            for (CalendarDay day : days) {
                if (touchX >= day.startX && touchX <= day.endX
                        && touchY >= day.startY && touchY <= day.endY) {
                    selectedDay = day;
                    break;
                }
            }
            invalidate();
        }
        return super.onTouchEvent(event);
    }


    /**
     * type and unit are stored on the day but do not pick the colour; the colouring mode comes
     * from the task field.
     */
    public void setData(int year, int month, int date, double contribution, int type, String unit) {
        for (CalendarDay day : days) {
            if (day.year == year && day.month == month && day.date == date) {
                day.contribution = contribution;
                int colour;
                // Task colouring: the task's text colour, or #FF6F61 when that is empty, is passed
                // to CommonUtils.scaleColour with a factor derived from the amount.
                if (task.getType() != null && task.getType() != 0) {
                    String sourceTxColor = task.getTxColor();
                    String defaultHex = "#FF6F61";
                    String hex = StudyRoomHelper.isNotEmpty(sourceTxColor) ? sourceTxColor : defaultHex;
                    int base = Color.parseColor(hex);
                    if (contribution == 0) {
                        colour = levelColours[4];
                    } else {
                        // The factor is 0.35 per unit of absolute amount, clamped to 0.35–0.95,
                        // and in dark mode further capped at 0.72; the 0.25 floor never raises it.
                        // Example: 2 gives 0.7 in both modes; 3 gives 1.05, clamped to 0.95 in
                        // light mode and 0.72 in dark mode; 0.5 gives 0.175, raised to 0.35.
                        float alpha = (float) (Math.abs(contribution) * (isDark ? 0.35f : 0.35f));
                        if (alpha < 0.35f) {
                            alpha = 0.35f;
                        }
                        if (alpha > 0.95) {
                            alpha = 0.95f;
                        }
                        if (isDark) {
                            if (alpha < 0.25f) {
                                alpha = 0.25f;
                            }
                            if (alpha > 0.72f) {
                                alpha = 0.72f;
                            }
                        }
                        colour = CommonUtils.scaleColour(base, alpha);
                    }
                } else {
                    // Threshold colouring: 0 or below is empty, above 0 is index 3, 10 or more is
                    // index 2, 20 or more is index 1, and 30 or more is index 0. Later checks
                    // overwrite earlier ones, so 25 ends at index 1.
                    colour = contribution <= 0 ? levelColours[4] : 0;
                    if (contribution > 0) {
                        colour = levelColours[3];
                    }
                    if (contribution >= 10) {
                        colour = levelColours[2];
                    }
                    if (contribution >= 20) {
                        colour = levelColours[1];
                    }
                    if (contribution >= 30) {
                        colour = levelColours[0];
                    }
                }

                day.colour = colour;
                day.type = type;
                day.unit = unit;
                break;
            }
        }
        invalidate();
    }

    /**
     * Parses a dash-separated date with CustomDate.parseDash and forwards it with type 0 and a
     * fixed unit. A parse failure is printed and shown as a toast instead of thrown, and no redraw
     * happens then.
     */
    public void setData(String date, int contribution) {
        try {
            CustomDate d = CustomDate.parseDash(date);
            setData(d.year, d.month, d.day, contribution, 0, "分钟");
        } catch (Exception e) {
            e.printStackTrace();
            StudyRoomHelper.showToast(getContext(), String.valueOf(e));
        }
    }

    /**
     * Same parsing and error handling, but passes the caller's amount, type and unit through.
     */
    public void setData(String date, double contribution, int type, String unit) {
        try {
            CustomDate d = CustomDate.parseDash(date);
            setData(d.year, d.month, d.day, contribution, type, unit);
        } catch (Exception e) {
            e.printStackTrace();
            StudyRoomHelper.showToast(getContext(), String.valueOf(e));
        }
    }

    /**
     * Only stores the task; colours already set are not recomputed, so the task must be set before
     * setData is called.
     */
    public void setTask(Task task) {
        this.task = task;
    }

    /**
     * A null argument fails on unboxing before anything changes. The end time goes through
     * CommonUtils.formatMillis and parseDate to become the new anchor, then the day list is
     * rebuilt and every colour reset.
     */
    public void setThreeMonthByScopeEnd(Long endScopeExclusive) {
        // step back one second so an exclusive end falls on the last day of the scope
        long endMs = endScopeExclusive - 1000L;
        String dateStr = CommonUtils.formatMillis(endMs);
        Date end = CommonUtils.parseDate(dateStr);
        this.anchorDate = end;
        this.days = DateFormatter.buildThreeMonthDays(anchorDate);
        resetColours();
        invalidate();
    }

    /**
     * Quarters 1, 2 and 3 anchor on the first day of March, June and September; any other value,
     * including 4, 0 or 5, anchors on December 1 of the year. The list is rebuilt and colours
     * reset, as in setThreeMonthByScopeEnd.
     */
    public void setYear(int year,int quarter) {
        Date date;
        if (quarter == 1) {
            date = CommonUtils.parseDate(TextHelper.concatIntString(year, "-03-01"));
        } else if (quarter == 2) {
            date = CommonUtils.parseDate(TextHelper.concatIntString(year, "-06-01"));
        } else if (quarter == 3) {
            date = CommonUtils.parseDate(TextHelper.concatIntString(year, "-09-01"));
        } else {
            date = CommonUtils.parseDate(TextHelper.concatIntString(year, "-12-01"));
        }
        this.anchorDate = date;
        this.days = DateFormatter.buildThreeMonthDays(anchorDate);
        resetColours();
        invalidate();
    }
}
