/*
 * Draws a colour swatch: a thin ring and a filled circle of the same radius, plus a check mark
 * while selected. The three colours come from XML attributes, with fallback colour resources, and
 * are kept both as "#AARRGGBB" strings and as paints. Each setter changes one string and posts a
 * redraw, and drawing sizes come from onSizeChanged.
 */
package com.zz.studyroom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zz.studyroom.R;

public class ColorCircleView extends View {

    /**
     * Set only in onSizeChanged, so they are 0 and nothing visible is drawn before the first size
     * change.
     */
    public int viewWidth, viewHeight;
    public String strokeColor, solidColor, selectedColor;
    public Paint strokePaint, solidPaint, selectedPaint;
    /**
     * Read by onDraw to add the check mark; changed through setSelected.
     */
    public boolean selected = false;

    public ColorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute falls back to a colour resource when it is absent from the XML.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorCircleViewAttr);
        int stroke_color_id = a.getResourceId(R.styleable.ColorCircleViewAttr_strokeColor, R.color.gray_aaaaaa);
        int solid_color_id = a.getResourceId(R.styleable.ColorCircleViewAttr_solidColor, R.color.white);
        int sel_color_id = a.getResourceId(R.styleable.ColorCircleViewAttr_selectedColor, R.color.red_da3f49);
        // Recycled once all three IDs are read; the TypedArray must not be used after this.
        a.recycle();

        // These strings follow the XML colours. Any setter rebuilds all three paints from
        // the strings, so the colours that were not set keep their XML values.
        strokeColor = String.format("#%08X", ContextCompat.getColor(getContext(), stroke_color_id));
        // The %08X format keeps the alpha byte, so opaque white becomes "#FFFFFFFF", a form
        // Color.parseColor accepts in updatePaints.
        solidColor = String.format("#%08X", ContextCompat.getColor(getContext(), solid_color_id));
        selectedColor = String.format("#%08X", ContextCompat.getColor(getContext(), sel_color_id));
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true); //抗锯齿
        strokePaint.setColor(ContextCompat.getColor(getContext(), stroke_color_id)); //设置画笔颜色
        strokePaint.setStyle(Paint.Style.STROKE); //设置样式为空心
        strokePaint.setStrokeWidth(3);//设置笔刷大小

        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(ContextCompat.getColor(getContext(), solid_color_id)); //设置画笔颜色
        solidPaint.setStyle(Paint.Style.FILL); //设置样式为实心


        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(ContextCompat.getColor(getContext(), sel_color_id)); //设置画笔颜色
        selectedPaint.setStyle(Paint.Style.STROKE); //设置样式为空心
        selectedPaint.setStrokeWidth(3);//设置笔刷大小
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so setters
     * need "#RRGGBB", "#AARRGGBB" or a colour name.
     */
    public final void updatePaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true); //抗锯齿
        strokePaint.setColor(Color.parseColor(strokeColor)); //设置画笔颜色
        strokePaint.setStyle(Paint.Style.STROKE); //设置样式为空心
        strokePaint.setStrokeWidth(3);//设置笔刷大小

        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(Color.parseColor(solidColor)); //设置画笔颜色
        solidPaint.setStyle(Paint.Style.FILL); //设置样式为实心


        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(Color.parseColor(selectedColor)); //设置画笔颜色
        selectedPaint.setStyle(Paint.Style.STROKE); //设置样式为空心
        selectedPaint.setStrokeWidth(3);//设置笔刷大小
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radius use integer division: a 90 by 90 view gives centre (45, 45) and radius
        // 30. The fill is drawn over the ring at the same radius, so only the outer half of the 3
        // px stroke shows.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 3, strokePaint);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 3, solidPaint);
        if (selected) {
            // The check mark runs through fractions of the size; for 100 by 100 the points are
            // (30, 55), (45, 65) and (65, 35). Multiplying before dividing keeps the fractions
            // from truncating to zero.
            Path path = new Path();
            //对号
            path.moveTo(viewWidth * 6 / 20, viewHeight * 11 / 20);
            path.lineTo(viewWidth * 9 / 20, viewHeight * 13 / 20);
            path.lineTo(viewWidth * 13 / 20, viewHeight * 7 / 20);
            canvas.drawPath(path, selectedPaint);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }


    public void setStorkeColorStr(String storkeColor) {
        this.strokeColor = storkeColor;
        updatePaints();
        postInvalidate();
    }

    public void setSolidColorStr(String solidColor) {
        this.solidColor = solidColor;
        updatePaints();
        postInvalidate();
    }

    public void setSelectedColorStr(String selectedColor) {
        this.selectedColor = selectedColor;
        updatePaints();
        postInvalidate();
    }
}
