/*
 * Lets the user choose which tasks a task-grid widget shows. onCreate inserts two extra filter
 * rows, keyed TYPE_NUM and TYPE_LOCK, right after the all row. It shows undone totals for all and
 * uncataloged tasks and lists each open task group with its undone count. The all, today and
 * uncataloged rows store a filter type under "TASK_GRID_FILTER_TYPE_" plus the widget id through
 * onClick. The inserted rows and the group rows send their clicks to ItemClickDispatcher, and a
 * WidgetProviderPlanList stays registered for the widget update action until onDestroy.
 */
package com.zz.studyroom.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.easyadapter.ItemClickDispatcher;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskGroupDao;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.widget.WidgetProviderPlanList;

import app.widget.SortComparator;
import app.widget.WidgetHelper;

import java.util.ArrayList;
import java.util.Collections;

import dialogbindings.ActWidgetSelectTaskGroupBinding;
import views.ViewFinder;

public class WidgetSelectTaskGroupAct extends Activity implements View.OnClickListener {

    /**
     * Fallback widget id when the launch intent has no "appWidgetId" extra; the settings key then
     * ends in 0.
     */
    public static final int DEFAULT_ID = 0;

    public ActWidgetSelectTaskGroupBinding binding;
    /**
     * Replaced in onCreate by the DAO's list of groups that are neither deleted nor closed.
     */
    public ArrayList<TaskGroup> taskGroups = new ArrayList<>();

