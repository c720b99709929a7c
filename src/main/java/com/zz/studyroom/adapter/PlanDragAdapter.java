/*
 * RecyclerView adapter for a grouped, drag-sortable plan list, where header rows and plan rows are
 * both PlanItem entries in one list. onItemMoved reorders items in place and records the target
 * position; handleDrop then gives the dragged plan the group of the row above it, rewrites its
 * done state, start date or collection and sort value, and posts EventBus events so the change is
 * saved elsewhere. originalItems is a deep copy taken in the constructor; header counts read it,
 * and handleDrop keeps its matching entry in step through findMatchingItem.
 */
package com.zz.studyroom.adapter;

import org.greenrobot.eventbus.EventBus;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.fenvevex.event.PlanRepeatSetDoneEvent;
import com.fenvevex.event.TabPlanActionType;
import com.fenvevex.event.TabPlanUpdateEvent;
import com.fenvevex.event.TabPlanUpdateSortEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public final class PlanDragAdapter extends RecyclerView.Adapter implements OnItemMoveListener {

    /**
     * Snapshot that drags do not reorder; entries returned by findMatchingItem get their group and
     * plan updated, so header counts follow drops.
     */
    public ArrayList<PlanItem> originalItems;

    /**
     * The list shown on screen, shared with the caller; onItemMoved swaps its entries in place.
     */
    public ArrayList<PlanItem> items;


    public final FragmentActivity activity;

    /**
     * Used by handleDrop to find a collection id from a group name when grouping is not by date.
     */
    public final PlanCollectionDao planCollectionDao;

    /**
     * Is -1 until an onItemMoved and again after handleDrop. handleDrop does nothing while it is negative.
     */
    public int dragPosition = -1;

    public PlanDragAdapter(FragmentActivity ctx, ArrayList<PlanItem> list) {

        activity = ctx;
        items = list;
        // The deep copy keeps originalItems independent of later swaps in list.
        originalItems = (ArrayList<PlanItem>) StudyRoomHelper.deepCopySerializable(list);
        planCollectionDao = AppDatabase.getInstance(ctx).planCollectionDao();
    }

    // 1: 计划项, 2: 分组
    @Override
    public final int getItemViewType(int position) {
        // Positions past the end fall back to the plan-row type.
        if (position >= items.size())
            return 1;
        if (items.get(position).isGroup()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2.
        BaseViewHolderA viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.item_plan_child, parent, false);
                // Child views are looked up once here and stored on the holder, so binding does
                // not search the layout again.
                viewHolder = new PlanDragItemViewHolder(view);
                ((PlanDragItemViewHolder) viewHolder).checkedView = view.findViewById(R.id.iv_checked);
                ((PlanDragItemViewHolder) viewHolder).popupView = view.findViewById(R.id.iv_popup);
                ((PlanDragItemViewHolder) viewHolder).reminderView = view.findViewById(R.id.iv_reminder);
                ((PlanDragItemViewHolder) viewHolder).titleView = view.findViewById(R.id.tv_title);
                ((PlanDragItemViewHolder) viewHolder).contentView = view.findViewById(R.id.tv_content);
                ((PlanDragItemViewHolder) viewHolder).startDateView = view.findViewById(R.id.tv_start_date);
                ((PlanDragItemViewHolder) viewHolder).startTimeView = view.findViewById(R.id.tv_start_time);
                ((PlanDragItemViewHolder) viewHolder).doneDateView = view.findViewById(R.id.tv_done_date);
                ((PlanDragItemViewHolder) viewHolder).doneDateFlagView = view.findViewById(R.id.tv_done_date_flag);
                TextView collectionNameView = view.findViewById(R.id.tv_collection_name);
                ((PlanDragItemViewHolder) viewHolder).repeatView = view.findViewById(R.id.tv_repeat);
                ((PlanDragItemViewHolder) viewHolder).timeLayout = view.findViewById(R.id.layout_time);
                ((PlanDragItemViewHolder) viewHolder).itemLayout = view.findViewById(R.id.layout_item);
                ((PlanDragItemViewHolder) viewHolder).anchorView = view.findViewById(R.id.view_anchor);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_plan_group, parent, false);
                viewHolder = new HeaderViewHolder(view);
                ((HeaderViewHolder) viewHolder).leftLayout = view.findViewById(R.id.layout_item);
                ((HeaderViewHolder) viewHolder).rightLayout = view.findViewById(R.id.layout_isDone_more);
                ((HeaderViewHolder) viewHolder).titleView = view.findViewById(R.id.tv_group_name);
                ((HeaderViewHolder) viewHolder).subtitleView = view.findViewById(R.id.tv_undone_num);
                ((HeaderViewHolder) viewHolder).arrowView = view.findViewById(R.id.iv_expand_flag);
                break;
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        BaseViewHolderA baseHolder = (BaseViewHolderA) holder;
        Plan plan;
        // Positions at or beyond the list size bind nothing and leave the holder as it was.
        if (position < items.size()) {
            final PlanItem item = items.get(position);
            plan = item.getPlan();
            final String groupName = item.getGroupName();

            switch (getItemViewType(position)) {
                case 1:
                    PlanDragItemViewHolder planItemViewHolder = (PlanDragItemViewHolder) baseHolder;
                    if (StudyRoomHelper.isNotEmpty(plan.getTitle()))
                        planItemViewHolder.titleView.setText(plan.getTitle());
                    else
                        planItemViewHolder.titleView.setText("");

                    // The whole time row is hidden only when there is no start date, no start time
                    // and no lock minutes.
                    if (StudyRoomHelper.isEmpty(plan.getStartDate())
                            && plan.getStartTime() == null
                            && plan.getLockMinute() == null) {
                        planItemViewHolder.timeLayout.setVisibility(View.GONE);
                    } else {
                        planItemViewHolder.timeLayout.setVisibility(View.VISIBLE);
                    }

                    if (StudyRoomHelper.isEmpty(plan.getStartDate())) {
                        planItemViewHolder.startDateView.setVisibility(View.GONE);
                    } else {
                        planItemViewHolder.startDateView.setVisibility(View.VISIBLE);
                        String startDateStr = StudyRoomHelper.getStartDateText(plan.getStartDate());
                        planItemViewHolder.startDateView.setText(startDateStr);
                    }

                    if (plan.getStartTime() == null && plan.getEndTime() == null && plan.getLockMinute() == null) {
                        planItemViewHolder.startTimeView.setVisibility(View.GONE);
                    } else {
                        planItemViewHolder.startTimeView.setVisibility(View.VISIBLE);
                        // With start, end and lock minutes set, the text is the start time, " - ",
                        // the end time, three spaces, then the minutes followed by "分钟 ". With
                        // only a 25-minute lock it is just "25分钟 ", because the three spaces are
                        // added only when a start time exists.
                        String startTime = "";
                        if (plan.getStartTime() != null)
                            startTime = CommonUtils.formatTime(plan.getStartTime());
                        if (plan.getEndTime() != null)
                            startTime = TextHelper.concat3(startTime, " - ", CommonUtils.formatTime(plan.getEndTime()));
                        if (plan.getLockMinute() != null) {
                            String lockStr = plan.getLockMinute() + "分钟 ";
                            if (plan.getStartTime() != null)
                                startTime = TextHelper.concat(startTime, "   ");
                            startTime = TextHelper.concat(startTime, lockStr);
                        }
                        planItemViewHolder.startTimeView.setText(startTime);
                    }

                    // The reminder icon shows only for a plan that has reminders and a start time
                    // and is not done.
                    if (!StudyRoomHelper.isNotEmpty(plan.getRemindList()) || plan.getStartTime() == null) {
                        planItemViewHolder.reminderView.setVisibility(View.GONE);
                    } else {
                        planItemViewHolder.reminderView.setVisibility(View.VISIBLE);
                        if (plan.getIsDone() == 1) {
                            planItemViewHolder.reminderView.setVisibility(View.GONE);
                        }
                    }

                    // Done plans are greyed and get the checked icon; others get a dark title,
                    // grey content, blue date and time, and the unchecked icon. Both branches set
                    // every colour because holders are reused.
                    if (plan.getIsDone() == 1) {
                        int grayHex = activity.getResources().getColor(R.color.gray_aaaaaa);
                        planItemViewHolder.titleView.setTextColor(grayHex);
                        planItemViewHolder.contentView.setTextColor(grayHex);
                        planItemViewHolder.startDateView.setTextColor(grayHex);
                        planItemViewHolder.startTimeView.setTextColor(grayHex);
                        Drawable done = activity.getResources().getDrawable(R.drawable.ic_todo_checked_gray);
                        planItemViewHolder.checkedView.setImageDrawable(done);
                    } else {
                        int blackHex = activity.getResources().getColor(R.color.dark_2f2f2f);
                        planItemViewHolder.titleView.setTextColor(blackHex);
                        int grayHex = activity.getResources().getColor(R.color.gray_999999);
                        planItemViewHolder.contentView.setTextColor(grayHex);
                        int blueHex = activity.getResources().getColor(R.color.blue_dida);
                        planItemViewHolder.startDateView.setTextColor(blueHex);
                        blueHex = activity.getResources().getColor(R.color.blue_dida);
                        planItemViewHolder.startTimeView.setTextColor(blueHex);
                        Drawable nodo = activity.getResources().getDrawable(R.drawable.ic_todo_unchecked);
                        planItemViewHolder.checkedView.setImageDrawable(nodo);
                    }

                    // Listeners are created on each bind so that they capture this row's plan,
                    // holder and position.
                    PlanItemClickListener checkClick = new PlanItemClickListener(this, plan,
                            planItemViewHolder, item, position);
                    planItemViewHolder.checkedView.setOnClickListener(checkClick);

                    com.lxj.easyadapter.ItemClickDispatcher itemClick = new com.lxj.easyadapter.ItemClickDispatcher(this, plan, 2);
                    planItemViewHolder.itemLayout.setOnClickListener(itemClick);


                    // The done date and its label appear only for done plans; a missing done time
                    // leaves the text empty.
                    if (plan.getIsDone() == 1) {
                        planItemViewHolder.doneDateView.setVisibility(View.VISIBLE);
                        planItemViewHolder.doneDateFlagView.setVisibility(View.VISIBLE);
                        if (plan.getDoneTime() != null)
                            planItemViewHolder.doneDateView.setText(CommonUtils.formatDoneTime(plan.getDoneTime()));
                        else
                            planItemViewHolder.doneDateView.setText("");
                    } else {
                        planItemViewHolder.doneDateView.setVisibility(View.GONE);
                        planItemViewHolder.doneDateFlagView.setVisibility(View.GONE);
                    }

                    MorePopupClickListener actionClick = new MorePopupClickListener(this, plan, planItemViewHolder, 2);
                    planItemViewHolder.popupView.setOnClickListener(actionClick);


                    // Content shows only when the IS_SHOW_DETAIL_PLAN_IN_APP preference (default
                    // true) is on and the plan has content.
                    if (StudyRoomHelper.getBooleanPref("IS_SHOW_DETAIL_PLAN_IN_APP", true) && StudyRoomHelper.isNotEmpty(plan.getContent())) {
                        planItemViewHolder.contentView.setVisibility(View.VISIBLE);
                        planItemViewHolder.contentView.setText(plan.getContent());
                    } else {
                        planItemViewHolder.contentView.setVisibility(View.GONE);
                    }

                    if (StudyRoomHelper.isEmpty(plan.getRepeatFlag())) {
                        planItemViewHolder.repeatView.setVisibility(View.GONE);
                    } else {
                        planItemViewHolder.repeatView.setVisibility(View.VISIBLE);
                        planItemViewHolder.repeatView.setText(StudyRoomHelper.getRepeatText(plan.getRepeatFlag()) + "重复");
                    }

                    break;

                case 2:
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) baseHolder;

                    headerViewHolder.titleView.setText(item.getGroupName());

                    // Counts this group's plan entries in originalItems, not in items, so the
                    // number comes from the snapshot as updated by drops.
                    int count = 0;
                    for (PlanItem planItem : originalItems) {
                        if (planItem.getPlan() != null &&
                                planItem.getGroupName().equals(groupName)) {
                            count = count + 1;
                        }
                    }
                    String countStr = TextHelper.concatIntString(count, "");
                    headerViewHolder.subtitleView.setText(countStr);

                    // Only the "已完成" header shows the right-hand area, which is wired to an
                    // EventBusClickListener with code 0.
                    if (groupName.equals("已完成")) {
                        headerViewHolder.rightLayout.setVisibility(View.VISIBLE);
                        headerViewHolder.rightLayout.setOnClickListener(new EventBusClickListener(0));
                    } else {
                        headerViewHolder.rightLayout.setVisibility(View.GONE);
                    }
                    // The arrow icon follows the item's expanding flag; the left area's listener
                    // receives the group item and its name.
                    boolean expanding = item.isExpanding();
                    if (expanding) {
                        headerViewHolder.arrowView.setImageResource(R.drawable.ic_expanding);
                    } else {
                        headerViewHolder.arrowView.setImageResource(R.drawable.ic_un_expanding);
                    }
                    PlanItemClickListener groupClick = new PlanItemClickListener(this, item, groupName, headerViewHolder, position);
                    headerViewHolder.leftLayout.setOnClickListener(groupClick);
                    break;
            }
        }

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        CommonUtils.logDebug("drag--onMove--fromPosition=" + fromPosition + "  toPosition=" + toPosition);
        // A move onto position 0 is ignored, so nothing is placed above the first row and
        // handleDrop always has a row above the drop.
        if (toPosition == 0) {
            return;
        }
        // Adjacent swaps shift the rows in between by one. Moving from 2 to 5 swaps (2,3), (3,4)
        // and (4,5), which leaves the dragged item at 5 and the former rows 3 to 5 at 2 to 4.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        // Only the latest target is kept; handleDrop reads it as the dragged item's final
        // position.
        dragPosition = toPosition;
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Called with the dragged item once a drag ends. It does nothing unless a move was recorded,
     * and every path that goes on resets dragPosition to -1.
     */
    public final void handleDrop(PlanItem dataItem) {
        if (dragPosition < 0) {
            return;
        }

        String oldGname = dataItem.getGroupName();

        // The new group is that of the row just above the drop position, whether that row is a
        // header or a plan; prePos is kept at 0 or more.
        int prePos = dragPosition - 1;
        if (prePos < 0) {
            prePos = 0;
        }
        if (prePos > items.size()) {
            prePos = items.size() - 1;
        }
        PlanItem aboveItem = items.get(prePos);
        String newGname = aboveItem.getGroupName();

        // Both the shown item and its snapshot entry take the new group, which the header counts
        // read.
        dataItem.setGroupName(newGname);

        PlanItem org = findMatchingItem(dataItem);
        if (org != null) {
            org.setGroupName(newGname);
        }

        // The old name is held in oldGname so that both affected header rows are found. For each
        // one, work is posted with that row's position to a Handler on the current thread.
        for (int i = 0; i < items.size(); i++) {
            PlanItem gItem = items.get(i);
            if (gItem.isGroup() && (gItem.getGroupName().equals(oldGname)
                    || gItem.getGroupName().equals(newGname))) {
                new Handler().post(new androidx.emoji2.text.PositionRunnable(i, 4, PlanDragAdapter.this));
            }
        }

        // Dropping into "已完成": a repeating plan with a start date is not changed here, and a
        // PlanRepeatSetDoneEvent is posted instead. Any other plan is marked done with the current
        // time and date, sent in a TabPlanUpdateEvent, and its row is redrawn.
        if (newGname.equals("已完成") && StudyRoomHelper.hasRepeatAndStartDate(dataItem.getPlan())) {
            EventBus.getDefault().post(new PlanRepeatSetDoneEvent(dataItem.getPlan()));
            dragPosition = -1;
            return;
        } else if (newGname.equals("已完成")) {
            Date doneTime = new Date();
            Plan dataPlan = dataItem.getPlan();
            dataPlan.setIsDone(1);
            dataPlan.setDoneTime(doneTime.getTime());
            dataPlan.setDoneDate(CustomDate.formatDate(doneTime));
            items.get(dragPosition).setPlan(dataPlan);
            if (org != null) {
                org.setPlan(dataPlan);
            }
            EventBus.getDefault().post(new TabPlanUpdateEvent(dataPlan, TabPlanActionType.DRAG));
            notifyItemChanged(dragPosition);
            dragPosition = -1;
            return;
        }

        // The row below the drop, clamped to the last index, supplies a date and a sort value for
        // the steps below.
        int nextPos = dragPosition + 1;
        if (nextPos >= items.size()) {
            nextPos = items.size() - 1;
        }
        PlanItem belowItem = items.get(nextPos);
        Plan dataPlan = dataItem.getPlan();
        // Any drop outside "已完成" makes the plan undone.
        dataPlan.setIsDone(0);

        // With groupType 0 the groups are dates and the group name picks a start date. Otherwise
        // the groups are collections looked up by name, and "待办箱" means no collection.
        if (CommonUtils.groupType == 0) {
            switch (newGname) {
                case "待定日期":
                    dataPlan.setStartDate(null);
                    break;
                case "今天":
                    dataPlan.setStartDate(CustomDate.today());
                    break;
                case "明天":
                    // 86400000 ms is one day, so this sets tomorrow's date.
                    String strDate = CustomDate.formatDate(new Date(System.currentTimeMillis() + 86400000));
                    dataPlan.setStartDate(strDate);
                    break;
                case "接下来七天":
                    // When the row below is a header, the drop is at the end of its group and a
                    // default date is used: two days ahead here, eight days for "将来", one day back
                    // for "之前". Otherwise the plan takes the date of the plan below. Group names
                    // not listed leave the date unchanged.
                    if (belowItem.isGroup()) {
                        strDate = CustomDate.formatDate(new Date(System.currentTimeMillis() + 172800000));
                        dataPlan.setStartDate(strDate);
                    } else {
                        dataPlan.setStartDate(belowItem.getPlan().getStartDate());
                    }
                    break;
                case "将来":
                    if (belowItem.isGroup()) {
                        strDate = CustomDate.formatDate(new Date(System.currentTimeMillis() + 86400000 * 8));
                        dataPlan.setStartDate(strDate);
                    } else {
                        dataPlan.setStartDate(belowItem.getPlan().getStartDate());
                    }
                    break;
                case "之前":
                    if (belowItem.isGroup()) {
                        strDate = CustomDate.formatDate(new Date(System.currentTimeMillis() - 86400000));
                        dataPlan.setStartDate(strDate);
                    } else {
                        dataPlan.setStartDate(belowItem.getPlan().getStartDate());
                    }
                    break;
            }
        } else {
            if (newGname.equals("待办箱")) {
                dataPlan.setCollectionID(null);
            } else {
                // The lookup result is dereferenced directly, so the group name must match a
                // stored collection.
                dataPlan.setCollectionID(planCollectionDao.findByCollectionName(newGname).getId());
            }

        }

        int newPlanSort = 0;

        if (belowItem == null) {
            newPlanSort = 0;
        } else {
            // belowSort takes the sort value of the row above (0 for a header or a missing value).
            // aboveSort takes that of the row below (belowSort + 1000 when that row is a header or
            // has no value).
            int belowSort = 0;
            if (!aboveItem.isGroup() && aboveItem .getPlan() != null && aboveItem .getPlan().getSortInDate() != null)
                belowSort = aboveItem .getPlan().getSortInDate();
            int aboveSort = belowSort + 1000;
            if (!belowItem.isGroup() && belowItem.getPlan() != null && belowItem.getPlan().getSortInDate() != null)
                    aboveSort = belowItem.getPlan().getSortInDate();

            // 取上下两项排序值的中间值
            newPlanSort = Math.round((belowSort + aboveSort) / 2);
            // The midpoint uses integer division: 1000 and 3000 give 2000, and a header above with
            // an empty slot below gives 500. If no integer fits strictly between, as with 1000 and
            // 1001 giving 1000, the value becomes -1 and all plans in the above row's group are
            // posted in a TabPlanUpdateSortEvent.
            if ((newPlanSort - belowSort) < 1 || (aboveSort - newPlanSort < 1)) {
                newPlanSort = -1;
                // 更新这个组，所有的排序init值
                String groupName2 = aboveItem.getGroupName();
                ArrayList<Plan> updatePlans = new ArrayList<Plan>();
                for (PlanItem item : items) {
                    if (item.getPlan() != null && item.getGroupName().equals(groupName2)) {
                        updatePlans.add(item.getPlan());
                    }
                }
                EventBus.getDefault().post(new TabPlanUpdateSortEvent(updatePlans));

            }
        }

        // Only a positive result is stored, so -1 or 0 keeps the plan's previous sort value.
        if (newPlanSort > 0) {
            dataPlan.setSortInDate(newPlanSort);
        }

        if (org != null) {
            org.setPlan(dataPlan);
        }

        // The save goes out through this event; a DispatchRunnable with code 15 is then posted to
        // a Handler before the drag state resets.
        EventBus.getDefault().post(new TabPlanUpdateEvent(dataPlan, TabPlanActionType.DRAG));
        new Handler().post(new androidx.activity.DispatchRunnable(15, PlanDragAdapter.this));
        dragPosition = -1;
    }

    /**
     * Finds the snapshot entry for an item, matching headers by group name and plans by local id,
     * and returns null if none matches. The result is the object held in originalItems, so
     * changing it changes the snapshot.
     */
    public final PlanItem findMatchingItem(PlanItem secondItem) {
        for (PlanItem firstItem : originalItems) {
            if (secondItem.isGroup()) {
                if (firstItem.isGroup() && firstItem.getGroupName().equals(secondItem.getGroupName())) {
                    return firstItem;
                }
            } else {
                if (!firstItem.isGroup()) {
                    Plan firstPlan = firstItem.getPlan();
                    Plan secondPlan = secondItem.getPlan();
                    if (firstPlan.getLocalID().equals(secondPlan.getLocalID())) {
                        return firstItem;
                    }
                }
            }
        }
        return null;
    }

}
