package com.lxj.easyadapter;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.dialog.PlanAbandonItemPopup;

/**
 * Long click on an abandoned plan row: the restore/delete popup opens at the row.
 */
public final class AbandonedPlanLongClickListener implements View.OnLongClickListener {
    public final MixedListAdapter adapter;
    public final Plan plan;

    public AbandonedPlanLongClickListener(MixedListAdapter adapter, Plan plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public boolean onLongClick(View v) {
        BaseActivity activity = (BaseActivity) adapter.context;
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.isDestroyOnDismiss(true);
        builder.atView(v);
        builder.hasShadowBg(Boolean.FALSE);
        // the popup reads only the adapter held in the listener's target
        PlanAbandonItemPopup popup = new PlanAbandonItemPopup(activity, plan, new app.shared.SharedScreenListener(0, adapter));
        builder.asCustom(popup);
        popup.show();
        return true;
    }
}
