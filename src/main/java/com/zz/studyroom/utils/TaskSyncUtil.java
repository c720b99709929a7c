/*
 * Pushes and pulls task groups, tasks and task records between the local database and the server,
 * plus a throttled scheduler that requests such syncs. scheduleSync posts a ThrottledRunnable to
 * the main thread so that requests are at least ten seconds after lastSyncTime, and each new
 * request replaces the one still waiting. syncWithServer runs a pull, then the push, then a second
 * pull. The pulls fetch only rows newer than three cursors kept in settings, and those cursors
 * only ever move forward. The push keeps an upload flag set when a row was edited while its
 * request was in flight, comparing that row field by field with the snapshot that was sent.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.bean.api.RequGetCommonAll;
import com.zz.studyroom.bean.api.RequGetTaskAll;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespTask;
import com.zz.studyroom.bean.api.RespTaskGroup;
import com.zz.studyroom.bean.api.RespTaskList;
import com.zz.studyroom.bean.api.RespTaskRecord;
import com.zz.studyroom.bean.api.RespTaskRecordList;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskGroupDao;
import com.zz.studyroom.db.TaskRecordDao;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * Static-only holder: every member is static and the scheduling fields are shared by all callers
 * in the process.
 */
public abstract class TaskSyncUtil {

    /**
     * Monitor guarding pendingSync, syncQueued and lastSyncTime in scheduleSync, so concurrent
     * callers never both keep a pending runnable.
     */
    public static final Object LOCK = new Object();
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so tasks submitted to it run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static boolean syncing = false;
    public static boolean syncQueued = false;
    /**
     * The runnable currently waiting on mainHandler, kept so the next scheduleSync can cancel it
     * before posting a replacement.
     */
    public static ThrottledRunnable pendingSync = null;
    /**
     * Wall-clock milliseconds of the last sync; 0 makes the gap to now larger than the interval,
     * so the first request runs at once.
     */
    public static long lastSyncTime = 0L;

    /**
     * Coalesces sync requests: each call cancels the previously posted runnable and posts a fresh
     * one, so a burst of calls leads to one pending run. Example: lastSyncTime 4000 ms ago gives
     * delay 10000 - 4000 = 6000 ms; 12000 ms ago gives delay 0 and an immediate post.
     */
    public static void scheduleSync(Context context) {
        long now;
        ThrottledRunnable newTask;
        long delaySync = 0; // 单位毫秒
        // Minimum spacing in milliseconds between the last sync and the next scheduled run.
        long interval = 10000;
        synchronized (LOCK) {
            syncQueued = true;
            // Removing the old callback before posting keeps at most one ThrottledRunnable queued
            // from this method.
            if (pendingSync != null) {
                mainHandler.removeCallbacks(pendingSync);
            }
            now = System.currentTimeMillis();
            long sinceLast = now - lastSyncTime;
            // Strictly greater, so a gap of exactly 10000 ms still yields delay 10000 - 10000 = 0,
            // which also takes the immediate branch below.
            if (sinceLast > interval) {
                delaySync = 0; // 距上次同步已超过同步间隔,可立即执行
            } else {
                delaySync = interval - sinceLast; // 否则排队,等到距上次同步满 interval 时再执行
            }
            // Created and stored inside the lock so pendingSync always refers to the runnable
            // about to be posted.
            newTask = new ThrottledRunnable(context, 3);
            pendingSync = newTask;
        }
        // Posting happens outside the lock; delaySync and newTask are locals, so the shared fields
        // are not touched here.
        if (delaySync <= 0) {
            mainHandler.post(newTask);
            CommonUtils.logDebug("task sync queued now");
        } else {
            mainHandler.postDelayed(newTask, delaySync);
            CommonUtils.logDebug("task sync queued delayMs=" + delaySync);
        }
    }