    public TaskGroupDao taskGroupDao;
    public TaskDao taskDao;
    public WidgetProviderPlanList planListWidget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.act_widget_select_task_group, null, false);
        // the id of the first required view that is missing from the layout
        int viewId = R.id.layout_collection_container;
        LinearLayout layoutCollectionContainer = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
        if (layoutCollectionContainer != null) {
            viewId = R.id.ll_all;
            LinearLayout llAll = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
            if (llAll != null) {
                viewId = R.id.ll_today;
                // The ll_today and tv_today_undone_num views are only checked for presence and are
                // not passed to the binding.
                if ((LinearLayout) ViewFinder.findChildViewById(viewId, root) != null) {
                    viewId = R.id.ll_un_cataloged;
                    LinearLayout llUnCataloged = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
                    if (llUnCataloged != null) {
                        viewId = R.id.tv_all_undone_num;
                        TextView tvAllUndoneNum = (TextView) ViewFinder.findChildViewById(viewId, root);
                        if (tvAllUndoneNum != null) {
                            viewId = R.id.tv_today_undone_num;
                            if ((TextView) ViewFinder.findChildViewById(viewId, root) != null) {
                                viewId = R.id.tv_uncataloged_num;
                                TextView tvUncatalogedNum = (TextView) ViewFinder.findChildViewById(viewId, root);
                                if (tvUncatalogedNum != null) {
                                    // The cast requires the root view of the inflated layout to be
                                    // a ScrollView.
                                    binding = new ActWidgetSelectTaskGroupBinding((ScrollView) root, layoutCollectionContainer,
                                            llAll, llUnCataloged, tvAllUndoneNum, tvUncatalogedNum);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(viewId)));
        }
        setContentView(root);

        taskGroupDao = AppDatabase.getInstance(this).taskGroupDao();
        taskDao = AppDatabase.getInstance(this).taskDao();

        ((LinearLayout) binding.llAll).setOnClickListener(this);
        ((LinearLayout) binding.llUnCataloged).setOnClickListener(this);

        // The extra rows go into the all row's own parent, so they sit beside it in the same list.
        ViewGroup parent = (LinearLayout) ((LinearLayout) binding.llAll).getParent();
        int index = parent.indexOfChild((LinearLayout) binding.llAll);
        // 手动添加筛选项
        LinearLayout listItemNum = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drawer_layout_collection, parent, false);
        setupFilterItem(listItemNum, "打卡", "TYPE_NUM");
        LinearLayout listItemLock = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drawer_layout_collection, parent, false);
        setupFilterItem(listItemLock, "计时", "TYPE_LOCK");

        // 插入到“全部”之后
        parent.addView(listItemNum, index + 1);
        // listItemNum is added first, so listItemLock at index+2 lands directly after it. Example:
        // with the all row at index 0, the order becomes all, TYPE_NUM row, TYPE_LOCK row.
        parent.addView(listItemLock, index + 2);

        planListWidget = new WidgetProviderPlanList();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zz.studyroom.widget_update");
        CommonUtils.registerReceiverCompat(getBaseContext(), planListWidget, intentFilter);

        // These casts require the DAO methods to return ArrayList instances.
        this.taskGroups = (ArrayList<TaskGroup>) taskGroupDao.findNoDeletedNoClosed();
        ArrayList<Task> allUnDone = (ArrayList<Task>) taskDao.getAllUnDone();
        ArrayList<Task> allUnDoneUnCataloged = (ArrayList<Task>) taskDao.getAllUnDoneUnCataloged();
        ((TextView) binding.tvAllUndoneNum).setText(String.valueOf(allUnDone.size()));
        ((TextView) binding.tvUncatalogedNum).setText(String.valueOf(allUnDoneUnCataloged.size()));
        ((LinearLayout) binding.layoutCollectionContainer).removeAllViews();
        if (this.taskGroups != null && this.taskGroups.size() > 0) {
            // Sorting in place with SortComparator(5) fixes the order in which group rows are
            // added.
            Collections.sort(this.taskGroups, new SortComparator(5));
            for (final TaskGroup group : this.taskGroups) {
                final LinearLayout groupItem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drawer_layout_collection, (LinearLayout) binding.layoutCollectionContainer, false);
                ((TextView) groupItem.findViewById(R.id.tv_collection_name)).setText(group.getGroupName());
                final TextView tvUndoneNum = groupItem.findViewById(R.id.tv_undone_num);
                final Integer id = group.getId();
                // Counts undone tasks whose group id equals this group's id by value, and tasks
                // with a null group id never count. Example: tasks in groups 4, 4 and none give
                // group 4 a count of 2.
                int count = 0;
                for (Task task : allUnDone) {
                    if (task.getGroupID() != null && task.getGroupID().equals(id)) {
                        count++;
                    }
                }
                tvUndoneNum.setText(String.valueOf(count));
                // Group rows bypass onClick; ItemClickDispatcher receives the group and code 19.
                groupItem.setOnClickListener(new ItemClickDispatcher(this, group, 19));
                ((LinearLayout) binding.layoutCollectionContainer).addView(groupItem);
            }
        }
    }

    /**
     * Reads the intent extra on every call instead of caching it, falling back to DEFAULT_ID.
     */
    public final int getAppWidgetId() {
        return getIntent().getIntExtra("appWidgetId", DEFAULT_ID);
    }

    /**
     * Sizes an inserted filter row, labels it, fills its count from the DAO query that matches the
     * key, and routes its click to ItemClickDispatcher with the key and code 18; a key other than
     * TYPE_NUM or TYPE_LOCK shows 0.
     */
    public final void setupFilterItem(LinearLayout item, String text, String key) {
        // 设置固定高度 52dp
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (52 * getResources().getDisplayMetrics().density)
        );
        // The height is 52 dp converted to pixels with the screen density and truncated by the int
        // cast. Example: density 2.0 gives 104 px and 1.5 gives 78 px.
        item.setLayoutParams(layoutParams);

        TextView tvName = item.findViewById(R.id.tv_collection_name);
        // The null checks let a row layout without these text views still be sized and made
        // clickable.
        if (tvName != null) tvName.setText(text);

        TextView tvNum = item.findViewById(R.id.tv_undone_num);
        if (tvNum != null) {
            // 获取实际数量
            int count = 0;
            if (key.equals("TYPE_NUM")) {
                count = taskDao.getAllUnDoneTypeNum().size();
            } else if (key.equals("TYPE_LOCK")) {
                count = taskDao.getAllUnDoneTypeLock().size();
            }
            tvNum.setText(String.valueOf(count));
        }

        // Clicks on these rows never reach onClick.
        item.setOnClickListener(new ItemClickDispatcher(this, key, 18));
    }

    @Override
    public void onClick(View view) {
        // Only the all, today and uncataloged ids store a value; any other id just notifies and
        // closes. Example: the all row on widget 5 stores "TYPE_ALL" under
        // "TASK_GRID_FILTER_TYPE_5".
        if (view.getId() == R.id.ll_all) {
            StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + getAppWidgetId(), "TYPE_ALL");
        } else if (view.getId() == R.id.ll_today) {
            StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + getAppWidgetId(), "TYPE_TODAY");
        } else if (view.getId() == R.id.ll_un_cataloged) {
            StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + getAppWidgetId(), "TYPE_UN_CATALOGED");
        }
        WidgetHelper.notifyAllWidgets(this);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration in onCreate.
        unregisterReceiver(this.planListWidget);
    }
}
