/*
 * Keeps the local plan and plan-collection tables in step with the server. syncPlans pulls server
 * changes newer than two stored cursors, pushes locally flagged collections and then plans one
 * request at a time, and pulls again. Pulled data never overwrites a row whose needUpdate is 1,
 * and a pushed row keeps that flag if its stored copy changed while the request was in flight.
 * scheduleSync coalesces and throttles sync requests onto the main looper under LOCK. Callbacks
 * queued by addCallback are drained by notifyCallbacks and run on the main thread.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.api.RequPlanGetAll;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespPlan;
import com.zz.studyroom.bean.api.RespPlanCollection;
import com.zz.studyroom.bean.api.RespPlanGetAll;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.fragment.RefreshTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds only static members and shared state, and abstract prevents instances, so every caller
 * works on the same lock, handler, queue and flags.
 */
public abstract class PlanSyncUtil {

    /**
     * In the shown code, pendingCallbacks, syncing, queued, scheduledTask and lastSyncTime are
     * read or written only while holding this monitor.
     */
    public static final Object LOCK = new Object();
    /**
     * Runnables posted here run on the main thread, which is where scheduled sync tasks and
     * RefreshTask callbacks execute.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A single worker thread runs submitted tasks one at a time in submission order, so work
     * handed to it never overlaps.
     */
    public static final ExecutorService SINGLE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Callbacks waiting for the next sync result; addCallback fills it and notifyCallbacks empties
     * it.
     */
    public static final ArrayList<RefreshTask> pendingCallbacks = new ArrayList<>();

    /**
     * While true, scheduleSync only records that another round is wanted and posts nothing.
     */
    public static boolean syncing = false;
    /**
     * Set on every scheduleSync call, including calls that arrive during a running sync, so a
     * later round can be detected.
     */
    public static boolean queued = false;
    /**
     * The most recently posted runnable; scheduleSync removes it from MAIN_HANDLER before posting
     * a new one, so a burst of calls leaves only one pending run.
     */
    public static ThrottledRunnable scheduledTask = null;
    /**
     * Wall-clock millis used for the 10 s throttle; at 0 any current time is more than 10000 past
     * it, so the first scheduled sync is never delayed.
     */
    public static long lastSyncTime = 0;

    /**
     * Copies and clears the queue under LOCK, then posts outside the lock, so finishRefresh runs
     * on the main thread without LOCK held. Each queued callback receives the result exactly once,
     * and a callback added after the copy waits for the next notification.
     */
    public static void notifyCallbacks(boolean result) {
        ArrayList<RefreshTask> tasks = new ArrayList<>();
        synchronized (LOCK) {
            if (!pendingCallbacks.isEmpty()) {
                tasks.addAll(pendingCallbacks);
                pendingCallbacks.clear();
            }
        }
        // With nothing queued, no message is posted to the main looper.
        if (tasks.isEmpty()) return;
        MAIN_HANDLER.post(() -> {
            for (RefreshTask task : tasks) {
                task.finishRefresh(result);
            }
        });
    }

