/*
 * Posts increaseStep every 80 ms while attached; each step whitens the next of twelve spokes, so
 * with step 1 the spoke at i 11 is white.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for XPopup's LoadingView (not served by Maven Central): twelve spokes, one brighter each step, stepping every 80 ms. */
public class LoadingView extends View {
    public int step;
    public final Runnable increaseStep = new Runnable() {
        @Override
        public void run() {
            step++;
            postInvalidate();
            postDelayed(this, 80L);
        }
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(increaseStep);
        postDelayed(increaseStep, 80L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(increaseStep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        for (int i = 0; i < 12; i++) {
            paint.setColor((i + step) % 12 == 0 ? 0xFFFFFFFF : 0x88FFFFFF);
            double a = Math.PI * 2 * i / 12;
            canvas.drawLine(cx + (float) Math.cos(a) * r / 2, cy + (float) Math.sin(a) * r / 2, cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, paint);
        }
    }
}
