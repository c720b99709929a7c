/*
 * Runs a focus-lock session as a foreground service that places a timer overlay above other apps
 * through WindowManager. onStartCommand posts the foreground notification and builds the overlay.
 * It then creates a LockRecord, or restores one from the intent or from the IS_LOCKING_RECORD_TEMP
 * preference, works out the remaining time and starts a CountdownTimer. Static helpers take the
 * service as an argument to check the foreground app, refresh the notification and sound the
 * finish reminders. When a whitelisted app is in front, the overlay gives way to a small floating
 * timer. Pause and resume times are paired in pauseList and startList, and stopCountdown saves the
 * record and ends the service.
 */
package com.zz.studyroom.service;

import org.greenrobot.eventbus.EventBus;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.LockWindowReceiver;
import androidx.appcompat.widget.SharedViewHolder;
import androidx.core.app.NotificationCompat;

import views.ViewFinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockEmptyAct;
import com.zz.studyroom.activity.LockFinishedAct;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.bean.CurrentTopPkg;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockBgCollectDao;
import com.zz.studyroom.db.LockRecordDao;
import com.fenvevex.event.LockingEvent;
import com.fenvevex.event.RoomGetUserRankRefreshEvent;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.receiver.LockScreenReceiver;
import com.zz.studyroom.thirdpart.ringPregressLibrary.RingProgress;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BellUtil;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.DurationParts;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.LockRecordApi;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TopPackageLog;
import com.zz.studyroom.utils.VibratorUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import timer.CountdownTimer;
import timer.TimerState;

import app.viewbinding.LockingBinding;

import app.ui.LockBgSettingDialog;
import app.ui.LockTipsDialog;
import app.ui.LockingMoreDialog;
import app.ui.MultiActionDialog;
import app.ui.SettingsBottomSheet;
import app.ui.TaskDialog;

import net.cachapa.expandablelayout.ExpandableLayout;

import com.facebook.drawee.drawable.ScalingUtils.ScaleType;

import ring.RingItem;

import listener.BgDataListener;

import channel.ChannelHelper;
import foreground.ForegroundHelper;

import locking.AnimationListener;
import locking.BgChangeListener;
import locking.BgFetchCallback;
import locking.DelayedAction;
import locking.LockingHolder;
import locking.ScreenStateListener;
import locking.CountUpTickListener;
import locking.CountdownTickListener;
import locking.TimerDragListener;
import locking.TouchListener;

public class LockingService extends Service implements View.OnClickListener {
    /**
     * Passed as the state argument of ringProgress.setData when the ring item is first handed
     * over.
     */
    public static final int INITIAL_STATE = 0;

    // ==================== 视图与窗口 ====================
    public WindowManager windowManager;
    /**
     * Views of the overlay inflated in onStartCommand. The binding is replaced on each
     * onStartCommand call, after the previous root has been removed from the window manager if it
     * was still attached.
     */
    public LockingBinding viewBinding;
    /**
     * Built by CommonUtils.createWindowParams. Only its screenOrientation changes later, through
     * the orientation toggle, and updateViewLayout then re-applies it.
     */
    public WindowManager.LayoutParams lockParams;   // 锁机主窗口参数

    // ==================== 记录与状态 ====================
    public LockRecord currentRecord;
    /**
     * Opened once in onCreate. loadBackground and the background dialog query the collected
     * wallpapers through it.
     */
    public LockBgCollectDao bgCollectDao;
    public LockRecordDao recordDao;
    /**
     * Recreated on every onStartCommand after any earlier instance is cancelled, so at most one
     * timer is held here.
     */
    public CountdownTimer countdownTimer;
    /**
     * Non-null only when onStartCommand received a record to resume, either from the bundle or
     * from the IS_LOCKING_RECORD_TEMP JSON. Many branches below use it to tell a resumed session
     * from a new one.
     */
    public LockRecord savedRecord;

    /**
     * Set in onCreate and replaced by the record's start time on resume. It is the zero point for
     * study time, the lock-time text, the notification content and the new record's start.
     */
    public Date startDate;           // 自习开始时间
    public Plan plan;                // 关联的计划（可能为 null）
    public Task task;                // 关联的任务（可能为 null）
    /**
     * Works with the 5-second guard in onStartCommand so that two quick calls insert at most one
     * record.
     */
    public Long lastSaveTime = 0L;   // 上次新建记录的时间
    /**
     * Works with the 2-second debounce in stopCountdown.
     */
    public long lastStopTime = 0L;   // 上次停止时间
    public int lockMinute;           // 预设自习时长（分钟）
    public int countType;            // 计时类型：0=倒计时 1=正计时

    /**
     * Epoch-millisecond times, as Long, at which the timer was paused. Entry i pairs with
     * startList entry i, and their difference is one pause interval. The list is stored on the
     * record in ArrayList.toString form and read back by stringToArray.
     */
    public ArrayList pauseList = new ArrayList<>();
    /**
     * Epoch-millisecond resume times, matched by index against pauseList. A pause with no matching
     * resume yet is left out of every interval sum.
     */
    public ArrayList startList = new ArrayList<>();
    /**
     * Milliseconds the new CountdownTimer is created with. It holds the full countdown length for
     * a new session, the recomputed remainder on resume, or the 9-hour ceiling for count-up.
     */
    public long remainingMillis = 0L;
    /**
     * Filled from LOCK_PAUSED_MILLIS when a paused session is restored and the stored value is
     * above zero.
     */
    public long pausedMillis = 0L;

    // 悬浮计时窗口
    public View timerView;                      // 悬浮计时窗口视图
    /**
     * Null until onStartCommand inflates the small window, and null again after onDestroy.
     */
    public TextView timerText;                  // 悬浮窗计时文本
    public WindowManager.LayoutParams timerParams;    // 悬浮窗参数
    /**
     * True only while timerView is attached to the window manager. showTimerWindow and
     * hideTimerWindow test it so the view is never added twice or removed while detached.
     */
    public boolean timerShown = false;

    // ==================== 配置 ====================
    public final LockWindowReceiver configReceiver = new LockWindowReceiver(3, this);
    /**
     * Replaced on every onStartCommand, after the previous instance has been unregistered.
     */
    public LockScreenReceiver screenReceiver;
    public String bgUrl = "http://image.lockbg.example/locking_default_bg.jpg";
    public String numLocation = "CENTER";     // 数字位置：CENTER / RIGHT_TOP
    /**
     * Read from LOCK_SHOW_CIRCLE. The ring is shown only when this is 1, the number is centered
     * and countType is 0.
     */
    public int showCircle = 0;                 // 是否显示进度环：1=显示
    /**
     * A value of 1 selects FIT_CENTER for the main background image; any other value selects
     * CENTER_CROP.
     */
    public int bgImageFit = 0;                 // 背景填充模式
    /**
     * Seconds. onStartCommand recomputes it from LOCK_BG_SWITCH_INTERVAL minutes, and the default
     * 30 gives this same 1800.
     */
    public long bgSwitchInterval = 1800L;      // 背景切换间隔（秒）

    // ==================== 背景列表 ====================
    public final ArrayList bgItems = new ArrayList<>();

    // ==================== 后台刷新 ====================
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, the next tv_settings click is swallowed and the flag is reset, so each setting
     * skips exactly one click.
     */
    public boolean ignoreSettingsClick = false;

    // ==================== 前台包监控 ====================
    public String lastPkg = "";
    /**
     * Together with lastPkg, this holds the previous checkTopPackage result. It is true when the
     * last seen foreground package was whitelisted and was not this app, which lets the next check
     * detect a return from a whitelisted app.
     */
    public boolean isForeignPkg = false;
    /**
     * Guards the record creation or restore so it runs at most once per service instance, even
     * when onStartCommand runs again.
     */
    public boolean initialized = false;
    public boolean canStop = true;
    /**
     * When true, updateNotification posts on its next call whatever the time is, then clears the
     * flag.
     */
    public boolean skipNextNotify = false;

    // 计时结束：按设置震动、响铃、发送通知
    public static void onTimerFinished(LockingService service) {
        // The finish-reminder preferences are read on every call, so a settings change applies to
        // the running session. The three vibration styles map to a fixed 500 ms vibration,
        // vibrateSimple and vibratePattern. Any other value, including VIBRATOR_CLOSE, vibrates
        // nothing.
        String vibratorType = StudyRoomHelper.getString("FINISH_REMIND_VIBRATOR_TYPE", "VIBRATOR_SHORT");

        // 根据震动类型执行震动
        switch (vibratorType) {
            case "VIBRATOR_SHORT":
                VibratorUtil.getInstance(service.getApplicationContext()).vibrator.vibrate(500L);
                break;
            case "VIBRATOR_LONG":
                VibratorUtil.getInstance(service.getApplicationContext()).vibrateSimple();
                break;
            case "VIBRATOR_PATTERN":
                VibratorUtil.getInstance(service.getApplicationContext()).vibratePattern();
                break;
            default:
                // VIBRATOR_CLOSE：不震动
                break;
        }

        boolean isPlayBell = StudyRoomHelper.getBoolean("FINISH_REMIND_BELL", true);
        if (isPlayBell) {
            // The stored bell resource is used only for VIP users. Everyone else gets
            // R.raw.dingding whatever value is stored.
            int bellResId = StudyRoomHelper.getInt("LOCK_FINISHED_BELL_RES_ID", R.raw.dingding);
            // 非VIP使用默认铃声
            if (!StudyRoomHelper.isVip()) {
                bellResId = R.raw.dingding;
            }
            BellUtil.getInstance(service.getApplicationContext()).playBell(bellResId);
        }

        boolean isSendFinishPush = StudyRoomHelper.getBoolean("FINISH_REMIND_PUSH", true);
        if (isSendFinishPush) {
            // saveRecordState runs before the notification is built, so the record it receives
            // carries the end time and lock minutes as of now. The temporary JSON copy is
            // refreshed in the same step.
            service.saveRecordState(service.currentRecord);
            NotificationHelper.showLockFinishedNotification(service.getApplicationContext(), service.currentRecord);
        }

        CommonUtils.onRemindFinished(service.getApplicationContext());
    }

