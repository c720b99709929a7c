/*
 * Lets the user pick a focus duration and starts a phone-locking service with it. The chosen
 * duration is held in lockMinute and countType. Preset buttons, the seek bar, the time dialog and
 * incoming extras (plan, task, lock record, widget grid index) change these fields, mostly through
 * selectTimeButton or updateTimeText. onCreate reads extras, builds views, then applies plan,
 * task, lock record and grid index in that order, so a later source overwrites an earlier one, and
 * several of these paths end by simulating a tap on the start button. A start tap checks login, a
 * one-second debounce and permissions, then reopens a running lock service, restarts it after a
 * delay, or starts a new one. EventBus events keep the start label and preset labels in step with
 * the service and with settings.
 */
package com.zz.studyroom.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.ActionLongClickListener;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.dialog.LockDialDialog;
import com.fenvevex.event.UpdateLockTimeEvent;
import com.fenvevex.event.LockingEvent;
import com.zz.studyroom.fragment.DialogDismissListener;
import com.zz.studyroom.service.LockingFlipService;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.widget.WidgetProviderLockGrid;

import app.callback.ActionDispatcher;

import app.handlers.LockSettingTask;
import app.handlers.MultiActionHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.viewbinding.LockSettingBinding;

import app.ui.MoreTimeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.CheckedChangeListener;

import app.widget.WidgetHelper;

/**
 * One onClick serves every view this screen registers and dispatches on the view id.
 */
