/*
 * Drives a RecyclerView in one of three fixed modes chosen by the constructor and kept in kind: a
 * grouped, selectable list of plans for batch editing (kind 0), and two lists of task records that
 * end in a loading footer (kinds 1 and 2). The same untyped fields hold different objects in each
 * mode, and every method switches on kind before casting them. In kind 0, items holds every group
 * header and plan, refreshVisibleItems copies the visible subset into dataList, and binding reads
 * selectedKeys and expandedGroups to draw check marks, counts and expand icons. In kinds 1 and 2,
 * items holds the records, and the footer's progress bar follows the load state kept in state.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import app.wrapper.MultiplexAdapter;
import app.calendar.ItemClickListener;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Fields are public and untyped, so every read casts to the type the current kind stores there.
 */
public final class PlanTaskAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction: 0 from the batch-edit constructor, 1 from the record-list
     * constructor, 2 from the no-argument one; every switch treats any value other than 0 or 1 as
     * kind 2.
     */
    public final int kind;
    /**
     * Kind 0: the rows currently shown, a subset of items rebuilt by refreshVisibleItems. Kind 1:
     * the task DAO from the app database.
     */
    public Object dataList;
    /**
     * Kind 0: HashSet of planKey strings for the selected plans, so a selection outlives
     * collapsing a group and rebuilding the rows. Kind 1: the task record DAO.
     */
    public Object selectedKeys;
    /**
     * Kind 0: HashSet of group names whose plans are shown. Kinds 1 and 2: the Task whose records
     * are listed, read for its unit.
     */
    public Serializable expandedGroups;
    /**
     * Kind 0: every PlanItem, headers and plans, in display order, including the plans of
     * collapsed groups. Kinds 1 and 2: the TaskRecord rows, without the footer.
     */
    public ArrayList items;
    /**
     * Used to inflate rows and resolve colours; kind 0 casts it to PlanBatchEditAct and kind 2 to
     * FragmentActivity, so in those kinds it must be that type.
     */
    public Context context;
    /**
     * Kind 0: the MultiplexAdapter used to update the selection title. Kind 1: a ListLoadingState;
     * kind 2: a LoadState, each deciding whether the footer spinner shows.
     */
    public Object state;

    /**
     * Batch-edit mode starts with empty lists and sets, so nothing shows until items is filled and
     * refreshVisibleItems is called.
     */
    public PlanTaskAdapter(PlanBatchEditAct planBatchEditAct, MultiplexAdapter multiplexAdapter) {
        this.kind = 0;
        this.items = new ArrayList();
        this.dataList = new ArrayList();
        this.selectedKeys = new HashSet();
        this.expandedGroups = new HashSet();
        this.context = planBatchEditAct;
        this.state = multiplexAdapter;
    }

    /**
     * Builds a selection key from the first identifier present, in the order local ID, UUID,
     * server ID, object identity. The prefix keeps equal numbers from different sources apart, so
     * local ID 5 gives "local:5" while a plan with only server ID 5 gives "server:5". A blank UUID
     * is skipped, and a plan with no identifiers is keyed by its identity hash, which matches only
     * that same object instance.
     */
    public static String planKey(Plan plan) {
        if (plan.getLocalID() != null) {
            return "local:" + plan.getLocalID();
        }
        if (StudyRoomHelper.isNonBlankString(plan.getUuid())) {
            return "uuid:" + plan.getUuid();
        }
        if (plan.getId() != null) {
            return "server:" + plan.getId();
        }
        return "object:" + System.identityHashCode(plan);
    }

    /**
     * Writes the selected count into the batch-edit activity's header, reached through the
     * MultiplexAdapter's target; it does nothing when state is null and relies on state being that
     * adapter, so it belongs to kind 0.
     */
    public void updateSelectionTitle() {
        MultiplexAdapter multiplexAdapter = (MultiplexAdapter) this.state;
        if (multiplexAdapter != null) {
            int size = ((HashSet) this.selectedKeys).size();
            ((TextView) ((PlanBatchEditAct) multiplexAdapter.target).binding.g).setText("已选中" + size + "项");
        }
    }

    /**
     * Counts plans in the named group whose key is in selectedKeys, scanning all of items so plans
     * in collapsed groups still count; each call is linear in items and every header bind makes
     * one. groupName must not be null, and plans with a null group name never match.
     */
    public int countSelectedChildren(String groupName) {
        Iterator iterator = this.items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            PlanItem planItem = (PlanItem) iterator.next();
            if (!planItem.isGroup() && groupName.equals(planItem.getGroupName()) && ((HashSet) this.selectedKeys).contains(planKey(planItem.getPlan()))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same scan as countSelectedChildren without the selection test; a group with no plans returns
     * 0.
     */
    public int countChildren(String groupName) {
        Iterator iterator = this.items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            PlanItem planItem = (PlanItem) iterator.next();
            if (!planItem.isGroup() && groupName.equals(planItem.getGroupName())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Kind 0 counts only visible rows; the record kinds add one position for the footer, so 3
     * records give 4 rows with the footer at position 3, and an empty list still shows the footer.
     */
    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.dataList).size();
            case 1:
                return this.items.size() + 1;
            default:
                return this.items.size() + 1;
        }
    }

    /**
     * Kind 0 returns 2 for a group header and 1 for a plan; the record kinds return 0 only at
     * position items.size(), the footer, and 1 for every record. onCreateViewHolder maps these
     * same numbers to layouts.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                return ((PlanItem) ((ArrayList) this.dataList).get(position)).isGroup() ? 2 : 1;
            case 1:
                return position == this.items.size() ? 0 : 1;
            default:
                return position == this.items.size() ? 0 : 1;
        }
    }

    /**
     * Rebuilds dataList in items order, keeping every header and only the plans whose group name
     * is in expandedGroups; it must run after items or expandedGroups change, since counting and
     * binding read dataList. For example, headers A and B with only A expanded show A, A's plans,
     * then B. The full notify also redraws every header's counts.
     */
    public void refreshVisibleItems() {
        ArrayList arrayList = (ArrayList) this.dataList;
        arrayList.clear();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            PlanItem planItem = (PlanItem) iterator.next();
            if (planItem.isGroup() || ((HashSet) this.expandedGroups).contains(planItem.getGroupName())) {
                arrayList.add(planItem);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Every branch sets both the shown and the hidden state of each view, because holders are
     * recycled and would otherwise keep the previous row's text or visibility.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean showReminder;
        int contentVisibility;
        int metaVisibility;
        String unitStr;
        switch (this.kind) {
            case 0:
                SelectableBaseViewHolder selectableBaseViewHolder = (SelectableBaseViewHolder) holder;
                PlanItem planItem = (PlanItem) ((ArrayList) this.dataList).get(position);
                boolean isGroup = planItem.isGroup();
                PlanBatchEditAct planBatchEditAct = (PlanBatchEditAct) this.context;
                if (isGroup) {
                    PlanGroupViewHolder planGroupViewHolder = (PlanGroupViewHolder) selectableBaseViewHolder;
                    String groupName = planItem.getGroupName();
                    int countChildren = countChildren(groupName);
                    int countSelectedChildren = countSelectedChildren(groupName);
                    // A group with no plans is never all-selected, since 0 selected of 0 would
                    // otherwise pass the equality test.
                    boolean allSelected = countChildren > 0 && countSelectedChildren == countChildren;
                    planGroupViewHolder.groupNameText.setText(groupName);
                    planGroupViewHolder.totalCountText.setText(String.valueOf(countChildren));
                    // The count label is hidden at zero, reads as all-selected when every plan is
                    // picked, and otherwise shows the number picked.
                    if (countSelectedChildren == 0) {
                        planGroupViewHolder.selectedCountText.setVisibility(View.GONE);
                    } else {
                        planGroupViewHolder.selectedCountText.setVisibility(View.VISIBLE);
                        if (allSelected) {
                            planGroupViewHolder.selectedCountText.setText("已全选");
                        } else {
                            planGroupViewHolder.selectedCountText.setText("已选中" + countSelectedChildren + "项");
                        }
                    }
                    planGroupViewHolder.selectedIcon.setImageResource(allSelected ? R.drawable.ic_todo_checked_gray : R.drawable.ic_todo_unchecked_gray757575);
                    planGroupViewHolder.selectedIcon.setColorFilter(ContextCompat.getColor(planBatchEditAct, allSelected ? R.color.green_029b68 : R.color.gray_999999));
                    planGroupViewHolder.expandIcon.setImageResource(((HashSet) this.expandedGroups).contains(groupName) ? R.drawable.ic_expanding : R.drawable.ic_un_expanding);
                    planGroupViewHolder.selectedIcon.setContentDescription(allSelected ? "取消全选" : TextHelper.concat("全选", groupName));
                    // The check icon and the rest of the header get separate listeners: the icon
                    // carries the group name with action code 1, the row carries the PlanItem with
                    // code 2.
                    planGroupViewHolder.selectedIcon.setOnClickListener(new ActionClickListener(this, groupName, 1));
                    planGroupViewHolder.itemLayout.setOnClickListener(new ActionClickListener(this, planItem, 2));
                    return;
                }
                PlanItemViewHolder planItemViewHolder = (PlanItemViewHolder) selectableBaseViewHolder;
                Plan plan = planItem.getPlan();
                // Selection is looked up by planKey, the same key form the selection set holds.
                boolean contains = ((HashSet) this.selectedKeys).contains(planKey(plan));
                // A null done flag counts as not done; only the value 1 marks a plan done.
                boolean isDone = plan.getIsDone() != null && plan.getIsDone().intValue() == 1;
                planItemViewHolder.titleText.setText(StudyRoomHelper.isNonBlankString(plan.getTitle()) ? plan.getTitle() : "");
                // Content shows only when the app setting, default true, allows it and the text is
                // non-blank.
                boolean showContent = StudyRoomHelper.getBooleanSetting("IS_SHOW_DETAIL_PLAN_IN_APP", true) && StudyRoomHelper.isNonBlankString(plan.getContent());
                TextView contentText = planItemViewHolder.contentText;
                if (showContent) {
                    contentVisibility = View.VISIBLE;
                } else {
                    contentVisibility = View.GONE;
                }
                contentText.setVisibility(contentVisibility);
                contentText.setText(showContent ? plan.getContent() : "");
                boolean hasStartDate = StudyRoomHelper.isNonBlankString(plan.getStartDate());
                planItemViewHolder.startDateText.setVisibility(hasStartDate ? View.VISIBLE : View.GONE);
                planItemViewHolder.startDateText.setText(hasStartDate ? StudyRoomHelper.formatFriendlyDate(plan.getStartDate()) : "");
                // Joins start time, end time and lock minutes, adding a separator only when text
                // already precedes: start plus end gives "start - end", end alone gives just the
                // end time, and start with 25 lock minutes gives the start time, two spaces, then
                // 25 and the minute unit.
                StringBuilder timeBuilder = new StringBuilder();
                if (plan.getStartTime() != null) {
                    timeBuilder.append(CommonUtils.formatTime(plan.getStartTime()));
                }
                if (plan.getEndTime() != null) {
                    if (timeBuilder.length() > 0) {
                        timeBuilder.append(" - ");
                    }
                    timeBuilder.append(CommonUtils.formatTime(plan.getEndTime()));
                }
                if (plan.getLockMinute() != null) {
                    if (timeBuilder.length() > 0) {
                        timeBuilder.append("  ");
                    }
                    timeBuilder.append(plan.getLockMinute());
                    timeBuilder.append("分钟");
                }
                String timeStr = timeBuilder.toString();
                boolean hasTime = StudyRoomHelper.isNonBlankString(timeStr);
                planItemViewHolder.timeText.setVisibility(hasTime ? View.VISIBLE : View.GONE);
                planItemViewHolder.timeText.setText(timeStr);
                boolean hasRepeat = StudyRoomHelper.isNonBlankString(plan.getRepeatFlag());
                planItemViewHolder.repeatText.setVisibility(hasRepeat ? View.VISIBLE : View.GONE);
                planItemViewHolder.repeatText.setText(hasRepeat ? StudyRoomHelper.describeRepeatRule(plan.getRepeatFlag()) + "重复" : "");
                // The reminder icon needs an unfinished plan, a non-blank reminder list and a
                // start time.
                if (isDone || !StudyRoomHelper.isNonBlankString(plan.getRemindList()) || plan.getStartTime() == null) {
                    showReminder = false;
                } else {
                    showReminder = true;
                }
                planItemViewHolder.reminderIcon.setVisibility(showReminder ? View.VISIBLE : View.GONE);
                // Collapses the meta row when none of its four parts is shown.
                if (!hasStartDate && !hasTime && !hasRepeat && !showReminder) {
                    metaVisibility = View.GONE;
                } else {
                    metaVisibility = View.VISIBLE;
                }
                planItemViewHolder.metaLayout.setVisibility(metaVisibility);
                // Finished plans are drawn in greys; otherwise title, content and meta each use
                // their own colour.
                int titleColor = ContextCompat.getColor(planBatchEditAct, isDone ? R.color.gray_999999 : R.color.dark_2f2f2f);
                int contentColor = ContextCompat.getColor(planBatchEditAct, isDone ? R.color.gray_aaaaaa : R.color.gray_999999);
                int metaColor = ContextCompat.getColor(planBatchEditAct, isDone ? R.color.gray_aaaaaa : R.color.blue_dida);
                planItemViewHolder.titleText.setTextColor(titleColor);
                planItemViewHolder.contentText.setTextColor(contentColor);
                planItemViewHolder.startDateText.setTextColor(metaColor);
                planItemViewHolder.timeText.setTextColor(metaColor);
                planItemViewHolder.repeatText.setTextColor(metaColor);
                planItemViewHolder.selectedIcon.setImageResource(contains ? R.drawable.ic_todo_checked_gray : R.drawable.ic_todo_unchecked_gray757575);
                planItemViewHolder.selectedIcon.setColorFilter(ContextCompat.getColor(planBatchEditAct, contains ? R.color.green_029b68 : R.color.gray_999999));
                // Selected plans get a tinted background as well as the checked icon.
                planItemViewHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(planBatchEditAct, contains ? R.color.plan_group_bg : R.color.bg_surface));
                // Tapping anywhere on the plan row passes the Plan with action code 0.
                planItemViewHolder.itemLayout.setOnClickListener(new ActionClickListener(this, plan, 0));
                return;
            case 1:
                // The view type decides whether position indexes items or is the footer.
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                int itemViewType = getItemViewType(position);
                if (itemViewType == 0) {
                    ProgressFooterViewHolder loadMoreHolder = (ProgressFooterViewHolder) baseViewHolder;
                    loadMoreHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this.context, R.color.primary), PorterDuff.Mode.MULTIPLY);
                    // Ordinal 0 shows the spinner and ordinal 1 hides it; any other state leaves
                    // whatever visibility the recycled footer last had.
                    int ordinal = ((ListLoadingState) this.state).ordinal();
                    ProgressBar progressBar = loadMoreHolder.progressBar;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                } else if (itemViewType == 1) {
                    TaskRecord taskRecord = (TaskRecord) this.items.get(position);
                    SubItemViewHolder subItemViewHolder = (SubItemViewHolder) baseViewHolder;
                    // A blank title or content hides that line entirely.
                    if (StudyRoomHelper.isNonBlankString(taskRecord.getTitle())) {
                        subItemViewHolder.titleText.setText(taskRecord.getTitle());
                        subItemViewHolder.titleText.setVisibility(View.VISIBLE);
                    } else {
                        subItemViewHolder.titleText.setVisibility(View.GONE);
                    }
                    if (StudyRoomHelper.isNonBlankString(taskRecord.getContent())) {
                        subItemViewHolder.nameText.setText(taskRecord.getContent());
                        subItemViewHolder.nameText.setVisibility(View.VISIBLE);
                    } else {
                        subItemViewHolder.nameText.setVisibility(View.GONE);
                    }
                    // The Task kept in expandedGroups supplies the unit; a blank unit falls back
                    // to a fixed default suffix.
                    Task task = (Task) this.expandedGroups;
                    if (StudyRoomHelper.isNonBlankString(task.getUnitStr())) {
                        unitStr = task.getUnitStr();
                    } else {
                        unitStr = "次";
                    }
                    // A record with no number hides the number line instead of showing an empty
                    // value.
                    if (taskRecord.getNumD() == null) {
                        subItemViewHolder.timeText.setVisibility(View.GONE);
                    } else {
                        subItemViewHolder.timeText.setVisibility(View.VISIBLE);
                        subItemViewHolder.timeText.setText(TextHelper.concatTwo(StudyRoomHelper.formatDoubleNumber(taskRecord.getNumD()), unitStr));
                    }
                    subItemViewHolder.countText.setText(CommonUtils.formatClickTime(taskRecord.getClickTime()));
                    // One listener, carrying the bound position and code 14, serves both the row
                    // and its more button.
                    ItemClickListener itemClickListener = new ItemClickListener(position, 14, this);
                    subItemViewHolder.itemLayout.setOnClickListener(itemClickListener);
                    subItemViewHolder.moreLayout.setOnClickListener(itemClickListener);
                    return;
                } else {
                    return;
                }
                return;
            default:
                // Same footer logic as kind 1, but the load state is a LoadState and the context
                // must be a FragmentActivity.
                AdapterBaseHolder adapterBaseHolder = (AdapterBaseHolder) holder;
                int recordViewType = getItemViewType(position);
                if (recordViewType == 0) {
                    PlanLoadMoreViewHolder loadMoreViewHolder = (PlanLoadMoreViewHolder) adapterBaseHolder;
                    loadMoreViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor((FragmentActivity) this.context, R.color.primary), PorterDuff.Mode.MULTIPLY);
                    int ordinal = ((LoadState) this.state).ordinal();
                    ProgressBar progressBar = loadMoreViewHolder.progressBar;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                } else if (recordViewType == 1) {
                    TaskRecord taskRecord = (TaskRecord) this.items.get(position);
                    PlanItemHolder planItemViewHolder2 = (PlanItemHolder) adapterBaseHolder;
                    // A blank title falls back to a fixed label, so unlike kind 1 the title line
                    // is never hidden.
                    if (StudyRoomHelper.isNonBlankString(taskRecord.getTitle())) {
                        planItemViewHolder2.titleText.setText(taskRecord.getTitle());
                    } else {
                        planItemViewHolder2.titleText.setText("打卡");
                    }
                    if (StudyRoomHelper.isNonBlankString(taskRecord.getContent())) {
                        planItemViewHolder2.subtitleText.setVisibility(View.VISIBLE);
                        planItemViewHolder2.subtitleText.setText(taskRecord.getContent());
                    } else {
                        planItemViewHolder2.subtitleText.setVisibility(View.GONE);
                    }
                    if (taskRecord.getClickTime() != null) {
                        planItemViewHolder2.statusText.setText(CommonUtils.formatTime(taskRecord.getClickTime()));
                    } else {
                        planItemViewHolder2.statusText.setText("");
                    }
                    // The amount comes from getRecordNumOrDefault, so unlike kind 1 it is always
                    // shown, followed by the task's unit.
                    planItemViewHolder2.timeText.setText(TextHelper.newBuilder(StudyRoomHelper.formatDoubleNumber(StudyRoomHelper.getRecordNumOrDefault(taskRecord))).append(StudyRoomHelper.getTaskUnit((Task) this.expandedGroups)).toString());
                    // The more button gets a listener holding the adapter, the holder, the record
                    // and code 7; the row gets one holding the position and code 15.
                    MorePopupClickListener actionClickListener2 = new MorePopupClickListener(this, planItemViewHolder2, taskRecord, 7);
                    planItemViewHolder2.imageContainer.setOnClickListener(actionClickListener2);
                    ItemClickListener itemClickListener = new ItemClickListener(position, 15, this);
                    planItemViewHolder2.container.setOnClickListener(itemClickListener);
                    return;
                } else {
                    return;
                }
                return;
        }
    }

    /**
     * Inflates the layout matching getItemViewType's number for the current kind and fills the
     * holder's view fields by ID; in the record kinds a type other than 0 or 1 yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                PlanBatchEditAct planBatchEditAct = (PlanBatchEditAct) this.context;
                // Any type other than 2 gets the plan row layout.
                if (viewType == 2) {
                    return new PlanGroupViewHolder(LayoutInflater.from(planBatchEditAct).inflate(R.layout.item_plan_batch_group, viewGroup, false));
                }
                return new PlanItemViewHolder(LayoutInflater.from(planBatchEditAct).inflate(R.layout.item_plan_batch_child, viewGroup, false));
            case 1:
                if (viewType != 0) {
                    if (viewType != 1) {
                        return null;
                    }
                    View view = LayoutInflater.from(this.context).inflate(R.layout.item_task_record_recent, viewGroup, false);
                    SubItemViewHolder subItemViewHolder = new SubItemViewHolder(view);
                    // Views are looked up once per holder here, so binding does not repeat
                    // findViewById.
                    subItemViewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.layout_item);
                    subItemViewHolder.titleText = (TextView) view.findViewById(R.id.tv_title);
                    subItemViewHolder.nameText = (TextView) view.findViewById(R.id.tv_content);
                    subItemViewHolder.timeText = (TextView) view.findViewById(R.id.tv_num);
                    subItemViewHolder.countText = (TextView) view.findViewById(R.id.tv_click_time);
                    subItemViewHolder.moreLayout = (FrameLayout) view.findViewById(R.id.fl_more);
                    ImageView moreIcon = (ImageView) view.findViewById(R.id.iv_more);
                    return subItemViewHolder;
                }
                // Type 0 is the footer, holding only the progress bar that binding tints and shows
                // or hides.
                View footerView = LayoutInflater.from(this.context).inflate(R.layout.view_rv_loadmore_footer, viewGroup, false);
                ProgressFooterViewHolder loadMoreHolder = new ProgressFooterViewHolder(footerView);
                loadMoreHolder.progressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
                return loadMoreHolder;
            default:
                // Kind 2 requires the context to be a FragmentActivity for this cast.
                FragmentActivity fragmentActivity = (FragmentActivity) this.context;
                if (viewType != 0) {
                    if (viewType != 1) {
                        return null;
                    }
                    View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.item_task_record_num_timeline, viewGroup, false);
                    PlanItemHolder planItemViewHolder2 = new PlanItemHolder(view);
                    planItemViewHolder2.container = (LinearLayout) view.findViewById(R.id.layout_item);
                    planItemViewHolder2.titleText = (TextView) view.findViewById(R.id.tv_title);
                    planItemViewHolder2.subtitleText = (TextView) view.findViewById(R.id.tv_content);
                    planItemViewHolder2.timeText = (TextView) view.findViewById(R.id.tv_num_times);
                    TextView endTimeText = (TextView) view.findViewById(R.id.tv_end_time);
                    planItemViewHolder2.statusText = (TextView) view.findViewById(R.id.tv_start_time);
                    TextView taskText = (TextView) view.findViewById(R.id.tv_task);
                    planItemViewHolder2.imageContainer = (FrameLayout) view.findViewById(R.id.fl_more);
                    planItemViewHolder2.icon = (ImageView) view.findViewById(R.id.iv_more);
                    return planItemViewHolder2;
                }
                View loadMoreView = LayoutInflater.from(fragmentActivity).inflate(R.layout.view_rv_loadmore_footer, viewGroup, false);
                PlanLoadMoreViewHolder loadMoreViewHolder = new PlanLoadMoreViewHolder(loadMoreView);
                loadMoreViewHolder.progressBar = (ProgressBar) loadMoreView.findViewById(R.id.pb_load_more);
                return loadMoreViewHolder;
        }
    }

    /**
     * Record-list mode keeps the caller's list itself, so later changes to it show after a notify
     * call, and starts in PROGRESS_GONE. The task and the two DAOs from the app database are held
     * in expandedGroups, dataList and selectedKeys.
     */
    public PlanTaskAdapter(Context context, ArrayList arrayList, Task task) {
        this.kind = 1;
        this.state = ListLoadingState.PROGRESS_GONE;
        this.items = arrayList;
        this.context = context;
        this.expandedGroups = task;
        this.dataList = AppDatabase.getInstance(context).taskDao();
        this.selectedKeys = AppDatabase.getInstance(context).taskRecordDao();
    }

    /**
     * Timeline mode sets only kind, so items, context, state and the Task in expandedGroups must
     * be assigned before the adapter is used, since counting and binding read them.
     */
    public PlanTaskAdapter() {
        this.kind = 2;
    }
}
