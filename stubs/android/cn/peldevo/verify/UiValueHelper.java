package cn.peldevo.verify;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the one-tap login SDK's value helper (MobTech SecVerify renamed under cn.peldevo, not
 * served): turns resource ids into colours, sizes, drawables and texts, preferring the app's own value
 * (an id above 0, or a given drawable or text) over the SDK default id.
 */
public final class UiValueHelper {
    private UiValueHelper() {
    }

    private static Context ctx() {
        return ResourceManager.getInstance().getContext();
    }

    public static int colorOf(int id) {
        return id > 0 && ctx() != null ? ctx().getResources().getColor(id) : 0;
    }

    public static int colorOrDefault(int id, int defaultId) {
        return colorOf(id > 0 ? id : defaultId);
    }

    /** A size in pixels. */
    public static int dimenOf(int id) {
        return id > 0 && ctx() != null ? ctx().getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dimenOrDefault(int value, int defaultId) {
        return value > 0 ? value : dimenOf(defaultId);
    }

    public static int animOrDefault(int id, int defaultId) {
        return id > 0 ? id : defaultId;
    }

    public static Drawable drawableOf(int id) {
        return id > 0 && ctx() != null ? ctx().getResources().getDrawable(id) : null;
    }

    public static Drawable drawableOrDefault(int id, Drawable drawable, int defaultId) {
        return drawable != null ? drawable : drawableOf(id > 0 ? id : defaultId);
    }

    public static Drawable logoOf(int defaultId) {
        if (ctx() != null) {
            try {
                return ctx().getPackageManager().getApplicationIcon(ctx().getPackageName());
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
            }
        }
        return drawableOf(defaultId);
    }

    /** The id of the app's icon, else the default id. */
    public static int logoDefaultOf(int defaultId) {
        int icon = ctx() == null ? 0 : ctx().getApplicationInfo().icon;
        return icon > 0 ? icon : defaultId;
    }

    public static String textOf(int id) {
        return id > 0 && ctx() != null ? ctx().getString(id) : null;
    }

    public static String textOrDefault(int id, String text, int defaultId) {
        return text != null ? text : textOf(id > 0 ? id : defaultId);
    }
}
