package com.zz.studyroom.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A chevron that bends between "less" (state 0, pointing up) and "more" (state 1, pointing down).
 * fraction runs from 0 (up) to 1 (down); with animateColor the colour follows it.
 */
public class ExpandIconView extends View {

    /** The arrow points up: the group below is open and can be closed. */
    public static final int LESS = 0;
    /** The arrow points down: the group below is closed and can be opened. */
    public static final int MORE = 1;

    public float fraction = 1.0f;
    public boolean animateColor;
    private final int moreColor = Color.parseColor("#999999");
    private final int lessColor = Color.parseColor("#666666");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(moreColor);
    }

    public void setState(int state, boolean animate) {
        float target = state == LESS ? 0.0f : 1.0f;
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(150);
            ArgbEvaluator evaluator = new ArgbEvaluator();
            // The same frame step as app.calendar.AnimationUpdater's kind 0, which stays out of the
            // build (its kind 2 reaches into CircularProgressDrawable's package-private ring).
            animator.addUpdateListener(animation -> {
                fraction = (float) animation.getAnimatedValue();
                updateArrowPath();
                if (animateColor) {
                    updateColor(evaluator);
                }
                postInvalidateOnAnimation();
            });
            animator.start();
        } else {
            fraction = target;
            updateArrowPath();
            updateColor(new ArgbEvaluator());
            invalidate();
        }
    }

    /** Rebuilds the chevron for the current fraction: its tip moves from above to below the wings. */
    public void updateArrowPath() {
        float w = getWidth();
        float h = getHeight();
        float bend = h / 4 * (fraction * 2 - 1);
        path.reset();
        path.moveTo(w * 0.2f, h / 2 - bend);
        path.lineTo(w / 2, h / 2 + bend);
        path.lineTo(w * 0.8f, h / 2 - bend);
    }

    public void updateColor(ArgbEvaluator evaluator) {
        paint.setColor((int) evaluator.evaluate(fraction, lessColor, moreColor));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint.setStrokeWidth(Math.min(w, h) / 10.0f);
        updateArrowPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
