/*
 * Builds a shareable lock-record statistics poster: onCreate binds the layout views, reads the
 * SCOPE_START and SCOPE_END extras into scopeStart and scopeEnd, infers dateMode from their span
 * and loads the records. The scope fields and dateMode are shared state: the arrow buttons and
 * applyDateMode change them, and each change is followed by updateDateHeader, updateDateLabel and
 * reloadRecords so the header, label and pie agree. reloadRecords queries the DAO, and showRecords
 * turns the list into a total hours and minutes figure, a pie chart and legends. Share and save
 * capture the card frame as a bitmap; when the midnight-mode setting is on, the static helpers
 * shift day boundaries by four hours.
 */
package com.zz.studyroom.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ViewFinder;

import com.github.mikephil.charting.charts.PieChart;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.dialog.TabLockAttachPopup;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.DurationParts;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.PieChartHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.SlidingSegmentedControl;

import statusbar.StatusBarUtils;

import app.pie.PieConfig;

import app.viewbinding.FragLockBgPicSettingsBinding;

import app.ui.DateRangeDialog;

import app.callback.ActionDispatcher;

import app.callback.ActivityCallbackDispatcher;

import app.binding.CallbackAdapter;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 分享锁屏记录
 */
public class ShareLockRecordsAct extends BaseActivity implements View.OnClickListener {

    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so
     * index 0 is an unused empty entry.
     */
    public static final String[] weekDayNames = new String[]{"", "周日", "周一", "周二", "周三", "周四", "周五", "周六",};
    public FragLockBgPicSettingsBinding binding;
    public LockRecordDao lockRecordDao;
    public TaskDao taskDao;
    /**
     * Range start in epoch millis; in DAY mode scopeEnd is exactly scopeStart + 86400000, so
     * scopeEnd marks the start of the day after the range rather than its last moment.
     */
    public Long scopeStart;
    public Long scopeEnd;
    /**
     * One of "DAY", "WEEK", "MONTH" or "CUSTOM"; it selects how the arrows move the range and how
     * the label is built.
     */
    public String dateMode = "DAY";

    @Override
    public final void finish() {
        super.finish();

        // Called right after super.finish so the fade replaces the default exit transition.
        overridePendingTransition(com.zz.studyroom.R.anim.fade_in, com.zz.studyroom.R.anim.fade_out);
    }

    /**
     * Synchronized so overlapping reloads, from the refresh listener, events and date changes, do
     * not interleave their queries and view updates.
     */
    public final synchronized void reloadRecords() {
        ArrayList<LockRecord> record = (ArrayList<LockRecord>) lockRecordDao.getRecordWithScopeTime(scopeStart, scopeEnd);
        showRecords(record);
    }

    public final long getScopeEnd() {
        // Subtracts the four-hour shift in midnight mode, then 1 ms, giving the last instant of
        // the last shown day: a week from Monday 04:00 to the next Monday 04:00 becomes Sunday
        // 23:59:59.999, so labels show Sunday instead of the next Monday.
        return (isMidnightMode() ? scopeEnd - 14400000L : scopeEnd) - 1L;
    }

