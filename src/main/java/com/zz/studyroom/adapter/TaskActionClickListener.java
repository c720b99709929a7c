/*
 * Click handler for a task row whose action is chosen by actionType: 0 starts or selects the task,
 * 1 shows its latest record, and any other value reverts it. Each path checks the stored position
 * against the adapter's current task list before reading from it. The record and revert paths both
 * read the holder's revert text; the revert path sets it to "已撤销", after which later record or
 * revert clicks on that row are ignored.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.ui.TaskDateTimesRecordDialog;
import app.handlers.MultiActionHandler;

public final class TaskActionClickListener implements View.OnClickListener {

    public final TaskAdapter adapter;
    public final int position;
    public final TaskViewHolder holder;

    public TaskActionClickListener(TaskAdapter adapter, int position, TaskViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    private final int actionType;

    @Override
    public final void onClick(View view) {
        switch (actionType) {

            case 0:
                TaskAdapter currentAdapter = this.adapter;
                int itemCount = currentAdapter.tasks.size();
                int currentPosition = this.position;
                // The position was captured when the listener was made, so it is checked against
                // the current list size.
                if (currentPosition < itemCount && currentPosition >= 0) {
                    Task capturedTask = (Task) currentAdapter.tasks.get(currentPosition);

                    // viewMode 0 acts on the task itself; other modes only pass it to the
                    // adapter's callback, if one is set.
                    if (currentAdapter.viewMode == 0) {
                        // A non-zero type records progress on a background thread, using the
                        // task's default number or 1 when none is set. Type 0 or null opens a
                        // dialog when countType is null, and otherwise opens the lock setting
                        // screen in quick-start mode.
                        if (capturedTask.getType() != null && capturedTask.getType() != 0) {
                            double taskNum = (capturedTask.getDefaultNum() != null)
                                    ? capturedTask.getDefaultNum()
                                    : 1;

                            Thread taskThread = new Thread(new TaskRunnable(this, capturedTask, taskNum, 0));
                            taskThread.start();

                        } else {
                            if (capturedTask.getCountType() == null) {
                                TaskAdapter.showTaskDialog(currentAdapter, capturedTask);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("TASK", capturedTask);
                                bundle.putBoolean("IS_QUICK_START", true);
                                StudyRoomHelper.startActivityFromContext(currentAdapter.context, LockSettingAct.class, bundle);

                            }
                        }
                    } else {
                        MultiActionHandler handler = currentAdapter.callback;
                        if (handler != null) {
                            handler.onTaskSelected(capturedTask);

                        }
                    }
                }
                break;

            case 1:
                TaskAdapter previousAdapter = this.adapter;
                int adapterSize = previousAdapter.tasks.size();
                int targetPosition = this.position;
                if (targetPosition < adapterSize && targetPosition >= 0
                        && !this.holder.revertText.getText().toString().equals("已撤销")) {
                    Task targetTask = (Task) previousAdapter.tasks.get(targetPosition);
                    TaskRecord targetRecord = previousAdapter.taskRecordDao.findLastByTaskIDOrderCreateTime(targetTask.getId());

                    // Nothing is shown if the task has no record.
                    if (targetRecord != null) {
                        TaskDateTimesRecordDialog dialog = new TaskDateTimesRecordDialog(previousAdapter.context, targetRecord);
                        dialog.show();
                    }
                }
                break;


            default:
                TaskAdapter taskMgr = this.adapter;
                int count = taskMgr.tasks.size();
                int index = this.position;

                if (index < count && index >= 0 && !"已撤销".equals(this.holder.revertText.getText().toString())) {
                    Task revokedTask = (Task) taskMgr.tasks.get(index);
                    // The text is set before the background work starts, so a second click on this
                    // row fails the check above.
                    this.holder.revertText.setText("已撤销");
                    taskMgr.selectedTaskId = null;
                    // 取消尚未执行的延时任务
                    if (taskMgr.handler != null && taskMgr.scheduler != null) {
                        taskMgr.handler.removeCallbacks(taskMgr.scheduler);
                        taskMgr.scheduler = null;
                    }

                    // The revert runs on a new thread through an OpcodeRunnable with code 5.
                    new Thread(new androidx.work.impl.OpcodeRunnable(this, revokedTask, 5)).start();
                }
                break;
        }
    }
}
