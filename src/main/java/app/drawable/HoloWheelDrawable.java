package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.wheel.ScrollState;

/** The holo wheel style: a background with a line above and below the middle row of itemCount rows. */
public class HoloWheelDrawable extends WheelDrawable {
    public int itemCount, itemHeight;
    public Paint backgroundPaint, linePaint;

    public HoloWheelDrawable(int width, int height, ScrollState scrollState) {
        super(width, height, scrollState);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        if (itemHeight == 0) return;
        int top = itemHeight * (itemCount / 2);
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, top + itemHeight, width, top + itemHeight, linePaint);
    }
}
