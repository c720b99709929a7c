/*
 * Handles one click on the plan list screen, with the behaviour picked by type: 0 toggles a plan
 * row's done state, 1 expands or collapses a group header, and 2 or any other value puts a bulk
 * change behind a confirmation dialog. Each constructor packs its arguments into the same generic
 * fields, and onClick casts them back according to type. Row and header clicks edit the adapter's
 * shown items list, use originalItems as the full set of rows, and notify the RecyclerView of each
 * change. A done toggle ends by posting an EventBus event.
 */
package com.zz.studyroom.adapter;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

import androidx.viewpager2.widget.ListOrderComparator;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanSettingsAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.dialog.TabPlanAttachPopup;
import com.fenvevex.event.PlanRepeatSetDoneEvent;
import com.fenvevex.event.TabPlanActionType;
import com.fenvevex.event.TabPlanUpdateEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

/**
 * 计划列表的点击事件：勾选完成、分组展开收起，以及批量修改超过10个时的二次确认
 */
public final class PlanItemClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: the group-header constructor sets 1, the plan-row constructor
     * sets 0, and the confirmation constructor passes its own value.
     */
    public final int type;
    /**
     * The PlanDragAdapter for row and header clicks, the PlanSettingsAct for type 2, and a
     * TabPlanAttachPopup for the default branch.
     */
    public final Object owner;
    /** 列表中的位置；批量修改时为改动数目 */
    public final int position;
    /**
     * The Plan for a row click, the group name for a header click, and the dialog's wording
     * fragment for the confirmation branches.
     */
    public final Serializable data;
    /**
     * The row or header view holder, the cancel listener for type 2, or the action label for the
     * default branch.
     */
    public final Object extra;
    /**
     * The clicked PlanItem for row and header clicks, or the listener to run once the change is
     * confirmed.
     */
    public final Object payload;

    /**
     * Builds a group-header listener; position must be the header's index, because the group's
     * rows are removed or inserted starting at position + 1.
     */
    public PlanItemClickListener(PlanDragAdapter planDragAdapter, PlanItem planItem, String groupName, HeaderViewHolder rowViewHolder, int position) {
        this.type = 1;
        this.owner = planDragAdapter;
        this.payload = planItem;
        this.data = groupName;
        this.extra = rowViewHolder;
        this.position = position;
    }

    /**
     * Builds a confirmation listener; count is the number of items the change would touch, and it
     * alone decides whether a dialog is shown.
     */
    public PlanItemClickListener(Object owner, int count, String data, Object extra, View.OnClickListener onClickListener, int type) {
        this.type = type;
        this.owner = owner;
        this.position = count;
        this.data = data;
        this.extra = extra;
        this.payload = onClickListener;
    }

    /**
     * Builds a plan-row listener; position is used as the row's current adapter index when it is
     * removed.
     */
    public PlanItemClickListener(PlanDragAdapter planDragAdapter, Plan plan, PlanDragItemViewHolder planItemViewHolder3, PlanItem planItem, int position) {
        this.type = 0;
        this.owner = planDragAdapter;
        this.data = plan;
        this.extra = planItemViewHolder3;
        this.payload = planItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Serves as the insert index for a new group header and as the scan cursor in the
        // hidden-done branch.
        int index = 0;
        // The fallback group when grouping by date and the plan has no start date.
        String newGroupName = "待定日期";
        switch (type) {
            case 0:
                PlanDragAdapter planDragAdapter = (PlanDragAdapter) owner;
                // Only the signed-in owner of the plan may toggle it; anyone else gets a toast and
                // nothing changes.
                if (!StudyRoomHelper.isLoggedIn() || !StudyRoomHelper.getUserID().equals(((Plan) data).getUserID())) {
                    StudyRoomHelper.showToast(planDragAdapter.activity, "未登录或账号不符");
                    return;
                }
                PlanItem planItem = (PlanItem) payload;
                PlanDragItemViewHolder planItemViewHolder3 = (PlanDragItemViewHolder) extra;
                // Non-repeating plans move between groups; a repeating plan only gets checked, and
                // the event handles the rest.
                if (!StudyRoomHelper.isRepeatPlan((Plan) data)) {
                    if (((Plan) data).getIsDone().intValue() == 1) {
                        ((Plan) data).setIsDone(0);
                        planItemViewHolder3.checkedView.setImageResource(R.drawable.ic_todo_unchecked);
                        Plan plan = planItem.getPlan();
                        plan.setIsDone(0);
                        plan.setDoneTime(null);
                        plan.setDoneDate(null);
                        planItem.setPlan(plan);
                        // Undoing: the row leaves its current spot before its new index is found,
                        // so the lookup does not see it twice.
                        planDragAdapter.items.remove(planItem);
                        planDragAdapter.notifyItemRemoved(position);
                        String groupName = planItem.getGroupName();
                        // A plan-less PlanItem with the old group name acts as a lookup key for
                        // that group's header, so the header redraws.
                        PlanItem groupItem = new PlanItem((Plan) null, groupName);
                        planDragAdapter.notifyItemChanged(CommonUtils.indexOfItem(groupItem, planDragAdapter.items));
                        // Rebuilds the full grouped order on a copy plus the reopened item, to
                        // learn where the item should land without touching the shown list.
                        ArrayList allItems = StudyRoomHelper.copyList(planDragAdapter.items);
                        allItems.add(planItem);
                        ArrayList undonePlans = new ArrayList();
                        ArrayList donePlans = new ArrayList();
                        for (int i = 0; i < allItems.size(); i++) {
                            PlanItem currentItem = (PlanItem) allItems.get(i);
                            if (!currentItem.isGroup()) {
                                if (currentItem.getPlan().getIsDone().intValue() == 1) {
                                    donePlans.add(currentItem.getPlan());
                                } else {
                                    undonePlans.add(currentItem.getPlan());
                                }
                            }
                        }
                        // newIndex is the item's place in that rebuilt grouping and is then used
                        // directly as an index into the shown items.
                        int newIndex = CommonUtils.indexOfItem(planItem, CommonUtils.buildGroupedItems(planDragAdapter.activity, undonePlans, donePlans, allItems));
                        // Group type 0 buckets by start date relative to today: for example, -2
                        // days gives 之前, 0 gives 今天, 1 gives 明天, 3 gives 接下来七天 (1 < days ≤ 7), and
                        // 8 gives 将来. Any other type groups by collection.
                        if (CommonUtils.groupType == 0) {
                            if (!StudyRoomHelper.isEmpty(planItem.getPlan().getStartDate())) {
                                int days = CommonUtils.daysFromToday(planItem.getPlan().getStartDate());
                                if (days < 0) {
                                    newGroupName = "之前";
                                } else if (days == 0) {
                                    newGroupName = "今天";
                                } else if (days == 1) {
                                    newGroupName = "明天";
                                } else if (days <= 7) {
                                    newGroupName = "接下来七天";
                                } else {
                                    newGroupName = "将来";
                                }
                            }
                        } else if (planItem.getPlan().getCollectionID() == null) {
                            // A plan with no collection falls into the inbox group; otherwise the
                            // collection's name is read from the database.
                            newGroupName = "待办箱";
                        } else {
                            newGroupName = AppDatabase.getInstance(planDragAdapter.activity).planCollectionDao().findByCollectionID(planItem.getPlan().getCollectionID()).getCollectionName();
                        }
                        planItem.setGroupName(newGroupName);
                        // If the target group has no header on screen, the header and the item are
                        // inserted together. For example, newIndex 5 puts the header at 4 and the
                        // item at 5; newIndex 0 puts both at 0 and 1.
                        if (!CommonUtils.containsGroup(planItem, planDragAdapter.items)) {
                            if (newIndex - 1 >= 0) {
                                index = newIndex - 1;
                            }
                            ArrayList insertedItems = new ArrayList();
                            insertedItems.add(new PlanItem((Plan) null, planItem.getGroupName()));
                            insertedItems.add(planItem);
                            planDragAdapter.items.addAll(index, insertedItems);
                            planDragAdapter.notifyItemInserted(index);
                            planDragAdapter.notifyItemInserted(index + 1);
                        } else {
                            // The group already exists, so only the row is inserted at its
                            // computed slot.
                            planDragAdapter.items.add(newIndex, planItem);
                            planDragAdapter.notifyItemInserted(newIndex);
                        }
                        // Rebinds every row from newIndex to the end, since their positions
                        // shifted.
                        planDragAdapter.notifyItemRangeChanged(newIndex, planDragAdapter.items.size() - newIndex);
                        planDragAdapter.notifyItemChanged(CommonUtils.indexOfItem(new PlanItem((Plan) null, newGroupName), planDragAdapter.items));
                        // Mirrors the reopened state onto the matching entry, so a later expand or
                        // rebuild shows it as undone in its new group.
                        PlanItem matchedItem = planDragAdapter.findMatchingItem(planItem);
                        if (matchedItem != null) {
                            matchedItem.setPlan(plan);
                            matchedItem.setGroupName(planItem.getGroupName());
                        }
                        EventBus.getDefault().post(new TabPlanUpdateEvent(plan, TabPlanActionType.IS_DONE));
                        return;
                    }
                    ((Plan) data).setIsDone(1);
                    planItemViewHolder3.checkedView.setImageResource(R.drawable.ic_todo_checked_gray);
                    // With done plans hidden (setting off; the default is on), a checked plan just
                    // disappears from the list.
                    if (!StudyRoomHelper.getBoolean("IS_SHOW_DONE_PLAN_IN_APP", true)) {
                        String groupName = planItem.getGroupName();
                        Date date = new Date();
                        Plan plan = planItem.getPlan();
                        plan.setIsDone(1);
                        plan.setDoneTime(Long.valueOf(date.getTime()));
                        plan.setDoneDate(CustomDate.formatDate(date));
                        planItem.setPlan(plan);
                        planDragAdapter.items.remove(planItem);
                        planDragAdapter.notifyItemRemoved(position);
                        // Redraws the old group's header, scanning the whole list because the
                        // header's index is not known.
                        while (index < planDragAdapter.items.size()) {
                            PlanItem currentItem = planDragAdapter.items.get(index);
                            if (currentItem.isGroup() && currentItem.getGroupName().equals(groupName)) {
                                planDragAdapter.notifyItemChanged(index);
                            }
                            index++;
                        }
                        planDragAdapter.notifyItemRangeChanged(position, planDragAdapter.items.size() - position);
                        PlanItem matchedItem = planDragAdapter.findMatchingItem(planItem);
                        // Dropping it from originalItems too keeps a later expand of the group
                        // from putting the done plan back.
                        planDragAdapter.originalItems.remove(matchedItem);
                        EventBus.getDefault().post(new TabPlanUpdateEvent(plan, TabPlanActionType.IS_DONE));
                        return;
                    }
                    // Keeps the old group name so its header can be refreshed after the row moves
                    // to 已完成.
                    String groupName = planItem.getGroupName();
                    planItem.setGroupName("已完成");
                    Date date = new Date();
                    Plan plan = planItem.getPlan();
                    plan.setIsDone(1);
                    plan.setDoneTime(Long.valueOf(date.getTime()));
                    plan.setDoneDate(CustomDate.formatDate(date));
                    planItem.setPlan(plan);
                    planDragAdapter.items.remove(planItem);
                    planDragAdapter.notifyItemRemoved(position);
                    // Redraws both the old group's header and the done group's header.
                    for (int i = 0; i < planDragAdapter.items.size(); i++) {
                        PlanItem currentItem = planDragAdapter.items.get(i);
                        if (currentItem.isGroup() && (currentItem.getGroupName().equals(groupName) || currentItem.getGroupName().equals("已完成"))) {
                            planDragAdapter.notifyItemChanged(i);
                        }
                    }
                    // Finds the 已完成 header. If none exists, the index resets to 0, so the row is
                    // inserted at index 1 under whatever item is first.
                    int doneGroupIndex = 0;
                    while (true) {
                        if (doneGroupIndex >= planDragAdapter.items.size()) {
                            doneGroupIndex = 0;
                            break;
                        } else if (planDragAdapter.items.get(doneGroupIndex).isGroup() && planDragAdapter.items.get(doneGroupIndex).getGroupName().equals("已完成")) {
                            break;
                        } else {
                            doneGroupIndex++;
                        }
                    }
                    // The newly done plan goes at the top of the done group, right below its
                    // header.
                    planDragAdapter.items.add(doneGroupIndex + 1, planItem);
                    planDragAdapter.notifyItemInserted(doneGroupIndex + 1);
                    planDragAdapter.notifyItemRangeChanged(position, planDragAdapter.items.size() - position);
                    // Moves the matching entry to the done group as well, so collapsing and
                    // expanding keeps it there.
                    PlanItem matchedItem = planDragAdapter.findMatchingItem(planItem);
                    if (matchedItem != null) {
                        matchedItem.setPlan(plan);
                        matchedItem.setGroupName("已完成");
                    }
                    EventBus.getDefault().post(new TabPlanUpdateEvent(plan, TabPlanActionType.IS_DONE));
                    return;
                } else if (((Plan) data).getIsDone().intValue() == 0) {
                    ((Plan) data).setIsDone(1);
                    planItemViewHolder3.checkedView.setImageResource(R.drawable.ic_todo_checked_gray);
                    // For a repeating plan only the undone state reacts: it is checked and a
                    // PlanRepeatSetDoneEvent carries the plan. A click on an already done repeat
                    // does nothing.
                    EventBus.getDefault().post(new PlanRepeatSetDoneEvent(((PlanItem) payload).getPlan()));
                    return;
                } else {
                    return;
                }
            case 1:
                PlanItem groupItem = (PlanItem) payload;
                HeaderViewHolder rowViewHolder = (HeaderViewHolder) extra;
                String groupName = (String) data;
                PlanDragAdapter groupAdapter = (PlanDragAdapter) owner;
                // Collapsing removes the group's plan rows from the shown list only; originalItems
                // still holds them for the next expand.
                if (groupItem.isExpanding()) {
                    groupItem.setExpanding(false);
                    CommonUtils.saveGroupExpanding(groupName, false);
                    rowViewHolder.arrowView.setImageResource(R.drawable.ic_un_expanding);
                    Iterator iterator = groupAdapter.items.iterator();
                    int removedCount = 0;
                    while (iterator.hasNext()) {
                        PlanItem currentItem = (PlanItem) iterator.next();
                        // Plan-less items are headers, so only the group's plan rows are removed,
                        // and the header stays.
                        if (currentItem.getPlan() != null && currentItem.getGroupName().equals(groupName)) {
                            iterator.remove();
                            removedCount++;
                        }
                    }
                    // Assumes the removed rows sat right after the header, at position + 1 onward.
                    groupAdapter.notifyItemRangeRemoved(position + 1, removedCount);
                    groupAdapter.notifyItemRangeChanged(1 + position, groupAdapter.items.size() - position);
                    return;
                }
                // The expanded state is saved per group name, so it persists beyond this adapter
                // instance.
                groupItem.setExpanding(true);
                CommonUtils.saveGroupExpanding(groupName, true);
                rowViewHolder.arrowView.setImageResource(R.drawable.ic_expanding);
                ArrayList addedItems = new ArrayList();
                Iterator originalIterator = groupAdapter.originalItems.iterator();
                int addedCount = 0;
                while (originalIterator.hasNext()) {
                    PlanItem originalItem = (PlanItem) originalIterator.next();
                    // Only plan rows of this group that are not already on screen are added back;
                    // rows on screen are matched by local ID.
                    if (!originalItem.isGroup() && originalItem.getGroupName().equals(groupName)) {
                        Iterator shownIterator = groupAdapter.items.iterator();
                        PlanItem shownItem = null;
                        while (shownIterator.hasNext()) {
                            PlanItem currentItem = (PlanItem) shownIterator.next();
                            if (originalItem.isGroup() ? currentItem.isGroup() && currentItem.getGroupName().equals(originalItem.getGroupName()) : !currentItem.isGroup() && currentItem.getPlan().getLocalID().equals(originalItem.getPlan().getLocalID())) {
                                shownItem = currentItem;
                                break;
                            }
                        }
                        if (shownItem == null) {
                            addedItems.add(originalItem);
                            addedCount++;
                        }
                    }
                }
                // The sort mode depends on the grouping type and, for date grouping, on which
                // group is being opened.
                if (CommonUtils.groupType == 0) {
                    if (groupName.equals("已完成")) {
                        Collections.sort(addedItems, new ListOrderComparator(7));
                    } else if (groupName.equals("今天") || groupName.equals("明天")) {
                        Collections.sort(addedItems, new ListOrderComparator(8));
                    } else if (groupName.equals("待定日期")) {
                        Collections.sort(addedItems, new ListOrderComparator(9));
                    } else {
                        Collections.sort(addedItems, new ListOrderComparator(10));
                    }
                } else if (groupName.equals("已完成")) {
                    Collections.sort(addedItems, new ListOrderComparator(5));
                } else {
                    Collections.sort(addedItems, new ListOrderComparator(6));
                }
                // The range insert at position + 1 can throw if position is past the list end;
                // then the error is only printed and the list stays as it was.
                try {
                    groupAdapter.items.addAll(position + 1, addedItems);
                    groupAdapter.notifyItemRangeInserted(position + 1, addedCount);
                    groupAdapter.notifyItemRangeChanged(position + 1, groupAdapter.items.size() - position);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                View.OnClickListener confirmListener = (View.OnClickListener) payload;
                // Eleven or more changes (count > 10) need a second confirmation; ten or fewer
                // apply at once.
                if (position > 10) {
                    int settingsFlag = PlanSettingsAct.DEFAULT_FLAG;
                    PlanSettingsAct planSettingsAct = (PlanSettingsAct) owner;
                    // The dialog gets the cancel listener from extra and the confirm listener from
                    // payload, and the count and item wording are built into the message.
                    StudyRoomHelper.showConfirmDialog(planSettingsAct, (View.OnClickListener) extra, confirmListener, "修改超过10个，需二次确认", "当前有" + position + "个过期的" + ((String) data) + "，改动数目较多，请再次确认是否开启自动移动。", "确认开启");
                    return;
                }
                // Small changes skip the dialog, and the confirm listener runs with the same view.
                confirmListener.onClick(view);
                return;
            default:
                // Same gate as type 2, but the dialog has no cancel listener, and its title text
                // and button label come from data and extra.
                View.OnClickListener popupConfirmListener = (View.OnClickListener) payload;
                if (position > 10) {
                    int popupValue = TabPlanAttachPopup.DEFAULT_VALUE;
                    StudyRoomHelper.showConfirmDialog(((TabPlanAttachPopup) owner).getContext(), (View.OnClickListener) null, popupConfirmListener, "修改超过10个，需二次确认", "当前有" + position + "个过期的非重复待办，改动数目较多，请再次确认是否" + ((String) data) + "。", "确认" + ((String) extra));
                    return;
                }
                popupConfirmListener.onClick(view);
                return;
        }
    }
}
