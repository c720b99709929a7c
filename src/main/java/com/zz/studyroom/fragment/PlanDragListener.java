/*
 * Handles drag-and-drop of plans for one priority pane, identified by its priority index. Drags
 * whose local state is not a PlanState are ignored. For the others it highlights the container
 * while the drag is over it and reorders the list live while the plan hovers in its own pane. A
 * drop either reorders within the same list or moves the plan into this pane's list, then
 * renumbers priorities, updates empty states and posts refresh events through the
 * PlanPriorityFragment that supplies every list and adapter. A drag that ends without a drop rolls
 * a live reorder back from the PlanState snapshot.
 */
package com.zz.studyroom.fragment;

import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;

/**
 * Listener that makes a RecyclerView handle cross-pane drag-and-drop between groups of a priority pane.
 * Drop behaves as "move within/between lists" (not just sort).
 */
public final class PlanDragListener implements View.OnDragListener {
    /**
     * Supplies the per-priority plan lists and adapters that every drag action reads and mutates.
     */
    public final PlanPriorityFragment owner;
    public final FrameLayout planContainer;
    public final Drawable highlightBackground;
    /**
     * Index of this pane; compared with PlanState.index to tell a same-pane drag from a cross-pane
     * one.
     */
    public final int priority;
    public final RecyclerView recyclerView;
    public final Drawable normalBackground;
    public final TextView emptyHint;

    public PlanDragListener(PlanPriorityFragment owner, FrameLayout planContainer, Drawable highlightBackground,
                            int priority, RecyclerView recyclerView, Drawable normalBackground,
                            TextView emptyHint) {
        this.owner = owner;
        this.planContainer = planContainer;
        this.highlightBackground = highlightBackground;
        this.priority = priority;
        this.recyclerView = recyclerView;
        this.normalBackground = normalBackground;
        this.emptyHint = emptyHint;
    }

