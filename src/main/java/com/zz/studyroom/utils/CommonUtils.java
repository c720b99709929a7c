/*
 * Gathers static helpers used across screens and services, many reached under several alias names
 * that forward to one implementation, so changing the implementation changes every alias. Dates
 * travel as local yyyy-MM-dd strings built by formatDate, and day boundaries come from
 * toDayStartMillis, which parses such a string back to local midnight; most date, week and month
 * helpers are built on these two. Plan edits follow one path: set needUpdate to 1, store through
 * PlanDao.updatePlan, reschedule reminders through updatePlanReminder, and start
 * PlanSyncUtil.triggerSync. Settings are read and written through StudyRoomHelper under string
 * keys.
 */
package com.zz.studyroom.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.InputMethodManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ListOrderComparator;

import com.google.gson.Gson;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.bean.CurrentTopPkg;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.service.LockingService;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


/**
 * Shared helpers: request signing, logging, dates and durations, device checks, pixels, plan
 * grouping. Settings, toasts, navigation and VIP checks stay in StudyRoomHelper and are only
 * delegated to from here.
 */
public abstract class CommonUtils {

    /**
     * Tag of every message written by log, logInfo and logError.
     */
    public static final String TAG = "StudyRoom";
    /**
     * One day in milliseconds. Day arithmetic here adds whole multiples of it.
     */
    public static final long DAY = 86400000L;

    // Plan list grouping: 0 groups by start date, anything else by collection (PLAN_GROUP_TYPE)
    public static int groupType = StudyRoomHelper.getIntSetting("PLAN_GROUP_TYPE", 0);

    // ---- Request signing: the "key" header every server call sends ----

