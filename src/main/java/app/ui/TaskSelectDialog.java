/*
 * Bottom-sheet dialog that lists unfinished tasks from the local database for choosing a task; its
 * un-select button reports null to the callback. Tasks are filtered either by a row of group
 * entries or by three type tabs, and filterType records which one is in force. The constructor
 * binds the views, registers with EventBus, builds the group row, then loads the tasks.
 * refreshTasks replaces the shared tasks list and hands it to the adapter. When showLock is set, a
 * second filter keeps only the tasks that match two persisted switches, and EventBus events
 * rebuild the groups or the tasks.
 */
package app.ui;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.TaskCreateAct;
import com.zz.studyroom.adapter.TaskAdapter;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskGroupDao;
import com.fenvevex.event.TabPlanTopColRefreshEvent;
import com.fenvevex.event.TaskRefreshEvent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.handlers.MultiActionHandler;
import app.listeners.ClickDispatcher;
import androidx.work.impl.OpcodeRunnable;
import androidx.work.impl.SharedViewBinding;
import views.ViewFinder;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public final class TaskSelectDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public final TaskDao taskDao;
    public final TaskGroupDao taskGroupDao;

    /**
     * Replaced rather than refilled on each refreshTasks call, so anything holding the old list
     * must read it again from adapter.tasks.
     */
    public ArrayList<Task> tasks = new ArrayList<>();
    public ArrayList<TaskGroup> groups = new ArrayList<>();
    /**
     * "TYPE_SELECTED_GROUP" makes the group row drive the query, while "TYPE_ALL", "TYPE_NUM" and
     * "TYPE_LOCK" are set by the type tabs. Any other value makes refreshTasks leave the list
     * empty.
     */
    public String filterType = "TYPE_SELECTED_GROUP";
    public final TaskAdapter adapter;

    public final TaskSelectCallback callback;
    public final boolean showClose;
    public final boolean showLock;
    /**
     * Read only when showLock is set. The constructor makes sure at least one of the two is true.
     */
    public boolean lockTypeFilter;
    public boolean numTypeFilter;

    /**
     * When filterType is "TYPE_SELECTED_GROUP", null here means the ungrouped tasks are listed.
     */
    public TaskGroup selectedGroup;

    public final SharedViewBinding views;


    public TaskSelectDialog(Context context, int themeResId, boolean showClose, boolean showLock, TaskSelectCallback callback) {
        super(context, themeResId);
        View root = getLayoutInflater().inflate(R.layout.dialog_task_select, null, false);
        // Each required view is looked up in turn; the first one missing ends in the exception below.
        int missingId;
        bind:
        {
            missingId = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (ivClose == null) {
                break bind;
            }
            missingId = R.id.iv_custom_query_arrow;
            if ((ImageView) ViewFinder.findChildViewById(missingId, root) == null) {
                break bind;
            }
            missingId = R.id.layout_collection_select;
            if ((HorizontalScrollView) ViewFinder.findChildViewById(missingId, root) == null) {
                break bind;
            }
            missingId = R.id.ll_custom_query_btn;
            LinearLayout llCustomQueryBtn = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llCustomQueryBtn == null) {
                break bind;
            }
            missingId = R.id.ll_group_container;
            LinearLayout llGroupContainer = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llGroupContainer == null) {
                break bind;
            }
            missingId = R.id.ll_lock_filter;
            LinearLayout llLockFilter = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llLockFilter == null) {
                break bind;
            }
            missingId = R.id.ll_top;
            if ((LinearLayout) ViewFinder.findChildViewById(missingId, root) == null) {
                break bind;
            }
            missingId = R.id.ll_type;
            LinearLayout llType = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (llType == null) {
                break bind;
            }
            missingId = R.id.rv_main;
            RecyclerView rvMain = (RecyclerView) ViewFinder.findChildViewById(missingId, root);
            if (rvMain == null) {
                break bind;
            }
            missingId = R.id.tv_create_task;
            TextView tvCreateTask = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvCreateTask == null) {
                break bind;
            }
            missingId = R.id.tv_custom_query;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) {
                break bind;
            }
            missingId = R.id.tv_empty_group_tips;
            TextView tvEmptyGroupTips = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvEmptyGroupTips == null) {
                break bind;
            }
            missingId = R.id.tv_group_template;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) {
                break bind;
            }
            missingId = R.id.tv_group_un_cataloged;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) {
                break bind;
            }
            missingId = R.id.tv_lock_only_tips;
            TextView tvLockOnlyTips = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvLockOnlyTips == null) {
                break bind;
            }
            missingId = R.id.tv_type_all;
            TextView tvTypeAll = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvTypeAll == null) {
                break bind;
            }
            missingId = R.id.tv_type_lock;
            TextView tvTypeLock = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvTypeLock == null) {
                break bind;
            }
            missingId = R.id.tv_type_num;
            TextView tvTypeNum = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvTypeNum == null) {
                break bind;
            }
            missingId = R.id.tv_un_select;
            TextView tvUnSelect = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvUnSelect == null) {
                break bind;
            }

            // Reached only when all nineteen lookups above found a view. Several of them are only
            // checked for presence and are not kept in the binding.
            LinearLayout rootLayout = (LinearLayout) root;
            views = new SharedViewBinding(rootLayout, ivClose, llCustomQueryBtn, llGroupContainer, llLockFilter, llType,
                    rvMain, tvCreateTask, tvEmptyGroupTips, tvLockOnlyTips, tvTypeAll, tvTypeLock, tvTypeNum, tvUnSelect);
            setContentView(rootLayout);
            // Registering here lets events arrive before onStart. onStart checks isRegistered
            // first, because EventBus throws on a second registration of the same subscriber.
            EventBus.getDefault().register(this);
            taskDao = AppDatabase.getInstance(getContext()).taskDao();
            taskGroupDao = AppDatabase.getInstance(getContext()).taskGroupDao();
            this.callback = callback;
            this.showClose = showClose;
            this.showLock = showLock;

            // The adapter must exist before refreshTasks runs, since refreshTasks writes
            // adapter.tasks and notifies it.
            adapter = new TaskAdapter(getContext(), tasks);
            rvMain.setAdapter(adapter);
            rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.viewMode = 1;
            adapter.callback = new MultiActionHandler(27,this);
            tvUnSelect.setOnClickListener(this);
            ivClose.setOnClickListener(this);
            tvCreateTask.setOnClickListener(this);
            tvTypeAll.setOnClickListener(this);
            tvTypeNum.setOnClickListener(this);
            tvTypeLock.setOnClickListener(this);

            // Exactly one of the two dismiss controls is visible: the close icon, which just
            // closes, or the un-select text, which also reports null.
            if (showClose) {
                tvUnSelect.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
            } else {
                tvUnSelect.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);
            }

            if (showLock) {
                llType.setVisibility(View.GONE);
                llLockFilter.setVisibility(View.VISIBLE);
                // Defaults when nothing is saved: the lock type is shown and the type-1 tasks are
                // not.
                lockTypeFilter = StudyRoomHelper.getBooleanSetting("TASK_SELECT_LOCK_SHOW_LOCK_TYPE", true);
                numTypeFilter = StudyRoomHelper.getBooleanSetting("TASK_SELECT_LOCK_SHOW_NUM_TYPE", false);
                // With both switches off, the filter in refreshTasks would drop every task. The
                // dialog therefore falls back to lock-only and saves that so the settings match.
                if (!lockTypeFilter && !numTypeFilter) {
                    lockTypeFilter = true;
                    numTypeFilter = false;
                    StudyRoomHelper.putSettingValue("TASK_SELECT_LOCK_SHOW_LOCK_TYPE", lockTypeFilter);
                    StudyRoomHelper.putSettingValue("TASK_SELECT_LOCK_SHOW_NUM_TYPE", numTypeFilter);
                }
                refreshLockTips();
                llCustomQueryBtn.setOnClickListener(new ClickDispatcher(12, this));
            } else {
                llType.setVisibility(View.VISIBLE);
                llLockFilter.setVisibility(View.GONE);
            }
            // Groups are built first, and refreshTasks then reads filterType and selectedGroup as
            // they stand after that.
            refreshGroups();
            refreshTasks();
            return;
        }
        // Reached only through break bind, so missingId holds the ID of the first view that was
        // not found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Every child of the container must be a TextView, or the cast throws.
     */
    public final void resetTypeTextColors() {
        var res = getContext().getResources();
        LinearLayout typeContainer = (LinearLayout) views.c;
        for (int i = 0; i < typeContainer.getChildCount(); i++) {
            TextView view = (TextView) typeContainer.getChildAt(i);
            view.setTextColor(res.getColor(R.color.drawer_text_color));
        }

    }

    /**
     * Restores the default background and text color on every entry, so a highlighted group loses
     * its highlight. As above, every child must be a TextView.
     */
    public final void resetGroupStyles() {
        var res = getContext().getResources();
        LinearLayout groupContainer = (LinearLayout) views.b;
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            TextView groupView = (TextView) groupContainer.getChildAt(i);
            groupView.setBackground(res.getDrawable(R.drawable.shape_for_group));
            groupView.setTextColor(res.getColor(R.color.drawer_text_color));
        }
    }

    public final TextView createGroupView() {
        // The container is passed so the layout params fit it, but attachToRoot is false, so
        // callers must add the view themselves.
        return (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_group, (LinearLayout) views.b, false);
    }


    public final void refreshGroups() {
        LinearLayout groupContainer = (LinearLayout) views.b;
        // Cleared first so that repeated calls, such as one from the refresh event, do not add
        // duplicate entries.
        groupContainer.removeAllViews();
        // 展示所有未删除的
        groups = (ArrayList<TaskGroup>) taskGroupDao.findNoDeletedNoClosed();
        // With showLock, the "All" entry takes index 0 and shifts every later index by one.
        if (showLock) {
            TextView fistOneView = createGroupView();
            fistOneView.setText("全部");
            fistOneView.setTag("group_tag_all");
            groupContainer.addView(fistOneView);
        }
        for (int i = 0; i < groups.size(); i++) {
            TaskGroup g = groups.get(i);
            TextView tv = createGroupView();
            tv.setText(g.getGroupName());
            tv.setTag("group_tag_normal");
            groupContainer.addView(tv);
        }
        // The ungrouped entry is always added last, so the container has at least one child and
        // getChildAt(0) below always exists.
        TextView unCatalogdView = createGroupView();
        unCatalogdView.setText("未分组");
        unCatalogdView.setTag("group_tag_default");
        groupContainer.addView(unCatalogdView);

        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            View groupView = groupContainer.getChildAt(i);
            // Each handler is given the entry's position and the constant 1. Positions follow the
            // order the entries were added.
            groupView.setOnClickListener(new ItemClickHandler(this, i, 1));
        }

        // The saved index is used unless it falls outside the current entries. Example: with
        // showLock and 2 groups there are 4 children (All, g1, g2, ungrouped), so a saved 5 clicks
        // index 0, while a saved 2 clicks g2.
        int saveIndex = StudyRoomHelper.getIntSetting("TASK_FRAG_GROUP_SELECTED_INDEX", 0);
        if (saveIndex >= groupContainer.getChildCount()) {
            groupContainer.getChildAt(0).performClick();
        } else {
            groupContainer.getChildAt(saveIndex).performClick();
        }
    }


    public final void refreshTypeSelection() {
        resetTypeTextColors();
        resetGroupStyles();
        var res = getContext().getResources();
        int backgroundColor = res.getColor(R.color.red_d66767);
        // "TYPE_SELECTED_GROUP" matches no case, so in that mode the tabs and groups are only
        // reset.
        switch (filterType) {
            case "TYPE_ALL":
                ((TextView) views.f).setTextColor(backgroundColor);
                break;
            case "TYPE_NUM":
                ((TextView) views.h).setTextColor(backgroundColor);
                break;
            case "TYPE_LOCK":
                ((TextView) views.g).setTextColor(backgroundColor);
                break;
        }
    }

    public final void refreshTasks() {
        // Clears the list the adapter still holds before a new list is assigned, so the
        // empty-filter case below shows nothing.
        tasks.clear();
        if (filterType.equals("TYPE_SELECTED_GROUP")) {
            // A null selectedGroup means ungrouped tasks, not all tasks.
            if (selectedGroup == null) {
                tasks = (ArrayList<Task>) taskDao.getAllUnDoneUnCataloged();
            } else {
                tasks = (ArrayList<Task>) taskDao.getAllUnDoneWithGroupID(selectedGroup.getId());
            }
        } else {
            switch (filterType) {
                case "TYPE_ALL":
                    tasks = (ArrayList<Task>) taskDao.getAllUnDone();
                    break;
                case "TYPE_NUM":
                    tasks = (ArrayList<Task>) taskDao.getAllUnDoneTypeNum();
                    break;
                case "TYPE_LOCK":
                    tasks = (ArrayList<Task>) taskDao.getAllUnDoneTypeLock();
                    break;
            }
        }
        // A task is kept if it is a lock task while lockTypeFilter is on, or its type is 1 while
        // numTypeFilter is on. Example: with lock on and num off, a type-1 task that is not a lock
        // task is dropped, and a null type never counts as type 1.
        if (showLock) {
            ArrayList<Task> lockTasks = new ArrayList<>();
            for (var t : tasks) {
                boolean isLock = CommonUtils.isLockTask(t);
                boolean isTimerOnly = t.getType() != null && t.getType() == 1;
                if ((lockTypeFilter && isLock) || (numTypeFilter && isTimerOnly)) {
                    lockTasks.add(t);
                }
            }
            tasks = lockTasks;
        }
        adapter.tasks = tasks;
        adapter.notifyDataSetChanged();
        // The empty-list tips view is shown only when no task survives the filters.
        boolean hasTasks = !(tasks == null || tasks.isEmpty());
        ((TextView) views.d).setVisibility(hasTasks ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Un-select reports a null task to the caller before the dialog closes.
        if (id == R.id.tv_un_select) {
            callback.onTaskSelected(null);
            dismiss();

        } else if (id == R.id.iv_close) {
            dismiss();

        } else if (id == R.id.tv_create_task) {
            // Opens the task creation screen and leaves this dialog open.
            StudyRoomHelper.startActivityFromContext(getContext(), TaskCreateAct.class, null);

        } else if (id == R.id.tv_type_num) {
            // The tasks are reloaded first, then the tabs are recolored. refreshTypeSelection also
            // clears the group highlight, since this mode no longer uses the groups.
            filterType = "TYPE_NUM";
            refreshTasks();
            refreshTypeSelection();

        } else if (id == R.id.tv_type_lock) {
            filterType = "TYPE_LOCK";
            refreshTasks();
            refreshTypeSelection();

        } else if (id == R.id.tv_type_all) {
            filterType = "TYPE_ALL";
            refreshTasks();
            refreshTypeSelection();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again when the dialog is restarted after onStop has unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        var config = getContext().getResources().getConfiguration();
        // In landscape the default sheet sizing is kept, and none of the setup below runs.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        ViewGroup.LayoutParams params = ((LinearLayout) views.a).getLayoutParams();
        if (params != null) {
            // In portrait the content fills the height.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((LinearLayout) views.a).setLayoutParams(params);
        }
        final View v = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (v != null) {
            v.setBackgroundResource(R.drawable.shape_conner_top_white);
        }
        // Fit-to-contents has to be off for the half-expanded state and its 0.75 height ratio to
        // take effect on the bottom sheet.
        var b = getBehavior();
        b.setFitToContents(false);

        b.setHalfExpandedRatio(0.75f);
        if (v != null) {
            // When the sheet view is found, the work is posted to its message queue. Otherwise the
            // half-expanded state is set at once.
            v.post(new OpcodeRunnable(29, v, b, false));
        } else {
            b.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counterpart of the registration made in the constructor or in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views can be rebuilt directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabPlanTopColRefreshEvent(TabPlanTopColRefreshEvent event) {
        refreshGroups();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskRefreshEvent(TaskRefreshEvent event) {
        refreshTasks();
    }


    /**
     * When both switches are off, the lock-only text is shown, which matches the lock-only default
     * the constructor falls back to.
     */
    public final void refreshLockTips() {
        TextView tips = (TextView) views.e;
        if (lockTypeFilter && numTypeFilter) {
            tips.setText(R.string.task_select_lock_only_and_num_tips);
        } else if (lockTypeFilter) {
            tips.setText(R.string.task_select_lock_only_tips);
        } else if (numTypeFilter) {
            tips.setText(R.string.task_select_num_only_tips);
        } else {
            tips.setText(R.string.task_select_lock_only_tips);
        }
    }
}
