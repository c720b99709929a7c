/*
 * Keeps LockRecord rows in step between the local DAO and the server. requestSync and scheduleSync
 * post a ThrottledRunnable on the main looper, at most one pending at a time and held back until
 * 10 seconds after lastSyncTime. syncAll pulls server changes newer than a stored cursor, pushes
 * each locally dirty record (adding it when it has no server id, updating it otherwise), then
 * pulls again. pullRecords merges rows through saveServerRecords and advances the cursor through
 * updatePullCursor. Pulled data never overwrites a local row still marked needUpdate=1, and a
 * pushed row is marked clean only if its synced fields did not change while the request was
 * running.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.RecordAndDeviceInfo;
import com.zz.studyroom.bean.api.RequGetCommonAll;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespAddRecord;
import com.zz.studyroom.bean.api.RespLockRecordPage;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LockRecordSyncUtil {

    /**
     * Makes the cancel, delay calculation and replacement of pendingSyncTask in scheduleSync run
     * for one caller at a time.
     */
    public static final Object syncLock = new Object();
    /**
     * scheduleSync posts and cancels on this handler, so removeCallbacks affects only tasks that
     * were posted through it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so any tasks submitted to it run one at a time in submission order.
     */
    public static final ExecutorService syncExecutor = Executors.newSingleThreadExecutor();

    public static boolean isPulling = false;
    public static boolean isSyncQueued = false;
    /**
     * The task most recently posted by scheduleSync, which cancels it before posting a new one.
     */
    public static ThrottledRunnable pendingSyncTask = null;
    // 上一次同步的时间，用于计算同步间隔
    public static long lastSyncTime = 0;

    // 比较参与同步的字段是否有差异
    public static boolean isRecordChanged(LockRecord localRecord, LockRecord sentRecord) {
        // Compares twenty synced fields with null-safe Objects.equals; id, localID, userID,
        // updateTime and needUpdate are left out, so the server id that syncAll sets on the
        // re-read row does not count as a change.
        return !Objects.equals(localRecord.getIsCounting(), sentRecord.getIsCounting())
                || !Objects.equals(localRecord.getTitle(), sentRecord.getTitle())
                || !Objects.equals(localRecord.getContent(), sentRecord.getContent())
                || !Objects.equals(localRecord.getImgList(), sentRecord.getImgList())
                || !Objects.equals(localRecord.getStartDate(), sentRecord.getStartDate())
                || !Objects.equals(localRecord.getStartTime(), sentRecord.getStartTime())
                || !Objects.equals(localRecord.getEndTime(), sentRecord.getEndTime())
                || !Objects.equals(localRecord.getLockMinute(), sentRecord.getLockMinute())
                || !Objects.equals(localRecord.getTodoID(), sentRecord.getTodoID())
                || !Objects.equals(localRecord.getIsDeleted(), sentRecord.getIsDeleted())
                || !Objects.equals(localRecord.getIsPrimary(), sentRecord.getIsPrimary())
                || !Objects.equals(localRecord.getIsBlock(), sentRecord.getIsBlock())
                || !Objects.equals(localRecord.getIsHideByUs(), sentRecord.getIsHideByUs())
                || !Objects.equals(localRecord.getReportNum(), sentRecord.getReportNum())
                || !Objects.equals(localRecord.getAuditStatus(), sentRecord.getAuditStatus())
                || !Objects.equals(localRecord.getCountType(), sentRecord.getCountType())
                || !Objects.equals(localRecord.getIsAddByUser(), sentRecord.getIsAddByUser())
                || !Objects.equals(localRecord.getPauseArray(), sentRecord.getPauseArray())
                || !Objects.equals(localRecord.getStartArray(), sentRecord.getStartArray())
                || !Objects.equals(localRecord.getTaskID(), sentRecord.getTaskID());
    }

    public static void requestSync(Context context) {
        if (context == null) return;
        // Passing the application context keeps the posted task from holding the caller's Activity
        // or Service.
        scheduleSync(context.getApplicationContext());
    }

    public static void scheduleSync(Context appContext) {
        final long delay;
        final ThrottledRunnable scheduledTask;
        synchronized (syncLock) {
            isSyncQueued = true;
            if (pendingSyncTask != null) {
                // Cancels a request that has not run yet, so a burst of calls collapses into the
                // latest one.
                mainHandler.removeCallbacks(pendingSyncTask);
            }
            // 距上次同步不足 10 秒时，延迟到满 10 秒再执行
            long elapsed = System.currentTimeMillis() - lastSyncTime;
            // Example: a sync ran 3,000 ms ago, so elapsed is 3000 and delay is 7000; while
            // lastSyncTime is 0, elapsed exceeds 10,000 and the task is posted at once.
            delay = elapsed > 10_000L ? 0L : (10_000L - elapsed);
            scheduledTask = new ThrottledRunnable(appContext, 0);
            pendingSyncTask = scheduledTask;
        }
        // Posting happens after the lock is released; pendingSyncTask already refers to this task,
        // so a later caller can still cancel it.
        if (delay <= 0) {
            mainHandler.post(scheduledTask);
            CommonUtils.logInfo("lockRecord sync queued now");
        } else {
            mainHandler.postDelayed(scheduledTask, delay);
            CommonUtils.logInfo("lockRecord sync queued delayMs=" + delay);
        }
    }

    public static void syncAll(Context context) {
        // Without a logged-in user or a non-blank user id, syncAll neither pulls nor pushes.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            return;
        }
        String userID = StudyRoomHelper.getUserId();
        if (StudyRoomHelper.isNullOrBlank(userID)) {
            return;
        }
        LockRecordDao dao = AppDatabase.getInstance(context).lockRecordDao();
        // 先 Pull 再 Push，Pull 失败则跳过 Push
        if (!pullRecords(dao, userID, "Pre-Pull")) {
            CommonUtils.logError("Pre-Pull failed, skip Push");
            return;
        }

        LockRecord lockingRecord = null;
        String tmp = StudyRoomHelper.getStringSetting("IS_LOCKING_RECORD_TEMP", "");
        // If the stored JSON parses, that record is left out of this push; if parsing fails,
        // lockingRecord stays null and every dirty record is pushed.
        if (StudyRoomHelper.isNonBlankString(tmp)) {
            try {
                lockingRecord = new Gson().fromJson(tmp, LockRecord.class);
            } catch (Exception e) {
                android.support.v4.media.StringHelpers.logError(e, new StringBuilder("getLockingTemp parse failed: "));
            }
        }

        List<LockRecord> needUpdateRecords = dao.findNeedUpdate();
        for (LockRecord record : needUpdateRecords) {
            if (record == null) continue;
            // 跳过 IS_LOCKING_RECORD_TEMP 中暂存的那条记录
            if (lockingRecord != null && Objects.equals(lockingRecord.getLocalID(), record.getLocalID())) continue;
            if (record.getUserID() == null || record.getUserID().trim().isEmpty()) {
                record.setUserID(userID);
            }

            // A record without a server id has never been created remotely, so it goes through
            // addRecord; any other record goes through updateByPublishUser.
            if (record.getId() == null) {
                try {
                    LockRecordApi api = ApiHolder.apiFactory.retrofit.create(LockRecordApi.class);
                    RecordAndDeviceInfo data = new RecordAndDeviceInfo(record, CommonUtils.getDeviceInfo());
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(data);

                    // execute() runs the request synchronously on the calling thread, so syncAll
                    // must be called off the main thread, where Android rejects network calls.
                    RespAddRecord resp = api.addRecord(CommonUtils.signHeader(record), requestMsg).execute().body();
                    if (resp != null && resp.isSuccess()) {
                        LockRecord returned = resp.getData();
                        if (returned != null) {
                            // 回包覆盖：重新从 DB 查最新，防止请求期间本地已有修改
                            LockRecord localRecord = dao.findRecordByLocalID(record.getLocalID());
                            // The row was removed locally while the request ran, so nothing is
                            // written back and the loop moves to the next record.
                            if (localRecord == null) {
                                CommonUtils.logInfo("LockRecordSyncUtil netAddRecord: localRecord \u4e0d\u5b58\u5728\uff0c\u8df3\u8fc7\u56de\u5305\u8986\u76d6");
                                continue;
                            }
                            // 必须先写 id，防止下次 syncAll 时重复走 addRecord 分支导致重复创建
                            localRecord.setId(returned.getId());

                            // Example: the user edits the title while addRecord is in flight; the
                            // re-read title differs from the sent copy, so needUpdate stays 1 and
                            // the next sync pushes it through the update branch, because the id is
                            // now set.
                            if (isRecordChanged(localRecord, record)) {
                                CommonUtils.logInfo("LockRecordSyncUtil netAddRecord: \u672c\u5730\u6709\u65b0\u7684\u4fee\u6539\uff0c\u4fdd\u6301 needUpdate=1");
                            } else {
                                localRecord.setUpdateTime(returned.getUpdateTime());
                                localRecord.setNeedUpdate(0);
                            }
                            // The row is always written, so the new server id is kept even when
                            // needUpdate stays 1.
                            dao.update(localRecord);
                        }
                    } else {
                        // needUpdate is left unchanged on a failed response, so the record is
                        // retried on the next sync.
                        String errMsg = (resp != null) ? resp.getMsg() : "response body is null";
                        CommonUtils.logError("netAddRecord failed: " + errMsg);
                    }
                } catch (Exception e) {
                    // Each record's exception is caught separately, so one failure does not stop
                    // the rest of the loop.
                    android.support.v4.media.StringHelpers.logError(e, new StringBuilder("netAddRecord exception: "));
                }
            } else {
                try {
                    LockRecordApi api = ApiHolder.apiFactory.retrofit.create(LockRecordApi.class);
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(record);

                    // Same write-back rules as the add branch, except the local id is kept as it
                    // is.
                    RespAddRecord resp = api.updateByPublishUser(CommonUtils.signHeader(record), requestMsg).execute().body();
                    if (resp != null && resp.isSuccess()) {
                        LockRecord returned = resp.getData();
                        if (returned != null) {
                            // 回包覆盖：重新从 DB 查最新，防止请求期间本地已有修改
                            LockRecord localRecord = dao.findRecordByLocalID(record.getLocalID());
                            if (localRecord == null) {
                                CommonUtils.logInfo("LockRecordSyncUtil netUpdateRecord: localRecord \u4e0d\u5b58\u5728\uff0c\u8df3\u8fc7\u56de\u5305\u8986\u76d6");
                                continue;
                            }
                            if (isRecordChanged(localRecord, record)) {
                                CommonUtils.logInfo("LockRecordSyncUtil netUpdateRecord: \u672c\u5730\u6709\u65b0\u7684\u4fee\u6539\uff0c\u4fdd\u6301 needUpdate=1");
                            } else {
                                localRecord.setUpdateTime(returned.getUpdateTime());
                                localRecord.setNeedUpdate(0);
                            }
                            dao.update(localRecord);
                        }
                    } else {
                        String errMsg = (resp != null) ? resp.getMsg() : "response body is null";
                        CommonUtils.logError("netUpdateRecord failed: " + errMsg);
                    }
                } catch (Exception e) {
                    android.support.v4.media.StringHelpers.logError(e, new StringBuilder("netUpdateRecord exception: "));
                }
            }
        }

        // Push 完成后再 Pull 一次
        pullRecords(dao, userID, "Post-Pull");
    }

    public static boolean pullRecords(LockRecordDao dao, String userID, String label) {
        try {
            long pullCursor = StudyRoomHelper.getLongSetting(0L, "LOCK_RECORD_PULL_CURSOR");
            // A missing setting reads as 0 and a negative stored value is clamped to 0.
            pullCursor = Math.max(0L, pullCursor);

            LockRecordApi api = ApiHolder.apiFactory.retrofit.create(LockRecordApi.class);
            RequGetCommonAll req = new RequGetCommonAll();
            req.setUserID(userID);
            // 游标减 1，与上次拉取的边界重叠
            long queryUpdateTime = pullCursor > 0 ? Math.max(0L, pullCursor - 1L) : 0L;
            req.setUpdateTime(queryUpdateTime);
            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setData(req);

            RespLockRecordPage resp = api.getRecordAllWithUpdateTime(CommonUtils.signHeader(req), requestMsg).execute().body();
            if (resp != null && resp.isSuccess()) {
                saveServerRecords(resp.getData(), dao);
                // A null page or record list is passed on as an empty list, which leaves the
                // cursor unchanged.
                updatePullCursor(pullCursor, resp.getData() != null && resp.getData().getRecordList() != null
                        ? resp.getData().getRecordList() : new ArrayList<>());
                return true;
            } else {
                String errMsg = (resp == null) ? "response body is null" : resp.getMsg();
                CommonUtils.logError("netRecordAllWithUpdateTime " + label + " failed: " + errMsg);
                return false;
            }
        } catch (Exception e) {
            android.support.v4.media.StringHelpers.logError(e,
                    android.support.v4.media.StringHelpers.builderOf("netRecordAllWithUpdateTime ", label, " exception: "));
            return false;
        }
    }

    public static void saveServerRecords(RespLockRecordPage.Data pageData, LockRecordDao dao) {
        // A null page or an empty record list changes nothing.
        if (pageData == null || StudyRoomHelper.isEmptyList(pageData.getRecordList())) return;
        for (LockRecord record : pageData.getRecordList()) {
            if (record == null) continue;
            try {
                // Pulled rows are stored clean, so they are not pushed back to the server on the
                // next sync.
                record.setNeedUpdate(0);
                LockRecord existed = null;
                // Lookup by server id is tried only for a positive id; otherwise existed stays
                // null and matching falls back to startTime.
                if (record.getId() != null && record.getId() > 0) {
                    existed = dao.findRecordByID(record.getId());
                }
                if (existed == null) {
                    ArrayList<LockRecord> allSame = null;
                    if (record.getStartTime() != null) {
                        // The cast requires the DAO to return an ArrayList for this query.
                        allSame = (ArrayList<LockRecord>) dao.findIsExistSame(record.getStartTime());
                    }
                    if (StudyRoomHelper.isEmptyList(allSame)) {
                        // A server record marked deleted is never inserted when there is no live
                        // local row to update.
                        if (!Objects.equals(record.getIsDeleted(), 1)) {
                            dao.insertRecord(record);
                        }
                        continue;
                    }
                    LockRecord firstUsable = null;
                    // Local matches that are already deleted are skipped; the first live one is
                    // the row to update.
                    for (LockRecord localRecord : allSame) {
                        if (!Objects.equals(localRecord.getIsDeleted(), 1)) {
                            firstUsable = localRecord;
                            break;
                        }
                    }
                    if (firstUsable == null) {
                        if (!Objects.equals(record.getIsDeleted(), 1)) {
                            dao.insertRecord(record);
                        }
                        continue;
                    }
                    // A local row awaiting upload wins and this server copy is dropped, so the
                    // local edit is pushed later instead.
                    if (Objects.equals(firstUsable.getNeedUpdate(), 1)) {
                        CommonUtils.logInfo("LockRecordSyncUtil: \u672c\u5730\u8bb0\u5f55\u5f85\u4e0a\u4f20\uff0c\u8df3\u8fc7\u670d\u52a1\u7aef\u8986\u76d6 localID=" + firstUsable.getLocalID());
                    } else {
                        // Taking the local localID makes update overwrite that row with the
                        // server's fields, including its id.
                        record.setLocalID(firstUsable.getLocalID());
                        dao.update(record);
                    }
                } else {
                    if (Objects.equals(existed.getNeedUpdate(), 1)) {
                        CommonUtils.logInfo("LockRecordSyncUtil: \u672c\u5730\u8bb0\u5f55\u5f85\u4e0a\u4f20\uff0c\u8df3\u8fc7\u670d\u52a1\u7aef\u8986\u76d6 localID=" + existed.getLocalID());
                    } else {
                        // 沿用本地 localID，使 update 命中已有的行
                        record.setLocalID(existed.getLocalID());
                        dao.update(record);
                    }
                }
            } catch (Exception e) {
                android.support.v4.media.StringHelpers.logError(e, new StringBuilder("saveDataFromNetServer failed: "));
            }
        }
    }

    /**
     * The new cursor is the largest updateTime in the batch. Example: old cursor 1000 and records
     * with 900, 1500 and null give 1500; a batch with nothing above 1000 writes nothing.
     */
    public static void updatePullCursor(long oldCursor, ArrayList<LockRecord> records) {
        long newCursor = oldCursor;
        for (LockRecord record : records) {
            if (record != null && record.getUpdateTime() != null) {
                if (record.getUpdateTime() > newCursor) {
                    newCursor = record.getUpdateTime();
                }
            }
        }
        // The stored cursor only moves forward, so an older or empty batch never rewinds it.
        if (newCursor > oldCursor) {
            StudyRoomHelper.putSettingValue("LOCK_RECORD_PULL_CURSOR", newCursor);
        }
        CommonUtils.logInfo(TextHelper.buildWithLong("lockRecord pull cursor update ", oldCursor, " -> ").append(newCursor).toString());
    }
}