    /**
     * The "key" header: MD5 (lower-case hex) of the JSON of the data object that goes into
     * RequestMsg.data, followed by the user's TOKEN. So the header is always computed from the same
     * object that is sent, after all its fields are set.
     */
    public static String sign(Object data) {
        // Gson leaves out null fields by default, so the signed JSON holds only the fields set
        // when sign runs. A field that is set or changed later makes the header disagree with the
        // body.
        String json = new Gson().toJson(data);
        // The TOKEN setting is appended to the JSON text and the whole string is encoded as UTF-8
        // before hashing; with no TOKEN stored, the default is appended.
        return AppUtil.md5Hex((json + StudyRoomHelper.getStringSetting("TOKEN", "")).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Every name from here to encodeRequest returns sign(data) unchanged. toJson, toJsonString,
     * toRequestBody and buildParams therefore give the hash string, not JSON or a body.
     */
    public static String getSign(Object data) { return sign(data); }
    public static String buildSign(Object data) { return sign(data); }
    public static String buildSignKey(Object data) { return sign(data); }
    public static String createSign(Object data) { return sign(data); }
    public static String getRequestSign(Object data) { return sign(data); }
    public static String getSignKey(Object data) { return sign(data); }
    public static String getKey(Object data) { return sign(data); }
    public static String getTaskKey(Object data) { return sign(data); }
    public static String signData(Object data) { return sign(data); }
    public static String signHeader(Object data) { return sign(data); }
    public static String signRequest(Object data) { return sign(data); }
    public static String toSignature(Object data) { return sign(data); }
    public static String encodeParams(Object data) { return sign(data); }
    public static String buildPageKey(Object data) { return sign(data); }
    public static String buildParams(Object data) { return sign(data); }
    public static String buildRequestParam(Object data) { return sign(data); }
    public static String buildRequestParams(Object data) { return sign(data); }
    public static String toRequestBody(Object data) { return sign(data); }
    public static String toJson(Object data) { return sign(data); }
    public static String toJsonString(Object data) { return sign(data); }
    public static String submitPageRequest(Object data) { return sign(data); }
    public static String buildKey(Object data) { return sign(data); }
    public static String buildSignature(Object data) { return sign(data); }
    public static String encodeRequest(Object data) { return sign(data); }

    /** Passwords are sent as their MD5. */
    public static String encodePassword(String password) {
        // Hex MD5 of the UTF-8 bytes alone; unlike sign, no TOKEN is added.
        return AppUtil.md5Hex(password.getBytes(StandardCharsets.UTF_8));
    }

    public static String encryptPassword(String password) { return encodePassword(password); }

    /** Phone numbers are sent Base64-encoded rather than as plain text. */
    public static String encodePhone(String phone) {
        // NO_WRAP keeps the result on one line, so it can go into a JSON field or header without
        // line breaks.
        return Base64.encodeToString(phone.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** What a lock record upload says about the device: user, app package, system and model. */
    public static com.zz.studyroom.bean.DeviceInfo getDeviceInfo() {
        com.zz.studyroom.bean.DeviceInfo info = new com.zz.studyroom.bean.DeviceInfo();
        info.setUserID(StudyRoomHelper.getUserId());
        info.setAppPackage(BaseApplication.getInstance().getPackageName());
        // Release, manufacturer and model are joined with spaces into one text field.
        info.setSystem("Android " + Build.VERSION.RELEASE + " " + Build.MANUFACTURER + " " + Build.MODEL);
        // createTime is the device clock in milliseconds at the moment of the call.
        info.setCreateTime(now());
        return info;
    }

    // ---- Logging ----

    public static void log(String msg) { Log.d(TAG, String.valueOf(msg)); }
    /**
     * logDebug, logMessage and printLog all log at debug level under TAG. String.valueOf turns a
     * null message into the text null instead of failing.
     */
    public static void logDebug(String msg) { log(msg); }
    public static void logMessage(String msg) { log(msg); }
    public static void printLog(String msg) { log(msg); }
    public static void logInfo(String msg) { Log.i(TAG, String.valueOf(msg)); }
    public static void logError(String msg) { Log.e(TAG, String.valueOf(msg)); }

    /** Events of the payment web page: category, name and detail go to the log. */
    public static void logEventWithDetail(Object source, String category, String name, String detail) { logInfo(category + " " + name + " " + detail); }
    /**
     * The three parts are joined with single spaces and logged at info level, the same as
     * logEventWithDetail.
     */
    public static void logEventWithValue(Object source, String category, String name, String value) { logInfo(category + " " + name + " " + value); }

    /**
     * GETs url on a background thread and hands the response text to handler as a message with
     * what and the data key "result" (WeChat login and profile steps).
     */
    public static void requestUrl(android.os.Handler handler, String url, int what) {
        // Each call starts a new thread. The message is handled on the thread the handler belongs
        // to, so callers can update views there.
        new Thread(() -> {
            try {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                String result;
                // getInputStream throws IOException on network failure or an error status. The
                // catch below only logs, and the handler then receives no message.
                try (java.io.InputStream in = connection.getInputStream()) {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // The reads go in 8 KB chunks until -1 and everything is decoded at once at
                    // the end, so a multi-byte character split across chunks still decodes
                    // correctly.
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    result = new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
                // obtainMessage sets what, and the response text goes into the Bundle under the
                // key result.
                android.os.Message message = handler.obtainMessage(what);
                android.os.Bundle data = new android.os.Bundle();
                data.putString("result", result);
                message.setData(data);
                handler.sendMessage(message);
            } catch (java.io.IOException e) {
                logError(e.toString());
            }
        }).start();
    }

    /**
     * No dialog is shown here; this is requestUrl under another name.
     */
    public static void fetchUrlWithDialog(android.os.Handler handler, String url, int what) { requestUrl(handler, url, what); }
    public static void printError(String msg) { logError(msg); }

    // ---- Toasts and settings (StudyRoomHelper) ----

    public static void showToast(Context context, String text) { StudyRoomHelper.showShortToast(context, text); }
    /**
     * Without a context the application instance from BaseApplication is used, so these toasts
     * need no activity.
     */
    public static void showToast(String text) { StudyRoomHelper.showShortToast(BaseApplication.getInstance(), text); }
    public static void showErrorToast(String text) { showToast(text); }
    public static void showMessage(String text) { showToast(text); }
    public static void showMessage(Context context, String text) { showToast(context, text); }
    public static void putPreference(String key, Object value) { StudyRoomHelper.putSettingValue(key, value); }

    /** Expanded state of a plan group, read back by PlanItem's constructor. */
    public static void saveGroupExpanded(String groupName, boolean expanding) {
        // The key is GROUP_IS_EXPAND_ followed by the group name, so each group, such as "今天" or a
        // collection name, has its own stored state.
        StudyRoomHelper.putSettingValue("GROUP_IS_EXPAND_" + groupName, expanding);
    }

    public static void saveGroupExpanding(String groupName, boolean expanding) { saveGroupExpanded(groupName, expanding); }

    public static boolean isDarkMode() { return StudyRoomHelper.isDarkModeEnabled(); }
    public static boolean isEmpty(List list) { return StudyRoomHelper.isEmptyList(list); }
    public static boolean isNotEmpty(List list) { return StudyRoomHelper.isNotEmptyList(list); }
    public static boolean isEmptyText(String text) { return TextUtils.isEmpty(text); }
    public static boolean isLockTask(Task task) { return StudyRoomHelper.isLockTask(task); }
    /**
     * isTimeBasedTask gives the same answer as isLockTask.
     */
    public static boolean isTimeBasedTask(Task task) { return StudyRoomHelper.isLockTask(task); }

    // Fixed switches of this build: the member policy link is shown, QR-code payment is not
    // offered, creating a room has its VIP entry, and the monthly photo/nickname limits apply.
    public static boolean isShowMemberPolicy() { return true; }
    public static boolean isShowQrcodePay() { return false; }
    public static boolean isFeatureEnabled() { return true; }
    public static boolean needsPhotoLimit() { return true; }
    public static boolean shouldLimitNickNameModify() { return true; }
    public static boolean shouldRefreshUser() { return true; }

    /** READ_MEDIA_IMAGES exists from Android 13 on. */
    public static boolean needCheckImagePermission() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU; }

    public static String[] getStoragePermissions() {
        // From Android 13 the app asks only for READ_MEDIA_IMAGES; older versions get read and
        // write external storage. A new array is built on each call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    public static String[] getPermissions() { return getStoragePermissions(); }
    public static String[] getRequiredPermissions() { return getStoragePermissions(); }

    // ---- Device ----

    /** Manufacturer or brand equals name, ignoring case ("VIVO", "OPPO", "FLYME"...). */
    public static boolean isRom(String name) {
        // Example: on a device whose manufacturer is vivo, isRom("VIVO") is true. For FLYME the
        // display build string is searched as well, upper-cased with the root locale so the check
        // does not depend on the device language.
        return Build.MANUFACTURER.equalsIgnoreCase(name) || Build.BRAND.equalsIgnoreCase(name)
                || (name.equalsIgnoreCase("FLYME") && Build.DISPLAY.toUpperCase(Locale.ROOT).contains("FLYME"));
    }

    public static boolean isBrand(String name) { return isRom(name); }
    public static boolean isDeviceBrand(String name) { return isRom(name); }
    public static boolean isManufacturer(String name) { return isRom(name); }
    /**
     * Honor devices count as Huawei here, Redmi devices as Xiaomi, and Realme and OnePlus devices
     * as OPPO.
     */
    public static boolean isHuawei() { return isRom("HUAWEI") || isRom("HONOR"); }
    public static boolean isHuaweiDevice() { return isHuawei(); }
    public static boolean isEmui() { return isHuawei(); }
    public static boolean isXiaomi() { return isRom("XIAOMI") || isRom("REDMI"); }
    public static boolean isXiaomiDevice() { return isXiaomi(); }
    public static boolean isMiui() { return isXiaomi(); }
    public static boolean isOppo() { return isRom("OPPO") || isRom("REALME") || isRom("ONEPLUS"); }

    public static int dpToPx(int dp, Context context) {
        // Adding 0.5 before the cast rounds to nearest for positive values. Example: 3 dp at
        // density 2.75 is 8.25 and gives 8; at density 3.5 it is 10.5 and gives 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp, Context context) { return dpToPx(dp, context); }
    public static int toPixels(int dp, Context context) { return dpToPx(dp, context); }
    public static int toPx(int dp, Context context) { return dpToPx(dp, context); }
    /**
     * collectColorSize is the same dp conversion.
     */
    public static int collectColorSize(int dp, Context context) { return dpToPx(dp, context); }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from view's window, so any view attached to the focused window closes
        // the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A short horizontal shake, as for a wrong input. */
    public static void shakeView(View view) {
        // The view moves up to 10 px to the right. The cycle interpolator turns this into a sine
        // swing between −10 and +10 px, four times in 500 ms, ending where it started.
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public static void shareText(Activity activity, String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // createChooser shows the system picker titled with title even when only one app could
        // handle the text.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void startActivity(Context context, Class activityClass, android.os.Bundle bundle) {
        StudyRoomHelper.startActivityFromContext(context, activityClass, bundle);
    }

    /** The phone manager app of OPPO/Vivo (where auto start and background running are allowed), else the app's settings. */
    public static void openPhoneManager(Activity activity) {
        // The packages are tried in this order and the first with a launch intent is opened, so on
        // a device with several of them the earlier one wins. With none, the app details page
        // opens instead.
        String[] packages = {"com.coloros.phonemanager", "com.oppo.safe", "com.coloros.safecenter", "com.iqoo.secure", "com.vivo.permissionmanager"};
        for (String pkg : packages) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent != null) {
                activity.startActivity(intent);
                return;
            }
        }
        openAppSettings(activity);
    }

    public static void openAppSettings(Activity activity) {
        // The package: URI opens this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /** Usage access settings, where the app's own usage permission is granted. */
    public static void openSelfManage(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /** Receivers of the app itself; from Android 13 the exported flag must be given. */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; older versions register
            // without the flag.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void registerReceiverSafe(Context context, BroadcastReceiver receiver, IntentFilter filter) { registerReceiverCompat(context, receiver, filter); }
    public static void registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) { registerReceiverCompat(context, receiver, filter); }

    /**
     * refreshLayout must be a SwipeRefreshLayout, because any other view throws ClassCastException
     * here. All the names below forward to this method.
     */
    public static void applyRefreshStyle(View refreshLayout) {
        ((SwipeRefreshLayout) refreshLayout).setColorSchemeResources(R.color.primary);
    }

    public static void applySwipeColors(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void setRefreshColor(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void applySwipeRefreshStyle(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void applySwipeStyle(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void initRefreshLayout(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void initSwipeRefresh(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void initSwipeRefreshLayout(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void setupRefreshLayout(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void setupSwipeRefresh(View refreshLayout) { applyRefreshStyle(refreshLayout); }
    public static void styleRefreshLayout(View refreshLayout) { applyRefreshStyle(refreshLayout); }

    // ---- Colours ----

    /** Alpha multiplied by factor, RGB kept. */
    public static int adjustAlpha(int color, float factor) {
        // Alpha is not clamped, so only factors from 0 to 1 keep it in range. Example: alpha 255
        // with factor 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int scaleColour(int color, float factor) { return adjustAlpha(color, factor); }

    /** Each of R, G and B multiplied by factor (below 1 darkens), alpha kept. */
    public static int adjustColor(int color, float factor) {
        // Each channel is capped at 255. Example: red 200 with factor 1.5 gives 300, which becomes
        // 255; grey 100 with factor 0.8 gives 80.
        return Color.argb(Color.alpha(color), Math.min(255, Math.round(Color.red(color) * factor)),
                Math.min(255, Math.round(Color.green(color) * factor)), Math.min(255, Math.round(Color.blue(color) * factor)));
    }

    public static int adjustColorBrightness(int color, float factor) { return adjustColor(color, factor); }
    public static int scaleColor(int color, float factor) { return adjustColor(color, factor); }

    // ---- Lock service ----

    /** Package (and activity, where known) last moved to the foreground, from usage events. */
    public static CurrentTopPkg getCurrentTopPkg(Context context) {
        // An empty CurrentTopPkg is returned when the service is missing or no app came to the
        // front in the window, so callers get an object with unset fields instead of null.
        CurrentTopPkg topPkg = new CurrentTopPkg();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return topPkg;
        }
        long now = System.currentTimeMillis();
        // Only the last 60 seconds are searched, so an app that has stayed in front longer than
        // that has no event in the window.
        UsageEvents events = manager.queryEvents(now - 60000L, now);
        // One Event object is reused and refilled by each getNextEvent call.
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            // Each foreground move overwrites the one before it, so the last one read wins.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                topPkg.setPkgName(event.getPackageName());
                // A null class name is stored as empty text rather than null.
                topPkg.setActClassName(event.getClassName() == null ? "" : event.getClassName());
            }
        }
        return topPkg;
    }

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; MODE_DEFAULT and MODE_IGNORED are both treated as not granted.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasLockPermission(Context context) { return hasUsageStatsPermission(context); }

    /** Full-screen overlay window for the lock mask. */
    public static WindowManager.LayoutParams createWindowParams(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is used for overlays from Android 8 on, and TYPE_PHONE before
        // that.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // RGBA_8888 gives the window an alpha channel, so a translucent mask can show what lies
        // under it.
        params.format = PixelFormat.RGBA_8888;
        // FLAG_KEEP_SCREEN_ON keeps the display on while the mask is shown. Neither
        // FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCHABLE is set, so the window takes touches and key
        // focus.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Gravity START|TOP with MATCH_PARENT width and height anchors the window at the top-left
        // corner and covers the screen.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        return params;
    }

    public static WindowManager.LayoutParams createLockLayoutParams(Context context) { return createWindowParams(context); }

    /** IS_LOCKING is true while a lock session runs. */
    public static void setLockingActive(Context context, boolean active) {
        StudyRoomHelper.putSettingValue("IS_LOCKING", active);
    }

    /** A finished session leaves no paused or temporary record behind. */
    public static void resetLockState(Context context) {
        setLockingActive(context, false);
        StudyRoomHelper.removeSetting("IS_LOCKING_RECORD_TEMP");
        StudyRoomHelper.removeSetting("IS_LOCKING_PAUSED");
        StudyRoomHelper.removeSetting("LOCK_PAUSED_MILLIS");
        StudyRoomHelper.removeSetting("IS_LOCKING_MINUTE");
    }

    /**
     * onRemindFinished clears the same lock state as resetLockState.
     */
    public static void onRemindFinished(Context context) { resetLockState(context); }

    public static void stopLocking(Activity activity) {
        // The service is stopped before the state is cleared and the activity finished, so nothing
        // keeps locking once the screen closes.
        activity.stopService(new Intent(activity, LockingService.class));
        resetLockState(activity);
        activity.finish();
    }

    // ---- Plans ----

    /** Reminders of a plan are (re)scheduled after every save. */
    public static void updatePlanReminder(Context context, Plan plan) {
        alarm.PlanAlarmScheduler.schedule(context, plan);
    }

    public static void savePlan(Context context, Plan plan) { updatePlanReminder(context, plan); }
    public static void notifyPlanSaved(Context context, Plan plan) { updatePlanReminder(context, plan); }
    /**
     * Only onPlanUpdated and syncPlanChange also start a sync; savePlan, notifyPlanSaved and
     * refreshWidgets only reschedule reminders.
     */
    public static void onPlanUpdated(Context context, Plan plan) { updatePlanReminder(context, plan); PlanSyncUtil.triggerSync(context); }
    public static void syncPlanChange(Context context, Plan plan) { onPlanUpdated(context, plan); }
    public static void refreshWidgets(Context context, Plan plan) { updatePlanReminder(context, plan); }

    /** startTime takes the date of startDate and keeps its own time of day. */
    public static void updateStartTime(Plan plan) {
        // A plan without a start time or start date is left unchanged.
        if (plan.getStartTime() == null || TextUtils.isEmpty(plan.getStartDate())) {
            return;
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(plan.getStartTime());
        // Seconds and milliseconds of the old start time are dropped: a start at 09:30:45 on the
        // old date becomes exactly 09:30 on startDate.
        plan.setStartTime(millisAtTime(plan.getStartDate(), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)));
    }

    /** Undone plans without repeat whose start date lies before today. */
    public static ArrayList<Plan> getOverduePlans(Context context) {
        ArrayList<Plan> list = new ArrayList<>();
        String today = getTodayString();
        for (Plan plan : AppDatabase.getInstance(context).planDao().getAllUnDonePlan()) {
            // Dates are compared as yyyy-MM-dd text, which sorts the same as the dates because
            // every field is zero-padded and of fixed width. A plan with no start date is never
            // overdue.
            if (TextUtils.isEmpty(plan.getRepeatFlag()) && !TextUtils.isEmpty(plan.getStartDate())
                    && plan.getStartDate().compareTo(today) < 0) {
                list.add(plan);
            }
        }
        return list;
    }

    /** Repeat plans whose start date lies before today. */
    public static ArrayList<Plan> getExpiredRepeatPlans(Context context) {
        ArrayList<Plan> list = new ArrayList<>();
        String today = getTodayString();
        for (Plan plan : AppDatabase.getInstance(context).planDao().getAllRepeatPlan()) {
            // Only the start date is checked here, with the same text comparison as
            // getOverduePlans.
            if (!TextUtils.isEmpty(plan.getStartDate()) && plan.getStartDate().compareTo(today) < 0) {
                list.add(plan);
            }
        }
        return list;
    }

    /**
     * Applies the switches that are on (when one is turned on and each time the plan list loads):
     * expired repeat plans move to their next occurrence from today on (PLAN_AUTO_UPDATE_REPEAT),
     * overdue plans move to today (PLAN_AUTO_MOVE_TO_TODAY). Moved plans are synced.
     */
    public static void notifySettingEnabled(Context context) {
        PlanDao planDao = AppDatabase.getInstance(context).planDao();
        String today = getTodayString();
        // moved sums what updatePlan returns for each save, and a sync is started only when the
        // total ends above zero.
        int moved = 0;
        if (StudyRoomHelper.getBooleanSetting("PLAN_AUTO_UPDATE_REPEAT", true)) { // on unless turned off, as PlanSettingsAct shows it
            for (Plan plan : getExpiredRepeatPlans(context)) {
                // The plan steps one repeat at a time until its start date reaches today or later,
                // so a plan several periods behind lands on its first occurrence from today. If
                // getNextRepeatDate gives the next day for a daily rule, a plan three days behind
                // takes three steps.
                while (plan.getStartDate() != null && plan.getStartDate().compareTo(today) < 0) {
                    String next = StudyRoomHelper.getNextRepeatDate(plan);
                    if (TextUtils.isEmpty(next)) break; // a rule without a next date stays where it is
                    plan.setStartDate(next);
                }
                // The time of day is moved to the new date once, after the loop.
                updateStartTime(plan);
                // needUpdate 1 marks the plan as changed locally, as every plan edit in this class
                // does.
                plan.setNeedUpdate(1);
                moved += planDao.updatePlan(plan);
                updatePlanReminder(context, plan);
            }
        }
        // This step runs after the repeat step, and getOverduePlans skips plans with a repeat
        // flag, so no plan is moved by both steps. The overdue list is read afresh and sees the
        // repeat updates.
        if (StudyRoomHelper.getBooleanSetting("PLAN_AUTO_MOVE_TO_TODAY", false)) {
            for (Plan plan : getOverduePlans(context)) {
                plan.setStartDate(today);
                updateStartTime(plan);
                plan.setNeedUpdate(1);
                moved += planDao.updatePlan(plan);
                updatePlanReminder(context, plan);
            }
        }
        if (moved > 0) PlanSyncUtil.triggerSync(context);
    }


    /** Widgets show server data too: plans, tasks and lock records are synced. */
    public static void syncUserData(Context context) {
        // LockRecordSyncUtil gets the application context rather than the caller's.
        PlanSyncUtil.triggerSync(context);
        TaskSyncUtil.scheduleSync(context);
        LockRecordSyncUtil.scheduleSync(context.getApplicationContext());
    }

    /** Runs after the SDKs were told consent was given: the consent is kept for later starts. */
    public static void initAfterPolicyAgreed() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    // ---- Plan reminders in the system calendar (PLAN_REMINDER_USE_CAL) ----

    /**
     * Adds one event to the first writable calendar for each plan that needs a reminder, with one
     * alert per remind offset (minutes before the start), and keeps the event ids in calEventIDList.
     */
    public static void addPlanCalendarReminders(Context context) {
        PlanDao planDao = AppDatabase.getInstance(context).planDao();
        android.content.ContentResolver resolver = context.getContentResolver();
        // Without a writable calendar or without calendar permission, nothing is added.
        long calendarId = writableCalendarId(context);
        if (calendarId < 0) {
            return;
        }
        for (Plan plan : planDao.getAllNeedReminderPlan()) {
            // Plans that already list an event id are skipped, so running this twice adds no
            // duplicate events.
            if (TextUtils.isEmpty(plan.getCalEventIDList())) {
                insertCalendarEvent(resolver, calendarId, plan);
                // The plan is saved even when insertCalendarEvent stored nothing, as happens
                // without a start time or when the insert fails.
                planDao.updatePlan(plan);
            }
        }
    }

    static void insertCalendarEvent(android.content.ContentResolver resolver, long calendarId, Plan plan) {
        // A plan without a start time gets no event and keeps its empty calEventIDList.
        if (plan.getStartTime() == null) {
            return;
        }
        android.content.ContentValues event = new android.content.ContentValues();
        event.put(android.provider.CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(android.provider.CalendarContract.Events.TITLE, plan.getTitle());
        event.put(android.provider.CalendarContract.Events.DTSTART, plan.getStartTime());
        // An event without an end time gets zero length and ends at its start.
        event.put(android.provider.CalendarContract.Events.DTEND, (plan.getEndTime() != null ? plan.getEndTime() : plan.getStartTime()));
        // The calendar provider needs a time zone for timed events; the device's current zone is
        // used.
        event.put(android.provider.CalendarContract.Events.EVENT_TIMEZONE, java.util.TimeZone.getDefault().getID());
        // insert returns null when the provider refuses the row, and the plan then records no id.
        Uri uri = resolver.insert(android.provider.CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) {
            return;
        }
        // The new event's id is the last segment of the returned content URI.
        long eventId = Long.parseLong(uri.getLastPathSegment());
        // One reminder row is added per offset: a remindList of [0, 15] gives an alert at the
        // start and another 15 minutes before it.
        for (int minutes : parseIntArray(plan.getRemindList())) {
            android.content.ContentValues reminder = new android.content.ContentValues();
            reminder.put(android.provider.CalendarContract.Reminders.EVENT_ID, eventId);
            reminder.put(android.provider.CalendarContract.Reminders.MINUTES, minutes);
            reminder.put(android.provider.CalendarContract.Reminders.METHOD, android.provider.CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(android.provider.CalendarContract.Reminders.CONTENT_URI, reminder);
        }
        // Only this one id is stored, although deleteCalendarEvent also accepts several ids
        // separated by commas.
        plan.setCalEventIDList(String.valueOf(eventId));
    }

    /** Deletes the plan's calendar events and clears calEventIDList (the caller stores the plan). */
    public static void deleteCalendarEvent(Context context, Plan plan) {
        if (TextUtils.isEmpty(plan.getCalEventIDList())) {
            return;
        }
        // Ids are separated by commas. Blank parts are skipped, and a part that is not a number
        // throws NumberFormatException.
        for (String id : plan.getCalEventIDList().split(",")) {
            if (!id.trim().isEmpty()) {
                try {
                    context.getContentResolver().delete(android.content.ContentUris.withAppendedId(
                            android.provider.CalendarContract.Events.CONTENT_URI, Long.parseLong(id.trim())), null, null);
                } catch (SecurityException e) {
                    logError(e.toString());
                }
            }
        }
        // The list is cleared even when a delete failed, so the plan no longer tracks such an
        // event.
        plan.setCalEventIDList(null);
    }

    /** With PLAN_REMINDER_USE_CAL on, a synced plan that needs reminders gets its calendar event. */
    public static void addCalendarEvent(Context context, Plan plan) {
        // Done plans and plans without remind offsets get no event. Nothing is stored here:
        // callers save the plan with its new calEventIDList.
        if (!StudyRoomHelper.getBooleanSetting("PLAN_REMINDER_USE_CAL", false) || TextUtils.isEmpty(plan.getRemindList())
                || plan.getIsDone() != null && plan.getIsDone() == 1) {
            return;
        }
        long calendarId = writableCalendarId(context);
        if (calendarId >= 0) {
            insertCalendarEvent(context.getContentResolver(), calendarId, plan);
        }
    }

    public static void updateCalendarEvent(Context context, Plan plan) {
        // Deleting first clears calEventIDList, so the old events are gone before the one new
        // event is added.
        deleteCalendarEvent(context, plan);
        addCalendarEvent(context, plan);
    }

    /** First calendar the app may write events to; -1 when there is none or no permission. */
    static long writableCalendarId(Context context) {
        android.content.ContentResolver resolver = context.getContentResolver();
        long calendarId = -1;
        // Asks for calendars with contributor access or higher, the lowest level that allows
        // writing events, and takes the first row in the provider's order.
        try (android.database.Cursor cursor = resolver.query(android.provider.CalendarContract.Calendars.CONTENT_URI,
                new String[]{android.provider.CalendarContract.Calendars._ID},
                android.provider.CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + ">=?",
                new String[]{String.valueOf(android.provider.CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
        } catch (SecurityException e) {
            logError(e.toString());
            return -1;
        }
        return calendarId;
    }

    /** Deletes the calendar events recorded in calEventIDList and clears it. */
    public static void removePlanCalendarReminders(Context context) {
        PlanDao planDao = AppDatabase.getInstance(context).planDao();
        for (Plan plan : planDao.getAllHasEventIDLIstPlan()) {
            deleteCalendarEvent(context, plan);
            planDao.updatePlan(plan);
        }
    }

    /** After the calendar permission is granted: events are rebuilt from the current plans. */
    public static void syncCalendar(Context context) {
        // The order matters: addPlanCalendarReminders skips plans that still list an id, so
        // removing first lets every plan get a fresh event.
        removePlanCalendarReminders(context);
        addPlanCalendarReminders(context);
    }

    /** "Move to date": the plan itself takes the date (asCopy false), keeps its time of day, and is saved and synced. */
    public static void openAppMarket(Context context, Plan plan, String date, boolean asCopy) {
        // The plan moves to date in place, and updateStartTime carries over its time of day.
        plan.setStartDate(date);
        updateStartTime(plan);
        plan.setNeedUpdate(1);
        AppDatabase.getInstance(context).planDao().updatePlan(plan);
        updatePlanReminder(context, plan);
        // The refresh event is posted after the database update, so screens that reload on it see
        // the new date; the sync comes last.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.fenvevex.event.TabPlanRefreshEvent());
        PlanSyncUtil.triggerSync(context);
    }

    /**
     * Plans are compared through their Gson JSON, so any serialized field counts, needUpdate and
     * sortInDate included. Null fields are left out on both sides and count as equal.
     */
    public static boolean isPlanChanged(Plan plan, Plan original) { return !new Gson().toJson(plan).equals(new Gson().toJson(original)); }
    public static boolean comparePlans(Plan plan, Plan original) { return isPlanChanged(plan, original); }
    /**
     * current and original should be of the same class, because objects of different classes with
     * the same fields produce the same JSON and compare as unchanged.
     */
    public static boolean isChanged(Object current, Object original) { return !new Gson().toJson(current).equals(new Gson().toJson(original)); }
    public static boolean updateIfChanged(Object current, Object original) { return isChanged(current, original); }

    /** Group of a plan: by start date (groupType 0) or by collection. */
    static String groupNameOf(PlanCollectionDao collectionDao, Plan plan) {
        // The groupType field is read on each call, so changing it between calls changes the
        // headers.
        if (groupType == 0) {
            if (TextUtils.isEmpty(plan.getStartDate())) {
                return "待定日期";
            }
            int days = daysFromToday(plan.getStartDate());
            // Example: today is day 0 and goes under "今天"; three days ahead is 3 and goes under
            // "接下来七天"; eight days ahead goes under "将来"; any past date goes under "之前".
            return days < 0 ? "之前" : days == 0 ? "今天" : days == 1 ? "明天" : days <= 7 ? "接下来七天" : "将来";
        }
        if (plan.getCollectionID() == null) {
            // Plans without a collection share the "待办箱" group.
            return "待办箱";
        }
        // The collection must exist, because the name is read from findByCollectionID's result
        // without a null check.
        return collectionDao.findByCollectionID(plan.getCollectionID()).getCollectionName();
    }

    /**
     * The plan list: undone plans under their group headers (date groups in time order, collection
     * groups in order of appearance), then done plans under "已完成". items is cleared and filled.
     */
    public static ArrayList<PlanItem> buildPlanItems(Context context, ArrayList<Plan> undonePlans, ArrayList<Plan> donePlans, ArrayList items) {
        PlanCollectionDao collectionDao = AppDatabase.getInstance(context).planCollectionDao();
        LinkedHashMap<String, ArrayList<Plan>> groups = new LinkedHashMap<>();
        // The date groups are put in first in a fixed order, so they come out in time order
        // whatever order the plans arrive in; empty ones are dropped below.
        if (groupType == 0) {
            for (String name : new String[]{"之前", "今天", "明天", "接下来七天", "将来", "待定日期"}) {
                groups.put(name, new ArrayList<>());
            }
        }
        for (Plan plan : undonePlans) {
            String name = groupNameOf(collectionDao, plan);
            // A collection group is created with its first plan, so collection groups keep the
            // order in which their first plans appear.
            if (!groups.containsKey(name)) {
                groups.put(name, new ArrayList<>());
            }
            groups.get(name).add(plan);
        }
        // Done plans go last under "已完成" in the order given. They are copied, so the caller's list
        // is not changed.
        groups.put("已完成", new ArrayList<>(donePlans));
        items.clear();
        for (Map.Entry<String, ArrayList<Plan>> group : groups.entrySet()) {
            if (group.getValue().isEmpty()) {
                continue;
            }
            // A header item holds no plan, only the group name.
            items.add(new PlanItem(null, group.getKey()));
            // first is the index of the group's first plan row, so the sort below leaves the
            // header where it is.
            int first = items.size();
            for (Plan plan : group.getValue()) {
                items.add(new PlanItem(plan, group.getKey()));
            }
            // Undone rows in the order an expanded group shows them (PlanItemClickListener): the
            // dragged order (sortInDate, missing last), by date first in a group of several days.
            String name = group.getKey();
            if (!name.equals("已完成")) {
                // subList sorts only this group's rows and writes the result back into items. The
                // comparator mode is 8 for collection groups and single-day groups, and 10 for
                // "之前", "接下来七天" and "将来".
                Collections.sort(items.subList(first, items.size()), new ListOrderComparator(groupType != 0 || name.equals("今天")
                        || name.equals("明天") || name.equals("待定日期") ? 8 : 10));
            }
        }
        return items;
    }

    public static ArrayList<PlanItem> buildGroupedItems(Context context, ArrayList undonePlans, ArrayList donePlans, ArrayList items) {
        return buildPlanItems(context, undonePlans, donePlans, items);
    }

    /** A header matches by group name, a plan item by its plan's local id; -1 when absent. */
    public static int indexOfItem(PlanItem item, ArrayList<PlanItem> items) {
        for (int i = 0; i < items.size(); i++) {
            PlanItem other = items.get(i);
            // Headers match only headers, by name, and plan rows match only plan rows, by local
            // id, so a plan never matches a header. getLocalID must be non-null on the rows
            // compared.
            if (item.isGroup() ? other.isGroup() && item.getGroupName().equals(other.getGroupName())
                    : !other.isGroup() && other.getPlan().getLocalID().equals(item.getPlan().getLocalID())) {
                return i;
            }
        }
        return -1;
    }

    public static boolean containsGroup(PlanItem item, ArrayList<PlanItem> items) {
        // A fresh header with the same group name is searched for, so this is true whenever that
        // group's header is in items, whatever kind of item was passed.
        return indexOfItem(new PlanItem(null, item.getGroupName()), items) >= 0;
    }

    /** Stores the shown order as sortInDate (0, 1, 2... within the list) and marks changed plans for sync. */
    public static void savePlanSort(ArrayList<PlanItem> items) {
        PlanDao planDao = AppDatabase.getInstance(BaseApplication.getInstance()).planDao();
        // sort counts plan rows across the whole list, not per group, and headers are not counted.
        // Example: header, A, B, header, C gives A 0, B 1 and C 2.
        int sort = 0;
        for (PlanItem item : items) {
            if (!item.isGroup()) {
                Plan plan = item.getPlan();
                // Only plans whose stored position differs are written and marked, so an unchanged
                // order writes nothing. The sync below is started either way.
                if (plan.getSortInDate() == null || plan.getSortInDate() != sort) {
                    plan.setSortInDate(sort);
                    plan.setNeedUpdate(1);
                    planDao.updatePlan(plan);
                }
                sort++;
            }
        }
        PlanSyncUtil.triggerSync(BaseApplication.getInstance());
    }

    public static int[] parseRemindList(String text) { return parseIntArray(text); }

    public static int[] parseIntArray(String text) {
        // null or empty text gives an empty array, never null.
        if (TextUtils.isEmpty(text)) {
            return new int[0];
        }
        // Brackets are removed, so both "[10,30]" and "10, 30" give {10, 30}. Blank parts are
        // skipped, and any other text that is not a number throws NumberFormatException.
        String[] parts = text.replace("[", "").replace("]", "").split(",");
        ArrayList<Integer> values = new ArrayList<>();
        for (String part : parts) {
            if (!part.trim().isEmpty()) {
                values.add(Integer.parseInt(part.trim()));
            }
        }
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    // ---- Task repeat flags: FREQ=WEEK;BYDAY=MO,WE / FREQ=WEEK_X_DAYS;BYDAYCOUNT=3; / FREQ=MONTH_X_TIMES;BYTIMES=3; ----

    static String flagPart(String repeatFlag, String name) {
        // Example: the flag FREQ=WEEK;BYDAY=MO,WE with the name BYDAY gives MO,WE.
        for (String part : repeatFlag.split(";")) {
            // The = is part of the match, so BYDAY does not pick up BYDAYCOUNT=3.
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1);
            }
        }
        // A missing part comes back as empty text, never null.
        return "";
    }

    public static String getFreqType(String repeatFlag) { return StudyRoomHelper.getRepeatFreq(repeatFlag); }
    public static String getRepeatType(String repeatFlag) { return getFreqType(repeatFlag); }
    /**
     * BYDAY, BYMONTHDAY, BYDAYCOUNT and BYTIMES all use the flagPart lookup; only getFreqType goes
     * through StudyRoomHelper.
     */
    public static String getWeekDays(String repeatFlag) { return flagPart(repeatFlag, "BYDAY"); }
    public static String getMonthDays(String repeatFlag) { return flagPart(repeatFlag, "BYMONTHDAY"); }
    public static String getDaysValue(String repeatFlag) { return flagPart(repeatFlag, "BYDAYCOUNT"); }
    public static String getTimesValue(String repeatFlag) { return flagPart(repeatFlag, "BYTIMES"); }
    public static String getRepeatDays(String repeatFlag) { return getDaysValue(repeatFlag); }
    public static String getRepeatTimes(String repeatFlag) { return getTimesValue(repeatFlag); }
    public static String formatRepeatFlag(String repeatFlag) { return getRepeatText(repeatFlag); }

    /**
     * The repeat text without the "每周"/"每月" prefix of the count rules: "每周一三", "每月1 15号",
     * "3天", "3次".
     */
    public static String getRepeatValue(String repeatFlag) {
        String freq = getFreqType(repeatFlag);
        // Example: a rule whose frequency ends in _X_DAYS with BYDAYCOUNT=3 gives "3天", and one
        // ending in _X_TIMES with BYTIMES=3 gives "3次". Any other frequency is left to
        // StudyRoomHelper.getRepeatText.
        if (freq.endsWith("_X_DAYS")) {
            return getDaysValue(repeatFlag) + "天";
        }
        if (freq.endsWith("_X_TIMES")) {
            return getTimesValue(repeatFlag) + "次";
        }
        return StudyRoomHelper.getRepeatText(repeatFlag);
    }

    public static String getRepeatDesc(String repeatFlag) { return getRepeatValue(repeatFlag); }
    public static String formatRepeatText(String repeatFlag) { return getRepeatValue(repeatFlag); }

    /** The full repeat text: "每天", "每周一三", "每周3天", "每月3次"... */
    public static String getRepeatText(String repeatFlag) {
        String freq = getFreqType(repeatFlag);
        // WEEK_X and MONTH_X rules get their prefix here, because getRepeatValue returns only the
        // count for them.
        if (freq.startsWith("WEEK_X")) {
            return "每周" + getRepeatValue(repeatFlag);
        }
        if (freq.startsWith("MONTH_X")) {
            return "每月" + getRepeatValue(repeatFlag);
        }
        return StudyRoomHelper.getRepeatText(repeatFlag);
    }

    // ---- Time ----

    public static long now() { return System.currentTimeMillis(); }
    public static long currentTime() { return now(); }
    public static long currentTimeMillis() { return now(); }
    public static long getCurrentTimeMillis() { return now(); }
    public static long getNowMillis() { return now(); }
    public static long nowMillis() { return now(); }
    /**
     * Like every alias here, this reads the device clock; no server is asked.
     */
    public static long getServerTime() { return now(); }

    public static String format(String pattern, long millis) {
        // A new SimpleDateFormat is made on each call, in the default locale and time zone, so the
        // output follows the device's zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String formatDate(String pattern, Date date) { return new SimpleDateFormat(pattern).format(date); }

    /** yyyy-MM-dd, the form dates are stored in. */
    public static String formatDate(long millis) { return format("yyyy-MM-dd", millis); }
    public static String formatDateMillis(long millis) { return formatDate(millis); }
    public static String formatMillis(long millis) { return formatDate(millis); }
    public static String formatClickDate(long millis) { return formatDate(millis); }
    public static String toDate(long millis) { return formatDate(millis); }
    public static String toDateString(long millis) { return formatDate(millis); }
    public static String toCustomDate(long millis) { return formatDate(millis); }
    public static String getDayStart(long millis) { return formatDate(millis); }
    /**
     * getCurrentTime is the only pattern here that includes seconds.
     */
    public static String getCurrentTime() { return format("yyyy-MM-dd HH:mm:ss", now()); }
    public static String formatDateTime(long millis) { return format("yyyy-MM-dd HH:mm", millis); }
    public static String formatTime(long millis) { return format("HH:mm", millis); }
    public static String formatClickTime(long millis) { return formatTime(millis); }
    public static String formatClockTime(long millis) { return formatTime(millis); }
    public static String formatTimeOfDay(long millis) { return formatTime(millis); }
    public static String formatCreateTime(long millis) { return formatDateTime(millis); }
    /**
     * Create and done times are shown to the minute, without seconds.
     */
    public static String formatDoneTime(long millis) { return formatDateTime(millis); }
    public static String formatLockMinutes(int minutes) { return StudyRoomHelper.formatMinutesText(minutes); }
    /**
     * parseTime takes an instant, not text, and gives its clock time.
     */
    public static HourMinute parseTime(long millis) { return toHourMinute(millis); }

    /** The time of day of time, on date (yyyy-MM-dd); null stays null. */
    public static Long shiftTimeToDate(Long time, String date) {
        if (time == null) {
            return null;
        }
        HourMinute hourMinute = toHourMinute(time.longValue());
        // Seconds of time are dropped, as in updateStartTime.
        return millisAtTime(date, hourMinute.hour, hourMinute.minute);
    }
    /**
     * Month and day are not zero-padded in these patterns, so the fifth of March shows as 3月5日.
     */
    public static String getDate(long millis) { return format("yyyy年M月d日", millis); }
    public static String getRangeDate(long millis) { return format("yyyy/M/d", millis); }
    public static String formatShortDate(long millis) { return format("M月d日", millis); }
    public static String formatLastDate(long millis) { return format("M月d日", millis); }
    public static String getMonth(long millis) { return format("yyyy年M月", millis); }
    public static String formatMonthLabel(long millis) { return getMonth(millis); }
    public static String formatYearMonth(long millis) { return getMonth(millis); }

    /** "刚刚", "5分钟前", "3小时前", "2天前". */
    public static String formatTimeAgo(long millis) {
        // Minutes are whole and truncated. A time in the future gives zero or fewer minutes and
        // shows "刚刚".
        long minutes = (now() - millis) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 1440) {
            // Example: 150 minutes gives 2 hours (150 / 60, truncated), and 3000 minutes gives 2
            // days.
            return minutes / 60 + "小时前";
        }
        return minutes / 1440 + "天前";
    }

    /** Minutes as "2小时5分钟", "2小时" or "5分钟". */
    public static String formatDuration(int minutes) {
        // Example: 125 gives 2 hours with 5 left over, so "2小时5分钟"; 120 gives "2小时"; 0 gives
        // "0分钟".
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0) {
            return rest + "分钟";
        }
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }

    /** Milliseconds, in whole minutes, as formatDuration(int). */
    public static String formatDuration(long millis) { return formatDuration((int) (millis / 60000L)); }

    /** Minutes as hours with up to one decimal and "h": 90 gives "1.5h". */
    public static String formatMinutes(int minutes) {
        // Example: 90 gives 1.5; 100 gives 1.666…, shown as 1.7; 60 gives 1, shown without a
        // decimal as "1h".
        return new java.text.DecimalFormat("0.#").format(minutes / 60.0) + "h";
    }

    public static HourMinute toHourMinute(int minutes) {
        HourMinute hourMinute = new HourMinute();
        hourMinute.hour = minutes / 60;
        // Example: 125 minutes gives hour 2 and minute 5. Hours above 23 are kept, so 1500 gives
        // hour 25 and minute 0.
        hourMinute.minute = minutes % 60;
        return hourMinute;
    }

    public static HourMinute minuteToHourMinute(int minutes) { return toHourMinute(minutes); }
    public static HourMinute minutesToHourMinute(int minutes) { return toHourMinute(minutes); }
    /**
     * A null count is taken as 0.
     */
    public static HourMinute splitMinutes(Integer minutes) { return toHourMinute(minutes == null ? 0 : minutes); }

    /**
     * An int argument selects this overload and gets DurationParts; an Integer argument selects
     * the one above and gets HourMinute.
     */
    public static DurationParts splitMinutes(int minutes) { return new DurationParts(minutes); }

    /** Clock time (hour and minute of the day) of an instant. */
    public static HourMinute toHourMinute(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        HourMinute hourMinute = new HourMinute();
        // HOUR_OF_DAY runs from 0 to 23 in the default time zone.
        hourMinute.hour = calendar.get(Calendar.HOUR_OF_DAY);
        hourMinute.minute = calendar.get(Calendar.MINUTE);
        return hourMinute;
    }

    /** Parses yyyy-MM-dd; null when it does not parse. */
    public static Date parseDate(String date) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 02-30 rolls
            // into the next month instead of failing. Text after the date, such as a time, is
            // ignored.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Start (00:00) of a yyyy-MM-dd date plus hour hours, in millis: hour 28 is 04:00 of the next day. */
    public static long getTimeOfDateWithHour(int hour, String date) {
        // date must parse, because parseDate returns null otherwise. The hours are added to local
        // midnight as fixed 3,600,000 ms steps.
        return parseDate(date).getTime() + hour * 3600000L;
    }

    public static long dateHourToTimestamp(int hour, String date) { return getTimeOfDateWithHour(hour, date); }
    public static long getDayHourTimestamp(int hour, String date) { return getTimeOfDateWithHour(hour, date); }
    public static long getDayStartWithOffset(int hour, String date) { return getTimeOfDateWithHour(hour, date); }
    public static long parseMillisWithOffset(int hour, String date) { return getTimeOfDateWithHour(hour, date); }
    public static long millisAtHour(int hour, String date) { return getTimeOfDateWithHour(hour, date); }
    /**
     * Local midnight of date, which every helper below that takes a date string builds on.
     */
    public static long toDayStartMillis(String date) { return getTimeOfDateWithHour(0, date); }
    public static long parseMillis(String date) { return toDayStartMillis(date); }
    public static long parseDateMillis(String date) { return toDayStartMillis(date); }
    public static long parseDateMillis(int hour, String date) { return getTimeOfDateWithHour(hour, date); }

    public static long millisAtTime(String date, int hour, int minute) {
        // Example: hour 9 and minute 30 add 32,400,000 + 1,800,000 = 34,200,000 ms to midnight.
        return toDayStartMillis(date) + hour * 3600000L + minute * 60000L;
    }

    /**
     * Date (yyyy-MM-dd) of the midnight-mode day (04:00 to 04:00) a date or date-time belongs to:
     * a plain date is its own day, "2024-05-02 03:30" belongs to 2024-05-01.
     */
    public static String toMidnightShiftDate(String dateTime) {
        // Text of ten characters or fewer is taken as a plain date and returned unchanged.
        if (dateTime.length() <= 10) {
            return dateTime;
        }
        try {
            // Subtracting four hours moves times from 00:00 to 03:59 back to the previous date;
            // times from 04:00 on keep their own date.
            return formatDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime).getTime() - 4 * 3600000L);
        } catch (ParseException e) {
            // A date-time in another format falls back to its first ten characters.
            return dateTime.substring(0, 10);
        }
    }

    public static String shiftDate(String dateTime) { return toMidnightShiftDate(dateTime); }
    /**
     * The end is exclusive: midnight of the next day, DAY after the start.
     */
    public static long toDayEndMillis(String date) { return toDayStartMillis(date) + DAY; }

    public static String getTodayString() { return formatDate(now()); }
    public static String getTodayDateString() { return getTodayString(); }
    public static String todayDate() { return getTodayString(); }

    /**
     * Today's date is formatted and parsed back, so the result is local midnight of the device's
     * current date.
     */
    public static long getTodayStartMillis() { return toDayStartMillis(getTodayString()); }
    public static long todayStartTime() { return getTodayStartMillis(); }
    public static long getDayStartMillis() { return getTodayStartMillis(); }
    public static long getScopeStartTime() { return getTodayStartMillis(); }
    public static long getScopeStartMillis() { return getTodayStartMillis(); }
    /**
     * Tomorrow's start is also today's exclusive end, for every end alias below.
     */
    public static long getTomorrowStartMillis() { return getTodayStartMillis() + DAY; }
    public static long getTodayEndTime() { return getTomorrowStartMillis(); }
    public static long todayEndTime() { return getTomorrowStartMillis(); }
    public static long getDayEndMillis() { return getTomorrowStartMillis(); }
    public static long getScopeEndTime() { return getTomorrowStartMillis(); }
    public static long getScopeEndMillis() { return getTomorrowStartMillis(); }

    /** Monday 00:00 of this week, as StudyRoomHelper.getWeekStartTime. */
    public static long weekStartTime() { return StudyRoomHelper.getWeekStartTime(); }
    public static long getWeekStartTime() { return weekStartTime(); }
    public static long getWeekStartMillis() { return weekStartTime(); }
    public static long startOfWeekMillis() { return weekStartTime(); }
    /**
     * Seven days after the week start, exclusive.
     */
    public static long weekEndTime() { return weekStartTime() + 7 * DAY; }
    public static long getWeekEndTime() { return weekEndTime(); }
    public static long endOfWeekMillis() { return weekEndTime(); }

    /** First day of the month of a yyyy-MM-dd (or yyyy-MM) date, as yyyy-MM-01. */
    public static String getMonthFirstDay(String date) { return date.substring(0, 7) + "-01"; }
    /**
     * Only the first seven characters are used, so both yyyy-MM and any longer date text work.
     */
    public static String getMonthFirstDate(String date) { return getMonthFirstDay(date); }
    public static String monthStart(String date) { return getMonthFirstDay(date); }

    public static String getMonthLastDate(String date) { return getMonthLastDay(date); }

    public static String getMonthLastDay(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(getMonthFirstDay(date)));
        // getActualMaximum gives 28 to 31 for that month and year, so a leap-year February ends on
        // the 29th.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatDate(calendar.getTimeInMillis());
    }

    public static String monthEnd(String date) { return getMonthLastDay(date); }

    /** Month start 00:00, and the start of the next month (exclusive end), in millis. */
    public static long getMonthStart(String date) { return toDayStartMillis(getMonthFirstDay(date)); }
    public static long getMonthStartTime(String date) { return getMonthStart(date); }
    /**
     * The end is exclusive: midnight of the day after the month's last day.
     */
    public static long getMonthEnd(String date) { return toDayStartMillis(getMonthLastDay(date)) + DAY; }
    public static long getMonthEndTime(String date) { return getMonthEnd(date); }

    /** Every date (yyyy-MM-dd) of the month of date. */
    public static List<String> listDates(String date) {
        ArrayList<String> dates = new ArrayList<>();
        long end = getMonthEnd(date);
        for (long day = getMonthStart(date); day < end; day += DAY) {
            // Each step is formatted one hour past its midnight, so it still names the right day
            // when a daylight-saving change shifts the step by an hour.
            dates.add(formatDate(day + 3600000L));
        }
        return dates;
    }

    /** Whole days from start to end (yyyy-MM-dd); negative when end is earlier. */
    public static int daysBetween(String start, String end) {
        // Rounding absorbs the 23- or 25-hour days of daylight-saving changes; plain division
        // would truncate a 23-hour span to 0.
        return (int) Math.round((toDayStartMillis(end) - toDayStartMillis(start)) / (double) DAY);
    }

    /** Days from today to date: 0 today, 1 tomorrow, -1 yesterday. */
    public static int daysFromToday(String date) { return daysBetween(getTodayString(), date); }
    public static int getDaysFromToday(String date) { return daysFromToday(date); }
    public static int getDayOffset(String date) { return daysFromToday(date); }
    public static int getRelativeDayIndex(String date) { return daysFromToday(date); }
    public static int compareToToday(String date) { return daysFromToday(date); }
    public static int compareWithToday(String date) { return daysFromToday(date); }
    public static int getDayOffsetFromToday(String date) { return daysFromToday(date); }
    /**
     * The result is positive when first is later than second: first three days after second gives
     * 3.
     */
    public static int compareDates(String first, String second) { return daysBetween(second, first); }
    public static int compareDate(String first, String second) { return compareDates(first, second); }
    public static int dayOffset(String date) { return daysFromToday(date); }
    public static int dayOffsetFromToday(String date) { return daysFromToday(date); }
    public static int getDateOffset(String date) { return daysFromToday(date); }

    /** Length of a period in days, both the start and the end day counted. */
    public static int getDaysBetween(String end, String start) { return daysBetween(start, end) + 1; }
    public static int getDaysFromToday(CustomDate date) { return CustomDate.daysBetween(new CustomDate(), date); }
    public static int countDaysFromToday(CustomDate date) { return getDaysFromToday(date); }

    public static boolean isSameDay(Date first, Date second) {
        // Two dates are the same day when their local yyyy-MM-dd text matches; isSameYear compares
        // the four-digit year the same way.
        return formatDate(first.getTime()).equals(formatDate(second.getTime()));
    }

    public static boolean isSameYear(Date first, Date second) {
        return format("yyyy", first.getTime()).equals(format("yyyy", second.getTime()));
    }

    /** A yyyy-MM-dd date as the calendar view's day (month 1 to 12). */
    public static com.haibin.calendarview.Calendar toCalendarDay(String date) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        // date must hold yyyy-MM-dd in its first ten characters. The month is stored as written, 1
        // to 12, not in java.util.Calendar's 0-based form.
        day.setYear(Integer.parseInt(date.substring(0, 4)));
        day.setMonth(Integer.parseInt(date.substring(5, 7)));
        day.setDay(Integer.parseInt(date.substring(8, 10)));
        return day;
    }

    public static com.haibin.calendarview.Calendar parseCalendarDay(String date) { return toCalendarDay(date); }
    public static com.haibin.calendarview.Calendar today() { return toCalendarDay(getTodayString()); }
    public static com.haibin.calendarview.Calendar getToday() { return today(); }
    public static com.haibin.calendarview.Calendar nowDate() { return today(); }
    public static com.haibin.calendarview.Calendar getTodayCalendarDay() { return today(); }
    public static com.haibin.calendarview.Calendar getTodayCalendar() { return today(); }
    public static com.haibin.calendarview.Calendar getCurrentDate() { return today(); }
    public static com.haibin.calendarview.Calendar getDefaultDate() { return today(); }
    /**
     * Tomorrow is now plus DAY, formatted in local time.
     */
    public static com.haibin.calendarview.Calendar getTomorrow() { return toCalendarDay(formatDate(now() + DAY)); }
    public static com.haibin.calendarview.Calendar getTomorrowCalendarDay() { return getTomorrow(); }

    /** Today as yyyy-MM-dd. */
    public static String getTodayDate() { return getTodayString(); }

    /** Days from today to the calendar view's day: 0 today, 1 tomorrow, negative when past. */
    public static int daysUntil(com.haibin.calendarview.Calendar day) {
        // The view's day is zero-padded and formatted with the root locale, so the digits are
        // ASCII and the text parses as yyyy-MM-dd.
        return daysFromToday(String.format(Locale.ROOT, "%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay()));
    }

    public static int getDaysUntil(com.haibin.calendarview.Calendar day) { return daysUntil(day); }
    public static int daysFromToday(com.haibin.calendarview.Calendar day) { return daysUntil(day); }
    public static int getQuickDateIndex(com.haibin.calendarview.Calendar day) { return daysUntil(day); }
}
