package com.razerdp.widget.animatedpieview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.List;

import app.pie.PieConfig;

/**
 * Stand-in for razerdp's AnimatedPieView (not served by Maven Central): a ring of slices, one per item
 * of the config (its R8-renamed AnimatedPieViewConfig is app.pie.PieConfig), swept in over the
 * config's duration, each slice's text written beside it when labels are on.
 */
public class AnimatedPieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final List<SimplePieInfo> items = new ArrayList<>();
    private PieConfig config;
    private float progress = 1f;

    public AnimatedPieView(Context context) {
        this(context, null);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the config's items and draws them, animated when the config says so. */
    public void start(PieConfig config) {
        this.config = config;
        items.clear();
        if (config != null) {
            for (Object o : config.legendItems) {
                Object item = o instanceof Pair ? ((Pair<?, ?>) o).first : o;
                if (item instanceof SimplePieInfo) items.add((SimplePieInfo) item);
            }
        }
        if (config != null && config.animEnabled) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(config.animDuration);
            if (config.interpolator != null) animator.setInterpolator(config.interpolator);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = config == null ? 0 : Math.max(config.chartSize, 0) * 2 + (int) (config.textSize * 4);
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : Math.min(width, size));
    }

    /**
     * This stub only draws and has no touch handling, so a slice cannot be selected as in the
     * library's view; its labels are bare text, without the library's guide lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        double total = 0;
        for (SimplePieInfo info : items) total += Math.max(0, info.getValue());
        if (total <= 0 || config == null) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f - config.textSize * 2;
        float stroke = radius / 3f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        box.set(cx - radius + stroke / 2, cy - radius + stroke / 2, cx + radius - stroke / 2, cy + radius - stroke / 2);
        float angle = -90f;
        for (SimplePieInfo info : items) {
            float sweep = (float) (360 * Math.max(0, info.getValue()) / total) * progress;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(info.getColor());
            canvas.drawArc(box, angle, sweep, false, paint);
            if (config.showLabels && info.getDesc() != null && progress >= 1f) {
                double mid = Math.toRadians(angle + sweep / 2);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(config.textSize);
                paint.setTextAlign(Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(info.getDesc(), cx + (float) Math.cos(mid) * (radius + 8), cy + (float) Math.sin(mid) * (radius + 8), paint);
            }
            angle += sweep;
        }
    }
}
