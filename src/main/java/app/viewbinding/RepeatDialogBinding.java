/*
 * Keeps the looked-up views of five layouts in one class, with one constructor per layout, and
 * each constructor only copies its arguments into fields. The first two constructors share the
 * generic slots declared at the top, so one slot can hold different view classes depending on
 * which constructor ran: switchView is a SwitchButton for act_plan_settings but an ImageView for
 * act_plan_reminder. Each later constructor fills its own group of fields. Any field a constructor
 * does not assign stays null, so code holding a binding must read only the fields its constructor
 * filled and cast them to the types that constructor passed.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.view.SmoothCheckBox;

import me.grantland.widget.AutofitTextView;

/**
 * View binding shared by several screens; each constructor fills the fields its own screen reads,
 * and the screen casts them to its view types.
 */
public final class RepeatDialogBinding {
    /**
     * Assigned by every constructor except the frag_task one, which writes rootView instead and
     * leaves this field null.
     */
    public View root;
    /**
     * Typed Object because the same slot receives different classes: toggleView is a SwitchButton
     * in act_plan_settings but an ImageView in act_plan_reminder, and choiceView is swIsUseCal in
     * one and tvDateWithout in the other.
     */
    public Object switchView, controlView, actionView, optionView, toggleView, rowLayout, tipsText, valueText,
            choiceView, stateView;
    /**
     * All three receive TextViews in both shared constructors but are typed View, so setting text
     * needs a cast; hintText, for example, is tvDialogMoreTips in one and tvSelectCollection in
     * the other.
     */
    public View infoText, labelText, hintText;
    /**
     * The one shared slot typed TextView, so it needs no cast: it is tvPlanReminderBell in
     * act_plan_settings and tvTime in act_plan_reminder.
     */
    public TextView titleText;

    /** act_plan_settings (PlanSettingsAct). */
    public RepeatDialogBinding(LinearLayout root, LinearLayout llGoFaq, LinearLayout llPlanReminderBell, LinearLayout llPlanSort,
                               SwitchButton swAutoMoveToday, SwitchButton swAutoRepeat, SwitchButton swDialogMoreExpand,
                               SwitchButton swIsHide, SwitchButton swIsUseCal, AutofitTextView tvCalPermissionTips,
                               TextView tvDialogMoreTips, TextView tvFullscreenTips, TextView tvPlanReminderBell,
                               TextView tvPlanReminderBellCalendarTips, TextView tvPlanSort) {
        this.root = root;
        // Slots do not follow argument order: the FAQ row goes to actionView, the reminder-bell
        // row to rowLayout and the sort row to optionView.
        this.actionView = llGoFaq;
        this.rowLayout = llPlanReminderBell;
        this.optionView = llPlanSort;
        // The five switches spread over toggleView, switchView, controlView, stateView and
        // choiceView, so swAutoRepeat is read as switchView and swIsUseCal as choiceView.
        this.toggleView = swAutoMoveToday;
        this.switchView = swAutoRepeat;
        this.controlView = swDialogMoreExpand;
        this.stateView = swIsHide;
        this.choiceView = swIsUseCal;
        this.tipsText = tvCalPermissionTips;
        this.hintText = tvDialogMoreTips;
        this.labelText = tvFullscreenTips;
        this.titleText = tvPlanReminderBell;
        this.infoText = tvPlanReminderBellCalendarTips;
        this.valueText = tvPlanSort;
    }

    /** act_plan_reminder (PlanReminderAct). */
    public RepeatDialogBinding(FrameLayout root, ImageView ivMinute, ImageView ivMinuteDelete, ImageView ivRemind, ImageView ivTime,
                               ImageView ivTimeDelete, LinearLayout llDateSelect, TextView tvDateToday, TextView tvDateTomorrow,
                               TextView tvDateWithout, TextView tvMinute, TextView tvRemind, TextView tvSave,
                               TextView tvSelectCollection, TextView tvTime) {
        this.root = root;
        // On this layout the slots that held switches hold ImageViews, so casting switchView or
        // controlView to SwitchButton on this binding throws ClassCastException.
        this.switchView = ivMinute;
        this.controlView = ivMinuteDelete;
        this.actionView = ivRemind;
        this.optionView = ivTime;
        this.toggleView = ivTimeDelete;
        this.rowLayout = llDateSelect;
        // The date shortcuts land in tipsText for today, valueText for tomorrow and choiceView for
        // no date.
        this.tipsText = tvDateToday;
        this.valueText = tvDateTomorrow;
        this.choiceView = tvDateWithout;
        this.stateView = tvMinute;
        this.infoText = tvRemind;
        this.labelText = tvSave;
        this.hintText = tvSelectCollection;
        this.titleText = tvTime;
    }

    /** dialog_task_select_repeat (TaskRepeatDialog): the option check boxes and their labels. */
    public View cbDay, cbMonthFixed, cbMonthXDays, cbMonthXTimes, cbOnlyMark, cbWeekFixed, cbWeekXDays, cbWeekXTimes;
    public TextView tvMonthFixed, tvMonthXDay, tvMonthXTimes, tvWeekFixed, tvWeekXDay, tvWeekXTimes;

