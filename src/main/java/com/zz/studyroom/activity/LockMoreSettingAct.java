/*
 * Builds the lock-screen settings and help screen: it inflates a layout, checks each required
 * child view in a fixed order, wraps them in a binding object, then fills the controls from stored
 * settings and attaches their listeners. Stored values are read through AppUtils string, boolean
 * and int getters under keys such as FINISH_REMIND_VIBRATOR_TYPE and TIMER_WINDOW_ALPHA, with a
 * default for each. Switch, segment and seek bar changes go to separate listener objects, while
 * taps on the rows come back to this activity's onClick, which routes by view id to other
 * activities, the battery-optimization system screen or bottom-sheet dialogs. The binding field is
 * set in onCreate and read by loadSettings, both update*Text methods, onClick and onResume, so all
 * of them rely on onCreate having finished. onResume re-checks notification permission so the
 * permission row stays current after the user returns from elsewhere.
 */
package com.zz.studyroom.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.SharedCallback;
import androidx.preference.TimerAlphaSeekBarListener;

import com.hjq.permissions.XXPermissions;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.handler.IdentifierManager;

import app.binding.CallbackAdapter;

import app.callback.ActionDispatcher;

import app.memory.ConsumerAdapter;
import app.memory.OpenIdProvider;

import app.viewbinding.FragLockBgPicSettingsBinding;

import app.ui.LockBellDialog;
import app.ui.SettingsBottomSheet;

import views.ViewFinder;

import layouts.LayoutUtils;

import listeners.FinishRemindPushListener;
import listeners.TimerWindowSwitchListener;

import java.util.Arrays;

public class LockMoreSettingAct extends BaseActivity implements View.OnClickListener {

    public static final int ZERO_VALUE = 0;

