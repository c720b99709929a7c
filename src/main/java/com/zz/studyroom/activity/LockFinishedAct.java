/*
 * Shows the summary screen after a lock session ends: it reads a LockRecord from the launching
 * intent, binds the layout's views by hand, shows one-off tips and promotion banners driven by
 * stored settings, and fills in this session's minutes plus today's and this week's totals from
 * the local database. The user can edit a title and pick a task. Those edits live on lockRecord in
 * memory and reach the database row only when the activity is destroyed or receives a new intent,
 * and only for sessions of at least one minute. onCreate must finish binding and DAO setup before
 * refreshViews and refreshStatistics run, since both read them.
 */
package com.zz.studyroom.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.OrderInfo;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.RoomGetUserRankRefreshEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.utils.BellUtil;
import com.zz.studyroom.utils.VibratorUtil;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import binding.ActLockFinishedBinding;

import app.ui.TaskSelectDialog;

import views.ViewFinder;

import org.greenrobot.eventbus.EventBus;

/**
 * A single onClick handles every clickable view and dispatches on the view ID.
 */
public class LockFinishedAct extends BaseActivity implements View.OnClickListener {

    /**
     * Both DAOs are assigned in onCreate only after every view is found, so they stay null if
     * onCreate exits early.
     */
    public com.zz.studyroom.db.LockRecordDao lockRecordDao;
    public com.zz.studyroom.db.TaskDao taskDao;
    /**
     * The record being shown. It is set from the intent in onCreate and onNewIntent, has its task
     * ID changed by the task dialog, and may be replaced by the database copy in saveTitleAndTask.
     */
    public LockRecord lockRecord;

    public ActLockFinishedBinding binding;

    /**
     * Default launch count used when ENTER_APP_TIMES has never been stored.
     */
    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The record is parsed before anything is inflated, so a bad intent finishes at once.
        // onDestroy still runs with lockRecord null, which skips saving and the toast but still
        // stops sound, vibration and notifications.
        lockRecord = parseLockRecord(getIntent());
        if (lockRecord == null) {
            CommonUtils.logMessage("LockFinishedAct started without a valid LockRecord");
            finish();
            return;
        }

        // Inflated with no parent; the root is later cast to LinearLayout, so the layout's root
        // must be one.
        View view = getLayoutInflater().inflate(R.layout.act_lock_finished, null, false);

