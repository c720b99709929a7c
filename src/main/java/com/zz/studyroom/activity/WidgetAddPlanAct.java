package com.zz.studyroom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.dialog.PlanPriorityAttachPopup;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UiTaskRunnable;
import com.zz.studyroom.utils.UuidUtil;

import org.greenrobot.eventbus.EventBus;

import app.binding.CallbackAdapter;
import app.callback.ActivityCallbackDispatcher;
import app.handlers.MultiActionHandler;
import app.handlers.WidgetAddPlanListener;
import app.ui.MultiModeDialog;
import app.ui.PlanRemindDialog;
import app.ui.SelectDateDialog;
import app.ui.SelectListDialog;
import app.ui.TimePickerDialog;
import app.widget.WidgetHelper;
import bindings.WidgetAddPlanBinding;

/**
 * Quick-add screen behind the "+" of the plan widgets (plan list, four quadrants, week and month).
 * The new plan starts today; title, date, time, focus minutes, reminder, collection and priority
 * are set here. Saving stores it the way the in-app add dialog does, refreshes the widgets and
 * closes the screen. Tapping outside the panel closes it without saving.
 */
public class WidgetAddPlanAct extends AppCompatActivity implements View.OnClickListener {
    public WidgetAddPlanBinding binding;
    public Plan plan = new Plan();
    /** The day picked in the calendar dialog; showDate puts it on the plan. */
    public Calendar selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WidgetAddPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        selectedDate = CommonUtils.getToday();
        plan.setStartDate(CustomDate.formatDash(selectedDate));
        selectDateView(binding.tvToday);
        refreshViews();

