/*
 * Edits one stored plan. onCreate takes the plan from the intent extras, either as a serialized
 * plan or as a local ID. It reloads that plan through planDao, marks it as a repeat occurrence
 * when needed, and snapshots it into originalPlan before filling the bound views and routing their
 * clicks to onClick. Each attribute row (time, lock minutes, date, collection, priority, remind,
 * repeat, task) has a set*Highlight or update*View method that colours its text and icon blue or
 * gray from the shared plan field. User changes are written into that field at once; savePlan
 * persists them immediately only for widget launches. onDestroy uses collectInput to compare plan
 * with originalPlan and, when it returns true, posts an update event and triggers a sync.
 */
package com.zz.studyroom.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.SharedClickListener;

import app.calendar.MultiTextWatcher;

import com.lxj.xpopup.XPopup;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.dialog.PlanPriorityAttachPopup;
import com.fenvevex.event.UpdatePlanEventForEdit;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.widget.WidgetProviderPlanList;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;

import app.widget.WidgetHelper;

import app.callback.ActivityCallbackDispatcher;

import app.handlers.PlanEditListener;
import app.handlers.PlanEditTimeListener;
import app.handlers.PlanEditLockListener;

import app.viewbinding.WidgetTaskGridSettingsBinding;

import app.ui.MultiModeDialog;
import app.ui.SelectDateDialog;
import app.ui.TaskSelectDialog;
import app.ui.TimePickerDialog;
import app.ui.PlanRemindDialog;
import app.ui.RepeatDialog;
import app.ui.SelectListDialog;


import views.ViewFinder;

/**
 * The activity is its own click listener, so every clickable view in the binding goes through the
 * single onClick dispatch on view ID.
 */
public class PlanEditAct extends BaseActivity implements View.OnClickListener {

    //用来和ui交互的变量
    public Plan plan;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Occurrence date passed in the extras; when non-blank it takes precedence over the incoming
     * repeat start date when onCreate resolves which occurrence is being edited.
     */
    public String occurrenceDate;
    /**
     * Taken from the AppDatabase singleton in onCreate; it serves both the initial lookup by local
     * ID and every updatePlan write.
     */
    public PlanDao planDao;
    /**
     * Deep copy made after the database reload and the repeat-flag adjustment, before any UI edit;
     * collectInput compares plan against it, so it must stay untouched.
     */
    public Plan originalPlan;//原始plan
    /**
     * Read from the "IS_FROM_WIDGET" extra; it gates immediate writes in savePlan, the widget
     * writes in onDestroy and the receiver registration at the end of onCreate.
     */
    public boolean isFromWidget = false;
    /**
     * Shared with TimePickerDialog; the repeat and task dialogs each get their own new listener
     * instead of these fields.
     */
    public PlanEditTimeListener timeListener;
    public PlanEditLockListener minuteListener;
    /**
     * Built with a numeric code and this activity, and handed only to SelectListDialog for the
     * collection picker.
     */
    public ActivityCallbackDispatcher collectionListener;
    /**
     * Despite its name, this instance is passed to PlanRemindDialog; the priority popup constructs
     * a separate PlanEditListener.
     */
    public PlanEditListener priorityListener;
    /**
     * Stays null until all views are found in onCreate, which is why onDestroy checks it before
     * touching the views.
     */
    public WidgetTaskGridSettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout is attached only by setContentView once every
        // view lookup has succeeded.
        View rootView = getLayoutInflater().inflate(R.layout.act_plan_edit, null, false);

