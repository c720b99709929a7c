/*
 * Each draw paints a faint full ring, then an arc clockwise from the top over progress/max of the
 * circle, with the formatter's text centred; at progress 25 of max 100 the arc spans 90 degrees
 * and the text reads 25%.
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for dinuscxj's CircleProgressBar (not served by Maven Central): a ring whose arc shows
 * progress/max, drawn from the start colour to the end colour, with the formatter's text inside.
 */
public class CircleProgressBar extends ProgressBar {
    /** Turns the progress into the text drawn in the middle. */
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private ProgressFormatter formatter = (progress, max) -> progress * 100 / Math.max(1, max) + "%";
    private int startColor = Color.parseColor("#fff2a670");
    private int endColor = Color.parseColor("#fff2a670");

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        float density = context.getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * density);
        ring.setStrokeCap(Paint.Cap.ROUND);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(11 * density);
        text.setColor(startColor);
        setMax(100);
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        endColor = color;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        text.setColor(color);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float half = ring.getStrokeWidth() / 2;
        box.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        ring.setShader(new LinearGradient(box.left, box.top, box.left, box.bottom, startColor, endColor, Shader.TileMode.CLAMP));
        ring.setAlpha(60);
        canvas.drawArc(box, 0, 360, false, ring);
        ring.setAlpha(255);
        canvas.drawArc(box, -90, 360f * getProgress() / Math.max(1, getMax()), false, ring);
        CharSequence label = formatter == null ? null : formatter.format(getProgress(), getMax());
        if (label != null) {
            canvas.drawText(label.toString(), box.centerX(), box.centerY() - (text.descent() + text.ascent()) / 2, text);
        }
    }
}
