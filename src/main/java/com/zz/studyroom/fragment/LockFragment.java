/*
 * Shows the signed-in user's lock records for one day as a total time and a pie chart, and offers
 * controls for choosing a lock duration and starting a lock session. onCreateView inflates the
 * layout, gets the DAOs, wires listeners and sets selectedDate to today before the first
 * refreshRecords; onConfigurationChanged repeats this on a fresh layout. The time buttons, the
 * seek bar and the duration dialog all write the shared lockMinute/countType pair, which the
 * start-lock click then reads. EventBus handlers react to settings, record, logout and config
 * changes. lastRecordSummary lets record events skip a redraw when the day's records are
 * unchanged.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.umeng.analytics.MobclickAgent;
import com.warkiz.widget.IndicatorSeekBar;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.RecommendGetVipAct;
import com.zz.studyroom.activity.ShareLockRecordsAct;
import com.zz.studyroom.adapter.ActionLongClickListener;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RespConfigure;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.PieChartHelper;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;
import com.zz.studyroom.view.SwipeRefreshLayoutForSeekbar;

import com.fenvevex.event.InitConfigEvent;
import com.fenvevex.event.LockPieSettingsChangeEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.fenvevex.event.UpdateLockTimeEvent;
import com.fenvevex.event.UpdateLockTypeLabelEvent;

import app.viewbinding.RoomLockBinding;
import app.pie.PieConfig;
import app.ui.LockMoreSettingDialog;
import app.ui.MoreTimeDialog;
import callbacks.SegmentClickCallback;
import com.zz.studyroom.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that one onClick, dispatching on view id, serves every
 * clickable view wired in setupListeners.
 */
public class LockFragment extends BaseFragment implements View.OnClickListener {

    public RoomLockBinding binding;
    /**
     * The day whose records are shown. updateDateDisplay assigns it, so it must run before any
     * refreshRecords or queryRecords call that reads it.
     */
    public com.haibin.calendarview.Calendar selectedDate;
    /**
     * Colour values that chart slices draw from at random; updateChart calls nextInt(size) on this
     * list, which throws if the list is empty.
     */
    public ArrayList<Integer> colorIndexes;
    /**
     * Slice config for the AnimatedPieView path; updateChart asks for a new one before adding
     * entries.
     */
    public PieConfig pieData;
    public LockRecordDao lockRecordDao;
    public TaskDao taskDao;

    /**
     * 0 means count-up timing with no fixed length; any positive value is a countdown length in
     * minutes.
     */
    public int lockMinute;//锁定时长
    /**
     * Kept paired with lockMinute: 1 when lockMinute is 0, otherwise 0.
     */
    public int countType = 0;//默认计时方式
    /**
     * Order is A, B, C, timing; initTimeButtons relies on indices 0 to 2 matching LOCK_TIME_A to
     * LOCK_TIME_C.
     */
    public ArrayList<TextView> timeButtons;
    /**
     * Summary of the records last drawn, compared in updateLockRecordEvent. Because
     * buildRecordSummary never returns an empty string, the empty value forces the next comparison
     * to differ.
     */
    public String lastRecordSummary = "";