    /**
     * Runs the full round trip with blocking Retrofit execute() calls, so it holds the calling
     * thread for every request in sequence. It returns quietly when no user is logged in or the
     * user id is blank, and it skips the whole push if either pre-pull fails. A failure on a
     * single item is only logged, and that row keeps its upload flag for the next sync.
     */
    public static void syncWithServer(Context context) {
        if (!StudyRoomHelper.isUserLoggedIn()) return;

        String userId = StudyRoomHelper.getUserId();
        if (StudyRoomHelper.isNullOrBlank(userId)) {
            return;
        }

        // All three DAOs come from the same AppDatabase instance for this context.
        TaskDao taskDao = AppDatabase.getInstance(context).taskDao();
        TaskGroupDao taskGroupDao = AppDatabase.getInstance(context).taskGroupDao();
        TaskRecordDao recordDao = AppDatabase.getInstance(context).taskRecordDao();
        // 1. 上传前，先拉一次服务端最新数据
        boolean taskPrePullOk = pullTasks(taskDao, taskGroupDao, userId, "Pre-Pull");
        // Both pulls run even if the first one fails, and then the push is skipped as a whole. The
        // pull stores server rows but never overwrites a local row still flagged for upload, so
        // pending edits survive it.
        boolean recordPrePullOk = pullRecords(recordDao, userId, "Pre-Pull");
        if (!taskPrePullOk || !recordPrePullOk) {
            CommonUtils.logError("task pre-pull failed, skip push");
            return;
        }
        // 2. 再上传本地待同步数据
        // 2.1 任务分组：无服务端 id 的新增，否则更新
        ArrayList<TaskGroup> taskGroupsNeedUpdate = (ArrayList<TaskGroup>) taskGroupDao.findNeedUpdate();
        // Groups are pushed first, then tasks, then records. Each row found by findNeedUpdate is
        // either added (no server id yet) or updated.
        for (TaskGroup needUpdate : taskGroupsNeedUpdate) {
            if (needUpdate == null) continue;
            // A blank user id is filled in only on the object being sent; groupChanged does not
            // compare user id, so this fill-in never counts as a local edit.
            if (needUpdate.getUserID() == null || needUpdate.getUserID().trim().isEmpty()) {
                needUpdate.setUserID(userId);
            }
            // No server id means the server has never seen this group, so it goes through
            // addTaskGroup instead of updateTaskGroup.
            if (needUpdate.getId() == null) {
                try {
                    TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
                    RequestMsg reqMsg = new RequestMsg();
                    reqMsg.setData(needUpdate);
                    String key = CommonUtils.getSignKey(needUpdate);
                    // execute() is synchronous; a transport error throws and lands in the catch
                    // below, and a non-success reply is logged without touching the local row.
                    Response<RespTaskGroup> response = api.addTaskGroup(key, reqMsg).execute();
                    RespTaskGroup respMsg = response.body();
                    if (respMsg != null && respMsg.isSuccess()) {
                        TaskGroup data = respMsg.getData();
                        if (data != null) {
                            // The row is read again by local id rather than reusing the sent
                            // snapshot, so edits saved during the request are visible to the
                            // comparison below.
                            TaskGroup localGroup = taskGroupDao.findByLocalID(needUpdate.getLocalID());
                            // The row was removed locally while the request was in flight;
                            // continue moves on to the next group.
                            if (localGroup == null) {
                                CommonUtils.logDebug("TaskSyncUtil netAddGroup: localGroup 不存在，跳过回包覆盖");
                                continue;
                            }
                            // The server id is stored whether or not the row changed meanwhile, so
                            // the next sync updates this group instead of adding it again.
                            // groupChanged ignores the id, so setting it here does not count as a
                            // change.
                            localGroup.setId(data.getId());
                            // 同步期间有新修改时，保持 needUpdate，避免覆盖本地最新状态
                            if (groupChanged(localGroup, needUpdate)) {
                                CommonUtils.logDebug("TaskSyncUtil netAddGroup: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                // Only an unchanged row takes the server's update time and clears
                                // its flag; a changed row is saved with the new id but stays
                                // flagged for the next upload.
                                localGroup.setUpdateTime(data.getUpdateTime());
                                localGroup.setNeedUpdate(0);
                            }
                            taskGroupDao.update(localGroup);
                        }
                    } else {
                        CommonUtils.logError("netAddGroup failed: " +
                                (respMsg != null ? respMsg.getMsg() : "response body is null"));
                    }
                } catch (Exception e) {
                    CommonUtils.logError("netAddGroup exception: " + e.getMessage());
                }
                // Skips the update path below, which is for rows that already have a server id.
                continue;
            }
            // Same reply handling as the add path, except that no id is written and a missing
            // local row only logs.
            try {
                TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
                RequestMsg reqMsg = new RequestMsg();
                reqMsg.setData(needUpdate);
                String key = CommonUtils.getSignKey(needUpdate);
                Response<RespTaskGroup> response = api.updateTaskGroup(key, reqMsg).execute();
                RespTaskGroup respMsg = response.body();
                if (respMsg != null && respMsg.isSuccess()) {
                    TaskGroup data = respMsg.getData();
                    if (data != null) {
                        // Re-read by local id so that an edit made during the request keeps
                        // needUpdate set.
                        TaskGroup localGroup = taskGroupDao.findByLocalID(needUpdate.getLocalID());
                        if (localGroup != null) {
                            // 同步期间有新修改时，保持 needUpdate，避免覆盖本地最新状态
                            if (groupChanged(localGroup, needUpdate)) {
                                CommonUtils.logDebug("TaskSyncUtil netUpdateGroup: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                localGroup.setUpdateTime(data.getUpdateTime());
                                localGroup.setNeedUpdate(0);
                            }
                            taskGroupDao.update(localGroup);
                        } else {
                            CommonUtils.logDebug("TaskSyncUtil netUpdateGroup: localGroup 不存在，跳过回包覆盖");
                        }
                    }
                } else {
                    CommonUtils.logError("netUpdateGroup failed: " +
                            (respMsg != null ? respMsg.getMsg() : "response body is null"));
                }
            } catch (Exception e) {
                CommonUtils.logError("netUpdateGroup exception: " + e.getMessage());
            }
        }
        // 2.2 任务：无服务端 id 的新增，否则更新
        ArrayList<Task> taskNeedUpdate = (ArrayList<Task>) taskDao.findNeedUpdate();
        // Tasks follow the same add-or-update and compare-before-clear pattern as groups, using
        // taskChanged.
        for (Task task : taskNeedUpdate) {

            if (task == null) continue;
            if (task.getUserID() == null || task.getUserID().trim().isEmpty()) {
                task.setUserID(userId);
            }
            // A task without a server id is added; the reply's id is then stored on the local row.
            if (task.getId() == null) {
                try {
                    TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
                    RequestMsg reqMsg = new RequestMsg();
                    reqMsg.setData(task);
                    String key = CommonUtils.getSignKey(task);
                    Response<RespTask> response = api.addTask(key, reqMsg).execute();
                    RespTask respMsg = response.body();
                    if (respMsg != null && respMsg.isSuccess()) {
                        Task data = respMsg.getData();
                        if (data != null) {
                            // A null result means the task was removed locally during the request,
                            // so nothing is written back.
                            Task localTask = taskDao.findTaskByLocalID(task.getLocalID());
                            if (localTask == null) {
                                CommonUtils.logDebug("TaskSyncUtil netAddTask: localTask 不存在，跳过回包覆盖");
                                continue;
                            }
                            // The id is written before the comparison; taskChanged does not
                            // compare ids or user id, so neither affects the result.
                            localTask.setId(data.getId());
                            // 同步期间有新修改时，保持 needUpdate，避免覆盖本地最新状态
                            if (taskChanged(localTask, task)) {
                                CommonUtils.logDebug("TaskSyncUtil netAddTask: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                localTask.setUpdateTime(data.getUpdateTime());
                                localTask.setNeedUpdate(0);
                            }
                            // The row is saved in both branches, so the new server id always
                            // persists.
                            taskDao.updateTask(localTask);
                        }
                    } else {
                        CommonUtils.logError("netAddTask failed: " +
                                (respMsg != null ? respMsg.getMsg() : "response body is null"));
                    }
                } catch (Exception e) {
                    CommonUtils.logError("netAddTask exception: " + e.getMessage());
                }
                // Added tasks skip the update call below.
                continue;
            }
            try {
                TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
                RequestMsg reqMsg = new RequestMsg();
                reqMsg.setData(task);
                String key = CommonUtils.getSignKey(task);
                Response<RespTask> response = api.updateTask(key, reqMsg).execute();
                RespTask respMsg = response.body();
                if (respMsg != null && respMsg.isSuccess()) {
                    Task data = respMsg.getData();
                    if (data != null) {
                        // For an existing task, only the update time and flag are taken from the
                        // reply; other server fields are not copied onto the local row.
                        Task localTask = taskDao.findTaskByLocalID(task.getLocalID());
                        // continue here leaves the try and moves on to the next task.
                        if (localTask == null) {
                            CommonUtils.logDebug("TaskSyncUtil netUpdateTask: localTask 不存在，跳过回包覆盖");
                            continue;
                        }
                        // 同步期间有新修改时，保持 needUpdate，避免覆盖本地最新状态
                        if (taskChanged(localTask, task)) {
                            CommonUtils.logDebug("TaskSyncUtil netUpdateTask: 本地有新的修改，保持 needUpdate=1");
                        } else {
                            localTask.setUpdateTime(data.getUpdateTime());
                            localTask.setNeedUpdate(0);
                        }
                        taskDao.updateTask(localTask);
                    }
                } else {
                    CommonUtils.logError("netUpdateTask failed: " +
                            (respMsg != null ? respMsg.getMsg() : "response body is null"));
                }
            } catch (Exception e) {
                CommonUtils.logError("netUpdateTask exception: " + e.getMessage());
            }
        }
        // 2.3 任务打卡记录：无服务端 id 的新增，否则更新
        ArrayList<TaskRecord> recordNeedUpdate = (ArrayList<TaskRecord>) recordDao.findNeedUpdate();
        // Records use an if/else instead of continue, but the same rules apply: add when there is
        // no server id, otherwise update, and clear the flag only if recordChanged finds no
        // difference.
        for (TaskRecord needUpdate : recordNeedUpdate) {

            if (needUpdate == null) {
                continue;
            }
            if (needUpdate.getUserID() == null || needUpdate.getUserID().trim().isEmpty()) {
                needUpdate.setUserID(userId);
            }
            // A record without a server id is sent to addTaskRecord and then receives the returned
            // id.
            if (needUpdate.getId() == null) {
                try {
                    TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
                    RequestMsg reqMsg = new RequestMsg();
                    reqMsg.setData(needUpdate);
                    String key = CommonUtils.getSignKey(needUpdate);
                    Response<RespTaskRecord> response = api.addTaskRecord(key, reqMsg).execute();
                    RespTaskRecord respMsg = response.body();
                    if (respMsg != null && respMsg.isSuccess()) {
                        TaskRecord data = respMsg.getData();
                        if (data != null) {
                            // Looked up by local id because the record may have been edited or
                            // removed while the add request ran.
                            TaskRecord localRecord = recordDao.findByLocalID(needUpdate.getLocalID());
                            if (localRecord == null) {
                                CommonUtils.logDebug("TaskSyncUtil netAddRecord: localRecord 不存在，跳过回包覆盖");
                                continue;
                            }
                            // Stored before recordChanged, which compares content fields only, so
                            // the new id alone never keeps the flag set.
                            localRecord.setId(data.getId());
                            // 同步期间有新修改时，保持 needUpdate，避免覆盖本地最新状态
                            if (recordChanged(localRecord, needUpdate)) {
                                CommonUtils.logDebug("TaskSyncUtil netAddRecord: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                localRecord.setUpdateTime(data.getUpdateTime());
                                localRecord.setNeedUpdate(0);
                            }
                            recordDao.updateRecord(localRecord);
                        }
                    } else {
                        CommonUtils.logError("netAddRecord failed: " +
                                (respMsg != null ? respMsg.getMsg() : "response body is null"));
                    }
                } catch (Exception e) {
                    CommonUtils.logError("netAddRecord exception: " + e.getMessage());
                }

            } else {
                // A record that already has a server id is sent to updateTaskRecord; only the
                // update time and flag come back from the reply.
                try {
                    TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
                    RequestMsg reqMsg = new RequestMsg();
                    reqMsg.setData(needUpdate);
                    String key = CommonUtils.getSignKey(needUpdate);
                    Response<RespTaskRecord> response = api.updateTaskRecord(key, reqMsg).execute();
                    RespTaskRecord respMsg = response.body();
                    if (respMsg != null && respMsg.isSuccess()) {
                        TaskRecord data = respMsg.getData();
                        if (data != null) {
                            TaskRecord localRecord = recordDao.findByLocalID(needUpdate.getLocalID());
                            if (localRecord == null) {
                                CommonUtils.logDebug("TaskSyncUtil netUpdateRecord: localRecord 不存在，跳过回包覆盖");
                                continue;
                            }
                            // 同步期间有新修改时，保持 needUpdate，避免覆盖本地最新状态
                            if (recordChanged(localRecord, needUpdate)) {
                                CommonUtils.logDebug("TaskSyncUtil netUpdateRecord: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                localRecord.setUpdateTime(data.getUpdateTime());
                                localRecord.setNeedUpdate(0);
                            }
                            recordDao.updateRecord(localRecord);
                        }
                    } else {
                        CommonUtils.logError("netUpdateRecord failed: " +
                                (respMsg != null ? respMsg.getMsg() : "response body is null"));
                    }
                } catch (Exception e) {
                    CommonUtils.logError("netUpdateRecord exception: " + e.getMessage());
                }

            }

        }

        // 3. 上传完成后，再pull一次
        pullTasks(taskDao, taskGroupDao, userId, "Post-Pull");
        // Both post-pull results are discarded; any failure was already logged, and the cursors
        // stay where they were for the next sync.
        pullRecords(recordDao, userId, "Post-Pull");
    }

    /**
     * Fetches tasks and groups changed since the stored cursors, saves them locally, then advances
     * the task and group cursors. It returns true only for a success reply; an empty or null
     * payload still counts as success and leaves the cursors unchanged.
     */
    public static boolean pullTasks(TaskDao taskDao,
                                    TaskGroupDao taskGroupDao,
                                    String userId,
                                    String stage) {
        try {
            // Cursors are read fresh on each call, so the post-pull starts from whatever the
            // pre-pull stored.
            SyncCursors cursors = loadPullCursors();
            TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
            RequGetTaskAll reqData = new RequGetTaskAll();
            // Asking from cursor minus one also requests any row whose update time equals the
            // stored cursor, e.g. cursor 1700 requests 1699. A cursor of 0 requests 0.
            reqData.setUpdateTimeTask(cursors.postCursor > 0
                    ? Math.max(0, cursors.postCursor - 1)
                    : 0);
            // The group cursor is held in replyCursor and gets the same minus-one step on its own.
            reqData.setUpdateTimeGroup(cursors.replyCursor > 0
                    ? Math.max(0, cursors.replyCursor - 1)
                    : 0);
            reqData.setUserID(userId);
            RequestMsg reqMsg = new RequestMsg();
            reqMsg.setData(reqData);
            // The sign key is computed from the request data object, not from the wrapping
            // RequestMsg.
            String key = CommonUtils.getSignKey(reqData);
            // Blocking call; an IOException or any other throw is caught below and reported as
            // false.
            Response<RespTaskList> response = api.getAllTasks(key, reqMsg).execute();
            RespTaskList respMsg = response.body();
            if (respMsg != null && respMsg.isSuccess()) {
                RespTaskList.Data data = respMsg.getData();
                // Saving happens before the cursors move, and saveTasksFromServer copes with null
                // data by returning at once.
                saveTasksFromServer(data, taskDao, taskGroupDao);
                ArrayList<Task> taskList = new ArrayList<>();
                ArrayList<TaskGroup> taskGroupList = new ArrayList<>();
                // Null lists are replaced with empty ones so that updateTaskCursors can loop
                // without null checks.
                if (data != null) {
                    if (data.getTaskList() != null) {
                        taskList = data.getTaskList();
                    }
                    if (data.getGroupList() != null) {
                        taskGroupList = data.getGroupList();
                    }
                }

                // The cursors advance to the largest update time received, regardless of whether
                // each row was stored or skipped because it was pending upload.
                updateTaskCursors(cursors, taskList, taskGroupList);
                return true;
            } else {
                CommonUtils.logError("netTaskAllWithUpdateTime " + stage + " failed: " +
                        (respMsg != null ? respMsg.getMsg() : "response body is null"));
                // On failure nothing is stored and the cursors stay put, so the same window is
                // requested again next time.
                return false;
            }
        } catch (Exception e) {
            CommonUtils.logError("netTaskAllWithUpdateTime " + stage + " exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * Record counterpart of pullTasks, with a single cursor (tagCursor) and the same minus-one
     * overlap, save-then-advance order and boolean result.
     */
    public static boolean pullRecords(TaskRecordDao recordDao,
                                      String userId,
                                      String stage) {
        try {
            SyncCursors cursors = loadPullCursors();
            TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
            RequGetCommonAll reqData = new RequGetCommonAll();
            reqData.setUserID(userId);
            // Example: tagCursor 5000 sends 4999; tagCursor 0 sends 0.
            reqData.setUpdateTime(cursors.tagCursor > 0
                    ? Math.max(0, cursors.tagCursor - 1)
                    : 0);
            RequestMsg reqMsg = new RequestMsg();
            reqMsg.setData(reqData);
            String key = CommonUtils.getSignKey(reqData);
            Response<RespTaskRecordList> response = api.getAllTaskRecords(key, reqMsg).execute();
            RespTaskRecordList respMsg = response.body();
            if (respMsg != null && respMsg.isSuccess()) {
                RespTaskRecordList.Data data = respMsg.getData();
                // Incoming records have their upload flag cleared before they are stored; see
                // saveRecordsFromServer.
                saveRecordsFromServer(data, recordDao);
                ArrayList<TaskRecord> recordList = new ArrayList<>();
                if (data != null && data.getTaskRecordList() != null) {
                    recordList = data.getTaskRecordList();
                }
                // Receives an empty list when the payload or its list is null, leaving the cursor
                // unchanged.
                updateRecordCursor(cursors, recordList);
                return true;
            } else {
                CommonUtils.logError("netRecordAllWithUpdateTime " + stage + " failed: " +
                        (respMsg != null ? respMsg.getMsg() : "response body is null"));
                return false;
            }
        } catch (Exception e) {
            CommonUtils.logError("netRecordAllWithUpdateTime " + stage + " exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * Merges server tasks and groups into the local tables by server id: unknown ids are inserted,
     * rows flagged for upload are left alone, and all other rows are replaced by the server copy.
     * Each item has its own try, so one failing row does not stop the rest.
     */
    public static void saveTasksFromServer(RespTaskList.Data data, TaskDao taskDao, TaskGroupDao taskGroupDao) {
        if (data == null) {
            return;
        }
        ArrayList<Task> taskList = data.getTaskList();
        // A null or empty list is skipped so that groups are still processed.
        if (StudyRoomHelper.isNotEmpty(taskList)) {
            for (Task task : taskList) {
                if (task == null) {
                    continue;
                }
                try {
                    // An existing row whose needUpdate is null throws while unboxing; the catch
                    // below logs it and that task is not updated.
                    Task localTask = taskDao.findTaskByID(task.getId());
                    if (localTask == null) {
                        taskDao.insertTask(task);
                        continue;
                    }
                    // 本地有待上传的修改时，不用服务端数据覆盖
                    if (localTask.getNeedUpdate().intValue() == 1) {
                        CommonUtils.logDebug("Task saveDataFromNetServer 存在未同步数据");
                        continue;
                    }
                    // The server object carries the local primary key so that updateTask replaces
                    // the existing row instead of missing it.
                    task.setLocalID(localTask.getLocalID());
                    taskDao.updateTask(task);
                } catch (Exception e) {
                    CommonUtils.logError("saveDataFromNetServer task failed: " + e.getMessage());
                }
            }
        }
        // Groups are merged after tasks, with the same insert, skip or replace rules.
        ArrayList<TaskGroup> groupList = data.getGroupList();
        if (StudyRoomHelper.isNotEmpty(groupList)) {
            for (TaskGroup group : groupList) {
                if (group == null) {
                    continue;
                }
                try {
                    // Objects.equals makes a null needUpdate count as not pending, so such a group
                    // is overwritten by the server copy.
                    TaskGroup localGroup = taskGroupDao.findByID(group.getId());
                    if (localGroup == null) {
                        taskGroupDao.insertGroup(group);
                        continue;
                    }
                    // 本地有待上传的修改时，不用服务端数据覆盖
                    if (Objects.equals(localGroup.getNeedUpdate(), Integer.valueOf(1))) {
                        CommonUtils.logDebug("TaskSyncUtil: 本地 TaskGroup 待上传，跳过服务端覆盖 localID="
                                + localGroup.getLocalID());
                        continue;
                    }
                    // The local id is copied over so that the update matches the existing group
                    // row.
                    group.setLocalID(localGroup.getLocalID());
                    taskGroupDao.update(group);
                } catch (Exception e) {
                    CommonUtils.logError("saveDataFromNetServer group failed: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Same merge rules as saveTasksFromServer, applied to task records. Unlike tasks and groups,
     * every incoming record is stored with its upload flag cleared.
     */
    public static void saveRecordsFromServer(RespTaskRecordList.Data data, TaskRecordDao recordDao) {
        if (data == null) {
            return;
        }
        ArrayList<TaskRecord> taskRecordList = data.getTaskRecordList();
        // A null or empty list ends the method, as there is nothing to merge.
        if (StudyRoomHelper.isEmpty(taskRecordList)) {
            return;
        }
        for (TaskRecord record : taskRecordList) {
            if (record == null) {
                continue;
            }
            try {
                // Set before the lookup, so both an inserted row and a replaced row come in as
                // already in sync and are not pushed back.
                record.setNeedUpdate(0);
                // Matched on server id; local rows that have not yet been uploaded have no server
                // id and so never match here.
                TaskRecord localRecord = recordDao.findByID(record.getId());
                if (localRecord == null) {
                    recordDao.insertRecord(record);
                    continue;
                }
                // 本地有待上传的修改时，不用服务端数据覆盖
                if (localRecord.getNeedUpdate().intValue() == 1) {
                    CommonUtils.logDebug("queryRecord=" + localRecord);
                    continue;
                }
                // Copies the existing primary key so that updateRecord overwrites the matched row.
                record.setLocalID(localRecord.getLocalID());
                recordDao.updateRecord(record);
            } catch (Exception e) {
                CommonUtils.logError("saveDataFromNetServer record failed: " + e.getMessage());
            }
        }
    }

    /**
     * Reads the three pull cursors from settings with a default of 0 and clamps negative values to
     * 0, so a new install pulls everything.
     */
    public static SyncCursors loadPullCursors() {
        long postCursor = StudyRoomHelper.getLongSetting(0L, "TASK_PULL_CURSOR_TASK").longValue();
        long replyCursor = StudyRoomHelper.getLongSetting(0L, "TASK_PULL_CURSOR_GROUP").longValue();
        long tagCursor = StudyRoomHelper.getLongSetting(0L, "TASK_PULL_CURSOR_RECORD").longValue();
        // After clamping, every cursor is at least 0, which keeps the minus-one request values in
        // the pull methods at 0 or above.
        postCursor = Math.max(0, postCursor);
        replyCursor = Math.max(0, replyCursor);
        tagCursor = Math.max(0, tagCursor);
        SyncCursors cursors = new SyncCursors();
        cursors.postCursor = postCursor;
        cursors.replyCursor = replyCursor;
        cursors.tagCursor = tagCursor;
        return cursors;
    }

    /**
     * Finds the largest update time in each received list and stores it only when it is above the
     * cursor loaded before the pull, so a cursor never moves backwards. Example: task cursor 1000
     * and received times 900, 1200 and null store 1200; with only 900 received, nothing is
     * written.
     */
    public static void updateTaskCursors(SyncCursors cursors,
                                         ArrayList<Task> taskList,
                                         ArrayList<TaskGroup> taskGroupList) {
        long nextPostCursor = cursors.postCursor;
        // Null items and null update times are skipped rather than treated as 0.
        for (Task task : taskList) {
            if (task == null || task.getUpdateTime() == null) {
                continue;
            }

            if (task.getUpdateTime() > nextPostCursor) {
                nextPostCursor = task.getUpdateTime();
            }
        }

        // Groups get their own cursor and are tracked apart from tasks, so the two tables advance
        // independently.
        long nextReplyCursor = cursors.replyCursor;
        for (TaskGroup taskGroup : taskGroupList) {
            if (taskGroup == null || taskGroup.getUpdateTime() == null) {
                continue;
            }

            if (taskGroup.getUpdateTime() > nextReplyCursor) {
                nextReplyCursor = taskGroup.getUpdateTime();
            }
        }

        // 只更新更大的值（避免游标往回退）
        if (nextPostCursor > cursors.postCursor) {
            // The stored setting is written only when the value actually grows, which avoids a
            // settings write on an empty pull.
            StudyRoomHelper.putSettingValue("TASK_PULL_CURSOR_TASK", nextPostCursor);
        }
        if (nextReplyCursor > cursors.replyCursor) {
            StudyRoomHelper.putSettingValue("TASK_PULL_CURSOR_GROUP", nextReplyCursor);
        }

        // Logs both transitions even when neither cursor moved.
        CommonUtils.logDebug("task pull cursor update task " + cursors.postCursor + " -> " + nextPostCursor
                + ", group " + cursors.replyCursor + " -> " + nextReplyCursor);
    }

    /**
     * Finds the largest record update time, skipping nulls, and stores it only if it is above the
     * loaded tagCursor. Example: cursor 300 and times 250 and 410 store 410.
     */
    public static void updateRecordCursor(SyncCursors cursors, ArrayList<TaskRecord> recordList) {
        long nextTagCursor = cursors.tagCursor;
        for (TaskRecord taskRecord : recordList) {
            if (taskRecord == null || taskRecord.getUpdateTime() == null) {
                continue;
            }

            if (taskRecord.getUpdateTime() > nextTagCursor) {
                nextTagCursor = taskRecord.getUpdateTime();
            }
        }
        // 只更新更大的值（避免游标往回退）
        if (nextTagCursor > cursors.tagCursor) {
            // An equal or smaller maximum, such as when only the overlap row came back, leaves the
            // setting unchanged.
            StudyRoomHelper.putSettingValue("TASK_PULL_CURSOR_RECORD", nextTagCursor);
        }
        CommonUtils.logDebug("task pull cursor update record " + cursors.tagCursor + " -> " + nextTagCursor);
    }

    /**
     * Reports whether any user-editable task field differs between the re-read row and the
     * snapshot that was sent. It is null-safe through Objects.equals and ignores id, local id,
     * user id, update time and needUpdate, so writing back the server id or update time never
     * shows up as a change.
     */
    public static boolean taskChanged(Task origin, Task latest) {
        return !Objects.equals(origin.getTitle(), latest.getTitle())
                || !Objects.equals(origin.getContent(), latest.getContent())
                || !Objects.equals(origin.getGroupID(), latest.getGroupID())
                || !Objects.equals(origin.getIsShowNotOnlyInGroup(), latest.getIsShowNotOnlyInGroup())
                || !Objects.equals(origin.getSortSelf(), latest.getSortSelf())
                || !Objects.equals(origin.getSortInGroup(), latest.getSortInGroup())
                || !Objects.equals(origin.getTargetHour(), latest.getTargetHour())
                || !Objects.equals(origin.getTargetDate(), latest.getTargetDate())
                || !Objects.equals(origin.getStartDate(), latest.getStartDate())
                || !Objects.equals(origin.getEndDate(), latest.getEndDate())
                || !Objects.equals(origin.getCountType(), latest.getCountType())
                || !Objects.equals(origin.getLockMinute(), latest.getLockMinute())
                || !Objects.equals(origin.getTxColor(), latest.getTxColor())
                || !Objects.equals(origin.getBgColor(), latest.getBgColor())
                || !Objects.equals(origin.getBgURL(), latest.getBgURL())
                || !Objects.equals(origin.getDoneTime(), latest.getDoneTime())
                || !Objects.equals(origin.getIsDone(), latest.getIsDone())
                || !Objects.equals(origin.getIsDeleted(), latest.getIsDeleted())
                || !Objects.equals(origin.getType(), latest.getType())
                || !Objects.equals(origin.getUnit(), latest.getUnit())
                || !Objects.equals(origin.getUnitStr(), latest.getUnitStr())
                || !Objects.equals(origin.getIsNeedOneDayNum(), latest.getIsNeedOneDayNum())
                || !Objects.equals(origin.getOneDayNum(), latest.getOneDayNum())
                || !Objects.equals(origin.getDefaultNum(), latest.getDefaultNum())
                || !Objects.equals(origin.getTargetNum(), latest.getTargetNum())
                || !Objects.equals(origin.getRepeatFlag(), latest.getRepeatFlag())
                || !Objects.equals(origin.getDueDateMinute(), latest.getDueDateMinute())
                || !Objects.equals(origin.getDueDelayReminderTime(), latest.getDueDelayReminderTime());
    }

    /**
     * Compares the six group fields listed; id, local id, user id, update time and needUpdate are
     * not compared, so the add path can set the server id and still clear the flag.
     */
    public static boolean groupChanged(TaskGroup origin, TaskGroup latest) {
        return !Objects.equals(origin.getGroupName(), latest.getGroupName())
                || !Objects.equals(origin.getGroupColor(), latest.getGroupColor())
                || !Objects.equals(origin.getGroupIcon(), latest.getGroupIcon())
                || !Objects.equals(origin.getSortSelf(), latest.getSortSelf())
                || !Objects.equals(origin.getIsDeleted(), latest.getIsDeleted())
                || !Objects.equals(origin.getIsClosed(), latest.getIsClosed());
    }

    /**
     * Compares record content and status fields, including the parent task id, in a null-safe way;
     * id, local id, user id, update time and needUpdate are excluded, as in the other two
     * comparisons.
     */
    public static boolean recordChanged(TaskRecord origin, TaskRecord latest) {
        return !Objects.equals(origin.getTitle(), latest.getTitle())
                || !Objects.equals(origin.getContent(), latest.getContent())
                || !Objects.equals(origin.getImgList(), latest.getImgList())
                || !Objects.equals(origin.getClickDate(), latest.getClickDate())
                || !Objects.equals(origin.getClickTime(), latest.getClickTime())
                || !Objects.equals(origin.getNum(), latest.getNum())
                || !Objects.equals(origin.getNumD(), latest.getNumD())
                || !Objects.equals(origin.getIsDeleted(), latest.getIsDeleted())
                || !Objects.equals(origin.getIsPrimary(), latest.getIsPrimary())
                || !Objects.equals(origin.getIsBlock(), latest.getIsBlock())
                || !Objects.equals(origin.getIsHideByUs(), latest.getIsHideByUs())
                || !Objects.equals(origin.getReportNum(), latest.getReportNum())
                || !Objects.equals(origin.getAuditStatus(), latest.getAuditStatus())
                || !Objects.equals(origin.getTaskID(), latest.getTaskID());
    }
}
