package color.cam;

import android.graphics.Typeface;

/** Holds the typeface a font load delivered. */
public final class TypefaceHolder {
    public Typeface typeface;

    public void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