        // 逐个查找布局中的控件，缺少任何一个都抛出异常
        WidgetTaskGridSettingsBinding viewBinding = null;
        // Holds the last ID tried, so after an early break the exception below can name the exact
        // view that was missing.
        int viewId;
        // Each lookup breaks out of this labelled block on the first null, leaving viewBinding
        // null; only when all lookups succeed is the binding built.
        findViews:
        {
            viewId = R.id.edit_content;
            EditText editContent = (EditText) ViewFinder.findChildViewById(viewId, rootView);
            if (editContent == null) {
                break findViews;
            }
            viewId = R.id.edit_title;
            EditText editTitle = (EditText) ViewFinder.findChildViewById(viewId, rootView);
            if (editTitle == null) {
                break findViews;
            }
            viewId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivBack == null) {
                break findViews;
            }
            viewId = R.id.iv_minute;
            ImageView ivMinute = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivMinute == null) {
                break findViews;
            }
            viewId = R.id.iv_minute_delete;
            ImageView ivMinuteDelete = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivMinuteDelete == null) {
                break findViews;
            }
            viewId = R.id.iv_option;
            ImageView ivOption = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivOption == null) {
                break findViews;
            }
            viewId = R.id.iv_priority;
            ImageView ivPriority = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivPriority == null) {
                break findViews;
            }
            viewId = R.id.iv_remind;
            ImageView ivRemind = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivRemind == null) {
                break findViews;
            }
            viewId = R.id.iv_repeat;
            ImageView ivRepeat = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivRepeat == null) {
                break findViews;
            }
            viewId = R.id.iv_select_collection;
            ImageView ivSelectCollection = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivSelectCollection == null) {
                break findViews;
            }
            viewId = R.id.iv_task;
            ImageView ivTask = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivTask == null) {
                break findViews;
            }
            viewId = R.id.iv_time;
            ImageView ivTime = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivTime == null) {
                break findViews;
            }
            viewId = R.id.iv_time_delete;
            ImageView ivTimeDelete = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
            if (ivTimeDelete == null) {
                break findViews;
            }
            viewId = R.id.ll_date_select;
            LinearLayout llDateSelect = (LinearLayout) ViewFinder.findChildViewById(viewId, rootView);
            if (llDateSelect == null) {
                break findViews;
            }
            viewId = R.id.ll_save;
            LinearLayout llSave = (LinearLayout) ViewFinder.findChildViewById(viewId, rootView);
            if (llSave == null) {
                break findViews;
            }
            viewId = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) ViewFinder.findChildViewById(viewId, rootView);
            if (pbLoading == null) {
                break findViews;
            }
            viewId = R.id.tv_collection_name;
            TextView tvCollectionName = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvCollectionName == null) {
                break findViews;
            }
            viewId = R.id.tv_date_select;
            TextView tvDateSelect = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvDateSelect == null) {
                break findViews;
            }
            viewId = R.id.tv_date_today;
            TextView tvDateToday = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvDateToday == null) {
                break findViews;
            }
            viewId = R.id.tv_date_tomorrow;
            TextView tvDateTomorrow = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvDateTomorrow == null) {
                break findViews;
            }
            viewId = R.id.tv_date_without;
            TextView tvDateWithout = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvDateWithout == null) {
                break findViews;
            }
            viewId = R.id.tv_minute;
            TextView tvMinute = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvMinute == null) {
                break findViews;
            }
            viewId = R.id.tv_priority;
            TextView tvPriority = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvPriority == null) {
                break findViews;
            }
            viewId = R.id.tv_remind;
            TextView tvRemind = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvRemind == null) {
                break findViews;
            }
            viewId = R.id.tv_repeat;
            TextView tvRepeat = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvRepeat == null) {
                break findViews;
            }
            viewId = R.id.tv_task;
            TextView tvTask = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvTask == null) {
                break findViews;
            }
            viewId = R.id.tv_time;
            TextView tvTime = (TextView) ViewFinder.findChildViewById(viewId, rootView);
            if (tvTime == null) {
                break findViews;
            }
            // The root view must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;
            viewBinding = new WidgetTaskGridSettingsBinding(rootLayout, editContent, editTitle, ivBack, ivMinute,
                    ivMinuteDelete, ivOption, ivPriority, ivRemind, ivRepeat,
                    ivSelectCollection, ivTask, ivTime, ivTimeDelete, llDateSelect,
                    llSave, pbLoading, tvCollectionName, tvDateSelect, tvDateToday,
                    tvDateTomorrow, tvDateWithout, tvMinute, tvPriority, tvRemind,
                    tvRepeat, tvTask, tvTime);
        }
        // A missing view fails fast with its resource name rather than causing null dereferences
        // later in onCreate.
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        binding = viewBinding;
        setContentView(rootView);

        planDao = AppDatabase.getInstance(this).planDao();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A serialized plan under "PLAN" wins; only when it is absent is the widget's local-ID
            // extra read, defaulting to -1 so a missing extra leaves plan null.
            plan = (Plan) bundle.getSerializable("PLAN");
            if (plan == null) {
                long localID = bundle.getLong(
                        "com.zz.studyroom.widget.plan_calendar.PLAN_LOCAL_ID",
                        -1L
                );
                // IDs of zero or less count as absent; the bare Plan created here carries only the
                // ID used for the database lookup below.
                if (localID > 0) {
                    plan = new Plan();
                    plan.setLocalID(localID);
                }
            }
            occurrenceDate = bundle.getString("com.zz.studyroom.widget.plan_calendar.PLAN_OCCURRENCE_DATE");
            isFromWidget = bundle.getBoolean("IS_FROM_WIDGET", false);
        }

        // With no plan, or a plan without a local ID, nothing can be loaded, so the screen closes
        // before any further state is set.
        if (plan == null || plan.getLocalID() == null) {
            finish();
            return;
        }

        // The incoming repeat marker and repeat start date are read now, because plan is replaced
        // by the database row just below.
        Integer originIsFromRepeat = plan.getIsFromRepeat();
        String originStartDate = plan.getStareDateFromRepeat();
        Plan dbPlan = planDao.findPlanByLocalID(plan.getLocalID());
        if (dbPlan == null) {
            plan = null;
        } else {
            // The widget's occurrence date takes priority; when it is blank, the start date
            // carried by the incoming plan is used.
            String resolvedStartDateFromRepeat = AppUtils.isNonBlankString(occurrenceDate) ? occurrenceDate : originStartDate;
            // The row is flagged as an occurrence when the caller already marked it, or when it
            // has a repeat rule and the resolved date differs from its stored start date. For
            // example, a repeating plan opened for a later day gets the flag and that day; opened
            // on its own start date, it is left unflagged.
            if (Integer.valueOf(1).equals(originIsFromRepeat)
                    || (AppUtils.isNonBlankString(dbPlan.getRepeatFlag())
                    && AppUtils.isNonBlankString(resolvedStartDateFromRepeat)
                    && !resolvedStartDateFromRepeat.equals(dbPlan.getStartDate()))) {
                dbPlan.setIsFromRepeat(1);
                dbPlan.setStareDateFromRepeat(resolvedStartDateFromRepeat);
            }
            plan = dbPlan;
        }

        // A row that is missing or marked deleted (isDeleted equal to 1) closes the screen, so
        // originalPlan stays null and onDestroy skips its save path.
        if (plan == null || Integer.valueOf(1).equals(plan.getIsDeleted())) {
            finish();
            return;
        }
        // Taken after the repeat fields were set, so that adjustment alone never counts as a user
        // change in collectInput.
        originalPlan= (Plan) AppUtils.deepCopySerializable(plan);


        // Empty title or content leaves the field untouched, keeping the layout's hint visible.
        if (AppUtils.hasNonEmptyText(plan.getTitle())) {
            binding.editTitle.setText(plan.getTitle());
        }
        if (AppUtils.hasNonEmptyText(plan.getContent())) {
            binding.editContent.setText(plan.getContent());
        }

        // A lock-minute value of 0 still counts as set here; only null leaves the gray default.
        if (plan.getLockMinute() != null) {
            binding.tvMinute.setText(plan.getLockMinute() + "分钟");
            setMinuteHighlight(true);
            //显示删除按钮
            binding.ivMinuteDelete.setVisibility(View.VISIBLE);
        }

        // Shows "start" or "start-end". An end time without a start time is never displayed,
        // because this whole block requires a start time.
        if (plan.getStartTime() != null) {
            String timeText = "";

            if (plan.getStartTime() != null) {
                timeText = CommonUtils.formatTimeOfDay(plan.getStartTime());
            }
            if (plan.getEndTime() != null) {
                String end = CommonUtils.formatTimeOfDay(plan.getEndTime());
                timeText = TextHelper.concatThree(timeText, "-", end);
            }
            binding.tvTime.setText(timeText);
            binding.ivTimeDelete.setVisibility(View.VISIBLE);
            setTimeHighlight(true);
        }

        // ------------  时间相关 --------------------
        binding.ivTime.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        binding.ivTimeDelete.setOnClickListener(this);
        binding.tvMinute.setOnClickListener(this);
        binding.ivMinuteDelete.setOnClickListener(this);
        timeListener = new PlanEditTimeListener(this);
        minuteListener = new PlanEditLockListener(this);
        collectionListener=new ActivityCallbackDispatcher(8,this);

        // Starts with the default label in gray. It switches to the collection's name only if that
        // collection exists and is neither deleted nor closed, so a plan pointing at a removed
        // collection shows the default.
        binding.tvCollectionName.setText("待办箱");
        setCollectionHighlight(false);
        if(plan.getCollectionID()!=null){
            PlanCollection planCollection=AppDatabase.getInstance(this).planCollectionDao().findByCollectionID(plan.getCollectionID());
            if(planCollection!=null&&!Integer.valueOf(1).equals(planCollection.getIsDeleted()) && !Integer.valueOf(1).equals(planCollection.getIsClosed())){
                binding.tvCollectionName.setText(planCollection.getCollectionName());
                setCollectionHighlight(true);
            }
        }
        binding.tvDateToday.setOnClickListener(this);
        binding.tvDateTomorrow.setOnClickListener(this);
        binding.tvDateWithout.setOnClickListener(this);
        binding.llDateSelect.setOnClickListener(this);
        binding.tvCollectionName.setOnClickListener(this);
        binding.ivSelectCollection.setOnClickListener(this);
        binding.tvPriority.setOnClickListener(this);
        binding.ivPriority.setOnClickListener(this);
        updatePriorityView();
        binding.ivBack.setOnClickListener(this);
        binding.ivOption.setOnClickListener(this);
        // A single watcher instance is attached to both the title and the content fields.
        MultiTextWatcher watcher=new MultiTextWatcher(6,this);
        binding.editTitle.addTextChangedListener(watcher);
        binding.editContent.addTextChangedListener(watcher);
        // Tints the indeterminate loading spinner to the gray used elsewhere on this screen.
        binding.pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.gray_cccccc), PorterDuff.Mode.MULTIPLY);

        binding.llSave.setOnClickListener(this);
        updateRemindView();

        binding.ivRemind.setOnClickListener(this);
        binding.tvRemind.setOnClickListener(this);
        priorityListener=new PlanEditListener(this);

        binding.ivRepeat.setOnClickListener(this);
        binding.tvRepeat.setOnClickListener(this);
        updateRepeatView();

        binding.ivTask.setOnClickListener(this);
        binding.tvTask.setOnClickListener(this);
        updateTaskView();

        // The highlighted chip follows the day offset from today: a blank date gives the no-date
        // chip, 0 gives today, 1 gives tomorrow, and any other value gives the custom chip showing
        // the raw date string.
        if (AppUtils.isNullOrBlank(plan.getStartDate())) {
            highlightDateView(binding.tvDateWithout);
        } else {
            int offset = CommonUtils.getDayOffset(plan.getStartDate());
            if (offset == 0) {
                highlightDateView(binding.tvDateToday);
            } else if (offset == 1) {
                highlightDateView(binding.tvDateTomorrow);
            } else {
                highlightDateView(binding.tvDateSelect);
                binding.tvDateSelect.setText(plan.getStartDate());
            }
        }
        // Registered only for widget launches; onDestroy unregisters it and clears the field.
        if(isFromWidget){
            widgetReceiver = new WidgetProviderPlanList();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.zz.studyroom.widget_update");
            CommonUtils.registerReceiverSafely(
                    getBaseContext(),
                    widgetReceiver,
                    filter
            );
        }

    }
    /**
     * 设置时间文本和图标的高亮颜色
     */
    public final void setTimeHighlight(boolean highlighted) {
        // Blue when a time is set, gray otherwise; the icon gets the same colour through a colour
        // filter so the row reads as one unit.
        int color = ContextCompat.getColor(this, highlighted
                ? R.color.blue_dida
                : R.color.gray_999999);

        binding.tvTime.setTextColor(color);
        binding.ivTime.setColorFilter(color);
    }

    /**
     * 设置清单选择文本和图标的高亮颜色
     */
    public final void setCollectionHighlight(boolean highlighted) {
        // Uses the same blue/gray scheme as the time row, applied to the collection name and its
        // icon.
        int color = ContextCompat.getColor(this, highlighted
                ? R.color.blue_dida
                : R.color.gray_999999);
        binding.tvCollectionName.setTextColor(color);
        binding.ivSelectCollection.setColorFilter(color);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_time_delete) {
            // Clearing removes both start and end times, restores the placeholder label and hides
            // the delete icon before the save.
            plan.setStartTime(null);
            plan.setEndTime(null);
            binding.tvTime.setText("开始时间");
            setTimeHighlight(false);
            binding.ivTimeDelete.setVisibility(View.GONE);
            savePlan();
        } else if(id==R.id.iv_time||id==R.id.tv_time){
            Calendar planDate;
            // The picker opens on the plan's date, or on today when none is set. Dashes are
            // stripped first, so a "yyyy-MM-dd" string reaches CustomDate.toDateObject as
            // "yyyyMMdd".
            if (AppUtils.isNullOrBlank(plan.getStartDate())) {
                planDate = CommonUtils.getToday();
            } else {
                planDate = CustomDate.toDateObject(plan.getStartDate().replaceAll("-", ""));
            }
            new TimePickerDialog(this, planDate, plan, timeListener).show();
        } else if(id==R.id.tv_minute){
            new MultiModeDialog(this, minuteListener).show();
        } else if (id == R.id.iv_minute_delete) {
            // Mirrors the time delete: clears the value, restores the placeholder, grays the row,
            // hides the icon, then saves.
            plan.setLockMinute(null);
            binding.tvMinute.setText("所需分钟数");
            setMinuteHighlight(false);
            binding.ivMinuteDelete.setVisibility(View.GONE);
            savePlan();
        } else if(id==R.id.iv_option){
            // Only asks for confirmation here; what happens on confirm is handled by the
            // SharedClickListener built with this activity.
            AppUtils.showSimpleConfirmDialog(this, new SharedClickListener(17, this), "删除此计划？", "删除");
        } else if (id == R.id.tv_date_today) {
            // Every fixed date chip follows the same order: gray all chips, highlight the chosen
            // one, write its date into plan, then save. The date must be applied before savePlan,
            // because savePlan writes plan as it stands.
            TextView selected = binding.tvDateToday;
            resetDateButtons();
            highlightDateView(selected);
            applyDateSelection(selected);
            savePlan();
        } else if (id == R.id.tv_date_tomorrow) {
            TextView selected = binding.tvDateTomorrow;
            resetDateButtons();
            highlightDateView(selected);
            applyDateSelection(selected);
            savePlan();
        } else if (id == R.id.tv_date_without) {
            TextView selected = binding.tvDateWithout;
            resetDateButtons();
            highlightDateView(selected);
            applyDateSelection(selected);
            savePlan();

            //如果是待定日期，删除remindList
            if (AppUtils.isNonBlankString(plan.getRemindList())) {
                plan.setRemindList(null);
                String remindTips = "待定日期的事项不支持定时提醒，已关闭之前设定的提醒";
                AppUtils.showLongToast(this, remindTips);
                updateRemindView();
            }
        } else if (id == R.id.ll_date_select) {
            // The chip is highlighted first and keeps the plan's current start date; the new date
            // arrives through the dismiss listener once the dialog closes.
            TextView selected = binding.tvDateSelect;
            resetDateButtons();
            highlightDateView(selected);
            applyDateSelection(selected);
            // The dialog always opens on today, whatever date the plan already has.
            SelectDateDialog selectDateDialog = new SelectDateDialog(this, R.style.AppBottomSheetDialogTheme, CommonUtils.getToday());
            selectDateDialog.setOnDismissListener(new PermissionTipsDismissListener(this,selectDateDialog,9));
            selectDateDialog.show();
        } else if(id==R.id.tv_collection_name||id==R.id.iv_select_collection){
            new SelectListDialog(this,collectionListener).show();
        }else if(id==R.id.iv_priority||id==R.id.tv_priority){
            // The popup is anchored to the priority text, has no shadow or blur, stays open until
            // closed explicitly, and is destroyed on dismiss so each click builds a fresh one.
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.isDestroyOnDismiss(true);
            builder.atView(binding.tvPriority);
            builder.hasShadowBg(Boolean.FALSE);
            builder.autoDismiss(false);
            builder.hasBlurBg(Boolean.FALSE);


            PlanPriorityAttachPopup priorityPopup = new PlanPriorityAttachPopup(
                    this,
                    plan.getPriority(),
                    new PlanEditListener(this)
            );
            builder.asCustom(priorityPopup);
            priorityPopup.show();
        }else if(id==R.id.ll_save){
            // The save button only leaves the screen; the comparison and persistence happen in
            // onDestroy.
            onBackPressed();
        } else if(id==R.id.iv_remind||id==R.id.tv_remind){
            // Uses the same date fallback as the time picker: the plan's date without dashes, or
            // today when blank.
            Calendar planDate;
            if (AppUtils.isNullOrBlank(plan.getStartDate())) {
                planDate = CommonUtils.getToday();
            } else {
                planDate = CustomDate.toDateObject(plan.getStartDate().replaceAll("-", ""));
            }
            new PlanRemindDialog(PlanEditAct.this, plan,planDate,priorityListener).show();
        } else if(id==R.id.iv_repeat||id==R.id.tv_repeat){
            // The repeat dialog gets a new PlanEditTimeListener rather than the shared
            // timeListener field.
            PlanEditTimeListener planEditTimeListener=new PlanEditTimeListener(this);

            RepeatDialog repeatDialog = new RepeatDialog(this, plan, planEditTimeListener);
            repeatDialog.show();
        }else if(id==R.id.iv_task||id==R.id.tv_task){
            new TaskSelectDialog(this,R.style.AppBottomSheetDialogTheme,false,false,new PlanEditLockListener(this)).show();
        }
    }


    /**
     * Writes only for widget launches, and only when collectInput returns true against
     * originalPlan. It then marks the plan with needUpdate set to 1 and notifies every widget. For
     * other launches, edits stay in memory until onDestroy.
     */
    public final void savePlan() {
        if (isFromWidget) {
            if (collectInput()) {
                plan.setNeedUpdate(1);
                planDao.updatePlan(plan);
                WidgetHelper.notifyAllWidgets(this);

            }
        }
    }

    /**
     * Has side effects: it copies the trimmed text fields into plan before comparing. A blank
     * title is ignored and the previous title kept, while blank content sets content to null.
     * Callers persist only when the comparison with originalPlan returns true.
     */
    public final boolean collectInput() {
        String title = TextHelper.getTrimmedText(binding.editTitle);
        if (AppUtils.isNonBlankString(title)) {
            plan.setTitle(title);
        }

        String content = TextHelper.getTrimmedText(binding.editContent);
        if (AppUtils.isNonBlankString(content)) {
            plan.setContent(content);
        }else{
            plan.setContent(null);
        }
        return CommonUtils.comparePlans(plan,originalPlan);
    }

    /**
     * Resets all four date options to gray. The custom option's background sits on its container,
     * llDateSelect, not on its text view.
     */
    public final void resetDateButtons() {
        Drawable gray = getResources().getDrawable(R.drawable.shape_conner_gray_big_radius);
        int gray30 = getResources().getColor(R.color.gray_666666);

        binding.tvDateToday.setBackground(gray);
        binding.tvDateToday.setTextColor(gray30);
        binding.tvDateTomorrow.setBackground(gray);
        binding.tvDateTomorrow.setTextColor(gray30);
        binding.tvDateWithout.setBackground(gray);
        binding.tvDateWithout.setTextColor(gray30);
        binding.llDateSelect.setBackground(gray);
        binding.tvDateSelect.setTextColor(gray30);
    }

    /**
     * For the custom date option, the background goes on the outer container so it matches the
     * gray reset above; the text colour always goes on the passed view.
     */
    public final void highlightDateView(TextView view) {
        Drawable bg = getResources().getDrawable(R.drawable.shape_conner_light_pink_big_radius);
        int textColor = getResources().getColor(R.color.red_d66767);

        if (view == binding.tvDateSelect) {
            // 选择日期的背景设在外层容器上
            binding.llDateSelect.setBackground(bg);
        } else {
            view.setBackground(bg);
        }
        view.setTextColor(textColor);
    }

    /**
     * Today and tomorrow are stored as dash-formatted strings. The no-date option leaves date
     * null, which clears the start date. The custom option rewrites the current start date and
     * mirrors it on the label.
     */
    public final void applyDateSelection(TextView view) {
        String date = null;
        int id = view.getId();
        if (id == R.id.tv_date_today) {
            date = CustomDate.formatDash(CommonUtils.getToday());
        } else if (id == R.id.tv_date_tomorrow) {
            date = CustomDate.formatDash(CommonUtils.getTomorrow());
        } else if (id == R.id.tv_date_without) {
        } else if (id == R.id.tv_date_select) {
            date = plan.getStartDate();
            if (AppUtils.isNonBlankString(plan.getStartDate())) {
                view.setText(plan.getStartDate());
            }
        }
        plan.setStartDate(date);
    }

    /**
     * Same blue/gray scheme as the time row, applied to the lock-minute text and icon.
     */
    public final void setMinuteHighlight(boolean activate) {
        int color = ContextCompat.getColor(this, activate
                ? R.color.blue_dida
                : R.color.gray_999999);

        binding.tvMinute.setTextColor(color);
        binding.ivMinute.setColorFilter(color);
    }

    public final void updatePriorityView() {
        Integer priority = plan.getPriority();
        int color;
        String priorityText = "优先级";
        // Null or 0 shows the generic label in gray. The values 3, 2 and 1 map to the Q1, Q2 and
        // Q3 labels in red, the month-task colour and blue. Any other value falls back to gray
        // with the generic label.
        if (priority == null || priority == 0) {
            color = ContextCompat.getColor(this, R.color.gray_999999);
        } else {
            switch (priority) {
                case 3:
                    priorityText = AppUtils.getPriorityQ1Label();
                    color = ContextCompat.getColor(this, R.color.red_d66767);
                    break;
                case 2:
                    priorityText = AppUtils.getPriorityQ2Label();
                    color = ContextCompat.getColor(this, R.color.IU_month_task);
                    break;
                case 1:
                    priorityText = AppUtils.getPriorityQ3Label();
                    color = ContextCompat.getColor(this, R.color.blue_dida);
                    break;
                default:
                    color = ContextCompat.getColor(this, R.color.gray_999999);
                    break;
            }
        }
        binding.tvPriority.setText(priorityText);
        binding.tvPriority.setTextColor(color);
        binding.ivPriority.setColorFilter(color);
    }

    public final void updateRemindView() {
        // Any non-blank remind list counts as reminders on; the list's contents are not inspected
        // here.
        if (AppUtils.isNullOrBlank(plan.getRemindList())) {
            binding.tvRemind.setText("提醒");
            int color = ContextCompat.getColor(this, R.color.gray_999999);
            binding.tvRemind.setTextColor(color);
            binding.ivRemind.setColorFilter(color);
        } else {
            binding.tvRemind.setText("已开启提醒");
            int color = ContextCompat.getColor(this, R.color.blue_dida);
            binding.tvRemind.setTextColor(color);
            binding.ivRemind.setColorFilter(color);
        }
    }

    public final void updateRepeatView() {
        if (AppUtils.isNullOrBlank(plan.getRepeatFlag())) {
            binding.tvRepeat.setText("重复");
            int color = ContextCompat.getColor(this, R.color.gray_999999);
            binding.tvRepeat.setTextColor(color);
            binding.ivRepeat.setColorFilter(color);
        } else {
            // The label is the rule's description followed by the repeat suffix, and is shown only
            // when a repeat flag is present.
            String text = AppUtils.describeRepeatRule(plan.getRepeatFlag());
            binding.tvRepeat.setText(text + "重复");
            int color = ContextCompat.getColor(this, R.color.blue_dida);
            binding.tvRepeat.setTextColor(color);
            binding.ivRepeat.setColorFilter(color);
        }
    }

    public final void updateTaskView() {
        // Looks up the task by ID on every call. If the task is missing or its title is blank, the
        // row keeps whatever text and colour it already had.
        if (plan.getTaskID() == null) {
            binding.tvTask.setText("项目");
            int color = ContextCompat.getColor(this, R.color.gray_999999);
            binding.tvTask.setTextColor(color);
            binding.ivTask.setColorFilter(color);
        } else {
            Task task = AppDatabase.getInstance(this).taskDao().findTaskByID(plan.getTaskID());
            if (task != null && AppUtils.isNonBlankString(task.getTitle())) {
                binding.tvTask.setText("项目:" + task.getTitle());
                int color = ContextCompat.getColor(this, R.color.blue_dida);
                binding.tvTask.setTextColor(color);
                binding.ivTask.setColorFilter(color);
            }
        }
    }
    /**
     * Non-null only after a widget launch registered it in onCreate.
     */
    public WidgetProviderPlanList widgetReceiver;
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after unregistering, so this path runs at most once.
        if (widgetReceiver != null) {
            unregisterReceiver(widgetReceiver);
            widgetReceiver = null;
        }
        // These guards skip the save path when onCreate finished early. collectInput runs last
        // because it copies the text fields into plan before comparing.
        if(plan!=null&&originalPlan!=null&&binding!=null&&collectInput()){
            // Only widget launches write to the database here, repeating savePlan's steps and also
            // refreshing widgets for this plan. For other launches, the code below posts the event
            // and triggers a sync but does no direct write.
            if(isFromWidget){
                plan.setNeedUpdate(1);
                planDao.updatePlan(plan);
                WidgetHelper.notifyAllWidgets(this);
                CommonUtils.refreshWidgets(this,plan);
            }
            AppUtils.fillTodayStartDate(plan);
            // Runs for every launch that reports a change. The plan is passed through
            // fillTodayStartDate before being posted on the default EventBus, and a sync is then
            // triggered.
            EventBus.getDefault().post(new UpdatePlanEventForEdit(plan));
            PlanSyncUtil.triggerSync(this);
        }
    }

}