    /**
     * Blocks on synchronous network calls and database access, so it must not run on the main
     * thread. It returns false when the user is not logged in, when the user ID is empty or when
     * the first pull fails; otherwise it returns the result of the final pull. Push failures are
     * only logged and do not change the return value.
     */
    public static boolean syncPlans(Context context) {
        if (!AppUtils.isLogin()) return false;
        String userID = AppUtils.getUserID();
        if (AppUtils.isEmpty(userID)) return false;

        PlanDao planDao = AppDatabase.getInstance(context).planDao();
        PlanCollectionDao planCDao = AppDatabase.getInstance(context).planCollectionDao();
        // Pulling first stores server changes before anything is sent; if that pull fails, no
        // local change is pushed.
        if (!pullPlans(planDao, planCDao, context, userID, "Pre-Pull")) {
            CommonUtils.logError("Pre-Pull failed, skip Push");
            return false;
        }
        //上传本地改动， 先传文件夹，再传计划
        List<PlanCollection> planCollectionList = planCDao.findNeedUpdate();
        // Each flagged collection is sent on its own, and a failure or exception on one is logged
        // without stopping the rest.
        for (PlanCollection pc : planCollectionList) {
            if (pc == null) continue;
            // A blank owner is replaced with the current user before the row is sent.
            if (pc.getUserID() == null || pc.getUserID().trim().isEmpty()) {
                pc.setUserID(AppUtils.getUserID());
            }
            // A null server id means the collection was never created remotely, so it is added;
            // otherwise it is sent as an edit.
            if (pc.getId() == null) {
                try {
                    PlanApi service = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(pc);
                    String key = CommonUtils.buildKey(pc);
                    Call<RespPlanCollection> ret = service.addPlanCollection(key, requestMsg);
                    // execute() waits for the HTTP response on the calling thread.
                    Response<RespPlanCollection> response = ret.execute();
                    RespPlanCollection body = response.body();
                    if (body != null && body.isSuccess()) {
                        PlanCollection tempPC = body.getData();
                        // Without server data the local row is left untouched, so its flag stays
                        // as it was.
                        if(tempPC == null) continue;
                        // The row is read again because pc is the snapshot that was sent, and the
                        // stored row may have been edited during the request.
                        PlanCollection localPlanCollection = planCDao.findByLocalID(pc.getLocalID());
                        // If the row is gone, the server copy is written back with the old localID
                        // and marked synced.
                        if (localPlanCollection == null) {
                            tempPC.setNeedUpdate(0);
                            tempPC.setLocalID(pc.getLocalID());
                            planCDao.update(tempPC);
                        } else {
                            // The server id is always copied onto the stored row, so the next push
                            // of this collection takes the edit path instead of adding it again.
                            localPlanCollection.setId(tempPC.getId());
                            // Example: name "A" was sent, but the stored row now says "B", so the
                            // flag stays 1 and "B" goes up next sync. If the row is unchanged, it
                            // takes the server updateTime and is marked synced.
                            if (hasCollectionChanged(localPlanCollection, pc)) {
                                CommonUtils.logInfo("PlanSyncUtil netPlanAddCollection: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                localPlanCollection.setUpdateTime(tempPC.getUpdateTime());
                                localPlanCollection.setNeedUpdate(0);
                            }
                            // Saved in both branches so the new server id is kept even when the
                            // flag stays set.
                            planCDao.update(localPlanCollection);
                        }
                    } else {
                        CommonUtils.logError("netPlanAddCollection failed: " + (body == null ? "response body is null" : body.getMsg()));
                    }
                } catch (Exception e) {
                    CommonUtils.logError("netPlanAddCollection exception: " + e);
                }
            } else {
                try {
                    PlanApi service = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(pc);
                    String key = CommonUtils.buildKey(pc);
                    Call<RespPlanCollection> ret = service.updatePlanCollectionByEdit(key, requestMsg);
                    Response<RespPlanCollection> response = ret.execute();
                    RespPlanCollection body = response.body();
                    if (body != null && body.isSuccess()) {
                        PlanCollection tempPC = body.getData();
                        // A successful edit with no data in the body leaves the local row as it
                        // was.
                        if (tempPC == null) continue;
                        PlanCollection localPlanCollection = planCDao.findByLocalID(pc.getLocalID());
                        if (localPlanCollection == null) {
                            tempPC.setNeedUpdate(0);
                            tempPC.setLocalID(pc.getLocalID());
                            planCDao.update(tempPC);
                        } else {
                            // The row already has a server id, so only the flag and updateTime
                            // depend on whether it changed during the request.
                            if (hasCollectionChanged(localPlanCollection, pc)) {
                                CommonUtils.logInfo("PlanSyncUtil netUpdateCollection: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                localPlanCollection.setUpdateTime(tempPC.getUpdateTime());
                                localPlanCollection.setNeedUpdate(0);
                            }
                            planCDao.update(localPlanCollection);
                        }
                    } else {
                        CommonUtils.logError("netUpdateCollection failed: " + (body == null ? "response body is null" : body.getMsg()));
                    }
                } catch (Exception e) {
                    CommonUtils.logError("netUpdateCollection exception: " + e);
                }
            }
        }
        // Plans are pushed only after every flagged collection has been sent.
        List<Plan> needUpdatePlans = planDao.findNeedUpdate();
        for (Plan plan : needUpdatePlans) {
            if (plan == null) continue;
            if (plan.getUserID() == null || plan.getUserID().trim().isEmpty()) {
                plan.setUserID(AppUtils.getUserID());
            }
            // If the snapshot lacks a server id but the stored row with the same localID has one,
            // that id is reused, so the plan is updated rather than created a second time.
            if (plan.getId() == null && plan.getLocalID() != null) {
                Plan localIdMatchedPlan = planDao.findPlanByLocalID(plan.getLocalID());
                if (localIdMatchedPlan != null && localIdMatchedPlan.getId() != null) {
                    plan.setId(localIdMatchedPlan.getId());
                }
            }
            if (plan.getId() == null) {
                try {
                    // The response is matched back to the local row by localID, so a plan without
                    // one cannot be added.
                    if (plan.getLocalID() == null) {
                        CommonUtils.logError("netAddPlan failed: localID is null");
                        continue;
                    }
                    // A plan with no uuid gets one written to the database first. The stored value
                    // is then read back and used, so the request and the row always carry the same
                    // uuid.
                    if (!AppUtils.isNotEmpty(plan.getUuid())) {
                        if (plan.getLocalID() == null) {
                            CommonUtils.logError("netAddPlan failed: cannot persist plan uuid");
                            continue;
                        }
                        String generatedUuid = UuidUtil.generateUuid();
                        planDao.updateUUIDIfMissing(plan.getLocalID(), generatedUuid);
                        Plan localPlanAfterUuidUpdate = planDao.findPlanByLocalID(plan.getLocalID());
                        if (localPlanAfterUuidUpdate == null || AppUtils.isEmpty(localPlanAfterUuidUpdate.getUuid())) {
                            CommonUtils.logError("netAddPlan failed: cannot persist plan uuid");
                            continue;
                        }
                        plan.setUuid(localPlanAfterUuidUpdate.getUuid());
                    }
                    AppDatabase appDb = AppDatabase.getInstance(context);
                    PlanApi service = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(plan);
                    String key = CommonUtils.buildKey(plan);
                    Call<RespPlan> ret = service.addPlan(key, requestMsg);
                    Response<RespPlan> response = ret.execute();
                    RespPlan pr = response.body();
                    if (pr != null && pr.isSuccess()) {
                        Plan tempPlan = pr.getData();
                        if (tempPlan == null) continue;
                        // A created plan with no server id cannot be linked to the local row, so
                        // the row keeps its flag.
                        if (tempPlan.getId() == null) {
                            CommonUtils.logError("netAddPlan failed: response plan id is null");
                            continue;
                        }

                        Plan localPlan = planDao.findPlanByLocalID(plan.getLocalID());
                        // If the row was deleted during the request, the server copy is inserted
                        // under the old localID and its calendar event is updated.
                        if (localPlan == null) {
                            tempPlan.setNeedUpdate(0);
                            tempPlan.setLocalID(plan.getLocalID());
                            planDao.insertPlan(tempPlan);
                            CommonUtils.updateCalendarEvent(context, tempPlan);
                        } else {
                            localPlan.setId(tempPlan.getId());
                            localPlan.setCalEventID(localPlan.getCalEventID());
                            localPlan.setCalEventIDList(localPlan.getCalEventIDList());
                            if (hasPlanChanged(localPlan, plan)) {
                                CommonUtils.logInfo("PlanSyncUtil netAddPlan: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                localPlan.setUpdateTime(tempPlan.getUpdateTime());
                                localPlan.setNeedUpdate(0);
                            }
                            // Other local rows that already hold the same server id are
                            // duplicates. Their calendar events are deleted, then they are removed
                            // and the current row is saved in one transaction. Example: rows with
                            // localID 5 and 9 both hold id 42 and 5 is current, so row 9's event
                            // and row 9 are removed and row 5 is saved.
                            List<Plan> samePlanIDPlans = planDao.findPlansByPlanID(tempPlan.getId());
                            for (Plan item : samePlanIDPlans) {
                                if (Objects.equals(item.getLocalID(), localPlan.getLocalID())) continue;
                                // Calendar cleanup needs a context and is skipped without one, but
                                // the duplicate rows are still deleted.
                                if (context != null) CommonUtils.deleteCalendarEvent(context, item);
                            }
                            // 删除同一服务端 ID 的重复本地计划，并保存当前计划
                            appDb.runInTransaction(() -> {
                                for (Plan item : samePlanIDPlans) {
                                    if (!Objects.equals(item.getLocalID(), localPlan.getLocalID())) {
                                        planDao.deletePlanByLocalID(item.getLocalID());
                                    }
                                }
                                planDao.updatePlan(localPlan);
                            });
                            // The calendar event is refreshed only after the transaction has
                            // finished.
                            CommonUtils.updateCalendarEvent(context, localPlan);
                        }
                    } else {
                        CommonUtils.logError("netAddPlan failed: " + (pr == null ? "response body is null" : pr.getMsg()));
                    }
                } catch (Exception e) {
                    CommonUtils.logError("netAddPlan exception: " + e);
                }
            } else {
                try {
                    PlanApi service = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(plan);
                    String key = CommonUtils.buildKey(plan);
                    // Plans that already have a server id are sent as an update.
                    Call<RespPlan> ret = service.updateByPublishUser(key, requestMsg);
                    Response<RespPlan> response = ret.execute();
                    RespPlan pr = response.body();
                    if (pr != null && pr.isSuccess()) {
                        Plan tempPlan = pr.getData();
                        if (tempPlan == null) continue;

                        Plan localPlan = planDao.findPlanByLocalID(plan.getLocalID());
                        if (localPlan == null) {
                            tempPlan.setNeedUpdate(0);
                            tempPlan.setLocalID(plan.getLocalID());
                            // If the row disappeared during the request, the server copy is
                            // written back under the old localID, marked synced.
                            planDao.updatePlan(tempPlan);
                            CommonUtils.updateCalendarEvent(context, tempPlan);
                        } else {
                            // Same rule as for collections: a row edited during the request keeps
                            // needUpdate=1 and is sent again next sync.
                            if (hasPlanChanged(localPlan, plan)) {
                                CommonUtils.logInfo("PlanSyncUtil netUpdatePlan: 本地有新的修改，保持 needUpdate=1");
                            } else {
                                localPlan.setUpdateTime(tempPlan.getUpdateTime());
                                localPlan.setNeedUpdate(0);
                            }
                            planDao.updatePlan(localPlan);
                            CommonUtils.updateCalendarEvent(context, localPlan);
                        }
                    } else {
                        CommonUtils.logError("netUpdatePlan failed: " + (pr == null ? "response body is null" : pr.getMsg()));
                    }
                } catch (Exception e) {
                    CommonUtils.logError("netUpdatePlan exception: " + e);
                }
            }
        }
        // The final pull picks up whatever the pushes changed on the server, advances the cursors,
        // and gives syncPlans its result.
        return pullPlans(planDao, planCDao, context, userID, "Post-Pull");
    }

    /**
     * Compares only user-editable fields with Objects.equals, so two nulls count as equal. Fields
     * that the sync itself sets, such as id, localID, uuid, userID, updateTime, needUpdate and the
     * calendar ids, are left out, so sync bookkeeping never counts as a local edit.
     */
    public static boolean hasPlanChanged(Plan localPlan, Plan snapshotPlan) {
        return !Objects.equals(localPlan.getTitle(), snapshotPlan.getTitle())
                || !Objects.equals(localPlan.getContent(), snapshotPlan.getContent())
                || !Objects.equals(localPlan.getImgList(), snapshotPlan.getImgList())
                || !Objects.equals(localPlan.getStartDate(), snapshotPlan.getStartDate())
                || !Objects.equals(localPlan.getStartTime(), snapshotPlan.getStartTime())
                || !Objects.equals(localPlan.getEndTime(), snapshotPlan.getEndTime())
                || !Objects.equals(localPlan.getLockMinute(), snapshotPlan.getLockMinute())
                || !Objects.equals(localPlan.getIsDone(), snapshotPlan.getIsDone())
                || !Objects.equals(localPlan.getDoneTime(), snapshotPlan.getDoneTime())
                || !Objects.equals(localPlan.getDoneDate(), snapshotPlan.getDoneDate())
                || !Objects.equals(localPlan.getIsAbandon(), snapshotPlan.getIsAbandon())
                || !Objects.equals(localPlan.getAbandonTime(), snapshotPlan.getAbandonTime())
                || !Objects.equals(localPlan.getSortInDate(), snapshotPlan.getSortInDate())
                || !Objects.equals(localPlan.getIsDeleted(), snapshotPlan.getIsDeleted())
                || !Objects.equals(localPlan.getIsPrimary(), snapshotPlan.getIsPrimary())
                || !Objects.equals(localPlan.getCollectionID(), snapshotPlan.getCollectionID())
                || !Objects.equals(localPlan.getParentID(), snapshotPlan.getParentID())
                || !Objects.equals(localPlan.getChildCount(), snapshotPlan.getChildCount())
                || !Objects.equals(localPlan.getRemindList(), snapshotPlan.getRemindList())
                || !Objects.equals(localPlan.getRepeatFlag(), snapshotPlan.getRepeatFlag())
                || !Objects.equals(localPlan.getRepeatPlanID(), snapshotPlan.getRepeatPlanID())
                || !Objects.equals(localPlan.getTaskID(), snapshotPlan.getTaskID())
                || !Objects.equals(localPlan.getPriority(), snapshotPlan.getPriority())
                || !Objects.equals(localPlan.getLocalID_Collection(), snapshotPlan.getLocalID_Collection());
    }

    /**
     * Compares collection fields the same way; id, localID, userID, updateTime and needUpdate are
     * excluded, so differences in those alone report no change.
     */
    public static boolean hasCollectionChanged(PlanCollection localPlanCollection, PlanCollection snapshotPlanCollection) {
        return !Objects.equals(localPlanCollection.getCollectionName(), snapshotPlanCollection.getCollectionName())
                || !Objects.equals(localPlanCollection.getCollectionColor(), snapshotPlanCollection.getCollectionColor())
                || !Objects.equals(localPlanCollection.getCollectionIcon(), snapshotPlanCollection.getCollectionIcon())
                || !Objects.equals(localPlanCollection.getClassify(), snapshotPlanCollection.getClassify())
                || !Objects.equals(localPlanCollection.getSortSelf(), snapshotPlanCollection.getSortSelf())
                || !Objects.equals(localPlanCollection.getFolderID(), snapshotPlanCollection.getFolderID())
                || !Objects.equals(localPlanCollection.getSortInFolder(), snapshotPlanCollection.getSortInFolder())
                || !Objects.equals(localPlanCollection.getIsDeleted(), snapshotPlanCollection.getIsDeleted())
                || !Objects.equals(localPlanCollection.getIsClosed(), snapshotPlanCollection.getIsClosed());
    }

    /**
     * Returns true only when the server answers with success. A null body, a failure message or
     * any exception returns false, and scene only labels the log lines.
     */
    public static boolean pullPlans(PlanDao planDao, PlanCollectionDao planCDao, Context context, String userID,
                                     String scene) {
        try {
            // Both cursors default to 0 when nothing is stored, and negative stored values are
            // clamped to 0.
            Long planCursor = AppUtils.getLong(0L, "PLAN_PULL_CURSOR_PLAN");
            Long collectionCursor = AppUtils.getLong(0L, "PLAN_PULL_CURSOR_COLLECTION");
            long safePlanCursor = Math.max(0L, planCursor);
            long safeCollectionCursor = Math.max(0L, collectionCursor);
            // The cursor values used for this request are captured here, so syncCursor compares
            // returned times against them rather than re-reading storage.
            LongPair cursorSnapshot = new LongPair();
            cursorSnapshot.first = safePlanCursor;
            cursorSnapshot.second = safeCollectionCursor;
            RequPlanGetAll body = new RequPlanGetAll();
            body.setUserID(userID);
            // The request asks for changes since one less than the cursor, so records stamped
            // exactly at the cursor are fetched again. Example: cursor 1000 requests 999, and
            // cursor 0 requests 0, which asks for everything.
            body.setUpdateTimePlan(safePlanCursor <= 0 ? 0L : Math.max(0L, safePlanCursor - 1));
            body.setUpdateTimeCollection(safeCollectionCursor <= 0 ? 0L : Math.max(0L, safeCollectionCursor - 1));
            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setData(body);
            PlanApi service = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
            String key = CommonUtils.buildKey(body);
            Call<RespPlanGetAll> ret = service.getPlanAllWithUpdateTime(key, requestMsg);
            Response<RespPlanGetAll> response = ret.execute();
            RespPlanGetAll pg = response.body();
            if (pg != null && pg.isSuccess()) {
                RespPlanGetAll.Data data = pg.getData();
                // Data is saved before the cursors move. Any exception that escapes before
                // syncCursor leaves the cursors unchanged, so the same range is requested next
                // time.
                saveDataFromServer(data, planDao, planCDao, context);
                // Missing data or lists become empty lists, and the cursors then stay where they
                // were.
                ArrayList<Plan> netPlanList = new ArrayList<>();
                if (data != null && data.getPlanList() != null) {
                    netPlanList = data.getPlanList();
                }
                ArrayList<PlanCollection> netPlanCollectionList = new ArrayList<>();
                if (data != null && data.getPlanCollectionList() != null) {
                    netPlanCollectionList = data.getPlanCollectionList();
                }
                // The cursors are computed from every returned record, including records
                // saveDataFromServer skipped because of their local flag.
                syncCursor(cursorSnapshot, netPlanList, netPlanCollectionList);
                return true;
            }
            CommonUtils.logError("netPlanAllWithUpdateTime " + scene + " failed: " + (pg == null ? "response body is null" : pg.getMsg()));
            return false;
        } catch (Exception e) {
            CommonUtils.logError("netPlanAllWithUpdateTime " + scene + " exception: " + e);
            return false;
        }
    }

    /**
     * Posts nothing while a sync is running. Otherwise it replaces any pending run with a new one,
     * posted now or delayed to keep runs 10 s apart. Example: syncNow false and the last sync 3000
     * ms ago gives a 7000 ms delay, while exactly 10000 ms ago gives 0 and the run is posted at
     * once. If lastSyncTime is ahead of the clock, the delay exceeds 10 s.
     */
    public static void scheduleSync(Context context, boolean syncNow) {
        ThrottledRunnable runnable;
        long delayMs;
        synchronized (LOCK) {
            queued = true;
            if (syncing) {
                CommonUtils.logInfo("plan sync already in progress, queue next round");
                return;
            }
            if (scheduledTask != null) {
                MAIN_HANDLER.removeCallbacks(scheduledTask);
            }
            long now = System.currentTimeMillis();
            delayMs = 0;
            // 非立即同步时，距上次同步不足 10 秒则延迟执行
            if (!syncNow && now - lastSyncTime <= 10000L) {
                delayMs = 10000L - (now - lastSyncTime);
            }
            runnable = new ThrottledRunnable(context, 1);
            scheduledTask = runnable;
        }
        // Posting happens outside LOCK, using values fixed while the lock was held.
        if (delayMs <= 0) {
            MAIN_HANDLER.post(runnable);
            CommonUtils.logInfo("plan sync queued now");
        } else {
            MAIN_HANDLER.postDelayed(runnable, delayMs);
            CommonUtils.logInfo("plan sync queued delayMs=" + delayMs);
        }
    }

    /**
     * Applies pulled data, collections first and then plans, matching each record by server id.
     * New records are inserted, and a local row with needUpdate 1 is skipped so unsent edits
     * survive. An exception on one record is logged and the loop moves on.
     */
    public static void saveDataFromServer(RespPlanGetAll.Data d, PlanDao planDao, PlanCollectionDao planCollectionDao, Context context) {
        if (d == null) return;
        ArrayList<PlanCollection> pcList = d.getPlanCollectionList();
        if (AppUtils.isListNotEmpty(pcList)) {
            for (PlanCollection pc : pcList) {
                if (pc == null) continue;
                try {
                    // Rows written from server data are marked synced, so they are not pushed
                    // back.
                    pc.setNeedUpdate(0);
                    PlanCollection findPC = planCollectionDao.findByCollectionID(pc.getId());
                    if (findPC == null) {
                        planCollectionDao.insertCollection(pc);
                    } else {
                        if (Objects.equals(findPC.getNeedUpdate(), 1)) {
                            CommonUtils.logInfo("PlanSyncUtil: queryCollection 已修改，跳过覆盖 " + findPC);
                            continue;
                        }
                        // The server copy carries the local row's localID, so it replaces that row
                        // instead of creating a second one.
                        pc.setLocalID(findPC.getLocalID());
                        planCollectionDao.update(pc);
                    }
                } catch (Exception e) {
                    CommonUtils.logError("saveDataFromNetServer collection failed: " + e);
                }
            }
        }
        ArrayList<Plan> planList = d.getPlanList();
        if (AppUtils.isListNotEmpty(planList)) {
            for (Plan netPlan : planList) {
                if (netPlan == null) continue;
                try {
                    netPlan.setNeedUpdate(0);
                    // A plan with no local match is inserted and gets a calendar event; a matched
                    // plan is updated in place.
                    Plan findPlan = planDao.findPlanByPlanID(netPlan.getId());
                    if (findPlan == null) {
                        // 新增任务
                        planDao.insertPlan(netPlan);
                        CommonUtils.addCalendarEvent(context, netPlan);
                    } else {
                        if (Objects.equals(findPlan.getNeedUpdate(), 1)) {
                            // 本地有修改但还未同步，跳过 DB 更新和 Calendar 更新。
                            CommonUtils.logInfo("PlanSyncUtil: queryPlan 已修改，跳过覆盖 " + findPlan);
                            continue;
                        }
                        // 使用本地 localID
                        netPlan.setLocalID(findPlan.getLocalID());
                        // The stored calendar event ids are copied over, so updateCalendarEvent
                        // receives the events already linked to this plan.
                        netPlan.setCalEventID(findPlan.getCalEventID());
                        netPlan.setCalEventIDList(findPlan.getCalEventIDList());
                        planDao.updatePlan(netPlan);
                        CommonUtils.updateCalendarEvent(context, netPlan);
                    }
                } catch (Exception e) {
                    CommonUtils.logError("saveDataFromNetServer plan failed: " + e);
                }
            }
        }
    }

    /**
     * With no context, the callback gets false at once and nothing is scheduled. Otherwise the
     * callback waits in the queue and an unthrottled sync is requested. The posted task keeps the
     * application context rather than the caller's.
     */
    public static void addCallback(Context context, RefreshTask callback) {
        if (context == null) {
            if (callback != null) callback.finishRefresh(false);
            return;
        }
        if (callback != null) {
            synchronized (LOCK) {
                pendingCallbacks.add(callback);
            }
        }
        scheduleSync(context.getApplicationContext(), true);
    }

    /**
     * Requests a throttled sync and does nothing when context is null.
     */
    public static void triggerSync(Context context) {
        if (context == null) return;
        scheduleSync(context.getApplicationContext(), false);
    }

    /**
     * Advances each cursor to the largest updateTime returned, ignoring null records and null
     * times, and writes it only when it grew, so cursors never move backward. Example: snapshot
     * 1000 with plan times 900, 1500 and null stores 1500; empty lists store nothing.
     */
    public static void syncCursor(LongPair cursorSnapshot, ArrayList<Plan> netPlanList,
                                   ArrayList<PlanCollection> netPlanCollectionList) {
        long latestPlanUpdateTime = cursorSnapshot.first;
        for (Plan netPlan : netPlanList) {
            if (netPlan == null || netPlan.getUpdateTime() == null) continue;
            if (netPlan.getUpdateTime() > latestPlanUpdateTime) {
                latestPlanUpdateTime = netPlan.getUpdateTime();
            }
        }
        long latestPlanCollectionUpdateTime = cursorSnapshot.second;
        for (PlanCollection netPlanCollection : netPlanCollectionList) {
            if (netPlanCollection == null || netPlanCollection.getUpdateTime() == null) continue;
            if (netPlanCollection.getUpdateTime() > latestPlanCollectionUpdateTime) {
                latestPlanCollectionUpdateTime = netPlanCollection.getUpdateTime();
            }
        }
        if (latestPlanUpdateTime > cursorSnapshot.first) {
            AppUtils.putLong("PLAN_PULL_CURSOR_PLAN", latestPlanUpdateTime);
        }
        if (latestPlanCollectionUpdateTime > cursorSnapshot.second) {
            AppUtils.putLong("PLAN_PULL_CURSOR_COLLECTION", latestPlanCollectionUpdateTime);
        }
        // The cursor movement is logged after every pull, including pulls where neither cursor
        // changed.
        CommonUtils.logInfo("plan pull cursor update plan " + cursorSnapshot.first + " -> " + latestPlanUpdateTime
                + ", collection " + cursorSnapshot.second + " -> " + latestPlanCollectionUpdateTime);
    }

}
