/*
 * Gathers static helpers shared across the app: reading and writing one private SharedPreferences
 * file named "cal", choosing dark or light mode from a stored mode and a nightly window, building
 * dialogs, emoji spans, pie-chart entries and legend rows from lock records, working out
 * repeat-plan dates from RRULE-style strings (FREQ, BYDAY, BYMONTHDAY), and filling a Task's
 * display fields from the Room DAOs. Most methods are independent and keep no state of their own.
 * The state they share is that preferences file, the AppDatabase singleton, counters and flags on
 * BaseApplication, and the static miuiSecurityCoreOpened flag. The long tail of one-line methods
 * forwards to the main helpers under other names. The class is abstract only because an instance
 * also acts as an OnPermissionCallback whose onResult feeds two abstract hooks.
 */
package com.zz.studyroom.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ShareRoomActivity;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.bean.Emoji;
import com.zz.studyroom.bean.CurrentTopPkg;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.db.PostDao;
import com.zz.studyroom.db.PostReplyDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.dialog.PermissionTipsDialog;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers are called without an instance; only the permission callback needs one, and a
 * subclass must supply onSomePermissionsDenied and onAllPermissionsGranted, which onResult calls
 * after it sorts the granted and denied lists.
 */
public abstract class StudyRoomHelper implements OnPermissionCallback {

    // Set once the MIUI security core has been seen in the foreground
    public static boolean miuiSecurityCoreOpened;

