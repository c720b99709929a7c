/*
 * Shows the task tab's attached more-menu from dialog_tab_task_more, whose rows open task pages,
 * switch the task layout or toggle four view checkboxes. onCreate sets the layout label and each
 * checkbox from stored flags before attaching a checked-change listener to it. onClick then either
 * acts and closes the popup or, for the four view rows, toggles the matching checkbox and leaves
 * the popup open.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.TaskGroupManageAct;
import com.zz.studyroom.activity.TaskIsDoneAct;
import com.fenvevex.event.TaskLayoutSwitchEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import app.holders.CallbackAdapter;
import app.listeners.MinuteSelectListener;

import app.ui.MultiActionHandler;

import org.greenrobot.eventbus.EventBus;

import shape.TaskTotalCheckListener;

public class TabTaskAttachPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * These are toggled from their rows in onClick, and the listeners attached in onCreate receive
     * the resulting change.
     */
    public SmoothCheckBox weekViewCheckBox;
    public SmoothCheckBox recentViewCheckBox;
    public SmoothCheckBox lastTimeViewCheckBox;
    public SmoothCheckBox totalViewCheckBox;
    public TextView switchLayoutText;

    public TabTaskAttachPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tab_task_more;
    }

    @Override
    public void onCreate() {
        findViewById(R.id.ll_task_group).setOnClickListener(this);
        findViewById(R.id.ll_task_is_done).setOnClickListener(this);
        findViewById(R.id.ll_switch_layout).setOnClickListener(this);
        findViewById(R.id.ll_show_week_view).setOnClickListener(this);
        findViewById(R.id.ll_show_recent_view).setOnClickListener(this);
        findViewById(R.id.ll_show_last_time_view).setOnClickListener(this);
        findViewById(R.id.ll_show_total_view).setOnClickListener(this);

        weekViewCheckBox = findViewById(R.id.sc_week_view);
        recentViewCheckBox = findViewById(R.id.sc_recent_view);
        lastTimeViewCheckBox = findViewById(R.id.sc_last_time_view);
        totalViewCheckBox = findViewById(R.id.sc_total_view);
        switchLayoutText = findViewById(R.id.tv_switch_layout);

        // The label names the layout a tap switches to. A stored true (grid) shows 切换到列表布局, while
        // false or unset shows 切换到网格布局.
        boolean is_grid_layout = StudyRoomHelper.getBoolean("TASK_FRAG_IS_GRID_LAYOUT", false);
        String switch_text = is_grid_layout ? "切换到列表布局" : "切换到网格布局";
        switchLayoutText.setText(switch_text);

        // Defaults are week view true, recent false, last time false and total true. Each box gets
        // its state before its listener is attached, so these initial setChecked calls cannot
        // reach the listeners.
        boolean is_show_week_view = StudyRoomHelper.getBoolean("TASK_FRAG_SHOW_WEEK_VIEW", true);
        weekViewCheckBox.setChecked(is_show_week_view);
        boolean is_show_recent_view = StudyRoomHelper.getBoolean("TASK_FRAG_SHOW_RECENT_VIEW", false);
        recentViewCheckBox.setChecked(is_show_recent_view);
        weekViewCheckBox.setOnCheckedChangeListener(new CallbackAdapter(7,this));

        recentViewCheckBox.setOnCheckedChangeListener(new MinuteSelectListener(7,this));

        boolean is_show_last_time_view = StudyRoomHelper.getBoolean("TASK_FRAG_SHOW_LAST_TIME_VIEW", false);
        lastTimeViewCheckBox.setChecked(is_show_last_time_view);
        lastTimeViewCheckBox.setOnCheckedChangeListener(new MultiActionHandler(3,this));

        boolean is_show_total_view = StudyRoomHelper.getBoolean("TASK_FRAG_SHOW_TOTAL_VIEW", true);
        totalViewCheckBox.setChecked(is_show_total_view);
        totalViewCheckBox.setOnCheckedChangeListener(new TaskTotalCheckListener(11));
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_task_group) {

            // When not logged in, this returns without calling dismiss(), unlike the other branches.
            if(!StudyRoomHelper.isLoggedIn()){
                new LoginQuickDialog(getContext()).show();
                return;
            }
            StudyRoomHelper.startActivity(getContext(), TaskGroupManageAct.class,null);
            dismiss();

        } else if (v.getId() == R.id.ll_task_is_done) {

            StudyRoomHelper.startActivity(getContext(), TaskIsDoneAct.class,null);
            dismiss();

        } else if (v.getId() == R.id.ll_switch_layout) {
            // This flips TASK_FRAG_IS_GRID_LAYOUT and posts TaskLayoutSwitchEvent after the write.
            // For example, an unset flag reads false, true is stored, the event goes out, and the
            // popup closes.
            boolean is_grid_layout = StudyRoomHelper.getBoolean("TASK_FRAG_IS_GRID_LAYOUT", false);
            StudyRoomHelper.putBoolean("TASK_FRAG_IS_GRID_LAYOUT", !is_grid_layout);
            EventBus.getDefault().post(new TaskLayoutSwitchEvent());

            dismiss();

        } else if (v.getId() == R.id.ll_show_week_view) {
            // The four view rows only toggle their checkbox and skip dismiss(), so several views
            // can be switched while the menu stays open.
            weekViewCheckBox.toggle();
        } else if (v.getId() == R.id.ll_show_recent_view) {
            recentViewCheckBox.toggle();
        } else if (v.getId() == R.id.ll_show_last_time_view) {
            lastTimeViewCheckBox.toggle();
        } else if (v.getId() == R.id.ll_show_total_view) {
            totalViewCheckBox.toggle();
        }
    }

}
