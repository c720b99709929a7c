/*
 * Shows every record of one task in a list and keeps the list current. onCreateView builds the
 * view, reads the task from the "TASK" argument, registers with EventBus and attaches an adapter
 * over an empty list. onViewCreated then loads the task's records and hands the new list to the
 * adapter. Each UpdateTaskRecordEvent repeats that load on the main thread. Both loads call
 * task.getId(), so the fragment needs that argument to be set.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PlanTaskAdapter;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.fenvevex.event.UpdateTaskRecordEvent;

import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.RecyclerBinding;
import views.ViewFinder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskRecordMoreFragment extends BaseFragment implements View.OnClickListener {

    public RecyclerBinding binding;

    public TaskDao taskDao;
    public Task task;
    public ArrayList records;
    public TaskRecordDao taskRecordDao;
    public PlanTaskAdapter adapter;
    public TaskRecordMoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.frag_task_record_more, null, false);
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, view);
        if (recyclerView != null) {
            binding = new RecyclerBinding((LinearLayout) view, recyclerView);
            AppDatabase db = AppDatabase.getInstance(getActivity());
            taskDao = db.taskDao();
            taskRecordDao = db.taskRecordDao();
            // The check stops a second registration when the view is rebuilt, because this
            // instance stays registered until onDestroy. EventBus throws when the same subscriber
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (getArguments() != null) {
                task = (Task) getArguments().getSerializable("TASK");
            }
            records = new ArrayList();
            // The adapter starts with an empty list; its rows arrive in onViewCreated.
            adapter = new PlanTaskAdapter(getActivity(), records, task);

            binding.list.setAdapter(adapter);
            binding.list.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            binding.list.setLayoutManager(mLayoutManager);
            return binding.container;
        }
        // Reached only when the recycler is missing; the message names that view's resource.
        String name=view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppDatabase db = AppDatabase.getInstance(getActivity());
        taskRecordDao = db.taskRecordDao();
        // The query returns a new list, so adapter.items must point at it before notifying.
        // Notifying alone would redraw the old list.
        records = (ArrayList) taskRecordDao.getAllRecordWithTaskID(task.getId());
        adapter.items = records;
        adapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskRecordEvent(UpdateTaskRecordEvent event) {
        // Runs the same reload as onViewCreated, each time the event is posted.
        records = (ArrayList) taskRecordDao.getAllRecordWithTaskID(task.getId());
        adapter.items = records;
        adapter.notifyDataSetChanged();
    }
}
