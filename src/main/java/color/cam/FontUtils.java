package color.cam;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource, font id first: AndroidX {@link ResourcesCompat#getFont(Context, int)}.
 */
public final class FontUtils {

    private FontUtils() {
    }

    public static Typeface getFont(int fontId, Context context) {
        return ResourcesCompat.getFont(context, fontId);
    }

    public static Typeface getTypeface(int fontId, Context context) {
        return getFont(fontId, context);
    }
}
