/*
 * Handles clicks on a task card in TaskSquareAdapter, using the adapter's task list, activity,
 * record DAO and pending-callback state. The mode chosen at construction picks the action: 0 runs
 * or starts the task, 1 shows the latest record, and any other value reverts it. Each branch first
 * checks the stored position against the current list size. The two revert-related branches use
 * the card's revert label text as a flag, so a card already marked reverted is not acted on again.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.work.impl.OpcodeRunnable;

import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.ui.TaskDateTimesRecordDialog;

public final class TaskClickListener implements View.OnClickListener {
    public final TaskCardHolder holder;
    public final TaskSquareAdapter listAdapter;

    public final int position;
    public final int mode;

    public TaskClickListener(TaskSquareAdapter listAdapter, int pos, TaskCardHolder holder, int mode) {
        this.mode = mode;
        this.listAdapter = listAdapter;
        this.position = pos;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                TaskSquareAdapter adapter = this.listAdapter;

                int count = adapter.tasks.size();
                int pos = this.position;
                // position is read when the card is clicked and may be RecyclerView.NO_POSITION,
                // so it is checked against the current list before use.
                if (pos < count && pos >= 0) {
                    Task task = adapter.tasks.get(pos);
                    Integer type = task.getType();

                    // A non-null, non-zero type hands the task to a TaskRunnable on a new thread,
                    // without opening any screen.
                    if (((type != null) && ( type != 0))) {
                        
                        double duration;
                        // The amount passed on is the task's default number as a double, or 1.0
                        // when none is set; a default of 5 gives 5.0.
                        if(task.getDefaultNum() != null) {
                            duration = task.getDefaultNum().doubleValue();
                        } else {
                            duration = 1.0D;
                        }
                        TaskRunnable runnable2 = new TaskRunnable(this, task, duration, 1);
                        new Thread(runnable2).start();


                    } else if(task.getCountType() == null) {
                        TaskSquareAdapter.showTaskDialog(adapter, task);
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TASK", task);
                        bundle.putBoolean("IS_QUICK_START", true);
                        StudyRoomHelper.startActivityFromContext(adapter.activity, LockSettingAct.class, bundle);

                    }
                }
                break;

            case 1:
                TaskSquareAdapter adapter2 = this.listAdapter;

                int count2 = adapter2.tasks.size();
                int pos2 = this.position;

                if (pos2 < count2 && pos2 >= 0) {

                    if (!"已撤销".equals(this.holder.revertText.getText().toString())) {
                        Task task2 = adapter2.tasks.get(pos2);
                        // Only the most recently created record of the task is looked up; with
                        // none, the click does nothing.
                        TaskRecord doneCondition = adapter2.taskRecordDao.findLastByTaskIDOrderCreateTime(task2.getId());

                        if (doneCondition != null) {
                            new TaskDateTimesRecordDialog(adapter2.activity, doneCondition).show();//查看记录
                        }
                    }
                }
                break;

            default:
                TaskSquareAdapter adapter3 = this.listAdapter;

                int count3 = adapter3.tasks.size();
                int pos3 = this.position;

                if (pos3 < count3 && pos3 >= 0) {
                    TaskCardHolder holder3 = this.holder;

                    if (!"已撤销".equals(holder3.revertText.getText().toString())) {
                        Task task3 = adapter3.tasks.get(pos3);
                        // The label changes before the thread starts, so a second click right
                        // after is already stopped by the check above.
                        holder3.revertText.setText("已撤销");

                        // Clearing expandedId and removing the callback posted on handler stops
                        // the adapter's pending update. Setting scheduler to null keeps it from
                        // being removed twice.
                        adapter3.expandedId = null;

                        if (adapter3.handler != null && adapter3.scheduler != null) {
                            adapter3.handler.removeCallbacks(adapter3.scheduler);
                            adapter3.scheduler = null;
                        }

                        // The opcode 7 work runs on a new thread, off the UI thread.
                        Thread dispatchRunnable = new Thread(new OpcodeRunnable(this, task3, 7));
                        dispatchRunnable.start();
                    }
                }
                break;
        }
    }
}
