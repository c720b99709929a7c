/*
 * Loads tasks for TaskFragment off the main thread and then pushes the result into the fragment's
 * views. A mode of 0 or 1 only counts overdue tasks, and the UI step writes that count into the
 * due-date tab label. Any other mode picks a task list by the fragment's currentType, attaches
 * record data to each task and hands the list to both the list and grid adapters. The background
 * step reads the fragment's taskDao, selectedGroup and currentType. The UI step writes the
 * fragment's binding, taskList and the tasks field of both adapters.
 */
package com.zz.studyroom.fragment;

import android.content.Context;
import android.os.AsyncTask;

import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.List;

public final class LoadTasksTask extends AsyncTask<Void, Void, Object> {

    /**
     * 0 and 1 both mean count only; every other value means load the full list.
     */
    public final int mode;
    public final TaskFragment fragment;

    public LoadTasksTask(TaskFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Void... ignore) {
        // Modes 0 and 1 return a boxed Integer rather than a list, and onPostExecute casts it back
        // by checking the same mode.
        switch (mode) {
            case 0:
                return fragment.getOverdueTasks().size();
            case 1:
                return fragment.getOverdueTasks().size();
            default:
                break;
        }
        TaskFragment frag = fragment;
        List<Task> tasks = null;
        // With no selected group, the group view shows undone tasks that belong to no group.
        if (frag.currentType.equals("TYPE_SELECTED_GROUP")) {
            if (frag.selectedGroup == null) {
                tasks = (ArrayList<Task>) frag.taskDao.getAllUnDoneUnCataloged();
            } else {
                tasks = (ArrayList<Task>) frag.taskDao.getAllUnDoneWithGroupID(frag.selectedGroup.getId());
            }
        } else {
            // Starts empty, so a type not matched below, or a repeat filter that matches nothing,
            // yields an empty list rather than null.
            tasks = new ArrayList<>();
            switch (frag.currentType) {
                case "TYPE_NUM_PERIOD_EXPIRED":
                case "TYPE_NUM_PERIOD_FOREVER":
                case "TYPE_NUM_PERIOD_DURING":
                    ArrayList<Task> tmpTasks = (ArrayList<Task>) frag.taskDao.getAllUnDoneTypeNum();
                    ArrayList<Task> foreverTasks = new ArrayList<>();
                    ArrayList<Task> expiredTasks = new ArrayList<>();
                    ArrayList<Task> doingTasks = new ArrayList<>();
                    // Splits undone number-type tasks by end date: no end date goes to forever, a
                    // daysFromToday below 0 goes to expired, and 0 or more goes to doing; e.g. a
                    // task at -2 is expired and one at 0 is doing.
                    for (Task t : tmpTasks) {
                        if (StudyRoomHelper.isEmptyString(t.getEndDate()))
                            foreverTasks.add(t);
                        else if (CommonUtils.daysFromToday(t.getEndDate()) < 0)//过期
                            expiredTasks.add(t);
                        else
                            doingTasks.add(t);
                    }
                    // All three lists are built on every run, and only the one matching
                    // currentType is kept.
                    if (frag.currentType.equals("TYPE_NUM_PERIOD_FOREVER"))
                        tasks = foreverTasks;
                    else if (frag.currentType.equals("TYPE_NUM_PERIOD_DURING"))
                        tasks = doingTasks;
                    else if (frag.currentType.equals("TYPE_NUM_PERIOD_EXPIRED"))
                        tasks = expiredTasks;
                    break;
                case "TYPE_ALL":
                    tasks = (ArrayList<Task>) frag.taskDao.getAllUnDone();
                    break;
                case "TYPE_DUE_DATE":
                    // Uses the same overdue query that modes 0 and 1 count, so the list and the
                    // tab count agree.
                    tasks = frag.getOverdueTasks();
                    break;
                case "TYPE_NUM":
                    tasks = (ArrayList<Task>) frag.taskDao.getAllUnDoneTypeNum();
                    break;
                case "TYPE_LOCK":
                    tasks = (ArrayList<Task>) frag.taskDao.getAllUnDoneTypeLock();
                    break;
                case "TYPE_NO_REPEAT":
                    tasks = (ArrayList<Task>) frag.taskDao.getTypeNumWithRepeatNull();
                    break;
                case "TYPE_WEEK":
                case "TYPE_DAY":
                case "TYPE_MONTH":
                    ArrayList<Task> nTasks = (ArrayList<Task>) frag.taskDao.getTypeNumWithRepeatNotNull();
                    // Keeps a repeating task only when its repeat type fits the chosen period: the
                    // three WEEK kinds for TYPE_WEEK, the three MONTH kinds for TYPE_MONTH and
                    // plain DAY for TYPE_DAY; any other repeat type is dropped.
                    for (Task t : nTasks) {
                        //周期任务
                        String rf = CommonUtils.getRepeatType(t.getRepeatFlag());
                        switch (rf) {
                            case "WEEK":
                            case "WEEK_X_DAYS":
                            case "WEEK_X_TIMES":
                                if (frag.currentType.equals("TYPE_WEEK")) tasks.add(t);
                                break;
                            case "MONTH":
                            case "MONTH_X_DAYS":
                            case "MONTH_X_TIMES":
                                if (frag.currentType.equals("TYPE_MONTH")) tasks.add(t);
                                break;
                            case "DAY":
                                if (frag.currentType.equals("TYPE_DAY")) tasks.add(t);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        Context ctx = frag.getContext();
        // Record loading needs a Context to reach the database, so it is skipped when the fragment
        // is detached and for a null or empty list; each Task is updated in place before the list
        // reaches the UI thread.
        if (ctx != null && tasks != null && !tasks.isEmpty()) {
            LockRecordDao lockRecordDao = AppDatabase.getInstance(ctx).lockRecordDao();
            TaskRecordDao trDao = AppDatabase.getInstance(ctx).taskRecordDao();
            for (Task t : tasks) {
                StudyRoomHelper.loadTaskRecords(t, lockRecordDao, trDao);
            }
        }
        return tasks;
    }

    @Override
    protected void onPostExecute(Object t) {
        // Casts the result back by mode: a positive count is appended to the overdue label, and
        // zero shows the bare label.
        switch (mode) {
            case 0:
                Integer cnt = (Integer) t;
                if (cnt > 0) {
                    fragment.binding.tvTypeDueDate.setText("超时 " + cnt);
                } else {
                    fragment.binding.tvTypeDueDate.setText("超时");
                }
                return;
            case 1:
                Integer cnt2 = (Integer) t;
                if (cnt2 > 0) {
                    fragment.binding.tvTypeDueDate.setText("超时 " + cnt2);
                } else {
                    fragment.binding.tvTypeDueDate.setText("超时");
                }
                return;
            default:
                break;
        }
        TaskFragment frag = fragment;
        // The fragment and both adapters share this one list instance, so both views are told to
        // redraw.
        frag.taskList = (ArrayList<Task>) t;
        frag.listAdapter.tasks = frag.taskList;
        frag.listAdapter.notifyDataSetChanged();
        frag.gridAdapter.tasks = frag.taskList;
        frag.gridAdapter.notifyDataSetChanged();
    }
}
