/*
 * Builds the plan tab's attached more-menu from dialog_tab_plan_more and dispatches every tap
 * through one onClick keyed on view id. onCreate finds the rows, registers this popup as their
 * listener and sets the two show/hide checkboxes from stored flags. The toggle branches flip those
 * flags, update the checkboxes and post TabPlanRefreshEvent. The other branches open activities or
 * dialogs, and the overdue-plan branches feed the count from CommonUtils.getOverduePlans into a
 * confirm dialog's texts.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PCUrlAct;
import com.zz.studyroom.activity.PlanAbandonActivity;
import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.activity.PlanIsDoneActivity;
import com.zz.studyroom.activity.PlanSearchActivity;
import com.zz.studyroom.activity.PlanSettingsAct;
import com.zz.studyroom.activity.UserAddAccountAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.adapter.PlanItemClickListener;
import com.zz.studyroom.adapter.EventBusClickListener;
import com.zz.studyroom.bean.Plan;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.SmoothCheckBox;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Attach popup for the plan tab's more menu. The navigation and confirm branches call dismiss() after
 * acting. The two show/hide toggles do not call it.
 */
public class TabPlanAttachPopup extends AttachPopupView implements View.OnClickListener {

    public LinearLayout ll_search, ll_batch_edit, ll_move_to_today, ll_delete_before;
    public LinearLayout ll_view_done, ll_view_abandon,ll_pc,ll_group_type;
    public LinearLayout ll_show_hide_detail, ll_show_hide_done,ll_widget_settings;
    /**
     * These mirror IS_SHOW_DETAIL_PLAN_IN_APP and IS_SHOW_DONE_PLAN_IN_APP. onCreate sets them
     * from the flags, and the toggle branches update them after each write.
     */
    public SmoothCheckBox cb_show_hide_detail, cb_show_hide_done;
    public final static int DEFAULT_VALUE = 0;

