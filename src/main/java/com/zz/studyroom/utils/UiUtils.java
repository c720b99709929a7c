package com.zz.studyroom.utils;

import android.content.Context;

/**
 * The names the wallpaper helpers use for CommonUtils' screen width and toast.
 */
public abstract class UiUtils {
    public static int getScreenWidth(Context context) { return CommonUtils.getScreenWidth(context); }

    public static void showMessage(String text) { CommonUtils.showToast(text); }
}
