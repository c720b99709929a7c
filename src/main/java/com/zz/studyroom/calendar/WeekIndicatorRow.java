/*
 * Draws a row of seven weekday labels, each centred in an equal column of width / 7, in white text
 * 15dp high. onSizeChanged stores the column width and height that onDraw uses.
 */
package com.zz.studyroom.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.utils.CommonUtils;

import androidx.core.content.ContextCompat;

public class WeekIndicatorRow extends View {
    public int cellWidth;
    public Paint paint;
    public int viewHeight;


    /**
     * Drawn left to right in array order, one label per column.
     */
    public final String[] weekDayLabels = new String[] { "日", "一", "二", "三", "四", "五", "六"};


    public WeekIndicatorRow(Context context) {
        super(context);
        initPaint();
    }

    public WeekIndicatorRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void initPaint() {
        // Skipped in the layout editor preview, where the paint stays null.
        if (isInEditMode()) return;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paint.setAntiAlias(true);
        int fontSize = CommonUtils.dp2px(15, getContext());
        paint.setTextSize(fontSize);
    }

    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewHeight = height;
        // Integer division drops the remainder, so up to six pixels at the right stay unused.
        cellWidth = width/7;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 7; i++){
            // The centre x of column i minus half the label's width gives the label's left edge;
            // with cellWidth 150, column 2 is centred at 375.
            float startX = (cellWidth*i) + ( cellWidth / 2);
            float xPos = startX - paint.measureText(weekDayLabels[i]) / 2;
            // ascent() is negative, so (height - ascent) / 2 puts the baseline half an ascent
            // below the middle, centring the glyphs vertically; a height of 60 with an ascent of
            // -14 gives 37.
            float yPos = (viewHeight - paint.ascent()) / 2;
            canvas.drawText(weekDayLabels[i], xPos, yPos, paint);
        }
    }

}
