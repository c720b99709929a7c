/*
 * Base of the wheel backgrounds: subclasses draw into the fixed width and height given at
 * construction, and scrollState is kept for them. The base draw, setAlpha and setColorFilter do
 * nothing.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.wheel.ScrollState;

/** Background of a wheel width x height px; the plain style draws nothing. */
public class WheelDrawable extends Drawable {
    public final int width;
    public final int height;
    public final ScrollState scrollState;

    public WheelDrawable(int width, int height, ScrollState scrollState) {
        this.width = width;
        this.height = height;
        this.scrollState = scrollState;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported translucent so whatever lies beneath the wheel is not assumed covered.
        return PixelFormat.TRANSLUCENT;
    }
}
