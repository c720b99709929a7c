/*
 * Measures the pixel bounds of a string at a given text size, reusing one TextPaint and one Rect.
 */
package text.measure;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;

public final class TextMeasurer {
    public ArrayList pieces;
    public RectF   bounds;
    public TextPaint paint;

    public Rect textBounds;

    /**
     * paint and textBounds must be set first. Each call writes into and returns the shared
     * textBounds, so it overwrites the previous result. Null or empty text gives an empty rect
     * without changing the paint's size.
     */
    public final Rect measureText(int size, String text) {
        boolean empty = TextUtils.isEmpty(text);
        Rect textBounds = this.textBounds;
        if (empty) {
            textBounds.setEmpty();
            return textBounds;
        }
        Paint paint = this.paint;
        paint.setTextSize(size);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds;
    }
}
