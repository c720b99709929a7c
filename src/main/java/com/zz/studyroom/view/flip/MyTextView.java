/*
 * A TextView that draws its text as usual and then paints a filled black bar the full width of the
 * view across its middle, giving a strike-through look.
 */
package com.zz.studyroom.view.flip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    /**
     * Public so callers can recolor or restyle the bar; every call to initPaint replaces it with a
     * new black fill paint.
     */
    public Paint paint;

    public MyTextView(Context context) {
        this(context, null);

        initPaint();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The text is drawn first so the bar lands on top of it; with a measured height of 41,
        // integer halving gives 20, so the bar spans 19 to 21 and is two pixels tall.
        super.onDraw(canvas);
        // Thin horizontal line across the vertical middle of the text
        canvas.drawRect(0, getMeasuredHeight() / 2 - 1, getMeasuredWidth(), getMeasuredHeight() / 2 + 1, paint);
    }
}
