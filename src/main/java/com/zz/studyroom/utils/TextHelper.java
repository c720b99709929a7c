/*
 * Collects small static helpers that trim EditText input, join strings and numbers, and push built
 * text into TextViews, settings or maps. Others apply a linear scale, read JSON with Gson, parse
 * colours from a wallpaper bean, and forward errors to a listener. None keeps state; each call
 * works only on its arguments. The block at the end gives further names that delegate to the same
 * helpers.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import me.grantland.widget.AutofitTextView;

import org.conscrypt.OpenSSLProvider;

import com.tencent.tauth.IUiListener;

import com.tencent.tauth.UiError;

import wallpaper.week.WallpaperWeekBean;

public abstract class TextHelper {
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * A null str1 makes the StringBuilder constructor throw NullPointerException, while a null
     * str2 appends the text null; concatTwo instead turns a null on either side into the text
     * null.
     */
    public static String concat(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }

    public static String concatLong(String str1, long val) {
        return new StringBuilder(str1).append(val).toString();
    }

    public static String concatIntString(int lockedAccountCount, String orderFooterMsg) {
        return lockedAccountCount + orderFooterMsg;
    }

    public static String concatTwo(String str1, String str2) {
        return str1 + str2;
    }

    /**
     * Shifts by center, scales, then adds offset: (7 − 2) × 3 + 1 = 16.
     */
    public static float scaleAndOffset(float value, float center, float scale, float offset) {
        return (value - center) * scale + offset;
    }

    /**
     * Divides instead of multiplying: (16 − 2) / 3 + 1 ≈ 5.67.
     */
    public static float unscaleAndOffset(float value, float center, float scale, float offset) {
        return (value - center) / scale + offset;
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    public static void logConcat(String tag, String str) {
        CommonUtils.logMessage(new StringBuilder(tag).append(str).toString());
    }

    public static String concatThree(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static String concatFour(String str1, String str2, String str3, String str4) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Appends val to the passed builder and passes the result with key to
     * StudyRoomHelper.putSettingValue. It returns a fresh builder seeded with str, and the
     * caller's builder keeps the appended number.
     */
    public static StringBuilder appendAndLog(StringBuilder sb, int val, String key, String str) {
        sb.append(val);
        StudyRoomHelper.putSettingValue(sb.toString(), key);
        return new StringBuilder(str);
    }

    public static void setTextWithPrefix(int val, TextView textView, String str) {
        textView.setText(val + str);
    }

    /**
     * Adds ch to the list as a one-character string and returns alpha + step; the list is the only
     * thing changed.
     */
    public static int appendCharAndSum(char ch, ArrayList list, int alpha, int step) {
        list.add(String.valueOf(ch));
        return alpha + step;
    }

    public static void appendAndSetText(StringBuilder sb, int val, String str, TextView textView) {
        sb.append(val);
        sb.append(str);
        textView.setText(sb.toString());
    }

    public static void appendAndSetAutofitText(StringBuilder sb, int val, String str, AutofitTextView textView) {
        sb.append(val);
        sb.append(str);
        textView.setText(sb.toString());
    }

    /**
     * An offset of 1 returns the last element; 0, or anything above the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    public static <T> T fromJson(Class<T> clazz, String json) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the bean's text colour is not a
     * recognised colour string.
     */
    public static void setBackgroundFromColor(WallpaperWeekBean bean, View view) {
        view.setBackgroundColor(Color.parseColor(bean.getTextColor()));
    }

    /**
     * Adds the colour read from res, then returns the context's Resources, not res, for the next
     * call.
     */
    public static Resources collectColor(Resources res, int colorId, ArrayList colors, Context context) {
        colors.add(Integer.valueOf(res.getColor(colorId)));
        return context.getResources();
    }

    public static void setTextColorFromColor(WallpaperWeekBean bean, AutofitTextView textView) {
        textView.setTextColor(Color.parseColor(bean.getTextColor()));
    }

    /**
     * Advances the iterator by one element, which throws NoSuchElementException when it is
     * exhausted, and returns a new ClassCastException without throwing it.
     */
    public static ClassCastException newClassCastException(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    public static StringBuilder buildFormatted(String str1, int count, int total, String middle, String suffix) {
        return new StringBuilder(str1).append(count).append(middle).append(total).append(suffix);
    }

    /**
     * Both strings are appended to the caller's builder before the whole builder text is stored
     * under key.
     */
    public static void appendAndPut(StringBuilder sb, String first, String second, OpenSSLProvider storage, String key) {
        sb.append(first);
        sb.append(second);
        storage.put(key, sb.toString());
    }

    public static StringBuilder buildWithLong(String str1, long finishCount, String str2) {
        return new StringBuilder(str1).append(finishCount).append(str2);
    }

    /**
     * Stores both pairs and returns a new empty builder unrelated to them.
     */
    public static StringBuilder putPair(OpenSSLProvider prefs, String key1, String value1, String key2, String value2) {
        prefs.put(key1, value1);
        prefs.put(key2, value2);
        return new StringBuilder();
    }

    /**
     * Calls the listener's onError directly on the calling thread with a UiError built from the
     * three values.
     */
    public static void postEvent(int count, String wallpaperTip, String dateKey, IUiListener bus) {
        bus.onError(new UiError(count, wallpaperTip, dateKey));
    }

    // ---- Other names the callers use for the helpers above ----
    public static StringBuilder appendSetting(StringBuilder sb, int val, String key, String str) { return appendAndLog(sb, val, key, str); }
    public static void appendTextSizeForAdd(StringBuilder sb, int val, String str, TextView textView) { appendAndSetText(sb, val, str, textView); }
    public static String concatInt(int val, String str) { return concatIntString(val, str); }
    /**
     * Like concatInt, this only joins: (3, " items") gives "3 items", with no grouping or padding.
     */
    public static String formatNumber(int val, String str) { return concatIntString(val, str); }
    public static Bundle createBundle(String key, String value) { return createStringBundle(key, value); }
    public static String getInputText(EditText editText) { return getTrimmedText(editText); }
    public static String getText(EditText editText) { return getTrimmedText(editText); }
    public static String trim(EditText editText) { return getTrimmedText(editText); }
    public static String join(String str1, String str2, String str3) { return concatThree(str1, str2, str3); }
    public static void log(String tag, String str) { logConcat(tag, str); }
    public static void logWithPrefix(String tag, String str) { logConcat(tag, str); }
    public static void setNumberText(int val, TextView textView, String str) { setTextWithPrefix(val, textView, str); }
    public static String concat3(String str1, String str2, String str3) { return concatThree(str1, str2, str3); }
    public static String appendText(String str1, String str2) { return concatTwo(str1, str2); }
    public static String appendLong(String str1, long val) { return concatLong(str1, val); }
}
