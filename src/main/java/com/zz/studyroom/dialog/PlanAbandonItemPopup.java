/*
 * An attached popup for a plan entry that offers restore and delete. Restore calls
 * MixedListAdapter's static restorePlan and removePlan directly, using the adapter taken from
 * listener.target. Delete opens a confirm dialog through AppUtils, with a ClickDispatcher of code
 * 6 bound to this popup and the plan title as the message. Either choice closes the popup right
 * away.
 */
package com.zz.studyroom.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.AppUtils;

import app.listeners.ClickDispatcher;

import app.shared.SharedScreenListener;

public class PlanAbandonItemPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * The plan this popup acts on; it is passed unchanged to the adapter calls and supplies the
     * title for the delete prompt.
     */
    public final Plan plan;
    public final SharedScreenListener listener;


    public PlanAbandonItemPopup(BaseActivity context, Plan plan, SharedScreenListener listener) {
        super(context);
        this.plan = plan;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // XPopup inflates this layout as the popup body before onCreate looks up ll_restore and
        // ll_delete in it.
        return R.layout.pop_plan_abandon_item;
    }

    @Override
    public final void onCreate() {
        LinearLayout llRestore = (LinearLayout) findViewById(R.id.ll_restore);
        LinearLayout llDelete = (LinearLayout) findViewById(R.id.ll_delete);

        llRestore.setOnClickListener(this);
        llDelete.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.ll_restore) {
            // listener.target must hold a MixedListAdapter or this cast throws; restorePlan runs before
            // removePlan, both on that adapter.
            MixedListAdapter adapter = (MixedListAdapter) listener.target;
            MixedListAdapter.restorePlan(adapter, plan);
            MixedListAdapter.removePlan(adapter, plan);
        } else if (view.getId() == R.id.ll_delete) {
            AppUtils.showConfirmDialog(getContext(), null, new ClickDispatcher(6, PlanAbandonItemPopup.this), "永久删除此计划？", plan.getTitle(), "删除");
        }
        // dismiss() is called after either branch, before any delete confirmation is answered.
        dismiss();
    }
}