    @Override
    public boolean onDrag(View v, DragEvent ev) {
        PlanPriorityFragment pf = owner;
        if (!(ev.getLocalState() instanceof PlanState)) return false;
        FrameLayout fl = planContainer;
        RecyclerView cp = recyclerView;
        int idx = priority;
        switch (ev.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                fl.setBackground(highlightBackground);
                return true;
            case DragEvent.ACTION_DRAG_LOCATION: {
                PlanState ds = (PlanState) ev.getLocalState();
                // PlanState.index is the pane the dragged plan still belongs to, so hovering over
                // a different pane changes nothing until the drop.
                if (ds.index != idx) {
                    // allow exit to another pane, don't move items here
                    return true;
                }
                // Shifts the event Y by the RecyclerView's top so it can be compared with the
                // list's own child positions.
                float localY = ev.getY() - cp.getTop();
                ArrayList<Plan> list = pf.getListForPriority(idx);
                RecyclerView.Adapter<?> adapter = pf.getAdapterForPriority(idx);
                int from = PlanPriorityFragment.findPlanIndex(list, ds);
                if (from < 0 || from >= list.size()) return true;
                int to = PlanPriorityFragment.findPositionAtY(cp, localY);
                int firstDone = PlanPriorityFragment.findFirstDoneIndex(list);
                // Clamps the target between 0 and findFirstDoneIndex, so the hovering plan cannot
                // pass that index; e.g. a raw target of 7 with firstDone 3 becomes 3.
                to = Math.min(Math.max(to, 0), firstDone);
                // adjust to account for removal shifting positions (moving down within same list)
                if (from < to) to -= 1;
                // Continuing the example with from 1: target 3 became 2 after the removal shift,
                // so the plan moves from 1 to 2; equal positions skip the move.
                if (to == from) return true;
                Plan moved2 = list.remove(from);
                list.add(to, moved2);
                adapter.notifyItemMoved(from, to);
                // Marks that the list order now differs from the drag's start; the drop handler
                // uses it to persist and the end handler to roll back.
                ds.enabled = true;
                return true;
            }
            case DragEvent.ACTION_DROP: {
                PlanState ds = (PlanState) ev.getLocalState();
                float localY = ev.getY() - cp.getTop();
                int to = PlanPriorityFragment.findPositionAtY(cp, localY);
                ArrayList<Plan> src = pf.getListForPriority(ds.index);
                ArrayList<Plan> dst = pf.getListForPriority(idx);
                int oldIdx = ds.index;
                RecyclerView.Adapter<?> srcAdapter = pf.getAdapterForPriority(oldIdx);
                RecyclerView.Adapter<?> dstAdapter = pf.getAdapterForPriority(idx);
                boolean moved = false;
                int from = PlanPriorityFragment.findPlanIndex(src, ds);
                if (from >= 0 && from < src.size()) {
                    Plan item = src.get(from);
                    int maxAllowed = dst.size();
                    int firstDone = PlanPriorityFragment.findFirstDoneIndex(dst);
                    // Clamps to the destination size and then to its first done index; e.g. a
                    // 4-item list with firstDone 2 and a raw target of 6 gives 2.
                    to = Math.min(Math.max(to, 0), maxAllowed);
                    to = Math.min(to, firstDone);
                    // Reference equality: true only when the drop lands in the pane the plan came
                    // from.
                    if (src == dst) {
                        // adjust to account for removal shifting positions
                        if (from < to) to -= 1;
                        if (to != from) {
                            src.remove(from);
                            src.add(to, item);
                            srcAdapter.notifyItemMoved(from, to);
                            pf.assignPriority(src, idx);
                            ds.enabled = false;
                            pf.updateEmptyStates();
                            pf.postRefreshEvents();
                            moved = true;
                        } else if (ds.enabled) {
                            // Position unchanged at drop, but DRAG_LOCATION already moved the
                            // plan, so the new order still has to be saved and announced.
                            pf.assignPriority(src, idx);
                            ds.enabled = false;
                            pf.updateEmptyStates();
                            pf.postRefreshEvents();
                            moved = true;
                        }
                    } else {
                        // Cross-pane move: the plan takes this pane's priority, both adapters are
                        // notified, and both lists are renumbered through assignPriority.
                        src.remove(from);
                        item.setPriority(idx);
                        dst.add(to, item);
                        srcAdapter.notifyItemRemoved(from);
                        dstAdapter.notifyItemInserted(to);
                        pf.assignPriority(src, oldIdx);
                        pf.assignPriority(dst, idx);
                        ds.enabled = false;
                        pf.updateEmptyStates();
                        pf.postRefreshEvents();
                        moved = true;
                    }
                }
                fl.setBackground(normalBackground);
                emptyHint.setVisibility(pf.getListForPriority(idx).isEmpty() ? View.VISIBLE : View.GONE);
                // This flag becomes DragEvent.getResult() in ACTION_DRAG_ENDED and decides whether
                // a live reorder is rolled back.
                return moved;
            }
            case DragEvent.ACTION_DRAG_ENDED: {
                fl.setBackground(normalBackground);
                PlanState ds = (PlanState) ev.getLocalState();
                // Every pane's listener receives DRAG_ENDED; the checked flag makes the rollback
                // run only once per drag.
                if (ds != null && !ds.checked) {
                    ds.checked = true;
                    boolean dropped = ev.getResult();
                    // A live reorder without a successful drop restores the source list from the
                    // options snapshot; a null or empty snapshot leaves the list as it is.
                    if (!dropped && ds.enabled) {
                        int oldIdx = ds.index;
                        ArrayList<Plan> src = pf.getListForPriority(oldIdx);
                        ArrayList<Plan> orig = ds.options;
                        if (orig != null && !orig.isEmpty()) {
                            src.clear();
                            src.addAll(orig);
                            pf.getAdapterForPriority(oldIdx).notifyDataSetChanged();
                        }
                    }
                }
                pf.releaseAdapters();
                pf.updateEmptyStates();
                return true;
            }
            case DragEvent.ACTION_DRAG_EXITED:
                fl.setBackground(normalBackground);
                return true;
            default:
                return false;
        }
    }
}
