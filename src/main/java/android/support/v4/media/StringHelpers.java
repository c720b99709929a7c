package android.support.v4.media;

import android.content.Context;
import android.util.Log;

import com.zz.studyroom.bean.Emoji;

import java.io.File;
import java.util.List;

/**
 * The small string and resource helpers that the app's code calls: each one joins its
 * arguments in the order its callers read them (e.g. prefixNumber(7, "KEY_") is "KEY_7").
 */
public final class StringHelpers {

    /** prefix + value, e.g. a widget's setting key or a zero-padded number. */
    public static String prefixNumber(int value, String prefix) {
        return prefix + value;
    }

    /** Logs a failure: the message in the builder followed by the exception's. */
    public static void logError(Throwable e, StringBuilder message) {
        message.append(e.getMessage());
        Log.e("StudyRoom", message.toString(), e);
    }

    public static String finishWithNumber(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String finishWith(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String wrapNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static boolean D(String path) {
        return new File(path).exists();
    }

    /** Adds the emoji of resId to the list, named like its drawable ("em01"), as "[em01]" in a text names it. */
    public static void addEmoji(int resId, Context context, List<Emoji> list) {
        list.add(new Emoji(resId, context.getResources().getResourceEntryName(resId)));
    }
}
