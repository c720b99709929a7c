/*
 * Attached popup with three options. Two of them post a PlanFragSortEvent on EventBus, with mode 0
 * for the done-to-bottom row and 1 for the time row, for a subscriber to apply. The third opens a
 * MultiActionDialog explaining long-press drag sorting with a GIF. Each tap dismisses the popup.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.fenvevex.event.PlanFragSortEvent;

import app.ui.MultiActionDialog;

import org.greenrobot.eventbus.EventBus;

public class PlanSortPopup extends AttachPopupView implements View.OnClickListener {

    public PlanSortPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_plan_sort;
    }

    @Override
    public final void onCreate() {
        LinearLayout llIsDoneToBottom = findViewById(R.id.ll_is_done_to_bottom);
        LinearLayout llTime = findViewById(R.id.ll_time);
        LinearLayout llTips = findViewById(R.id.ll_tips);

        llIsDoneToBottom.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llTips.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ll_is_done_to_bottom) {
            EventBus.getDefault().post(new PlanFragSortEvent(0));
        } else if (v.getId() == R.id.ll_time) {
            EventBus.getDefault().post(new PlanFragSortEvent(1));
        } else if (v.getId() == R.id.ll_tips) {
            // The fourth argument is the GIF file name passed to the tips dialog.
            MultiActionDialog tipsDialog = new MultiActionDialog(this.getContext(), "长按即可拖动排序", "请查看GIF动图，长按某一行任务，即可自由排序", "tips_plan_long_click_to_sort.gif");
            tipsDialog.show();
        }
        // Runs for every row, including after the tips dialog is shown.
        dismiss();
    }
}
