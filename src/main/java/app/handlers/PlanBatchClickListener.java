/*
 * Click handler that tells a PlanBatchEditAct to select the filter at the position fixed when the
 * listener was built, whichever view was clicked.
 */
package app.handlers;

import android.view.View;

import com.zz.studyroom.activity.PlanBatchEditAct;

public final class PlanBatchClickListener implements View.OnClickListener {
    public final PlanBatchEditAct activity;
    public final int position;

    public PlanBatchClickListener(PlanBatchEditAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = PlanBatchEditAct.DEFAULT_TYPE;
        this.activity.selectFilter(this.position);
    }
}
