/*
 * Runs a full-screen study lock as a foreground service. onStartCommand reads the session settings
 * from the start intent, posts an ongoing notification and adds a flip-clock overlay window. It
 * then starts a CountdownTimer that either counts down lockMinute minutes or counts up toward a
 * nine-hour limit. A fresh session inserts a LockRecord; a resumed session reloads one from the
 * database and restores the saved pause state. Pause and resume timestamps live in pauseTimes and
 * startTimes and are mirrored into settings as JSON, and finalizeRecord turns them into the
 * minutes stored when stopLocking or notifyFinished ends the session. onForegroundChanged switches
 * between the big overlay and a small timer window depending on which app is in front.
 */
package com.zz.studyroom.service;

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
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.StringHelpers;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.LockWindowReceiver;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockEmptyAct;
import com.zz.studyroom.activity.LockFinishedAct;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.bean.CurrentTopPkg;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.dialog.LockMatterTipsDialog;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.RoomGetUserRankRefreshEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.fenvevex.event.LockingEvent;
import com.zz.studyroom.receiver.LockScreenReceiver;
import com.zz.studyroom.utils.BellUtil;
import com.zz.studyroom.utils.VibratorUtil;
import com.zz.studyroom.utils.DurationParts;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import timer.CountdownTimer;
import timer.TimerState;

import app.viewbinding.RoomLockingBinding;
import app.holders.CallbackAdapter;
import app.listeners.MinuteSelectListener;

import app.ui.TaskDialog;
import app.ui.LockTipsDialog;
import app.ui.MultiActionHandler;
import app.ui.LockingMoreDialog;

import overlay.DelayedRunnable;
import overlay.FadeOutListener;
import overlay.TimerTouchListener;

import callback.FlipCountdownTickListener;

import app.wrapper.MultiplexAdapter;

import org.greenrobot.eventbus.EventBus;

import channel.ChannelHelper;

import foreground.ForegroundHelper;

public class LockingFlipService extends Service implements View.OnClickListener {

    /**
     * Obtained in onStartCommand; hosts both the big overlay (binding.root) and the small timer
     * window (timerView).
     */
    public WindowManager windowManager;
    /**
     * True only while timerView is attached to windowManager, so add and remove calls are never
     * repeated.
     */
    public boolean isShowTimer = false;
    public final LockWindowReceiver configReceiver = new LockWindowReceiver(2, this);
    /**
     * The small window's time label; it is nulled in onDestroy, which is why updateTimerText
     * checks it before writing.
     */
    public TextView timerText;

    /**
     * Lays the hour and minute blocks side by side: a zero size along the horizontal axis lets
     * LinearLayout weights share the width. The orientation button is then labelled with the other
     * mode, portrait, which onClick reads back to decide the next switch.
     */
    public final void setLandscapeLayout() {
        binding.screenOrientationText.setText("竖屏");
        binding.containerLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams hourParams = (LinearLayout.LayoutParams) binding.hourLayout.getLayoutParams();
        hourParams.width = 0;
        hourParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.hourLayout.setLayoutParams(hourParams);
        LinearLayout.LayoutParams minParams = (LinearLayout.LayoutParams) binding.minLayout.getLayoutParams();
        minParams.width = 0;
        minParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.minLayout.setLayoutParams(minParams);
    }

    /**
     * Mirror of setLandscapeLayout: stacks the hour and minute blocks vertically with zero height
     * so weights share the height, and labels the button with the landscape option.
     */
    public final void setPortraitLayout() {
        binding.screenOrientationText.setText("横屏");
        binding.containerLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams hourParams = (LinearLayout.LayoutParams) binding.hourLayout.getLayoutParams();
        hourParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        hourParams.height = 0;
        binding.hourLayout.setLayoutParams(hourParams);
        LinearLayout.LayoutParams minParams = (LinearLayout.LayoutParams) binding.minLayout.getLayoutParams();
        minParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        minParams.height = 0;
        binding.minLayout.setLayoutParams(minParams);
    }

    /**
     * Builds the ongoing session notification; tapping it opens LockSettingAct through the pending
     * intent. The same builder serves the first foreground notification and every later refresh
     * posted under id 24582.
     */
    public final Notification buildNotification(String title, String text) {
        Intent resultIntent = new Intent(this, LockSettingAct.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, AppUtils.getPendingIntentFlags());
        int notifyId = NotificationHelper.notifyId;

        // The "LOCKING" channel id must match the channel created in onStartCommand on Android O
        // and later, or the notification would not show there.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "LOCKING");
        mBuilder.setSmallIcon(R.mipmap.ic_luancher);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setAutoCancel(false);
        mBuilder.setAutoCancel(false);
        return mBuilder.build();
    }

    /**
     * Prefers the plan title, then the task title, and falls back to the generic study label when
     * both are missing or empty.
     */
    public final String getNotificationTitle() {
        if (this.plan != null && AppUtils.hasNonEmptyText(plan.getTitle())) {
            return this.plan.getTitle();
        }
        if (this.task != null && AppUtils.hasNonEmptyText(task.getTitle())) {
            return this.task.getTitle();
        }
        return "自习";
    }

    /**
     * Countdown sessions show a start–end range plus the length in minutes; any other countType
     * shows only the start time.
     */
    public final String getNotificationText() {
        long startLong = startDate.getTime();
        String start = CommonUtils.formatTime(startLong);
        if (this.countType == 0) {
            // Example: a 09:00 start with lockMinute 45 adds 45 × 60000 = 2,700,000 ms, giving an
            // end of 09:45.
            long endLong = startLong + this.lockMinute * 60000;
            String end = CommonUtils.formatTime(endLong);
            return StringHelpers.finishWithNumber(new StringBuilder().append(start).append(" - ").append(end).append("    "), this.lockMinute, "分钟");
        }
        return TextHelper.concat("开始时间 ", start);
    }

