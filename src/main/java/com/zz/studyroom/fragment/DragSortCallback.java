/*
 * Decides whether a pressed RecyclerView item may start a drag, for one of five screens chosen by
 * kind. The untyped target is cast to the screen type that matches kind, and that screen's list is
 * checked. Only then is ItemTouchHelper.startDrag called on the holder. When a drag is refused,
 * the method returns without side effects, except for the toast in the default case.
 */
package com.zz.studyroom.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zz.studyroom.activity.PlanDragSortAct;
import com.zz.studyroom.activity.RoomJoinedSortAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.rsq.view.WeekItemLayout;
import com.zz.studyroom.utils.CommonUtils;

import touch.TouchInterceptor;

public final class DragSortCallback extends TouchInterceptor {
    /**
     * 0 is PlanFragment, 1 PlanTabFragment, 2 PlanDragSortAct, 3 RoomJoinedSortAct, anything else
     * WeekItemLayout; target must match, or the cast in onChildSelected throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final ItemTouchHelper helper;

    public DragSortCallback(Object target, RecyclerView recyclerView, ItemTouchHelper helper, int kind) {
        super(recyclerView);
        this.kind = kind;
        this.target = target;
        this.helper = helper;
    }

    @Override
    public final void onChildSelected(final RecyclerView.ViewHolder holder) {
        switch (kind) {
            case 0:
                int pos = holder.getLayoutPosition();
                // Position plans.size() is the row after the last plan (e.g. position 3 with 3
                // plans) and is never dragged; otherwise the calendar is switched to week-only
                // mode before the drag starts.
                if (pos != ((PlanFragment) target).plans.size()) {
                    ((PlanFragment) target).binding.calendarLayout.setModeOnlyWeekView();
                    helper.startDrag(holder);
                }
                break;
            case 1:
                // Uses the adapter position, unlike the other cases; items without a Plan are not
                // draggable, and a dragged item is kept in planItem once the drag has started.
                if (((PlanItem) ((PlanTabFragment) target).planItems.get(holder.getAdapterPosition())).getPlan() == null) {
                    break;
                }
                helper.startDrag(holder);
                ((PlanTabFragment) target).planItem = (PlanItem) ((PlanTabFragment) target).planItems.get(holder.getAdapterPosition());
                break;
            case 2:
                if (holder.getLayoutPosition() != ((PlanDragSortAct) target).planList.size()) {
                    helper.startDrag(holder);
                }
                break;
            case 3:
                // With zero or one joined room there is nothing to reorder, so no drag starts.
                if (((RoomJoinedSortAct) target).joinedRooms.size() > 1) {
                    helper.startDrag(holder);
                }
                break;
            default:
                int position = holder.getLayoutPosition();
                WeekItemLayout weekItemLayout = ((WeekItemLayout) target);
                // Positions outside the layout's range are ignored; a finished plan gets a toast
                // saying finished to-dos stay at the bottom and can't be dragged, and an
                // unfinished one drags.
                if (WeekItemLayout.isInRange(weekItemLayout, position)) {
                    Plan plan = weekItemLayout.plans.get(position);
                    if (WeekItemLayout.isPlanFinished(weekItemLayout, plan)) {
                        CommonUtils.showToast(weekItemLayout.getContext(), "月视图中，已完成的待办默认置于底部，不支持长按拖动排序，未完成的可拖动");
                    } else if (position != weekItemLayout.plans.size()) {
                        helper.startDrag(holder);
                    }
                }
                break;
        }


    }
}
