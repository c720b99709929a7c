/*
 * Shows archived projects, the tasks returned by TaskDao.getAllDonePlan, in a vertical list.
 * onCreate checks the two required views, opens the task DAO, registers with EventBus, attaches a
 * TaskAdapter created with an empty list, then loads the data and replaces the adapter's list.
 * Each TaskRefreshEvent reloads the whole list on the main thread, and onDestroy unregisters.
 * Clicks are accepted but no view ID is handled.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TaskAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.fenvevex.event.TaskRefreshEvent;

import app.handlers.MultiActionHandler;

import java.util.ArrayList;

import layouts.LayoutUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import views.ViewFinder;

public class TaskIsDoneAct extends BaseActivity implements View.OnClickListener {


    public TaskDao taskDao;
    public TaskAdapter adapter;
    /**
     * Holds the root and the recycler view; binding.target is the list that the adapter is
     * attached to.
     */
    public MultiActionHandler binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_task_is_done, null, false);
        // 当前查找的视图ID，找不到时用于报错
        int viewId = R.id.layout_top;
        View layoutTop = ViewFinder.findView(viewId, rootView);
        if (layoutTop != null) {
            // The top bar is handed to LayoutUtils.bind, and its return value is not used.
            LayoutUtils.bind(layoutTop);
            viewId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(viewId, rootView);
            if (recyclerView != null) {
                LinearLayout root = (LinearLayout) rootView;
                binding = new MultiActionHandler(root, recyclerView, 17);
                setContentView(root);

                taskDao = AppDatabase.getInstance(this).taskDao();

                // Registered only after both views are found; onDestroy unregisters.
                EventBus.getDefault().register(this);

                initTitleBar("已归档项目");

                // An empty list, so the adapter can be attached before the data is loaded below.
                ArrayList<Task> tasks = new ArrayList<>();
                adapter = new TaskAdapter(this, tasks);

                ((RecyclerView) binding.target).setAdapter(adapter);
                ((RecyclerView) binding.target).setHasFixedSize(true);

                //设置布局管理器
                RecyclerView.LayoutManager mLayoutManager =
                        new LinearLayoutManager(this);
                ((RecyclerView) binding.target).setLayoutManager(mLayoutManager);

                ArrayList<Task> doneTasks = (ArrayList<Task>) taskDao.getAllDonePlan();
                // The adapter's tasks field is replaced rather than filled in, and
                // notifyDataSetChanged redraws every row.
                adapter.tasks = doneTasks;
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // viewId names the first view whose lookup returned null.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(TaskRefreshEvent e) {
        // Reloads the full list from the database on every event instead of applying changes item
        // by item.
        ArrayList<Task> doneTasks = (ArrayList<Task>) taskDao.getAllDonePlan();
        adapter.tasks = doneTasks;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // No case labels, so every click is ignored.
        switch (v.getId()) {


        }

    }
}
