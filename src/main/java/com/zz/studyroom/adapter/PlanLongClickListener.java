/*
 * Starts a drag of a plan when its row is long-pressed in a priority list. The listener re-reads
 * the adapter's item at the holder's current position and marks it as selected in that priority's
 * adapter. It then passes a PlanState carrying the plan, the priority index and a copy of that
 * priority's list as the drag's local state. Done plans and unbound rows are not dragged, and a
 * drag that fails to start makes the fragment release its adapters.
 */
package com.zz.studyroom.adapter;

import android.content.ClipData;
import android.view.View;

import app.dispatch.CompositeHandler;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.fragment.PlanPriorityFragment;
import com.zz.studyroom.fragment.PlanState;

import java.util.ArrayList;

public final class PlanLongClickListener implements View.OnLongClickListener {
    public final PostSecondReplyRvAdapter adapter;
    public final Plan plan;
    public final PlanPriorityViewHolder holder;

    public PlanLongClickListener(PostSecondReplyRvAdapter postSecondReplyRvAdapter, Plan plan, PlanPriorityViewHolder taskViewHolder2) {
        this.adapter = postSecondReplyRvAdapter;
        this.plan = plan;
        this.holder = taskViewHolder2;
    }

    @Override
    public boolean onLongClick(View view) {
        PostSecondReplyRvAdapter postSecondReplyRvAdapter = this.adapter;
        Plan plan = this.plan;
        // A null done flag counts as not done; only a value of 1 blocks the drag, and returning
        // false leaves the long press unconsumed.
        if (plan.getIsDone() == null || plan.getIsDone() != 1) {
            CompositeHandler compositeHandler = (CompositeHandler) postSecondReplyRvAdapter.listener;
            if (compositeHandler != null) {
                // -1 means the holder is no longer bound to a position, so nothing is dragged.
                int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    // The plan is re-read at the current position, replacing the one captured when
                    // the listener was created.
                    plan = (Plan) postSecondReplyRvAdapter.items.get(bindingAdapterPosition);
                    PlanPriorityFragment planPriorityFragment = (PlanPriorityFragment) compositeHandler.payload;
                    int i = compositeHandler.counter;
                    ArrayList listForPriority = planPriorityFragment.getListForPriority(i);
                    // Copied, so the drag state keeps the list as it was when the drag began.
                    ArrayList arrayList = new ArrayList(listForPriority);
                    PlanState planState = new PlanState();
                    planState.plan = plan;
                    planState.index = i;
                    planState.minValue = plan.getLocalID();
                    planState.maxValue = plan.getId();
                    planState.options = arrayList;
                    PostSecondReplyRvAdapter adapterForPriority = planPriorityFragment.getAdapterForPriority(i);
                    Long valueOf = plan.getLocalID();
                    // Setting both IDs and redrawing lets that adapter mark the dragged plan while
                    // the drag runs.
                    adapterForPriority.selectedLocalId = valueOf;
                    Integer id = plan.getId();
                    adapterForPriority.selectedId = id;
                    adapterForPriority.notifyDataSetChanged();
                    // startDragAndDrop returns false if the drag could not start, and the adapters
                    // are then released at once; true is returned either way once a drag was
                    // attempted.
                    if (!view.startDragAndDrop(ClipData.newPlainText("plan", "plan"), new View.DragShadowBuilder(view), planState, 0)) {
                        planPriorityFragment.releaseAdapters();
                    }
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