    public final long getScopeStart() {
        // Undoes the four-hour midnight-mode shift so a range starting at 04:00 formats as its own
        // calendar day.
        return !isMidnightMode() ? scopeStart : scopeStart - 14400000L;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.zz.studyroom.R.id.iv_back:
                onBackPressed();
                break;
            case com.zz.studyroom.R.id.tv_share:
                try {
                    // Captures the card at its current laid-out size, so the view must already be
                    // measured; a zero size would make the capture fail and end in the toast
                    // below.
                    int width = ((FrameLayout) binding.flCard).getWidth();
                    int height = ((FrameLayout) binding.flCard).getHeight();
                    Bitmap bitmap = AppUtils.captureViewArgb((FrameLayout) binding.flCard, width, height);

                    shareBitmap(buildShareFileName(), bitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showShortToast(this, "分享失败");
                }
                // 分享 锁屏首页扇形图
                MobclickAgent.onEvent(this, "LOCK_RECORD_PIE_SHARE");
                break;
            case com.zz.studyroom.R.id.tv_save:
                // Without storage permission only a tips dialog is shown; saveImage is not called
                // on this path.
                if (!XXPermissions.isGrantedPermissions(this, CommonUtils.getStoragePermissions())) {// 没有权限，先申请权限
                    PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(this, com.zz.studyroom.R.style.AppBottomSheetDialogTheme, "分享和保存图片，需要访问存储权限");
                    permissionTipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, permissionTipsDialog, 15));
                    permissionTipsDialog.show();
                } else {
                    saveImage();
                }
                // 保存 锁屏首页扇形图
                MobclickAgent.onEvent(this, "LOCK_RECORD_PIE_SAVE");
                break;
            case com.zz.studyroom.R.id.iv_more:// 弹出常用功能 列表
                XPopup.Builder builder = new XPopup.Builder(ShareLockRecordsAct.this);
                builder.isDestroyOnDismiss(true);
                builder.atView((ImageView) binding.ivMore);
                builder.hasShadowBg(false);
                BasePopupView popup = new TabLockAttachPopup(ShareLockRecordsAct.this, true);
                builder.asCustom(popup);
                popup.show();
                break;
            case com.zz.studyroom.R.id.iv_date_left:
                switch (this.dateMode) {
                    case "DAY":
                        // Day and week modes shift both bounds by a fixed 24 hours or 7 days,
                        // which keeps the span and therefore the mode unchanged.
                        scopeStart -= 86400000L;
                        scopeEnd -= 86400000L;
                        break;
                    case "WEEK":
                        scopeStart -= 604800000L;
                        scopeEnd -= 604800000L;
                        break;
                    case "MONTH":
                        // One millisecond before the current month's start would also do;
                        // subtracting a day lands in the previous month, whose start is then
                        // recomputed because months differ in length.
                        scopeStart = getMonthStartMillis(CommonUtils.formatDate(scopeStart - 86400000L));
                        // getDayEndMillis returns the end of the month containing its argument, so
                        // the new scope covers exactly that month.
                        scopeEnd = getDayEndMillis(scopeStart);
                        break;
                    case "CUSTOM":
                        AppUtils.showLongToast(this, "自选时间段 不支持左右切换");

                        // Returns before the refresh calls, so the custom range stays as it is.
                        return;
                    default:
                        break;
                }

                updateDateHeader();
                updateDateLabel();
                reloadRecords();
                break;
            case com.zz.studyroom.R.id.iv_date_right:
                switch (this.dateMode) {
                    case "DAY":
                        scopeStart += 86400000L;
                        scopeEnd += 86400000L;
                        break;
                    case "WEEK":
                        scopeStart += 604800000L;
                        scopeEnd += 604800000L;
                        break;
                    case "MONTH":
                        // Adding 32 days to a month start always lands in the following month,
                        // since no month has more than 31 days and none has fewer than 28: Jan 1 +
                        // 32 days is Feb 2, Feb 1 + 32 days is Mar 4 or 5.
                        scopeStart = getMonthStartMillis(CommonUtils.formatDate(scopeStart + 2764800000L));
                        scopeEnd = getDayEndMillis(scopeStart);
                        break;
                    case "CUSTOM":
                        AppUtils.showLongToast(this, "自选时间段 不支持左右切换");

                        return;
                    default:
                        break;
                }

