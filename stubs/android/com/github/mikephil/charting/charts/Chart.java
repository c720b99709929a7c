package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's Chart (not served by Maven Central): holds the data, the description,
 * legend and marker, the extra offsets around the content, and draws the no-data text without data.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected MarkerView marker;
    protected Highlight[] highlighted;
    protected String noDataText = "No chart data available.";
    protected boolean touchEnabled = true;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected float phaseY = 1f;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Utils.convertDpToPixel(12f));
        textPaint.setColor(Color.rgb(247, 189, 51));
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /**
     * Ignored here; in MPAndroidChart this sets how quickly a fling's drag slows down.
     */
    public void setDragDecelerationFrictionCoef(float coef) { }

    /** Offsets in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = Utils.convertDpToPixel(left);
        extraTop = Utils.convertDpToPixel(top);
        extraRight = Utils.convertDpToPixel(right);
        extraBottom = Utils.convertDpToPixel(bottom);
    }

    public void setExtraTopOffset(float offset) { extraTop = Utils.convertDpToPixel(offset); }
    public void setExtraBottomOffset(float offset) { extraBottom = Utils.convertDpToPixel(offset); }
    public void setExtraLeftOffset(float offset) { extraLeft = Utils.convertDpToPixel(offset); }
    public void setExtraRightOffset(float offset) { extraRight = Utils.convertDpToPixel(offset); }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void setLastHighlighted(Highlight[] highs) {
        highlighted = highs;
    }

    /** Grows the values from 0 to full height over the duration. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::getInterpolation);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected boolean hasData() {
        return data != null && data.getDataSetCount() > 0 && data.getDataSetByIndex(0).getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // MPAndroidChart shows the no-data text only when the data is null. This stub also shows
        // it when the first data set has no entries, and it never draws the description or the
        // legend.
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