    /**
     * Holds every required view found in onCreate; it stays null if onCreate throws, and the later
     * methods dereference it without a null check.
     */
    public FragLockBgPicSettingsBinding binding;
    /**
     * Set from the NEED_SHARK intent extra; it stays false when the extra or the whole extras
     * bundle is absent, and when true onCreate shakes the lock-stable row.
     */
    public boolean needShark = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the layout is not attached until setContentView receives its
        // root.
        View view = getLayoutInflater().inflate(R.layout.act_lock_more_settings, null, false);
        // 依次查找布局中的必需控件，缺少任一控件时抛出异常
        int missingId = R.id.layout_header;
        // missingId is updated before each lookup, so when a lookup returns null the break leaves
        // it holding the id of the first absent view, which the exception after the block reports.
        bindViews:
        {
            View header = ViewFinder.findChildViewById(missingId, view);
            if (header == null) break bindViews;
            // The header is passed to LayoutUtils.bind but is not one of the views handed to the
            // binding constructor.
            LayoutUtils.bind(header);
            missingId = R.id.ll_bell_select;
            LinearLayout llBellSelect = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llBellSelect == null) break bindViews;
            missingId = R.id.ll_bell_type;
            LinearLayout llBellType = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llBellType == null) break bindViews;
            missingId = R.id.ll_go_settings;
            LinearLayout llGoSettings = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llGoSettings == null) break bindViews;
            missingId = R.id.ll_ignore_battery;
            LinearLayout llIgnoreBattery = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llIgnoreBattery == null) break bindViews;
            missingId = R.id.ll_lock_app;
            LinearLayout llLockApp = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llLockApp == null) break bindViews;
            missingId = R.id.ll_lock_stable;
            LinearLayout llLockStable = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llLockStable == null) break bindViews;
            missingId = R.id.ll_notify_permission;
            LinearLayout llNotifyPermission = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llNotifyPermission == null) break bindViews;
            missingId = R.id.ll_storage_permission;
            LinearLayout llStoragePermission = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llStoragePermission == null) break bindViews;
            missingId = R.id.ll_tips_pause;
            LinearLayout llTipsPause = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llTipsPause == null) break bindViews;
            // The ll_xiaomi row is only checked for presence; its view is neither kept in a
            // variable nor passed to the binding.
            missingId = R.id.ll_xiaomi;
            if ((LinearLayout) ViewFinder.findChildViewById(missingId, view) == null) break bindViews;
            missingId = R.id.ll_xiaomi_background_start;
            LinearLayout llXiaomiBackgroundStart = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llXiaomiBackgroundStart == null) break bindViews;
            missingId = R.id.seekbar_timer_window_alpha;
            SeekBar seekbarTimerWindowAlpha = (SeekBar) ViewFinder.findChildViewById(missingId, view);
            if (seekbarTimerWindowAlpha == null) break bindViews;
            missingId = R.id.segment_vibrator;
            SlidingSegmentedControl segmentVibrator = (SlidingSegmentedControl) ViewFinder.findChildViewById(missingId, view);
            if (segmentVibrator == null) break bindViews;
            missingId = R.id.sw_bell;
            SwitchButton swBell = (SwitchButton) ViewFinder.findChildViewById(missingId, view);
            if (swBell == null) break bindViews;
            missingId = R.id.sw_keep_screen_on;
            SwitchButton swKeepScreenOn = (SwitchButton) ViewFinder.findChildViewById(missingId, view);
            if (swKeepScreenOn == null) break bindViews;
            missingId = R.id.sw_push_finished;
            SwitchButton swPushFinished = (SwitchButton) ViewFinder.findChildViewById(missingId, view);
            if (swPushFinished == null) break bindViews;
            missingId = R.id.sw_screen_orientation_land;
            SwitchButton swScreenOrientationLand = (SwitchButton) ViewFinder.findChildViewById(missingId, view);
            if (swScreenOrientationLand == null) break bindViews;
            missingId = R.id.sw_show_timer_window;
            SwitchButton swShowTimerWindow = (SwitchButton) ViewFinder.findChildViewById(missingId, view);
            if (swShowTimerWindow == null) break bindViews;
            missingId = R.id.tv_bell_name;
            TextView tvBellName = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvBellName == null) break bindViews;
            missingId = R.id.tv_bell_type;
            TextView tvBellType = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvBellType == null) break bindViews;
            missingId = R.id.tv_timer_window_alpha;
            TextView tvTimerWindowAlpha = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvTimerWindowAlpha == null) break bindViews;

            // Assumes the layout's root is a LinearLayout; any other root type would fail this
            // cast with a ClassCastException.
            LinearLayout root = (LinearLayout) view;
            // The views are passed in the order they were looked up, leaving out the header and
            // the ll_xiaomi row.
            binding = new FragLockBgPicSettingsBinding(root, llBellSelect, llBellType, llGoSettings,
                    llIgnoreBattery, llLockApp, llLockStable, llNotifyPermission,
                    llStoragePermission, llTipsPause, llXiaomiBackgroundStart, seekbarTimerWindowAlpha,
                    segmentVibrator, swBell, swKeepScreenOn, swPushFinished,
                    swScreenOrientationLand, swShowTimerWindow, tvBellName, tvBellType, tvTimerWindowAlpha);
            setContentView(root);
            // 获取跳转到当前Activity 的参数
            Bundle bundle = getIntent().getExtras();
            // getExtras returns null when the starting intent carries no extras, so the flag then
            // keeps its false default.
            if (bundle != null){
                // 是否需要抖动提示锁屏稳定入口
                needShark = bundle.getBoolean("NEED_SHARK" , false);
            }
            initTitleBar("设置&常见问题");

            // 抖动提示锁屏稳定入口
            if (needShark) {
                // Runs after setContentView, so the lock-stable row is already part of the shown
                // layout when it is shaken.
                CommonUtils.shakeView((LinearLayout) binding.llLockStable);
            }

            ((SlidingSegmentedControl) binding.segmentVibrator).setOptions(Arrays.asList("震动1秒", "震动3秒", "震动7秒", "关闭震动"));
            ((SlidingSegmentedControl) binding.segmentVibrator).setOnSegmentClickListener(new CallbackAdapter(5 , this));
            // Fills every control from stored settings; it runs again at the end of this block,
            // after the three click listeners below are set.
            loadSettings();

            // 提示音选择
            binding.llBellSelect.setOnClickListener(this);
            // 提示音音量
            ((LinearLayout) binding.llBellType).setOnClickListener(this);
            // 通知权限
            ((LinearLayout) binding.llNotifyPermission).setOnClickListener(this);
            // 初始化全局设置
            loadSettings();
            // Returning here skips the throw, which is reached only through a break out of the
            // labeled block.
            return;
        }
        // getResourceName turns the failing id into its resource name, so the message names the
        // first missing view, for example the ll_bell_type row if that one is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Reads each stored setting, pushes it into its control, attaches the change listeners and
     * registers this activity as the click handler for the navigation rows.
     */
    public final void loadSettings() {
        // 锁屏固定时长结束提醒
        String finishRemindVibratorType = AppUtils.getStringSetting("FINISH_REMIND_VIBRATOR_TYPE", "VIBRATOR_SHORT");
        int index = 0; // 默认选中索引
        // Maps the stored type to a position in the option list set in onCreate: VIBRATOR_LONG
        // gives 1, VIBRATOR_PATTERN 2 and VIBRATOR_CLOSE 3, while VIBRATOR_SHORT or any
        // unrecognised value stays at 0, the first option.
        if ("VIBRATOR_LONG".equals(finishRemindVibratorType)) {
            index = 1;
        } else if ("VIBRATOR_PATTERN".equals(finishRemindVibratorType)) {
            index = 2;
        } else if ("VIBRATOR_CLOSE".equals(finishRemindVibratorType)) {
            index = 3;
        }
        ((SlidingSegmentedControl) binding.segmentVibrator).setSelectedIndex(index, false);
        // 是否响铃
        ((SwitchButton) binding.swBell).setChecked(AppUtils.getBooleanSetting("FINISH_REMIND_BELL", true));
        ((SwitchButton) binding.swBell).setOnCheckedChangeListener(new IdentifierManager(7));
        // 提示音名称及时长
        updateBellNameText();
        // 音量
        updateBellVolumeText();
        // 保持屏幕常亮
        ((SwitchButton) binding.swKeepScreenOn).setChecked(AppUtils.getBooleanSetting("LOCKING_KEEP_SCREEN_ON", true));
        ((SwitchButton) binding.swKeepScreenOn).setOnCheckedChangeListener(new ConsumerAdapter(7));
        // 强制横屏显示
        ((SwitchButton) binding.swScreenOrientationLand).setChecked(AppUtils.getBooleanSetting("LOCKING_SCREEN_ORIENTATION_LAND", false));
        ((SwitchButton) binding.swScreenOrientationLand).setOnCheckedChangeListener(new OpenIdProvider(7));
        // 悬浮窗展示计时
        ((SwitchButton) binding.swShowTimerWindow).setChecked(AppUtils.getBooleanSetting("IS_SHOW_TIMER_WINDOW", true));
        ((SwitchButton) binding.swShowTimerWindow).setOnCheckedChangeListener(new TimerWindowSwitchListener(7));
        // 悬浮窗透明度
        int timerWindowAlpha = AppUtils.getIntSetting("TIMER_WINDOW_ALPHA", 75);
        // Shows the same stored alpha (75 by default) that the seek bar is set to next, so the
        // label and the bar agree when the screen opens.
        TextHelper.setTextWithPrefix(timerWindowAlpha, binding.tvTimerWindowAlpha, "%");
        ((SeekBar) binding.seekbarTimerWindowAlpha).setProgress(timerWindowAlpha);
        ((SeekBar) binding.seekbarTimerWindowAlpha).setOnSeekBarChangeListener(new TimerAlphaSeekBarListener(1 , this));
        // 悬浮通知
        ((SwitchButton) binding.swPushFinished).setChecked(AppUtils.getBooleanSetting("FINISH_REMIND_PUSH", true));
        ((SwitchButton) binding.swPushFinished).setOnCheckedChangeListener(new FinishRemindPushListener(7));
        // 前往设置页面
        ((LinearLayout) binding.llGoSettings).setOnClickListener(this);
        // 忽略电池优化
        ((LinearLayout) binding.llIgnoreBattery).setOnClickListener(this);
        // 存储权限
        ((LinearLayout) binding.llStoragePermission).setOnClickListener(this);
        // 锁定应用提示
        ((LinearLayout) binding.llLockApp).setOnClickListener(this);
        // 暂停提示
        ((LinearLayout) binding.llTipsPause).setOnClickListener(this);
        // 解决小米后台页面启动问题
        ((LinearLayout) binding.llXiaomiBackgroundStart).setOnClickListener(this);
        // 未开启通知时，显示通知权限入口
        ((LinearLayout) binding.llNotifyPermission).setVisibility(View.GONE);
        // The row is hidden first and shown only when notifications are disabled, so each call
        // leaves it in the state that matches the current permission.
        if (!NotificationHelper.areNotificationsEnabled(this)) {
            ((LinearLayout) binding.llNotifyPermission).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only an exact, case-sensitive match on MUSIC picks the media-volume label; every other
     * stored value gets the ringtone-volume label.
     */
    public final void updateBellVolumeText() {
        String bellType = AppUtils.getStringSetting("LOCK_FINISHED_BELL_TYPE", "MUSIC");
        if (bellType.equals("MUSIC")){
            binding.tvBellType.setText("音乐媒体音量");
        }else {
            binding.tvBellType.setText("电话铃声音量");
        }
    }

    /**
     * Builds the label as name, a space, the seconds and the 秒 suffix; with both defaults it reads
     * 默认 1秒.
     */
    public final void updateBellNameText() {
        String lockFinishBellName = AppUtils.getStringSetting("LOCK_FINISHED_BELL_NAME", "默认");
        int lockFinishedBellSecond = AppUtils.getIntSetting("LOCK_FINISHED_BELL_SECOND", 1);
        binding.tvBellName.setText(lockFinishBellName + " " + lockFinishedBellSecond  + "秒");
    }

    /**
     * Dispatches on the tapped view's id; a view whose id has no branch here does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_go_settings){
            AppUtils.startActivityWithBundle(this , SettingTipsActivity.class, null);
        }else if (v.getId() == R.id.ll_ignore_battery) {
            // Any exception from the power-service lookup or from starting the system screen (for
            // example when no activity handles the intent) is logged and its message shown as a
            // toast instead of crashing.
            try {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // The system request is opened only while the app is still subject to battery
                // optimization; once exempt, the tap just shows a toast.
                if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The package URI ties the request to this app, so the system dialog asks
                    // about this package alone.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }else {
                    AppUtils.showLongToast(this , "已加入电池优化的白名单");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showLongToast(this , e.getMessage());
            }
        }else if (v.getId() == R.id.ll_xiaomi_background_start) {
            Bundle bundle = new Bundle();
            // The PAGE_STR_ID extra is the only data passed to PageActivity.
            bundle.putString("PAGE_STR_ID", "permission_xiaomi_background_start");
            AppUtils.startActivityWithBundle(this, PageActivity.class, bundle);
        }else if (v.getId() == R.id.ll_tips_pause) { // 暂停提示
            AppUtils.startActivityFromContext(this, TipsLockPauseAct.class, null);
        } else if (v.getId() == R.id.ll_lock_app) { // 锁定应用提示
            AppUtils.startActivityFromContext(this, TipsLockAppAct.class, null);
        } else if (v.getId() == R.id.ll_storage_permission) { // 存储权限
            // When the storage permissions from CommonUtils are already granted, the tap only
            // shows a toast; otherwise the tips dialog opens first.
            if (XXPermissions.isGrantedPermissions(this , CommonUtils.getStoragePermissions())) {
                AppUtils.showLongToast(this , "已开启存储权限");
            } else {
                PermissionTipsDialog dialog = new PermissionTipsDialog(this, R.style.AppBottomSheetDialogTheme, "保存壁纸到本地，需要访问存储权限");
                // The dismiss listener receives both this activity and the dialog, so it can act
                // once the dialog closes.
                dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog , 7));
                dialog.show();
            }
        } else if (v.getId() == R.id.ll_bell_select) {
            // 提示音选择
            LockBellDialog dialog = new LockBellDialog(this , R.style.AppBottomSheetDialogTheme, new ActionDispatcher(4 , this) , false);
            dialog.show();
        } else if (v.getId() == R.id.ll_bell_type) {
            // 设置提示音音量
            SettingsBottomSheet bottomSheet = new SettingsBottomSheet(this , R.style.AppBottomSheetDialogTheme ,new SharedCallback(29 , this), false);
            bottomSheet.show();
        } else if (v.getId() == R.id.ll_notify_permission) {
            AppUtils.showLongToast(this , "允许通知，开启 悬浮/横幅通知，锁屏通知");
            AppUtils.startActivityFromContext(this, NotifyPermissionActivity.class, null);
        }
    }

    /**
     * Repeats the notification check from loadSettings so the permission row reflects any change
     * made while this screen was in the background.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // A failure in the check is only logged, so the screen keeps its previous row visibility
        // instead of crashing.
        try {
            // 未开启通知时，显示通知权限入口
            ((LinearLayout) binding.llNotifyPermission).setVisibility(View.GONE);
            if (!NotificationHelper.areNotificationsEnabled(this)) {
                ((LinearLayout) binding.llNotifyPermission).setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