    public TabPlanAttachPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tab_plan_more;
    }

    @Override
    public void onCreate() {
        // Every row must exist in dialog_tab_plan_more, because listeners are set on the results
        // without null checks. ll_more_settings is wired the same way but not kept in a field.
        ll_search = findViewById(R.id.ll_search);
        ll_batch_edit = findViewById(R.id.ll_batch_edit);
        ll_view_done = findViewById(R.id.ll_view_done);
        ll_view_abandon = findViewById(R.id.ll_view_abandon);
        ll_show_hide_detail = findViewById(R.id.ll_show_hide_detail);
        ll_show_hide_done = findViewById(R.id.ll_show_hide_done);
        ll_delete_before = findViewById(R.id.ll_delete_before);
        ll_move_to_today = findViewById(R.id.ll_move_to_today);
        ll_group_type = findViewById(R.id.ll_group_type);
        ll_pc = findViewById(R.id.ll_pc);
        ll_widget_settings = findViewById(R.id.ll_widget_settings);

        ll_search.setOnClickListener(this);
        ll_batch_edit.setOnClickListener(this);
        ll_view_done.setOnClickListener(this);
        ll_view_abandon.setOnClickListener(this);
        ll_show_hide_detail.setOnClickListener(this);
        ll_show_hide_done.setOnClickListener(this);
        ll_delete_before.setOnClickListener(this);
        ll_move_to_today.setOnClickListener(this);
        ll_group_type.setOnClickListener(this);
        ll_pc.setOnClickListener(this);
        ll_widget_settings.setOnClickListener(this);

        ((LinearLayout) findViewById(R.id.ll_more_settings)).setOnClickListener(this);

        // The checkboxes also use this popup as their click listener. Each box's id shares a
        // branch with its row, so tapping either the box or its row flips the same flag.
        cb_show_hide_detail = findViewById(R.id.cb_show_hide_detail);
        cb_show_hide_done = findViewById(R.id.cb_show_hide_done);
        cb_show_hide_detail.setOnClickListener(this);
        cb_show_hide_done.setOnClickListener(this);

        // Both flags default to true, so with no stored value both boxes start checked. The
        // if/else only copies the value into the box.
        boolean is_show_detail_plan_in_app = StudyRoomHelper.getBoolean("IS_SHOW_DETAIL_PLAN_IN_APP", true);
        if(is_show_detail_plan_in_app){
            cb_show_hide_detail.setChecked(true);
        }else{
            cb_show_hide_detail.setChecked(false);
        }
        boolean is_show_done_plan_in_app = StudyRoomHelper.getBoolean("IS_SHOW_DONE_PLAN_IN_APP", true);
        if(is_show_done_plan_in_app){
            cb_show_hide_done.setChecked(true);
        }else{
            cb_show_hide_done.setChecked(false);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_search) {
            StudyRoomHelper.startActivity(getContext(), PlanSearchActivity.class,null);
            dismiss();
        } else if (v.getId() == R.id.ll_batch_edit) {
            StudyRoomHelper.startActivity(getContext(), PlanBatchEditAct.class,null);
            dismiss();
        } else if (v.getId() == R.id.ll_view_done) {
            StudyRoomHelper.startActivity(getContext(), PlanIsDoneActivity.class,null);
            dismiss();
        } else if (v.getId() == R.id.ll_view_abandon) {
            StudyRoomHelper.startActivity(getContext(), PlanAbandonActivity.class,null);
            dismiss();
        } else if (v.getId() == R.id.ll_show_hide_detail || v.getId() == R.id.cb_show_hide_detail) {

            // This reads with the same default as onCreate, negates the value and stores it. For
            // example, an unset flag reads true and becomes false, the box is unchecked, and the
            // plan tab receives a refresh event.
            boolean is_show_detail_plan_in_app = !StudyRoomHelper.getBoolean("IS_SHOW_DETAIL_PLAN_IN_APP", true);
            StudyRoomHelper.putBoolean("IS_SHOW_DETAIL_PLAN_IN_APP", is_show_detail_plan_in_app);
            cb_show_hide_detail.setChecked(is_show_detail_plan_in_app, true);

            EventBus.getDefault().post(new TabPlanRefreshEvent());

        } else if (v.getId() == R.id.ll_show_hide_done||v.getId() == R.id.cb_show_hide_done) {

            boolean is_show_done_plan_in_app = !StudyRoomHelper.getBoolean("IS_SHOW_DONE_PLAN_IN_APP", true);
            StudyRoomHelper.putBoolean("IS_SHOW_DONE_PLAN_IN_APP", is_show_done_plan_in_app);
            cb_show_hide_done.setChecked(is_show_done_plan_in_app, true);

            EventBus.getDefault().post(new TabPlanRefreshEvent());

        } else if (v.getId() == R.id.ll_move_to_today) {
            // The overdue count fills both the message and the button text; for example, 3 plans
            // give 当前有3个… and 移动3个. The confirm dialog is shown on the popup's context, and
            // dismiss() follows at once without waiting for the user's choice.
            final ArrayList<Plan> list = CommonUtils.getOverduePlans(getContext());
            String msg = "当前有" + list.size() + "个过期的非重复待办需要移动到今天。";
            String confirm_text = "移动" + list.size() + "个";
            String title_text = "移动过期待办到今天？";
            String confirm_title = "移动这些待办到今天";
            EventBusClickListener listener = new EventBusClickListener(2);
            StudyRoomHelper.showConfirmDialog(getContext(), null, new PlanItemClickListener(this, list.size(), confirm_title, confirm_text, listener, 3), title_text, msg, confirm_text);

            dismiss();
        } else if (v.getId() == R.id.ll_delete_before) {
            // This works like the move branch, except that the message also lists each overdue
            // plan's title on its own line and the EventBusClickListener is built with 3 instead
            // of 2.
            final ArrayList<Plan> list = CommonUtils.getOverduePlans(getContext());
            String msg = "当前有" + list.size() + "个过期的非重复待办需要删除。";
            StringBuilder sb = new StringBuilder(msg);
            for (Plan plan : list) {
                sb.append("\n").append(plan.getTitle());
            }
            String confirm_text = "删除" + list.size() + "个";
            String title_text = "删除过期待办？";
            String confirm_title = "删除这些待办";
            EventBusClickListener listener = new EventBusClickListener(3);
            StudyRoomHelper.showConfirmDialog(getContext(), null, new PlanItemClickListener(this, list.size(), confirm_title, confirm_text, listener, 3), title_text, sb.toString(), confirm_text);

            dismiss();
        } else if (v.getId() == R.id.ll_group_type) {
            new PlanGroupTypeSelectDialog(getContext()).show();
            dismiss();
        } else if (v.getId() == R.id.ll_pc) {

            // The gates run in order: login, then VIP, then a linked account. Each unmet gate
            // acts, calls dismiss() and returns, so only the first failing gate applies.
            if (!StudyRoomHelper.isLoggedIn()) {
                new LoginQuickDialog(getContext()).show();
                dismiss();
                return;
            }

            if (!StudyRoomHelper.isVip()) {
                StudyRoomHelper.showMessage(getContext(),"电脑端为会员独享功能\n平均1.3元/月，支持永久买断");
                StudyRoomHelper.startActivity(getContext(), VipChargeActivity.class,null);
                dismiss();
                return;
            }

            if(!StudyRoomHelper.hasAccount()){
                StudyRoomHelper.startActivity(getContext(), UserAddAccountAct.class,null);
                dismiss();
                return;
            }

            StudyRoomHelper.startActivity(getContext(), PCUrlAct.class,null);
            dismiss();

        } else if (v.getId() == R.id.ll_widget_settings) {

            StudyRoomHelper.startActivity(getContext(), WidgetPlanSettingsAct.class,null);
            dismiss();

        } else if (v.getId() == R.id.ll_more_settings) {
            // ll_more_settings has no field, but its id is matched here like the other rows.
            StudyRoomHelper.startActivity(getContext(), PlanSettingsAct.class,null);
            dismiss();
        }
    }

}
