/*
 * Shows a centered reminder setup dialog for one Plan that back press and outside taps cannot
 * close. The constructor inflates and checks the layout, restores the plan's start date, start
 * time and saved reminder offsets into highlighted chips, and wires the controls to onClick.
 * Tapping a date chip goes through resetDateOptions, which grays all the chips, highlights the
 * chosen one and writes the plan's start date; the time row opens a TimePickerDialog. Confirm
 * passes a chain of gates before it stores the selected offsets and hands the plan to the
 * PlanPickListener; cancel clears the reminders and hands the plan over too.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import app.wrapper.DialogPlanRemindBinding;
import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class PlanRemindDialog extends Dialog implements View.OnClickListener {
    /**
     * The plan being edited in place; date, time and reminder changes are written straight onto
     * it, and this same object is passed back to planCallback.
     */
    public final Plan plan;
    public final DialogPlanRemindBinding planViews;
    /**
     * Day used when the custom date chip is chosen, formatted with CustomDate.formatDash, and also
     * handed to every time picker this dialog opens.
     */
    public Calendar dateCallback;
    /**
     * Receives the plan on a successful confirm and on cancel; onPlanPicked runs right before
     * dismiss in both cases.
     */
    public final PlanPickListener planCallback;
    /**
     * Reminder offsets in minutes currently chosen; starts as the plan's saved list, or [0] when
     * none is saved, and is written back in its toString form, e.g. "[0, 15]", on confirm.
     */
    public final ArrayList<Integer> selectedRemindMinutes = new ArrayList<>();
    /**
     * Handed to each TimePickerDialog opened from onClick.
     */
    public final MultiActionHandler timeCallback;
    /**
     * Kept in the same order as remindOptionValues: the view at index i shows the offset at index
     * i, so the two lists must always be extended together.
     */
    public final ArrayList<TextView> remindOptionViews = new ArrayList<>();
    public final ArrayList<Integer> remindOptionValues = new ArrayList<>();

    public PlanRemindDialog(Context context, Plan plan, Calendar calendarDay, PlanPickListener planFooterState) {
        super(context, R.style.bgTranslateDialogTheme);
        this.plan = plan;
        this.dateCallback = calendarDay;
        planCallback = planFooterState;

        View root = getLayoutInflater().inflate(R.layout.dialog_plan_remind, null, false);
        // Holds the ID being looked up, so when a view is missing the exception after the block
        // names that exact resource.
        int viewId;
        // Every view of the layout is required; the first missing one aborts with its resource name.
        bind:
        {
            viewId = R.id.iv_time;
            ImageView ivTime = (ImageView) ViewFinder.findView(viewId, root);
            if (ivTime == null) {
                break bind;
            }
            viewId = R.id.iv_time_delete;
            ImageView ivTimeDelete = (ImageView) ViewFinder.findView(viewId, root);
            if (ivTimeDelete == null) {
                break bind;
            }
            viewId = R.id.ll_date_select;
            LinearLayout llDateSelect = (LinearLayout) ViewFinder.findView(viewId, root);
            if (llDateSelect == null) {
                break bind;
            }
            viewId = R.id.ll_time_select_b;
            // Checked for presence only, like tv_time_select_c and view_divider below; none of
            // these three is stored in the binding.
            if ((LinearLayout) ViewFinder.findView(viewId, root) == null) {
                break bind;
            }
            viewId = R.id.tv_10min;
            TextView tv10min = (TextView) ViewFinder.findView(viewId, root);
            if (tv10min == null) {
                break bind;
            }
            viewId = R.id.tv_15min;
            TextView tv15min = (TextView) ViewFinder.findView(viewId, root);
            if (tv15min == null) {
                break bind;
            }
            viewId = R.id.tv_1day;
            TextView tv1day = (TextView) ViewFinder.findView(viewId, root);
            if (tv1day == null) {
                break bind;
            }
            viewId = R.id.tv_1hour;
            TextView tv1hour = (TextView) ViewFinder.findView(viewId, root);
            if (tv1hour == null) {
                break bind;
            }
            viewId = R.id.tv_1week;
            TextView tv1week = (TextView) ViewFinder.findView(viewId, root);
            if (tv1week == null) {
                break bind;
            }
            viewId = R.id.tv_30min;
            TextView tv30min = (TextView) ViewFinder.findView(viewId, root);
            if (tv30min == null) {
                break bind;
            }
            viewId = R.id.tv_3hour;
            TextView tv3hour = (TextView) ViewFinder.findView(viewId, root);
            if (tv3hour == null) {
                break bind;
            }
            viewId = R.id.tv_5min;
            TextView tv5min = (TextView) ViewFinder.findView(viewId, root);
            if (tv5min == null) {
                break bind;
            }
            viewId = R.id.tv_6hour;
            TextView tv6hour = (TextView) ViewFinder.findView(viewId, root);
            if (tv6hour == null) {
                break bind;
            }
            viewId = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewFinder.findView(viewId, root);
            if (tvCancel == null) {
                break bind;
            }
            viewId = R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewFinder.findView(viewId, root);
            if (tvConfirm == null) {
                break bind;
            }
            viewId = R.id.tv_date_select;
            TextView tvDateSelect = (TextView) ViewFinder.findView(viewId, root);
            if (tvDateSelect == null) {
                break bind;
            }
            viewId = R.id.tv_date_today;
            TextView tvDateToday = (TextView) ViewFinder.findView(viewId, root);
            if (tvDateToday == null) {
                break bind;
            }
            viewId = R.id.tv_date_tomorrow;
            TextView tvDateTomorrow = (TextView) ViewFinder.findView(viewId, root);
            if (tvDateTomorrow == null) {
                break bind;
            }
            viewId = R.id.tv_date_without;
            TextView tvDateWithout = (TextView) ViewFinder.findView(viewId, root);
            if (tvDateWithout == null) {
                break bind;
            }
            viewId = R.id.tv_onTime;
            TextView tvOnTime = (TextView) ViewFinder.findView(viewId, root);
            if (tvOnTime == null) {
                break bind;
            }
            viewId = R.id.tv_time;
            TextView tvTime = (TextView) ViewFinder.findView(viewId, root);
            if (tvTime == null) {
                break bind;
            }
            viewId = R.id.tv_time_select_c;
            if ((TextView) ViewFinder.findView(viewId, root) == null) {
                break bind;
            }
            viewId = R.id.view_divider;
            if (ViewFinder.findView(viewId, root) == null) {
                break bind;
            }

            // The root is cast to LinearLayout, so the layout's top element has to be one.
            LinearLayout rootLayout = (LinearLayout) root;
            planViews = new DialogPlanRemindBinding(rootLayout, ivTime, ivTimeDelete, llDateSelect, tv10min, tv15min,
                    tv1day, tv1hour, tv1week, tv30min, tv3hour, tv5min, tv6hour, tvCancel, tvConfirm, tvDateSelect,
                    tvDateToday, tvDateTomorrow, tvDateWithout, tvOnTime, tvTime);
            setContentView(rootLayout);

            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            // Back press and outside touches do not close the dialog, so it closes through the
            // cancel and confirm buttons, both of which report the plan first.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            // Offsets in minutes for the ten chips, in the same order as remindOptionViews below;
            // for example, index 5 holds 60, which pairs with tv1hour.
            remindOptionValues.add(0);
            remindOptionValues.add(5);
            remindOptionValues.add(10);
            remindOptionValues.add(15);
            remindOptionValues.add(30);
            remindOptionValues.add(60);
            remindOptionValues.add(180);
            remindOptionValues.add(360);
            remindOptionValues.add(1440); // 1 day = 1440 minutes
            remindOptionValues.add(10080); // 1 week = 1440 minutes * 7

            remindOptionViews.add(tvOnTime);
            remindOptionViews.add(tv5min);
            remindOptionViews.add(tv10min);
            remindOptionViews.add(tv15min);
            remindOptionViews.add(tv30min);
            remindOptionViews.add(tv1hour);
            remindOptionViews.add(tv3hour);
            remindOptionViews.add(tv6hour);
            remindOptionViews.add(tv1day);
            remindOptionViews.add(tv1week);
            // Each chip gets its own listener carrying its index i, which lines it up with the
            // same index in remindOptionValues.
            for (int i = 0; i < remindOptionViews.size(); i++) {
                remindOptionViews.get(i).setOnClickListener(new ReminderClickListener(this, i, 0));
            }

            // A plan with no saved reminders starts with the on-time offset 0 selected.
            if (StudyRoomHelper.isNullOrBlank(plan.getRemindList())) {
                selectedRemindMinutes.add(0);
            } else {
                // Parsed offsets are copied in as they come; a value not found in
                // remindOptionValues stays in the list and is saved again on confirm, but no chip
                // is highlighted for it.
                for (int minutes : CommonUtils.parseRemindList(plan.getRemindList())) {
                    selectedRemindMinutes.add(minutes);
                }
            }
            // Must run after selectedRemindMinutes is filled, since it only colors chips for
            // values already in that list.
            highlightRemindOptions();

            ((ImageView) planViews.ivTime).setOnClickListener(this);
            ((TextView) planViews.tvTime).setOnClickListener(this);
            ((ImageView) planViews.ivTimeDelete).setOnClickListener(this);
            ((TextView) planViews.tvDateToday).setOnClickListener(this);
            ((TextView) planViews.tvDateTomorrow).setOnClickListener(this);
            ((TextView) planViews.tvDateWithout).setOnClickListener(this);
            ((LinearLayout) planViews.llDateSelect).setOnClickListener(this);
            // Created before any tap can reach onClick, which hands it to TimePickerDialog.
            timeCallback = new MultiActionHandler(0, this);

            // A blank start date leaves every date chip in its layout style. Otherwise an offset
            // of 0 highlights today, 1 highlights tomorrow, and anything else highlights the
            // custom chip and shows the stored date string in it.
            if (!StudyRoomHelper.isNullOrBlank(plan.getStartDate())) {
                String startDate = plan.getStartDate();
                int dayOffset = CommonUtils.getDayOffset(startDate);
                if (dayOffset == 0) {
                    highlightDateOption((TextView) planViews.tvDateToday);
                } else if (dayOffset == 1) {
                    highlightDateOption((TextView) planViews.tvDateTomorrow);
                } else {
                    highlightDateOption((TextView) planViews.tvDateSelect);
                    ((TextView) planViews.tvDateSelect).setText(startDate);
                }
            }

            if (plan.getStartTime() != null) {
                // Times show as 24-hour HH:mm; for example, start 09:00 and end 10:30 give "09:00
                // - 10:30", and a plan with no end time shows just "09:00". The delete icon
                // appears only when a start time exists.
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                String time = timeFormat.format(plan.getStartTime());
                if (plan.getEndTime() != null) {
                    time = time + " - " + timeFormat.format(plan.getEndTime());
                }
                ((TextView) planViews.tvTime).setText(time);
                ((ImageView) planViews.ivTimeDelete).setVisibility(View.VISIBLE);
            }

            ((TextView) planViews.tvConfirm).setOnClickListener(this);
            ((TextView) planViews.tvCancel).setOnClickListener(this);
            // A successful bind leaves the constructor here; falling out of the labeled block
            // means some view was missing.
            return;
        }
        // Reached only through a break above, so viewId still holds the ID of the missing view.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Grays all four date options first and only then highlights the chosen one; the reverse order
     * would gray out the new choice. The custom option's background sits on its LinearLayout
     * container, while its text color is set on the TextView. Ends by writing the matching start
     * date to the plan.
     */
    public final void resetDateOptions(TextView selectedDate) {
        Drawable grayBackground = getContext().getResources().getDrawable(R.drawable.shape_conner_gray_big_radius);
        int grayColor = getContext().getResources().getColor(R.color.gray_757575);
        ((TextView) planViews.tvDateToday).setBackground(grayBackground);
        ((TextView) planViews.tvDateToday).setTextColor(grayColor);
        ((TextView) planViews.tvDateTomorrow).setBackground(grayBackground);
        ((TextView) planViews.tvDateTomorrow).setTextColor(grayColor);
        ((TextView) planViews.tvDateWithout).setBackground(grayBackground);
        ((TextView) planViews.tvDateWithout).setTextColor(grayColor);
        ((LinearLayout) planViews.llDateSelect).setBackground(grayBackground);
        ((TextView) planViews.tvDateSelect).setTextColor(grayColor);
        highlightDateOption(selectedDate);
        updateStartDate(selectedDate);
    }

    /**
     * Maps the chosen option to a dash-formatted date: today, tomorrow, or dateCallback for the
     * custom option, which also shows the string. The "without" option leaves dateStr null, so the
     * plan's start date is cleared, and confirm then rejects the plan until a date is chosen.
     */
    public final void updateStartDate(TextView dateOption) {
        String dateStr = null;
        int optionId = dateOption.getId();
        if (optionId == R.id.tv_date_today) {
            dateStr = CustomDate.formatDash(CommonUtils.getTodayCalendarDay());
        } else if (optionId == R.id.tv_date_tomorrow) {
            dateStr = CustomDate.formatDash(CommonUtils.getTomorrowCalendarDay());
        } else if (optionId != R.id.tv_date_without && optionId == R.id.tv_date_select) {
            dateStr = CustomDate.formatDash(dateCallback);
            dateOption.setText(dateStr);
        }
        plan.setStartDate(dateStr);
    }

    /**
     * Only turns chips on: a chip whose value is no longer in selectedRemindMinutes keeps its old
     * colors. indexOf matches by Integer equality, so a selected 60 finds index 5 and paints
     * tv1hour pink with white text; a value not in remindOptionValues gives -1 and is skipped.
     */
    public final void highlightRemindOptions() {
        Iterator<Integer> iterator = selectedRemindMinutes.iterator();

        while (iterator.hasNext()) {
            Integer optionValue = iterator.next();
            int index = remindOptionValues.indexOf(optionValue);
            if (index > -1) {
                TextView optionView = remindOptionViews.get(index);
                Drawable pinkBackground = getContext().getResources().getDrawable(R.drawable.shape_conner_pink_big_radius);
                int whiteColor = getContext().getResources().getColor(R.color.white);
                optionView.setBackground(pinkBackground);
                optionView.setTextColor(whiteColor);
            }
        }
    }

    /**
     * The custom date option is highlighted through its LinearLayout container, the other options
     * through the TextView itself; the text turns white in both cases.
     */
    public final void highlightDateOption(TextView dateOption) {
        Drawable pinkBackground = getContext().getResources().getDrawable(R.drawable.shape_conner_pink_big_radius);
        int whiteColor = getContext().getResources().getColor(R.color.white);
        if (dateOption == (TextView) planViews.tvDateSelect) {
            ((LinearLayout) planViews.llDateSelect).setBackground(pinkBackground);
        } else {
            dateOption.setBackground(pinkBackground);
        }

        dateOption.setTextColor(whiteColor);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The time icon and the time text both fall through to the else branch and open the time
        // picker; every other ID is handled inside this branch.
        if (id != R.id.iv_time && id != R.id.tv_time) {
            if (id == R.id.iv_time_delete) {
                // Clears both times and restores the placeholder text, so a later confirm asks for
                // a time again.
                plan.setStartTime(null);
                plan.setEndTime(null);
                ((TextView) planViews.tvTime).setText("开始时间");
                ((ImageView) planViews.ivTimeDelete).setVisibility(View.GONE);
            } else if (id == R.id.tv_date_today) {
                resetDateOptions((TextView) planViews.tvDateToday);
            } else if (id == R.id.tv_date_tomorrow) {
                resetDateOptions((TextView) planViews.tvDateTomorrow);
            } else if (id == R.id.tv_date_without) {
                resetDateOptions((TextView) planViews.tvDateWithout);
            } else if (id == R.id.ll_date_select) {
                // The custom option is selected and the start date is set from dateCallback before
                // the date sheet opens; the sheet itself starts at today.
                resetDateOptions((TextView) planViews.tvDateSelect);
                Dialog dateSheetDialog = new SelectDateDialog(getContext(),
                        R.style.AppBottomSheetDialogTheme, CommonUtils.getTodayCalendarDay());
                dateSheetDialog.setOnDismissListener(new PermissionTipsDismissListener(this, dateSheetDialog, 28));
                dateSheetDialog.show();
            } else if (id == R.id.tv_confirm) {
                // The gates run in this order and each one ends the tap while the dialog stays
                // open: membership, notifications enabled, a one-time tip, then a start date and a
                // start time. The user taps confirm again once a gate is met.
                if (!StudyRoomHelper.isVipActive()) {
                    StudyRoomHelper.showLongToast(getContext(), "提醒后续将支持微信提醒、多平台推送提醒，需额外成本，所以为会员功能，望理解");
                    StudyRoomHelper.startActivityFromContext(getContext(), VipChargeActivity.class, null);
                } else if (!NotificationHelper.areNotificationsEnabled(getContext())) {
                    StudyRoomHelper.showLongToast(getContext(), "允许通知，开启 悬浮/横幅通知，锁屏通知");
                    NotificationHelper.openNotificationSettings(getContext());
                } else if (!StudyRoomHelper.getBooleanSetting("PLAN_REMINDER_SHOW_PERMISSION", false)) {
                    StudyRoomHelper.showLongToast(getContext(), "避免提醒不及时，请允许后台运行、关联运行、自启动");
                    StudyRoomHelper.putSettingValue("PLAN_REMINDER_SHOW_PERMISSION", true);
                    StudyRoomHelper.startActivityFromContext(getContext(), SettingTipsActivity.class, null);
                } else if (StudyRoomHelper.isNullOrBlank(plan.getStartDate())) {
                    StudyRoomHelper.showLongToast(getContext(), "[ 1.事项日期 ]有误，请选择具体日期");
                } else if (plan.getStartTime() == null) {
                    StudyRoomHelper.showLongToast(getContext(), "请先选择具体时间");
                    ((ImageView) planViews.ivTime).performClick();
                } else {
                    // An empty selection is saved as null rather than as "[]".
                    if (StudyRoomHelper.isEmptyList(selectedRemindMinutes)) {
                        plan.setRemindList(null);
                    } else {
                        plan.setRemindList(selectedRemindMinutes.toString());
                    }

                    planCallback.onPlanPicked(plan);
                    dismiss();
                }
            } else if (id == R.id.tv_cancel) {
                // Cancel still reports the plan, with its reminders cleared, so the listener gets
                // a result whichever button closes the dialog.
                plan.setRemindList(null);
                planCallback.onPlanPicked(plan);
                dismiss();
            }
        } else {
            // The picker receives this same plan and timeCallback; this branch itself changes
            // neither the plan's times nor tvTime.
            new TimePickerDialog(getContext(), dateCallback, plan, timeCallback).show();
        }
    }

    @Override
    public final void show() {
        // Size and padding are applied after super.show(); the width is 95% of the screen width,
        // so 1080 px gives 1026 px, and the height wraps the content.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) ((double) CommonUtils.getScreenWidth(getContext()) * 0.95);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(params);
    }
}
