/*
 * Lays out its children as a LinearLayout, then grows its own measured height by a fixed strip and
 * paints a rectangle in the primary colour into that strip, covering the first 1/childCount of the
 * width. The child count is taken after inflation and the segment width after each measure, and
 * onDraw uses both.
 */
package com.zz.studyroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zz.studyroom.R;

/**
 * @description 下划线指示器   重写的onFinishInflate方法， onDraw方法  onMeasure方法
 */
public class CustomIndicatorLayout extends LinearLayout {
    //画笔
    public final Paint indicatorPaint = new Paint();
    //指示器高度
    public final int indicatorHeight;
    //内容高度
    public int contentHeight;
    //指示器宽度
    public int segmentWidth;
    //子view个数
    public int childCount;

    public CustomIndicatorLayout(Context context) {
        this(context, null);
    }

    public CustomIndicatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int indicatorColor = ContextCompat.getColor(context, R.color.primary);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setAntiAlias(true);
        // Density is cast to int before multiplying, so a density of 2.75 gives 2 * 3 = 6 px.
        indicatorHeight = (int) getResources().getDisplayMetrics().density * 3;
    }

    /**
     * 获取父layout中的子view个数
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onMeasure divides by this count, so the layout needs at least one child from XML;
        // children added later are not counted.
        childCount = getChildCount();
    }


    /**
     * 获取父layout中相关属性的值
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentHeight = getMeasuredHeight();
        int contentWidth = getMeasuredWidth();
        // For a width of 1080 and 3 children each segment is 360 px.
        segmentWidth = contentWidth / childCount;//子view宽
        // The extra indicatorHeight below the children's height is where onDraw paints the strip.
        setMeasuredDimension(contentWidth, contentHeight + indicatorHeight);
    }


    @Override
    public void onDraw(Canvas canvas) {
        //原理是画矩形,起点(0,contentHeight),右下角为(segmentWidth,contentHeight+indicatorHeight);
        canvas.drawRect(new Rect(0, contentHeight, segmentWidth, contentHeight + indicatorHeight), indicatorPaint);
        super.onDraw(canvas);
    }
}