public class LockSettingAct extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced in onConfigurationChanged, so all view access goes through this field rather than
     * cached view references.
     */
    public LockSettingBinding binding;
    public Plan plan;
    public Task task;
    public boolean quickStart;
    /**
     * Forwarded to the service only while the IS_LOCKING_RECORD_TEMP setting is non-blank.
     */
    public LockRecord lockRecord;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy.
     */
    public WidgetProviderLockGrid gridReceiver;

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Countdown minutes sent as LOCK_MINUTE; selectTimeButton sets it to 0 whenever count-up
     * timing is chosen.
     */
    public int lockMinute = 25; // 锁机时长
    public int countType = 0; // 0: 按分钟倒计时 / 1: 正计时

    /**
     * Set from LockingEvent; while false, onBackPressed does nothing and the start label reads as
     * a return to a running session.
     */
    public boolean locking = true; // 为 true 时允许返回

    public boolean fromFragment = false;
    /**
     * Set only in onCreate when the permission tip is shown, then passed as NEED_SHARK when
     * opening the more-settings screen.
     */
    public boolean needShark = false;

    /**
     * Only clears the highlight on the four buttons; lockMinute and countType keep their values,
     * so a custom time can be active with nothing highlighted. timeButtons must already be filled
     * by initViews.
     */
    public final void resetTimeButtons() {
        for (TextView t : timeButtons) {
            t.setBackground(null);
            t.setTextColor(getResources().getColor(R.color.drawer_text_color));
        }
    }

    /**
     * DEFAULT_COUNT_TYPE 0 loads LOCK_TIME_DEFAULT (default 1) and lets updateTimeText highlight a
     * matching preset; 1 selects the timing button, which sets lockMinute to 0 and countType to 1.
     * Any other value leaves the current state unchanged.
     */
    public final void restoreLockTime() {
        final int ts_mode = StudyRoomHelper.getIntSetting("DEFAULT_COUNT_TYPE", 0);
        if (ts_mode == 0) {
            lockMinute = StudyRoomHelper.getIntSetting("LOCK_TIME_DEFAULT", 1);
            countType = 0;
            updateTimeText();
            ((IndicatorSeekBar) binding.seekBarLockTime).setProgress(lockMinute);
        } else if (ts_mode == 1) {
            // 正计时
            selectTimeButton(binding.tvTimeTiming);
            ((IndicatorSeekBar) binding.seekBarLockTime).setProgress(0F);
        }
    }

    /**
     * Labels the first three buttons "N min" from settings; selectTimeButton later parses the
     * number back out of this exact text. The loop runs three times, so the timing button keeps
     * its own label.
     */
    public final void initTimeButtons() {
        final ArrayList<Integer> mLockTimeList = new ArrayList<>();
        mLockTimeList.add(StudyRoomHelper.getIntSetting("LOCK_TIME_A", 1));
        mLockTimeList.add(StudyRoomHelper.getIntSetting("LOCK_TIME_B", 5));
        mLockTimeList.add(StudyRoomHelper.getIntSetting("LOCK_TIME_C", 25));
        for (int i = 0; i < mLockTimeList.size(); i++) {
            final TextView loadedAutoText = timeButtons.get(i);
            loadedAutoText.setText(mLockTimeList.get(i) + " min");
        }
        if (countType == 0) {
            // Each selectTimeButton resets the others, so if two presets share a value the later
            // one stays highlighted; e.g. A=5 and B=5 with lockMinute 5 leaves B selected.
            for (int i = 0; i < mLockTimeList.size(); i++) {
                if (lockMinute == mLockTimeList.get(i)) {
                    selectTimeButton(timeButtons.get(i));
                }
            }
        } else if (countType == 1) {
            selectTimeButton(binding.tvTimeTiming);
        }
    }

    /**
     * Runs from onCreate and again from onConfigurationChanged, rebuilding the button list against
     * the current binding each time.
     */
    public final void initViews() {
        initTitleBar("锁机专注");
        binding.layoutSetting.setOnClickListener(this);
        binding.layoutBg.setOnClickListener(this);
        binding.layoutVip.setOnClickListener(this);
        binding.layoutWhiteList.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.layoutLockRecords.setOnClickListener(this);
        binding.llLockMinute.setOnClickListener(this);

        // List order A, B, C, timing must match the LOCK_TIME_A..C order used by initTimeButtons.
        timeButtons = new ArrayList<>();
        timeButtons.add(binding.tvTimeA);
        timeButtons.add(binding.tvTimeB);
        timeButtons.add(binding.tvTimeC);
        timeButtons.add(binding.tvTimeTiming);

        for (TextView tv : timeButtons) {
            tv.setOnClickListener(this);
        }

        for (TextView tv : timeButtons) {
            tv.setOnLongClickListener(new ActionLongClickListener(2, this));
        }

        // Must follow the list setup above, since it indexes timeButtons.
        initTimeButtons();

        ((IndicatorSeekBar) binding.seekBarLockTime).setOnSeekChangeListener(new ActionDispatcher(5, LockSettingAct.this));

        ((SwitchButton) binding.sbForbidToQuit).setChecked(StudyRoomHelper.getBooleanSetting("FORBID_TO_QUIT", false));
        ((SwitchButton) binding.sbForbidToQuit).setOnCheckedChangeListener(new CheckedChangeListener(7));
    }

    /**
     * Shows lockMinute, then highlights the matching preset. With presets 1, 5, 25 and lockMinute
     * 25, button C is selected and its label is parsed back to 25. A value of 0 selects timing,
     * which also sets countType to 1. A value matching no preset only clears highlights and leaves
     * countType as it was.
     */
    public final void updateTimeText() {
        TextHelper.appendAndSetText(new StringBuilder(), lockMinute, "", binding.tvLockMinute);
        if (lockMinute == 0) {
            selectTimeButton(binding.tvTimeTiming);
        } else {
            final int i = StudyRoomHelper.getIntSetting("LOCK_TIME_A", 1);
            final int j = StudyRoomHelper.getIntSetting("LOCK_TIME_B", 5);
            final int k = StudyRoomHelper.getIntSetting("LOCK_TIME_C", 25);
            if (lockMinute == i) {
                selectTimeButton(binding.tvTimeA);
            } else if (lockMinute == j) {
                selectTimeButton(binding.tvTimeB);
            } else if (lockMinute == k) {
                selectTimeButton(binding.tvTimeC);
            } else {
                resetTimeButtons();
            }
        }
    }

    /**
     * Derives the state from the tapped button: timing gives 0 minutes and countType 1; any other
     * button has " min" stripped from its text, so "25 min" gives 25 with countType 0. parseInt
     * throws if the label is not in that form. The label and seek bar are then synced to the
     * result.
     */
    public final void selectTimeButton(TextView tv) {
        resetTimeButtons();
        tv.setBackground(getResources().getDrawable(R.drawable.shape_conner_stoke_pink_1dp));
        tv.setTextColor(getResources().getColor(R.color.pink_f09793));
        if (tv.getId() == R.id.tv_time_timing) {
            lockMinute = 0;
            countType = 1;
        } else {
            lockMinute = Integer.parseInt(tv.getText().toString().replaceAll(" min", ""));
            countType = 0;
        }
        TextHelper.appendAndSetText(new StringBuilder(), lockMinute, "", binding.tvLockMinute);
        ((IndicatorSeekBar) binding.seekBarLockTime).setProgress(lockMinute);
    }

    /**
     * Delivered on the main thread. The label set here is compared literally in onClick to choose
     * between reopening and restarting a session, so the two strings must stay identical.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockingEvent(LockingEvent lockingEvent) {
        locking = lockingEvent.getOnBackPressAble();
        if (locking) binding.tvStart.setText("开始专注");
        else binding.tvStart.setText("点此继续进入专注页面");
    }

    /**
     * LOCK_DEFAULT_DIAL equal to "DIAL_CIRCLE" (also the default) starts LockingService; any other
     * value starts LockingFlipService. Any exception is printed and swallowed, so a failed start
     * leaves the screen unchanged.
     */
    public final void startLockService() {
        try {
            final boolean isCircleDial = StudyRoomHelper.getStringSetting("LOCK_DEFAULT_DIAL", "DIAL_CIRCLE").equals("DIAL_CIRCLE");
            Intent intent = isCircleDial ? new Intent(LockSettingAct.this, LockingService.class) : new Intent(LockSettingAct.this, LockingFlipService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LOCK_MINUTE", lockMinute);
            if (plan != null) bundle.putSerializable("PLAN", plan);
            if (task != null) bundle.putSerializable("TASK", task);
            if (lockRecord != null && StudyRoomHelper.isNonBlankString(StudyRoomHelper.getStringSetting("IS_LOCKING_RECORD_TEMP", "")))
                bundle.putSerializable("LOCK_RECORD", lockRecord);
            bundle.putInt("COUNT_TYPE", countType);
            intent.putExtras(bundle);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is consumed without effect while a session reports it cannot be left.
     */
    @Override
    public final void onBackPressed() {
        if (locking) {
            super.onBackPressed();
        }
    }

    /**
     * Filled in initViews; indices 0 to 2 pair with LOCK_TIME_A, B and C.
     */
    public ArrayList<TextView> timeButtons;

    // 1 秒防抖
    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start) {
            //判断当前用户是否登录
            if(!StudyRoomHelper.isUserLoggedIn()){
                StudyRoomHelper.showLongToast(this,"自习记录需要登录后才能保存~");
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }

            Date now = new Date();
            // A tap within 1000 ms of the last accepted one is ignored; with an accepted tap at t,
            // a tap at t+800 is dropped and one at t+1200 passes.
            if (now.getTime() - this.lastClickTime < 1000) return;
            this.lastClickTime = now.getTime();
            // Both overlay permission and the app's lock permission are required; otherwise the
            // permission screen opens instead.
            if (Settings.canDrawOverlays(LockSettingAct.this) && CommonUtils.hasLockPermission(this)) {
                ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
                // Lists at most 200 running services; the loop only matches this app's two lock
                // service class names.
                List<ActivityManager.RunningServiceInfo> serviceInfos = activityManager.getRunningServices(200);
                if (serviceInfos.size() != 0) {
                    for (ActivityManager.RunningServiceInfo info : serviceInfos) {
                        final boolean isLockingService = info.service.getClassName().equals("com.zz.studyroom.service.LockingService");
                        final boolean isLockingFlipService = info.service.getClassName().equals("com.zz.studyroom.service.LockingFlipService");
                        if (isLockingService || isLockingFlipService) {
                            // The continue label means a session is live, so it is brought back to
                            // front rather than restarted.
                            if (binding.tvStart.getText().equals("点此继续进入专注页面")) {
                                Intent showIntent = new Intent("com.zz.studyroom.action.LOCK_SHOW_BIG_WINDOW");
                                showIntent.setPackage(getPackageName());
                                sendBroadcast(showIntent);
                                StudyRoomHelper.startActivityWithBundle(LockSettingAct.this, LockEmptyAct.class, null);
                                return;
                            }
                            CommonUtils.log("zzz- LockSettingAct reService");
                            // Any other running lock session is stopped in both variants, and
                            // LockSettingTask is posted one second later, after both stop requests
                            // have been sent.
                            stopService(new Intent(LockSettingAct.this, LockingService.class));
                            stopService(new Intent(LockSettingAct.this, LockingFlipService.class));
                            try {
                                new Handler().postDelayed(new LockSettingTask(this, 1), 1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                }
                // Reached only when no lock service was found running.
                startLockService();
            } else {
                StudyRoomHelper.startActivityWithBundle(LockSettingAct.this, LockPermissionAct.class, null);
            }
        } else if (view.getId() == R.id.tv_time_a ||
                view.getId() == R.id.tv_time_b ||
                view.getId() == R.id.tv_time_c ||
                view.getId() == R.id.tv_time_d ||
                view.getId() == R.id.tv_time_timing) {
            // Every preset and timing button goes through selectTimeButton, which updates both
            // fields and the seek bar.
            selectTimeButton((TextView) view);
        } else if (view.getId() == R.id.layout_lock_records) {
            final Bundle bundle = new Bundle();
            // The records screen receives a User carrying only the current user id.
            final User user = new User();
            user.setUserID(StudyRoomHelper.getUserId());
            bundle.putSerializable("USER", user);
            bundle.putBoolean("IS_FROM_ROOM", false);
            StudyRoomHelper.startActivityWithBundle(this, LockRecordsAct.class, bundle);
        } else if (view.getId() == R.id.layout_vip) {
            StudyRoomHelper.startActivityWithBundle(this, InviteAct.class, null);
        } else if (view.getId() == R.id.layout_white_list) {
            StudyRoomHelper.startActivityWithBundle(this, LockWhiteListAct.class, null);
        } else if (view.getId() == R.id.layout_bg) {
            new LockDialDialog(this).show();
        } else if (view.getId() == R.id.layout_setting) {
            if(needShark){
                Bundle bundle = new Bundle();
                bundle.putBoolean("NEED_SHARK", true);
                StudyRoomHelper.startActivityWithBundle(this, LockMoreSettingAct.class, bundle);
            } else {
                StudyRoomHelper.startActivityFromContext(this, LockMoreSettingAct.class, null);
            }
        } else if (view.getId() == R.id.iv_close_tips_permission) {
            // The dismissal is persisted, so onCreate keeps this tip hidden on later visits.
            StudyRoomHelper.putSettingValue("HAS_SHOW_TIPS_LOCK_SETTINGS_PERMISSION", Boolean.TRUE);
            binding.llPermissionTips.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_close_edit_time_tips) {
            StudyRoomHelper.putSettingValue("HAS_SHOW_TIPS_LOCK_SETTINGS_EDIT_TIME", Boolean.TRUE);
            binding.llEditTimeTips.setVisibility(View.GONE);
        } else if (view.getId() == R.id.ll_lock_minute) {
            // The dialog opens with the current lockMinute; MultiActionHandler with code 0
            // receives its result, and a DismissListener with code 1 runs on close.
            MultiActionHandler handler = new MultiActionHandler(0, this);
            Dialog dialog = new MoreTimeDialog(this, R.style.AppBottomSheetDialogTheme, handler,false, false, lockMinute);
            dialog.setOnDismissListener(new DialogDismissListener(1));
            dialog.show();
        }
    }

    /**
     * Swaps in a new binding and reruns only initViews. Tip visibility and the tip close listeners
     * set in onCreate are not reapplied to the new views. lockMinute and countType survive and
     * drive the highlight again.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup vg = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        vg.removeAllViews();
        binding = LockSettingBinding.inflate(getLayoutInflater());
        vg.addView(binding.rootView);
        initViews();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plan = (Plan) bundle.getSerializable("PLAN");
            task = (Task) bundle.getSerializable("TASK");
            quickStart = bundle.getBoolean("IS_QUICK_START");
            fromFragment = bundle.getBoolean("IS_FROM_FRAG");
            // A missing LOCK_MINUTE falls back to 25, and a missing COUNT_TYPE to 0.
            lockMinute = bundle.getInt("LOCK_MINUTE", 25);
            countType = bundle.getInt("COUNT_TYPE");
            lockRecord = (LockRecord) bundle.getSerializable("LOCK_RECORD");
        }

        // Paired with unregister in onDestroy; the lockingEvent and updateLockTimeEvent handlers
        // depend on it.
        EventBus.getDefault().register(this);

        initViews();

        // 只保留仍已安装的白名单应用
        final List<AppInfo> whiteList = StudyRoomHelper.getWhiteListApps(this);
        // The filtered list is saved back, so uninstalled packages are removed from storage, not
        // just hidden.
        final ArrayList<AppInfo> writeListVisible = new ArrayList<>();
        for (AppInfo e : whiteList) {
            if (StudyRoomHelper.isPackageInstalled(this, e.getPkgName())) writeListVisible.add(e);
        }
        StudyRoomHelper.saveWhiteListPackages(writeListVisible);

        // visibility permission tips
        int enterTime = StudyRoomHelper.getIntSetting("ENTER_TIMES_LOCK_SETTINGS", 0);
        // Incremented and saved before the checks, so the first visit counts as 1: the permission
        // tip can appear from the second visit and the edit-time tip from the eleventh.
        ++enterTime;
        StudyRoomHelper.putSettingValue("ENTER_TIMES_LOCK_SETTINGS", enterTime);
        if (enterTime > 1) {
            if (StudyRoomHelper.getBooleanSetting("HAS_SHOW_TIPS_LOCK_SETTINGS_PERMISSION", false)) {
                binding.llPermissionTips.setVisibility(View.GONE);
            } else {
                binding.llPermissionTips.setVisibility(View.VISIBLE);
                binding.ivCloseTipsPermission.setOnClickListener(this);
                needShark = true;
            }
        }

        // 次数大于10 次，显示 修改时间 tips
        if (enterTime > 10) {
            if (StudyRoomHelper.getBooleanSetting("HAS_SHOW_TIPS_LOCK_SETTINGS_EDIT_TIME", false)) {
                binding.llEditTimeTips.setVisibility(View.GONE);
            } else {
                binding.llEditTimeTips.setVisibility(View.VISIBLE);
                binding.ivCloseEditTimeTips.setOnClickListener(this);
            }
        }

        // Opened from a fragment, the screen applies the passed time and immediately simulates a
        // start tap.
        if (fromFragment) {
            ((IndicatorSeekBar) binding.seekBarLockTime).setProgress(lockMinute);
            updateTimeText();
            binding.tvStart.performClick();
        }

        if (plan != null) {
            int lockMin = 25;
            boolean canLock = false;
            if (plan.getStartTime() != null && plan.getEndTime() != null) {
                // The span is converted from milliseconds to whole minutes, rounded down; e.g.
                // 2,700,000 ms / 1000 / 60 = 45, and 90 seconds gives 1.
                lockMin = (int) Math.floor((plan.getEndTime() - plan.getStartTime()) / 1000L / 60.0F);
                canLock = true;
            }

            // An explicit plan minute overrides the time span.
            if (plan.getLockMinute() != null) {
                lockMin = plan.getLockMinute();
                canLock = true;
            }

            if (canLock) {
                //lockMin == 0 无效计划
                if (lockMin > 0) {
                    resetTimeButtons();
                    // Written back so the plan sent to the service as PLAN carries the same
                    // minute.
                    plan.setLockMinute(lockMin);
                    lockMinute = lockMin;
                    updateTimeText();
                    ((IndicatorSeekBar) binding.seekBarLockTime).setProgress(lockMinute);
                }
                if (quickStart) {
                    binding.tvStart.performClick();
                }
            } else {
                // A plan with neither times nor a minute falls back to the saved defaults.
                restoreLockTime();
            }
        }

        if (task != null) {
            if (task.getCountType() != null) {
                resetTimeButtons();
                countType = task.getCountType();
                //倒数
                if (task.getCountType() == 0) {
                    // Countdown tasks take their minute from the task; count-up tasks go through
                    // the timing button's click path instead.
                    lockMinute = task.getLockMinute();
                    updateTimeText();
                    ((IndicatorSeekBar) binding.seekBarLockTime).setProgress(lockMinute);
                } else if (task.getCountType() == 1) {
                    binding.tvTimeTiming.performClick();
                }
            } else {
                restoreLockTime();
            }
            // A task starts immediately when quickStart is set, whether or not it carried a count
            // type.
            if (quickStart) {
                binding.tvStart.performClick();
            }
        }

        if (lockRecord != null) {
            if (lockRecord.getCountType() != null) {
                resetTimeButtons();
                countType = lockRecord.getCountType();
                //倒数
                if (lockRecord.getCountType() == 0) {
                    // A resumed countdown takes its minute from IS_LOCKING_MINUTE, defaulting to
                    // 5.
                    lockMinute = StudyRoomHelper.getIntSetting("IS_LOCKING_MINUTE", 5);
                    updateTimeText();
                    ((IndicatorSeekBar) binding.seekBarLockTime).setProgress(lockMinute);
                } else if (lockRecord.getCountType() == 1) {
                    binding.tvTimeTiming.performClick();
                }
            }
            // Posted 1600 ms after the record's count type has been applied.
            new Handler().postDelayed(new LockSettingTask(this, 0), 1600);
        }

        Bundle args = getIntent().getExtras();
        if (args != null) {
            // Grid values 1 to 3 pick a preset, 4 uses LOCK_TIME_D, 5 opens the time dialog and 6
            // picks timing; every one except 5 then starts. Missing or non-positive values do
            // nothing.
            final int itemIndex = args.getInt("LOCK_GRID_BTN_INDEX", -1);
            if (itemIndex > 0) {
                switch (itemIndex) {
                    case 1:
                        binding.tvTimeA.performClick();
                        binding.tvStart.performClick();
                        break;
                    case 5: // custom time
                        MultiActionHandler handler = new MultiActionHandler(0, this);
                        Dialog dialog = new MoreTimeDialog(this, R.style.AppBottomSheetDialogTheme, handler,false, true, lockMinute);
                        dialog.setOnDismissListener(new DialogDismissListener(1));
                        dialog.show();
                        break;
                    case 6:
                        binding.tvTimeTiming.performClick();
                        binding.tvStart.performClick();
                        break;
                    case 4:
                        // This path bypasses selectTimeButton, so countType keeps whatever the
                        // earlier steps set unless updateTimeText finds a match.
                        lockMinute = StudyRoomHelper.getIntSetting("LOCK_TIME_D", 30);
                        ((IndicatorSeekBar) binding.seekBarLockTime).setProgress(lockMinute);
                        updateTimeText();
                        binding.tvStart.performClick();
                        break;
                    case 2:
                        binding.tvTimeB.performClick();
                        binding.tvStart.performClick();
                        break;
                    case 3:
                        binding.tvTimeC.performClick();
                        binding.tvStart.performClick();
                        break;
                    default:
                        break;
                }
            }
        }

        // Listens for the widget_update action for as long as this screen lives; registered
        // through the app's compat helper on the base context.
        gridReceiver = new WidgetProviderLockGrid();
        IntentFilter gridFilter = new IntentFilter();
        gridFilter.addAction("com.zz.studyroom.widget_update");
        CommonUtils.registerReceiverCompat(getBaseContext(), gridReceiver, gridFilter);
    }


    @Override
    public final void onDestroy() {
        // Undoes the EventBus and receiver registrations made in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(gridReceiver);
    }

    /**
     * Labels are rebuilt first so the restore below parses the new preset text; the widgets are
     * then told to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLockTimeEvent(UpdateLockTimeEvent event) {
        initTimeButtons();
        restoreLockTime();
        WidgetHelper.notifyAllWidgets(this);
    }
}