    /**
     * Creates the starting record for a fresh session. The end time is set one second after the
     * start and lockMinute is 0, so the row is valid until finalizeRecord writes the real values.
     */
    public final LockRecord createRecord() {
        LockRecord record = new LockRecord();
        record.setStartTime(startDate.getTime());
        record.setEndTime(startDate.getTime() + 1000L);
        record.setLockMinute(0);
        record.setTitle("自习");
        record.setCountType(countType);

        // A plan supplies a title and task id; a task checked afterwards overrides both, so a task
        // always wins when both are present.
        if (this.plan != null) {
            if (AppUtils.hasNonEmptyText(plan.getTitle())) record.setTitle(this.plan.getTitle());
            if (this.plan.getTaskID() != null) record.setTaskID(this.plan.getTaskID());
        }
        if (this.task != null) {
            record.setTaskID(this.task.getId());
            if (AppUtils.hasNonEmptyText(task.getTitle())) record.setTitle(this.task.getTitle());
        }
        return record;
    }

    /**
     * Removal errors are caught and logged, so a window manager that no longer knows the view does
     * not crash the service; isShowTimer stays true in that case.
     */
    public final void removeTimerWindow() {
        if (this.windowManager != null && timerView != null && isShowTimer) {
            try {
                this.windowManager.removeView(this.timerView);
                isShowTimer = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the chosen countdown-day item under the clock. Both texts are hidden first and
     * reappear only when the show setting is on, a positive item id is stored and the item still
     * exists in the database.
     */
    public final void refreshCountdownDay() {
        binding.matterTitleText.setVisibility(View.GONE);
        binding.matterDaysText.setVisibility(View.GONE);
        if (AppUtils.getBooleanSetting("LOCK_FLIP_COUNTDOWN_DAY_IS_SHOW", false)) {
            Integer matterId = AppUtils.getIntSetting("LOCK_FLIP_COUNTDOWN_DAY", 0);
            if (matterId > 0) {
                Matter matter = AppDatabase.getInstance(getApplicationContext()).matterDao().findMatterByID(matterId);
                if (matter != null) {
                    this.binding.matterTitleText.setVisibility(View.VISIBLE);
                    this.binding.matterDaysText.setVisibility(View.VISIBLE);
                    this.binding.matterTitleText.setText(matter.getTitle());
                    CustomDate matterDate = CustomDate.parseCompact(matter.getDateStr());
                    CustomDate.formatSlash(matterDate);
                    CustomDate currentDate = new CustomDate();
                    // The day difference between today and the item's date picks the wording: a
                    // negative count uses the "already" prefix with its absolute value, anything
                    // else the "remaining" prefix, e.g. 3 gives the three-days-left text.
                    int matterTotalDays = CustomDate.daysBetween(currentDate, matterDate);
                    if (matterTotalDays < 0) {
                        this.binding.matterDaysText.setText("已经" + Math.abs(matterTotalDays) + "天");
                    } else {
                        this.binding.matterDaysText.setText("还有" + Math.abs(matterTotalDays) + "天");
                    }
                }
            }
        }
        // The toggle label always reflects the current show setting, even when no item could be
        // loaded.
        binding.showMatterText.setOnClickListener(this);
        if (AppUtils.getBooleanSetting("LOCK_FLIP_COUNTDOWN_DAY_IS_SHOW", false)) {
            binding.showMatterText.setText("隐藏倒数日");
        } else {
            binding.showMatterText.setText("显示倒数日");
        }
    }

    /**
     * Same start and end arithmetic as getNotificationText, but formatted as HH:mm for the label
     * under the clock.
     */
    public final void refreshTimeRange() {
        DateFormat format = new SimpleDateFormat("HH:mm");
        String start = format.format(this.startDate);
        if (this.countType == 0) {
            long endLong = this.startDate.getTime() + this.lockMinute * 60000;
            Date endDate = new Date(endLong);
            String end = format.format(endDate);
            binding.lockTimeText.setText("锁机时间 " + start + " - " + end);
        } else {
            binding.lockTimeText.setText("锁机开始时间 " + start);
        }
    }

    /**
     * Animates the overlay's alpha from 1 to 0 over the given duration; FadeOutListener receives
     * the end of the animation.
     */
    public final void fadeOutWindow(long duration) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f);
        fadeOut.setDuration(duration);
        fadeOut.addListener(new FadeOutListener(this, 1));
        fadeOut.start();
    }

    /**
     * Alpha is set to 0 before the view becomes visible, so the overlay does not flash at full
     * opacity before the 300 ms fade starts.
     */
    public final void fadeInWindow() {
        binding.root.setAlpha(0f);
        binding.root.setVisibility(View.VISIBLE);
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.start();
    }

    /**
     * Called with the service when the foreground app may have changed; decides which window is
     * shown. Nothing happens when the top package or activity name cannot be read.
     */
    public static void onForegroundChanged(LockingFlipService service) {
        CurrentTopPkg currentPkg = CommonUtils.getCurrentTopPkg(service.getApplicationContext());
        if (currentPkg != null && !AppUtils.isNullOrBlank(currentPkg.getPkgName()) && !AppUtils.isNullOrBlank(currentPkg.getActClassName())) {
            boolean isSelf = currentPkg.getPkgName().equals("com.zz.studyroom");
            // An exempt app (checked before the own-package test) gets the big overlay faded out,
            // plus the small timer window if IS_SHOW_TIMER_WINDOW is on.
            if (AppUtils.isAppExempt(service.getApplicationContext(), currentPkg)) {
                if (service.binding.root.getVisibility() == View.VISIBLE) service.fadeOutWindow(300);
                if (AppUtils.getBooleanSetting("IS_SHOW_TIMER_WINDOW", true)) {
                    if (service.windowManager != null && service.timerView != null && AppUtils.getBooleanSetting("IS_SHOW_TIMER_WINDOW", true) && !service.isShowTimer) {
                        try {
                            service.windowManager.addView(service.timerView, service.timerLayoutParams);
                            service.isShowTimer = true;
                            // The stored alpha is a percentage: the default 75 becomes 0.75 view
                            // alpha.
                            int alphaVal = AppUtils.getIntSetting("TIMER_WINDOW_ALPHA", 75);
                            if (service.timerView != null) {
                                service.timerView.setAlpha((float) alphaVal / 100f);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    service.removeTimerWindow();
                }
            } else if (isSelf) {
                if (service.binding.root.getVisibility() == View.GONE) service.fadeInWindow();
                service.removeTimerWindow();
            } else {
                if (service.binding.root.getVisibility() == View.GONE) service.fadeInWindow();
                service.removeTimerWindow();
                // Any other app gets the overlay back; for the system settings app, LockEmptyAct
                // is also started on top. NEW_TASK is required because the start comes from a
                // service context.
                if (currentPkg.getPkgName().equals("com.android.settings")) {
                    Intent intent = new Intent(service.getApplicationContext(), LockEmptyAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    service.getApplicationContext().startActivity(intent);
                }
            }
        }
    }

    public LockRecordDao lockRecordDao;
    /**
     * Recreated on every onStartCommand; its root is the full-screen overlay added to
     * windowManager.
     */
    public RoomLockingBinding binding;
    public View timerView;
    /**
     * Layout for the small timer window: built near the end of onStartCommand, and read by
     * onForegroundChanged when it adds the window.
     */
    public WindowManager.LayoutParams timerLayoutParams;
    /**
     * Layout for the big overlay; onClick edits its screenOrientation and reapplies it with
     * updateViewLayout.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Target length in minutes for countdown sessions; a resumed session reads it back from
     * IS_LOCKING_MINUTE.
     */
    public int lockMinute;
    /**
     * Session start; set in onCreate and replaced by the record's start time when a session is
     * resumed. All elapsed and end-time arithmetic is based on it.
     */
    public Date startDate;
    /**
     * 0 selects countdown; other values take the count-up path, and finalizeRecord's nine-hour cap
     * checks the value 1.
     */
    public int countType;
    public Plan plan;
    public Task task;
    /**
     * The record being built for this session; it is created or loaded once per service instance
     * under the initialized flag.
     */
    public LockRecord currentRecord;
    /**
     * Record passed in the start intent when an interrupted session is resumed; it is null for a
     * fresh session.
     */
    public LockRecord lastRecord;
    public CountdownTimer timer;
    /**
     * Milliseconds left on the countdown, recomputed when a session is restored.
     */
    public long remainMillis = 0L;
    /**
     * Time of the last accepted stopLocking call, used to ignore repeat taps within two seconds.
     */
    public long lastFinishTime = 0L;
    /**
     * Time of the last fresh-record insert, used to skip a second insert within five seconds.
     */
    public Long lastStartTime = 0L;
    /**
     * Makes the record setup in onStartCommand run only once per service instance, even though the
     * overlay is rebuilt on each start command.
     */
    public boolean initialized = false;
    /**
     * Written to LOCK_PAUSED_MILLIS on pause and restored from it when a paused session resumes.
     */
    public long pausedMillis = 0L;
    /**
     * Pause timestamps in ms; entry i pairs with startTimes entry i, and each pair's difference is
     * one paused span.
     */
    public ArrayList pauseTimes = new ArrayList();
    /**
     * Resume timestamps matching pauseTimes by index; stopLocking appends a closing entry if the
     * session ends while paused.
     */
    public ArrayList startTimes = new ArrayList();
    public LockScreenReceiver screenReceiver;
    public boolean screenOn = true;
    // When set, the next tick updates the notification regardless of the interval
    public boolean forceNotify = false;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.lockRecordDao = AppDatabase.getInstance(getApplicationContext()).lockRecordDao();
        this.startDate = new Date();
    }

    @Override
    public final void onDestroy() {
        stopForeground(true);
        try {
            unregisterReceiver(this.configReceiver);
            unregisterReceiver(this.screenReceiver);
            if (timer != null) timer.cancel(true);
            fadeOutWindow(1600);
            removeTimerWindow();
            timerView = null;
            timerText = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // If the intent or its extras are missing, the previous field values stay in
                // place.
                lockMinute = bundle.getInt("LOCK_MINUTE", 1);
                countType = bundle.getInt("COUNT_TYPE", 0);
                plan = (Plan) bundle.getSerializable("PLAN");
                task = (Task) bundle.getSerializable("TASK");
                lastRecord = (LockRecord) bundle.getSerializable("LOCK_RECORD");
            }
        }

        // Notification channels exist only from Android O, so the "LOCKING" channel used by
        // buildNotification is created only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int notifyId = NotificationHelper.notifyId;
            com.luck.picture.lib.loader.ApiLevelHelper.onBuildLockingChannel();
            NotificationChannel channel = ChannelHelper.createChannel();
            ChannelHelper.configure(channel);
            ChannelHelper.adjust(channel);
            ChannelHelper.finalizeSetup(channel);
            NotificationManager notifManager = getSystemService(NotificationManager.class);
            if (notifManager != null) notifManager.createNotificationChannel(channel);
        }
        Notification notification = buildNotification(getNotificationText(), getNotificationTitle());
        // Android 14 and later go through ForegroundHelper; older versions call startForeground
        // directly with id 24582, the same id refreshNotification later updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundHelper.startForeground(this, notification);
        } else {
            startForeground(24582, notification);
        }

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Removes an overlay left by an earlier start command before inflating a new one, so
        // repeated starts do not stack windows.
        if (binding != null && windowManager != null && binding.root.isAttachedToWindow()) {
            windowManager.removeView(binding.root);
        }
        // The old timer and small window also belong to the previous start and are discarded
        // before new ones are made.
        if (timer != null) timer.cancel(true);
        removeTimerWindow();
        binding = RoomLockingBinding.inflate(LayoutInflater.from(this));
        binding.stopText.setOnClickListener(this);
        binding.stopStrictText.setOnClickListener(this);
        binding.whiteListText.setOnClickListener(this);
        binding.stopStrictText.setOnClickListener(this);
        binding.settingsText.setOnClickListener(this);
        binding.screenOrientationText.setOnClickListener(this);
        binding.pauseResumeText.setOnClickListener(this);
        binding.restartText.setOnClickListener(this);
        binding.restartText.setVisibility(View.GONE);
        binding.maskLayout.setOnClickListener(this);
        binding.toHomeScreenText.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);

        Point realSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(realSize);
        layoutParams = CommonUtils.createLockLayoutParams(getApplicationContext());

        // Keep-screen-on and orientation come from settings and are applied before the view is
        // added, so the window opens in the right mode.
        if (this.windowManager != null) {
            boolean keepScreenOn = AppUtils.getBooleanSetting("LOCKING_KEEP_SCREEN_ON", true);
            binding.root.setKeepScreenOn(keepScreenOn);
            boolean isLand = AppUtils.getBooleanSetting("LOCKING_SCREEN_ORIENTATION_LAND", false);
            if (isLand) {
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                setLandscapeLayout();
            }
            windowManager.addView(binding.root, layoutParams);

            if (!initialized) {
                if (lastRecord == null) {
                    // Synchronized together with the five-second window, so two starts close
                    // together insert only one fresh record.
                    synchronized (this) {
                        long nowMillis = System.currentTimeMillis();
                        if (nowMillis - lastStartTime >= 5000L) {
                            lastStartTime = nowMillis;
                            currentRecord = createRecord();
                            currentRecord.setIsCounting(0);
                            currentRecord.setUserID(AppUtils.getUserId());
                            currentRecord.setIsAddByUser(0);
                            currentRecord.setNeedUpdate(1);
                            currentRecord.setIsDeleted(0);
                            currentRecord.setIsBlock(0);
                            currentRecord.setAuditStatus(0);
                            // If a row with the same start time already exists, its local id is
                            // reused instead of inserting a duplicate.
                            ArrayList<LockRecord> existing = (ArrayList) lockRecordDao.findIsExistSame(currentRecord.getStartTime());
                            if (AppUtils.isEmptyList(existing)) {
                                long localId = lockRecordDao.insertRecord(currentRecord);
                                currentRecord.setLocalID(localId);
                            } else {
                                currentRecord.setLocalID(existing.get(0).getLocalID());
                            }
                            // The minute count and the record JSON are saved so that a restored
                            // session can rebuild its state.
                            AppUtils.putSettingValue("IS_LOCKING_MINUTE", lockMinute);
                            AppUtils.putSettingValue("IS_LOCKING_RECORD_TEMP", new Gson().toJson(currentRecord));
                        }
                    }
                } else {
                    // Restore path: the database copy is preferred, and the intent's record is
                    // used only if that row is gone.
                    LockRecord foundRecord = lockRecordDao.findRecordByLocalID(lastRecord.getLocalID());
                    if (foundRecord != null) {
                        currentRecord = foundRecord;
                    } else {
                        currentRecord = lastRecord;
                    }
                    lockMinute = AppUtils.getIntSetting("IS_LOCKING_MINUTE", 1);
                    startDate = new Date(currentRecord.getStartTime());
                    if (AppUtils.isNonBlankString(currentRecord.getPauseArray())) {
                        pauseTimes = parseLongList(currentRecord.getPauseArray());
                    }
                    if (AppUtils.isNonBlankString(currentRecord.getStartArray())) {
                        startTimes = parseLongList(currentRecord.getStartArray());
                    }
                    // Arrays from the intent's record are read after the database copy's, so when
                    // present they take precedence.
                    if (AppUtils.isNonBlankString(lastRecord.getPauseArray())) {
                        pauseTimes = parseLongList(lastRecord.getPauseArray());
                    }
                    if (AppUtils.isNonBlankString(lastRecord.getStartArray())) {
                        startTimes = parseLongList(lastRecord.getStartArray());
                    }
                    // When the session was paused, the stored paused remainder becomes both
                    // pausedMillis and remainMillis.
                    boolean isPaused = AppUtils.getBooleanSetting("IS_LOCKING_PAUSED", false);
                    if (isPaused) {
                        long pausedMillisVal = AppUtils.getLongSetting(0L, "LOCK_PAUSED_MILLIS");
                        if (pausedMillisVal > 0L) {
                            pausedMillis = pausedMillisVal;
                            remainMillis = pausedMillisVal;
                        }
                    }
                }
                initialized = true;
            }

            binding.hourFlip.setClockTextColor(getResources().getColor(R.color.gray_clock));
            binding.minFlip.setClockTextColor(getResources().getColor(R.color.gray_clock));
            binding.secFlip.setClockTextColor(getResources().getColor(R.color.gray_clock));
            binding.hourFlip.setClockTextSize(CommonUtils.dpToPx(76, getApplicationContext()));
            binding.minFlip.setClockTextSize(CommonUtils.dpToPx(76, getApplicationContext()));
            binding.secFlip.setClockTextSize(CommonUtils.dpToPx(13, getApplicationContext()));
            binding.hourFlip.setClockBackground(getResources().getDrawable(R.drawable.time_bg));
            binding.minFlip.setClockBackground(getResources().getDrawable(R.drawable.time_bg));
            binding.secFlip.setClockBackground(getResources().getDrawable(R.drawable.time_bg));
            if (countType == 0) {
                // Seeds the flip clock with the target length before the first tick. Only minutes
                // get a two-digit check; hours are always prefixed with one zero.
                DurationParts parts = CommonUtils.splitMinutes(lockMinute);
                if (parts.hour > 0) {
                    binding.hourFlip.setClockTime("0" + parts.hour);
                } else {
                    binding.hourFlip.setClockTime("00");
                }
                if (parts.minute > 0) {
                    if (parts.minute >= 10) {
                        binding.minFlip.setClockTime("" + parts.minute);
                    } else {
                        binding.minFlip.setClockTime("0" + parts.minute);
                    }
                } else {
                    binding.minFlip.setClockTime("00");
                }
                binding.secFlip.setClockTime("00");
            } else {
                binding.secFlip.setClockTime("00");
                binding.minFlip.setClockTime("00");
                binding.hourFlip.setClockTime("00");
            }
            refreshCountdownDay();

            refreshTimeRange();
            if (countType == 0) {
                // Example: lockMinute 45 gives 2,700,000 ms on the countdown.
                remainMillis = lockMinute * 60000;
                timer = new CountdownTimer(remainMillis);
                timer.tickListener = new FlipCountdownTickListener(9, this);
                timer.start();
            } else {
                // Count-up sessions are capped at 9 hours
                timer = new CountdownTimer(32400000L);
                timer.tickListener = new CallbackAdapter(22, this);
                timer.start();
            }

            // Posted with false once the timer starts; stopLocking posts the same event type with
            // true.
            EventBus.getDefault().post(new LockingEvent(false));

            // On restore, the freshly started timer is corrected for time that passed while the
            // service was not running.
            if (lastRecord != null) {
                boolean isPaused = AppUtils.getBooleanSetting("IS_LOCKING_PAUSED", false);
                long pausedMillisVal = AppUtils.getLongSetting(0L, "LOCK_PAUSED_MILLIS");
                // A session restored while paused puts the stored remainder into the timer, pauses
                // it and shows the resume and restart buttons.
                if (isPaused && pausedMillisVal > 0L) {
                    timer.remainingMillis = pausedMillisVal;
                    timer.initialMillis = pausedMillisVal;
                    timer.pause();
                    binding.pauseResumeText.setText("继续计时");
                    binding.pauseResumeText.setVisibility(View.VISIBLE);
                    binding.restartText.setVisibility(View.VISIBLE);
                } else if (lastRecord.getCountType().intValue() == 0) {
                    long totalPausedTime = 0L;
                    if (startTimes.size() > 0 && pauseTimes.size() > 0) {
                        int pauseCount = Math.min(startTimes.size(), pauseTimes.size());

                        for (int i = 0; i < pauseCount; i++) {
                            Long pauseLong = (Long) pauseTimes.get(i);
                            Long startLong = (Long) startTimes.get(i);
                            // Each resume time minus its matching pause time is one paused span;
                            // an unmatched trailing pause is left out by the min of the two sizes.
                            totalPausedTime += (startLong - pauseLong);
                        }
                    }
                    long elapsedMillis = (CommonUtils.nowMillis() - currentRecord.getStartTime()) - totalPausedTime;
                    // Example: start 10:00, now 10:50, one pause from 10:10 to 10:20 gives 40 min
                    // of running time; with lockMinute 60, 1,200,000 ms remain. A negative result
                    // is clamped to 0.
                    remainMillis = (lockMinute * 60000) - elapsedMillis;

                    if (remainMillis < 0L) remainMillis = 0L;

                    timer.initialMillis = remainMillis;
                    timer.remainingMillis = remainMillis;
                } else {
                    // Count-up restore applies the same arithmetic against the nine-hour total, so
                    // the timer's remaining time keeps encoding the elapsed time.
                    long totalPausedTime = 0L;
                    if (startTimes.size() > 0 && pauseTimes.size() > 0) {
                        int pauseCount = Math.min(startTimes.size(), pauseTimes.size());
                        for (int i = 0; i < pauseCount; i++) {
                            Long pauseLong = (Long) pauseTimes.get(i);
                            Long startLong = (Long) startTimes.get(i);
                            totalPausedTime += (startLong - pauseLong);
                        }
                    }
                    long maxCountdownMillis = 32400000L;
                    long elapsedMillis = (CommonUtils.nowMillis() - currentRecord.getStartTime()) - totalPausedTime;
                    remainMillis = maxCountdownMillis - elapsedMillis;
                    if (remainMillis < 0L) remainMillis = 0L;
                    timer.initialMillis = remainMillis;
                    timer.remainingMillis = remainMillis;
                }
            }

            boolean forbidQuit = AppUtils.getBooleanSetting("FORBID_TO_QUIT", false);
            // Strict mode applies only to countdowns. A restored session hides every stop control,
            // while a fresh start shows the strict banner and schedules two delayed actions at 5 s
            // and 10 s.
            if (countType == 0 && forbidQuit) {
                if (lastRecord != null) {
                    binding.strictBottomLayout.setVisibility(View.GONE);
                    binding.stopText.setVisibility(View.GONE);
                } else {
                    binding.strictBottomLayout.setVisibility(View.VISIBLE);
                    binding.strictTipsText.setVisibility(View.VISIBLE);
                    binding.strictTipsText.setText("学霸模式 开启中");
                    binding.strictTipsText.postDelayed(new DelayedRunnable(this, 0), 5000L);
                    binding.strictBottomLayout.postDelayed(new DelayedRunnable(this, 1), 10000L);
                }
            }

            // The go-to-home-screen button is offered only when the NO_LOCK setting is on.
            boolean noLock = AppUtils.getBooleanSetting("NO_LOCK", false);
            if (noLock) {
                binding.toHomeScreenText.setVisibility(View.VISIBLE);
            } else {
                binding.toHomeScreenText.setVisibility(View.GONE);
            }

            // Builds the small timer window but does not add it; onForegroundChanged attaches it
            // when an exempt app is in front.
            if (this.windowManager != null) {
                timerView = LayoutInflater.from(this).inflate(R.layout.window_timer_small, null);
                timerText = (TextView) timerView.findViewById(R.id.tv_timer_time);
                timerLayoutParams = new WindowManager.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    timerLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    timerLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                // Not focusable and not touch-modal, so touches outside the small window still
                // reach the app underneath.
                timerLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                timerLayoutParams.format = PixelFormat.TRANSLUCENT;
                timerLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                timerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                timerLayoutParams.gravity = Gravity.TOP | Gravity.START;
                Display display = this.windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                int screenWidth = size.x;
                int screenHeight = size.y;
                // The default position is 16 dp from the left and 100 dp from the top, stored as
                // fractions of the screen so that a saved position survives a change in screen
                // size.
                float defaultPercentX = ((float) CommonUtils.dpToPx(16, getApplicationContext())) / screenWidth;
                float defaultPercentY = ((float) CommonUtils.dpToPx(100, getApplicationContext())) / screenHeight;
                float percentX = ((Float) AppUtils.getFloatSetting("TIMER_WINDOW_X_PERCENT", defaultPercentX)).floatValue();
                float percentY = ((Float) AppUtils.getFloatSetting("TIMER_WINDOW_Y_PERCENT", defaultPercentY)).floatValue();
                timerLayoutParams.x = (int) (percentX * screenWidth);
                timerLayoutParams.y = (int) (percentY * screenHeight);
                int viewWidth = CommonUtils.dpToPx(80, getApplicationContext());
                int viewHeight = CommonUtils.dpToPx(40, getApplicationContext());
                // Clamps the position so an 80 × 40 dp window stays fully on screen; e.g. a saved
                // fraction of 1.0 on a 1080 px screen is pulled back to 1080 minus the 80 dp
                // width.
                timerLayoutParams.x = Math.max(0, Math.min(timerLayoutParams.x, screenWidth - viewWidth));
                timerLayoutParams.y = Math.max(0, Math.min(timerLayoutParams.y, screenHeight - viewHeight));
                timerView.findViewById(R.id.ll_timer_small_root).setOnTouchListener(new TimerTouchListener(this, 0));
            }
        }

        // The receivers below are registered after the session is marked active. Any existing
        // screenReceiver is unregistered first so the screen on/off actions never have two
        // receivers from this service.
        CommonUtils.setLockingActive(getApplicationContext(), true);
        try {
            IntentFilter usbFilter = new IntentFilter();
            usbFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
            usbFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            usbFilter.addAction("com.zz.studyroom.action.LOCK_SHOW_BIG_WINDOW");
            CommonUtils.registerReceiverSafe(getBaseContext(), this.configReceiver, usbFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.screenReceiver != null) {
            try {
                unregisterReceiver(this.screenReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            this.screenReceiver = new LockScreenReceiver(new MultiplexAdapter(18, this));
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            screenFilter.addAction("android.intent.action.SCREEN_OFF");
            CommonUtils.registerReceiverSafe(getBaseContext(), this.screenReceiver, screenFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Updates the notification at most once per minute; min and sec come from the caller's tick.
     */
    public static void refreshNotification(LockingFlipService service, boolean isCountdown, int min, int sec) {
        // Example: min 5, sec 0 updates; min 5, sec 30 does not. In the last minute, updates
        // happen at sec 40 and sec 20, and forceNotify forces one update regardless.
        boolean showNotification = min > 0 && sec % 60 == 0;
        if (min == 0 && (sec == 40 || sec == 20)) {
            showNotification = true;
        }
        if (service.forceNotify) {
            service.forceNotify = false;
            showNotification = true;
        }
        if (showNotification) {
            // Both branches post the same layout under id 24582 and differ only in the title
            // prefix: remaining time for countdown, elapsed time for count-up.
            if (isCountdown) {
                DurationParts parts = CommonUtils.splitMinutes(min);
                String timeStr = formatDuration(parts.hour, parts.minute, sec);
                String title = TextHelper.concat("还剩余 ", timeStr);
                Notification notification = service.buildNotification(title, service.getNotificationText() + "   " + service.getNotificationTitle());
                NotificationManager manager = service.getSystemService(NotificationManager.class);
                if (manager != null) manager.notify(24582, notification);
            } else {
                DurationParts parts = CommonUtils.splitMinutes(min);
                String timeStr = formatDuration(parts.hour, parts.minute, sec);
                String title = TextHelper.concat("正计时 ", timeStr);
                Notification notification = service.buildNotification(title, service.getNotificationText() + "   " + service.getNotificationTitle());
                NotificationManager manager = service.getSystemService(NotificationManager.class);
                if (manager != null) manager.notify(24582, notification);
            }
        }
    }

    /**
     * Writes zero-padded HH:mm into the small window only while it is shown; e.g. 3 and 7 give
     * "03:07".
     */
    public static void updateTimerText(LockingFlipService service, int hour, int minute) {
        if (service.timerText != null && service.isShowTimer) {
            String hStr = String.valueOf(hour);
            if (hour < 10) hStr = TextHelper.concat("0", hStr);
            String mStr = String.valueOf(minute);
            if (minute < 10) mStr = TextHelper.concat("0", mStr);
            service.timerText.setText(hStr + ":" + mStr);
        }
    }

    /**
     * Omits zero parts and shows seconds only when the minute part is 0. Examples: (1,5,30) gives
     * the 1-hour-5-minutes text without seconds, (0,0,40) gives 40 seconds, and (0,0,0) gives an
     * empty string.
     */
    public static String formatDuration(int hours, int minutes, int seconds) {
        StringBuilder sb = new StringBuilder();
        if (hours > 0) sb.append(hours + "小时");
        if (minutes > 0) sb.append(minutes + "分钟");
        if (minutes == 0 && seconds != 0) sb.append(seconds + "秒");
        return sb.toString();
    }

    /**
     * Runs the end-of-session reminders. The vibration setting maps to a mode; VIBRATOR_CLOSE or
     * any unknown value leaves the mode without a vibration case, so the device does not vibrate.
     */
    public static void notifyFinished(LockingFlipService service) {
        String vibratorType = AppUtils.getStringSetting("FINISH_REMIND_VIBRATOR_TYPE", "VIBRATOR_SHORT");
        int vibFlag = -1;
        switch (vibratorType) {
            case "VIBRATOR_SHORT":
                vibFlag = 0;
                break;
            case "VIBRATOR_LONG":
                vibFlag = 1;
                break;
            case "VIBRATOR_PATTERN":
                vibFlag = 2;
                break;
            case "VIBRATOR_CLOSE":
                vibFlag = 3;
                break;
        }
        switch (vibFlag) {
            case 0:
                VibratorUtil.getInstance(service.getApplicationContext()).vibrator.vibrate(500L);
                break;
            case 1:
                VibratorUtil.getInstance(service.getApplicationContext()).vibrateSimple();
                break;
            case 2:
                VibratorUtil.getInstance(service.getApplicationContext()).vibratePattern();
                break;
        }

        if (AppUtils.getBooleanSetting("FINISH_REMIND_BELL", true)) {
            int soundResId = AppUtils.getIntSetting("LOCK_FINISHED_BELL_RES_ID", R.raw.dingding);
            // Without an active VIP state, the chosen bell is replaced by the default sound.
            if (!AppUtils.isVipActive()) soundResId = R.raw.dingding;
            BellUtil.getInstance(service.getApplicationContext()).playBell(soundResId);
        }

        if (AppUtils.getBooleanSetting("FINISH_REMIND_PUSH", true)) {
            // The record is finalized here only when push reminders are on, so the finished
            // notification shows the record's final values.
            service.finalizeRecord(service.currentRecord);
            NotificationHelper.showLockFinishedNotification(service.getApplicationContext(), service.currentRecord);
        }

        CommonUtils.resetLockState(service.getApplicationContext());
    }

    /**
     * Sets the record's end time and minutes from wall-clock time minus every paused span, then
     * stores the record JSON. It is called both from notifyFinished and from stopLocking.
     */
    public final void finalizeRecord(LockRecord record) {
        Date endDate = new Date();
        record.setEndTime(endDate.getTime());
        long totalLockingMillis = endDate.getTime() - this.startDate.getTime();
        long totalPausedMillis = 0L;
        if (this.startTimes.size() > 0 && this.pauseTimes.size() > 0) {
            int count = Math.min(this.startTimes.size(), this.pauseTimes.size());

            for (int i = 0; i < count; i++) {
                Long startLong = (Long) this.startTimes.get(i);
                Long pauseLong = (Long) this.pauseTimes.get(i);
                totalPausedMillis += startLong - pauseLong;
            }
        }

        long actualLockedMillis = totalLockingMillis - totalPausedMillis;
        // Seconds are found by integer division before dividing by 60, and the result is floored:
        // 119,999 ms gives 119 s, which is 1.98 min, stored as 1.
        int actualLockedMinutes = (int) Math.floor(actualLockedMillis / 1000L / 60.0F);
        record.setLockMinute(actualLockedMinutes);
        if (this.countType == 0) {
            long targetMillis = this.lockMinute * 60000L;
            // A countdown that ran at least its full target records exactly the target. The end
            // time is pushed back to start + target + paused time; e.g. 30 min with 5 min paused
            // ends 35 min after the start.
            if (targetMillis > 0L && actualLockedMillis >= targetMillis) {
                record.setEndTime(record.getStartTime() + targetMillis + totalPausedMillis);
                record.setLockMinute(this.lockMinute);
            }
        }
        // A resumed count-up session past 540 minutes is capped at 540, with the end time measured
        // from the resumed record's start.
        if (this.lastRecord != null && this.countType == 1 && actualLockedMinutes > 540) {
            record.setEndTime(this.lastRecord.getStartTime() + 540 * 60L * 1000L);
            record.setLockMinute(540);
        }
        // The timestamp arrays are written only when at least one resume was recorded.
        if (AppUtils.isNotEmptyList(this.startTimes)) {
            record.setPauseArray(this.pauseTimes.toString());
            record.setStartArray(this.startTimes.toString());
        }
        AppUtils.putSettingValue("IS_LOCKING_RECORD_TEMP", new Gson().toJson(record));
    }

    /**
     * Synchronized, and ignores calls within 2000 ms of the last accepted one, so double taps on
     * stop finish the session only once.
     */
    public final synchronized void stopLocking() {
        long nowMillis = System.currentTimeMillis();
        if (nowMillis - lastFinishTime < 2000L) return;

        lastFinishTime = nowMillis;
        boolean isPaused = AppUtils.getBooleanSetting("IS_LOCKING_PAUSED", false);
        // A session stopped while paused still has an open pause; a resume stamp at now closes it,
        // so finalizeRecord counts that span as paused.
        if (isPaused && (this.pauseTimes.size() > this.startTimes.size())) {
            this.startTimes.add(Long.valueOf(nowMillis));
            this.currentRecord.setStartArray(this.startTimes.toString());
        }
        finalizeRecord(this.currentRecord);
        // The saved JSON is cleared after finalizing, so no later start treats this session as one
        // to resume.
        AppUtils.putSettingValue("IS_LOCKING_RECORD_TEMP", "");
        AppUtils.putSettingValue("IS_LOCKING_PAUSED", false);
        EventBus.getDefault().post(new LockingEvent(true));
        CommonUtils.setLockingActive(getApplicationContext(), false);
        if (timer != null) timer.cancel(true);

        if (binding != null && windowManager != null && binding.root.isAttachedToWindow()) {
            this.windowManager.removeView(binding.root);
        }

        // Sessions shorter than one minute are deleted rather than kept. Longer ones are saved,
        // queued for sync and announced through events for the record, task and rank screens.
        if (this.currentRecord.getLockMinute().intValue() < 1) {
            this.lockRecordDao.delete(this.currentRecord);
        } else {
            this.lockRecordDao.update(this.currentRecord);
            LockRecordSyncUtil.requestSync(getApplicationContext());
            EventBus.getDefault().post(new UpdateLockRecordEvent());
            EventBus.getDefault().post(new TaskRefreshEvent());
            EventBus.getDefault().post(new RoomGetUserRankRefreshEvent());
        }

        // LockFinishedAct receives the final record before the service stops itself.
        Intent finishedIntent = new Intent(getApplicationContext(), LockFinishedAct.class);
        finishedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LOCK_RECORD", currentRecord);
        finishedIntent.putExtras(bundle);
        startActivity(finishedIntent);
        this.stopSelf();
    }

    /**
     * Parses the List.toString form used for pauseArray and startArray. "[1, 2]" becomes 1 and 2,
     * and "[]" becomes an empty list. If a token fails to parse, the numbers read before it are
     * kept and the rest are dropped.
     */
    public static ArrayList parseLongList(String pauseArrayString) {
        ArrayList result = new ArrayList();
        try {
            String raw = pauseArrayString.replaceAll("[\\[\\]\\s]", "");
            if (raw.isEmpty()) return result;
            String[] parts = raw.split(",");
            for (String part : parts) {
                result.add(Long.valueOf(Long.parseLong(part)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        // All three stop buttons, including the landscape and strict-mode ones, end the session
        // the same way.
        if (viewId == R.id.tv_stop || viewId == R.id.tv_stop_land || viewId == R.id.tv_stop_strict) {
            stopLocking();
            return;
        }

        if (viewId == R.id.tv_white_list) {
            // The whitelist is refused while the timer is paused, so a pause cannot be combined
            // with leaving the lock.
            if (!timer.isRunning()) {
                new LockTipsDialog(getApplicationContext(), "为避免长时间离开专注状态，计时正处于暂停状态，不支持打开白名单。\n若要使用白名单，请点击'继续计时'按钮。").show();
                return;
            }
            new TaskDialog(getApplicationContext(), new MinuteSelectListener(21, this)).show();
        } else if (viewId == R.id.tv_settings) {
            MultiActionHandler settingsAction = new MultiActionHandler(19, this);
            new LockingMoreDialog(getApplicationContext(), R.style.AppBottomSheetDialogTheme, settingsAction).show();
        } else if (viewId == R.id.tv_screen_orientation) {
            // The button's current text names the target orientation, so the portrait label
            // switches to portrait. The new layout params must be reapplied with updateViewLayout
            // to take effect.
            boolean isPortrait = binding.screenOrientationText.getText().toString().equals("竖屏");
            if (isPortrait) {
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                setPortraitLayout();
            } else {
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                setLandscapeLayout();
            }
            try {
                windowManager.updateViewLayout(binding.root, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.tv_pause_resume) {
            // Pausing stamps pauseTimes and saves the paused flag and record JSON, so a restart
            // can restore the pause; resuming stamps startTimes, which closes the matching pause.
            boolean isRunning = timer.isRunning();
            if (isRunning) {
                timer.pause();
                pauseTimes.add(Long.valueOf(new Date().getTime()));
                binding.pauseResumeText.setText("继续计时");
                binding.pauseResumeText.setVisibility(View.VISIBLE);
                binding.restartText.setVisibility(View.VISIBLE);
                AppUtils.putSettingValue("IS_LOCKING_PAUSED", true);
                AppUtils.putSettingValue("LOCK_PAUSED_MILLIS", pausedMillis);
                currentRecord.setPauseArray(pauseTimes.toString());
                currentRecord.setStartArray(startTimes.toString());
                AppUtils.putSettingValue("IS_LOCKING_RECORD_TEMP", new Gson().toJson(currentRecord));
            } else {
                // The timer is started again only from PAUSE, but a resume stamp is recorded
                // either way.
                if (timer.state == TimerState.PAUSE) {
                    timer.start();
                }
                startTimes.add(Long.valueOf(new Date().getTime()));
                binding.pauseResumeText.setText("暂停计时");
                binding.restartText.setVisibility(View.GONE);
                AppUtils.putSettingValue("IS_LOCKING_PAUSED", false);
                currentRecord.setStartArray(startTimes.toString());
                AppUtils.putSettingValue("IS_LOCKING_RECORD_TEMP", new Gson().toJson(currentRecord));
            }
        } else if (viewId == R.id.tv_restart) {
            // Restart acts only while the timer is not running and then behaves like resume.
            if (!timer.isRunning()) {
                if (timer.state == TimerState.PAUSE) {
                    timer.start();
                }
                startTimes.add(Long.valueOf(new Date().getTime()));
                binding.pauseResumeText.setText("暂停计时");
                binding.restartText.setVisibility(View.GONE);
                AppUtils.putSettingValue("IS_LOCKING_PAUSED", false);
                currentRecord.setStartArray(startTimes.toString());
                AppUtils.putSettingValue("IS_LOCKING_RECORD_TEMP", new Gson().toJson(currentRecord));
            }
        } else if (viewId == R.id.layout_root) {
            if (binding.maskLayout.getVisibility() != View.VISIBLE) {
                binding.maskLayout.setVisibility(View.VISIBLE);
            }
        } else if (viewId == R.id.fl_mask) {
            binding.maskLayout.setVisibility(View.GONE);
        } else if (viewId == R.id.tv_is_show_matter) {
            // With no item chosen (id 0) or a chosen item that no longer exists, a tips dialog is
            // shown instead of toggling.
            Integer matterId = AppUtils.getIntSetting("LOCK_FLIP_COUNTDOWN_DAY", 0);
            if (matterId == 0) {
                new LockMatterTipsDialog(getApplicationContext()).show();
            } else if ((matterId > 0) && (AppDatabase.getInstance(getApplicationContext()).matterDao().findMatterByID(matterId) == null)) {
                new LockMatterTipsDialog(getApplicationContext()).show();
            } else {
                boolean current = AppUtils.getBooleanSetting("LOCK_FLIP_COUNTDOWN_DAY_IS_SHOW", false);
                AppUtils.putSettingValue("LOCK_FLIP_COUNTDOWN_DAY_IS_SHOW", !current);
                if (AppUtils.getBooleanSetting("LOCK_FLIP_COUNTDOWN_DAY_IS_SHOW", false)) {
                    binding.showMatterText.setText("隐藏倒数日");
                } else {
                    binding.showMatterText.setText("显示倒数日");
                }
                refreshCountdownDay();
            }
        } else if (viewId == R.id.tv_to_home_screen) {
            try {
                // Launches the launcher with the standard MAIN/HOME intent; NEW_TASK is needed
                // from a service context.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
