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

import s8.TaskRecordAdapter;

import v8.ActivityTaskRecordMoreBinding;

import x8.TaskRecordUpdateEvent;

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
    public TaskRecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskRecordMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        taskDao = AppDatabase.getInstance(getContext()).taskDao();
        taskRecordDao = AppDatabase.getInstance(getContext()).taskRecordDao();

        // EventBus
        EventBus.getDefault().register(this);

        // Order matters: the adapter is built with task, and loadRecords needs both task and the
        // adapter.
        readTaskFromIntent();
        initPage();
        loadRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void readTaskFromIntent() {
        // Without extras or a "TASK" entry, task stays null and loadRecords throws on
        // task.getId().
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            task = (Task) bundle.getSerializable("TASK");
        }
    }

    public final void initPage() {

        setTitleText("更多记录");

        // Starts empty. loadRecords replaces this list and hands the new one to the adapter.
        records = new ArrayList<>();
        adapter = new TaskRecordAdapter(getContext(), records, task);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);
    }

    // 刷新记录列表
    public final void loadRecords() {

        // 获取任务的所有记录
        records = (ArrayList<TaskRecord>) taskRecordDao.getAllRecordWithTaskID(task.getId());

        // The adapter now holds the list just read from the DAO.
        adapter.setData(records);
    }

    /**
     * Runs on the main thread because it updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskRecordEvent(TaskRecordUpdateEvent event) {
        loadRecords();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