    // 检查前台应用：白名单应用显示小窗，其他应用显示锁机遮罩
    public static void checkTopPackage(LockingService service, int seconds) {
        // Expects the elapsed seconds of the current mode and clamps them to zero or more before
        // storing them for the log. When the foreground package or its activity class cannot be
        // read, nothing past this logging happens and the overlay keeps its last state.
        int type = service.countType;
        // TopPackageLog keeps its state in static fields shared with other callers, so every read
        // and write here holds the class lock.
        synchronized (TopPackageLog.class) {
            if (TopPackageLog.isEnabled() && TopPackageLog.recording) {
                TopPackageLog.timerMode = type;
                TopPackageLog.elapsedSeconds = Math.max(seconds, 0);
            }
        }
        CurrentTopPkg pkg = CommonUtils.getCurrentTopPkg(service.getApplicationContext());
        if (pkg != null && !StudyRoomHelper.isEmpty(pkg.getPkgName()) && !StudyRoomHelper.isEmpty(pkg.getActClassName())) {
            boolean isSelf = pkg.getPkgName().equals("com.zz.studyroom");
            boolean isWhiteListed = StudyRoomHelper.isWhiteListed(service.getApplicationContext(), pkg);
            synchronized (TopPackageLog.class) {
                TopPackageLog.log(pkg, "检测");
            }
            // This is a return from a whitelisted app: the previous check saw a whitelisted
            // foreign package, and this one sees this app. Such a transition is written as one
            // line naming both packages, the mode and the elapsed seconds.
            if (service.isForeignPkg && isSelf && !TextUtils.isEmpty(service.lastPkg)) {
                String fromPkg = service.lastPkg;
                synchronized (TopPackageLog.class) {
                    if (TopPackageLog.isEnabled() && TopPackageLog.recording && !StudyRoomHelper.isExcludedPackage(pkg.getPkgName())) {
                        String typeText = TopPackageLog.timerMode == 0 ? "倒计时" : "正计时";
                        String line = TopPackageLog.timeFormat.format(new Date())
                                + "  从白名单回到计时App\n" + typeText + TopPackageLog.elapsedSeconds
                                + "秒  from=" + fromPkg + "  to=" + pkg.getPkgName();
                        ArrayList logs = TopPackageLog.logEntries;
                        // The newest line goes first. Once the list passes 100 entries the oldest
                        // one, at the end, is dropped, so at most 100 lines remain.
                        logs.add(0, line);
                        if (logs.size() > 100) {
                            logs.remove(logs.size() - 1);
                        }
                    }
                }
            }
            // Updated only after the transition test above, so that test compares against the
            // previous run's state.
            service.isForeignPkg = isWhiteListed && !isSelf;
            service.lastPkg = pkg.getPkgName();
            // The whitelist test comes before the own-package test, so if this app's own package
            // counts as whitelisted, the first branch is taken.
            if (isWhiteListed) {
                // The overlay is faded out only when it is currently visible. The small timer
                // window is then shown or removed according to IS_SHOW_TIMER_WINDOW.
                if (service.viewBinding.rootView.getVisibility() == View.VISIBLE) {
                    service.animateTimerOut(300L);
                }
                if (StudyRoomHelper.getBoolean("IS_SHOW_TIMER_WINDOW", true)) {
                    service.showTimerWindow();
                } else {
                    service.hideTimerWindow();
                }
            } else if (isSelf) {
                // Back in this app, the overlay is faded back in only if its visibility is GONE.
                // The small window is removed because the overlay already shows the time.
                if (service.viewBinding.rootView.getVisibility() == View.GONE) {
                    service.fadeInLockWindow();
                }
                service.hideTimerWindow();
            } else {
                // Any package that is neither whitelisted nor this app brings the overlay back.
                synchronized (TopPackageLog.class) {
                    TopPackageLog.log(pkg, "触发遮罩");
                }
                if (service.viewBinding.rootView.getVisibility() == View.GONE) {
                    service.fadeInLockWindow();
                }
                service.hideTimerWindow();
                // For the system settings package, LockEmptyAct is also launched.
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context rather than from an activity.
                if (pkg.getPkgName().equals("com.android.settings")) {
                    Intent intent = new Intent(service.getApplicationContext(), LockEmptyAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    service.getApplicationContext().startActivity(intent);
                }
            }
        }
    }

    // 按分钟（最后一分钟内按 40、20 秒）刷新前台通知
    public static void updateNotification(LockingService service, boolean isCountdown, int minutes, int seconds) {
        // Every post uses ID 24582, the same ID passed to startForeground, so each post replaces
        // the foreground notification. Examples: minutes 5 with seconds 0 posts, minutes 5 with
        // seconds 30 does not, and minutes 0 with seconds 40 posts.
        boolean shouldNotify = true;
        // onTick is true when minutes is above zero and seconds is a multiple of 60. In the last
        // minute it is also true when seconds is 40 or 20.
        boolean onTick = minutes > 0 && seconds % 60 == 0;
        if (minutes == 0 && (seconds == 40 || seconds == 20)) {
            onTick = true;
        }
        // A set skip flag forces one post regardless of onTick and is then cleared. Later calls go
        // back to the onTick rule.
        if (service.skipNextNotify) {
            service.skipNextNotify = false;
        } else {
            shouldNotify = onTick;
        }
        if (shouldNotify) {
            // Both branches build the same body from getNotificationContent and
            // getNotificationTitle. Only the title prefix differs: 还剩余 for countdown and 正计时 for
            // count-up.
            if (isCountdown) {
                DurationParts parts = CommonUtils.splitMinutes(minutes);
                Notification notification = service.buildNotification("还剩余 " + formatDuration(parts.hour, parts.minute, seconds),
                        service.getNotificationContent() + "   " + service.getNotificationTitle());
                NotificationManager manager = service.getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.notify(24582, notification);
                }
            } else {
                DurationParts parts = CommonUtils.splitMinutes(minutes);
                Notification notification = service.buildNotification("正计时 " + formatDuration(parts.hour, parts.minute, seconds),
                        service.getNotificationContent() + "   " + service.getNotificationTitle());
                NotificationManager manager = service.getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.notify(24582, notification);
                }
            }
        }
    }

    // 更新悬浮小窗的计时文本（mm:ss）
    public static void updateTimerWindow(LockingService service, int minutes, int seconds) {
        // Does nothing while the small window is not attached or timerText is null, for example
        // after onDestroy clears it. Each part is zero-padded to two digits, so 5 and 7 give
        // "05:07". Minutes are not split into hours, so 125 and 7 give "125:07".
        if (service.timerText != null && service.timerShown) {
            String minuteStr = String.valueOf(minutes);
            String minuteText = minutes < 10 ? "0" + minuteStr : minuteStr;
            String secondStr = String.valueOf(seconds);
            String secondText = seconds < 10 ? "0" + secondStr : secondStr;
            service.timerText.setText(minuteText + ":" + secondText);
        }
    }

    // 格式化时长字符串
    public static String formatDuration(int hourOfDay, int minuteOfHour, int remainingSeconds) {
        // Each part is added only when it is non-zero, and seconds only when the minute part is
        // zero. Examples: (1, 5, 30) gives "1小时5分钟", (1, 0, 30) gives "1小时30秒", (0, 0, 40) gives
        // "40秒", and (0, 0, 0) gives an empty string.
        StringBuilder elapsedTime = new StringBuilder();
        if (hourOfDay > 0) {
            elapsedTime.append(hourOfDay + "小时");
        }
        if (minuteOfHour > 0) {
            elapsedTime.append(minuteOfHour + "分钟");
        }
        if (minuteOfHour == 0 && remainingSeconds != 0) {
            elapsedTime.append(remainingSeconds + "秒");
        }
        return elapsedTime.toString();
    }

    // 把 "[1, 2, 3]" 形式的字符串解析为 Long 列表
    public static ArrayList stringToArray(String s) {
        // Reads back the ArrayList.toString form used for the start and pause arrays. "[1, 2, 3]"
        // loses its brackets and whitespace to become "1,2,3" and then three Longs, while "[]"
        // gives an empty list. A null input or a non-numeric token is caught, and the list
        // returned then holds only the values parsed before the failure.
        ArrayList list = new ArrayList<>();
        try {
            String cleaned = s.replaceAll("[\\[\\]\\s]", "");
            if (cleaned.isEmpty()) {
                return list;
            }
            String[] parts = cleaned.split(",");
            for (String part : parts) {
                list.add(Long.valueOf(Long.parseLong(part)));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    // 锁机主窗口渐隐
    public final void animateTimerOut(long duration) {
        // Animates the overlay root's alpha from 1 to 0 over the given duration. What happens when
        // the animation ends is left to the AnimationListener created with mode 0. checkTopPackage
        // passes 300 ms and onDestroy passes 1600 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.rootView, "alpha", 1.0F, 0.0F);
        animator.setDuration(duration);
        animator.addListener(new AnimationListener(this, 0));
        animator.start();
    }

    // 锁机主窗口渐显
    public final void fadeInLockWindow() {
        // Alpha is set to 0 before the view becomes visible, so the view does not flash at full
        // opacity for a frame before the 300 ms fade starts.
        viewBinding.rootView.setAlpha(0.0F);
        viewBinding.rootView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.rootView, "alpha", 0.0F, 1.0F);
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Opens both DAOs once per instance. startDate is provisional: onStartCommand replaces it with
     * the record's start time when it resumes a session.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        CommonUtils.logDebug("zzz- LockingService onCreate");
        bgCollectDao = AppDatabase.getInstance(getApplicationContext()).lockBgCollectDao();
        recordDao = AppDatabase.getInstance(getApplicationContext()).lockRecordDao();
        startDate = new Date();
    }

    /**
     * The foreground notification is removed first. Every later step shares one try block, so an
     * exception from any call, such as unregistering a receiver that was never registered, skips
     * all the steps after it.
     */
    @Override
    public final void onDestroy() {
        CommonUtils.logDebug("zzz- LockingService onDestroy");
        stopForeground(true);
        try {
            unregisterReceiver(configReceiver);
            unregisterReceiver(screenReceiver);
            // 取消倒计时
            if (countdownTimer != null) {
                countdownTimer.cancel(true);
            }
            // 结束前台包日志记录
            synchronized (TopPackageLog.class) {
                TopPackageLog.recording = false;
            }
            // 移除主悬浮窗
            animateTimerOut(1600L);
            // 移除悬浮计时窗口
            hideTimerWindow();

            // Once these views are cleared, updateTimerWindow and showTimerWindow do nothing after
            // destruction.
            timerView = null;
            timerText = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Can run more than once on the same instance. The notification, overlay, timer and receivers
     * are rebuilt on every call, while the record setup runs only on the first. The order is:
     * channel and foreground notification, overlay, record creation or restore, remaining time and
     * timer start, then style, background, small timer window and receivers.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 解析 Intent 参数
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Defaults for absent keys are 1 minute, count type 0, and null for the plan, task
                // and record.
                lockMinute = bundle.getInt("LOCK_MINUTE", 1);
                countType = bundle.getInt("COUNT_TYPE", 0);
                plan = (Plan) bundle.getSerializable("PLAN");
                task = (Task) bundle.getSerializable("TASK");
                // 恢复记录（重连时提供，新开始为空）
                savedRecord = (LockRecord) bundle.getSerializable("LOCK_RECORD");
            }
        } else {
            // With a null intent the session is rebuilt from the JSON in IS_LOCKING_RECORD_TEMP,
            // and its count type replaces the field. If that preference is empty, savedRecord
            // keeps its current value.
            String tempRecord = StudyRoomHelper.getString("IS_LOCKING_RECORD_TEMP", "");
            if (!StudyRoomHelper.isEmpty(tempRecord)) {
                savedRecord = new Gson().fromJson(tempRecord, LockRecord.class);
                countType = savedRecord.getCountType();
            }
        }

        // Android 8.0+ 需要通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            com.luck.picture.lib.loader.ApiLevelHelper.onBuildLockingChannel();
            // On Android 8.0 and later a channel must exist before a notification that uses it is
            // posted, so this runs ahead of startForeground.
            NotificationChannel channel = ChannelHelper.createChannel();
            ChannelHelper.configure(channel);
            ChannelHelper.adjust(channel);
            ChannelHelper.finalizeSetup(channel);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // The start-and-length line is the title and the plan or task name is the text.
        // updateNotification later reuses the same ID, 24582.
        Notification notification = buildNotification(getNotificationContent(), getNotificationTitle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+ 以指定前台服务类型的方式启动
            ForegroundHelper.startForeground(this, notification);
        } else {
            startForeground(24582, notification);
        }

        CommonUtils.logDebug("zzz- LockingService onStartCommand flags=" + flags + "  intent" + intent);

        // 启动前台包日志并设置当前计时模式
        TopPackageLog.start(countType);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The old overlay root is removed first, so a repeat call does not stack two overlays.
        if (viewBinding != null && viewBinding.rootView.isAttachedToWindow()) {
            windowManager.removeView(viewBinding.rootView);
        }

        View viewRoot = LayoutInflater.from(this).inflate(R.layout.window_room_locking, null, false);

        // Each required view is looked up, and if the layout lacks it, a NullPointerException
        // naming the resource is thrown. A layout change therefore fails here rather than at the
        // view's first use.
        FrameLayout flRing = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_ring, viewRoot);
        if (flRing == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.fl_ring)));
        }
        FrameLayout flToHomeScreen = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_to_home_screen, viewRoot);
        if (flToHomeScreen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.fl_to_home_screen)));
        }
        ImageView ivForbidToQuitTipsClose = (ImageView) ViewFinder.findChildViewById(R.id.iv_forbid_to_quit_tips_close, viewRoot);
        if (ivForbidToQuitTipsClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.iv_forbid_to_quit_tips_close)));
        }
        ImageView ivMusicChange = (ImageView) ViewFinder.findChildViewById(R.id.iv_music_change, viewRoot);
        if (ivMusicChange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.iv_music_change)));
        }
        ImageView ivMusicPlayStop = (ImageView) ViewFinder.findChildViewById(R.id.iv_music_play_stop, viewRoot);
        if (ivMusicPlayStop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.iv_music_play_stop)));
        }
        ImageView ivPauseTipsClose = (ImageView) ViewFinder.findChildViewById(R.id.iv_pause_tips_close, viewRoot);
        if (ivPauseTipsClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.iv_pause_tips_close)));
        }
        // layout_bottom is only checked for presence; it is not passed to the binding.
        if ((LinearLayout) ViewFinder.findChildViewById(R.id.layout_bottom, viewRoot) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.layout_bottom)));
        }
        LinearLayout layoutForbidToQuitTips = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_forbid_to_quit_tips, viewRoot);
        if (layoutForbidToQuitTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.layout_forbid_to_quit_tips)));
        }
        LinearLayout layoutPauseTips = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_pause_tips, viewRoot);
        if (layoutPauseTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.layout_pause_tips)));
        }
        RelativeLayout root = (RelativeLayout) viewRoot;
        RingProgress ringProgress = (RingProgress) ViewFinder.findChildViewById(R.id.lv_ringp, viewRoot);
        if (ringProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.lv_ringp)));
        }
        SimpleDraweeView svBg = (SimpleDraweeView) ViewFinder.findChildViewById(R.id.sv_bg, viewRoot);
        if (svBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.sv_bg)));
        }
        SimpleDraweeView svBgBlur = (SimpleDraweeView) ViewFinder.findChildViewById(R.id.sv_bg_blur, viewRoot);
        if (svBgBlur == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.sv_bg_blur)));
        }
        TextView tvBg = (TextView) ViewFinder.findChildViewById(R.id.tv_bg, viewRoot);
        if (tvBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_bg)));
        }
        TextView tvLockTime = (TextView) ViewFinder.findChildViewById(R.id.tv_lock_time, viewRoot);
        if (tvLockTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_lock_time)));
        }
        TextView tvLockTimeLand = (TextView) ViewFinder.findChildViewById(R.id.tv_lock_time_land, viewRoot);
        if (tvLockTimeLand == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_lock_time_land)));
        }
        TextView tvNumber = (TextView) ViewFinder.findChildViewById(R.id.tv_number, viewRoot);
        if (tvNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_number)));
        }
        TextView tvResume = (TextView) ViewFinder.findChildViewById(R.id.tv_resume, viewRoot);
        if (tvResume == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_resume)));
        }
        TextView tvScreenOrientation = (TextView) ViewFinder.findChildViewById(R.id.tv_screen_orientation, viewRoot);
        if (tvScreenOrientation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_screen_orientation)));
        }
        TextView tvSettings = (TextView) ViewFinder.findChildViewById(R.id.tv_settings, viewRoot);
        if (tvSettings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_settings)));
        }
        TextView tvSongName = (TextView) ViewFinder.findChildViewById(R.id.tv_song_name, viewRoot);
        if (tvSongName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_song_name)));
        }
        TextView tvStop = (TextView) ViewFinder.findChildViewById(R.id.tv_stop, viewRoot);
        if (tvStop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_stop)));
        }
        TextView tvStopLand = (TextView) ViewFinder.findChildViewById(R.id.tv_stop_land, viewRoot);
        if (tvStopLand == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_stop_land)));
        }
        TextView tvStrictTips = (TextView) ViewFinder.findChildViewById(R.id.tv_strict_tips, viewRoot);
        if (tvStrictTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_strict_tips)));
        }
        TextView tvTopPkgLog = (TextView) ViewFinder.findChildViewById(R.id.tv_top_pkg_log, viewRoot);
        if (tvTopPkgLog == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_top_pkg_log)));
        }
        TextView tvTopPkgLogLand = (TextView) ViewFinder.findChildViewById(R.id.tv_top_pkg_log_land, viewRoot);
        if (tvTopPkgLogLand == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_top_pkg_log_land)));
        }
        TextView tvWhiteList = (TextView) ViewFinder.findChildViewById(R.id.tv_white_list, viewRoot);
        if (tvWhiteList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.tv_white_list)));
        }
        viewBinding = new LockingBinding(root, flRing, flToHomeScreen, ivForbidToQuitTipsClose,
                ivMusicChange, ivMusicPlayStop, ivPauseTipsClose, layoutForbidToQuitTips, layoutPauseTips,
                ringProgress, svBg, svBgBlur, tvBg, tvLockTime,
                tvLockTimeLand, tvNumber, tvResume, tvScreenOrientation, tvSettings,
                tvSongName, tvStop, tvStopLand, tvStrictTips, tvTopPkgLog,
                tvTopPkgLogLand, tvWhiteList);

        // 设置点击监听
        viewBinding.tvStop.setOnClickListener(this);
        viewBinding.tvStopLand.setOnClickListener(this);
        viewBinding.tvWhiteList.setOnClickListener(this);
        viewBinding.tvBg.setOnClickListener(this);
        viewBinding.tvSettings.setOnClickListener(this);
        // tvSettings also gets a touch listener bound to this service, and it shares the
        // ignoreSettingsClick flag with onClick.
        viewBinding.tvSettings.setOnTouchListener(new TouchListener(this));
        viewBinding.tvScreenOrientation.setOnClickListener(this);
        viewBinding.ivMusicPlayStop.setOnClickListener(this);
        viewBinding.ivMusicChange.setOnClickListener(this);
        viewBinding.tvSongName.setOnClickListener(this);
        viewBinding.tvNumber.setOnClickListener(this);
        viewBinding.tvResume.setOnClickListener(this);
        viewBinding.flToHomeScreen.setOnClickListener(this);
        viewBinding.tvTopPkgLog.setOnClickListener(this);
        viewBinding.tvTopPkgLogLand.setOnClickListener(this);

        // 根据设置显示/隐藏前台包日志
        updateTimerVisibility();

        windowManager.getDefaultDisplay().getRealSize(new Point());
        // Only screenOrientation is changed on these parameters afterwards.
        lockParams = CommonUtils.createWindowParams(getApplicationContext());

        if (windowManager != null) {
            // 视图请求保持屏幕常亮
            boolean keepScreenOn = StudyRoomHelper.getBoolean("LOCKING_KEEP_SCREEN_ON", true);
            // The overlay keeps the screen on unless LOCKING_KEEP_SCREEN_ON is turned off.
            viewBinding.rootView.setKeepScreenOn(keepScreenOn);

            // 上一次保存的是横屏，则恢复横屏
            if (StudyRoomHelper.getBoolean("LOCKING_SCREEN_ORIENTATION_LAND", false)) {
                // A saved landscape preference is restored before the view is added.
                // switchToPortrait is the method that shows the _land views and labels the toggle
                // 竖屏, and it is the one paired with landscape here.
                lockParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                switchToPortrait();
            }
            windowManager.addView(viewBinding.rootView, lockParams);

            // 只初始化一次记录：无 savedRecord 为新开始，有则为恢复
            if (!initialized) {
                // New session: a record is built from startDate, plan and task, its status fields
                // are set to the values below, and it is stored once.
                if (savedRecord == null) {
                    // Locking on the service together with the 5-second window ensures that rapid
                    // or concurrent calls insert at most one record.
                    synchronized (this) {
                        long currentTime = System.currentTimeMillis();
                        // 5 秒内重复调用不再新建记录，避免重复插入
                        if (currentTime - lastSaveTime >= 5000L) {
                            lastSaveTime = currentTime;

                            // 新建今日一条记录
                            currentRecord = createRecord();
                            currentRecord.setIsCounting(0);
                            currentRecord.setUserID(StudyRoomHelper.getUserID());
                            currentRecord.setIsAddByUser(0);
                            currentRecord.setNeedUpdate(1);
                            currentRecord.setIsDeleted(0);
                            currentRecord.setIsBlock(0);
                            currentRecord.setAuditStatus(0);

                            // Looks for rows with the same start time. If one exists, its localID
                            // is reused instead of inserting a duplicate.
                            ArrayList<LockRecord> records = (ArrayList<LockRecord>) recordDao.findIsExistSame(currentRecord.getStartTime());
                            // 数据库中目前没有当前开始时间的记录
                            if (StudyRoomHelper.isEmptyList(records)) {
                                long localID = recordDao.insertRecord(currentRecord);
                                currentRecord.setLocalID(localID);
                            } else {
                                LockRecord tempRecord = records.get(0);
                                currentRecord.setLocalID(tempRecord.getLocalID());
                            }
                            // Storing the minute count and the record JSON lets a restart with a
                            // null intent resume this session.
                            StudyRoomHelper.put("IS_LOCKING_MINUTE", lockMinute);
                            StudyRoomHelper.put("IS_LOCKING_RECORD_TEMP", new Gson().toJson(currentRecord));
                        }
                    }
                } else {
                    // Resume: the database row with the saved localID is used when one exists; the
                    // serialized record is used only when no row matches.
                    LockRecord temp = recordDao.findRecordByLocalID(savedRecord.getLocalID());
                    if (temp != null) {
                        currentRecord = temp;
                    } else {
                        currentRecord = savedRecord;
                    }
                    // On resume, lockMinute comes from IS_LOCKING_MINUTE with a default of 5,
                    // replacing any value from the bundle.
                    lockMinute = StudyRoomHelper.getInt("IS_LOCKING_MINUTE", 5);
                    startDate = new Date(currentRecord.getStartTime());
                    if (StudyRoomHelper.hasText(currentRecord.getPauseArray())) {
                        pauseList = stringToArray(currentRecord.getPauseArray());
                    }
                    if (StudyRoomHelper.hasText(currentRecord.getStartArray())) {
                        startList = stringToArray(currentRecord.getStartArray());
                    }
                    // The saved record's arrays are read after the database row's, so when both
                    // have text, the saved record's lists win.
                    if (StudyRoomHelper.hasText(savedRecord.getPauseArray())) {
                        pauseList = stringToArray(savedRecord.getPauseArray());
                    }
                    if (StudyRoomHelper.hasText(savedRecord.getStartArray())) {
                        startList = stringToArray(savedRecord.getStartArray());
                    }
                    // 恢复暂停状态：从 SP 读取
                    if (StudyRoomHelper.getBoolean("IS_LOCKING_PAUSED", false)) {
                        // Restores the remaining milliseconds stored at pause time. A stored value
                        // of 0 or less is ignored.
                        long pausedTime = StudyRoomHelper.getLong(0L, "LOCK_PAUSED_MILLIS");
                        if (pausedTime > 0L) {
                            pausedMillis = pausedTime;
                            remainingMillis = pausedTime;
                        }
                    }
                }
                initialized = true;
            }

            // 进度环数据
            RingItem item = new RingItem();
            // A single full, semi-transparent white ring item. The ring starts hidden, and
            // updateCircleVisibility decides later whether it shows.
            item.label = "";
            item.subLabel = "";
            item.color = Color.argb(90, 250, 250, 250);
            item.bgColor = Color.argb(60, 250, 250, 250);
            item.progress = 100;
            bgItems.add(item);
            viewBinding.ringProgress.setData(bgItems, INITIAL_STATE);
            viewBinding.ringProgress.setVisibility(View.GONE);
            // Shows the preset length: lockMinute 5 gives "05:00" and 90 gives "90:00".
            resetNumberText();

            // 重连锁机服务时，根据已学习时长计算剩余时间
            Long defaultPausedMillis = 0L;
            // Only a resumed session recomputes remainingMillis here. For a new session the code
            // further down sets the full length when the value is zero or less.
            if (savedRecord != null) {
                boolean savedIsPaused = StudyRoomHelper.getBoolean("IS_LOCKING_PAUSED", false);
                long pausedTime = StudyRoomHelper.getLong(defaultPausedMillis, "LOCK_PAUSED_MILLIS");
                // 暂停状态下直接使用保存的剩余时间
                if (savedIsPaused && pausedTime > 0L) {
                    // A paused session uses the stored remainder unchanged, because wall-clock
                    // time kept passing while it was paused.
                    remainingMillis = pausedTime;
                }
                // 倒计时：剩余 = 目标时长 - 已学习
                else if (savedRecord.getCountType().intValue() == 0) {
                    // 累加所有暂停区间：(继续时间 - 暂停时间) 之和
                    long allLong;
                    // Pause time is the sum of startList[i] minus pauseList[i] over the indexes
                    // both lists have. A trailing pause with no resume is not counted.
                    if (startList.size() > 0 && pauseList.size() > 0) {
                        int minSize = Math.min(startList.size(), pauseList.size());
                        allLong = 0L;
                        for (int i = 0; i < minSize; i++) {
                            allLong = (Long) startList.get(i) - (Long) pauseList.get(i) + allLong;
                        }
                    } else {
                        allLong = 0L;
                    }
                    // 已学习时长 = 当前服务器时间 - 开始时间 - 暂停总时长
                    long haveStudyMillis = CommonUtils.getServerTime() - currentRecord.getStartTime() - allLong;
                    // Worked example: lockMinute 25, start 10:00, server time 10:12 and one
                    // 2-minute pause give 10 minutes studied. The remainder is 1,500,000 − 600,000
                    // = 900,000 ms. A result below zero is clamped to 0.
                    remainingMillis = lockMinute * 60000 - haveStudyMillis;
                    if (remainingMillis < 0L) {
                        remainingMillis = 0L;
                    }
                }
                // 正计时：上限 9 小时（32400000ms）
                else {
                    long allLong;
                    if (startList.size() > 0 && pauseList.size() > 0) {
                        int minSize = Math.min(startList.size(), pauseList.size());
                        allLong = 0L;
                        for (int i = 0; i < minSize; i++) {
                            allLong = (Long) startList.get(i) - (Long) pauseList.get(i) + allLong;
                        }
                    } else {
                        allLong = 0L;
                    }
                    // Count-up uses the same subtraction against the 9-hour ceiling. After 1 hour
                    // studied, 32,400,000 − 3,600,000 = 28,800,000 ms remain on the timer.
                    long haveStudyMillis = CommonUtils.getServerTime() - currentRecord.getStartTime() - allLong;
                    remainingMillis = 32400000L - haveStudyMillis;
                    if (remainingMillis < 0L) {
                        remainingMillis = 0L;
                    }
                }
            }

            // 启动计时
            if (countdownTimer != null) {
                // A timer from an earlier onStartCommand call is cancelled before the new one is
                // created, so only one timer drives the listeners.
                countdownTimer.cancel(true);
            }
            if (countType == 0) {
                // The full length is used only for a new session; for example, 25 minutes gives
                // 1,500,000 ms. A resumed countdown whose remainder reached 0 starts with 0.
                if (remainingMillis <= 0L && savedRecord == null) {
                    // 首次进入，传入完整时长
                    remainingMillis = lockMinute * 60000;
                }
                // Countdown and count-up both run the same CountdownTimer. Only the listener
                // differs: CountdownTickListener for countdown, CountUpTickListener for count-up.
                countdownTimer = new CountdownTimer(remainingMillis);
                countdownTimer.tickListener = new CountdownTickListener(this);
                countdownTimer.start();
            } else {
                if (remainingMillis <= 0L && savedRecord == null) {
                    // 首次进入，传入 9 小时
                    remainingMillis = 32400000L;
                }
                countdownTimer = new CountdownTimer(remainingMillis);
                countdownTimer.tickListener = new CountUpTickListener(this);
                countdownTimer.start();
            }
            // Tells subscribers that locking is active. stopCountdown posts the same event with
            // true.
            EventBus.getDefault().post(new LockingEvent(false));
            // 恢复暂停状态
            if (savedRecord != null) {
                // A resumed paused session starts the timer and pauses it immediately, then shows
                // the resume button, so the display matches the stored paused state.
                boolean isPaused = StudyRoomHelper.getBoolean("IS_LOCKING_PAUSED", false);
                long pausedTime = StudyRoomHelper.getLong(defaultPausedMillis, "LOCK_PAUSED_MILLIS");
                if (isPaused && pausedTime > 0L) {
                    countdownTimer.pause();
                    viewBinding.tvResume.setVisibility(View.VISIBLE);
                }
                updateTimeText();
            }

            // 学霸模式：倒计时禁止退出
            if (countType == 0 && StudyRoomHelper.getBoolean("FORBID_TO_QUIT", false)) {
                // With forbid-to-quit on a countdown, a resumed session hides and disables both
                // stop buttons at once. A new session instead shows the strict-mode tip and
                // schedules two delayed actions, at 5 and 10 seconds.
                if (savedRecord != null) {
                    viewBinding.tvStop.setAlpha(0.0F);
                    viewBinding.tvStop.setClickable(false);
                    viewBinding.tvStopLand.setAlpha(0.0F);
                    viewBinding.tvStopLand.setClickable(false);
                } else {
                    viewBinding.tvStrictTips.setVisibility(View.VISIBLE);
                    viewBinding.tvStrictTips.setText("学霸模式 开启中");
                    viewBinding.tvStrictTips.postDelayed(new DelayedAction(this, 0), 5000L);
                    viewBinding.tvStop.postDelayed(new DelayedAction(this, 1), 10000L);
                }
            }
            // NO_LOCK shows the go-to-home button; otherwise the button is hidden.
            if (StudyRoomHelper.getBoolean("NO_LOCK", false)) {
                viewBinding.flToHomeScreen.setVisibility(View.VISIBLE);
            } else {
                viewBinding.flToHomeScreen.setVisibility(View.GONE);
            }
            // 锁机显示样式
            numLocation = StudyRoomHelper.getString("LOCK_NUM_LOCATION", "CENTER");
            showCircle = StudyRoomHelper.getInt("LOCK_SHOW_CIRCLE", 0);
            bgImageFit = StudyRoomHelper.getInt("LOCK_BG_IMAGE_FIT", 0);
            applyBgImages();
            layoutNumberView();
            updateCircleVisibility();
            // Converts minutes to seconds: the default 30 gives 1800.
            bgSwitchInterval = StudyRoomHelper.getInt("LOCK_BG_SWITCH_INTERVAL", 30) * 60L;
            loadBackground();

            // 初始化悬浮计时窗口（小窗口，仅显示时间）
            if (windowManager != null) {
                // The small window is inflated and positioned here but not added. showTimerWindow
                // adds it when a whitelisted app comes to the front.
                timerView = LayoutInflater.from(this).inflate(R.layout.window_timer_small, null);
                timerText = (TextView) timerView.findViewById(R.id.tv_timer_time);

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                timerParams = params;
                // From Android 8.0, overlay windows must use TYPE_APPLICATION_OVERLAY; older
                // versions use TYPE_PHONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL | FLAG_LAYOUT_IN_SCREEN
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                params.format = PixelFormat.TRANSLUCENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // With TOP|START gravity, x and y are offsets from the top-left corner.
                params.gravity = Gravity.TOP | Gravity.START;

                // 初始位置：按保存的屏幕比例，默认左侧 16dp、顶部 100dp
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                int screenWidth = size.x;
                int screenHeight = size.y;
                float defaultX = CommonUtils.dpToPx(16, getApplicationContext());
                float width = screenWidth;
                float defaultY = CommonUtils.dpToPx(100, getApplicationContext());
                float height = screenHeight;
                // The position is stored as fractions of the screen size, so one setting maps to a
                // matching spot on any screen. On a 1080×2400 screen at 3× density, the defaults
                // are 48/1080 ≈ 0.044 and 300/2400 = 0.125, which give x 48 and y 300. getValue's
                // result is cast to Float, so stored values must be floats.
                float xPercent = (Float) StudyRoomHelper.getValue("TIMER_WINDOW_X_PERCENT", defaultX / width);
                float yPercent = (Float) StudyRoomHelper.getValue("TIMER_WINDOW_Y_PERCENT", defaultY / height);
                timerParams.x = (int) (xPercent * width);
                timerParams.y = (int) (yPercent * height);

                // 边界约束：按预估尺寸 80dp x 40dp 确保悬浮窗在屏幕内
                int estimatedWidth = CommonUtils.dpToPx(80, getApplicationContext());
                int estimatedHeight = CommonUtils.dpToPx(40, getApplicationContext());
                // Clamped so an 80×40 dp window stays on screen. At 3× density on a 1080×2400
                // screen, x is kept within 0 to 840 and y within 0 to 2280.
                timerParams.x = Math.max(0, Math.min(timerParams.x, screenWidth - estimatedWidth));
                timerParams.y = Math.max(0, Math.min(timerParams.y, screenHeight - estimatedHeight));

                // 设置悬浮窗触摸监听，处理拖动和点击
                timerView.findViewById(R.id.ll_timer_small_root).setOnTouchListener(new TimerDragListener(this, 1));
            }
        }

        // 标记锁机服务状态
        CommonUtils.setLockingActive(getApplicationContext(), true);

        // Counts entries into the service across sessions. From the fourth entry on, the pause tip
        // appears until its close button is tapped, which sets a stored flag.
        int countEnter = StudyRoomHelper.getInt("ENTER_LOCKING_SERVICE", 0) + 1;
        StudyRoomHelper.put("ENTER_LOCKING_SERVICE", countEnter);

        // 进入超过3次且未关闭过暂停提示
        if (countEnter > 3 && !StudyRoomHelper.getBoolean("LOCKING_SERVICE_HAS_SHOW_PAUSE_TIPS", false)) {
            viewBinding.layoutPauseTips.setVisibility(View.VISIBLE);
            viewBinding.ivPauseTipsClose.setOnClickListener(this);
        }
        // 如果开启了禁止退出学习，则显示提示信息（仅显示一次）
        boolean hasShowTips = StudyRoomHelper.getBoolean("HAS_SHOW_FORBID_TO_QUIT_TIPS", false);
        boolean forbidToQuit = StudyRoomHelper.getBoolean("FORBID_TO_QUIT", false);
        // Shown only for countdown sessions with forbid-to-quit on, and only until closed once.
        if (!hasShowTips && forbidToQuit && countType != 1) {
            viewBinding.layoutForbidToQuitTips.setVisibility(View.VISIBLE);
            viewBinding.ivForbidToQuitTipsClose.setOnClickListener(this);
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            filter.addAction("com.zz.studyroom.action.LOCK_SHOW_BIG_WINDOW");
            // Registration errors are caught and logged, so the rest of the setup still runs.
            CommonUtils.registerReceiverSafely(getBaseContext(), configReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 息屏和亮屏的广播
        try {
            // Any receiver from an earlier call is unregistered first, so screen events are not
            // delivered twice.
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Screen-on and screen-off events are forwarded to a ScreenStateListener bound to this
            // service.
            screenReceiver = new LockScreenReceiver(new ScreenStateListener(this));
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            CommonUtils.registerReceiverSafely(getBaseContext(), screenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base Service result is returned, so the system may restart the service with a null
        // intent. A null intent resumes the session saved in preferences.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Dispatches by view ID. Branches that cannot act, such as the whitelist while paused or music
     * for non-VIP users, show a LockTipsDialog and return.
     */
    @Override
    public final void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_stop || vId == R.id.tv_stop_land) {      // 停止
            stopCountdown();
        } else if (vId == R.id.tv_white_list) {                   // 白名单
            // Whitelisted apps can be opened only while the timer runs; the tip asks the user to
            // resume first.
            if (!countdownTimer.isRunning()) {
                showToast("为避免长时间离开专注状态，计时正处于暂停状态，不支持打开白名单。\n若要使用白名单，请点击'继续计时'按钮。");
                return;
            }
            Context context = getApplicationContext();
            LockingHolder holder = new LockingHolder(this);
            new TaskDialog(context, holder).show();
        } else if (vId == R.id.tv_bg) {                       // 背景与锁机显示样式设置
            // The background dialog is assembled here. Its fields are filled from this service's
            // style state, BgChangeListener receives the changes, and every option view forwards
            // its clicks to the dialog.
            Context context = getApplicationContext();
            BgChangeListener bgChangeListener = new BgChangeListener(this);

            LockBgSettingDialog lockBgSettingDialog = new LockBgSettingDialog(context, R.style.bgTranslateDialogTheme);
            lockBgSettingDialog.lockContext = context;
            lockBgSettingDialog.imageUrl = bgUrl;
            lockBgSettingDialog.numberLocation = numLocation;
            lockBgSettingDialog.showCircle = showCircle;
            lockBgSettingDialog.bgFit = bgImageFit;
            lockBgSettingDialog.callback = bgChangeListener;

            View inflate = lockBgSettingDialog.getLayoutInflater().inflate(R.layout.dialog_lock_bg, null, false);

            // Uses the same required-view checks as the overlay; expandWhyVip is checked for
            // presence but not kept.
            if ((ExpandableLayout) ViewFinder.findChildViewById(R.id.expandWhyVip, inflate) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.expandWhyVip)));
            }
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(R.id.iv_close, inflate);
            if (ivClose == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv_close)));
            }
            LinearLayout layoutChangeRandom = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_change_random, inflate);
            if (layoutChangeRandom == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.layout_change_random)));
            }
            LinearLayout layoutCollect = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_collect, inflate);
            if (layoutCollect == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.layout_collect)));
            }
            LinearLayout layoutSaveNowPicture = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_save_now_picture, inflate);
            if (layoutSaveNowPicture == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.layout_save_now_picture)));
            }
            LinearLayout layoutSelectFromPersonalCollect = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_select_from_personal_collect, inflate);
            if (layoutSelectFromPersonalCollect == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.layout_select_from_personal_collect)));
            }
            LinearLayout layoutShowCircleSetting = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_show_circle_setting, inflate);
            if (layoutShowCircleSetting == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.layout_show_circle_setting)));
            }
            LinearLayout llWhyVip = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_why_vip, inflate);
            if (llWhyVip == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ll_why_vip)));
            }
            TextView tvBgFitContain = (TextView) ViewFinder.findChildViewById(R.id.tv_bg_fit_contain, inflate);
            if (tvBgFitContain == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_bg_fit_contain)));
            }
            TextView tvBgFitCover = (TextView) ViewFinder.findChildViewById(R.id.tv_bg_fit_cover, inflate);
            if (tvBgFitCover == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_bg_fit_cover)));
            }
            TextView tvCollect = (TextView) ViewFinder.findChildViewById(R.id.tv_collect, inflate);
            if (tvCollect == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_collect)));
            }
            TextView tvHideCircle = (TextView) ViewFinder.findChildViewById(R.id.tv_hide_circle, inflate); // 隐藏进度环
            if (tvHideCircle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_hide_circle)));
            }
            TextView tvNumLocationCenter = (TextView) ViewFinder.findChildViewById(R.id.tv_num_location_center, inflate); // 屏幕正中央
            if (tvNumLocationCenter == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_num_location_center)));
            }
            TextView tvNumLocationRightTop = (TextView) ViewFinder.findChildViewById(R.id.tv_num_location_right_top, inflate);
            if (tvNumLocationRightTop == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_num_location_right_top)));
            }
            TextView tvShowCircle = (TextView) ViewFinder.findChildViewById(R.id.tv_show_circle, inflate); // 显示进度环
            if (tvShowCircle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_show_circle)));
            }

            LinearLayout rootLayout = (LinearLayout) inflate;
            SharedViewHolder dialogBinding = new SharedViewHolder();
            dialogBinding.a = layoutShowCircleSetting;
            dialogBinding.c = tvBgFitContain;
            dialogBinding.b = tvBgFitCover;
            dialogBinding.d = tvHideCircle;
            dialogBinding.e = tvNumLocationCenter;
            dialogBinding.f = tvNumLocationRightTop;
            dialogBinding.g = tvShowCircle;
            lockBgSettingDialog.binding = dialogBinding;
            lockBgSettingDialog.setContentView(rootLayout);

            // A dialog shown from a service has no activity window token, so its window type is
            // set to an overlay type before show().
            if (lockBgSettingDialog.getWindow() != null) {
                // 透明背景
                lockBgSettingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    lockBgSettingDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    lockBgSettingDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lockBgSettingDialog.setCancelable(true);
            lockBgSettingDialog.setCanceledOnTouchOutside(true);

            ivClose.setOnClickListener(lockBgSettingDialog);
            layoutSaveNowPicture.setOnClickListener(lockBgSettingDialog);
            layoutCollect.setOnClickListener(lockBgSettingDialog);
            layoutChangeRandom.setOnClickListener(lockBgSettingDialog);
            layoutSelectFromPersonalCollect.setOnClickListener(lockBgSettingDialog);
            tvBgFitCover.setOnClickListener(lockBgSettingDialog);
            tvBgFitContain.setOnClickListener(lockBgSettingDialog);
            tvNumLocationCenter.setOnClickListener(lockBgSettingDialog);
            tvNumLocationRightTop.setOnClickListener(lockBgSettingDialog);
            tvShowCircle.setOnClickListener(lockBgSettingDialog);
            tvHideCircle.setOnClickListener(lockBgSettingDialog);

            // The collect button's text depends on whether bgUrl is already in the collections
            // table.
            if (AppDatabase.getInstance(context).lockBgCollectDao().findByURL(bgUrl) == null) {
                tvCollect.setText("收藏当前壁纸");
            } else {
                tvCollect.setText("取消收藏当前壁纸");
            }
            lockBgSettingDialog.refreshOptions();

            // The why-VIP section is shown, and takes clicks, only for non-VIP users.
            if (!StudyRoomHelper.isVip()) {
                llWhyVip.setVisibility(View.VISIBLE);
                llWhyVip.setOnClickListener(lockBgSettingDialog);
            } else {
                llWhyVip.setVisibility(View.GONE);
            }
            lockBgSettingDialog.show();
        } else if (vId == R.id.tv_settings) {                   // 设置菜单
            // A set flag swallows this one click.
            if (ignoreSettingsClick) {
                ignoreSettingsClick = false;
                return;
            }
            // The more-options dialog receives a CountdownTickListener bound to this service as
            // its listener.
            CountdownTickListener listener = new CountdownTickListener(this);
            new LockingMoreDialog(getApplicationContext(), R.style.AppBottomSheetDialogTheme, listener).show();
        } else if (vId == R.id.tv_screen_orientation) {         // 横竖屏
            // The toggle text names the orientation a tap switches to. With "竖屏" shown, the tap
            // sets portrait, and switchToLandscape shows the plain views and relabels the toggle
            // "横屏"; the reverse works the same way. updateViewLayout applies the change, and any
            // failure is only logged.
            if (viewBinding.tvScreenOrientation.getText().toString().equals("竖屏")) {
                lockParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                switchToLandscape();
            } else {
                lockParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                switchToPortrait();
            }
            try {
                windowManager.updateViewLayout(viewBinding.rootView, lockParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vId == R.id.iv_music_change || vId == R.id.iv_music_play_stop || vId == R.id.tv_song_name) { // 白噪音
            // Non-VIP users get the VIP tip and VIP users get an in-development tip; nothing else
            // happens.
            if (!StudyRoomHelper.isVip()) {
                showToast("白噪音功能仅VIP可用\n海量舒缓白噪音想陪伴您一起做作业\n\n分享邀请码，赠送好友30天VIP，同时您也能免费获取VIP~");
                return;
            }
            showToast("白噪音功能正开发中，下个版本发布");
        } else if (vId == R.id.tv_number) {                         // 暂停 / 继续
            // While the timer runs, a tap on the number opens the pause confirmation dialog and
            // returns. While it does not run, the code below resumes.
            if (countdownTimer.isRunning()) {
                // 计时中：弹出暂停确认对话框
                LockingHolder holder = new LockingHolder(this);
                Context context = getApplicationContext();
                MultiActionDialog multiActionDialog = new MultiActionDialog(context, R.style.bgTranslateDialogTheme, 0);
                multiActionDialog.data = holder;

                View inflate = multiActionDialog.getLayoutInflater().inflate(R.layout.dialog_lock_pause, null, false);

                Button btnConfirm = (Button) ViewFinder.findChildViewById(R.id.btn_confirm, inflate);
                if (btnConfirm == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btn_confirm)));
                }
                Button btnDismiss = (Button) ViewFinder.findChildViewById(R.id.btn_dismiss, inflate);
                if (btnDismiss == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btn_dismiss)));
                }
                if ((LinearLayout) ViewFinder.findChildViewById(R.id.ll_title, inflate) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ll_title)));
                }

                multiActionDialog.setContentView((LinearLayout) inflate);

                if (multiActionDialog.getWindow() != null) {
                    // 透明背景
                    multiActionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        multiActionDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    } else {
                        multiActionDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }
                }
                multiActionDialog.setCancelable(true);
                multiActionDialog.setCanceledOnTouchOutside(true);
                btnDismiss.setOnClickListener(multiActionDialog);
                btnConfirm.setOnClickListener(multiActionDialog);
                multiActionDialog.show();
                return;
            }
            // Resume steps: start the timer only if it is paused, then record the resume time so
            // it closes the interval with the last pause. Next, clear the paused flag and copy the
            // start array into the record and its JSON copy, so a restart keeps it.
            if (countdownTimer.state == TimerState.PAUSE) {
                countdownTimer.start();
            }
            // 记录继续时间
            startList.add(new Date().getTime());
            // 隐藏 继续 文本
            viewBinding.tvResume.setVisibility(View.INVISIBLE);
            // 清除暂停标记
            StudyRoomHelper.put("IS_LOCKING_PAUSED", Boolean.FALSE);
            currentRecord.setStartArray(startList.toString());
            // 保存临时记录
            StudyRoomHelper.put("IS_LOCKING_RECORD_TEMP", new Gson().toJson(currentRecord));
        } else if (vId == R.id.tv_resume) {                     // 继续
            // Same resume steps as tapping the number while the timer is not running.
            if (countdownTimer.state == TimerState.PAUSE) {
                countdownTimer.start();
            }
            // 记录继续时间
            startList.add(new Date().getTime());
            // 隐藏 继续 文本
            viewBinding.tvResume.setVisibility(View.INVISIBLE);
            // 清除暂停标记
            StudyRoomHelper.put("IS_LOCKING_PAUSED", Boolean.FALSE);
            currentRecord.setStartArray(startList.toString());
            // 保存临时记录
            StudyRoomHelper.put("IS_LOCKING_RECORD_TEMP", new Gson().toJson(currentRecord));
        } else if (vId == R.id.iv_pause_tips_close) {            // 关闭暂停提示
            // The stored flag keeps this tip closed in later sessions.
            StudyRoomHelper.put("LOCKING_SERVICE_HAS_SHOW_PAUSE_TIPS", Boolean.TRUE);
            viewBinding.layoutPauseTips.setVisibility(View.GONE);
        } else if (vId == R.id.iv_forbid_to_quit_tips_close) {  // 关闭禁止退出提示
            StudyRoomHelper.put("HAS_SHOW_FORBID_TO_QUIT_TIPS", Boolean.TRUE);
            viewBinding.layoutForbidToQuitTips.setVisibility(View.GONE);
        } else if (vId == R.id.fl_to_home_screen) {
            // 回到桌面
            try {
                // Opens the launcher. FLAG_ACTIVITY_NEW_TASK is required because the start comes
                // from the application context.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(home);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vId == R.id.tv_top_pkg_log || vId == R.id.tv_top_pkg_log_land) {
            // Opens the foreground-package log sheet in mode 2.
            new SettingsBottomSheet(getApplicationContext(), R.style.AppBottomSheetDialogTheme, 2).show();
        }
    }

    // 停止计时
    public final synchronized void stopCountdown() {
        // Ends the session. The method is synchronized and guarded by a 2-second window, so a
        // double tap or repeated callers finish the record only once.
        CommonUtils.logDebug("zzz- LockingService stopCountdown");
        long time = System.currentTimeMillis();
        if (time - lastStopTime < 2000L) {
            // 2秒内再次调用，直接返回，避免重复处理
            return;
        }
        lastStopTime = time;

        // 暂停记录多于继续记录，说明退出前是暂停状态，补充继续记录
        if (StudyRoomHelper.getBoolean("IS_LOCKING_PAUSED", false) && pauseList.size() > startList.size()) {
            startList.add(Long.valueOf(time));
            currentRecord.setStartArray(startList.toString());
        }
        // Fixes the end time and minutes first. Clearing IS_LOCKING_RECORD_TEMP afterwards stops a
        // later restart with a null intent from resuming this finished session.
        saveRecordState(currentRecord);
        StudyRoomHelper.put("IS_LOCKING_RECORD_TEMP", "");
        StudyRoomHelper.put("IS_LOCKING_PAUSED", Boolean.FALSE);

        // 结束前台包日志记录
        synchronized (TopPackageLog.class) {
            TopPackageLog.recording = false;
        }

        // Subscribers learn that locking has ended before the overlay is torn down.
        EventBus.getDefault().post(new LockingEvent(true));

        // 清除锁机服务运行标记
        CommonUtils.setLockingActive(getApplicationContext(), false);
        // 取消计时
        if (countdownTimer != null) {
            countdownTimer.cancel(true);
        }

        // The view is removed only while attached, because removeView throws for a view that is
        // not attached.
        if (viewBinding != null && windowManager != null && viewBinding.rootView.isAttachedToWindow()) {
            windowManager.removeView(viewBinding.rootView);
        }

        // Sessions under one minute are deleted from the database. Longer ones are updated, queued
        // for sync and announced through three refresh events.
        if (currentRecord.getLockMinute().intValue() < 1) {
            // 自习时长不足1分钟，删除记录
            recordDao.delete(currentRecord);
        } else {
            recordDao.update(currentRecord);
            LockRecordSyncUtil.requestSync(getApplicationContext());
            EventBus.getDefault().post(new UpdateLockRecordEvent());
            EventBus.getDefault().post(new TaskRefreshEvent());
            EventBus.getDefault().post(new RoomGetUserRankRefreshEvent());
        }

        // The finish screen receives the final record, and stopSelf then leads to onDestroy.
        Intent intent = new Intent(getApplicationContext(), LockFinishedAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LOCK_RECORD", currentRecord);
        intent.putExtras(bundle);
        startActivity(intent);
        stopSelf();
    }

    // 更新学习记录的结束时间与时长，并保存为临时记录
    public final void saveRecordState(LockRecord record) {
        // Changes the given record and stores its JSON as IS_LOCKING_RECORD_TEMP; the database is
        // not touched. Study time is the time since startDate minus the paired pause intervals.
        // Example: start 10:00, now 10:30 and one pause from 10:05 to 10:10 give 25 minutes.
        // Minutes are floored, so 1,559,999 ms becomes 1559 s, then 25.98, then 25.
        Date currentTime = new Date();
        record.setEndTime(currentTime.getTime());

        long totalLong = currentTime.getTime() - startDate.getTime();
        long allLong;
        if (startList.size() > 0 && pauseList.size() > 0) {
            int minSize = Math.min(startList.size(), pauseList.size());
            allLong = 0L;
            for (int i = 0; i < minSize; i++) {
                allLong += (Long) startList.get(i) - (Long) pauseList.get(i);
            }
        } else {
            allLong = 0L;
        }
        long recordMilliSecond = totalLong - allLong;
        int lockMinutes = (int) Math.floor(recordMilliSecond / 1000L / 60.0F);

        // For a countdown that has reached its target, minutes are capped at the target and the
        // end time is moved to start plus target plus pauses. With a 20-minute target in the
        // example above, the end becomes 10:25 and the minutes 20. Count-up is capped at 540
        // minutes, matching the 9-hour timer ceiling.
        if (countType == 0) {
            // 倒计时：达到预设时长则按预设时长记录
            int targetMinute = lockMinute;
            long targetMillis = targetMinute * 60000L;
            if (targetMillis > 0L && recordMilliSecond >= targetMillis) {
                record.setEndTime(startDate.getTime() + targetMillis + allLong);
                lockMinutes = targetMinute;
            }
        } else if (lockMinutes > 540) {
            // 正计时：限制为 9 小时
            lockMinutes = 540;
        }
        record.setLockMinute(lockMinutes);

        // 更新暂停/继续列表
        if (StudyRoomHelper.hasItems(pauseList)) {
            // The arrays are written only when at least one pause exists. Before any pause, the
            // start array keeps whatever the record already holds.
            record.setPauseArray(pauseList.toString());
            record.setStartArray(startList.toString());
        }
        // 保存临时记录
        StudyRoomHelper.put("IS_LOCKING_RECORD_TEMP", new Gson().toJson(record));
    }

    // 应用背景图片缩放模式
    public final void applyBgImages() {
        // The blur layer always uses CENTER_CROP, so it fills the screen behind a main image drawn
        // with FIT_CENTER. Each hierarchy is null-checked before use.
        ScaleType defaultType = ScaleType.CENTER_CROP;
        ScaleType style = bgImageFit == 1 ? ScaleType.FIT_CENTER : defaultType;
        if (viewBinding.svBg.getHierarchy() != null) {
            viewBinding.svBg.getHierarchy().setActualImageScaleType(style);
        }
        if (viewBinding.svBgBlur.getHierarchy() != null) {
            viewBinding.svBgBlur.getHierarchy().setActualImageScaleType(defaultType);
        }
    }

    /**
     * Moves the ring container and the number between the top-right corner and the center. The
     * same LayoutParams objects are reused, so each branch first clears, with 0, the rules the
     * other branch sets; otherwise CENTER_IN_PARENT and the top and right alignments would stack.
     */
    public final void layoutNumberView() {
        RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) viewBinding.flRing.getLayoutParams();
        FrameLayout.LayoutParams textLayoutParams = (FrameLayout.LayoutParams) viewBinding.tvNumber.getLayoutParams();
        if ("RIGHT_TOP".equals(numLocation)) {
            // 右上角显示
            frameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0); // 居中清除
            frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE); // 对齐父顶部
            frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE); // 对齐父右部
            frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE); // 对齐父右部
            frameLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            frameLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            frameLayoutParams.topMargin = CommonUtils.dpToPx(50, getApplicationContext());
            frameLayoutParams.rightMargin = CommonUtils.dpToPx(16, getApplicationContext());

            textLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            textLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            textLayoutParams.gravity = Gravity.TOP | Gravity.END;
            textLayoutParams.topMargin = CommonUtils.dpToPx(30, getApplicationContext());
            viewBinding.tvNumber.setTextSize(40.0F);
            viewBinding.tvNumber.setPadding(0, 0, 0, 0);
        } else {
            // 居中显示
            frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
            frameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE); // 居中
            frameLayoutParams.width = CommonUtils.dpToPx(230, getApplicationContext());
            frameLayoutParams.height = CommonUtils.dpToPx(230, getApplicationContext());
            frameLayoutParams.topMargin = 0;
            frameLayoutParams.rightMargin = 0;

            textLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            textLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            textLayoutParams.topMargin = CommonUtils.dpToPx(0, getApplicationContext());
            textLayoutParams.gravity = Gravity.CENTER;
            viewBinding.tvNumber.setTextSize(50.0F);
        }
        viewBinding.flRing.setLayoutParams(frameLayoutParams);
        viewBinding.tvNumber.setLayoutParams(textLayoutParams);
    }

    public final void updateCircleVisibility() {
        // The ring shows only with a centered number, showCircle 1 and a countdown; count-up never
        // shows it.
        boolean isCircleVisible = "CENTER".equals(numLocation) && showCircle == 1 && countType == 0;
        int visibility = isCircleVisible ? View.VISIBLE : View.GONE;
        viewBinding.ringProgress.setVisibility(visibility);
    }

    // 根据前台包日志开关和横竖屏显示对应的日志入口
    public final void updateTimerVisibility() {
        // Works out the layout from whether tvStopLand is visible. It shows the log entry for that
        // layout only when TopPackageLog is enabled, so it must run after the orientation views
        // are switched.
        if (viewBinding == null) return;
        boolean isPin = TopPackageLog.isEnabled();
        boolean land = viewBinding.tvStopLand.getVisibility() == View.VISIBLE;
        if (viewBinding.tvTopPkgLog != null) {
            viewBinding.tvTopPkgLog.setVisibility(isPin && !land ? View.VISIBLE : View.GONE);
        }
        if (viewBinding.tvTopPkgLogLand != null) {
            viewBinding.tvTopPkgLogLand.setVisibility(isPin && land ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the _land variants and labels the toggle "竖屏". This method is paired with
     * SCREEN_ORIENTATION_LANDSCAPE in onStartCommand and onClick.
     */
    public final void switchToPortrait() {
        viewBinding.tvScreenOrientation.setText("竖屏");
        viewBinding.tvStop.setVisibility(View.GONE);
        viewBinding.tvLockTime.setVisibility(View.GONE);
        viewBinding.tvStopLand.setVisibility(View.VISIBLE);
        viewBinding.tvLockTimeLand.setVisibility(View.VISIBLE);
        updateTimerVisibility();
    }

    /**
     * Shows the plain variants and labels the toggle "横屏". This method is paired with
     * SCREEN_ORIENTATION_PORTRAIT in onClick.
     */
    public final void switchToLandscape() {
        viewBinding.tvScreenOrientation.setText("横屏");
        viewBinding.tvStop.setVisibility(View.VISIBLE);
        viewBinding.tvLockTime.setVisibility(View.VISIBLE);
        viewBinding.tvStopLand.setVisibility(View.GONE);
        viewBinding.tvLockTimeLand.setVisibility(View.GONE);
        updateTimerVisibility();
    }

    // 构建前台服务通知
    public final Notification buildNotification(String content, String contentText) {
        // Tapping the notification opens LockSettingAct, with PendingIntent flags from
        // StudyRoomHelper.getPendingIntentFlags.
        Intent openAct = new Intent(LockingService.this, LockSettingAct.class);
        PendingIntent contentPI = PendingIntent.getActivity(this, 0, openAct, StudyRoomHelper.getPendingIntentFlags());
        Context applicationContext = getApplicationContext();
        // Posted on channel ID "LOCKING". Auto-cancel is off, so tapping the notification does not
        // remove the foreground notification.
        return new NotificationCompat.Builder(applicationContext, "LOCKING")
                .setSmallIcon(R.mipmap.ic_luancher)
                .setContentTitle(content)
                .setContentText(contentText)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentPI)
                .setAutoCancel(false)
                .setAutoCancel(false)
                .build();
    }

    // 获取通知栏标题
    public final String getNotificationTitle() {
        // Order of precedence: a non-empty plan title, then a non-empty task title, then "自习".
        String title = "自习";
        // 如果有计划，优先显示计划
        if (plan != null && StudyRoomHelper.isNotEmpty(plan.getTitle())) {
            title = plan.getTitle();
        } else if (task != null && StudyRoomHelper.isNotEmpty(task.getTitle())) {
            title = task.getTitle();
        }
        return title;
    }

    // 获取通知栏内容
    public final String getNotificationContent() {
        // For a 45-minute countdown, the text shows the start and the start plus 45 minutes, both
        // formatted by CommonUtils.formatTime, followed by "45分钟". Count-up shows only the start.
        long startTime = startDate.getTime();
        String startTimeStr = CommonUtils.formatTime(startTime);
        if (countType == 0) { // 倒计时：显示开始-结束时间范围与时长
            long endTime = startTime + lockMinute * 60000;
            String endTimeStr = CommonUtils.formatTime(endTime);
            return startTimeStr + " - " + endTimeStr + "    " + lockMinute + "分钟";
        } else { // 正计时：仅显示开始时间
            return "开始时间 " + startTimeStr;
        }
    }

    // 创建锁机记录对象
    public final LockRecord createRecord() {
        // Builds a new-session record: start time from startDate, a yyyy-MM-dd start date, a
        // provisional end one second later and 0 minutes, all of which saveRecordState replaces.
        // The task is applied after the plan, so when both exist the task's ID and title win.
        LockRecord record = new LockRecord();
        record.setStartTime(startDate.getTime());
        String str = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(startDate.getTime()));
        record.setStartDate(str);
        long endTime = startDate.getTime() + 1000L;
        record.setEndTime(endTime);
        record.setLockMinute(0);
        record.setTitle("自习");
        record.setCountType(countType);
        // 处理计划相关信息
        if (plan != null) {
            if (StudyRoomHelper.isNotEmpty(plan.getTitle())) {
                record.setTitle(plan.getTitle());
            }
            if (plan.getTaskID() != null) {
                record.setTaskID(plan.getTaskID());
            }
        }
        // 处理任务相关信息
        if (task != null) {
            record.setTaskID(task.getId());
            if (StudyRoomHelper.isNotEmpty(task.getTitle())) {
                record.setTitle(task.getTitle());
            }
        }
        return record;
    }

    // 移除悬浮计时窗口
    public final void hideTimerWindow() {
        // timerShown is cleared only after removeView succeeds. If the call throws, the flag stays
        // true and the error is logged.
        ViewManager manager = windowManager;
        if (manager != null) {
            View view = timerView;
            if (view != null && timerShown) {
                try {
                    manager.removeView(view);
                    timerShown = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 选择并加载锁机背景
    public final void loadBackground() {
        // 非VIP使用当前背景
        if (!StudyRoomHelper.isVip()) {
            // Non-VIP users keep the current bgUrl, which is the field's default or a value set
            // earlier.
            loadBgImage();
            return;
        }

        // A resumed session reuses the URL that loadBgImage saved, so the background does not
        // change on restart.
        if (savedRecord != null) {         // 恢复锁机时沿用上次的背景
            bgUrl = StudyRoomHelper.getString("LOCKING_BG_URL_TEMP", "http://image.lockbg.example/locking_default_bg.jpg");
            loadBgImage();
            return;
        }
        // Show type 1 always fetches from the server, and type 2 fetches only on Wi-Fi. Both
        // return without loading an image in this method. Every other case, including type 2 away
        // from Wi-Fi, falls through to the collections.
        int bgNetworkShowType = StudyRoomHelper.getInt("LOCK_BG_NETWORK_SHOW_TYPE", 0);
        switch (bgNetworkShowType) {
            case 1:
                loadBgFromServer();
                return;
            case 2:
                ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                Network network = manager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            // 仅在 Wi-Fi 下从服务器获取
                            loadBgFromServer();
                            return;
                        }
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                    }
                }
        }

        // 从个人收藏中选择背景
        int collectShowType = StudyRoomHelper.getInt("LOCK_BG_COLLECT_SHOW_TYPE", 0);
        // With no collected backgrounds, bgUrl stays unchanged. Collect show type 0 takes turns, 1
        // picks a random entry, and 2 uses the fixed URL setting.
        if (StudyRoomHelper.hasItems((ArrayList) bgCollectDao.getAllCollect())) {
            if (collectShowType == 0) {
                // 轮流显示：取第一个 id 小于上次显示 id 的收藏，否则从第一个开始
                LockBgCollect lockBgCollect = null;
                // Picks the first collection in list order whose id is below the last shown id, or
                // else the first one. The chosen id is saved for the next session.
                int lastShowId = StudyRoomHelper.getInt("LOCK_BG_COLLECT_LOOP_LAST_SHOW_ID", 0);
                ArrayList<LockBgCollect> allCollect = (ArrayList<LockBgCollect>) bgCollectDao.getAllCollect();
                for (LockBgCollect temp : allCollect) {
                    if (temp.getId() < lastShowId) {
                        lockBgCollect = temp;
                        break;
                    }
                }
                if (lockBgCollect == null) {
                    lockBgCollect = allCollect.get(0);
                }
                StudyRoomHelper.put("LOCK_BG_COLLECT_LOOP_LAST_SHOW_ID", lockBgCollect.getId());
                bgUrl = lockBgCollect.getUrl();
            } else if (collectShowType == 1) {
                LockBgCollect wallpaper = bgCollectDao.randOne();
                bgUrl = wallpaper.getUrl();
            } else if (collectShowType == 2) {
                bgUrl = StudyRoomHelper.getString("LOCK_BG_FIXED_ONE_URL", "");
            }
        }

        // An empty URL, such as an unset fixed URL, falls back to the default background.
        if (StudyRoomHelper.isEmpty(bgUrl)) {
            bgUrl = "http://image.lockbg.example/locking_default_bg.jpg";
        }
        loadBgImage();
    }

    // 显示计时数字的初始值
    public final void resetNumberText() {
        // Zero-pads single-digit minute counts, then refreshes the lock-time text to match.
        String minuteStr = String.valueOf(lockMinute);
        String minuteText = lockMinute < 10 ? "0" + minuteStr : minuteStr;
        viewBinding.tvNumber.setText(minuteText + ":00");
        updateTimeText();
    }

    // 从服务器获取随机背景
    public final void loadBgFromServer() {
        // The request carries the user ID wrapped in a RequestMsg and signed by
        // CommonUtils.signRequest. BgFetchCallback in mode 0 handles the reply asynchronously.
        LockRecordApi lockRecordApi = ApiHolder.apiFactory.retrofit.create(LockRecordApi.class);

        RequCommonPage requCommonPage = new RequCommonPage();
        requCommonPage.setUserID(StudyRoomHelper.getUserID());

        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requCommonPage);
        lockRecordApi.getRandomLockBg(CommonUtils.signRequest(requCommonPage), requestMsg).enqueue(new BgFetchCallback(this, 0));
    }

    // 更新锁机时间文本（竖屏与横屏）
    public final void updateTimeText() {
        // Example: a 25-minute countdown started at 09:50 shows "锁机时间 09:50 - 10:15" in both
        // layouts. Count-up shows only the start time.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String currentTime = dateFormat.format(startDate);
        if (countType == 0) {
            String formattedEnd = dateFormat.format(new Date(startDate.getTime() + lockMinute * 60000));
            viewBinding.tvLockTime.setText("锁机时间 " + currentTime + " - " + formattedEnd);
            viewBinding.tvLockTimeLand.setText("锁机时间 " + currentTime + " - " + formattedEnd);
        } else {
            viewBinding.tvLockTime.setText("锁机开始时间 " + currentTime);
            viewBinding.tvLockTimeLand.setText("锁机开始时间 " + currentTime);
        }
    }

    // 加载背景图（模糊层与主图层）
    public final void loadBgImage() {
        // Two controllers load the same URI. The blur layer runs it through a box-blur
        // postprocessor with radius 25, and the main layer reports load events to BgDataListener.
        // The URL is then saved for loadBackground to reuse on resume.
        Uri uri = Uri.parse(ImageUtils.getFullImageUrl(bgUrl));

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        requestBuilder.setPostprocessor(new IterativeBoxBlurPostProcessor(25));
        ImageRequest imageRequest = requestBuilder.build();
        PipelineDraweeControllerBuilder blurControllerBuilder = Fresco.newDraweeControllerBuilder();
        blurControllerBuilder.setImageRequest(imageRequest);
        AbstractDraweeController blurController = blurControllerBuilder.build();
        viewBinding.svBgBlur.setController(blurController);

        BgDataListener controllerListener = new BgDataListener(1, this);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setControllerListener(controllerListener);
        controllerBuilder.setUri(uri);
        AbstractDraweeController controller = controllerBuilder.build();
        viewBinding.svBg.setController(controller);

        StudyRoomHelper.put("LOCKING_BG_URL_TEMP", bgUrl);
    }

    // 显示悬浮计时窗口
    public final void showTimerWindow() {
        // Adds the small window only while it is not shown and only when IS_SHOW_TIMER_WINDOW is
        // on. TIMER_WINDOW_ALPHA is a percentage, so the default 75 gives alpha 0.75. Add errors
        // are logged and leave timerShown false.
        if (windowManager != null && timerView != null) {
            if (!StudyRoomHelper.getBoolean("IS_SHOW_TIMER_WINDOW", true)) {
                return;
            }
            if (!timerShown) {
                try {
                    windowManager.addView(timerView, timerParams);
                    timerShown = true;
                    int alpha = StudyRoomHelper.getInt("TIMER_WINDOW_ALPHA", 75);
                    View view = timerView;
                    if (view != null) {
                        view.setAlpha(alpha / 100.0F);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows messages in a LockTipsDialog rather than a Toast.
     */
    public final void showToast(String message) {
        new LockTipsDialog(getApplicationContext(), message).show();
    }
}
