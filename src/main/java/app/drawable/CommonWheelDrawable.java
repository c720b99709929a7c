package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import app.wheel.ScrollState;

/**
 * The common wheel style: a background, the middle row of itemCount rows on a lighter band between two
 * lines, shadows fading over the top and bottom rows, and bold lines down both sides.
 */
public class CommonWheelDrawable extends WheelDrawable {
    public static final int[] shadowColors = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    public GradientDrawable topShadow, bottomShadow;
    public int itemCount, itemHeight;
    public Paint backgroundPaint, centerPaint, linePaint, boldLinePaint;

    public CommonWheelDrawable(int width, int height, ScrollState scrollState) {
        super(width, height, scrollState);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        if (itemHeight == 0) return;
        int top = itemHeight * (itemCount / 2), bottom = top + itemHeight;
        canvas.drawRect(0, top, width, bottom, centerPaint);
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, bottom, width, bottom, linePaint);
        topShadow.setBounds(0, 0, width, itemHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, height - itemHeight, width, height);
        bottomShadow.draw(canvas);
        canvas.drawLine(0, 0, 0, height, boldLinePaint);
        canvas.drawLine(width, 0, width, height, boldLinePaint);
    }
}
