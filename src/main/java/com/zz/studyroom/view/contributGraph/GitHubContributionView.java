/*
 * Draws a contribution heat-map: one column per week, one row per weekday, each day cell coloured
 * by its level, with month labels above, weekday labels on the left and a Less/More legend below.
 * The constructor builds the day list once and sets every cell to the empty colour. setData then
 * finds one day by year, month and date, maps its count to a level colour and requests a redraw.
 * onDraw lays out each cell and stores its rectangle on the CalendarDay, and onTouchEvent
 * hit-tests touches against those stored rectangles, so selection depends on an earlier draw. A
 * selected day's tooltip appears on the next draw only, because onDraw clears the selection
 * afterwards.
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
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import calendar.CalendarDay;
import calendar.ContributionDaysFactory;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class GitHubContributionView extends View {

    /**
     * Only four weekday labels exist; onDraw places them beside rows 1, 3, 5 and 7.
     */
    public final String[] weekLabels = new String[]{"Mon", "Wed", "Fri", "Sun"};
    /**
     * Indexed by month minus one, so a day.month of 1 selects Jan.
     */
    public final String[] monthLabels = new String[]{"Jan", "Feb", "Mar", "Apr",
            "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public final ArrayList<CalendarDay> days;

    public final int emptyColour;
    /**
     * Five colours ordered from the highest contribution level at index 0 down to the empty colour
     * at index 4; setData and the legend both rely on this order.
     */
    public final int[] levelColours;
    public final int tooltipColour;
    public final int textColour;
    public final int tooltipTextColour;

    /**
     * leftPadding and cellSize start as dp values and are converted to pixels once in the
     * constructor, while cellGap and the text sizes are used as raw pixels.
     */
    public int leftPadding = 24;
    public int cellSize = 8;
    public final int cellGap = 2;

    public final Paint fillPaint;
    public final Paint textPaint;
    public final Paint tooltipPaint;

    /**
     * Column of the day being drawn; reset to zero on each draw and left at the last column, which
     * the legend uses to find the grid's right edge.
     */
    public int weekIndex = 0;

    public float touchX;
    public float touchY;

    /**
     * Set by a touch and cleared once its tooltip has been drawn.
     */
    public CalendarDay selectedDay;
    public final Paint.FontMetrics fontMetrics;

    public GitHubContributionView(Context context) {
        this(context, null);
    }

    public GitHubContributionView(Context context, AttributeSet as) {
        this(context, as, 0);
    }

    public GitHubContributionView(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        days = ContributionDaysFactory.buildDays(2016, 5);
        boolean dark = StudyRoomHelper.isDarkMode(getContext());
        emptyColour = Color.parseColor(dark ? "#3A3A3A" : "#EEEEEE");
        if (dark) {
            levelColours = new int[]{0xFF1B4D1F, 0xFF2E6B36, 0xFF4E8B56, 0xFF6CA878, emptyColour};
            tooltipColour = 0xCC3A3A3A;
        } else {
            levelColours = new int[]{0xFF1E6823, 0xFF44A340, 0xFF8CC665, 0xFFD6E685, emptyColour};
            tooltipColour = 0xCC888888;
        }
        textColour = ContextCompat.getColor(getContext(), R.color.gray_999999);
        tooltipTextColour = 0xFFFFFFFF;

        // Every day starts with the empty colour, so days without data draw as blank cells.
        if (days != null) {
            for (CalendarDay day : days) {
                day.colour = emptyColour;
            }
        }

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);
        fillPaint.setColor(emptyColour);
        fillPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColour);
        textPaint.setTextSize(12);
        textPaint.setAntiAlias(true);

        tooltipPaint = new Paint();
        tooltipPaint.setStyle(Paint.Style.FILL);
        tooltipPaint.setColor(tooltipColour);
        tooltipPaint.setTextSize(12);
        tooltipPaint.setAntiAlias(true);

        leftPadding = CommonUtils.dpToPx(leftPadding, getContext());
        cellSize = CommonUtils.dpToPx(cellSize, getContext());
        fontMetrics = textPaint.getFontMetrics();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        weekIndex = 0;
        canvas.save();
        // currentMonth starts at 1 because the first label is always Jan; a later label is drawn
        // only when a column starts (week 1) and its day has a larger month than the last label.
        for (int i = 0, currentMonth = 1; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            if (i == 0) {
                canvas.drawText(monthLabels[0], leftPadding, leftPadding - cellSize / 2, textPaint);
            }

            if (day.week == 1 && i != 0) {
                weekIndex++;
                if (day.month > currentMonth) {
                    currentMonth = day.month;
                    canvas.drawText(monthLabels[currentMonth - 1], leftPadding + weekIndex * (cellSize + cellGap), leftPadding - cellSize / 2, textPaint);
                }
            }

            float x_start, y_start, x_end, y_end;
            // Example: with leftPadding 48, cellSize 16 and cellGap 2 the stride is 18, so a day
            // with week 3 in column 2 spans x 84 to 100 and y 84 to 100.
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
            canvas.drawRect(x_start, y_start,x_end, y_end, fillPaint);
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

        // All four labels share one x, leaving 2 pixels between the widest label and the grid;
        // each baseline sits one descent above a row boundary, with row 1 ending at leftPadding
        // plus cellSize and the others placed at multiples of the stride.
        canvas.drawText(weekLabels[0], leftPadding - maxLength - 2, leftPadding + cellSize - fontMetrics.descent, textPaint);
        canvas.drawText(weekLabels[1], leftPadding - maxLength - 2, leftPadding + 3 * (cellSize + cellGap) - fontMetrics.descent, textPaint);
        canvas.drawText(weekLabels[2], leftPadding - maxLength - 2, leftPadding + 5 * (cellSize + cellGap) - fontMetrics.descent, textPaint);
        canvas.drawText(weekLabels[3], leftPadding - maxLength - 2, leftPadding + 7 * (cellSize + cellGap) - fontMetrics.descent, textPaint);

        float lessWidth = textPaint.measureText("More");
        float moreWidth = textPaint.measureText("Less");
        // The x position right-aligns the More text with the last column's right edge: (weekIndex
        // + 1) strides, minus the trailing gap, minus the measured width of More. The baseline
        // sits one ascent below the top of an eighth row.
        float moreX = leftPadding + (weekIndex + 1) * (cellSize + cellGap) - cellGap - lessWidth;
        float moreY = leftPadding + 8 * (cellSize + cellGap) + Math.abs(fontMetrics.ascent);

        //画More
        canvas.drawText("More", moreX, moreY, textPaint);
        // Legend boxes are drawn right to left from just before More, so index 0 sits next to More
        // and the empty colour sits farthest left.
        float emptyX_end = moreX - (cellSize - 2);
        float emptyX_start = emptyX_end - cellSize;
        float emptyY = moreY - cellSize;

        //画框框
        for (int i = 0; i < levelColours.length; i++) {
            int xOffset = (cellSize + cellGap) * i;
            fillPaint.setColor(levelColours[i]);
            canvas.drawRect(emptyX_start - xOffset, emptyY,
                    emptyX_end - xOffset, moreY, fillPaint);
        }

        //画Less
        emptyX_start -= (cellSize + cellGap) * 4;
        // After the shift by four strides, emptyX_start is the left edge of the fifth box, and
        // Less ends cellSize minus 2 pixels before it.
        canvas.drawText("Less",
                emptyX_start - (cellSize - 2) - moreWidth,
                moreY, textPaint);

        if (selectedDay != null) {
            //画点
            Path path = new Path();
            // The filled triangle runs from the cell centre to the cell's top corners, hanging
            // below the tooltip box.
            path.moveTo(selectedDay.startX + cellSize / 2, selectedDay.startY + cellSize / 2);
            path.lineTo(selectedDay.startX, selectedDay.startY);
            path.lineTo(selectedDay.endX, selectedDay.startY);
            canvas.drawPath(path, tooltipPaint);
            // textPaint is shared with the labels, so it is switched to the tooltip text colour
            // here and restored at the end of this block.
            textPaint.setColor(tooltipTextColour);
            String txt = selectedDay.toString();
            float h = fontMetrics.descent - fontMetrics.ascent;
            float w = textPaint.measureText(txt);
            // The box is the text width plus cellSize padding on each side, centred on the cell.
            // Its bottom edge is the cell's top and its height is the line height plus two
            // cellSize margins.
            float tooltipX = selectedDay.startX
                    + cellSize / 2 - w / 2 - cellSize;
            //注意坐标参照位置
            float tooltipY = selectedDay.startY - h - cellSize * 2;
            canvas.drawRoundRect(new RectF(tooltipX, tooltipY, tooltipX + w + cellSize * 2, selectedDay.startY), 4, 4, tooltipPaint);
            canvas.drawText(txt, tooltipX + cellSize, tooltipY + cellSize + Math.abs(fontMetrics.ascent), textPaint);
            // Clearing here means a later redraw without a new touch shows no tooltip.
            selectedDay = null;
            textPaint.setColor(textColour);
        }//画提示框

        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, and the rectangle test includes its edges. The first day
        // containing the point is selected, and the view redraws even when no cell is hit.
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
     * Linear search for the matching day; if none matches, nothing changes but the view still
     * redraws. Counts map to levels: 0 or below gives the empty colour, 1 gives index 3, 2 gives
     * index 2, 3 gives index 1, and 4 or more gives index 0, so a count of 7 uses levelColours[0].
     */
    public void setData(int year, int month, int date, int contribution) {
        for (CalendarDay day : days) {
            if (day.year == year && day.month == month && day.date == date) {
                day.contribution = contribution;
                int colour = contribution <= 0 ? levelColours[4] : 0;
                if (contribution == 1) {
                    colour = levelColours[3];
                }
                if (contribution == 2) {
                    colour = levelColours[2];
                }
                if (contribution == 3) {
                    colour = levelColours[1];
                }
                if (contribution >= 4) {
                    colour = levelColours[0];
                }

                day.colour = colour;
                break;
            }
        }
        invalidate();
    }
}
