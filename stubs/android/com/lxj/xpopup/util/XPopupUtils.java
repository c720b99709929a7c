package com.lxj.xpopup.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/** Stand-in for XPopup's XPopupUtils (not served by Maven Central): drawing helpers. */
public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** Height of the app's usable area in px. */
    public static int getAppHeight(android.content.Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the whole screen in px, system bars included. */
    public static int getScreenHeight(android.content.Context context) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        ((android.view.WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** A drawable of width x 20 px with a 4 px line of the colour along its bottom (an input underline). */
    public static BitmapDrawable createBitmapDrawable(Resources resources, int width, int color) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), 20, Bitmap.Config.ARGB_4444);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawRect(0, 16, bitmap.getWidth(), 20, paint);
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        drawable.setGravity(android.view.Gravity.BOTTOM);
        return drawable;
    }
}