    //只保留锁定时长、任务和标题日历记录摘要
    public static String buildRecordSummary(ArrayList<LockRecord> records) {
        // An empty list gives "count=0".
        if (StudyRoomHelper.isEmptyList(records)) {
            return "count=0";
        }
        StringBuilder summary = new StringBuilder();
        // Two records give "count=2|title=…|taskID=…|lockMinute=25|title=…". Only these three
        // fields are included, so a change to any other field of a record leaves the summary equal
        // and does not trigger a redraw.
        summary.append("count=").append(records.size());
        for (LockRecord record : records) {
            summary.append("|title=").append(record.getTitle())
                    .append("|taskID=").append(record.getTaskID())
                    .append("|lockMinute=").append(record.getLockMinute());
        }
        return summary.toString();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A retained fragment survives activity recreation, so fields such as lockMinute and
        // selectedDate keep their values.
        setRetainInstance(true);//设置状态保存，数据界面不会重置
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A lock record saved as JSON under IS_LOCKING_RECORD_TEMP is reopened each time the view
        // is created. Nothing here clears it, so it is offered again on the next view creation.
        String lockRecordStr = StudyRoomHelper.getStringSetting("IS_LOCKING_RECORD_TEMP", "");//查询临时保存的锁定记录
        if (StudyRoomHelper.isNonBlankString(lockRecordStr)) {
            try {
                Gson gson = new Gson();
                // Malformed JSON throws here and is caught below, so the screen still shows; a
                // null result opens nothing.
                LockRecord recordDB = gson.fromJson(lockRecordStr, LockRecord.class);//如果有，就直接打开
                if (recordDB != null) {
                    // Logged-in users go straight back into LockSettingAct with IS_QUICK_START;
                    // otherwise only the login dialog appears.
                    if (StudyRoomHelper.isUserLoggedIn()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("LOCK_RECORD", recordDB);
                        bundle.putBoolean("IS_QUICK_START", true);
                        StudyRoomHelper.startActivityWithBundle(getActivity(), LockSettingAct.class, bundle);
                    } else {
                        LoginQuickDialog dialog = new LoginQuickDialog(getContext());
                        dialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Registration lasts longer than the view, so
        // handlers that touch the view check getActivity and isAdded first.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册eventBus
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //使用ViewBinding绑定布局文件
        binding = RoomLockBinding.inflate(getLayoutInflater(), null, false);

        // The DAOs must exist before refreshRecords queries records below.
        lockRecordDao = AppDatabase.getInstance(getActivity()).lockRecordDao();
        taskDao = AppDatabase.getInstance(getActivity()).taskDao();

        setupListeners();

        // This must come before refreshRecords because it is what sets selectedDate.
        updateDateDisplay();//初始化今天日期

        // Colours must be loaded before refreshRecords, since updateChart indexes into them.
        colorIndexes = StudyRoomHelper.getChartColorList(getContext());
        pieData = StudyRoomHelper.createChartConfig(getContext());

        refreshRecords(selectedDate);//刷新页面

        return binding.rootLayout;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {//竖屏、横屏、深色模式，布局发生变化
        super.onConfigurationChanged(newConfig);

        // The root view's children are replaced with a layout inflated into that root, so binding
        // points at the new views. Setup is then redone as in onCreateView, reusing the DAOs.
        // selectedDate is reset to today.
        ViewGroup container = (ViewGroup) getView();
        if (container != null) {
            container.removeAllViews();
            binding = RoomLockBinding.inflate(getLayoutInflater(), container, true);
            //设置点击监听
            setupListeners();
            updateDateDisplay();//更新今天日期
            colorIndexes = StudyRoomHelper.getChartColorList(getContext());
            pieData = StudyRoomHelper.createChartConfig(getContext());
            this.refreshRecords(this.selectedDate);//刷新记录
        }
    }

    public final void setupListeners() {
        binding.toLockText.setOnClickListener(this);
        binding.shareStatLayout.setOnClickListener(this);

        // Pull-to-refresh reloads the current selectedDate; refreshRecords stops the spinner on
        // both of its paths.
        CommonUtils.initRefreshLayout((SwipeRefreshLayoutForSeekbar) binding.refreshLayout);
        ((SwipeRefreshLayoutForSeekbar) binding.refreshLayout).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecords(selectedDate);//刷新记录
            }
        });

        //推荐开会员布局
        binding.recommendVipLayout.setOnClickListener(this);
        binding.vipTipsCloseIcon.setOnClickListener(this);

        //显示锁定权限提示布局
        binding.permissionTipsLayout.setOnClickListener(this);

        // Tips depend on the launch count. The permission tip can appear after more than 3
        // launches and the edit-time tip after more than 9, each until its flag is set. At 3 or
        // fewer launches both keep their layout visibility. Example: 5 launches with the flag
        // unset shows the permission tip and leaves the edit tip unchanged.
        int enterTimes = StudyRoomHelper.getIntSetting("ENTER_APP_TIMES", 0);
        if (enterTimes > 3) {
            if (StudyRoomHelper.getBooleanSetting("ROOM_LOCK_PERMISSION_TIPS_HAS_SHOW", false)) {
                binding.permissionTipsLayout.setVisibility(View.GONE);
            } else {
                binding.permissionTipsLayout.setVisibility(View.VISIBLE);
            }
        }

        if (enterTimes > 9) {
            if (StudyRoomHelper.getBooleanSetting("HAS_SHOW_TIPS_ROOM_FRAG_EDIT_TIME", false)) {
                binding.editTimeTipsLayout.setVisibility(View.GONE);
            } else {
                binding.editTimeTipsLayout.setVisibility(View.VISIBLE);
                // The close listener is attached only when the tip is actually shown.
                binding.closeEditTimeTipsIcon.setOnClickListener(this);
            }
        }

        //按标题和项目分组
        ((SlidingSegmentedControl) binding.segmentControl).setOptions(Arrays.asList("标题", "项目"));
        ((SlidingSegmentedControl) binding.segmentControl).setOnSegmentClickListener(new SegmentClickCallback(20, this));
        // Index 1 is task grouping and 0 is title grouping, mirroring IS_ROOM_LOCK_GROUP_TASK,
        // which updateChart reads.
        int selectedIndex;
        if (StudyRoomHelper.getBooleanSetting("IS_ROOM_LOCK_GROUP_TASK", false)) {
            selectedIndex = 1;
        } else {
            selectedIndex = 0;
        }
        ((SlidingSegmentedControl) binding.segmentControl).setSelectedIndex(selectedIndex, true);

        //锁定时长
        binding.lockMinuteLayout.setOnClickListener(this);//点击显示设置时长对话框
        // 使用OnTouchListener
        binding.seekBar.setOnTouchListener(new OnTouchDispatcher(0, this));

        //学霸锁定模式
        binding.forbidQuitLayout.setOnClickListener(this);

        //日历记录
        binding.todayLayout.setOnClickListener(this);

        //添加时间按钮到ArrayList方便使用
        timeButtons = new ArrayList<>();
        // Adding order fixes the indices used by initTimeButtons; the timing button sits at index
        // 3, beyond that method's three-step loops.
        timeButtons.add((TextView) binding.timeAText);
        timeButtons.add((TextView) binding.timeBText);
        timeButtons.add((TextView) binding.timeCText);
        timeButtons.add((TextView) binding.timingText);
        for (TextView view : timeButtons) {
            view.setOnClickListener(this);
        }
        for (TextView view : timeButtons) {
            // Each button gets both a click listener and a long-click listener.
            view.setOnLongClickListener(new ActionLongClickListener(1, this));
        }

        // Needs timeButtons filled first; applyDefaultLockTime below then sets lockMinute and the
        // seek bar from the same settings.
        initTimeButtons();

        //滑动更改锁定时间
        ((IndicatorSeekBar) binding.seekBar).setOnSeekChangeListener(new app.shared.SharedScreenListener(20, this));

        // Sets the mode label from the current settings.
        updateForbidQuitButton();

        applyDefaultLockTime();

        ((PieChart) binding.pieChart).setNoDataText("");//饼图没数据就不显示文字
    }

    /**
     * For DEFAULT_COUNT_TYPE 0, reads the default minutes and highlights a matching preset if
     * there is one. For 1, selects timing with 0 minutes. Any other value leaves the state as it
     * was. Example: a default of 40 with presets 1, 5 and 25 highlights no button, but the label
     * and the seek bar show 40.
     */
    public final void applyDefaultLockTime() {
        //初始化默认锁定时长
        int defaultCountType = StudyRoomHelper.getIntSetting("DEFAULT_COUNT_TYPE", 0);
        if (defaultCountType == 0) {
            lockMinute = StudyRoomHelper.getIntSetting("LOCK_TIME_DEFAULT", 1);
            selectTimeOption();
            ((IndicatorSeekBar) binding.seekBar).setProgress(lockMinute);//设置默认进度
        } else if (defaultCountType == 1) {
            selectTimeButton((TextView) binding.timingText);
            ((IndicatorSeekBar) binding.seekBar).setProgress(0);//设置默认进度
        }
    }

    //初始化时间按钮
    public final void initTimeButtons() {
        // Labels use the form "N min"; selectTimeButton parses them back by stripping " min", so
        // both sides must keep that format.
        ArrayList<Integer> lockTimes = new ArrayList<>();
        lockTimes.add(StudyRoomHelper.getIntSetting("LOCK_TIME_A", 1));
        lockTimes.add(StudyRoomHelper.getIntSetting("LOCK_TIME_B", 5));
        lockTimes.add(StudyRoomHelper.getIntSetting("LOCK_TIME_C", 25));
        for (int i = 0; i < lockTimes.size(); i++) {
            timeButtons.get(i).setText(lockTimes.get(i) + " min");
        }

        //初始化默认计时方式
        int defaultCountType = StudyRoomHelper.getIntSetting("DEFAULT_COUNT_TYPE", 0);
        if (defaultCountType == 0) {
            int defaultLockTime = StudyRoomHelper.getIntSetting("LOCK_TIME_DEFAULT", 1);
            // All three presets are checked. If two presets equal the default, the later one ends
            // up highlighted, because each selectTimeButton call clears the others first.
            for (int i = 0; i < lockTimes.size(); i++) {
                if (defaultLockTime == lockTimes.get(i)) {
                    selectTimeButton(timeButtons.get(i));
                }
            }
        } else if (defaultCountType == 1) {
            selectTimeButton((TextView) binding.timingText);
        }
    }

    /**
     * Chooses the renderer, groups the records, picks one colour per slice, then draws the chart
     * and rebuilds the legend.
     */
    public final void updateChart(ArrayList<LockRecord> records) {
        // true shows the PieChart view; false shows the frame that hosts a newly built
        // AnimatedPieView.
        boolean isSimpleChart = StudyRoomHelper.getBooleanSetting("IS_USE_MPACHART", true);//使用开源绘图方式
        if (isSimpleChart) {
            binding.pieChart.setVisibility(View.VISIBLE);
            binding.pieFrame.setVisibility(View.GONE);
        } else {
            binding.pieChart.setVisibility(View.GONE);
            binding.pieFrame.setVisibility(View.VISIBLE);
        }

        ArrayList copyRecords;
        boolean isChecked;
        if (StudyRoomHelper.getBooleanSetting("IS_ROOM_LOCK_GROUP_TASK", false)) {
            isChecked = true;
            // A deep copy of the ungrouped records is taken before merging, and the legend
            // receives it alongside the merged list.
            copyRecords = (ArrayList<LockRecord>) StudyRoomHelper.deepCopySerializable(records);
            records = StudyRoomHelper.mergeLockRecordsByTask(records);
        } else {
            isChecked = false;
            copyRecords = (ArrayList<LockRecord>) StudyRoomHelper.deepCopySerializable(records);
            records = StudyRoomHelper.mergeSameTitleRecords(records);
        }

        // The optional merge of small records runs after grouping, so it works on the grouped
        // slices.
        if (StudyRoomHelper.getBooleanSetting("IS_MERGE_LITTLE_RECORD", false)) {
            records = StudyRoomHelper.mergeSmallRecords(records);
        }

        // randomColors holds one entry per final slice, so its indices line up with records in
        // every renderer and in the legend.
        ArrayList<Integer> randomColors = new ArrayList<>();
        // Each slice draws its colour independently, so two slices can get the same colour.
        // Indexes range from 0 to size minus 1.
        for (int i = 0; i < records.size(); i++) {
            Random random = new Random();
            int index = random.nextInt(colorIndexes.size());
            randomColors.add(colorIndexes.get(index));//随机上色
        }

        //显示图表
        if (StudyRoomHelper.getBooleanSetting("IS_USE_MPACHART", true)) {
            // isChecked tells the helper that slices are tasks rather than titles.
            PieChartHelper.bindPieChart(getContext(), (PieChart) binding.pieChart, records, randomColors, isChecked);//更新mpAndroidChart图表
        } else {
            // A new config is requested so that entries are added to it rather than to the
            // previous refresh's config.
            pieData = StudyRoomHelper.createChartConfig(getContext());
            if (isChecked) {//按项目分组时更新原生图表
                // Task grouping also passes taskDao to the entry builder.
                StudyRoomHelper.buildTaskChartEntries(taskDao, pieData, records, randomColors);
            } else {
                StudyRoomHelper.buildChartEntries(pieData, records, randomColors);
            }
        }

        //生成Legend
        StudyRoomHelper.fillChartLegends(getContext(), copyRecords, records, randomColors, (FlowLayout) binding.legendsLayout, isChecked);

        // Each refresh removes the old animated view and starts a new one with the new pieData.
        if (!isSimpleChart) {
            ((FrameLayout) binding.pieFrame).removeAllViews();
            AnimatedPieView mAnimatedPieView = new AnimatedPieView(getContext());
            FrameLayout.LayoutParams frameParsms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mAnimatedPieView.setLayoutParams(frameParsms);
            ((FrameLayout) binding.pieFrame).addView(mAnimatedPieView);
            mAnimatedPieView.start(pieData);//显示原生图表
        }
    }


    @Override
    public final void onClick(View view) {
        // Dispatches on view id; ids not listed fall through with no effect.
        int id = view.getId();
        if (id == R.id.tv_to_lock) {//开始锁定
            // Locking requires login; the dialog is shown and nothing else happens.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
                return;
            }
            // countType is derived again from lockMinute so that the pair sent to LockSettingAct
            // is consistent.
            if (lockMinute == 0) {
                countType = 1;
            } else {
                countType = 0;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_FRAG", true);
            bundle.putInt("LOCK_MINUTE", lockMinute);
            bundle.putInt("COUNT_TYPE", countType);
            StudyRoomHelper.startActivityWithBundle(getActivity(), LockSettingAct.class, bundle);

        } else if (id == R.id.layout_to_share_stat) {//分享统计卡片
            Bundle bundle = new Bundle();
            User user = new User();
            user.setUserID(StudyRoomHelper.getUserId());
            bundle.putSerializable("USER", user);

            // The shared range is the selected day from hour 0 to 24, or in midnight mode from
            // hour 4 to hour 28, that is 04:00 on that day to 04:00 the next day.
            String dateY_M_d = CustomDate.formatDash(selectedDate);//当天所选日期
            long scopeStart = CommonUtils.getDayHourTimestamp(StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false) ? 4 : 0, dateY_M_d);
            long scopeEnd = CommonUtils.getDayHourTimestamp(StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false) ? 4 + 24 : 24, dateY_M_d);
            bundle.putLong("SCOPE_START", scopeStart);
            bundle.putLong("SCOPE_END", scopeEnd);
            StudyRoomHelper.startActivityFromContext(getContext(), ShareLockRecordsAct.class, bundle);

        } else if (id == R.id.layout_recommend_get_vip) {
            ((ImageView) binding.vipTipsIcon).setImageResource(R.drawable.share_logo);
            ((TextView) binding.vipTipsText).setText("清单自习室");
            binding.vipTipsRightIcon.setVisibility(View.GONE);
            binding.vipTipsCloseIcon.setVisibility(View.VISIBLE);
            // The analytics event is sent, then the flag is set so that refreshAD hides the banner
            // from then on.
            MobclickAgent.onEvent(getActivity(), "RECOMMEND_GET_VIP_CLICK");
            StudyRoomHelper.putSettingValue("HAS_SHOW_RECOMMEND_GET_VIP", true);
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "recommend_get_vip");
            StudyRoomHelper.startActivityFromContext(getContext(), RecommendGetVipAct.class, bundle);

        } else if (id == R.id.iv_vip_tips_to_close) {
            // Hides the banner only for this view; no setting is stored, so refreshAD can show it
            // again.
            binding.recommendVipLayout.setVisibility(View.GONE);

        } else if (id == R.id.layout_permission_tips) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("NEED_SHARK", true);
            // The permission tip is hidden and its flag persisted, so setupListeners keeps it
            // hidden later.
            StudyRoomHelper.startActivityFromContext(getContext(), LockMoreSettingAct.class, bundle);
            binding.permissionTipsLayout.setVisibility(View.GONE);
            StudyRoomHelper.putSettingValue("ROOM_LOCK_PERMISSION_TIPS_HAS_SHOW", true);
        } else if (id == R.id.tv_time_a || id == R.id.tv_time_b || id == R.id.tv_time_c || id == R.id.tv_time_timing) {
            selectTimeButton((TextView) view);

        } else if (id == R.id.ll_lock_minute) {//点击选择更多时长
            // The dialog receives the current lockMinute as its starting value.
            androidx.appcompat.app.SharedCallback minuteCallback = new androidx.appcompat.app.SharedCallback(18, this);
            MoreTimeDialog moreTimeDialog = new MoreTimeDialog(getActivity(), R.style.AppBottomSheetDialogTheme,
                    minuteCallback, false, false, lockMinute);
            moreTimeDialog.setOnDismissListener(new DialogDismissListener(0));
            moreTimeDialog.show();

        } else if (id == R.id.ll_forbid_quit) {//学霸锁定模式
            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
                return;
            }


            // Login is required before the lock-mode dialog opens.
            LockMoreSettingDialog moreSettingDialog = new LockMoreSettingDialog(getContext(), R.style.AppBottomSheetDialogTheme);
            moreSettingDialog.show();

        } else if (id == R.id.ll_today) {//选择日历
            ((ExpandableLayout) binding.expandableLayout).toggle();//控制日历的展开和收缩
        } else if (id == R.id.iv_close_edit_time_tips) {
            // Persisting the flag keeps setupListeners from showing this tip again.
            StudyRoomHelper.putSettingValue("HAS_SHOW_TIPS_ROOM_FRAG_EDIT_TIME", true);
            binding.editTimeTipsLayout.setVisibility(View.GONE);
        }
    }


    //点击时间按钮
    public final void selectTimeButton(TextView view) {
        // Clearing all buttons first leaves exactly one button highlighted.
        resetTimeButtons();
        view.setBackground(getResources().getDrawable(R.drawable.shape_conner_stoke_pink_1dp));
        view.setTextColor(getResources().getColor(R.color.pink_f09793));

        // The timing button means count-up: 0 minutes and countType 1.
        if (view.getId() == R.id.tv_time_timing) {
            lockMinute = 0;
            countType = 1;
        } else {
            // The number is parsed back from the label set in initTimeButtons, for example "25
            // min" gives 25.
            String time = view.getText().toString().replaceAll(" min", "");
            lockMinute = Integer.parseInt(time);
            countType = 0;
        }
        // The duration text and the seek bar both follow the new lockMinute.
        TextHelper.appendAndSetText(new StringBuilder(), lockMinute, "", (TextView) binding.lockMinuteText);//更新选择的锁定时长
        ((IndicatorSeekBar) binding.seekBar).setProgress(lockMinute);//设置进度
    }

    /**
     * Maps lockMinute onto the buttons: 0 selects timing, and otherwise presets A, B and C are
     * tried in that order. With no match every button is cleared, while the duration text still
     * shows lockMinute.
     */
    public final void selectTimeOption() {
        TextHelper.appendAndSetText(new StringBuilder(), lockMinute, "", (TextView) binding.lockMinuteText);
        if (lockMinute == 0) {
            selectTimeButton((TextView) binding.timingText);
        } else {
            int timeA = StudyRoomHelper.getIntSetting("LOCK_TIME_A", 1);
            int timeB = StudyRoomHelper.getIntSetting("LOCK_TIME_B", 5);
            int timeC = StudyRoomHelper.getIntSetting("LOCK_TIME_C", 25);
            if (lockMinute == timeA) {
                selectTimeButton((TextView) binding.timeAText);
            } else if (lockMinute == timeB) {
                selectTimeButton((TextView) binding.timeBText);
            } else if (lockMinute == timeC) {
                selectTimeButton((TextView) binding.timeCText);
            } else {
                resetTimeButtons();
            }
        }
    }

    /**
     * Sets every button, the timing one included, to the unselected look.
     */
    public final void resetTimeButtons() {
        //重置所有按钮状态
        for (TextView view : timeButtons) {
            view.setBackground(null);
            view.setTextColor(getResources().getColor(R.color.drawer_text_color));
        }

    }

    /**
     * Reads FORBID_TO_QUIT for the on or off look, then NO_LOCK, which is checked last and so
     * overrides it with the timing-only label.
     */
    public final void updateForbidQuitButton() {
        //学霸锁定模式
        if (StudyRoomHelper.getBooleanSetting("FORBID_TO_QUIT", false)) {
            binding.forbidQuitLayout.setBackground(getResources().getDrawable(R.drawable.shape_conner_left_cyan));
            ((TextView) binding.forbidQuitText).setTextColor(getResources().getColor(R.color.cyan_7db191));
            ((TextView) binding.forbidQuitText).setText("学霸 ON");
        } else {
            binding.forbidQuitLayout.setBackground(getResources().getDrawable(R.drawable.shape_conner_left_gray));
            ((TextView) binding.forbidQuitText).setTextColor(getResources().getColor(R.color.gray_999999));
            ((TextView) binding.forbidQuitText).setText("学霸 OFF");
        }

        if (StudyRoomHelper.getBooleanSetting("NO_LOCK", false)) {
            binding.forbidQuitLayout.setBackground(getResources().getDrawable(R.drawable.shape_conner_left_gray));
            ((TextView) binding.forbidQuitText).setTextColor(getResources().getColor(R.color.gray_999999));
            ((TextView) binding.forbidQuitText).setText("只计时 ");
        }
    }

    /**
     * Logged-out users get no query; only the refresh spinner is stopped.
     */
    public final synchronized void refreshRecords(com.haibin.calendarview.Calendar selectedDate) {

        if (!StudyRoomHelper.isUserLoggedIn()) {
            ((SwipeRefreshLayoutForSeekbar) binding.refreshLayout).setRefreshing(false);
            return;
        }//未登录无法查询

        //获得锁定记录
        ArrayList<LockRecord> lockRecords = queryRecords(selectedDate);
        // Stored so that record-change events can tell whether anything shown has changed.
        lastRecordSummary = buildRecordSummary(lockRecords);
        //计算时长
        int minutes = 0;
        // Total minutes across all of the day's records.
        for (LockRecord record : lockRecords) {
            minutes = minutes + record.getLockMinute();
        }
        HourMinute time = CommonUtils.minuteToHourMinute(minutes);
        binding.dateLockHourText.setText(time.hour + "");//设置时长
        ((TextView) binding.dateLockMinuteText).setText(time.minute + "");
        // Below one hour, the hour number and its unit are hidden and only minutes show.
        if (time.hour > 0) {
            binding.dateLockHourText.setVisibility(View.VISIBLE);
            binding.dateLockHourUnitText.setVisibility(View.VISIBLE);
        } else {
            binding.dateLockHourText.setVisibility(View.GONE);
            binding.dateLockHourUnitText.setVisibility(View.GONE);
        }

        // The chart gets the raw list; grouping and merging happen inside updateChart.
        updateChart(lockRecords);
        ((SwipeRefreshLayoutForSeekbar) binding.refreshLayout).setRefreshing(false);//关闭刷新动画
    }

    /**
     * In midnight mode, records are fetched by timestamp range from 04:00 on the selected day to
     * 04:00 the next day; otherwise they are fetched by the formatted date string.
     */
    public final ArrayList<LockRecord> queryRecords(com.haibin.calendarview.Calendar selectedDate) {
        ArrayList<LockRecord> lockRecords;
        String dateY_M_d = CustomDate.formatDash(selectedDate);//当天所选日期
        if (StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false)) {//午夜四点模式
            Long timeStart = CommonUtils.getDayHourTimestamp(StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false) ? 4 : 0, dateY_M_d);
            Long timeEnd = CommonUtils.getDayHourTimestamp(StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false) ? 4 + 24 : 24, dateY_M_d);
            lockRecords = (ArrayList<LockRecord>) lockRecordDao.getRecordWithScopeTime(timeStart, timeEnd);
        } else {
            lockRecords = (ArrayList<LockRecord>) lockRecordDao.getRecordSomeDay(dateY_M_d);
        }
        return lockRecords;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLockTimeEvent(UpdateLockTimeEvent event) {
        // Preset minutes may have changed, so labels are redrawn before the default is applied,
        // because applying it matches against those labels.
        initTimeButtons();
        applyDefaultLockTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLockRecordEvent(UpdateLockRecordEvent event) {
        // The guard skips work when the fragment is not attached.
        if (getActivity() != null && isAdded()) {//防止碎片detach后getContext获取不到数据
            // The date is reset to today first, so a day change since the last draw is picked up.
            updateDateDisplay();//更新今天日期
            // updateDateDisplay has just assigned selectedDate, so the comparison runs and an
            // unchanged summary returns without a redraw.
            if (selectedDate != null) {
                ArrayList<LockRecord> records = queryRecords(selectedDate);
                String requestSummary = buildRecordSummary(records);
                if (requestSummary.equals(lastRecordSummary)) {
                    return;//记录没有变化则不刷新
                }
            }

            refreshRecords(selectedDate);

            // Keeps the segment control in step with the grouping setting, which may have been
            // changed elsewhere.
            int selectedIndex;
            if (StudyRoomHelper.getBooleanSetting("IS_ROOM_LOCK_GROUP_TASK", false)) {
                selectedIndex = 1;
            } else {
                selectedIndex = 0;
            }
            ((SlidingSegmentedControl) binding.segmentControl).setSelectedIndex(selectedIndex, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent logoutEvent) {
        if (getActivity() != null && isAdded()) {//防止碎片detach后getContext获取不到数据
            // The summary is cleared so the next record event always redraws, and the chart is
            // drawn from an empty list. The total-time text is left as it was.
            lastRecordSummary = "";
            updateChart(new ArrayList<>());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAD(InitConfigEvent event) {
        // The banner appears only if every check below passes; any failed check returns and leaves
        // the banner's visibility unchanged.
        if (!StudyRoomHelper.isUserLoggedIn() || StudyRoomHelper.getIntSetting("VIP_LEVEL", 0) == 9) {//VIP不显示广告
            return;
        }
        if (StudyRoomHelper.getBooleanSetting("HAS_SHOW_RECOMMEND_GET_VIP", false)) {
            binding.recommendVipLayout.setVisibility(View.GONE);
        } else {
            //显示广告
            String config = StudyRoomHelper.getStringSetting("INIT_CONFIG", "");
            if (StudyRoomHelper.isNonBlankString(config)) {
                RespConfigure.Configure configuration = RespConfigure.strToConfigureBean(config);

                if (configuration != null && configuration.getRecommend().isOpen()) {
                    // The value falls in 0 to 99, and the banner needs it to be at most the
                    // configured number. A config value of 30 lets 31 of the 100 values through.
                    int randomNumber = (int) (Math.random() * 100);//指定范围内的随机数
                    if (randomNumber <= configuration.getRecommend().getRandom()) {
                        // Only device SDK levels at or below the configured level qualify.
                        if (android.os.Build.VERSION.SDK_INT <= configuration.getRecommend().getAndroidSDKInt()) {
                            if (configuration.getRecommend().isOnlyVip() && !StudyRoomHelper.isVipActive()) {//只给VIP推荐
                                return;
                            }
                            if (configuration.getRecommend().isOnlyFreeUser() && StudyRoomHelper.isVipActive()) {//只给非VIP推荐
                                return;
                            }
                            // Each enabled app flag requires its given package to be installed on
                            // the device.
                            if (configuration.getRecommend().isHasXiaoHongShu()) {
                                boolean isHasXiaoHongShu = StudyRoomHelper.isPackageInstalled(getContext(), "com.xingin.xhs");
                                if (!isHasXiaoHongShu) {
                                    return;
                                }
                            }

                            if (configuration.getRecommend().isHasZhiHu()) {
                                boolean isHasZhihu = StudyRoomHelper.isPackageInstalled(getContext(), "com.zhihu.android");
                                if (!isHasZhihu) {
                                    return;
                                }
                            }

                            if (configuration.getRecommend().isHasGaokao()) {
                                boolean isHasGaokao = StudyRoomHelper.isPackageInstalled(getContext(), "com.gaokaocal.cal");
                                if (!isHasGaokao) {
                                    return;
                                }
                            }

                            // The total stays 0 unless the range query returns records; otherwise
                            // it sums minutes from time 0.
                            int totalMinute = 0;
                            //计算锁定时长
                            ArrayList<LockRecord> lockRecordsSomeDay = (ArrayList<LockRecord>) lockRecordDao.findRecordsWithScopeTime(0L, CommonUtils.getScopeEndTime());
                            if (StudyRoomHelper.isNotEmptyList(lockRecordsSomeDay)) {
                                totalMinute = lockRecordDao.sumLockMinuteWithStartTime(0L);
                            }

                            // The user's lifetime locked minutes must reach the configured
                            // threshold.
                            if (totalMinute >= configuration.getRecommend().getNeedLockMinute()) {
                                MobclickAgent.onEvent(getActivity(), "RECOMMEND_GET_VIP_SHOW");
                                binding.recommendVipLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forbidQuitEvent(UpdateLockTypeLabelEvent event) {
        // Redraws the mode label whenever the lock type changes.
        updateForbidQuitButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockPieSettingsChangeEvent(LockPieSettingsChangeEvent event) {
        // Redraws the current day when chart settings change, while the fragment is attached.
        if (getActivity() != null && isAdded()) {//防止碎片detach后getContext获取不到数据
            refreshRecords(selectedDate);
        }

    }

    /**
     * In midnight mode the clock is moved back 4 hours, so times before 04:00 count toward the
     * previous day. At 02:30 on the 15th, selectedDate becomes the 14th, the label reads "14号"
     * instead of "今天", and the midnight tip shows.
     */
    public final void updateDateDisplay() {
        selectedDate = new com.haibin.calendarview.Calendar();
        Calendar cal = Calendar.getInstance();
        if (StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false)) {//午夜模式
            cal.add(Calendar.HOUR_OF_DAY, -4);// 减去4小时
        }
        selectedDate.setYear(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month number.
        selectedDate.setMonth(cal.get(Calendar.MONTH) + 1);
        selectedDate.setDay(cal.get(Calendar.DATE));
        Calendar timeNow = Calendar.getInstance();
        boolean isBeforeLastTimeInNight = false;
        if (StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false)) {
            if (timeNow.get(Calendar.HOUR_OF_DAY) < 4) {
                isBeforeLastTimeInNight = true;
            }
        }

        String today;
        if (isBeforeLastTimeInNight) {
            today = selectedDate.getDay() + "号";
        } else {
            today = "今天";
        }
        binding.dateLockLabelText.setText(today);
        binding.midnightModeTipsText.setVisibility(isBeforeLastTimeInNight ? View.VISIBLE : View.GONE);

    }

}