                updateDateHeader();
                updateDateLabel();
                reloadRecords();
                break;
            case com.zz.studyroom.R.id.tv_date:
                // The date text only opens the range picker in custom mode; in the other modes
                // tapping it does nothing.
                if ("CUSTOM".equals(dateMode)) {
                    (new DateRangeDialog(this, CustomDate.toDateObject((new CustomDate()).toString()), new ActionDispatcher(13, this))).show();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated without a parent; the root is later set as the content view through the
        // binding.
        View view = getLayoutInflater().inflate(com.zz.studyroom.R.layout.act_share_lock_records, null, false);
        // 依次查找布局中的控件, 缺少任一控件时抛出异常
        int id = com.zz.studyroom.R.id.card_motto;
        // Each lookup breaks out of this labelled block on the first missing view, leaving id set
        // to that view's ID so the exception after the block can name it.
        findViews:
        {
            // card_motto and pb_loading are only checked for presence; they are not passed into
            // the binding.
            if ((CardView) ViewFinder.findChild(id, view) == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.fl_card;
            FrameLayout flCard = (FrameLayout) ViewFinder.findChild(id, view);
            if (flCard == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.fl_pie;
            FrameLayout flPie = (FrameLayout) ViewFinder.findChild(id, view);
            if (flPie == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChild(id, view);
            if (ivBack == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.iv_date_left;
            ImageView ivDateLeft = (ImageView) ViewFinder.findChild(id, view);
            if (ivDateLeft == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.iv_date_right;
            ImageView ivDateRight = (ImageView) ViewFinder.findChild(id, view);
            if (ivDateRight == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.iv_more;
            ImageView ivMore = (ImageView) ViewFinder.findChild(id, view);
            if (ivMore == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.layout_refresh;
            SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewFinder.findChild(id, view);
            if (layoutRefresh == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.ll_legends;
            FlowLayout llLegends = (FlowLayout) ViewFinder.findChild(id, view);
            if (llLegends == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.mp_pie_chart;
            PieChart mpPieChart = (PieChart) ViewFinder.findChild(id, view);
            if (mpPieChart == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.pb_loading;
            if ((ProgressBar) ViewFinder.findChild(id, view) == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.segment_pie_type;
            SlidingSegmentedControl segmentPieType = (SlidingSegmentedControl) ViewFinder.findChild(id, view);
            if (segmentPieType == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_date;
            TextView tvDate = (TextView) ViewFinder.findChild(id, view);
            if (tvDate == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_date_lock_hour;
            TextView tvDateLockHour = (TextView) ViewFinder.findChild(id, view);
            if (tvDateLockHour == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_date_lock_minute;
            TextView tvDateLockMinute = (TextView) ViewFinder.findChild(id, view);
            if (tvDateLockMinute == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_day_of_week;
            TextView tvDayOfWeek = (TextView) ViewFinder.findChild(id, view);
            if (tvDayOfWeek == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_month_day;
            TextView tvMonthDay = (TextView) ViewFinder.findChild(id, view);
            if (tvMonthDay == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_no_data;
            TextView tvNoData = (TextView) ViewFinder.findChild(id, view);
            if (tvNoData == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_save;
            TextView tvSave = (TextView) ViewFinder.findChild(id, view);
            if (tvSave == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_share;
            TextView tvShare = (TextView) ViewFinder.findChild(id, view);
            if (tvShare == null) {
                break findViews;
            }
            id = com.zz.studyroom.R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChild(id, view);
            if (tvTitle == null) {
                break findViews;
            }

            binding = new FragLockBgPicSettingsBinding((LinearLayout) view, flCard, flPie, ivBack, ivDateLeft,
                    ivDateRight, ivMore, layoutRefresh, llLegends, mpPieChart, segmentPieType, tvDate,
                    tvDateLockHour, tvDateLockMinute, tvDayOfWeek, tvMonthDay, tvNoData, tvSave, tvShare, tvTitle);
            Bundle extras = getIntent().getExtras();
            // Without extras scopeStart and scopeEnd stay null, and the arithmetic below unboxes
            // them.
            if (extras != null) {
                scopeStart = extras.getLong("SCOPE_START");
                scopeEnd = extras.getLong("SCOPE_END");
            }
            setContentView(binding.root);

            // Paired with the unregister in onDestroy; the activity must be registered before
            // UpdateLockRecordEvent can reach updateLockRecordEvent.
            EventBus.getDefault().register(this);

            // 创建/打开数据库
            lockRecordDao = AppDatabase.getInstance(this).lockRecordDao();
            taskDao = AppDatabase.getInstance(this).taskDao();

            // 修改颜色
            StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(com.zz.studyroom.R.color.bg_surface_deep));

            // 是否 护眼模式
            boolean isInitEyesMode = AppUtils.isEyeProtectionMode(this);
            // Eye-protection mode uses light backgrounds, so the status bar text is switched to
            // dark; otherwise it is light on the deep surface colour.
            if (isInitEyesMode) { // 护眼模式, 所有界面为亮色背景, 则状态栏文字颜色为黑色
                StatusBarUtils.setDarkStatusBarText(this);
            } else { // 未开启护眼模式
                StatusBarUtils.setLightStatusBarText(this);
            }

            ((ImageView) binding.ivBack).setOnClickListener(this);
            binding.tvTitle.setText("统计海报");
            ((ImageView) binding.ivDateLeft).setOnClickListener(this);
            ((ImageView) binding.ivDateRight).setOnClickListener(this);
            binding.tvDate.setOnClickListener(this);
            ((SlidingSegmentedControl) binding.segmentPieType).setOptions(Arrays.asList("日", "周", "月", "自选"));
            ((SlidingSegmentedControl) binding.segmentPieType).setOnSegmentClickListener(new ActivityCallbackDispatcher(18, this));
            binding.tvShare.setOnClickListener(this);
            binding.tvSave.setOnClickListener(this);
            // Infers the mode from the span: exactly one day is DAY, exactly seven days is WEEK,
            // an end equal to getDayEndMillis of the start is MONTH, anything else CUSTOM; a 2-day
            // span, for example, becomes CUSTOM.
            dateMode = (scopeEnd - scopeStart == 86400000L) ? "DAY" : (scopeStart + 604800000L == scopeEnd) ? "WEEK" : (getDayEndMillis(scopeStart) == scopeEnd) ? "MONTH" : "CUSTOM";
            updateDateHeader();
            updateDateLabel();
            ((ImageView) binding.ivMore).setOnClickListener(this);
            CommonUtils.setupRefreshLayout((SwipeRefreshLayout) binding.layoutRefresh);
            ((SwipeRefreshLayout) binding.layoutRefresh).setOnRefreshListener(new CallbackAdapter(18, this));
            if (AppUtils.getBooleanSetting("IS_SHOW_LEGENDS", true)) {
                ((FlowLayout) binding.llLegends).setVisibility(View.VISIBLE);
            } else {
                ((FlowLayout) binding.llLegends).setVisibility(View.GONE);
            }
            ((PieChart) binding.mpPieChart).setNoDataText("");
            // Must be assigned before reloadRecords, because showRecords picks slice colours from
            // this palette.
            colorPalette = AppUtils.getChartColorList(this);
            pieTheme = AppUtils.createChartConfig(this);

            reloadRecords();
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Palette that showRecords samples at random for slice colours.
     */
    public ArrayList colorPalette;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Chart configuration rebuilt on each showRecords call; the non-MPAndroidChart path fills it
     * with entries and then starts AnimatedPieView with it.
     */
    public PieConfig pieTheme;

    public final void showRecords(ArrayList<LockRecord> list) {
        // Every output is reset first so an empty result does not leave the previous range's
        // totals, legends or slices on screen.
        binding.tvNoData.setVisibility(View.GONE);
        binding.tvDateLockHour.setText("0");
        binding.tvDateLockMinute.setText("0");
        ((FlowLayout) binding.llLegends).removeAllViews();
        // 清空饼图数据
        PieChart pieChart = (PieChart) binding.mpPieChart;
        pieChart.clear();
        ((FrameLayout) binding.flPie).removeAllViews();
        ((FrameLayout) binding.flPie).setVisibility(View.GONE);
        ((PieChart) binding.mpPieChart).setVisibility(View.GONE);
        if (AppUtils.isNotEmptyList(list)) {
            // Sum of getLockMinute over all records, later split into hours and minutes; for
            // example 135 minutes would show as 2 and 15 if splitMinutes divides by 60.
            int zfTotal = 0;//锁屏总分钟
            for (LockRecord l : list) {
                zfTotal += l.getLockMinute();
            }
            DurationParts durationParts = CommonUtils.splitMinutes(zfTotal);
            TextView tvDateHour = binding.tvDateLockHour;// 小时
            TextHelper.appendAndSetText(new StringBuilder(), durationParts.hour, "", tvDateHour);
            TextView tvDateMinute = binding.tvDateLockMinute;// 分钟
            TextHelper.appendAndSetText(new StringBuilder(), durationParts.minute, "", tvDateMinute);

            /** Mp 锁屏记录 饼形统计图 */
            boolean bool = AppUtils.getBooleanSetting("IS_USE_MPACHART", true);
            // The setting is read once here to choose which chart view is visible; the same
            // setting is read again below to choose how the entries are built.
            if (bool) {
                ((PieChart) binding.mpPieChart).setVisibility(View.VISIBLE);
                ((FrameLayout) binding.flPie).setVisibility(View.GONE);
            } else {
                ((PieChart) binding.mpPieChart).setVisibility(View.GONE);
                ((FrameLayout) binding.flPie).setVisibility(View.VISIBLE);
            }
            /**
             * 任务 组合显示
             */
            if (AppUtils.getBooleanSetting("IS_ROOM_LOCK_GROUP_TASK", false)) {
                pieTheme = AppUtils.createChartConfig(this);
                ArrayList listTemp = AppUtils.mergeLockRecordsByTask(list);// 按任务合并
                // The copy is taken before the optional small-record merge, so the legends receive
                // both the full grouped list and the list actually drawn.
                ArrayList listForShow = (ArrayList) AppUtils.deepCopySerializable(listTemp);// 按任务合并 用于录入表
                if (AppUtils.getBooleanSetting("IS_MERGE_LITTLE_RECORD", false)) {
                    listTemp = AppUtils.mergeSmallRecords(listTemp);
                }
                //获取随机颜色列表
                ArrayList listColor = new ArrayList<Integer>();
                // One colour per drawn entry, drawn at random from the palette, so two slices can
                // get the same colour and colours change on every reload.
                for (int i = 0; i < listTemp.size(); ++i) {
                    Integer color3 = (Integer) colorPalette.get((new Random()).nextInt(colorPalette.size()));
                    listColor.add(color3);
                }
                if (AppUtils.getBooleanSetting("IS_USE_MPACHART", true)) {
                    PieChartHelper.bindPieChart(this, (PieChart) binding.mpPieChart, listTemp, listColor, true);
                } else {
                    AppUtils.buildTaskChartEntries(taskDao, pieTheme, listTemp, listColor);
                }
                AppUtils.fillChartLegends(this, listForShow, listTemp, listColor, (FlowLayout) binding.llLegends, true);
            } else {
                pieTheme = AppUtils.createChartConfig(this);
                ArrayList listTemp = AppUtils.mergeSameTitleRecords(list);// 按标题合并
                ArrayList listForShow = (ArrayList) AppUtils.deepCopySerializable(listTemp);// 按标题合并 用于录入表
                if (AppUtils.getBooleanSetting("IS_MERGE_LITTLE_RECORD", false)) {
                    listTemp = AppUtils.mergeSmallRecords(listTemp);
                }
                //获取随机颜色列表
                ArrayList listColor = new ArrayList<Integer>();
                for (int i = 0; i < listTemp.size(); ++i) {
                    Integer color3 = (Integer) this.colorPalette.get((new Random()).nextInt(colorPalette.size()));
                    listColor.add(color3);
                }

                if (AppUtils.getBooleanSetting("IS_USE_MPACHART", true)) {
                    PieChartHelper.bindPieChart(this, (PieChart) binding.mpPieChart, listTemp, listColor, false);
                } else {
                    AppUtils.buildChartEntries(pieTheme, listTemp, listColor);
                }
                AppUtils.fillChartLegends(this, listForShow, listTemp, listColor, (FlowLayout) binding.llLegends, false);
            }

            /**
             * 仅在不使用 MPAndroidChart 时初始化画饼
             */
            if (!bool) {
                ((FrameLayout) binding.flPie).removeAllViews();
                AnimatedPieView mAnimPieView = new AnimatedPieView(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mAnimPieView.setLayoutParams(params);
                ((FrameLayout) binding.flPie).addView(mAnimPieView);
                mAnimPieView.start(pieTheme);
            }
        } else {
            // Shown only when the list is empty; the totals have already been reset to 0.
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    public final void saveImage() {
        // Same capture as sharing: the card frame at its current size becomes the saved image.
        int width = ((FrameLayout) binding.flCard).getWidth();
        int height = ((FrameLayout) binding.flCard).getHeight();
        Bitmap bitmap = AppUtils.captureViewArgb((FrameLayout) binding.flCard, width, height);
        try {
            AppUtils.saveBitmapToGallery(this, bitmap, buildShareFileName());
            // The message shows the gallery folder from Android 10 (API 29) up and the downloads
            // folder below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppUtils.showLongToast(this, "保存路径：[ DCIM(相册)/App清单自习室 ]文件夹下");
            } else {
                AppUtils.showLongToast(this, "保存路径：[ DOWNLOAD(下载)/App清单自习室 ]文件夹下");
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showShortToast(this, "保存失败");
        }
    }

    public final void updateDateLabel() {
        String targetDate = "";
        // Index of the selected segment: 0 day, 1 week, 2 month, 3 custom, matching the options
        // set in onCreate.
        int mode = 0;// 横线 位置(0 天，1 周，2 月，3 自选)
        switch (this.dateMode) {
            case "DAY":// 一天
                mode = 0;// 横线 位置(0 天)
                targetDate = CommonUtils.getDate(getScopeStart());
                // Offsets 0, -1 and -2 days from today add the today, yesterday and day-before
                // tags; other days get no tag.
                if (CommonUtils.getDaysFromToday(CommonUtils.formatDate(getScopeStart())) == 0) {
                    targetDate = TextHelper.concatTwo(targetDate, " 今天");
                } else if (CommonUtils.getDaysFromToday(CommonUtils.formatDate(getScopeStart())) == -1) {
                    targetDate = TextHelper.concatTwo(targetDate, " 昨天");
                } else if (CommonUtils.getDaysFromToday(CommonUtils.formatDate(getScopeStart())) == -2) {
                    targetDate = TextHelper.concatTwo(targetDate, " 前天");
                }
                break;
            case "WEEK":// 一周
                mode = 1;// 横线 位置(1 周)
                targetDate = TextHelper.concatThree(CommonUtils.getDate(getScopeStart()), " - ", CommonUtils.getDate(getScopeEnd()));
                int dayOffset = CommonUtils.getDaysFromToday(CommonUtils.formatDate(getScopeStart()));// 当前日期 距离今天的 时间间隔(天)
                // The week's start offset decides the tag: within the last 7 days, e.g. -3, is
                // this week; between -7 and -13 days is last week.
                if (dayOffset > -7 && dayOffset <= 0) {
                    targetDate = TextHelper.concatTwo(targetDate, " 本周");
                } else if (dayOffset > -14 && dayOffset <= -7) {
                    targetDate = TextHelper.concatTwo(targetDate, " 上周");
                }
                break;
            case "MONTH":// 一个月
                mode = 2;// 横线 位置(2 月)
                targetDate = CommonUtils.getMonth(getScopeStart());
                boolean isCurMonth = AppUtils.isInCurrentMonth(CommonUtils.formatDate(Long.valueOf(getScopeStart())));// 本月
                if (isCurMonth) {
                    targetDate = TextHelper.concatTwo(targetDate, " 本月");
                }
                break;
            case "CUSTOM":// 自定义
                mode = 3;// 横线 位置(3 自选)
                // Custom ranges show both ends, using the shift-corrected start and the inclusive
                // end.
                targetDate = CommonUtils.getRangeDate(getScopeStart()) + " - " + CommonUtils.getRangeDate(getScopeEnd());
                break;
            default:
                break;
        }
        ((SlidingSegmentedControl) binding.segmentPieType).setSelectedIndex(mode, true);// 设置 横线 移动动画

        this.binding.tvDate.setText(targetDate);// 当前时间段统计 日期/起止日历
    }

    /**
     * 分享 生成的 统计海报
     */
    public final void shareBitmap(String filePath, Bitmap bitmap) {
        // MediaStore date columns are in seconds, hence the division of the millisecond clock.
        Long tsLong = System.currentTimeMillis() / 1000;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filePath);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, tsLong);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, tsLong);

        ContentResolver resolver = getContentResolver();
        // The image is first inserted into the shared external image collection so the send intent
        // can pass a content URI.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // try-with-resources closes the stream before the URI is shared; PNG is lossless, so the
        // quality argument of 100 has no effect.
        try (OutputStream os = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            // A failed write removes the inserted row so no empty image entry is left in the
            // gallery.
            resolver.delete(uri, null, null);
            e.printStackTrace();
            AppUtils.showShortToast(this, "分享失败");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(intent);
    }

    public final void updateDateHeader() {
        // A span of one day or less shows a single date with its weekday; longer spans hide the
        // weekday and show start to inclusive end.
        if (scopeEnd - scopeStart <= 86400000L) {
            binding.tvDayOfWeek.setVisibility(View.VISIBLE);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(getScopeStart());
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);// 获取指定日期是星期几
            binding.tvDayOfWeek.setText(" " + weekDayNames[dayOfWeek]);
            binding.tvMonthDay.setText(CommonUtils.getDate(Long.valueOf(getScopeStart())));
        } else {
            binding.tvDayOfWeek.setVisibility(View.GONE);
            String date1 = CommonUtils.getDate(getScopeStart());
            String date2 = CommonUtils.getDate(getScopeEnd());
            binding.tvMonthDay.setText(date1 + " - " + date2);
        }
    }

    public static boolean isMidnightMode() {
        // When on, a day counts from 04:00 to the next 04:00, which is why the helpers shift by
        // 14400000 ms (four hours).
        return AppUtils.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false);
    }

    public static String buildShareFileName() {
        // Timestamp to the second, used as the MediaStore display name for shared images and as
        // the name of saved ones.
        return TextHelper.concat("统计海报_", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    public static String getTodayDate() {
        long _time = CommonUtils.getNowMillis();
        // In midnight mode times before 04:00 count as the previous day: 02:30 on the 10th becomes
        // 22:30 on the 9th and formats as the 9th.
        return CommonUtils.formatDate(isMidnightMode() ? _time - 14400000L : _time);
    }

    public static long getDayEndMillis(long timeMillis) {
        // Returns the end of the month containing timeMillis; in midnight mode that is the shifted
        // start of the month's last date plus one day, i.e. 04:00 on the next month's first day.
        return isMidnightMode()
                ? getDayStartMillis(CommonUtils.getMonthLastDate(CommonUtils.formatDate(timeMillis))) + 86400000L
                : CommonUtils.getMonthEnd(CommonUtils.formatDate(timeMillis));
    }

    public static long getMonthStartMillis(String date) {
        // In midnight mode the month starts at the shifted start of its first date rather than at
        // midnight.
        return !isMidnightMode()
                ? CommonUtils.getMonthStart(date)
                : getDayStartMillis(CommonUtils.getMonthFirstDate(date));
    }

    public static long getDayStartMillis(String date) {
        int extraHours = 0;
        if (isMidnightMode()) {
            extraHours = 4;
        }

        // Passes an offset of 4 hours in midnight mode and 0 otherwise, so all day starts agree
        // with the midnight-mode boundary.
        return CommonUtils.getDayStartWithOffset(extraHours, date);
    }

    /**
     * 刷新记录, 并按设置显示或隐藏图例
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLockRecordEvent(UpdateLockRecordEvent event) {
        // Runs on the main thread, as required by the view updates in showRecords.
        reloadRecords();
        // The legends setting can change elsewhere, so visibility is reapplied on each event, not
        // only in onCreate.
        if (AppUtils.getBooleanSetting("IS_SHOW_LEGENDS", true)) {
            ((FlowLayout) binding.llLegends).setVisibility(View.VISIBLE);
        } else {
            ((FlowLayout) binding.llLegends).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the mode and rebuilds the range around today; CUSTOM matches no range case, so it keeps
     * the current range but still refreshes the views.
     */
    public static void applyDateMode(ShareLockRecordsAct lockStatisticsFrag, String mode) {
        lockStatisticsFrag.dateMode = mode;
        int mode2 = -1;
        switch (lockStatisticsFrag.dateMode) {
            case "DAY":
                mode2 = 0;
                break;
            case "WEEK":
                mode2 = 1;
                break;
            case "MONTH":
                mode2 = 2;
                break;
            case "CUSTOM":
                mode2 = 3;
                break;
        }

        switch (mode2) {
            case 0:
                lockStatisticsFrag.scopeStart = getDayStartMillis(getTodayDate());
                // Day range from the start of the current day to the same time 24 hours later.
                lockStatisticsFrag.scopeEnd = lockStatisticsFrag.scopeStart + 86400000L;
                break;
            case 1:
                Long weekStart;
                if (!isMidnightMode()) {
                    weekStart = CommonUtils.getWeekStartMillis();
                } else {
                    Calendar c = Calendar.getInstance();
                    Date date = CommonUtils.parseDate(getTodayDate());
                    c.setTime(date);
                    // Renumbers the days as Monday 1 through Sunday 7; DAY_OF_WEEK gives Sunday as
                    // 1, so it first becomes 0 and is mapped to 7.
                    int weekday = c.get(Calendar.DAY_OF_WEEK) - 1;
                    if (weekday == 0) {
                        weekday = 7;
                    }

                    // Moves back to Monday: Wednesday (3) goes back 2 days, Sunday (7) goes back 6
                    // days.
                    c.add(Calendar.DATE, -weekday + 1);
                    weekStart = getDayStartMillis(CommonUtils.formatDate(c.getTimeInMillis()));
                }

                lockStatisticsFrag.scopeStart = weekStart;
                // The week always spans exactly 7 days, so onCreate's span check recognises it as
                // WEEK again.
                lockStatisticsFrag.scopeEnd = weekStart + 604800000L;
                break;
            case 2:
                lockStatisticsFrag.scopeStart = getMonthStartMillis(getTodayDate());
                // Month range from the current month's start to the start of the next month, as
                // computed by getDayEndMillis.
                lockStatisticsFrag.scopeEnd = getDayEndMillis(lockStatisticsFrag.scopeStart);
                break;
            default:
                break;
        }
        // Refresh order matches the arrow handlers: header, label, then the record query.
        lockStatisticsFrag.updateDateHeader();
        lockStatisticsFrag.updateDateLabel();
        lockStatisticsFrag.reloadRecords();
    }


}