    /**
     * Returns a color int for a stored "#RRGGBB" or "#AARRGGBB" string, trimmed first; anything
     * else falls back to parsing defValue. defValue itself must be a valid color string, because
     * every fallback branch hands it to Color.parseColor, which throws IllegalArgumentException
     * otherwise. Example: a stored " #ff0000 " is trimmed, matches and gives red; a stored "red"
     * fails the regex and gives defValue, even though parseColor alone would accept it.
     */
    public static int getColorSetting(String key,String defValue){
        String colorStr = getStringSetting(key, defValue);
        if (colorStr == null){
            return Color.parseColor(defValue);
        } else {
            colorStr = colorStr.trim();
        }
        try {
            // The regex allows only a leading '#' and exactly six or eight hex digits, so the
            // catch below only guards against an unusable defValue passed to parseColor.
            String regex = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$";
            return (colorStr != null && colorStr.matches(regex)) ? Color.parseColor(colorStr) : Color.parseColor(defValue);
        } catch (Exception e) {
            return Color.parseColor(defValue);
        }
    }
    /**
     * Same validation as getColorSetting, but returns the trimmed hex text instead of parsing it,
     * so no exception can arise and an invalid defValue is handed back unchanged.
     */
    public static String getHexColorSetting(String key, String defValue) {
        String colorStr = getStringSetting(key, defValue);
        if (colorStr == null) {
            return defValue;
        } else {
            colorStr = colorStr.trim();
        }
        String regex = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$";
        return (colorStr != null && colorStr.matches(regex)) ? colorStr : defValue;
    }
    /**
     * Uses Calendar numbering in the default time zone, 1 for Sunday through 7 for Saturday;
     * getFriendlyDateText maps these numbers to weekday names.
     */
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int value = calendar.get(Calendar.DAY_OF_WEEK);
        return value;
    }

    /**
     * Keeps a minute of the day within 0..1439 (00:00 to 23:59). Example: 1500 gives 1439, -5
     * gives 0, 600 stays 600.
     */
    public static int clampMinuteOfDay(int minuteOfDay) {
        if (minuteOfDay < 0) {
            return 0;
        } else if (minuteOfDay > 1439) {
            return 1439;
        } else {
            return minuteOfDay;
        }
    }

    /**
     * Works on a copy of the current configuration with the night bits forced to NO, so resources
     * resolved through the returned object use the non-night qualifiers whatever mode the app is
     * in, while the passed context keeps its own configuration.
     */
    public static Resources getLightModeResources(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // Clears both night bits with the mask before setting NIGHT_NO, so a previous YES or
        // UNDEFINED value cannot survive the OR.
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
        return context.createConfigurationContext(config).getResources();
    }

    /**
     * Decides dark or light and applies it: mode 1 is always dark, mode 0 always light, mode 2
     * follows a nightly window given in minutes of the day. The result is written to
     * APP_DARK_MODE_ENABLE so isDarkModeEnabled reflects it, is handed to the system on Android 12
     * and later, and reaches AppCompat through setNightMode only when the current configuration
     * shows the other mode.
     */
    public static void applyThemeMode(Context context) {
        // -1 means no mode has been stored yet: the older boolean key decides, true mapping to
        // mode 1 and false to mode 0. Any stored value outside 0..2 falls back to mode 0, light.
        int themeMode = getIntSetting("APP_THEME_MODE_TYPE", -1);
        if (themeMode == -1) {
            boolean oldEnable = getBooleanSetting("APP_DARK_MODE_ENABLE", false);
            themeMode = oldEnable ? 1 : 0;
        } else if (themeMode < 0 || themeMode > 2) {
            themeMode = 0;
        }
        boolean shouldDarkMode;
        if (themeMode == 1) {
            shouldDarkMode = true;
        } else if (themeMode == 0) {
            shouldDarkMode = false;
        } else {
            // The defaults are 22:00 (1320) for the start and 07:00 (420) for the end;
            // getNightMinuteSetting prefers a minute-of-day key and falls back to an hour key.
            int start = getNightMinuteSetting(22 * 60, "APP_THEME_NIGHT_START_MINUTE_OF_DAY", "APP_THEME_NIGHT_START_HOUR");
            int end = getNightMinuteSetting(7 * 60, "APP_THEME_NIGHT_END_MINUTE_OF_DAY", "APP_THEME_NIGHT_END_HOUR");
            Calendar calendar = Calendar.getInstance();
            // Minutes since local midnight: 23:30 gives 23 * 60 + 30 = 1410.
            int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

            start = clampMinuteOfDay(start);
            end = clampMinuteOfDay(end);
            now = clampMinuteOfDay(now);

            // Equal start and end count as a window covering the whole day, so the app stays dark.
            // start < end is a window inside one day; otherwise the window wraps past midnight.
            // Example: start 1320, end 420, now 1410 gives 1410 >= 1320, dark; now 720 (noon)
            // meets neither test, light.
            if (start == end) {
                shouldDarkMode = true;
            } else if (start < end) {
                shouldDarkMode = now >= start && now < end;
            } else {
                shouldDarkMode = now >= start || now < end;
            }
        }

        // Stored before the early return below, so the preference matches the decision even when
        // no mode switch is needed.
        putSettingValue("APP_DARK_MODE_ENABLE", shouldDarkMode);

        // Android 12 added a per-app night mode on UiModeManager; older versions only get the
        // AppCompat setting applied in setNightMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
            if (uiModeManager != null) {
                uiModeManager.setApplicationNightMode(shouldDarkMode
                        ? UiModeManager.MODE_NIGHT_YES
                        : UiModeManager.MODE_NIGHT_NO);

            }
        }
        // When the context's configuration already shows the wanted mode, setNightMode is skipped
        // and AppCompat's default mode is left as it is.
        boolean systemDark = isSystemDarkMode(context);
        if (systemDark == shouldDarkMode) {
            return;
        }
        setNightMode(context,shouldDarkMode);
    }

    /**
     * A stored minute value of 0 or more wins and is clamped; otherwise the hour key is read with
     * defaultValue / 60 as its default, clamped to 0..23 and turned into minutes. Example: no keys
     * and default 1320 give hour 22, so 1320; an hour key holding 25 becomes 23, so 1380.
     */
    public static int getNightMinuteSetting(int defaultValue, String minuteKey, String hourKey) {
        int minuteOfDay = getIntSetting(minuteKey, -1);
        if (minuteOfDay >= 0) {
            minuteOfDay = clampMinuteOfDay(minuteOfDay);
            return minuteOfDay;
        }
        // Integer division drops any minutes of the default, so a default of 450 (07:30) would
        // come back as 420 through this path.
        int hour = getIntSetting(hourKey, defaultValue / 60);
        if (hour < 0) {
            hour = 0;
        } else if (hour > 23) {
            hour = 23;
        }
        return hour * 60;
    }

    /**
     * Compares the first seven characters of dateStr, the "yyyy-MM" part, with the current month;
     * dateStr must be at least seven characters long, since substring throws
     * StringIndexOutOfBoundsException otherwise.
     */
    public static boolean isInCurrentMonth(String dateStr) {
        SimpleDateFormat ms = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();

        if (ms.format(date).equals(dateStr.substring(0,7))){
            return true;
        }
        return false;
    }

    /**
     * Null and whitespace-only strings count as blank, so "  " gives false.
     */
    public static boolean isNonBlankString(String value) {
        if (value == null) {
            return false;
        }
        return value.trim().length() > 0;
    }

    /**
     * Exact negation of isNonBlankString; isNullOrBlank gives the same result.
     */
    public static boolean isNullOrBlankText(String value) {
        if (value == null) {
            return true;
        }
        return value.trim().length() == 0;
    }

    /**
     * Same result as isNonBlankString for every input.
     */
    public static boolean hasNonEmptyText(String value) {
        if (value == null) {
            return false;
        }
        return value.trim().length() != 0;
    }

    /**
     * Builds a custom dialog from dialog_post_delete_confirmt with a title, optional content and
     * two buttons. Each button's listener is wrapped in DismissThenClickListener together with the
     * dialog, and a listener argument may be null, as showSimpleConfirmDialog passes for cancel.
     * The dialog is not cancelable by code here, so back and outside taps follow the dialog style.
     */
    public static void showConfirmDialog(Context context,View.OnClickListener cancelListener, View.OnClickListener confirmListener,
                                         String title, String content, String confirmText){
        final Dialog dialog = new Dialog(context, R.style.MyCommonDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post_delete_confirmt, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView textContent = (TextView)view.findViewById(R.id.tv_content);
        // Blank content hides the whole content row instead of leaving an empty gap; shown content
        // also gets its "[name]" tokens turned into emoji images.
        if(isNonBlankString(content)){
            textContent.setVisibility(View.VISIBLE);
            textContent.setText(content);
            StudyRoomHelper.applyEmojiToTextView(context,textContent);
        }else {
            textContent.setVisibility(View.GONE);
        }

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new DismissThenClickListener(confirmListener,dialog,2));
        tvConfirm.setText(confirmText);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new DismissThenClickListener(cancelListener,dialog,3));
        tvCancel.setText("取消");

        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Passes null content, so the content row is hidden, and null as the cancel listener, so
     * cancel only goes through DismissThenClickListener with nothing to forward.
     */
    public static void showSimpleConfirmDialog(Context context,View.OnClickListener confirmListener,String title, String confirmText){
        showConfirmDialog( context,null, confirmListener, title, null, confirmText);
    }

    /**
     * Looks up the local row by localID and treats the post as saved only when that row has a
     * non-null id; a missing row gives false, so the boxed Boolean is never null.
     */
    public static Boolean isPostSaved(Context context, Post post) {
        Post getPost = AppDatabase.getInstance(context).postDao().findPostByLocalID(post.getLocalID());
        return getPost != null && getPost.getId() != null ? true : false;
    }

    /**
     * A reply counts as saved when its stored row has a non-null id or a non-blank replyID; either
     * marker is enough.
     */
    public static Boolean isPostReplySaved(Context context, PostReply postReply) {
        PostReply getReply = AppDatabase.getInstance(context).postReplyDao().findByLocalID(postReply.getLocalID());
        return getReply != null && (getReply.getId() != null || isNonBlankString(getReply.getReplyID())) ? true : false;
    }

    /**
     * Copies by a Java serialization round trip through an in-memory byte array, so every object
     * reachable from obj must be Serializable. Any failure, such as NotSerializableException, is
     * printed and null is returned, which callers must handle; fillChartLegends uses this to read
     * a copy of the merged records.
     */
    public static Serializable deepCopySerializable(Serializable obj) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            oos.close();
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            Serializable copy = (Serializable) ois.readObject();
            ois.close();
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns -1 when the package is not installed, which is below every minimum version that
     * openMarketComment compares against.
     */
    public static long getAppVersionCode(Activity activity, String pkgName) {
        long appPkgVersionCode = -1;
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                // getLongVersionCode exists from Android 9; before that only the int versionCode
                // field is available, and it widens to long here.
                appPkgVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;

            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appPkgVersionCode;
    }

    /**
     * Starts an ACTION_VIEW for the uri limited to one package. true only means
     * startActivityForResult did not throw; an ActivityNotFoundException, when that package cannot
     * handle the uri, is printed and gives false.
     */
    public static boolean openUriInPackage(Activity activity, Uri uri, String pkgName) {

        try {

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_VIEW);


            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.setPackage(pkgName);


            intent.setData(uri);

            // Request code 100 is what an onActivityResult of this activity receives when the
            // started screen returns.
            activity.startActivityForResult(intent, 100);




            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openAppMarket(FragmentActivity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.zz.studyroom"));
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "未安装应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Replaces each bracketed token whose inner name has at most four characters with an ImageSpan
     * of the drawable of that name; the span covers the brackets too, so the whole token is drawn
     * as one image. Sizes are passed to CommonUtils.collectColorSize with 23 for sticker names and
     * 33 for names starting with "em". The characters of the text are unchanged, only spans are
     * added.
     */
    public static SpannableStringBuilder buildEmojiSpannable(Context context,String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        try {
            // \S+? is lazy, so "[ab][cd]" yields two tokens rather than one spanning both;
            // whitespace inside brackets prevents a match, so "[a b]" stays text.
            Pattern p = Pattern.compile("\\[(\\S+?)\\]");
            Matcher m = p.matcher(content);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                String group = m.group();
                String subGroup = group.substring(1, group.length() - 1);
                // Longer names are left as plain text, which lets ordinary bracketed words through
                // untouched.
                if (subGroup.length() <= 4) {
                    // An unknown name gives identifier 0; getDrawable then throws
                    // Resources.NotFoundException and the outer catch ends the loop, so spans set
                    // before that token stay and the rest of the text is left plain.
                    int dr_id = context.getResources().getIdentifier(subGroup, "drawable", context.getPackageName());
                    Drawable d = context.getResources().getDrawable(dr_id);
                    int size = CommonUtils.collectColorSize(23, context);
                    if (subGroup.startsWith("em")) {
                        size = CommonUtils.collectColorSize(33, context);
                    }
                    d.setBounds(0, 0, size, size);
                    ImageSpan iSpan = new ImageSpan(d);
                    ssb.setSpan(iSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssb;
    }

    /**
     * Re-sets the text as a spannable with emoji images and then restores the cursor, which
     * setText would otherwise move; since spans do not change the characters, the saved position
     * is still valid for the new text.
     */
    public static void applyEmojiToEditText(Context context, EditText textView) {
        if (textView == null || isNullOrBlank(textView.getText().toString())) {
            return;
        }
        // Read before setText replaces the content.
        int selectPos = textView.getSelectionStart();
        textView.setText(buildEmojiSpannable(context, textView.getText().toString()), TextView.BufferType.SPANNABLE);
        textView.setSelection(selectPos);
    }

    /**
     * Same as the EditText version without the cursor handling; null views and blank text are left
     * untouched.
     */
    public static void applyEmojiToTextView(Context context, TextView textView) {
        if (textView == null || isNullOrBlank(textView.getText().toString())) {
            return;
        }
        textView.setText(buildEmojiSpannable(context, textView.getText().toString()), TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds the sticker list in display order by passing each drawable id to
     * StringHelpers.addEmoji with the list to append to. Every resource name here has at most four
     * characters, the limit buildEmojiSpannable accepts when it turns a "[name]" token back into
     * an image.
     */
    public static ArrayList<Emoji> loadStickerDrawables(Context context) {
        ArrayList<Emoji> drawablesList = new ArrayList<Emoji>();
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aam, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.abb, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.acah, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.adhq, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.adk, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.adx, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aem, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.afn, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.afwe, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.agg, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.agl, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.agz, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ahen, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ahx, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ahxu, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ajio, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ajk, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ajya, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ajyo, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ajzr, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aka, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aku, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.akun, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.akxb, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.albt, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.all, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.amb, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.amm, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.amzw, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ang, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.apz, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aqda, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aqq, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aqx, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.asbl, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.asdz, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ase, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.asui, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.asw, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.asz, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.atb, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.atm, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.atq, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.atst, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.atu, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.atx, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.awbk, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.awlk, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.awq, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.awx, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.axu, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ayun, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ayw, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azhy, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aziy, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azj, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azk, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azma, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azme, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.awq, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aty, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aye, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.afwa, context, drawablesList);

        android.support.v4.media.StringHelpers.addEmoji(R.drawable.acf, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.asrd, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.atea, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.atg, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azhu, context, drawablesList);

        android.support.v4.media.StringHelpers.addEmoji(R.drawable.adao, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.akl, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.acp, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ahb, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ahc, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.alw, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.alz, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.amg, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.akw, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aax, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.axs, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.axw, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ayao, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azd, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.adb, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azs, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.abq, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.acai, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.acg, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.azan, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.ajr, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aok, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aqid, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.adin, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.aws, context, drawablesList);
        return drawablesList;
    }

    /**
     * Same pattern for the thirty-five drawables em01 to em35; names starting with "em" get the
     * larger span size in buildEmojiSpannable.
     */
    public static ArrayList<Emoji> loadEmojiDrawables(Context context) {
        ArrayList<Emoji> drawablesList = new ArrayList<Emoji>();
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em01, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em02, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em03, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em04, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em05, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em06, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em07, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em08, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em09, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em10, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em11, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em12, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em13, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em14, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em15, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em16, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em17, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em18, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em19, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em20, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em21, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em22, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em23, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em24, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em25, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em26, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em27, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em28, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em29, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em30, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em31, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em32, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em33, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em34, context, drawablesList);
        android.support.v4.media.StringHelpers.addEmoji(R.drawable.em35, context, drawablesList);
        return drawablesList;
    }

    /**
     * Persists only the package names, as a JSON string array under WHITE_LIST_APP_LIST; icons and
     * labels are rebuilt from PackageManager when getWhiteListApps reads it back. An empty list
     * stores "[]".
     */
    public static void saveWhiteListPackages(ArrayList<AppInfo> packageList) {
        ArrayList<String> packageNameList = new ArrayList<>();
        for (AppInfo item : packageList) {
            packageNameList.add(item.getPkgName());
        }
        Gson gson = new Gson();
        String whiteList = gson.toJson(packageNameList);
        putSettingValue("WHITE_LIST_APP_LIST", whiteList);
    }

    /**
     * Reads the JSON array and resolves icon and label for each package. A package that is no
     * longer installed still yields an entry, with the fallback icon and an empty label, so the
     * stored list is returned entry for entry. isAllowedTopApp calls this on each check, so each
     * call reparses the JSON and queries PackageManager again.
     */
    public static ArrayList<AppInfo> getWhiteListApps(Context context) {
        String whiteList = getStringSetting("WHITE_LIST_APP_LIST", "");
        if (isNullOrBlankText(whiteList)) {
            return new ArrayList<AppInfo>();
        }
        Gson gson = new Gson();
        // The TypeToken subclass carries the generic type, so Gson builds a list of strings rather
        // than raw objects.
        ArrayList<String> result = (ArrayList<String>)gson.fromJson(whiteList, new TypeToken<ArrayList<String>>() {
        }.getType());
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (String pkgName : result) {
            AppInfo appInfo = new AppInfo();
            appInfo.setPkgName(pkgName);
            Drawable icon;
            try {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                icon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(pkgName, 0));
            } catch (Exception exception3) {
                exception3.printStackTrace();
                icon = context.getResources().getDrawable(R.drawable.ic_other_app);
            }
            appInfo.setAppIcon(icon);
            String label;
            try {
                PackageManager localPackageManager = context.getPackageManager();
                label = localPackageManager.getApplicationLabel(localPackageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)).toString();
            } catch (Exception localException) {
                localException.printStackTrace();
                label = "";
            }
            appInfo.setAppLabel(label);
            apps.add(appInfo);
        }
        return apps;
    }

    /**
     * Returns the backing bitmap of a BitmapDrawable directly, the same object rather than a copy;
     * any other drawable is drawn into a new RGB_565 bitmap of its intrinsic size. RGB_565 has no
     * alpha channel, so transparent parts come out black.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        // Drawables without an intrinsic size, such as a plain color, report -1; they get a 1x1
        // bitmap because createBitmap rejects zero or negative sizes.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // draw() paints only inside the drawable's bounds, so they are set to the full canvas;
        // this changes the bounds of the caller's drawable.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG and returns a file path. From Android 10 it inserts a MediaStore
     * image under DCIM and the app folder and returns the DATA path read back, or "" when that
     * query yields no row; before Android 10 it writes a file into the public Downloads folder,
     * asks the media scanner to index it and returns its absolute path. IOException propagates to
     * the caller.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap, String displayName) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/App清单自习室");
            // The insert creates the MediaStore entry; the output stream opened next writes its
            // content.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outputStream = resolver.openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // DATA is read only to report a path back to the caller.
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            String path = "";
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
                cursor.close();
            }
            return path;
        }
        // Builds the folder path from the Downloads directory, File.separator and the folder name
        // through StringHelpers.finishWith.
        String dirPath = android.support.v4.media.StringHelpers.finishWith(new StringBuilder()
                        .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()),
                File.separator, "App清单自习室");
        File dir = new File(dirPath);
        // mkdir creates only the final folder level, not any missing parent.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dirPath, TextHelper.concat(displayName, ".png"));
        OutputStream fileOutput = new FileOutputStream(file);
        // finally closes the stream even when compress or flush throws, and the exception still
        // reaches the caller.
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutput);
            fileOutput.flush();
        } finally {
            fileOutput.close();
        }
        // The scan broadcast is best effort: a failure is printed and the saved path is still
        // returned.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }


    /**
     * Names the image with the app prefix plus a "MM-dd_HH:mm:ss" stamp so saves a second apart
     * get distinct names, then reports the folder according to the same Android 10 split that
     * saveBitmapToGallery uses; an IOException ends in a short failure toast.
     */
    public static void saveBitmapWithToast(Context context, Bitmap bitmap) {
        SimpleDateFormat ms = new SimpleDateFormat("MM-dd_HH:mm:ss");
        Date now = new Date();
        String nowDateStr = ms.format(now);
        try {
            saveBitmapToGallery(context, bitmap, "App清单自习室" + nowDateStr);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                showLongToast(context, "保存路径：[ DCIM(相册)/App清单自习室 ]文件夹下");
            } else {
                showLongToast(context, "保存路径：[ DOWNLOAD(下载)/App清单自习室 ]文件夹下");
            }
        } catch (IOException e) {
            e.printStackTrace();
            showShortToast(context, "保存失败");
        }
    }

    /**
     * Shows the room password dialog. Confirm goes to PasswordOrRemindClickListener, which
     * receives the EditText, the context, the callback and the dialog; cancel goes to
     * DismissDialogListener. The entered text reaches the caller only through confirmCallback.
     */
    public static void showRoomPasswordDialog(Context context, StringCallback confirmCallback) {
        final Dialog dialog = new Dialog(context, R.style.MyCommonDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_room_join_password, null);
        EditText editPwd = (EditText) view.findViewById(R.id.edit_password);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new androidx.appcompat.app.PasswordOrRemindClickListener(editPwd, context, confirmCallback, dialog));
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new DismissDialogListener(dialog, 0));

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Combines records of the same task into one entry by summing lockMinute. The first record of
     * each group is kept and mutated in place, so the caller's objects change too, and the order
     * follows first appearance. Example: A (task 1, 30 min), B (no task, "Read", 10 min), C (task
     * 1, 20 min) give A with 50 and B with 10.
     */
    public static ArrayList mergeTaskRecord(ArrayList records) {
        ArrayList<LockRecord> res = new ArrayList<LockRecord>();
        for (LockRecord rcd1 : (ArrayList<LockRecord>) records) {
            boolean hasMatch = false;
            for (LockRecord rcd2 : res) {
                // Records with a taskID merge only with records of the same taskID; a record with
                // a taskID never merges with one without.
                if (rcd1.getTaskID() != null && rcd2.getTaskID() != null && rcd1.getTaskID().equals(rcd2.getTaskID())) {
                    hasMatch = true;
                    rcd2.setLockMinute(rcd2.getLockMinute() + rcd1.getLockMinute());
                    break;
                }

                // Records without a taskID merge by equal title, so each such record needs a
                // non-null title.
                if (rcd1.getTaskID() == null && rcd2.getTaskID() == null && rcd1.getTitle().equals(rcd2.getTitle())) {
                    hasMatch = true;
                    rcd2.setLockMinute(rcd2.getLockMinute() + rcd1.getLockMinute());
                    break;
                }
            }
            if (!hasMatch) {
                res.add(rcd1);
            }
        }
        return res;
    }

    /**
     * Adds one pie entry per record, colored by the color at the same index, so colors must hold
     * at least as many entries as records. The label is the task's current title looked up by
     * taskID, or the record's own title when it has no task, followed by a space and a duration
     * built from hour and minute parts with the suffixes "h" and "m", each part left out when
     * zero.
     */
    public static void buildTaskChartEntries(TaskDao taskDao, app.pie.PieConfig pieConfig, ArrayList records, ArrayList colors) {
        String record2Title = "";
        for (int idx = 0; idx < records.size(); idx++) {
            LockRecord record = (LockRecord) records.get(idx);
            HourMinute hourMinute = CommonUtils.toHourMinute(record.getLockMinute());
            String valueText;
            if (hourMinute.hour > 0) {
                valueText = android.support.v4.media.StringHelpers.finishWithNumber(new StringBuilder(), hourMinute.hour, "h");
            } else {
                valueText = "";
            }
            if (hourMinute.minute > 0) {
                valueText = android.support.v4.media.StringHelpers.finishWithNumber(TextHelper.newBuilder(valueText), hourMinute.minute, "m");
            }
            record2Title = "";
            if (record.getTaskID() == null) {
                if (isNonBlankString(record.getTitle())) {
                    record2Title = record.getTitle();
                }
            } else {
                Task task = taskDao.findTaskByID(record.getTaskID());
                if (task != null && isNonBlankString(task.getTitle())) {
                    record2Title = task.getTitle();
                }
            }
            // Titles longer than seven characters keep six characters plus "...", so legend labels
            // stay short; a seven-character title is kept whole.
            if (record2Title.trim().length() > 7) {
                record2Title = record2Title.substring(0, 6) + "...";
            }
            String title = TextHelper.concatThree(record2Title, " ", valueText);
            pieConfig.addLegendItem(new com.razerdp.widget.animatedpieview.data.SimplePieInfo(record.getLockMinute().intValue(), (Integer) colors.get(idx), title));
        }
    }

    /**
     * Returns a bare PieConfig for a null context; otherwise labels are on, text and chart sizes
     * come from CommonUtils.collectColorSize, and the chart animates with a decelerating
     * interpolator.
     */
    public static app.pie.PieConfig createChartConfig(Context context) {
        if(context==null){
            return new app.pie.PieConfig();
        }

        app.pie.PieConfig pieConfig = new app.pie.PieConfig();
        int sizePx = CommonUtils.collectColorSize(15, context);

        int textSize = CommonUtils.collectColorSize(11, context);
        pieConfig.showLabels = true;
        // Math.max(500, 1200) always evaluates to 1200 ms.
        pieConfig.animDuration = Math.max(500L, 1200L);
        pieConfig.textSize = textSize;
        pieConfig.labelGravity = 16;
        pieConfig.spacing = 35;
        pieConfig.chartSize = sizePx;
        pieConfig.animEnabled = true;
        pieConfig.interpolator = new DecelerateInterpolator();

        return pieConfig;
    }

    /**
     * Requires login. Level 9 is VIP whatever the time; otherwise VIP holds while the current time
     * in milliseconds is before VIP_TIME. The default of 0 means no stored time always gives
     * false.
     */
    public static boolean isVip() {
        if (!isLoggedIn()) {
            return false;
        }
        if (getIntSetting("VIP_LEVEL", 0) == 9) {
            return true;
        }
        // getLongSetting takes the default first and the key second, the reverse of the other
        // getters.
        Long vipTime = getLongSetting(0L, "VIP_TIME");
        return new Date().getTime() < vipTime;
    }

    /**
     * Returns the stored value trimmed, or defValue when the key is missing or the value is blank;
     * defValue itself is returned untrimmed.
     */
    public static String getTrimmedStringSetting(String key, String defValue) {
        String value = getStringSetting(key, defValue);
        if (value == null) {
            return defValue;
        }
        String trimmed = value.trim();
        return trimmed.length() != 0 ? trimmed : defValue;
    }

    /**
     * Same rule applied to another user's fields, but the null check comes first: a user with no
     * vipTime is not VIP even at level 9, unlike isVip for the local user.
     */
    public static boolean isUserVip(User user) {
        if (user == null) {
            return false;
        }
        if (user.getVipTime() == null) {
            return false;
        }
        if (user.getVipLevel() == 9) {
            return true;
        }
        return new Date().getTime() < user.getVipTime();
    }

    /**
     * Maps the two-letter day codes used in BYDAY to 1 for Monday through 7 for Sunday; any other
     * code gives -1, which equals no real weekday in the comparisons of the callers.
     */
    public static int weekdayCodeToNumber(String code) {
        switch (code) {
            case "FR":
                return 5;
            case "MO":
                return 1;
            case "SA":
                return 6;
            case "SU":
                return 7;
            case "TH":
                return 4;
            case "TU":
                return 2;
            case "WE":
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Starts the package's launcher activity in a new task, which a non-activity context requires.
     * A package without a launcher entry does nothing, except the in-call UI package, which opens
     * the dialer with an empty tel: number instead. Any failure to start shows a long toast asking
     * the user to open the app from the home screen.
     */
    public static void launchApp(Context context, String pkgName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } else if (pkgName.equals("com.android.incallui")) {
                Uri uri = Uri.parse("tel:");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            showLongToast(context, "直接跳转失败，请返回手机桌面点击App图标手动打开");
        }
    }

    /**
     * A task without a default count is treated as one unit per check-in.
     */
    public static double getTaskDefaultNum(Task task) {
        return task.getDefaultNum() != null ? task.getDefaultNum().doubleValue() : 1.0;
    }

    /**
     * Splits the rule on ";" and returns the value of the first part containing FREQ. Example:
     * "FREQ=WEEK;BYDAY=MO,WE" gives "WEEK". A rule without a FREQ part gives "", and repeatFlag
     * must not be null.
     */
    public static String getRepeatFreq(String repeatFlag) {
        for (String part : repeatFlag.split(";")) {
            if (part.contains("FREQ")) {
                return part.replace("FREQ=", "");
            }
        }
        return "";
    }

    /**
     * Only when IS_MERGE_SAME_TITLE is on are records with equal titles folded into the first one,
     * summing minutes; otherwise the input list itself is returned. Like mergeTaskRecord, it
     * mutates the kept records and needs non-null titles.
     */
    public static ArrayList mergeSameTitleRecords(ArrayList records) {
        if (getBooleanSetting("IS_MERGE_SAME_TITLE", false)) {
            ArrayList<LockRecord> merged = new ArrayList<>();
            outer:
            for (LockRecord record : (ArrayList<LockRecord>) records) {
                for (LockRecord existing : merged) {
                    if (existing.getTitle().equals(record.getTitle())) {
                        int minute = existing.getLockMinute();
                        existing.setLockMinute(record.getLockMinute().intValue() + minute);
                        // continue outer skips the add once an earlier record has absorbed this
                        // one.
                        continue outer;
                    }
                }
                merged.add(record);
            }
            records = merged;
        }
        return records;
    }

    /**
     * Every setting in this class lives in the private preferences file "cal"; reading a key
     * stored as another type makes getInt throw ClassCastException.
     */
    public static int getIntSetting(String key, int defValue) {
        return BaseApplication.getInstance().getSharedPreferences("cal", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * In midnight mode a day is a range query from 04:00 of date up to one millisecond before hour
     * 28 of date, which is 04:00 of the next day; otherwise the DAO's per-date query is used.
     * CommonUtils.todayDate() passed here therefore also shifts what counts as today.
     */
    public static ArrayList getTaskRecordsOfDay(LockRecordDao lockRecordDao, Task task, String date) {
        int endHour = 0;
        if (getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false)) {
            // In midnight mode a day runs from 04:00 to 04:00 of the next day
            Long startTime = CommonUtils.getTimeOfDateWithHour(getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false) ? 4 : 0, date);
            if (getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false)) {
                endHour = 4;
            }
            // endHour is 4 + 24 = 28 here, since the surrounding check already requires midnight
            // mode.
            endHour += 24;
            return (ArrayList) lockRecordDao.findRecordsWithScopeTimeWithTaskID(startTime,
                    CommonUtils.getTimeOfDateWithHour(endHour, date) - 1L, task.getId());
        }
        return (ArrayList) lockRecordDao.getRecordSomeDayWithTaskID(date, task.getId());
    }

    public static boolean isNotEmptyList(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Argument order is default first, then key, the reverse of getIntSetting and
     * getStringSetting.
     */
    public static Long getLongSetting(Long defValue, String key) {
        return BaseApplication.getInstance().getSharedPreferences("cal", Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /**
     * Mode 0 gives the plain priority labels, mode 1 the important-and-urgent labels and is also
     * the fallback for any other stored value, mode 2 asks for custom titles, which
     * isCustomPriorityTitle further limits to VIP users.
     */
    public static int getPlanPriorityTitleMode() {
        int mode = getIntSetting("PLAN_PRIORITY_TITLE_MODE", 1);
        if (mode != 0 && mode != 1 && mode != 2) {
            return 1;
        }
        return mode;
    }

    /**
     * Computes the next occurrence strictly after the plan's start date. DAY adds one day; WEEK
     * takes the first listed weekday later in the start's Monday-based week, or else the first
     * listed weekday of the next week; MONTH takes the first listed day of month later in the same
     * month, or else that day in the next month. Any other FREQ gives "". The BYDAY and BYMONTHDAY
     * lists must be in ascending order, since the first larger value is taken.
     */
    public static String getNextRepeatDate(Plan plan) {
        String freq = getRepeatFreq(plan.getRepeatFlag());
        int sunday = 1;
        String nextDate = "";
        switch (freq) {
            case "DAY": {
                Calendar calendar = parseDateToCalendar(plan.getStartDate());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                nextDate = formatCalendarDate(calendar);
                break;
            }
            case "WEEK": {
                // A rule without BYDAY splits into one empty entry, so the length check does not
                // stop it; weekdayCodeToNumber then gives -1 for that entry and the fallback below
                // uses it.
                String[] days = getRepeatByDay(plan.getRepeatFlag()).split(",");
                if (days.length == 0) {
                    break;
                }
                // 1 = Monday ... 7 = Sunday
                int startWeekDay = parseDateToCalendar(plan.getStartDate()).get(Calendar.DAY_OF_WEEK) - 1;
                if (startWeekDay == 0) {
                    startWeekDay = 7;
                }
                for (String day : days) {
                    int weekDay = weekdayCodeToNumber(day);
                    if (weekDay > startWeekDay) {
                        String startDate = plan.getStartDate();
                        // Calendar numbers days 1 for Sunday to 7 for Saturday, so Monday-based
                        // values 1..6 shift up by one and Sunday (7, giving 8) wraps to 1.
                        // Example: start on a Tuesday (2) with BYDAY=MO,TH: TH is 4 > 2, Calendar
                        // day 5, Thursday of the same week.
                        int calendarDay = weekDay + 1;
                        int targetDay = calendarDay != 8 ? calendarDay : sunday;
                        Calendar calendar = parseDateToCalendar(startDate);
                        // With Monday as the first day, setting DAY_OF_WEEK resolves inside the
                        // Monday-to-Sunday week, so Sunday lands after the start rather than on
                        // the Sunday before it.
                        calendar.setFirstDayOfWeek(Calendar.MONDAY);
                        calendar.set(Calendar.DAY_OF_WEEK, targetDay);
                        nextDate = formatCalendarDate(calendar);
                        return nextDate;
                    }
                }
                // No listed day is later than the start: move to Monday of the start's week, add
                // seven days, then set the first listed day. Example: start on a Friday (5) with
                // BYDAY=MO,WE gives Monday of the next week.
                int firstWeekDay = weekdayCodeToNumber(days[0]);
                String startDate = plan.getStartDate();
                int calendarDay = firstWeekDay + 1;
                int targetDay = calendarDay != 8 ? calendarDay : sunday;
                Calendar calendar = parseDateToCalendar(startDate);
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                calendar.set(Calendar.DAY_OF_WEEK, targetDay);
                nextDate = formatCalendarDate(calendar);
                break;
            }
            case "MONTH": {
                String[] monthDays = getRepeatByMonthDay(plan.getRepeatFlag()).split(",");
                if (monthDays.length == 0) {
                    break;
                }
                // Example: start on the 20th with BYMONTHDAY=5,25: 25 > 20 gives the 25th of the
                // same month; with BYMONTHDAY=5,15 neither is larger, so the 5th of the next month
                // follows below.
                int startMonthDay = parseDateToCalendar(plan.getStartDate()).get(Calendar.DAY_OF_MONTH);
                for (String monthDay : monthDays) {
                    // Each entry must be a number; an empty or non-numeric entry makes parseInt
                    // throw NumberFormatException.
                    int day = Integer.parseInt(monthDay);
                    if (day > startMonthDay) {
                        Calendar calendar = parseDateToCalendar(plan.getStartDate());
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        nextDate = formatCalendarDate(calendar);
                        return nextDate;
                    }
                }
                int firstDay = Integer.parseInt(monthDays[0]);
                Calendar calendar = parseDateToCalendar(plan.getStartDate());
                // Moving to day 1 before adding a month keeps the month step from being clamped;
                // setting a day past the month's end afterwards rolls over leniently, so day 31 in
                // a 30-day month becomes the 1st of the month after.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.DAY_OF_MONTH, firstDay);
                nextDate = formatCalendarDate(calendar);
                break;
            }
            default:
                break;
        }
        return nextDate;
    }

    /**
     * Checks installation first so a missing package gets its own toast instead of launchApp doing
     * nothing.
     */
    public static void openAppIfInstalled(Context context, String pkgName) {
        if (isAppInstalled(context, pkgName)) {
            launchApp(context, pkgName);
        } else {
            showLongToast(context, "未安装此应用");
        }
    }

    /**
     * Android 12 requires every PendingIntent to state whether it is mutable, so the mutable flag
     * is added from that version; earlier versions keep FLAG_UPDATE_CURRENT alone, which replaces
     * the extras of a matching existing PendingIntent.
     */
    public static int getPendingIntentFlags() {
        // FLAG_UPDATE_CURRENT | FLAG_MUTABLE on Android 12+, FLAG_UPDATE_CURRENT before
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Sets the back icon and attaches user id, VIP status and VIP level as extra info on the
     * feedback SDK before opening its page, so the feedback screen receives them.
     */
    public static void openFeedback() {
        FeedbackAPI.setBackIcon(R.drawable.ic_left_757575);
        JSONObject extInfo = new JSONObject();
        try {
            extInfo.put("userID", getUserId());
            extInfo.put("isVip", isVip());
            extInfo.put("vipLevel", getIntSetting("VIP_LEVEL", 0));
        } catch (JSONException e) {
            // JSONObject.put only throws for a null key or a non-finite number, neither possible
            // with these values; it is rethrown unchecked to satisfy the compiler.
            throw new RuntimeException(e);
        }
        FeedbackAPI.setAppExtInfo(extInfo);
        FeedbackAPI.openFeedbackActivity();
    }

    /**
     * Order of choice: the custom Plan_q1_title when isCustomPriorityTitle holds (blank falls back
     * to the default), the plain high-priority label in mode 0, otherwise the important-and-urgent
     * label. The three following quadrant methods follow the same order with their own keys and
     * labels.
     */
    public static String getPlanQuadrant1Title() {
        if (isCustomPriorityTitle()) {
            return getTrimmedStringSetting("Plan_q1_title", "重要且紧急");
        }
        if (getPlanPriorityTitleMode() == 0) {
            return "优先级高";
        }
        return "重要且紧急";
    }

    /**
     * Second quadrant: important but not urgent, or the medium-priority label in mode 0.
     */
    public static String getPlanQuadrant2Title() {
        if (isCustomPriorityTitle()) {
            return getTrimmedStringSetting("Plan_q2_title", "重要不紧急");
        }
        if (getPlanPriorityTitleMode() == 0) {
            return "优先级中";
        }
        return "重要不紧急";
    }

    /**
     * Third quadrant: urgent but not important, or the low-priority label in mode 0.
     */
    public static String getPlanQuadrant3Title() {
        if (isCustomPriorityTitle()) {
            return getTrimmedStringSetting("Plan_q3_title", "不重要但紧急");
        }
        if (getPlanPriorityTitleMode() == 0) {
            return "优先级低";
        }
        return "不重要但紧急";
    }

    /**
     * Fourth quadrant: neither important nor urgent, or the no-priority label in mode 0.
     */
    public static String getPlanQuadrant4Title() {
        if (isCustomPriorityTitle()) {
            return getTrimmedStringSetting("Plan_q4_title", "不重要不紧急");
        }
        if (getPlanPriorityTitleMode() == 0) {
            return "无优先级";
        }
        return "不重要不紧急";
    }

    /**
     * Rebuilds the legend rows: one row per merged record with the color at its index, except a
     * record titled with the merge marker, whose color is remembered instead. If that marker
     * record exists, each original record below 5% of the total is then listed on its own in the
     * marker's color. Percentages are taken against the total of the merged list.
     */
    public static void fillChartLegends(Context context, ArrayList records, ArrayList mergedRecords, ArrayList colors,
                                        FlowLayout layout, boolean useTaskTitle) {
        if (context == null) {
            return;
        }
        // The legend pass reads a copy, so nothing it does can touch the merged list the chart
        // uses.
        ArrayList copiedRecords = (ArrayList) deepCopySerializable(mergedRecords);
        layout.removeAllViews();
        Integer mergedColor = context.getResources().getColor(R.color.red_d66767);
        int totalMinute = 0;
        for (LockRecord record : (ArrayList<LockRecord>) copiedRecords) {
            totalMinute += record.getLockMinute().intValue();
        }
        for (int i = 0; i < copiedRecords.size(); i++) {
            LockRecord record = (LockRecord) copiedRecords.get(i);
            // The marker record gets no row of its own; its small members are listed after the
            // normal rows.
            if (!record.getTitle().equals("合并")) {
                layout.addView(createChartLegendView(context, layout, record, (Integer) colors.get(i),
                        Integer.valueOf(totalMinute), useTaskTitle));
            } else {
                mergedColor = (Integer) colors.get(i);
            }
        }
        boolean hasMerged = false;
        for (int i = 0; i < copiedRecords.size(); i++) {
            if (((LockRecord) copiedRecords.get(i)).getTitle().equals("合并")) {
                hasMerged = true;
            }
        }
        if (hasMerged) {
            ArrayList<LockRecord> smallRecords = new ArrayList<>();
            for (LockRecord record : (ArrayList<LockRecord>) records) {
                // Uses the original records, not the merged ones, with the same 5% cut as
                // mergeSmallRecords. Example: 10 of 300 minutes is 3.3%, so it is listed in the
                // marker color.
                if ((double) record.getLockMinute().intValue() / totalMinute < 0.05) {
                    record.setTitle("" + record.getTitle());
                    smallRecords.add(record);
                }
            }
            for (LockRecord record : smallRecords) {
                layout.addView(createChartLegendView(context, layout, record, mergedColor, Integer.valueOf(totalMinute),
                        useTaskTitle));
            }
        }
    }

    /**
     * Returns the date index days after today minus count days, so index 1..count walks from count
     * - 1 days ago up to today. Example: count 10 gives 9 days ago for index 1 and today for index
     * 10.
     */
    public static String getRecentDate(int index, int count) {
        // 86400000 ms = one day
        return CommonUtils.formatDate(index * 86400000L + (CommonUtils.currentTime() - count * 86400000L));
    }

    /**
     * Stores by runtime type: String, Integer, Boolean, Float and Long use their typed put, and
     * any other object is stored as its toString(). A null value throws NullPointerException at
     * toString. A key stored under one type must be read with the matching getter, or that getter
     * throws ClassCastException, e.g. a Long written here and read with getIntSetting.
     */
    public static void putSettingValue(String key, Object value) {
        SharedPreferences.Editor editor = BaseApplication.getInstance().getSharedPreferences("cal", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // commit() writes synchronously on the calling thread and returns only after the write,
        // unlike removeSetting, which uses apply().
        editor.commit();
    }

    /**
     * A record without numD counts as one unit, matching getTaskDefaultNum.
     */
    public static double getRecordNum(TaskRecord record) {
        if (record.getNumD() == null) {
            return 1.0;
        }
        return record.getNumD();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public static void removeSetting(String key) {
        BaseApplication.getInstance().getSharedPreferences("cal", Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /**
     * Expands repeat plans into occurrences for one date. Plans whose start date equals the date,
     * or compares greater than it through CommonUtils.compareDate, are skipped; then DAY matches
     * every date, WEEK matches when the date's weekday is in BYDAY and MONTH when its day of month
     * is in BYMONTHDAY. Matching plans are marked as from-repeat with the date stored, which
     * completeRepeatPlan reads back.
     */
    public static ArrayList getRepeatPlansOfDay(Context context, String date) {
        ArrayList<Plan> list = new ArrayList<>();
        if (CommonUtils.isEmptyText(date)) {
            return list;
        }
        for (Plan plan : (ArrayList<Plan>) (ArrayList) AppDatabase.getInstance(context).planDao().getAllRepeatPlan()) {
            // && binds tighter than ||, so each half has its own blank check; a blank start date
            // skips neither test.
            if (isNonBlankString(plan.getStartDate()) && plan.getStartDate().equals(date)
                    || isNonBlankString(plan.getStartDate()) && CommonUtils.compareDate(plan.getStartDate(), date) > 0) {
                continue;
            }
            // The marks are set before the FREQ check, so a plan that then matches nothing is
            // still marked but not returned.
            plan.setIsFromRepeat(1);
            plan.setStareDateFromRepeat(date);
            String repeatFlag = plan.getRepeatFlag();
            String freq = getRepeatFreq(repeatFlag);
            switch (freq) {
                case "DAY": {
                    list.add(plan);
                    continue;
                }
                case "WEEK": {
                    String[] days = getRepeatByDay(repeatFlag).split(",");
                    CommonUtils.logDebug("dayArray");
                    Calendar calendar = parseDateToCalendar(date);
                    // Converts Calendar's numbering (1 for Sunday) into 1 for Monday through 7 for
                    // Sunday to compare with weekdayCodeToNumber. Example: a Wednesday has
                    // DAY_OF_WEEK 4, giving 3, which matches "WE".
                    int weekDay = 7;
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    if (dayOfWeek != 0) {
                        weekDay = dayOfWeek;
                    }
                    // Every matching code adds the plan, so a duplicated code in BYDAY adds the
                    // same plan twice.
                    for (String day : days) {
                        if (weekdayCodeToNumber(day) == weekDay) {
                            list.add(plan);
                        }
                    }
                    continue;
                }
                case "MONTH": {
                    String[] monthDays = getRepeatByMonthDay(plan.getRepeatFlag()).split(",");
                    if (monthDays.length == 0) {
                        continue;
                    }
                    // Example: for a date on the 15th and BYMONTHDAY=1,15 the plan is added once;
                    // an entry that is not a number throws NumberFormatException.
                    int dayOfMonth = parseDateToCalendar(date).get(Calendar.DAY_OF_MONTH);
                    for (String monthDay : monthDays) {
                        if (Integer.parseInt(monthDay) == dayOfMonth) {
                            list.add(plan);
                        }
                    }
                    continue;
                }
                default:
                    continue;
            }
        }
        return list;
    }

    /**
     * Marks one occurrence of a repeat plan done. The repeat plan stays not done and moves its
     * start date to the next occurrence, while donePlan becomes a new standalone done row linked
     * back through repeatPlanID. Both rows are flagged needUpdate and both reminders are
     * refreshed.
     */
    public static void completeRepeatPlan(Context context, Plan plan, Plan donePlan) {
        PlanDao planDao = AppDatabase.getInstance(context).planDao();
        plan.setIsDone(0);
        Integer isFromRepeat = plan.getIsFromRepeat();
        Integer one = 1;
        // For an occurrence expanded by getRepeatPlansOfDay the occurrence date replaces the start
        // date first, so the next date counts from the completed day rather than the original
        // start, and donePlan records that day as its own start.
        if (isFromRepeat != null && plan.getIsFromRepeat().intValue() == 1) {
            plan.setStartDate(plan.getStareDateFromRepeat());
            donePlan.setStartDate(plan.getStareDateFromRepeat());
        }
        // Example: a daily plan completed on the occurrence of the 10th moves to the 11th;
        // getNextRepeatDate gives "" for an unknown FREQ, which then becomes the start date.
        plan.setStartDate(getNextRepeatDate(plan));
        plan.setNeedUpdate(one);
        planDao.updatePlan(plan);
        // Ids, rule and timestamps are cleared so the inserted copy is its own row with no repeat
        // rule. It gets a new uuid from UuidUtil.generateUuid.
        donePlan.setLocalID(null);
        donePlan.setId(null);
        donePlan.setRepeatFlag(null);
        donePlan.setCreateTime(null);
        donePlan.setUpdateTime(null);
        donePlan.setRepeatPlanID(plan.getId());
        donePlan.setUuid(UuidUtil.generateUuid());
        donePlan.setIsDone(one);
        Date date = new Date();
        donePlan.setDoneTime(date.getTime());
        donePlan.setDoneDate(CustomDate.formatDate(date));
        donePlan.setNeedUpdate(one);
        // insertPlan returns the new row id, stored as localID so later updates reach this row.
        donePlan.setLocalID(planDao.insertPlan(donePlan));
        CommonUtils.updatePlanReminder(context, plan);
        CommonUtils.updatePlanReminder(context, donePlan);
    }

    /**
     * Sets the nine stored pull cursors for plans, collections, tasks, groups, task records, lock
     * records, posts, replies and tags back to 0; each write commits separately.
     */
    public static void resetPullCursors() {
        Long zero = 0L;
        putSettingValue("PLAN_PULL_CURSOR_PLAN", zero);
        putSettingValue("PLAN_PULL_CURSOR_COLLECTION", zero);
        putSettingValue("TASK_PULL_CURSOR_TASK", zero);
        putSettingValue("TASK_PULL_CURSOR_GROUP", zero);
        putSettingValue("TASK_PULL_CURSOR_RECORD", zero);
        putSettingValue("LOCK_RECORD_PULL_CURSOR", zero);
        putSettingValue("POST_PULL_CURSOR_POST", zero);
        putSettingValue("POST_PULL_CURSOR_REPLY", zero);
        putSettingValue("POST_PULL_CURSOR_TAG", zero);
    }

    /**
     * Turns a "yyyy-MM-dd" string into short display text: a date in another year gets the full
     * year-month-day form; today and tomorrow get their own words; otherwise month and day, marked
     * as this month when in the current month, followed by a weekday name when the date lies in
     * this week or next week, marked as next week for the latter.
     */
    public static String getFriendlyDateText(String dateStr) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        String weekText = "";
        if (date == null) {
            return "";
        }
        // The year test uses the first four characters of the string itself, so an unparseable
        // dateStr formatted as now still takes this branch when its text names another year.
        if (!new SimpleDateFormat("yyyy").format(new Date()).equals(dateStr.substring(0, 4))) {
            return new SimpleDateFormat("yyyy年M月d号").format(date);
        }
        int days = CommonUtils.daysFromToday(dateStr);
        if (days == 0) {
            return "今天";
        }
        if (days == 1) {
            return "明天";
        }
        String text;
        // daysFromToday 0 and 1 are handled above, so dates before today also reach this point and
        // get the month-day form.
        if (isInCurrentMonth(dateStr)) {
            text = new SimpleDateFormat("本月d号").format(date);
        } else {
            text = new SimpleDateFormat("M月d号").format(date);
        }
        Long weekStart = getWeekStartTime();
        // end of next week: two weeks minus one millisecond
        long nextWeekEnd = getWeekStartTime() + 1209599999L;
        if (weekStart <= date.getTime() && date.getTime() <= nextWeekEnd) {
            int dayOfWeek = getDayOfWeek(date);
            if (dayOfWeek == 1) {
                weekText = "周日";
            } else if (dayOfWeek == 2) {
                weekText = "周一";
            } else if (dayOfWeek == 3) {
                weekText = "周二";
            } else if (dayOfWeek == 4) {
                weekText = "周三";
            } else if (dayOfWeek == 5) {
                weekText = "周四";
            } else if (dayOfWeek == 6) {
                weekText = "周五";
            } else if (dayOfWeek == 7) {
                weekText = "周六";
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTime(date);
            // WEEK_OF_YEAR with Monday as the first day decides this week versus next; any date in
            // range whose week differs from today's gets the next-week marker. Example: today
            // Wednesday and a date on next Tuesday give different week numbers, so the text ends
            // in next week's Tuesday.
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            Date now = new Date();
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            nowCalendar.setTime(now);
            text = TextHelper.concatThree(text, " ",
                    week != nowCalendar.get(Calendar.WEEK_OF_YEAR) ? "下".concat(weekText) : weekText);
        }
        return text;
    }

    /**
     * Builds display text for a rule: DAY gives every day; WEEK gives every week plus the Chinese
     * numeral of each BYDAY code run together, so MO,WE gives the numerals one and three; MONTH
     * gives every month plus the listed days joined by spaces and ending with the day marker, so
     * 1,15 gives "1 15" plus the marker. Any other FREQ gives "".
     */
    public static String getRepeatText(String repeatFlag) {
        StringBuilder builder = new StringBuilder();
        String freq = getRepeatFreq(repeatFlag);
        switch (freq) {
            case "DAY": {
                builder.append("每天");
                break;
            }
            case "WEEK": {
                builder.append("每周");
                String byDay = getRepeatByDay(repeatFlag);
                StringBuilder dayBuilder = new StringBuilder();
                for (String day : byDay.split(",")) {
                    String dayText;
                    switch (day) {
                        case "FR":
                            dayText = "五";
                            break;
                        case "MO":
                            dayText = "一";
                            break;
                        case "SA":
                            dayText = "六";
                            break;
                        case "SU":
                            dayText = "日";
                            break;
                        case "TH":
                            dayText = "四";
                            break;
                        case "TU":
                            dayText = "二";
                            break;
                        case "WE":
                            dayText = "三";
                            break;
                        default:
                            dayText = null;
                            break;
                    }
                    // An unknown code leaves dayText null, and StringBuilder.append of a null
                    // String writes the four characters "null".
                    dayBuilder.append(dayText);
                }
                builder.append(dayBuilder.toString());
                break;
            }
            case "MONTH": {
                builder.append("每月");
                String byMonthDay = getRepeatByMonthDay(repeatFlag);
                StringBuilder dayBuilder = new StringBuilder();
                String[] monthDays = byMonthDay.split(",");
                for (int i = 0; i < monthDays.length; i++) {
                    dayBuilder.append(monthDays[i]);
                    dayBuilder.append(" ");
                }
                // Drops the trailing space; with an empty BYMONTHDAY only one space is present,
                // which the length > 1 test keeps.
                if (dayBuilder.length() > 1) {
                    dayBuilder.deleteCharAt(dayBuilder.length() - 1);
                }
                builder.append(dayBuilder.append("号").toString());
                break;
            }
            default:
                break;
        }
        return builder.toString();
    }

    /**
     * Returns Monday 00:00:00.000 of the current week in local time, the start that
     * getFriendlyDateText uses for its two-week window.
     */
    public static Long getWeekStartTime() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK - 1 is 0 on Sunday and is treated as 7, so Sunday moves back six days.
        // Example: Thursday gives 4, moving back 3 days to Monday.
        calendar.add(Calendar.DAY_OF_MONTH, -(dayOfWeek != 0 ? dayOfWeek : 7) + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Ignores a null context and logs instead of throwing when the toast cannot be made, for
     * example from a thread without a Looper.
     */
    public static void showShortToast(Context context, String text) {
        if (context == null) {
            return;
        }
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            CommonUtils.log(e.toString());
        }
    }

    /**
     * 2 and 1 equal MODE_NIGHT_YES and MODE_NIGHT_NO both in AppCompatDelegate and in
     * UiModeManager, so the same numbers serve both calls; the AppCompat default is only changed
     * when it differs.
     */
    public static void setNightMode(Context context, boolean isDark) {
        int lightMode = 1;
        int nightMode;
        if (isDark) {
            nightMode = 2;
        } else {
            nightMode = 1;
        }
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
        if (defaultNightMode != nightMode) {
            // applies the mode to every open AppCompat activity
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
        // On Android 12 and later the system also keeps this per-app mode for the application.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
            if (uiModeManager != null) {
                uiModeManager.setApplicationNightMode(isDark ? 2 : lightMode);
            }
        }
    }

    /**
     * defValue is returned only when the key is absent; a stored empty string comes back as it is.
     */
    public static String getStringSetting(String key, String defValue) {
        return BaseApplication.getInstance().getSharedPreferences("cal", Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * A blank unit shows as the default unit for times.
     */
    public static String getTaskUnit(Task task) {
        return isNonBlankString(task.getUnitStr()) ? task.getUnitStr() : "次";
    }

    /**
     * A fixed delete prompt: since title is null, the title is always the tips string, and the
     * message is the fixed delete question. Confirm is wired to DismissThenClickListener with
     * confirmListener; cancel only gets DismissDialogListener.
     */
    public static void showDeleteConfirmDialog(Context context, View.OnClickListener confirmListener) {
        Dialog dialog = new Dialog(context, R.style.MyCommonDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_cancel, null);
        String title = null;
        String message = "是否删除?";
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(context.getResources().getString(R.string.tips));
        } else {
            tvTitle.setText(title);
        }
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        if (TextUtils.isEmpty(message)) {
            tvMessage.setText(context.getResources().getString(R.string.content));
        } else {
            tvMessage.setText(message);
        }
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("删除");
        tvConfirm.setOnClickListener(new DismissThenClickListener(dialog, confirmListener, 1));
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        tvCancel.setOnClickListener(new DismissDialogListener(dialog, 2));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Decides whether the given foreground package and activity count as allowed; true means
     * allowed and the first matching check wins. In order: the NO_LOCK setting; dialer, call,
     * camera and contacts packages; a block on the overlay permission settings screen; fixed file,
     * gallery, chooser and system UI packages; device-specific system packages; three packages
     * while BaseApplication reports the VIP charge page; the widget refresh activity; a pending
     * launch counter; and last the user's white list.
     */
    public static boolean isAllowedTopApp(Context context, CurrentTopPkg topPkg) {
        String pkgName = topPkg.getPkgName();
        String actClassName = topPkg.getActClassName();
        String lowerPkgName = pkgName.toLowerCase();
        // With NO_LOCK set the result is only whether the package is not this app; none of the
        // later checks run.
        if (getBooleanSetting("NO_LOCK", false)) {
            return !lowerPkgName.equalsIgnoreCase("com.zz.studyroom");
        }
        // Substring tests on the lower-cased name, so any package containing, for example,
        // "camera" anywhere passes.
        String[] keywords = {"dialer", "incallui", "camera", "contacts"};
        for (String keyword : keywords) {
            if (lowerPkgName.contains(keyword)) {
                return true;
            }
        }
        // Returns false before the white-list check, so even a white-listed settings package
        // cannot show this screen; other settings screens continue to the checks below.
        if (pkgName.equalsIgnoreCase("com.android.settings")
                && actClassName.equalsIgnoreCase("com.android.settings.Settings$AppDrawOverlaySettingsActivity")) {
            return false;
        }
        String[] systemPkgs = {"com.google.android.documentsui", "com.android.fileexplorer", "com.miui.gallery",
                "com.miui.video", "com.huawei.filemanager", "com.android.documentsui", "com.huawei.ohos.photos",
                "com.android.filemanager", "com.vivo.gallery", "com.coloros.filemanager", "com.coloros.gallery3d",
                "com.android.systemui", "com.vivo.doubleinstance", "com.hihonor.android.internal.app",
                "com.huawei.android.internal.app", "com.android.intentresolver", "com.android.photopicker",
                "com.vivo.vhome"};
        for (String systemPkg : systemPkgs) {
            // Exact matches, unlike the keyword test above.
            if (lowerPkgName.equals(systemPkg)) {
                return true;
            }
        }
        // The bare "android" package is allowed only on the ROMs checked from here on; the next
        // two checks exclude it on Android 9.
        if (CommonUtils.isRom("FLYME") && lowerPkgName.equals("android")) {
            return true;
        }
        if (CommonUtils.isMiui() && (lowerPkgName.equals("com.lbe.security.miui") || lowerPkgName.equals("com.miui.securitycenter")
                || lowerPkgName.equals("android") && Build.VERSION.SDK_INT != Build.VERSION_CODES.P)) {
            return true;
        }
        // Only records that this package was seen, in the static miuiSecurityCoreOpened flag; it
        // decides nothing, and the checks continue.
        if (CommonUtils.isXiaomi() && lowerPkgName.equals("com.miui.securitycore")) {
            miuiSecurityCoreOpened = true;
        }
        if (CommonUtils.isOppo()) {
            if (lowerPkgName.equals("com.coloros.securitypermission")) {
                return true;
            }
            if (lowerPkgName.equals("android") && Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
                return true;
            }
        }
        if (CommonUtils.isEmui() && (lowerPkgName.equals("com.huawei.android.internal.app") || lowerPkgName.equals("com.huawei.hidisk")
                || lowerPkgName.equals("com.huawei.hwid"))) {
            return true;
        }
        // These three packages, this app included, pass only while BaseApplication reports the VIP
        // charge page as open.
        if (BaseApplication.getInstance().getInVipChargePage() && (lowerPkgName.equals("com.zz.studyroom")
                || lowerPkgName.equals("com.tencent.mm") || lowerPkgName.equals("com.eg.android.alipaygphone"))) {
            return true;
        }
        if (actClassName.equals("com.zz.studyroom.activity.WidgetRefreshAct")) {
            return true;
        }
        // Each positive counter value allows one check and is decremented, so a counter of 2 lets
        // the next two checks through whatever package is in front.
        int openingWhiteApp = BaseApplication.getInstance().getIsOpeningWhiteApp();
        if (openingWhiteApp > 0) {
            BaseApplication.getInstance().setIsOpeningWhiteApp(openingWhiteApp - 1);
            return true;
        }
        // contains rather than equals, so a white-listed name that is a substring of the package
        // matches, and an empty stored name matches every package.
        for (AppInfo info : getWhiteListApps(context)) {
            if (lowerPkgName.contains(info.getPkgName().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a User from the stored login fields; a missing value becomes "", never null.
     */
    public static User getLocalUser() {
        User user = new User();
        user.setUserID(getStringSetting("USER_ID", ""));
        String photo = getStringSetting("USER_PHOTO", "");
        String nickName = getStringSetting("USER_NICKNAME", "");
        user.setUserPhoto(photo);
        user.setNickName(nickName);
        return user;
    }

    public static String getUserId() {
        return getStringSetting("USER_ID", "");
    }

    public static void showLongToast(Context context, String text) {
        if (context == null) {
            return;
        }
        try {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            CommonUtils.log(e.toString());
        }
    }

    public static void showPostEditExitDialog(BaseActivity activity, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(activity, R.style.MyCommonDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_post_edit_exit, null);
        ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(new DismissDialogListener(dialog, 1));
        ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new DismissThenClickListener(dialog, cancelListener, 0));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * A repeat plan needs a start date for getNextRepeatDate and getRepeatPlansOfDay, so a blank
     * one becomes today in dashed form.
     */
    public static void fillRepeatPlanStartDate(Plan plan) {
        if (isNonBlankString(plan.getRepeatFlag()) && isNullOrBlank(plan.getStartDate())) {
            plan.setStartDate(CustomDate.formatDash(CommonUtils.nowDate()));
        }
    }

    /**
     * Logged in and a non-blank USER_ACCOUNT are both required.
     */
    public static boolean hasUserAccount() {
        if (!isLoggedIn()) {
            return false;
        }
        return !isNullOrBlank(getStringSetting("USER_ACCOUNT", ""));
    }

    /**
     * Merges records below 5% of the total into one synthetic record titled with the first three
     * characters of each merged title, cut to 15 characters plus "...", then sorts the result with
     * ListOrderComparator(18). Example: minutes 100, 80, 10, 5, 5 (total 200): 10 is exactly 5%,
     * so only the two 5-minute records are small, smallCount is 2 and the list has 5 entries, so
     * they merge into one record of 10.
     */
    public static ArrayList mergeSmallRecords(ArrayList records) {
        ArrayList<LockRecord> result = new ArrayList<>();
        int totalMinute = 0;
        for (LockRecord record : (ArrayList<LockRecord>) records) {
            totalMinute += record.getLockMinute().intValue();
        }
        int smallCount = 0;
        for (LockRecord record : (ArrayList<LockRecord>) records) {
            if ((double) record.getLockMinute().intValue() / totalMinute < 0.05) {
                smallCount++;
            }
        }
        // Records under 5% are merged, unless only one is that small or there are fewer than 5 records
        double threshold = 0.05;
        double mergeThreshold = 0.0;
        // A single small record is kept on its own, since merging it would only rename it.
        if (smallCount == 1) {
            threshold = 0.0;
        }
        if (records.size() >= 5) {
            mergeThreshold = threshold;
        }
        StringBuilder titleBuilder = new StringBuilder();
        int mergedMinute = 0;
        for (LockRecord record : (ArrayList<LockRecord>) records) {
            if ((double) record.getLockMinute().intValue() / totalMinute < mergeThreshold) {
                mergedMinute += record.getLockMinute().intValue();
                // Titles shorter than three characters are taken whole instead of failing in
                // substring.
                int length = 3;
                if (record.getTitle().length() < 3) {
                    length = record.getTitle().length();
                }
                titleBuilder.append(record.getTitle().substring(0, length));
                titleBuilder.append(" ");
                continue;
            }
            result.add(record);
        }
        // With a total of 0 every ratio is NaN, which compares false, so nothing merges and no
        // synthetic record appears.
        if (mergedMinute > 0) {
            LockRecord mergedRecord = new LockRecord();
            mergedRecord.setLockMinute(mergedMinute);
            String title = titleBuilder.toString();
            // The cut to 15 characters happens before "..." is added, so the title is at most 18
            // characters.
            mergedRecord.setTitle(title.substring(0, title.length() < 15 ? title.length() : 15) + "...");
            result.add(mergedRecord);
        }
        Collections.sort(result, new androidx.viewpager2.widget.ListOrderComparator(18));
        return result;
    }

    /**
     * A fixed palette in a fixed order; chart entries take colors by index, so a record list
     * longer than the palette has no color for its extra entries. The Resources object is threaded
     * through each TextHelper.collectColor call together with the list.
     */
    public static ArrayList getChartColors(Context context) {
        if (context == null) {
            return new ArrayList<>();
        }
        ArrayList<Integer> list = new ArrayList<>();
        Resources resources = context.getResources();
        resources = TextHelper.collectColor(resources, R.color.blue_006DCC, list, context);
        resources = TextHelper.collectColor(resources, R.color.blud_49afcd, list, context);
        resources = TextHelper.collectColor(resources, R.color.green_5bb75b, list, context);
        resources = TextHelper.collectColor(resources, R.color.yellow_faa732, list, context);
        resources = TextHelper.collectColor(resources, R.color.red_da3f49, list, context);
        resources = TextHelper.collectColor(resources, R.color.blue_0088cc, list, context);
        resources = TextHelper.collectColor(resources, R.color.red_ec5c77, list, context);
        resources = TextHelper.collectColor(resources, R.color.green_72caaf, list, context);
        resources = TextHelper.collectColor(resources, R.color.purple_9563e7, list, context);
        resources = TextHelper.collectColor(resources, R.color.indigo_3f51b5, list, context);
        resources = TextHelper.collectColor(resources, R.color.brown_795548, list, context);
        resources = TextHelper.collectColor(resources, R.color.btn_text_red, list, context);
        resources = TextHelper.collectColor(resources, R.color.cute_blue_85cbf8, list, context);
        resources = TextHelper.collectColor(resources, R.color.cute_deep_red_d8688b, list, context);
        resources = TextHelper.collectColor(resources, R.color.cute_deep_green_5dbc9d, list, context);
        resources = TextHelper.collectColor(resources, R.color.cute_deep_purple_8d6c9f, list, context);
        resources = TextHelper.collectColor(resources, R.color.cute_purple_8686ce, list, context);
        resources = TextHelper.collectColor(resources, R.color.green_1dd2a5, list, context);
        resources = TextHelper.collectColor(resources, R.color.blue_52abfb, list, context);
        resources = TextHelper.collectColor(resources, R.color.red_d66767, list, context);
        resources = TextHelper.collectColor(resources, R.color.red_b72f2f, list, context);
        resources = TextHelper.collectColor(resources, R.color.green_029b68, list, context);
        resources = TextHelper.collectColor(resources, R.color.FuchsiaRose2001, list, context);
        resources = TextHelper.collectColor(resources, R.color.TrueRed2002, list, context);
        resources = TextHelper.collectColor(resources, R.color.AquaSky2003, list, context);
        resources = TextHelper.collectColor(resources, R.color.Tigerlily2004, list, context);
        resources = TextHelper.collectColor(resources, R.color.BlueTurquoise2005, list, context);
        resources = TextHelper.collectColor(resources, R.color.ChiliPepper2007, list, context);
        resources = TextHelper.collectColor(resources, R.color.BlueIris2008, list, context);
        resources = TextHelper.collectColor(resources, R.color.Mimosa2009, list, context);
        resources = TextHelper.collectColor(resources, R.color.Turquoise2010, list, context);
        resources = TextHelper.collectColor(resources, R.color.Honeysuckle2011, list, context);
        resources = TextHelper.collectColor(resources, R.color.TangerineTango2012, list, context);
        resources = TextHelper.collectColor(resources, R.color.Emerald2013, list, context);
        resources = TextHelper.collectColor(resources, R.color.Marsala2015, list, context);
        resources = TextHelper.collectColor(resources, R.color.Serenity2016, list, context);
        resources = TextHelper.collectColor(resources, R.color.Greenery2017, list, context);
        resources = TextHelper.collectColor(resources, R.color.UltraViolet2018, list, context);
        resources = TextHelper.collectColor(resources, R.color.LivingCoral2019, list, context);
        resources = TextHelper.collectColor(resources, R.color.dialog_btn_green, list, context);
        resources = TextHelper.collectColor(resources, R.color.deep_yellow_ff9800, list, context);
        resources = TextHelper.collectColor(resources, R.color.deep_blue_2196f3, list, context);
        resources = TextHelper.collectColor(resources, R.color.cyan_black, list, context);
        resources = TextHelper.collectColor(resources, R.color.lakers_yellow, list, context);
        resources = TextHelper.collectColor(resources, R.color.lakers_purple, list, context);
        resources = TextHelper.collectColor(resources, R.color.basa_red, list, context);
        resources = TextHelper.collectColor(resources, R.color.basa_blue, list, context);
        resources = TextHelper.collectColor(resources, R.color.basa_yellow, list, context);
        // The last color is added directly to the list from the returned Resources.
        list.add(Integer.valueOf(resources.getColor(R.color.vip_price)));
        return list;
    }

    /**
     * The bundle is optional; when given, its extras are copied into the intent.
     */
    public static void startActivity(Context activity, Class activityClass, Bundle bundle) {
        Intent intent = new Intent(activity, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Same as buildTaskChartEntries except that the label always uses the record's own title, with
     * no task lookup, so every title must be non-null.
     */
    public static void buildChartEntries(app.pie.PieConfig pieConfig, ArrayList records, ArrayList colors) {
        for (int i = 0; i < records.size(); i++) {
            LockRecord record = (LockRecord) records.get(i);
            HourMinute hourMinute = CommonUtils.toHourMinute(record.getLockMinute());
            String valueText;
            if (hourMinute.hour > 0) {
                valueText = android.support.v4.media.StringHelpers.finishWithNumber(new StringBuilder(), hourMinute.hour, "h");
            } else {
                valueText = "";
            }
            if (hourMinute.minute > 0) {
                valueText = android.support.v4.media.StringHelpers.finishWithNumber(TextHelper.newBuilder(valueText), hourMinute.minute, "m");
            }
            String title = record.getTitle();
            if (record.getTitle().trim().length() > 7) {
                title = title.substring(0, 6) + "...";
            }
            String label = TextHelper.concatThree(title, " ", valueText);
            pieConfig.addLegendItem(new com.razerdp.widget.animatedpieview.data.SimplePieInfo(record.getLockMinute().intValue(), (Integer) colors.get(i), label));
        }
    }

    public static void startActivityFromContext(Context context, Class activityClass, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Inflates one legend row showing the title, formatted minutes, a whole-number percent and a
     * colored dot. With useTaskTitle the task's current title replaces the record title while the
     * task still exists. A totalMinute of 0 makes the ratios NaN or infinite, which DecimalFormat
     * then prints as such.
     */
    public static View createChartLegendView(Context context, FlowLayout layout, LockRecord record, Integer color,
                                             Integer totalMinute, boolean useTaskTitle) {
        // Inflating with the parent but attachToRoot false applies the FlowLayout's layout params;
        // the caller adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chart_legends, layout, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvLockMinute = (TextView) view.findViewById(R.id.tv_lock_minute);
        TextView tvPercent = (TextView) view.findViewById(R.id.tv_percent);
        tvTitle.setText(record.getTitle());
        if (useTaskTitle && record.getTaskID() != null) {
            Task task = AppDatabase.getInstance(context).taskDao().findTaskByID(record.getTaskID());
            if (task != null) {
                tvTitle.setText(task.getTitle());
                if ((double) record.getLockMinute().intValue() / totalMinute.intValue() < 0.05) {
                    tvTitle.setText("" + task.getTitle());
                }
            }
        }
        tvLockMinute.setText(CommonUtils.formatLockMinutes(record.getLockMinute().intValue()));
        // Rounded half up to a whole percent: 25 of 150 minutes is 16.67%, shown as "17%"; 1 of
        // 200 is 0.5%, shown as "1%".
        double percent = (double) record.getLockMinute().intValue() / totalMinute.intValue() * 100.0;
        DecimalFormat format = new DecimalFormat("0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        tvPercent.setText(format.format(percent) + "%");
        View tagView = view.findViewById(R.id.view_tag);
        ShapeDrawable tagDrawable = new ShapeDrawable(new OvalShape());
        tagDrawable.getPaint().setColor(color.intValue());
        tagView.setBackground(tagDrawable);
        return view;
    }

    /**
     * Inserts a check-in record for the task, stamped with one current time for create time, click
     * time and click date, and flagged needUpdate = 1 like the other locally changed rows in this
     * class. Nothing happens for a null context or when logged out; blank title and content are
     * left unset.
     */
    public static void addTaskRecord(Context context, Task task, double num, String title, String content) {
        if (context == null) {
            return;
        }
        if (!isLoggedIn()) {
            return;
        }
        TaskRecord record = new TaskRecord();
        record.setUserID(getUserId());
        record.setTaskID(task.getId());
        Long now = CommonUtils.currentTime();
        record.setCreateTime(now);
        record.setClickTime(now);
        record.setClickDate(CommonUtils.formatDate(now));
        record.setNumD(num);
        if (isNonBlankString(title)) {
            record.setTitle(title);
        }
        if (isNonBlankString(content)) {
            record.setContent(content);
        }
        record.setIsDeleted(0);
        record.setNeedUpdate(1);
        AppDatabase.getInstance(context).taskRecordDao().insertRecord(record);
    }

    /**
     * Totals lock minutes per start date into a map kept in the order of first appearance. Records
     * without a start time are skipped, and a null lockMinute counts as 0.
     */
    public static LinkedHashMap sumMinutesByDay(ArrayList records) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        if (records != null && !records.isEmpty()) {
            for (LockRecord record : (ArrayList<LockRecord>) records) {
                Long startTime = record.getStartTime();
                int sum = 0;
                String day;
                if (startTime == null) {
                    day = null;
                } else {
                    long time = startTime;
                    // In midnight mode times move back four hours before formatting, so a session
                    // starting at 02:00 counts for the day before.
                    if (getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false)) {
                        // shift by 4 hours so the day starts at 04:00
                        time -= 14400000L;
                    }
                    day = CommonUtils.formatDate(time);
                }
                if (isNonBlankString(day)) {
                    int minute = record.getLockMinute() == null ? 0 : record.getLockMinute().intValue();
                    Integer existing = map.get(day);
                    if (existing != null) {
                        sum = existing;
                    }
                    map.put(day, sum + minute);
                }
            }
        }
        return map;
    }

    /**
     * Center-crops first and then rounds corners by 9 px, so the rounding applies to the cropped
     * shape; a gray color fills in while loading and on error, and the image fades in. The url
     * goes through ImageUtils.getFullImageUrl first.
     */
    public static void loadRoundImage(BaseActivity activity, ImageView imageView, String url) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(9));
        RequestBuilder builder = Glide.with(activity)
                .load(ImageUtils.getFullImageUrl(url)).placeholder(R.color.gray_eeeeee).error(R.color.gray_eeeeee).apply(options);
        ((RequestBuilder) builder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(imageView);
    }

    /**
     * MATCH_UNINSTALLED_PACKAGES also finds packages removed with their data kept; an empty name
     * gives false without a lookup.
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(pkgName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void downloadImage(Activity activity, String url) {
        showLongToast(activity, "开始下载~");
        boolean isContentUri = url.startsWith("content://");
        if (!isContentUri && !url.startsWith("file://")) {
            // Glide is bound to the application context, so the load is not tied to this
            // activity's lifecycle.
            RequestBuilder<android.graphics.Bitmap> builder = Glide.with(activity.getApplicationContext()).asBitmap().load(ImageUtils.getFullImageUrl(url));
            builder.into(new ActivityBitmapTarget(activity, 1));
        } else {
            // Glide keys android.resource Uris by app version and night mode itself.
            RequestBuilder<android.graphics.Bitmap> uriBuilder = Glide.with(activity.getApplicationContext()).asBitmap().load(Uri.parse(url));
            uriBuilder.into(new ActivityBitmapTarget(activity, 0));
        }
    }

    /**
     * Needs an Activity for the permission check and for ActivityBitmapTarget; a plain context
     * gets a toast instead. With the storage permissions already granted the download starts at
     * once; otherwise the tips dialog is shown and the rest happens in DialogDismissListener when
     * it is dismissed.
     */
    public static void requestDownloadImage(Context context, String url) {
        if (!(context instanceof Activity)) {
            showShortToast(context, "当前页面不支持下载");
            return;
        }
        Activity activity = (Activity) context;
        if (XXPermissions.isGrantedPermissions(activity, CommonUtils.getStoragePermissions())) {
            downloadImage(activity, url);
        } else {
            PermissionTipsDialog dialog = new PermissionTipsDialog(activity, R.style.AppBottomSheetDialogTheme,
                    "下载图片，需要访问存储权限");
            dialog.setOnDismissListener(new DialogDismissListener(dialog, activity, url));
            dialog.show();
        }
    }

    /**
     * Logged-in users with no stored creation time count as new; otherwise new means created less
     * than days × 86400000 ms ago. Example: days 7 gives a limit of 604800000 ms. The long literal
     * keeps the product from overflowing int.
     */
    public static boolean isNewUser(int days) {
        if (!isLoggedIn()) {
            return false;
        }
        Long createTime = getLongSetting(0L, "USER_CREATE_TIME");
        if (createTime.longValue() == 0L) {
            return true;
        }
        return new Date().getTime() - createTime < days * 86400000L;
    }

    /**
     * Opens a store page for this app, picking a path from CommonUtils device checks and
     * Build.MANUFACTURER and Build.BRAND: a store-specific detail action, a store version test
     * choosing a comment or a details uri, a comment uri sent to whichever of two store packages
     * is new enough, or a comment hint for one store when its version is high enough. Other
     * devices go straight to openAppMarket, and some of these paths also fall back to it when
     * starting fails.
     */
    public static void openMarketComment(FragmentActivity activity) {
        if (CommonUtils.isHuaweiDevice()) {
            try {
                Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                intent.setPackage("com.huawei.appmarket");
                intent.putExtra("APP_PACKAGENAME", "com.zz.studyroom");
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                openAppMarket(activity);
            }
        } else {
            // Lower-casing both values lets the brand test match whatever capitalization the
            // device reports.
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            if (manufacturer.contains("honor") || brand.contains("honor")) {
                try {
                    long versionCode;
                    try {
                        versionCode = activity.getPackageManager().getPackageInfo("com.hihonor.appmarket", 0)
                                .getLongVersionCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                        versionCode = 0L;
                    }
                    // A store at or above this version code gets the comment uri, an older or
                    // missing one the details uri.
                    String marketUrl = versionCode >= 160036301L ? "market://comment?id=com.zz.studyroom"
                            : "market://details?id=com.zz.studyroom";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(marketUrl));
                    intent.setPackage("com.hihonor.appmarket");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (CommonUtils.isOppo()) {
                try {
                    String commentUrl = "oaps://mk/developer/comment?pkg=" + activity.getPackageName();
                    // getAppVersionCode gives -1 for a missing package, so that store fails the
                    // 84000 test and the next one is tried; when neither passes, nothing is
                    // opened.
                    if (getAppVersionCode(activity, "com.heytap.market") >= 84000L) {
                        openUriInPackage(activity, Uri.parse(commentUrl), "com.heytap.market");
                    } else if (getAppVersionCode(activity, "com.oppo.market") >= 84000L) {
                        openUriInPackage(activity, Uri.parse(commentUrl), "com.oppo.market");
                    }
                } catch (Exception e) {
                    openAppMarket(activity);
                }
            } else {
                // Devices of this ROM without a new enough store, or with none, drop through to
                // openAppMarket below.
                if (CommonUtils.isRom("VIVO")) {
                    boolean supportsComment;
                    try {
                        supportsComment = activity.getPackageManager().getPackageInfo("com.bbk.appstore", 0).versionCode >= 5020;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        supportsComment = false;
                    }
                    if (supportsComment) {
                        try {
                            Uri uri = Uri.parse("market://details?id=com.zz.studyroom&th_name=need_comment");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setPackage("com.bbk.appstore");
                            activity.startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            openAppMarket(activity);
                            return;
                        }
                    }
                }
                openAppMarket(activity);
            }
        }
    }

    /**
     * Custom quadrant titles need both mode 2 and an active VIP; a lapsed VIP in mode 2 sees the
     * important-and-urgent labels, since mode 2 is not 0.
     */
    public static boolean isCustomPriorityTitle() {
        return getPlanPriorityTitleMode() == 2 && isVip();
    }

    /**
     * Inverse of the Chinese day numerals used by getRepeatText, giving BYDAY codes; anything else
     * gives null.
     */
    public static String chineseWeekdayToCode(String weekday) {
        switch (weekday) {
            case "一":
                return "MO";
            case "三":
                return "WE";
            case "二":
                return "TU";
            case "五":
                return "FR";
            case "六":
                return "SA";
            case "四":
                return "TH";
            case "日":
                return "SU";
            default:
                return null;
        }
    }

    /**
     * Uses the AppDatabase singleton's DAOs, so every query of fillTaskUiStatus runs on the
     * calling thread.
     */
    public static void refreshTaskUi(Context context, Task task) {
        if (context != null && task != null) {
            fillTaskUiStatus(task, AppDatabase.getInstance(context).lockRecordDao(),
                    AppDatabase.getInstance(context).taskRecordDao());
        }
    }

    /**
     * Reads the value applyThemeMode last stored, not the live configuration that isSystemDarkMode
     * reads.
     */
    public static boolean isDarkModeEnabled() {
        return getBooleanSetting("APP_DARK_MODE_ENABLE", false);
    }

    /**
     * 1 is Monday through 7 Sunday, matching weekdayCodeToNumber; anything else gives null.
     */
    public static String numberToChineseWeekday(int number) {
        switch (number) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "日";
            default:
                return null;
        }
    }

    /**
     * Fills a task's display fields from its records: today's status, last time, repeat progress,
     * total, target progress, this week's seven days and the last N days. Lock tasks, whose type
     * is null or 0, are measured in locked minutes from LockRecordDao; other tasks in check-in
     * records from TaskRecordDao. Repeat and target fields are always set, a disabled total is
     * cleared to null, and disabled last-time, week and recent fields keep their previous values.
     */
    public static void fillTaskUiStatus(Task task, LockRecordDao lockRecordDao, TaskRecordDao taskRecordDao) {
        boolean showWeekView = getBooleanSetting("TASK_FRAG_SHOW_WEEK_VIEW", true);
        boolean showRecentView = getBooleanSetting("TASK_FRAG_SHOW_RECENT_VIEW", false);
        int recentViewNum = getIntSetting("TASK_FRAG_RECENT_VIEW_NUM", 10);
        boolean showLastTimeView = getBooleanSetting("TASK_FRAG_SHOW_LAST_TIME_VIEW", true);
        boolean showTotalView = getBooleanSetting("TASK_FRAG_SHOW_TOTAL_VIEW", true);
        if (isLockTask(task)) {
            // getTaskRecordsOfDay applies midnight mode, so today's minutes follow the same day
            // boundary as the other views.
            ArrayList todayRecords = getTaskRecordsOfDay(lockRecordDao, task, CommonUtils.todayDate());
            if (isNotEmptyList(todayRecords)) {
                int todayMinute = 0;
                for (LockRecord record : (ArrayList<LockRecord>) todayRecords) {
                    todayMinute = record.getLockMinute().intValue() + todayMinute;
                }
                task.setUiIsTodayChecked(true);
                task.setUiTodayStatus("今日" + formatMinutesText(todayMinute));
            } else {
                task.setUiIsTodayChecked(false);
                task.setUiTodayStatus(null);
            }
        } else {
            // For check-in tasks any record on today's click date marks today as checked.
            boolean checked = isNotEmptyList(
                    (ArrayList) taskRecordDao.findLastByTaskIDAndClickDate(task.getId(), CommonUtils.todayDate()));
            task.setUiIsTodayChecked(checked);
            task.setUiTodayStatus(checked ? "今日已打卡" : null);
        }
        if (showLastTimeView) {
            Long endTime;
            if (isLockTask(task)) {
                LockRecord lastRecord = lockRecordDao.getTopOneRecordWithTaskIDOrderEndTime(task.getId());
                if (lastRecord != null) {
                    endTime = lastRecord.getEndTime();
                } else {
                    endTime = null;
                }
            } else {
                TaskRecord lastRecord = taskRecordDao.findLastByTaskIDOrderClickTime(task.getId());
                if (lastRecord != null) {
                    endTime = lastRecord.getClickTime();
                } else {
                    endTime = null;
                }
            }
            String lastTimeText;
            if (endTime != null) {
                long time = endTime;
                // DATE_AND_DIFF is the default; an unknown stored format gives "" rather than
                // null.
                String lastTimeFormat = getStringSetting("TASK_FRAG_SHOW_LAST_TIME_FORMAT", "DATE_AND_DIFF");
                switch (lastTimeFormat) {
                    case "DATE_AND_DIFF":
                        lastTimeText = CommonUtils.formatLastDate(time) + " " + CommonUtils.formatTimeAgo(time);
                        break;
                    case "DATE":
                        lastTimeText = CommonUtils.formatLastDate(time);
                        break;
                    case "DIFF":
                        lastTimeText = CommonUtils.formatTimeAgo(time);
                        break;
                    default:
                        lastTimeText = "";
                        break;
                }
            } else {
                lastTimeText = null;
            }
            task.setUiLastTime(lastTimeText);
        }
        Integer type = task.getType();
        double totalNum = 0.0;
        String repeatText;
        // Only counting tasks get repeat text; the per-day part and the repeat part can both
        // appear, separated by spaces.
        if (type != null && task.getType().intValue() != 0) {
            boolean needOneDayNum = task.getIsNeedOneDayNum() != null && task.getIsNeedOneDayNum().intValue() == 1;
            boolean hasRepeat = isNonBlankString(task.getRepeatFlag());
            if (!needOneDayNum && !hasRepeat) {
                repeatText = null;
            } else {
                StringBuilder builder = new StringBuilder();
                if (needOneDayNum) {
                    builder.append("单天 ");
                    double todayNum = 0.0;
                    for (TaskRecord record : (ArrayList<TaskRecord>) (ArrayList) taskRecordDao.sumRecordsWithIntervalTimeAndTaskID(
                            CommonUtils.todayStartTime(), CommonUtils.todayEndTime(), task.getId())) {
                        todayNum = record.getNumD() + todayNum;
                    }
                    // A task without a per-day goal displays 1 as its goal, so "2/1" can appear
                    // when two units are logged.
                    String oneDayNum = task.getOneDayNum() != null ? formatNum(task.getOneDayNum().doubleValue()) : "1";
                    builder.append(formatNum(todayNum) + "/" + oneDayNum);
                    builder.append("    ");
                }
                if (hasRepeat) {
                    String repeatType = CommonUtils.getRepeatType(task.getRepeatFlag());
                    String repeatDesc = CommonUtils.getRepeatDesc(task.getRepeatFlag());
                    // X_TIMES counts every record since the start of the period, while X_DAYS uses
                    // the row count of the GroupClickDate query as the number of days; with three
                    // check-ins on two days of a week the times text shows 3 and the days text 2
                    // against the goal. WEEK and MONTH show the rule description, and other types
                    // add nothing.
                    switch (repeatType) {
                        case "MONTH_X_TIMES": {
                            builder.append("本月  ");
                            builder.append(((ArrayList) taskRecordDao.getRecordsWithStartTimeAndTaskID(
                                    CommonUtils.getMonthStartTime(CommonUtils.toDate(CommonUtils.currentTime())),
                                    task.getId())).size() + "/" + CommonUtils.getRepeatTimes(task.getRepeatFlag()));
                            builder.append("次");
                            break;
                        }
                        case "MONTH_X_DAYS": {
                            builder.append("本月  ");
                            Long now = CommonUtils.currentTime();
                            builder.append(((ArrayList) taskRecordDao.getWithScopeTimeAndTaskIDGroupClickDate(
                                    CommonUtils.getMonthStartTime(CommonUtils.toDate(now)),
                                    CommonUtils.getMonthEndTime(CommonUtils.toDate(now)), task.getId())).size() + "/"
                                    + CommonUtils.getRepeatDays(task.getRepeatFlag()));
                            builder.append("天");
                            break;
                        }
                        case "DAY": {
                            builder.append("每天");
                            break;
                        }
                        case "WEEK":
                        case "MONTH": {
                            builder.append(repeatDesc);
                            break;
                        }
                        case "WEEK_X_DAYS": {
                            builder.append("本周  ");
                            builder.append(((ArrayList) taskRecordDao.getWithScopeTimeAndTaskIDGroupClickDate(
                                    CommonUtils.weekStartTime(), CommonUtils.weekEndTime(), task.getId())).size() + "/"
                                    + CommonUtils.getRepeatDays(task.getRepeatFlag()));
                            builder.append("天");
                            break;
                        }
                        case "WEEK_X_TIMES": {
                            builder.append("本周  ");
                            builder.append(((ArrayList) taskRecordDao.getRecordsWithStartTimeAndTaskID(
                                    CommonUtils.weekStartTime(), task.getId())).size() + "/"
                                    + CommonUtils.getRepeatTimes(task.getRepeatFlag()));
                            builder.append("次");
                            break;
                        }
                        default:
                            break;
                    }
                }
                repeatText = builder.toString();
            }
        } else {
            repeatText = null;
        }
        task.setUiRepeatFlag(repeatText);
        if (showTotalView) {
            // Lock tasks total every minute since time 0; other tasks show the row count of the
            // grouped query up to now as days.
            if (isLockTask(task)) {
                ArrayList<LockRecord> allRecords = (ArrayList) lockRecordDao.getRecordsWithStartTimeAndTaskID(0L,
                        task.getId());
                int totalMinute = 0;
                if (isNotEmptyList(allRecords)) {
                    for (LockRecord record : allRecords) {
                        totalMinute += record.getLockMinute().intValue();
                    }
                }
                task.setUiTotalStatus("累计 " + formatMinutesText(totalMinute));
            } else {
                task.setUiTotalStatus("累计 "
                        + ((ArrayList) taskRecordDao.getWithScopeTimeAndTaskIDGroupClickDate(0L, CommonUtils.currentTime(),
                        task.getId())).size()
                        + "天");
            }
        } else {
            task.setUiTotalStatus(null);
        }
        boolean lockTask = isLockTask(task);
        Long zero = 0L;
        String targetText;
        if (lockTask) {
            // A lock task gets target progress only with a target of at least one hour; otherwise
            // the field is cleared.
            if (task.getTargetHour() != null && task.getTargetHour().intValue() > 0) {
                ArrayList<LockRecord> allRecords = (ArrayList) lockRecordDao.getRecordsWithStartTimeAndTaskID(zero,
                        task.getId());
                int totalMinute = 0;
                if (isNotEmptyList(allRecords)) {
                    for (LockRecord record : allRecords) {
                        totalMinute += record.getLockMinute().intValue();
                    }
                }
                // Progress is total minutes over target hours × 60, rounded to two decimals (mode
                // 4 is BigDecimal.ROUND_HALF_UP) and cut to a whole percent. Example: 150 minutes
                // against 4 hours gives 150 / 240 = 0.625, rounded to 0.63, shown as 63%. Progress
                // above the target shows above 100%.
                int targetMinute = task.getTargetHour().intValue() * 60;
                targetText = android.support.v4.media.StringHelpers.wrapNumber((int) (new BigDecimal((float) totalMinute / targetMinute)
                        .setScale(2, 4).doubleValue() * 100.0), "进度 ", "%");
            } else {
                targetText = null;
            }
        } else if (task.getTargetNum() != null && task.getTargetNum() > 0.0) {
            ArrayList<TaskRecord> allRecords = (ArrayList) taskRecordDao.getRecordsWithStartTimeAndTaskID(zero,
                    task.getId());
            if (isNotEmptyList(allRecords)) {
                for (TaskRecord record : allRecords) {
                    totalNum = getRecordNum(record) + totalNum;
                }
            }
            // Same rounding for counting targets, summing numD with 1 for each record without one.
            // Example: 10 units against a target of 20 gives 0.5, shown as 50% after the amount
            // and unit.
            int percent = (int) (new BigDecimal((float) totalNum / task.getTargetNum().doubleValue()).setScale(2, 4)
                    .doubleValue() * 100.0);
            targetText = android.support.v4.media.StringHelpers.finishWithNumber(new StringBuilder("已").append(formatNum(totalNum))
                    .append(getTaskUnit(task)).append("  "), percent, "%");
        } else {
            targetText = null;
        }
        task.setUiTargetStatus(targetText);
        // One flag per day, Monday to Sunday of the current week, true when that day has any
        // record; dates step by 86400000 ms from CommonUtils.weekStartTime.
        if (showWeekView) {
            ArrayList<Boolean> weekStat = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                String date = CommonUtils.formatDate((day - 1) * 86400000L + CommonUtils.weekStartTime());
                weekStat.add(Boolean.valueOf(isLockTask(task) ? isNotEmptyList(getTaskRecordsOfDay(lockRecordDao, task, date))
                        : isNotEmptyList((ArrayList) taskRecordDao.findLastByTaskIDAndClickDate(task.getId(), date))));
            }
            task.setUiWeekStat(weekStat);
        }
        if (showRecentView) {
            ArrayList<Boolean> recentStat = new ArrayList<>();
            // getRecentDate(index, recentViewNum) runs from the oldest day to today, so the last
            // flag is today.
            for (int index = 1; index <= recentViewNum; index++) {
                String date = getRecentDate(index, recentViewNum);
                recentStat.add(Boolean.valueOf(isLockTask(task) ? isNotEmptyList(getTaskRecordsOfDay(lockRecordDao, task, date))
                        : isNotEmptyList((ArrayList) taskRecordDao.findLastByTaskIDAndClickDate(task.getId(), date))));
            }
            task.setUiRecentStat(recentStat);
        }
    }

    /**
     * Only level 9 counts as permanent, and only while logged in.
     */
    public static boolean isPermanentVip() {
        if (!isLoggedIn()) {
            return false;
        }
        return getIntSetting("VIP_LEVEL", 0) == 9;
    }

    /**
     * Recounts the sub-replies of a first-level reply from the database and stores the count on
     * it, flagged for update; a reply not found locally is ignored.
     */
    public static void updateFirstReplyNum(Context context, String replyID) {
        PostReplyDao postReplyDao = AppDatabase.getInstance(context).postReplyDao();
        PostReply reply = postReplyDao.findByReplyID(replyID);
        if (reply == null) {
            return;
        }
        reply.setFirstReplyNum(postReplyDao.countReplyByFirstReplyID(replyID));
        reply.setNeedUpdate(1);
        postReplyDao.update(reply);
    }

    /**
     * Produces the "yyyy-MM-dd" form that parseDateToCalendar reads back.
     */
    public static String formatCalendarDate(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Compares exact package names over the list from getInstalledPackages; from Android 11 that
     * list includes only packages visible to this app.
     */
    public static boolean isPackageInstalled(ShareRoomActivity activity, String pkgName) {
        List<PackageInfo> installedPackages = activity.getPackageManager().getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (pkgName.equals(installedPackages.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets a post's reply count to its first-level replies plus the sub-replies of each
     * first-level reply that has a replyID, marks the post for update and schedules a post sync.
     * Example: three first-level replies with 2, 0 and 1 sub-replies give 6. A post not found
     * locally is left alone.
     */
    public static void updatePostReplyNum(Context context, String postID) {
        PostDao postDao = AppDatabase.getInstance(context).postDao();
        PostReplyDao postReplyDao = AppDatabase.getInstance(context).postReplyDao();
        Post post = postDao.findPostByPostID(postID);
        if (post != null) {
            ArrayList<PostReply> firstReplies = (ArrayList) postReplyDao.findFirstReplyByPostID_All(postID);
            int subReplyNum = 0;
            for (PostReply reply : firstReplies) {
                String replyID = reply.getReplyID();
                if (hasNonEmptyText(replyID)) {
                    subReplyNum = postReplyDao.countReplyByFirstReplyID(replyID) + subReplyNum;
                }
            }
            post.setReplyNum(firstReplies.size() + subReplyNum);
            post.setNeedUpdate(1);
            postDao.updatePost(post);
            PostSyncUtil.scheduleSync(context);
        }
    }

    /**
     * Hours and minutes in Chinese units with zero parts left out: 90 gives one hour thirty
     * minutes, 60 gives one hour alone, 0 or a negative value gives zero minutes.
     */
    public static String formatMinutesText(int minutes) {
        if (minutes <= 0) {
            return "0分钟";
        }
        int hours = minutes / 60;
        int restMinutes = minutes % 60;
        StringBuilder builder = new StringBuilder();
        if (hours != 0) {
            builder.append(hours);
            builder.append("小时");
        }
        if (restMinutes != 0) {
            builder.append(restMinutes);
            builder.append("分钟");
        }
        return builder.toString();
    }

    /**
     * A null task is not a lock task; a task with a null type is.
     */
    public static boolean isLockTask(Task task) {
        return task != null && (task.getType() == null || task.getType().intValue() == 0);
    }

    /**
     * Draws the view at its current layout into an ARGB_8888 bitmap of the given size; unlike
     * measureViewToBitmap it neither measures nor lays out, so the view must already have its
     * size.
     */
    public static Bitmap drawViewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Up to three decimals with trailing zeros dropped: 2.0 gives "2" and 1.23456 gives "1.235".
     * DecimalFormat uses the default locale's decimal separator.
     */
    public static String formatNum(double num) {
        return new DecimalFormat("0.###").format(num);
    }

    /**
     * A missing or empty USER_ID means logged out; isVip, hasUserAccount, isNewUser and
     * addTaskRecord all start with this test.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getStringSetting("USER_ID", ""));
    }

    /**
     * Measures with EXACTLY specs and lays out at the origin, so even a view not attached to a
     * window gets the given size before drawing; RGB_565 has no transparency.
     */
    public static Bitmap measureViewToBitmap(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Returns the boxed Float as Object; callers must cast it.
     */
    public static Object getFloatSetting(String key, Float defValue) {
        return BaseApplication.getInstance().getSharedPreferences("cal", Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    /**
     * True only for an active VIP whose stored level is exactly 8.
     */
    public static boolean isVipLevel8() {
        boolean vip = isVip();
        int level = getIntSetting("VIP_LEVEL", 0);
        return vip && level == 8;
    }

    /**
     * Twenty regular posts per page at offset (page - 1) * 20, with every top post put in front on
     * page 1 only. Pages count from 1, so page 2 starts at offset 20.
     */
    public static ArrayList getPostPage(int page, Context context) {
        PostDao postDao = AppDatabase.getInstance(context).postDao();
        ArrayList posts = (ArrayList) postDao.getUnTopAndUnDeleted((page - 1) * 20, 20);
        if (page == 1) {
            ArrayList<Post> topPosts = (ArrayList) postDao.getAllTopAndUnDeleted();
            if (isNotEmptyList(topPosts)) {
                posts.addAll(0, topPosts);
            }
        }
        return posts;
    }

    /**
     * Checks only that the active network declares internet capability; whether that connection
     * has been validated is not consulted.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        boolean available = false;
        if (activeNetwork != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                available = true;
            }
        }
        return available;
    }

    /**
     * Top posts are put in front on page 1 only. The regular query excludes them, so every page
     * uses offset (page - 1) * 20.
     */
    public static ArrayList getPostPageWithTag(Context context, int page, int tagID) {
        // Example: page 3 gives offset 40, the same offset as getPostPage.
        int offset = (page - 1) * 20;
        PostDao postDao = AppDatabase.getInstance(context).postDao();
        ArrayList<Post> list = new ArrayList<>();
        if (page == 1) {
            ArrayList<Post> topPosts = (ArrayList) postDao.getAllTopAndUnDeletedWithTagID(tagID);
            if (isNotEmptyList(topPosts)) {
                list.addAll(topPosts);
            }
        }
        ArrayList<Post> posts = (ArrayList) postDao.getUnTopAndUnDeletedWithTagID(offset, 20, tagID);
        if (isNotEmptyList(posts)) {
            list.addAll(posts);
        }
        return list;
    }

    /**
     * Reads the night bits of this context's current configuration.
     */
    public static boolean isSystemDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean getBooleanSetting(String key, boolean defValue) {
        return BaseApplication.getInstance().getSharedPreferences("cal", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * Same result as isNullOrBlankText.
     */
    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Returns the BYDAY value, e.g. "MO,WE", or "" when the rule has none; "BYMONTHDAY" does not
     * contain "BYDAY", so the two keys cannot be confused.
     */
    public static String getRepeatByDay(String repeatFlag) {
        for (String part : repeatFlag.split(";")) {
            if (part.contains("BYDAY")) {
                return part.replace("BYDAY=", "");
            }
        }
        return "";
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.size() <= 0;
    }

    /**
     * Returns the BYMONTHDAY value, e.g. "1,15", or "" when the rule has none.
     */
    public static String getRepeatByMonthDay(String repeatFlag) {
        for (String part : repeatFlag.split(";")) {
            if (part.contains("BYMONTHDAY")) {
                return part.replace("BYMONTHDAY=", "");
            }
        }
        return "";
    }

    /**
     * An unparseable string is printed and the current time is used instead; the format is
     * lenient, so an out-of-range month or day rolls over into a later one.
     */
    public static Calendar parseDateToCalendar(String dateStr) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * A repeat plan needs both a non-blank rule and a non-blank start date.
     */
    public static boolean isRepeatPlanWithDate(Plan plan) {
        return isNonBlankString(plan.getRepeatFlag()) && isNonBlankString(plan.getStartDate());
    }

    // ---- Names the callers use for the helpers above ----

    /**
     * Called once from BaseApplication.onCreate, after its instance is set: applies the stored
     * theme mode to the whole app.
     */
    public static void init(Context context) {
        applyThemeMode(context);
    }

    /**
     * Set at class load from the MIUI/HyperOS system property ro.mi.os.version.name ("OS1.0"...).
     */
    public static boolean isHyperOs = readSystemProperty("ro.mi.os.version.name").startsWith("OS");

    /**
     * Reads a system property by reflection on the hidden android.os.SystemProperties.get(String);
     * any reflective failure or a null value gives "", so isHyperOs is then false.
     */
    static String readSystemProperty(String name) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The one-line methods from here on, except where a comment says otherwise, forward to the
     * helpers above under other names with the same results and side effects.
     */
    public static boolean isVipActive() { return isVip(); }
    public static boolean isLifetimeVip() { return isPermanentVip(); }
    /** VIP that is still active and holds exactly this level. */
    public static boolean matchesVip(int level) { return isVip() && getIntSetting("VIP_LEVEL", 0) == level; }
    /** A special VIP is an active VIP of level 8, the level that is offered the permanent upgrade. */
    public static boolean isSpecialVip() { return isVipLevel8(); }
    public static boolean isUserLoggedIn() { return isLoggedIn(); }
    public static boolean isLogin() { return isLoggedIn(); }
    public static boolean hasAccount() { return hasUserAccount(); }
    public static boolean isAccountLoggedIn() { return hasUserAccount(); }
    public static boolean isUserCreatedWithinDays(int days) { return isNewUser(days); }
    public static String getUserID() { return getUserId(); }
    public static String getLoginUserID() { return getUserId(); }
    public static User getCurrentUser() { return getLocalUser(); }
    public static User loadCurrentUser() { return getLocalUser(); }

    public static boolean getBoolean(String key, boolean defValue) { return getBooleanSetting(key, defValue); }
    public static boolean getBooleanPref(String key, boolean defValue) { return getBooleanSetting(key, defValue); }
    public static int getInt(String key, int defValue) { return getIntSetting(key, defValue); }
    public static int getPrefInt(String key, int defValue) { return getIntSetting(key, defValue); }
    public static String getString(String key, String defValue) { return getStringSetting(key, defValue); }
    public static String getStringPref(String key, String defValue) { return getStringSetting(key, defValue); }
    public static String getPrefString(String key, String defValue) { return getStringSetting(key, defValue); }
    public static String getSettingValue(String key, String defValue) { return getStringSetting(key, defValue); }
    public static String getTitleSetting(String key, String defValue) { return getTrimmedStringSetting(key, defValue); }
    /**
     * Keeps getLongSetting's order of default first, then key, and unboxes the result.
     */
    public static long getLong(Long defValue, String key) { return getLongSetting(defValue, key); }
    /**
     * The float default is boxed to Float, and the result stays a boxed Float typed as Object.
     */
    public static Object getValue(String key, float defValue) { return getFloatSetting(key, defValue); }
    public static int getColor(String key, String defValue) { return getColorSetting(key, defValue); }

    public static void put(String key, Object value) { putSettingValue(key, value); }
    public static void putPref(String key, Object value) { putSettingValue(key, value); }
    public static void putPreference(String key, Object value) { putSettingValue(key, value); }
    public static void putSetting(String key, Object value) { putSettingValue(key, value); }
    /**
     * Primitive values are boxed, so putSettingValue's instanceof chain picks the matching typed
     * put.
     */
    public static void putBoolean(String key, boolean value) { putSettingValue(key, value); }
    public static void putInt(String key, int value) { putSettingValue(key, value); }
    public static void putIntSetting(String key, int value) { putSettingValue(key, value); }
    public static void setIntSetting(String key, int value) { putSettingValue(key, value); }
    /**
     * Boxed to Long, so the value is stored with putLong and must be read with getLongSetting.
     */
    public static void putLong(String key, long value) { putSettingValue(key, value); }
    public static void putString(String key, String value) { putSettingValue(key, value); }
    public static void putStringSetting(String key, String value) { putSettingValue(key, value); }
    public static void savePref(String key, Object value) { putSettingValue(key, value); }
    public static void savePreference(String key, Object value) { putSettingValue(key, value); }

    /**
     * True exactly when mode 2 and an active VIP hold, as in isCustomPriorityTitle.
     */
    public static boolean isCustomColorEnabled() { return isCustomPriorityTitle(); }
    public static boolean isVipPriorityTitleMode() { return isCustomPriorityTitle(); }
    public static String getQ1Title() { return getPlanQuadrant1Title(); }
    public static String getQ2Title() { return getPlanQuadrant2Title(); }
    public static String getQ3Title() { return getPlanQuadrant3Title(); }
    public static String getQ4Title() { return getPlanQuadrant4Title(); }
    public static String getPriorityQ1Label() { return getPlanQuadrant1Title(); }
    public static String getPriorityQ2Label() { return getPlanQuadrant2Title(); }
    public static String getPriorityQ3Label() { return getPlanQuadrant3Title(); }
    public static String getPriorityQ4Label() { return getPlanQuadrant4Title(); }

    public static String formatDoubleNumber(double num) { return formatNum(num); }
    public static String formatNumber(double num) { return formatNum(num); }
    public static double getDefaultNum(Task task) { return getTaskDefaultNum(task); }
    public static double getRecordNumOrDefault(TaskRecord record) { return getRecordNum(record); }
    public static String getUnitLabel(Task task) { return getTaskUnit(task); }
    public static String getUnitText(Task task) { return getTaskUnit(task); }
    public static String getByDayValue(String repeatFlag) { return getRepeatByDay(repeatFlag); }
    public static String getByMonthDayValue(String repeatFlag) { return getRepeatByMonthDay(repeatFlag); }
    public static String getFreqValue(String repeatFlag) { return getRepeatFreq(repeatFlag); }
    public static String parseFreqType(String repeatFlag) { return getRepeatFreq(repeatFlag); }
    public static int weekCodeToNumber(String code) { return weekdayCodeToNumber(code); }
    public static String toWeekdayCode(String weekday) { return chineseWeekdayToCode(weekday); }
    /**
     * Only 1..7 map, and 7 gives the Sunday character rather than the numeral seven.
     */
    public static String numberToChineseDigit(int number) { return numberToChineseWeekday(number); }
    public static String getDateOffsetString(int index, int count) { return getRecentDate(index, count); }
    public static String formatFriendlyDate(String dateStr) { return getFriendlyDateText(dateStr); }
    public static int normalizeMinuteOfDay(int minuteOfDay) { return clampMinuteOfDay(minuteOfDay); }
    public static int pendingIntentFlags() { return getPendingIntentFlags(); }
    public static boolean hasRepeatAndStartDate(Plan plan) { return isRepeatPlanWithDate(plan); }
    public static boolean isRepeatPlan(Plan plan) { return isRepeatPlanWithDate(plan); }
    public static String nextStartDate(Plan plan) { return getNextRepeatDate(plan); }
    public static void fillTodayStartDate(Plan plan) { fillRepeatPlanStartDate(plan); }

    public static ArrayList getTaskRecordsOnDay(LockRecordDao dao, Task task, String date) { return getTaskRecordsOfDay(dao, task, date); }
    public static ArrayList getLockRecordsOnDay(LockRecordDao dao, Task task, String date) { return getTaskRecordsOfDay(dao, task, date); }
    public static ArrayList mergeLockRecordsByTask(ArrayList records) { return mergeTaskRecord(records); }
    public static LinkedHashMap groupLockMinutesByDate(ArrayList records) { return sumMinutesByDay(records); }
    public static void insertTaskRecord(Context context, Task task, double num, String title, String content) { addTaskRecord(context, task, num, title, content); }
    public static void refreshTaskStats(Context context, Task task) { refreshTaskUi(context, task); }
    /**
     * Recomputes the task's display fields; nothing is deleted here.
     */
    public static void onRecordDeleted(Context context, Task task) { refreshTaskUi(context, task); }
    public static void loadTaskRecords(Task task, LockRecordDao lockRecordDao, TaskRecordDao taskRecordDao) { fillTaskUiStatus(task, lockRecordDao, taskRecordDao); }

    public static boolean isEmpty(String value) { return isNullOrBlank(value); }
    public static boolean isEmptyString(String value) { return isNullOrBlank(value); }
    public static boolean isNotEmpty(String value) { return isNonBlankString(value); }
    public static boolean isEmpty(List list) { return isEmptyList(list); }
    public static boolean isListEmpty(List list) { return isEmptyList(list); }
    public static boolean isNotEmpty(List list) { return isNotEmptyList(list); }
    public static boolean hasItems(List list) { return isNotEmptyList(list); }
    public static boolean isListNotEmpty(List list) { return isNotEmptyList(list); }
    /**
     * Shallow copy: the new list holds the same element objects, so mutating records, as the merge
     * helpers do, shows in both lists, unlike deepCopy.
     */
    public static ArrayList copyList(ArrayList list) { return new ArrayList(list); }
    public static Serializable deepCopy(Serializable obj) { return deepCopySerializable(obj); }

    /**
     * Checks NET_CAPABILITY_INTERNET through isNetworkAvailable; NET_CAPABILITY_VALIDATED is not
     * consulted.
     */
    public static boolean isNetworkValidated(Context context) { return isNetworkAvailable(context); }
    /**
     * Live configuration, not the stored APP_DARK_MODE_ENABLE that isDarkModeEnabled reads.
     */
    public static boolean isDarkMode(Context context) { return isSystemDarkMode(context); }
    public static void updateNightMode(Context context) { applyThemeMode(context); }
    public static boolean isWhiteListed(Context context, CurrentTopPkg topPkg) { return isAllowedTopApp(context, topPkg); }
    /**
     * This overload asks getApplicationInfo, while the ShareRoomActivity overload scans the
     * installed list; Java picks the more specific one when the argument's static type is
     * ShareRoomActivity.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) { return isAppInstalled(context, pkgName); }
    public static Bitmap captureMeasuredView(View view, int width, int height) { return measureViewToBitmap(view, width, height); }
    /**
     * Forwards to the measuring variant, not drawViewToBitmap.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) { return measureViewToBitmap(view, width, height); }
    public static void openFeedbackPage() { openFeedback(); }
    public static void rateApp(FragmentActivity activity) { openMarketComment(activity); }
    public static void showToast(Context context, String text) { showShortToast(context, text); }
    public static void showTip(Context context, String text) { showShortToast(context, text); }
    public static void showExitEditDialog(BaseActivity activity, View.OnClickListener cancelListener) { showPostEditExitDialog(activity, cancelListener); }
    public static void startActivityWithBundle(Context context, Class activityClass, Bundle bundle) { startActivityFromContext(context, activityClass, bundle); }

    public static boolean isNightMode(Context context) { return isSystemDarkMode(context); }
    public static ArrayList getChartColorList(Context context) { return getChartColors(context); }
    /**
     * The Integer tagID is unboxed, so a null tag throws NullPointerException.
     */
    public static ArrayList getPostPageByTag(Context context, int page, Integer tagID) { return getPostPageWithTag(context, page, tagID); }
    public static ArrayList getRepeatPlansForDate(Context context, String date) { return getRepeatPlansOfDay(context, date); }
    public static void downloadImageWithPermission(Context context, String url) { requestDownloadImage(context, url); }
    public static void showMessage(Context context, String text) { showShortToast(context, text); }

    /** A post or reply can be edited once it has reached the server (it has its server id). */
    public static boolean canEditPost(Context context, Post post) { return isNonBlankString(post.getPostID()); }
    public static boolean canEditReply(Context context, PostReply reply) { return isNonBlankString(reply.getReplyID()); }

    public static boolean hasText(String value) { return isNonBlankString(value); }
    public static boolean isTextNotEmpty(String value) { return isNonBlankString(value); }
    /**
     * Any non-blank flag counts as repeating, even one without a FREQ part, for which
     * getRepeatFreq gives "".
     */
    public static boolean isRepeating(String repeatFlag) { return isNonBlankString(repeatFlag); }
    public static String parseMonthDays(String repeatFlag) { return getRepeatByMonthDay(repeatFlag); }
    public static String describeRepeatRule(String repeatFlag) { return getRepeatText(repeatFlag); }
    public static String getStartDateText(String date) { return getFriendlyDateText(date); }
    public static void applyTextStyle(Context context, TextView textView) { applyEmojiToTextView(context, textView); }
    public static void updateReplyFirstReplyNum(Context context, String replyID) { updateFirstReplyNum(context, replyID); }
    public static void showPasswordInputDialog(Context context, StringCallback confirmCallback) { showRoomPasswordDialog(context, confirmCallback); }
    public static void startActivityWithContext(Context context, Class activityClass, Bundle bundle) { startActivityFromContext(context, activityClass, bundle); }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) { return phone != null && phone.matches("^1\\d{10}$"); }

    /** The system UI (status bar, notification shade) coming to the front is no app switch. */
    public static boolean isExcludedPackage(String pkgName) { return isNullOrBlank(pkgName) || pkgName.equals("com.android.systemui"); }

    /** Loads an image (url, key or Uri) into the view with Glide. */
    public static void loadImageIntoView(Context context, ImageView imageView, Object image) {
        // Only strings go through getFullImageUrl; Uris, files and resource ids reach Glide
        // unchanged.
        if (image instanceof String) {
            image = ImageUtils.getFullImageUrl((String) image);
        }
        Glide.with(context).load(image).into(imageView);
    }

    /**
     * From Android 10 an activity may be started from the background only with the overlay
     * permission.
     */
    public static boolean canLaunchFromBackground() {
        // Below Android 10 this is always true; from 10 on it depends on Settings.canDrawOverlays
        // checked against the application context.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || android.provider.Settings.canDrawOverlays(BaseApplication.getInstance());
    }

    /**
     * Confirm of the Alipay QR dialog: the dialog only closes; the payment result arrives through
     * the order query of the charge screen.
     */
    public static void onDialogConfirmed() {
    }

    /**
     * Every callback reports the overall result to onAllPermissionsGranted first. onSomePermissionsDenied
     * follows when any permission was denied.
     */
    @Override
    public void onResult(List grantedList, List deniedList) {
        // The permission names are gathered from the IPermission objects of both lists, but the
        // outcome depends only on deniedList being empty. Example: two granted and none denied
        // calls onAllPermissionsGranted(true) alone; one granted and one denied calls
        // onAllPermissionsGranted(false) and then onSomePermissionsDenied.
        ArrayList<String> grantedNames = new ArrayList<>();
        for (IPermission permission : (List<IPermission>) grantedList) {
            grantedNames.add(permission.getPermissionName());
        }
        ArrayList<String> deniedNames = new ArrayList<>();
        for (IPermission permission : (List<IPermission>) deniedList) {
            deniedNames.add(permission.getPermissionName());
        }
        // An empty request, with both lists empty, also counts as all granted.
        boolean allGranted = deniedList.isEmpty();
        onAllPermissionsGranted(allGranted);
        if (!allGranted) {
            onSomePermissionsDenied();
        }
    }

    public abstract void onSomePermissionsDenied();

    /**
     * Receives true only when deniedList was empty.
     */
    public abstract void onAllPermissionsGranted(boolean allGranted);
}