        for (View v : new View[]{binding.root, binding.tvToday, binding.tvTomorrow, binding.tvDate, binding.tvTime,
                binding.ivTime, binding.ivTimeClear, binding.tvLockMinute, binding.lockMinuteClear, binding.tvRemind,
                binding.tvCollection, binding.tvPriority, binding.tvSave}) {
            v.setOnClickListener(this);
        }
        // Clicks on the panel itself must not reach the root, which closes the screen.
        binding.panel.setClickable(true);
        binding.editText.requestFocus();
        // Kind 19 opens the soft keyboard on the title once the window has focus.
        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(19, this), 200);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.root) {
            finish();
        } else if (v == binding.tvToday || v == binding.tvTomorrow) {
            selectedDate = v == binding.tvToday ? CommonUtils.getToday() : CommonUtils.getTomorrow();
            plan.setStartDate(CustomDate.formatDash(selectedDate));
            selectDateView((TextView) v);
        } else if (v == binding.tvDate) {
            SelectDateDialog dialog = new SelectDateDialog(this, R.style.AppBottomSheetDialogTheme,
                    selectedDate != null ? selectedDate : CommonUtils.getToday());
            dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 19));
            dialog.show();
        } else if (v == binding.tvTime || v == binding.ivTime) {
            new TimePickerDialog(this, selectedDate, plan, new WidgetAddPlanListener(this)).show();
        } else if (v == binding.ivTimeClear) {
            plan.setStartTime(null);
            plan.setEndTime(null);
            binding.tvTime.setText("开始时间");
            binding.ivTimeClear.setVisibility(View.GONE);
        } else if (v == binding.tvLockMinute) {
            new MultiModeDialog(this, new MultiActionHandler(5, this)).show();
        } else if (v == binding.lockMinuteClear) {
            plan.setLockMinute(null);
            binding.tvLockMinute.setText("所需分钟数");
            binding.lockMinuteClear.setVisibility(View.GONE);
        } else if (v == binding.tvRemind) {
            new PlanRemindDialog(this, plan, selectedDate, new CallbackAdapter(1, this)).show();
        } else if (v == binding.tvCollection) {
            new SelectListDialog(this, new ActivityCallbackDispatcher(25, this)).show();
        } else if (v == binding.tvPriority) {
            BasePopupView popupView = new PlanPriorityAttachPopup(this, plan.getPriority(), new WidgetAddPlanListener(this));
            new XPopup.Builder(this).isDestroyOnDismiss(true).atView(binding.tvPriority).hasShadowBg(false)
                    .popupPosition(PopupPosition.Top).asCustom(popupView);
            popupView.show();
        } else if (v == binding.tvSave) {
            savePlan();
        }
    }

    /**
     * Same rules as the in-app add dialog: a title is required, a plan without a date may not
     * carry reminders, and only a logged-in user can save.
     */
    public final void savePlan() {
        String title = binding.editText.getText().toString().trim();
        if (StudyRoomHelper.isNullOrBlankText(title)) {
            StudyRoomHelper.showLongToast(this, "请输入标题");
            return;
        }
        if (StudyRoomHelper.isNullOrBlankText(plan.getStartDate()) && StudyRoomHelper.isNonBlankString(plan.getRemindList())) {
            StudyRoomHelper.showLongToast(this, "待定日期的事项不能设置定时提醒");
            return;
        }
        if (!StudyRoomHelper.isUserLoggedIn()) {
            StudyRoomHelper.showLongToast(this, "请先登录");
            return;
        }
        plan.setTitle(title);
        plan.setUserID(StudyRoomHelper.getUserId());
        plan.setNeedUpdate(1);
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        plan.setSortInDate(PlanDaoHelper.getSortInDate(this, plan.getStartDate()));
        StudyRoomHelper.fillTodayStartDate(plan);
        UuidUtil.ensureUuid(plan);
        plan.setLocalID(AppDatabase.getInstance(this).planDao().insertPlan(plan));
        CommonUtils.savePlan(this, plan);
        StudyRoomHelper.showShortToast(this, "已添加~");
        PlanSyncUtil.triggerSync(this);
        EventBus.getDefault().post(new TabPlanRefreshEvent());
        EventBus.getDefault().post(new DrawerRefreshEvent());
        EventBus.getDefault().post(new PlanFragRefreshEvent());
        WidgetHelper.notifyAllWidgets(this);
        finish();
    }

    /** Marks one of the three date choices as chosen and the other two as not. */
    public final void selectDateView(TextView selected) {
        for (TextView tv : new TextView[]{binding.tvToday, binding.tvTomorrow, binding.tvDate}) {
            tv.setTextColor(ContextCompat.getColor(this, tv == selected ? R.color.red_d66767 : R.color.gray_999999));
        }
    }

    /** Puts selectedDate on the plan and shows it: as today, tomorrow, or the date itself in dateView. */
    public final void showDate(TextView dateView) {
        String date = CustomDate.formatDash(selectedDate);
        plan.setStartDate(date);
        int dayOffset = CommonUtils.getDayOffset(date);
        if (dayOffset == 0) {
            selectDateView(binding.tvToday);
        } else if (dayOffset == 1) {
            selectDateView(binding.tvTomorrow);
        } else {
            selectDateView(dateView);
            dateView.setText(date);
        }
    }

    /** A null priority counts as 0; only 1 to 3 get their own label and colour. */
    public final void updatePriorityView() {
        int priority = plan.getPriority() != null ? plan.getPriority() : 0;
        String text = "优先级";
        int color = R.color.gray_999999;
        if (priority == 1) {
            text = StudyRoomHelper.getPriorityQ1Label();
            color = R.color.blue_dida;
        } else if (priority == 2) {
            text = StudyRoomHelper.getPriorityQ2Label();
            color = R.color.IU_month_task;
        } else if (priority == 3) {
            text = StudyRoomHelper.getPriorityQ3Label();
            color = R.color.red_d66767;
        }
        binding.tvPriority.setText(text);
        binding.tvPriority.setTextColor(ContextCompat.getColor(this, color));
    }

    /** Shows the plan's focus minutes, collection and priority. */
    public final void refreshViews() {
        if (plan.getLockMinute() != null) {
            TextHelper.setNumberText(plan.getLockMinute(), binding.tvLockMinute, "分钟");
            binding.lockMinuteClear.setVisibility(View.VISIBLE);
        }
        PlanCollection collection = plan.getCollectionID() == null ? null
                : AppDatabase.getInstance(this).planCollectionDao().findByCollectionID(plan.getCollectionID());
        binding.tvCollection.setText(collection != null ? collection.getCollectionName() : "待办箱");
        updatePriorityView();
    }
}
