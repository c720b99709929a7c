/*
 * Provides an attached popup of calendar display options backed by four boolean settings, plus a
 * refresh action and an entry to priority settings. The popup library inflates the layout named by
 * getImplLayoutId and then calls onCreate, which looks up each row and checkbox, attaches one
 * shared click listener and sets each checkbox from its setting, with checked as the default. In
 * onClick, a tap on an option's row or its checkbox flips that checkbox, writes the new state back
 * and posts CalendarRefreshEvent. Only refresh and priority close the popup, and the repeat-flag
 * row is visible only while the show-repeat option is on.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanPrioritySettingsAct;
import com.fenvevex.event.CalendarRefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

public class TabCalAttachPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * These view fields stay null until onCreate runs, and onClick relies on them being set.
     */
    public SmoothCheckBox monthViewShowRepeatCheckBox;
    public SmoothCheckBox monthViewShowIsDoneCheckBox;
    public SmoothCheckBox calShowRepeatCheckBox;
    public SmoothCheckBox calShowRepeatFlagInCalCheckBox;
    public LinearLayout refreshLayout;
    public LinearLayout monthShowRepeatLayout;
    public LinearLayout monthShowIsDoneLayout;
    public LinearLayout calShowRepeatLayout;
    public LinearLayout calShowRepeatFlagInCalLayout;
    public LinearLayout priorityLayout;

    public TabCalAttachPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // The library inflates this layout before onCreate, so its ids must match the ones looked
        // up below.
        return R.layout.dialog_tab_cal_more;
    }

    @Override
    public final void onCreate() {
        this.refreshLayout = findViewById(R.id.ll_refresh);
        this.monthShowRepeatLayout= findViewById(R.id.ll_month_show_repeat);
        this.monthShowIsDoneLayout = findViewById(R.id.ll_month_show_is_done);
        this.monthViewShowRepeatCheckBox = findViewById(R.id.cb_month_view_show_repeat);
        this.monthViewShowIsDoneCheckBox = findViewById(R.id.cb_month_view_show_is_done);
        this.calShowRepeatLayout = findViewById(R.id.ll_cal_show_repeat);
        this.calShowRepeatFlagInCalLayout = findViewById(R.id.ll_cal_show_repeat_flag_in_cal);
        this.monthViewShowIsDoneCheckBox = findViewById(R.id.cb_month_view_show_is_done);
        this.calShowRepeatCheckBox = findViewById(R.id.cb_cal_show_repeat);
        this.calShowRepeatFlagInCalCheckBox = findViewById(R.id.cb_cal_show_repeat_flag_in_cal);
        this.priorityLayout = findViewById(R.id.ll_priority);

        // Each option's row and checkbox share this listener, and onClick treats both ids as one
        // toggle.
        refreshLayout.setOnClickListener(this);
        monthShowRepeatLayout.setOnClickListener(this);
        monthShowIsDoneLayout.setOnClickListener(this);
        monthViewShowRepeatCheckBox.setOnClickListener(this);
        monthViewShowIsDoneCheckBox.setOnClickListener(this);
        calShowRepeatLayout.setOnClickListener(this);
        calShowRepeatFlagInCalLayout.setOnClickListener(this);
        calShowRepeatFlagInCalCheckBox.setOnClickListener(this);
        calShowRepeatCheckBox.setOnClickListener(this);
        priorityLayout.setOnClickListener(this);


        // A missing setting defaults to true, so on first use every option shows as checked.
        if(StudyRoomHelper.getBooleanSetting("MONTH_VIEW_NEED_SHOW_REPEAT_PLAN", true)){
            monthViewShowRepeatCheckBox.setChecked(true);}
        else {
            monthViewShowRepeatCheckBox.setChecked(false);
        }

        if(StudyRoomHelper.getBooleanSetting("MONTH_VIEW_NEED_SHOW_IS_DONE_PLAN", true)){
            monthViewShowIsDoneCheckBox.setChecked(true);
        }else {
            monthViewShowIsDoneCheckBox.setChecked(false);
        }

        // The flag row depends on this option: it is hidden while repeats are hidden, matching
        // what onClick does when the option is toggled.
        if(StudyRoomHelper.getBooleanSetting("PLAN_FRAG_IS_SHOW_REPEAT", true)){
            calShowRepeatCheckBox.setChecked(true);
            calShowRepeatFlagInCalLayout.setVisibility(View.VISIBLE);
        }else {
            calShowRepeatCheckBox.setChecked(false);
            calShowRepeatFlagInCalLayout.setVisibility(View.GONE);
        }

        if(StudyRoomHelper.getBooleanSetting("PLAN_FRAG_IS_SHOW_REPEAT_FLAG_IN_CAL", true)){
            calShowRepeatFlagInCalCheckBox.setChecked(true);
        }else {
            calShowRepeatFlagInCalCheckBox.setChecked(false);
        }

    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_refresh) {
            // Refresh is one of only two actions that close the popup; the toggles leave it open
            // so several can be changed in turn.
            EventBus.getDefault().post(new CalendarRefreshEvent());
            dismiss();
        } else if (id == R.id.ll_month_show_repeat || id == R.id.cb_month_view_show_repeat) {
            // checked is read after setChecked, so the value saved is the new state.
            monthViewShowRepeatCheckBox.setChecked(!monthViewShowRepeatCheckBox.checked, true);
            StudyRoomHelper.putSettingValue("MONTH_VIEW_NEED_SHOW_REPEAT_PLAN", monthViewShowRepeatCheckBox.checked);
            EventBus.getDefault().post(new CalendarRefreshEvent());
        } else if (id == R.id.ll_month_show_is_done || id == R.id.cb_month_view_show_is_done) {
            monthViewShowIsDoneCheckBox.setChecked(!monthViewShowIsDoneCheckBox.checked, true);
            StudyRoomHelper.putSettingValue("MONTH_VIEW_NEED_SHOW_IS_DONE_PLAN", monthViewShowIsDoneCheckBox.checked);
            EventBus.getDefault().post(new CalendarRefreshEvent());
        } else if (id == R.id.ll_cal_show_repeat || id == R.id.cb_cal_show_repeat) {
            // temp holds the old state; the flag row follows the new one, so it is shown when temp
            // was false and hidden when it was true.
            boolean temp = calShowRepeatCheckBox.checked;
            calShowRepeatCheckBox.setChecked(!temp, true);
            StudyRoomHelper.putSettingValue("PLAN_FRAG_IS_SHOW_REPEAT", calShowRepeatCheckBox.checked);
            EventBus.getDefault().post(new CalendarRefreshEvent());
            if(!temp){
                calShowRepeatFlagInCalLayout.setVisibility(VISIBLE);
            }else {
                calShowRepeatFlagInCalLayout.setVisibility(GONE);
            }
        } else if (id == R.id.ll_cal_show_repeat_flag_in_cal || id == R.id.cb_cal_show_repeat_flag_in_cal) {
            calShowRepeatFlagInCalCheckBox.setChecked(!calShowRepeatFlagInCalCheckBox.checked, true);
            StudyRoomHelper.putSettingValue("PLAN_FRAG_IS_SHOW_REPEAT_FLAG_IN_CAL", calShowRepeatFlagInCalCheckBox.checked);
            EventBus.getDefault().post(new CalendarRefreshEvent());
        } else if (id == R.id.ll_priority) {
            // Priority settings need a logged-in user; without one the quick login dialog opens
            // and the popup closes without starting the activity.
            if(!StudyRoomHelper.isUserLoggedIn()){
                //直接弹出登录对话框
                new LoginQuickDialog(getContext()).show();
                dismiss();
                return;
            }
            // Started with no extras, through the helper, from the popup's own context.
            StudyRoomHelper.startActivityFromContext(getContext(), PlanPrioritySettingsAct.class, null);

            dismiss();
        }
    }
}
