package com.zz.studyroom.thirdpart.ringPregressLibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ring.RingItem;

/**
 * Concentric progress rings, the first item outermost. Each ring is a full circle in the item's
 * bgColor with an arc in its color for its progress, starting at the top and running clockwise.
 */
public class RingProgress extends View {

    private final List<RingItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RingProgress(Context context) {
        this(context, null);
    }

    public RingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given rings; animation is a start offset for the redraw in milliseconds. */
    public void setData(List<RingItem> data, int animation) {
        items.clear();
        items.addAll(data);
        postInvalidateDelayed(animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float ringWidth = size / 2 / (items.size() * 2 + 1);
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(ringWidth * 0.7f);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < items.size(); i++) {
            RingItem item = items.get(i);
            float radius = size / 2 - ringWidth * (i * 1.5f + 1);
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
            paint.setColor(item.bgColor);
            canvas.drawArc(oval, 0, 360, false, paint);
            paint.setColor(item.color);
            canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(100, item.progress)) / 100.0f, false, paint);
            String text = (item.value == null ? "" : item.value) + (item.label == null ? "" : item.label);
            if (!text.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(text, cx - ringWidth, cy - radius + ringWidth * 0.25f, paint);
            }
        }
    }
}