    /**
     * Task repeat dialog constructor: it fills root and its own check box and label fields,
     * leaving every shared slot and every frag_task and room-detail field null.
     */
    public RepeatDialogBinding(ScrollView root, SmoothCheckBox cbDay, SmoothCheckBox cbMonthFixed, SmoothCheckBox cbMonthXDays,
                               SmoothCheckBox cbMonthXTimes, SmoothCheckBox cbOnlyMark, SmoothCheckBox cbWeekFixed,
                               SmoothCheckBox cbWeekXDays, SmoothCheckBox cbWeekXTimes, LinearLayout llDay, LinearLayout llMonthFixed,
                               LinearLayout llMonthXDays, LinearLayout llMonthXTimes, LinearLayout llOnlyMark, LinearLayout llTipsHeader,
                               LinearLayout llWeekFixed, LinearLayout llWeekXDays, LinearLayout llWeekXTimes, TextView tvMonthFixed,
                               TextView tvMonthXDay, TextView tvMonthXTimes, TextView tvWeekFixed, TextView tvWeekXDay,
                               TextView tvWeekXTimes) {
        this.root = root;
        // Check boxes are kept as View, so toggling one needs a cast back to SmoothCheckBox.
        this.cbDay = cbDay;
        this.cbMonthFixed = cbMonthFixed;
        this.cbMonthXDays = cbMonthXDays;
        this.cbMonthXTimes = cbMonthXTimes;
        this.cbOnlyMark = cbOnlyMark;
        this.cbWeekFixed = cbWeekFixed;
        this.cbWeekXDays = cbWeekXDays;
        this.cbWeekXTimes = cbWeekXTimes;
        this.tvMonthFixed = tvMonthFixed;
        this.tvMonthXDay = tvMonthXDay;
        this.tvMonthXTimes = tvMonthXTimes;
        this.tvWeekFixed = tvWeekFixed;
        this.tvWeekXDay = tvWeekXDay;
        this.tvWeekXTimes = tvWeekXTimes;
    }

    /** frag_task (TaskFragment): the list, its group and type filters and the tips. */
    public View rootView, flAdd, ivCloseAddTips, ivCloseTips, layoutRefresh, layoutTips, llAddTips, llGroupContainer, llType, rvMain;
    /**
     * Filter texts of frag_task, null under every other constructor.
     */
    public TextView tvTypeDueDate, tvTypeLock, tvTypeMore, tvTypeNum;

    /**
     * Writes rootView rather than root, so code that reads root from this binding gets null.
     */
    public RepeatDialogBinding(FrameLayout rootView, FrameLayout flAdd, ImageView ivCloseAddTips, ImageView ivCloseTips,
                               SwipeRefreshLayout layoutRefresh, LinearLayout layoutTips, LinearLayout llAddTips,
                               LinearLayout llGroupContainer, LinearLayout llType, RecyclerView rvMain, TextView tvTypeDueDate,
                               TextView tvTypeLock, TextView tvTypeMore, TextView tvTypeNum) {
        this.rootView = rootView;
        this.flAdd = flAdd;
        this.ivCloseAddTips = ivCloseAddTips;
        this.ivCloseTips = ivCloseTips;
        // The room-detail constructor writes this same layoutRefresh field with its own refresh
        // layout.
        this.layoutRefresh = layoutRefresh;
        this.layoutTips = layoutTips;
        this.llAddTips = llAddTips;
        this.llGroupContainer = llGroupContainer;
        this.llType = llType;
        this.rvMain = rvMain;
        this.tvTypeDueDate = tvTypeDueDate;
        this.tvTypeLock = tvTypeLock;
        this.tvTypeMore = tvTypeMore;
        this.tvTypeNum = tvTypeNum;
    }

    /**
     * Room-detail views; tvUserNum is held as View though a TextView is passed, so text updates
     * need a cast.
     */
    public View ivUserNumToRight, layoutExitRoom, layoutExitRoomMargin, layoutKickUser, layoutRoomManage, layoutRoomTips,
            layoutTransferRoom, rvUser, tvUserNum, swipeRefreshLayout;
    public TextView tvExitRoom, tvRoomContent, tvRoomId, tvRoomName;

    /** act_room_detail (RoomDetailAct); its callbacks call the refresh layout swipeRefreshLayout. */
    public RepeatDialogBinding(SwipeRefreshLayout root, ImageView ivUserNumToRight, LinearLayout layoutExitRoom,
                               View layoutExitRoomMargin, LinearLayout layoutKickUser, SwipeRefreshLayout layoutRefresh,
                               LinearLayout layoutRoomManage, LinearLayout layoutRoomTips, LinearLayout layoutTransferRoom,
                               RecyclerView rvUser, TextView tvExitRoom, TextView tvRoomContent, TextView tvRoomId,
                               TextView tvRoomName, TextView tvUserNum) {
        // root takes the first SwipeRefreshLayout argument, which is a separate argument from the
        // layoutRefresh stored below.
        this.root = root;
        this.ivUserNumToRight = ivUserNumToRight;
        this.layoutExitRoom = layoutExitRoom;
        this.layoutExitRoomMargin = layoutExitRoomMargin;
        this.layoutKickUser = layoutKickUser;
        this.layoutRefresh = layoutRefresh;
        // Both layoutRefresh and swipeRefreshLayout point to the one layoutRefresh argument, so
        // stopping the refresh through either name acts on the same view.
        this.swipeRefreshLayout = layoutRefresh;
        this.layoutRoomManage = layoutRoomManage;
        this.layoutRoomTips = layoutRoomTips;
        this.layoutTransferRoom = layoutTransferRoom;
        this.rvUser = rvUser;
        this.tvExitRoom = tvExitRoom;
        this.tvRoomContent = tvRoomContent;
        this.tvRoomId = tvRoomId;
        this.tvRoomName = tvRoomName;
        this.tvUserNum = tvUserNum;
    }
}