        // 逐个查找布局中的控件，缺少任何一个都会抛出异常
        int missingId;
        // Labeled block: each failed lookup breaks out with missingId still holding the failing
        // ID, and the throw after the block turns it into a resource name. The success path
        // returns from inside the block, so the throw is reached only through a break.
        findViews:
        {
            missingId = R.id.edit_title;
            EditText editTitle = (EditText) ViewFinder.findView(missingId, view);
            if (editTitle == null) {
                break findViews;
            }
            missingId = R.id.iv_close_tips;
            ImageView closeTipsImageView = (ImageView) ViewFinder.findView(missingId, view);
            if (closeTipsImageView == null) {
                break findViews;
            }
            missingId = R.id.layout_create;
            RelativeLayout createContainer = (RelativeLayout) ViewFinder.findView(missingId, view);
            if (createContainer == null) {
                break findViews;
            }
            missingId = R.id.layout_less_then_one_minute_tips;
            LinearLayout lessThanOneMinuteTipsView = (LinearLayout) ViewFinder.findView(missingId, view);
            if (lessThanOneMinuteTipsView == null) {
                break findViews;
            }
            missingId = R.id.layout_tips;
            LinearLayout tipsContainer = (LinearLayout) ViewFinder.findView(missingId, view);
            if (tipsContainer == null) {
                break findViews;
            }
            missingId = R.id.layout_tips_appraise;
            LinearLayout goodCommentContainer = (LinearLayout) ViewFinder.findView(missingId, view);
            if (goodCommentContainer == null) {
                break findViews;
            }
            missingId = R.id.layout_tips_permission;
            LinearLayout permissionPromptView = (LinearLayout) ViewFinder.findView(missingId, view);
            if (permissionPromptView == null) {
                break findViews;
            }
            missingId = R.id.layout_up_forever_vip;
            LinearLayout upForeverVipContainer = (LinearLayout) ViewFinder.findView(missingId, view);
            if (upForeverVipContainer == null) {
                break findViews;
            }
            missingId = R.id.ll_go_to_vip;
            LinearLayout goToVipContainer = (LinearLayout) ViewFinder.findView(missingId, view);
            if (goToVipContainer == null) {
                break findViews;
            }
            missingId = R.id.ll_task;
            LinearLayout taskSelectContainer = (LinearLayout) ViewFinder.findView(missingId, view);
            if (taskSelectContainer == null) {
                break findViews;
            }
            missingId = R.id.tv_create;
            // tv_create and tv_today_count are checked for presence only and are not passed into
            // the binding.
            if ((TextView) ViewFinder.findView(missingId, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_task;
            TextView selTaskName = (TextView) ViewFinder.findView(missingId, view);
            if (selTaskName == null) {
                break findViews;
            }
            missingId = R.id.tv_this_lock_minute;
            TextView thisLockMinuteTextView = (TextView) ViewFinder.findView(missingId, view);
            if (thisLockMinuteTextView == null) {
                break findViews;
            }
            missingId = R.id.tv_today_count;
            if ((TextView) ViewFinder.findView(missingId, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_today_lock_hour;
            TextView todayLockHourTextView = (TextView) ViewFinder.findView(missingId, view);
            if (todayLockHourTextView == null) {
                break findViews;
            }
            missingId = R.id.tv_today_lock_minute;
            TextView todayLockMinuteTextView = (TextView) ViewFinder.findView(missingId, view);
            if (todayLockMinuteTextView == null) {
                break findViews;
            }
            missingId = R.id.tv_week_lock_hour;
            TextView weekLockHourTextView = (TextView) ViewFinder.findView(missingId, view);
            if (weekLockHourTextView == null) {
                break findViews;
            }
            missingId = R.id.tv_week_lock_minute;
            TextView weekLockMinuteTextView = (TextView) ViewFinder.findView(missingId, view);
            if (weekLockMinuteTextView == null) {
                break findViews;
            }

            LinearLayout root = (LinearLayout) view;
            binding = new ActLockFinishedBinding(root, editTitle, closeTipsImageView, createContainer,
                    lessThanOneMinuteTipsView, tipsContainer, goodCommentContainer, permissionPromptView,
                    upForeverVipContainer, goToVipContainer, taskSelectContainer, selTaskName, thisLockMinuteTextView,
                    todayLockHourTextView, todayLockMinuteTextView, weekLockHourTextView, weekLockMinuteTextView);
            setContentView(root);

            // Both DAOs are obtained from the same database instance before refreshViews and
            // refreshStatistics use them at the end of this block.
            lockRecordDao = AppDatabase.getInstance(this).lockRecordDao();
            taskDao = AppDatabase.getInstance(this).taskDao();

            initTitleBar("打卡记录");

            // -------------  点击关闭按钮  ---------------------

            if (!StudyRoomHelper.getBooleanSetting("LOCK_FINISHED_TIPS_HAS_SHOW", false)) {
                // The close listener is attached only while the tip has not been dismissed;
                // onClick stores the flag, so later screens hide the container.
                binding.closeTipsImageView.setOnClickListener(this);
            } else {
                // 隐藏
                binding.tipsContainer.setVisibility(View.GONE);
            }

            // -------------  去设置开启屏蔽等权限的提示  ---------------------

            if (!StudyRoomHelper.getBooleanSetting("LOCK_FINISHED_TIPS_PERMISSION_HAS_SHOW", false)) {
                // Tapping the prompt stores its flag and opens the settings screen, so the prompt
                // is shown until it is tapped once.
                binding.permissionPromptView.setOnClickListener(this);
            } else {
                // 隐藏
                binding.permissionPromptView.setVisibility(View.GONE);
            }

            // -------------  任务选择  ---------------------

            binding.taskSelectContainer.setOnClickListener(this);
            // The create area does not create anything here; onClick treats it like the back
            // button.
            binding.createContainer.setOnClickListener(this);

            // -------------  点击评分按钮  ---------------------

            if (StudyRoomHelper.getIntSetting("ENTER_APP_TIMES", ZERO) > 1) {
                if (StudyRoomHelper.getBooleanSetting("LOCK_FINISHED_TIPS_APPRAISE_HAS_SHOW", false)) {
                    binding.goodCommentContainer.setVisibility(View.GONE);
                } else {
                    binding.goodCommentContainer.setVisibility(View.VISIBLE);
                    binding.goodCommentContainer.setOnClickListener(this);
                }
            }

            // -------------  去开通会员的提示  ---------------------

            if(!StudyRoomHelper.isVipActive()){
                // The listener is always attached for non-VIP users, but visibility is only ever
                // set to VISIBLE here, so when the roll fails the banner keeps the layout's
                // default visibility.
                binding.goToVipContainer.setOnClickListener(this);
                Random rand = new Random();
                int randNum = rand.nextInt(10);//取一个0-9的随机数
                if (randNum < 7) {
                    // 70%的概率执行这里
                    binding.goToVipContainer.setVisibility(View.VISIBLE);
                }
            }

            // -------------  显示升级永久会员的提示  ---------------------

            if(StudyRoomHelper.isSpecialVip()){
                // For special VIP users the last paid order is read as JSON from
                // HAS_PAY_ORDER_LIST, and only orders of type month can show the lifetime upgrade
                // banner.
                binding.upForeverVipContainer.setOnClickListener(this);
                String txt = StudyRoomHelper.getStringSetting("HAS_PAY_ORDER_LIST", "");
                if (StudyRoomHelper.isNonBlankString(txt)) {
                    OrderInfo payOrder = TextHelper.fromJson(OrderInfo.class, txt);
                    Date currDate = new Date();
                    long time = currDate.getTime();
                    // Milliseconds are divided by 1000 because the order's create time is compared
                    // in seconds.
                    long tiem2 = time / 1000;
                    if (payOrder.getOrderType().equals("month")) {
                        // Seconds since the order was created, e.g. an order from 5 days ago gives
                        // 432000.
                        long timeRange = tiem2 - payOrder.getCreateTime();
                        // Month counts 12, 24 and 36 use a 31-day window (2678400 seconds); any
                        // other count uses a 7-day window (604800 seconds), so the 5-day example
                        // qualifies for either.
                        if (payOrder.getMonthType() == 12 || payOrder.getMonthType() == 24 || payOrder.getMonthType() == 36) {
                            // 年
                            if (timeRange < 86400 * 31) {
                                Random random = new Random();
                                if (random.nextInt(10) < 6) {
                                    // 60% 概率
                                    binding.upForeverVipContainer.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // 月 或其他
                            if (timeRange < 86400 * 7) {
                                Random random = new Random();
                                if (random.nextInt(10) < 7) {
                                    // 70% 概率
                                    binding.upForeverVipContainer.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            // Both refreshes run only after binding and the DAOs are ready.
            refreshViews();
            refreshStatistics();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Fills this session's minutes, the title, the task label and the under-one-minute tip from
     * lockRecord. It runs again after a task is picked and after a new intent arrives, so every
     * field is reset rather than only set when present.
     */
    public final void refreshViews() {
        int currentLockMinute = currentLockMinute();
        binding.thisLockMinuteTextView.setText(String.valueOf(currentLockMinute));

        //region 设置 Title
        if (StudyRoomHelper.hasNonEmptyText(lockRecord.getTitle())) {
            binding.editText.setText(lockRecord.getTitle());
        } else {
            // Cleared explicitly so a title from a previously shown record does not remain after
            // onNewIntent.
            binding.editText.setText("");
        }
        // The label is reset first, so a null task ID or a task no longer found shows the plain
        // label instead of the previous task's name.
        binding.selTaskName.setText("所属项目");
        if (lockRecord.getTaskID() != null) {
            // The task is fetched through taskDao on the calling thread.
            Task task = taskDao.findTaskByID(lockRecord.getTaskID());
            if (task != null) {
                binding.selTaskName.setText("所属项目：" + task.getTitle());
            }
        }
        //endregion

        //region 设置小于 1 分钟的提示
        binding.lessThanOneMinuteTipsView.setVisibility(currentLockMinute < 1 ? View.VISIBLE : View.GONE);
        //endregion
    }

    public final void refreshStatistics() {
        // Both totals come from the same DAO sum, taking the start of today and the start of this
        // week in milliseconds.
        Integer todayMinute = lockRecordDao.sumLockMinuteWithStartTime(CommonUtils.getTodayStartMillis());
        Integer weekMinute = lockRecordDao.sumLockMinuteWithStartTime(CommonUtils.getWeekStartMillis());
        // A sum over no rows can come back null, so both totals fall back to 0.
        if (todayMinute == null) {
            todayMinute = 0;
        }
        if (weekMinute == null) {
            weekMinute = 0;
        }

        // Each total is split into hour and minute parts before display.
        HourMinute todayHourMinute = CommonUtils.splitMinutes(todayMinute);
        // A fresh StringBuilder and an empty suffix are passed on every call, so nothing carries
        // over between refreshes.
        TextHelper.appendAndSetText(new StringBuilder(), todayHourMinute.hour, "", binding.todayLockHourTextView);
        binding.todayLockMinuteTextView.setText("" + todayHourMinute.minute);
        HourMinute weekHourMinute = CommonUtils.splitMinutes(weekMinute);
        TextHelper.appendAndSetText(new StringBuilder(), weekHourMinute.hour, "", binding.weekLockHourTextView);
        TextHelper.appendAndSetText(new StringBuilder(), weekHourMinute.minute, "", binding.weekLockMinuteTextView);
    }

    /**
     * Returns 0 for a missing record or missing minute count; onDestroy and onNewIntent save only
     * when this is at least 1.
     */
    public final int currentLockMinute() {
        return lockRecord == null ? 0 : (lockRecord.getLockMinute() == null ? 0 : lockRecord.getLockMinute());
    }

    /**
     * Writes only when the title is non-blank or the task differs from the stored row. For
     * example, a blank title with an unchanged task writes nothing and leaves lockRecord as it
     * was.
     */
    private void saveTitleAndTask() {
        // SAVE TITLE
        String title = TextHelper.getTrimmedText(binding.editText);
        boolean hasTitle = StudyRoomHelper.isNonBlankString(title);
        // Re-reads the stored row by local ID so only the title, task and the update flag are
        // written over the database copy. lockRecord is replaced by the result, which may be null.
        LockRecord quickRecord = lockRecordDao.findRecordByLocalID(lockRecord.getLocalID());
        // Treated as unchanged when the stored row is missing.
        boolean taskChanged = quickRecord != null && !Objects.equals(quickRecord.getTaskID(), lockRecord.getTaskID());
        if (hasTitle || taskChanged) {
            // The in-memory task choice is copied onto the database copy before lockRecord is
            // replaced by it, since it would be lost otherwise.
            if (quickRecord != null) quickRecord.setTaskID(lockRecord.getTaskID());//所选项目一并保存
            lockRecord = quickRecord;
            if (quickRecord != null) {
                if (hasTitle) quickRecord.setTitle(title);
                // Marks the row as changed so a later sync picks it up.
                quickRecord.setNeedUpdate(1);
                lockRecordDao.update(quickRecord);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sessions of at least one minute are saved, synced and announced; shorter ones are not
        // written and the user gets a toast instead.
        if (lockRecord != null && currentLockMinute() >= 1) {
            saveTitleAndTask();

            // REQUEST SYNC
            LockRecordSyncUtil.requestSync(this);
            // Subscribers to these three events refresh records, tasks and the user rank after the
            // save.
            EventBus.getDefault().post(new UpdateLockRecordEvent());
            EventBus.getDefault().post(new TaskRefreshEvent());
            EventBus.getDefault().post(new RoomGetUserRankRefreshEvent());

        } else if (lockRecord != null) {
            StudyRoomHelper.showLongToast(this, "自习时长低于1分钟的不记录数据~");
        }

        // 结束时停止播放声音
        MediaPlayer mediaPlayer = BellUtil.getInstance(this).player;
        // The shared bell player is stopped only when it exists and is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // 结束时停止震动
        VibratorUtil.getInstance(this).vibrator.cancel();
        // 结束时去除通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                for (StatusBarNotification eachNotification : notificationManager.getActiveNotifications()) {
                    String eachChannelID = eachNotification.getNotification().getChannelId();
                    int notificationState = NotificationHelper.state;
                    if (eachChannelID.equals("LOCK_FINISHED")) {
                        notificationManager.cancel(eachNotification.getId());
                    }
                }
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // An intent without a valid record is ignored and the current record stays on screen.
        super.onNewIntent(intent);
        LockRecord newLockRecord = parseLockRecord(intent);
        if (newLockRecord == null) {
            CommonUtils.logMessage("LockFinishedAct received an intent without a valid LockRecord");
            return;
        }
        // The outgoing record is saved and synced before being replaced, but unlike onDestroy no
        // refresh events are posted.
        if (currentLockMinute() >= 1) {
            saveTitleAndTask();
            LockRecordSyncUtil.requestSync(this);
        }
        // setIntent makes getIntent return the new intent from now on.
        setIntent(intent);
        this.lockRecord = newLockRecord;
        refreshViews();
        refreshStatistics();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_create) {
            // Leaving through back finishes the activity, so onDestroy performs the save.
            onBackPressed();
        } else if (viewId == R.id.ll_go_to_vip || viewId == R.id.layout_up_forever_vip) {
            // Both VIP banners open the same charge screen.
            StudyRoomHelper.startActivityFromContext(LockFinishedAct.this, VipChargeActivity.class, null);
        } else if (viewId == R.id.iv_close_tips) {
            binding.tipsContainer.setVisibility(View.GONE);
            StudyRoomHelper.putSettingValue("LOCK_FINISHED_TIPS_HAS_SHOW", true);
        } else if (viewId == R.id.layout_tips_permission) {
            StudyRoomHelper.putSettingValue("LOCK_FINISHED_TIPS_PERMISSION_HAS_SHOW", true);
            Bundle bundle = new Bundle();
            // NEED_SHARK is passed as true to LockMoreSettingAct; its meaning is defined by that
            // activity.
            bundle.putBoolean("NEED_SHARK", true);
            StudyRoomHelper.startActivityWithBundle(this, LockMoreSettingAct.class, bundle);
        } else if (viewId == R.id.ll_task) {
            TaskSelectDialog chooseTaskDialog = new TaskSelectDialog(this, R.style.AppBottomSheetDialogTheme, false, true,
                    task -> {
                        // A null choice keeps the current task ID, but the views are still
                        // refreshed. The new task ID is saved with the title in onDestroy.
                        if (task != null) {
                            // REFRESH TASK ID
                            lockRecord.setTaskID(task.getId());
                        }
                        // REFRESH VIEWS
                        refreshViews();
                    });
            // The task ID chosen in the dialog is written only to lockRecord in memory until the
            // next save.
            chooseTaskDialog.show();
        } else if (viewId == R.id.layout_tips_appraise) {
            // After the rating flow starts, the prompt is hidden and its flag stored, so it will
            // not appear on later screens.
            StudyRoomHelper.rateApp(this);
            binding.goodCommentContainer.setVisibility(View.GONE);
            StudyRoomHelper.putSettingValue("LOCK_FINISHED_TIPS_APPRAISE_HAS_SHOW", true);
        }
    }


    /**
     * Returns null for a null intent, no extras, a missing LOCK_RECORD key, a value of another
     * type, or a RuntimeException while reading the bundle; callers treat null as no record.
     */
    public static LockRecord parseLockRecord(Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return null;
            }
            // The class loader is set before reading so the bundle can resolve the LockRecord
            // class when it unparcels the value.
            extras.setClassLoader(LockRecord.class.getClassLoader());
            Serializable value = extras.getSerializable("LOCK_RECORD");
            if (value instanceof LockRecord) {
                return (LockRecord) value;
            }
            return null;
        } catch (RuntimeException exception) {
            CommonUtils.logMessage("Unable to read LockRecord: " + exception.getMessage());
            return null;
        }
    }

}
