/*
 * Custom View that draws one month as a 6-row by 7-column grid of day cells, with a dot under each
 * day that has a MatterBean. init loads the matters, builds the grid for currentDate through
 * fillCalendarGrid, and silently selects a default cell. onSizeChanged fixes the cell size, which
 * onDraw and onTouchEvent both use to map between pixels and grid positions. A tap ends in
 * selectCell, which swaps cell states; when not silent, it also publishes the date to
 * CalendarFragment.today and the static selectedRow and posts a RefreshEvent. setCardMonth moves
 * currentDate and rebuilds the grid the same way init does.
 */
package com.zz.studyroom.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.MatterBean;
import com.zz.studyroom.db.MatterBeanDao;
import com.fenvevex.event.MatterRefreshType;
import com.fenvevex.event.RefreshEvent;
import com.zz.studyroom.fragment.CalendarFragment;
import com.zz.studyroom.utils.CommonUtils;

import util.DateUtil;

import app.callback.ActionDispatcher;
import calendarcell.Cell;
import calendarcell.CellState;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CalendarCard extends View {

    /**
     * Highlight rectangles are inset by cellWidth / insetDivisor on each side, using integer
     * division: with cellWidth 100 the inset is 20, so the fill spans x 20 to 80 of the cell.
     */
    public final int insetDivisor = 5;
    //一个月最多有6周
    public final ActionDispatcher[] weeks = new ActionDispatcher[6];

    /**
     * Each weeks entry's target holds a Cell[7] row, indexed [row].target[column].
     */
    public Paint textPaint;
    public Paint todayPaint;
    public Paint selectPaint;
    public Paint dotPaint;

    /**
     * Copy of the currently selected cell that keeps the state it had before being marked
     * SELECTED, so that state can be written back when the selection moves.
     */
    public Cell selectedCell;
    public CustomDate currentDate;

    public int cellWidth, cellHeight;
    public int touchSlop;
    public float downX, downY;
    /**
     * Stay -1 until fillCalendarGrid finds today's date in the displayed month.
     */
    public int todayRow = -1, todayCol = -1;

    /**
     * Loaded once in init and read in onDraw as MatterBean entries matched by date string.
     */
    public ArrayList matters;

    /**
     * Static, so it is shared by every CalendarCard; it is written only by non-silent selections.
     */
    public static int selectedRow = -1;

    /**
     * Grid position of day 1, selected by default when the displayed month is not the current one.
     */
    public int firstRow;
    public int firstCol;

    public int dotRadius;

    public CalendarCard(Context context) {
        super(context);
        init(context);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.MONOSPACE);
        int textSize = CommonUtils.toPixels(18, getContext());
        textPaint.setTextSize(textSize);

        todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setColor(Color.parseColor("#F24949"));

        selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setColor(getResources().getColor(R.color.pink_f09793));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(6);
        dotPaint.setColor(getResources().getColor(R.color.pink_f09793));

        dotRadius = CommonUtils.toPixels(2, getContext());

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Matters are loaded before the grid is built, so the first onDraw can already place dots.
        matters = MatterBeanDao.getInstance(this.getContext()).getAllMatterBean();
        invalidate();


        currentDate = new CustomDate();
        fillCalendarGrid();
        // Silent selection, so building the view does not touch CalendarFragment.today or post an
        // event.
        selectDefault(true);

        setClickable(true);
        setFocusable(true);
    }

    /**
     * Rebuilds every row from scratch for currentDate. Columns start on Sunday because DAY_OF_WEEK
     * runs from Sunday=1 to Saturday=7 and one is subtracted.
     */
    public final void fillCalendarGrid() {
        int lastMonthDays = DateUtil.daysInMonth(currentDate.year, currentDate.month - 1);
        int currentMonthDays = DateUtil.daysInMonth(currentDate.year, currentDate.month);
        //本月1号是星期几
        Calendar calendar = Calendar.getInstance();
        // The month is zero-padded so the string matches yyyy-MM-dd; month 3 gives "-03-01".
        String firstDayStr = currentDate.year + "-" + (currentDate.month > 9 ? currentDate.month : "0" + currentDate.month) + "-01";
        Date firstDay;
        try {
            firstDay = new SimpleDateFormat("yyyy-MM-dd").parse(firstDayStr);
        } catch (ParseException ex) {
            System.out.println(ex.getMessage());
            firstDay = null;
        }
        calendar.setTime(firstDay);
        int firstDayWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (firstDayWeek < 0) {
            firstDayWeek = 0;
        }
        // Day of month for today, used only if the displayed month matches the current year and
        // month.
        int todayNumber = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        boolean isCurrentMonth = false;
        if (currentDate.year == DateUtil.currentYear() && currentDate.month == Calendar.getInstance().get(Calendar.MONTH) + 1) {
            isCurrentMonth = true;
        }


        int day = 0;
        // idx numbers the 42 cells row by row. Example: the month starts on Wednesday
        // (firstDayWeek 3) and has 30 days. idx 3..32 become days 1..30. idx 0..2 become
        // lastMonthDays-2, lastMonthDays-1 and lastMonthDays. idx 33 becomes next month's day
        // 33-3-30+1 = 1.
        for (int i = 0; i < weeks.length; i++) {
            weeks[i] = new ActionDispatcher(18);

            weeks[i].target = new Cell[7];
            for (int j = 0; j < 7; j++) {
                int idx = i * 7 + j;
                //当前月日历
                if (idx >= firstDayWeek && idx < (firstDayWeek + currentMonthDays)) {

                    day++;
                    ((Cell[]) weeks[i].target)[j] = new Cell(this, (new CustomDate(currentDate.year, currentDate.month, day)), CellState.CURRENT_MONTH_DAY, j, i);
                    if (day == 1) {
                        firstRow = i;
                        firstCol = j;
                    }
                    // Today's cell replaces the CURRENT_MONTH_DAY cell just created, so it draws
                    // with the today highlight.
                    if (isCurrentMonth && (day == todayNumber)) {
                        ((Cell[]) weeks[i].target)[j] = new Cell(this, (new CustomDate(currentDate.year, currentDate.month, day)), CellState.TODAY, j, i);
                        todayRow = i;
                        todayCol = j;
                    }
                } else if (idx < firstDayWeek) {
                    //上个月的日历
                    ((Cell[]) weeks[i].target)[j] = new Cell(this, (new CustomDate(currentDate.year, currentDate.month - 1, lastMonthDays - (firstDayWeek - idx - 1))), CellState.NO_CURRENT_MONTH_DAY, j, i);
                } else if (idx >= (firstDayWeek + currentMonthDays)) {
                    //下个月的日历
                    ((Cell[]) weeks[i].target)[j] = new Cell(this, (new CustomDate(currentDate.year, currentDate.month + 1, idx - firstDayWeek - currentMonthDays + 1)), CellState.NO_CURRENT_MONTH_DAY, j, i);
                }
            }
        }
    }

    /**
     * In the current month, today is chosen. Because selectCell treats a TODAY cell by clearing
     * the selection, today ends up shown only with its own highlight. Other months select day 1
     * instead.
     */
    public final void selectDefault(boolean silent) {
        if (currentDate.year == DateUtil.currentYear() && currentDate.month == Calendar.getInstance().get(Calendar.MONTH) + 1) {
            if (todayCol >= 0 && todayCol <= 7 && todayRow >= 0 && todayRow <= 6) {
                selectCell(todayCol, todayRow, silent);
            }
        } else {
            selectCell(firstCol, firstRow, silent);
        }
        invalidate();
    }

    /**
     * Indices at or beyond the 7x6 grid are ignored, such as a tap below the sixth row.
     */
    public final void selectCell(int columnIndex, int rowIndex, boolean silent) {
        //超出日历范围时忽略
        if (columnIndex >= 7 || rowIndex >= 6) {
            return;
        }
        // Tapping today does not mark it SELECTED. It only restores the previous selection's
        // original state and clears selectedCell, because today already has its own highlight.
        if (((Cell[]) weeks[rowIndex].target)[columnIndex].state == CellState.TODAY) {
            if (selectedCell != null) {
                ((Cell[]) weeks[selectedCell.row].target)[selectedCell.column].state = selectedCell.state;
                selectedCell = null;
            }
            invalidate();
        } else {
            if (selectedCell == null) {
                Cell cell = (((Cell[]) weeks[rowIndex].target)[columnIndex]);
                selectedCell = new Cell(this, cell.date, cell.state, cell.column, cell.row);
            } else {
                ((Cell[]) weeks[selectedCell.row].target)[selectedCell.column].state = selectedCell.state;
                Cell cell = (((Cell[]) weeks[rowIndex].target)[columnIndex]);
                selectedCell = new Cell(this, cell.date, cell.state, cell.column, cell.row);
            }

            ((Cell[]) weeks[rowIndex].target)[columnIndex].state = CellState.SELECTED;
        }
        // Only user-driven selections publish the chosen date and row and ask listeners on the
        // default EventBus to refresh the selected-date text.
        if (!silent) {
            CalendarFragment.today = (((Cell[]) weeks[rowIndex].target)[columnIndex]).date;
            selectedRow = rowIndex;
            EventBus.getDefault().post(new RefreshEvent(MatterRefreshType.refreshSelectedDateInfoTV));
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 6; i++) {
            if (weeks[i] != null) {
                for (int j = 0; j < ((Cell[]) weeks[i].target).length; j++) {
                    Cell cell = ((Cell[]) weeks[i].target)[j];
                    if (cell != null) {

                        // TODAY and SELECTED cells get white text over a filled rounded rectangle,
                        // inset horizontally by cellWidth / insetDivisor and vertically by
                        // cellHeight / 15, with a 4-pixel corner radius.
                        switch (cell.state) {
                            case TODAY:
                                textPaint.setColor(Color.parseColor("#fffffe"));
                                canvas.drawRoundRect(j * cellWidth + cellWidth / insetDivisor, i * cellHeight + cellHeight / 15f, (j + 1) * cellWidth - cellWidth / insetDivisor, (i + 1) * cellHeight - cellHeight / 15f, 4, 4, todayPaint);
                                break;
                            case SELECTED:
                                textPaint.setColor(Color.parseColor("#fffffe"));
                                canvas.drawRoundRect(j * cellWidth + cellWidth / insetDivisor, i * cellHeight + cellHeight / 15f, (j + 1) * cellWidth - cellWidth / insetDivisor, (i + 1) * cellHeight - cellHeight / 15f, 4, 4, selectPaint);
                                break;
                            case CURRENT_MONTH_DAY:
                                textPaint.setColor(Color.BLACK);
                                break;
                            case NO_CURRENT_MONTH_DAY:
                                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
                                break;
                        }

                        //日期
                        String content = cell.date.day + "";
                        //中心点在cell中心
                        //文字宽度的2分之一
                        float x = j * cellWidth + cellWidth / 2 - textPaint.measureText(content) / 2;

                        Paint.FontMetrics metrics = textPaint.getFontMetrics();


                        //文字基线垂直居中于cell
                        float y = i * cellHeight + (int) ((cellHeight - metrics.bottom + metrics.top) / 2 - metrics.top);
                        canvas.drawText(content, x, y, textPaint);

                        //记录
                        for (MatterBean matterBean : (ArrayList<MatterBean>) matters) {
                            // Only the first matching matter draws a dot, so several matters on
                            // one day still give one dot. It is white on highlighted cells so it
                            // shows over the fill.
                            if (cell.date.toString().equals(matterBean.getDateStr())) {
                                if (cell.state == CellState.TODAY || cell.state == CellState.SELECTED) {
                                        dotPaint.setColor(Color.parseColor("#fffffe"));
                                } else {
                                    dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.pink_f09793));
                                }
                                // The dot sits midway between the text baseline and the bottom
                                // edge of the highlight rectangle.
                                canvas.drawCircle(j * cellWidth + cellWidth / 2, ((( i + 1) * cellHeight - cellHeight / 15f) + y) / 2f, dotRadius, dotPaint);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cell size depends only on the width; the height is 0.83 of a cell's width. A width
        // of 700 gives 100 x 83 cells and a grid 498 pixels tall, whatever h is.
        cellWidth = w / 7;
        cellHeight = (int) (cellWidth * 0.83f);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float distanceX = event.getX() - downX;
                float distanceY = event.getY() - downY;
                // Movement under the touch slop on both axes counts as a tap, and the cell is
                // taken from the down position. With cellWidth 100, downX 250 maps to column 2.
                if (Math.abs(distanceX) < touchSlop && Math.abs(distanceY) < touchSlop) {
                    int col = (int) (downX / cellWidth);
                    int row = (int) (downY / cellHeight);
                    selectCell(col, row, false);
                }
                break;
        }

        // Passing the event on keeps the View's own click handling, which setClickable(true)
        // enables.
        return super.onTouchEvent(event);
    }


    public void setCardMonth(int monthOffset) {
        // Steps one month at a time, |monthOffset| times, wrapping the year. From month 1, an
        // offset of -1 reaches 0, which becomes month 12 of the previous year.
        for (int i = 0; i < Math.abs(monthOffset); i++) {
            if (monthOffset < 0) {
                //1月
                if (--currentDate.month == 0) {
                    currentDate.year--;
                    currentDate.month = 12;
                }
            } else {

                //12月
                if (++currentDate.month == 13) {
                    currentDate.year++;
                    currentDate.month = 1;
                }
            }
        }
        // The old selection refers to cells of the grid about to be replaced; clearing it stops
        // selectCell from writing its saved state onto a cell in the new grid.
        selectedCell = null;
        fillCalendarGrid();
        selectDefault(true);
        invalidate();
    }
}
