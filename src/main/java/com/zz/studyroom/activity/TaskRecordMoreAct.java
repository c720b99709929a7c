/*
 * Lists every saved record for one Task passed in through the intent. onCreate gets the two DAOs
 * from AppDatabase, registers with EventBus, then reads the task, builds the list and loads the
 * records. That order matters, because the adapter is built with the task and loadRecords needs
 * task.getId(). Whenever an UpdateTaskRecordEvent arrives, the list is reloaded from the database.
 * Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskRecordDao;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import com.zz.studyroom.adapter.PlanTaskAdapter;

import databinding.ActivityTaskRecordMoreBinding;

import com.fenvevex.event.UpdateTaskRecordEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 更多的记录
 *
 */
public class TaskRecordMoreAct extends BaseActivity implements View.OnClickListener {

    public ActivityTaskRecordMoreBinding binding;

    public TaskDao taskDao;
    public TaskRecordDao taskRecordDao;

    public Task task;

    public ArrayList<TaskRecord> records;
    public PlanTaskAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskRecordMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        taskDao = AppDatabase.getInstance(this).taskDao();
        taskRecordDao = AppDatabase.getInstance(this).taskRecordDao();

        // EventBus
        EventBus.getDefault().register(this);

        // The task must be read first, because initPage and loadRecords both use the task field.
        readTaskFromIntent();
        initPage();
        loadRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in onCreate, so no events are delivered to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public final void readTaskFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The task comes from a Serializable extra under "TASK". If there are no extras, task
            // stays null.
            task = (Task) bundle.getSerializable("TASK");
        }
    }

    public final void initPage() {

        initTitleBar("更多记录");

        records = new ArrayList<>();
        // The empty list is only a placeholder. loadRecords replaces the adapter's items with a
        // list read from the database.
        adapter = new PlanTaskAdapter(this, records, task);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
    }

    // 刷新记录列表
    public final void loadRecords() {

        // 获取任务的所有记录
        records = (ArrayList<TaskRecord>) taskRecordDao.getAllRecordWithTaskID(task.getId());

        // The adapter's items field is swapped for the newly queried list, so the old list object
        // the adapter held is no longer used. Then the whole list is redrawn.
        adapter.items = records;
        adapter.notifyDataSetChanged();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which notifyDataSetChanged needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskRecordEvent(UpdateTaskRecordEvent event) {
        loadRecords();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
