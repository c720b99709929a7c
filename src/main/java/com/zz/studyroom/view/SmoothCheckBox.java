/*
 * Draws a round check box from public animation state. floorScale and floorColor size and tint the
 * outer circle, scaleVal shrinks the inner white circle to uncover the floor, and tickDrawing with
 * drewDistance reveal the tick. setChecked either jumps this state straight to its end values or
 * starts value animators and a delayed runnable, each handed this view. While the tick is
 * unfinished, onDraw lengthens it and reposts itself.
 */
package com.zz.studyroom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import app.calendar.CheckBoxAnimator;
import app.calendar.CheckBoxClickListener;
import app.calendar.CheckBoxRunnable;
import app.calendar.CheckedChangeListener;

/**
 * A round check box: a coloured floor that fills when checked, with a white tick drawn stroke by
 * stroke. Clicking toggles it with an animation; the listener hears every change of state.
 */
public class SmoothCheckBox extends View {

    /**
     * This is the full length in ms. The checked shrink runs two thirds of it (300 * 2 / 3 = 200
     * in integer arithmetic), and the tick runnable waits the whole 300.
     */
    private static final int DURATION = 300;

    public boolean checked;
    /**
     * 1 means the inner white circle covers the floor, as when unchecked. 0 means it has vanished
     * and the floor shows.
     */
    public float scaleVal = 1.0f;
    public float floorScale = 1.0f;
    public int checkedColor = Color.parseColor("#4CAF50");
    public int unCheckedColor = Color.WHITE;
    public int floorUnCheckedColor = Color.parseColor("#DFDFDF");
    public int floorColor = floorUnCheckedColor;
    public boolean tickDrawing;
    /**
     * This is the length of the tick drawn so far, in pixels along the tick path.
     */
    public float drewDistance;
    private CheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new CheckBoxClickListener(this, 0));
    }

    /** Blends two colours channel by channel: percent 0 gives start, 1 gives end. */
    public static int getGradientColor(int startColor, float percent, int endColor) {
        // Casting truncates: channels 0 and 255 at percent 0.5 give 127.5, which becomes 127.
        int a = blend(Color.alpha(startColor), Color.alpha(endColor), percent);
        int r = blend(Color.red(startColor), Color.red(endColor), percent);
        int g = blend(Color.green(startColor), Color.green(endColor), percent);
        int b = blend(Color.blue(startColor), Color.blue(endColor), percent);
        return Color.argb(a, r, g, b);
    }

    private static int blend(int start, int end, float percent) {
        return (int) (start + (end - start) * percent);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        // The old state has to be compared before it is overwritten, so the listener fires only on
        // a real change.
        boolean changed = this.checked != checked;
        this.checked = checked;
        // Both paths restart the tick from nothing. In the animated branches it stays hidden until
        // something sets tickDrawing again.
        tickDrawing = false;
        drewDistance = 0.0f;
        if (animate) {
            if (checked) {
                startCheckedAnimation();
            } else {
                startUnCheckedAnimation();
            }
        } else {
            scaleVal = checked ? 0.0f : 1.0f;
            floorScale = 1.0f;
            floorColor = checked ? checkedColor : floorUnCheckedColor;
            tickDrawing = checked;
            // MAX_VALUE makes onDraw's Math.min clamp the tick to its full length on the first
            // draw, so it appears whole and no repost is queued.
            drewDistance = checked ? Float.MAX_VALUE : 0.0f;
            invalidate();
        }
        // The listener fires as soon as the state is set, while any animation is still running.
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void startCheckedAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(DURATION * 2 / 3);
        animator.addUpdateListener(new CheckBoxAnimator(this, 0));
        animator.start();
        startFloorAnimation();
        // The runnable is posted after the full DURATION, once the 200ms shrink has finished.
        postDelayed(new CheckBoxRunnable(this, 1), DURATION);
    }

    public void startUnCheckedAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new CheckBoxAnimator(this, 2));
        animator.start();
        startFloorAnimation();
    }

    private void startFloorAnimation() {
        // The floor dips to 80% and returns, giving a short pulse on both check and uncheck.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new CheckBoxAnimator(this, 1));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 25dp, which is 50px at density 2. resolveSize lets an exact spec override
        // it and caps it at an AT_MOST limit.
        int size = (int) (25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2.0f;
        // For a 50x50 view the radius is 25 and the stroke is 3.125.
        float stroke = radius / 8.0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(floorColor);
        canvas.drawCircle(w / 2, h / 2, radius * floorScale, paint);
        paint.setColor(unCheckedColor);
        // The inner radius is (radius - stroke) * scaleVal, so even when unchecked a ring one
        // stroke wide keeps the floor colour.
        canvas.drawCircle(w / 2, h / 2, (radius - stroke) * scaleVal, paint);
        if (checked && tickDrawing) {
            tickPath.reset();
            tickPath.moveTo(w * 0.28f, h * 0.5f);
            tickPath.lineTo(w * 0.44f, h * 0.66f);
            tickPath.lineTo(w * 0.74f, h * 0.36f);
            PathMeasure measure = new PathMeasure(tickPath, false);
            float length = measure.getLength();
            Path drawn = new Path();
            // Each draw adds a tenth of the path, so the tick needs at least ten draws. It is
            // clamped so it never passes the path's end.
            drewDistance = Math.min(length, drewDistance + length / 10.0f);
            measure.getSegment(0, drewDistance, drawn, true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
            canvas.drawPath(drawn, paint);
            if (drewDistance < length) {
                // While the tick is incomplete, another step is queued 10ms later.
                postDelayed(new CheckBoxRunnable(this, 0), 10);
            }
        }
    }
}
