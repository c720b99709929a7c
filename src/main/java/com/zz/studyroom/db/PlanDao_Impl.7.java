package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import cursorutil.CursorColumns;

import dbquery.FrescoRegistry;

/**
 * Reads done plans from the Plan table one page at a time. Each row becomes a Plan whose fields
 * mirror the columns, with SQL NULL kept as Java null.
 */
public final class PlanDao_Impl implements PlanDao {
    /**
     * Database that both queries run against. It is used on the calling thread, which blocks until
     * the page is read.
     */
    private final RoomDatabase __db;

    /**
     * Returns one page of done plans that are not deleted, not abandoned and in no collection,
     * newest update first. offset counts rows to skip and limit caps the page size. Both are
     * passed to SQLite unchanged.
     */
    @Override // com.zz.studyroom.db.PlanDao
    public List<Plan> getAllIsDonePlanUnCataloged(int offset, int limit) {
        // One holder per nullable column. Each is assigned on every row before its setter runs, so
        // no value carries over from the previous plan.
        Long endTime;
        Integer lockMinute;
        Integer isDone;
        Long doneTime;
        String doneDate;
        Integer isAbandon;
        Long abandonTime;
        Integer sortInDate;
        Long createTime;
        Long updateTime;
        Integer isDeleted;
        Integer isPrimary;
        Integer isBlock;
        Integer isHideByUs;
        Integer reportNum;
        Integer auditStatus;
        Integer planCollectionID;
        Integer parentID;
        Integer childCount;
        String remindList;
        String repeatFlag;
        Integer repeatPlanID;
        Integer taskID;
        Integer priority;
        // The filters handle NULL differently. `isDeleted!=1` is NULL, not true, for a row whose
        // isDeleted is NULL, so such rows are left out. `IFNULL(isAbandon, 0) = 0` counts a NULL
        // isAbandon as not abandoned, so those rows stay in. `collectionID IS NULL` picks only
        // plans outside any collection. In SQLite NULL sorts below every value, so with DESC, rows
        // with no updateTime come last.
        RoomSQLiteQuery query = RoomSQLiteQuery.g(2, "SELECT * FROM `Plan` WHERE isDone = 1 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 AND collectionID IS NULL ORDER BY updateTime DESC LIMIT ? OFFSET ?");
        // The SQL has LIMIT before OFFSET, so limit takes position 1 even though the method
        // receives offset first. Swapping these two lines would silently swap page size and page
        // start. For example, offset 20 and limit 10 return rows 21 to 30 of the ordering. A limit
        // of 0 returns an empty list, and in SQLite a negative limit means no upper bound.
        query.E(1, limit);
        query.E(2, offset);
        // Room rejects this blocking read while a suspending transaction is open. Keep the check
        // before the cursor is opened, so nothing is left to close if it fails.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = FrescoRegistry.query(this.__db, query);
        try {
            // Every column index is looked up by name once, before the loop. Row reading then does
            // not depend on the column order that `SELECT *` returns, and no name lookup is
            // repeated per row.
            int localIDIndex = CursorColumns.columnIndex(cursor, "localID");
            int needUpdateIndex = CursorColumns.columnIndex(cursor, "needUpdate");
            int calEventIDIndex = CursorColumns.columnIndex(cursor, "calEventID");
            int calEventIDListIndex = CursorColumns.columnIndex(cursor, "calEventIDList");
            int localIDCollectionIndex = CursorColumns.columnIndex(cursor, "localID_Collection");
            int idIndex = CursorColumns.columnIndex(cursor, "id");
            int uuidIndex = CursorColumns.columnIndex(cursor, "uuid");
            int userIDIndex = CursorColumns.columnIndex(cursor, "userID");
            int titleIndex = CursorColumns.columnIndex(cursor, "title");
            int contentIndex = CursorColumns.columnIndex(cursor, "content");
            int imgListIndex = CursorColumns.columnIndex(cursor, "imgList");
            int startDateIndex = CursorColumns.columnIndex(cursor, "startDate");
            int startTimeIndex = CursorColumns.columnIndex(cursor, "startTime");
            int endTimeIndex = CursorColumns.columnIndex(cursor, "endTime");
            int lockMinuteIndex = CursorColumns.columnIndex(cursor, "lockMinute");
            int isDoneIndex = CursorColumns.columnIndex(cursor, "isDone");
            int doneTimeIndex = CursorColumns.columnIndex(cursor, "doneTime");
            int doneDateIndex = CursorColumns.columnIndex(cursor, "doneDate");
            int isAbandonIndex = CursorColumns.columnIndex(cursor, "isAbandon");
            int abandonTimeIndex = CursorColumns.columnIndex(cursor, "abandonTime");
            int sortInDateIndex = CursorColumns.columnIndex(cursor, "sortInDate");
            int createTimeIndex = CursorColumns.columnIndex(cursor, "createTime");
            int updateTimeIndex = CursorColumns.columnIndex(cursor, "updateTime");
            int isDeletedIndex = CursorColumns.columnIndex(cursor, "isDeleted");
            int isPrimaryIndex = CursorColumns.columnIndex(cursor, "isPrimary");
            int isBlockIndex = CursorColumns.columnIndex(cursor, "isBlock");
            int isHideByUsIndex = CursorColumns.columnIndex(cursor, "isHideByUs");
            int reportNumIndex = CursorColumns.columnIndex(cursor, "reportNum");
            int auditStatusIndex = CursorColumns.columnIndex(cursor, "auditStatus");
            int collectionIDIndex = CursorColumns.columnIndex(cursor, "collectionID");
            int parentIDIndex = CursorColumns.columnIndex(cursor, "parentID");
            int childCountIndex = CursorColumns.columnIndex(cursor, "childCount");
            int remindListIndex = CursorColumns.columnIndex(cursor, "remindList");
            int repeatFlagIndex = CursorColumns.columnIndex(cursor, "repeatFlag");
            int repeatPlanIDIndex = CursorColumns.columnIndex(cursor, "repeatPlanID");
            int taskIDIndex = CursorColumns.columnIndex(cursor, "taskID");
            int priorityIndex = CursorColumns.columnIndex(cursor, "priority");
            // The list is sized from the row count before the loop. No matching rows give an empty
            // list, never null.
            ArrayList<Plan> arrayList = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one.
            // A false result ends the loop with nothing skipped.
            while (cursor.moveToNext()) {
                Plan plan = new Plan();
                // Each column is checked with isNull before it is read. This keeps SQL NULL as a
                // Java null instead of a primitive value, so callers can tell an unset field from
                // 0, or from an empty string.
                plan.setLocalID(cursor.isNull(localIDIndex) ? null : Long.valueOf(cursor.getLong(localIDIndex)));
                plan.setNeedUpdate(cursor.isNull(needUpdateIndex) ? null : Integer.valueOf(cursor.getInt(needUpdateIndex)));
                plan.setCalEventID(cursor.isNull(calEventIDIndex) ? null : Long.valueOf(cursor.getLong(calEventIDIndex)));
                plan.setCalEventIDList(cursor.isNull(calEventIDListIndex) ? null : cursor.getString(calEventIDListIndex));
                // localID_Collection is read as a Long, while collectionID further down is read as
                // an int. The two columns are separate and are not compared here.
                plan.setLocalID_Collection(cursor.isNull(localIDCollectionIndex) ? null : Long.valueOf(cursor.getLong(localIDCollectionIndex)));
                plan.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                plan.setUuid(cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex));
                plan.setUserID(cursor.isNull(userIDIndex) ? null : cursor.getString(userIDIndex));
                plan.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                plan.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                plan.setImgList(cursor.isNull(imgListIndex) ? null : cursor.getString(imgListIndex));
                plan.setStartDate(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                plan.setStartTime(cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex)));
                if (cursor.isNull(endTimeIndex)) {
                    endTime = null;
                } else {
                    endTime = cursor.getLong(endTimeIndex);
                }
                plan.setEndTime(endTime);
                if (cursor.isNull(lockMinuteIndex)) {
                    lockMinute = null;
                } else {
                    lockMinute = cursor.getInt(lockMinuteIndex);
                }
                plan.setLockMinute(lockMinute);
                if (cursor.isNull(isDoneIndex)) {
                    isDone = null;
                } else {
                    isDone = cursor.getInt(isDoneIndex);
                }
                // isDone is always 1 here because of the filter. The column is still read, so the
                // Plan is complete.
                plan.setIsDone(isDone);
                if (cursor.isNull(doneTimeIndex)) {
                    doneTime = null;
                } else {
                    doneTime = cursor.getLong(doneTimeIndex);
                }
                plan.setDoneTime(doneTime);
                if (cursor.isNull(doneDateIndex)) {
                    doneDate = null;
                } else {
                    doneDate = cursor.getString(doneDateIndex);
                }
                plan.setDoneDate(doneDate);
                if (cursor.isNull(isAbandonIndex)) {
                    isAbandon = null;
                } else {
                    isAbandon = cursor.getInt(isAbandonIndex);
                }
                // Only NULL or 0 can reach this point, because of the IFNULL filter.
                plan.setIsAbandon(isAbandon);
                if (cursor.isNull(abandonTimeIndex)) {
                    abandonTime = null;
                } else {
                    abandonTime = cursor.getLong(abandonTimeIndex);
                }
                plan.setAbandonTime(abandonTime);
                if (cursor.isNull(sortInDateIndex)) {
                    sortInDate = null;
                } else {
                    sortInDate = cursor.getInt(sortInDateIndex);
                }
                plan.setSortInDate(sortInDate);
                if (cursor.isNull(createTimeIndex)) {
                    createTime = null;
                } else {
                    createTime = cursor.getLong(createTimeIndex);
                }
                plan.setCreateTime(createTime);
                if (cursor.isNull(updateTimeIndex)) {
                    updateTime = null;
                } else {
                    updateTime = cursor.getLong(updateTimeIndex);
                }
                plan.setUpdateTime(updateTime);
                if (cursor.isNull(isDeletedIndex)) {
                    isDeleted = null;
                } else {
                    isDeleted = cursor.getInt(isDeletedIndex);
                }
                plan.setIsDeleted(isDeleted);
                if (cursor.isNull(isPrimaryIndex)) {
                    isPrimary = null;
                } else {
                    isPrimary = cursor.getInt(isPrimaryIndex);
                }
                plan.setIsPrimary(isPrimary);
                if (cursor.isNull(isBlockIndex)) {
                    isBlock = null;
                } else {
                    isBlock = cursor.getInt(isBlockIndex);
                }
                plan.setIsBlock(isBlock);
                if (cursor.isNull(isHideByUsIndex)) {
                    isHideByUs = null;
                } else {
                    isHideByUs = cursor.getInt(isHideByUsIndex);
                }
                plan.setIsHideByUs(isHideByUs);
                if (cursor.isNull(reportNumIndex)) {
                    reportNum = null;
                } else {
                    reportNum = cursor.getInt(reportNumIndex);
                }
                plan.setReportNum(reportNum);
                if (cursor.isNull(auditStatusIndex)) {
                    auditStatus = null;
                } else {
                    auditStatus = cursor.getInt(auditStatusIndex);
                }
                plan.setAuditStatus(auditStatus);
                // planCollectionID holds the row's own collectionID. Every row returned by this
                // query has it NULL, because of the `IS NULL` filter.
                if (cursor.isNull(collectionIDIndex)) {
                    planCollectionID = null;
                } else {
                    planCollectionID = cursor.getInt(collectionIDIndex);
                }
                plan.setCollectionID(planCollectionID);
                if (cursor.isNull(parentIDIndex)) {
                    parentID = null;
                } else {
                    parentID = cursor.getInt(parentIDIndex);
                }
                plan.setParentID(parentID);
                if (cursor.isNull(childCountIndex)) {
                    childCount = null;
                } else {
                    childCount = cursor.getInt(childCountIndex);
                }
                plan.setChildCount(childCount);
                if (cursor.isNull(remindListIndex)) {
                    remindList = null;
                } else {
                    remindList = cursor.getString(remindListIndex);
                }
                plan.setRemindList(remindList);
                if (cursor.isNull(repeatFlagIndex)) {
                    repeatFlag = null;
                } else {
                    repeatFlag = cursor.getString(repeatFlagIndex);
                }
                plan.setRepeatFlag(repeatFlag);
                if (cursor.isNull(repeatPlanIDIndex)) {
                    repeatPlanID = null;
                } else {
                    repeatPlanID = cursor.getInt(repeatPlanIDIndex);
                }
                plan.setRepeatPlanID(repeatPlanID);
                if (cursor.isNull(taskIDIndex)) {
                    taskID = null;
                } else {
                    taskID = cursor.getInt(taskIDIndex);
                }
                plan.setTaskID(taskID);
                if (cursor.isNull(priorityIndex)) {
                    priority = null;
                } else {
                    priority = cursor.getInt(priorityIndex);
                }
                plan.setPriority(priority);
                arrayList.add(plan);
            }
            return arrayList;
        } finally {
            // Cleanup sits in finally so the cursor is closed even when reading a row throws, or
            // when the list is returned early.
            cursor.close();
            query.h();
        }
    }

    /**
     * Returns one page of done plans that are not deleted and not abandoned, limited to one
     * collection, newest update first. A null collectionID yields no rows; uncataloged plans come
     * from getAllIsDonePlanUnCataloged.
     */
    @Override // com.zz.studyroom.db.PlanDao
    public List<Plan> getAllIsDonePlanWithCollectionID(int offset, int limit, Integer collectionID) {
        // Holders are reassigned on every row before their setters run, so no value leaks from one
        // plan into the next.
        Long endTime;
        Integer lockMinute;
        Integer isDone;
        Long doneTime;
        String doneDate;
        Integer isAbandon;
        Long abandonTime;
        Integer sortInDate;
        Long createTime;
        Long updateTime;
        Integer isDeleted;
        Integer isPrimary;
        Integer isBlock;
        Integer isHideByUs;
        Integer reportNum;
        Integer auditStatus;
        Integer planCollectionID;
        Integer parentID;
        Integer childCount;
        String remindList;
        String repeatFlag;
        Integer repeatPlanID;
        Integer taskID;
        Integer priority;
        // Same filters and ordering as the uncataloged query, except that the collection test is
        // an equality on a bound value instead of `IS NULL`.
        RoomSQLiteQuery query = RoomSQLiteQuery.g(3, "SELECT * FROM `Plan` WHERE isDone = 1 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 AND collectionID=? ORDER BY updateTime DESC LIMIT ? OFFSET ?");
        // `collectionID=?` is never true when compared with SQL NULL, so a null argument cannot
        // match plans that have no collection. Those plans are reached only through
        // getAllIsDonePlanUnCataloged, which tests `IS NULL` instead.
        if (collectionID == null) {
            query.e(1);
        } else {
            query.E(1, collectionID.intValue());
        }
        // Positions follow the placeholders: collection is 1, LIMIT is 2 and OFFSET is 3. This
        // differs from the parameter order offset, limit, collectionID.
        query.E(2, limit);
        query.E(3, offset);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = FrescoRegistry.query(this.__db, query);
        try {
            // Column indexes are looked up by name once per query, not per row.
            int localIDIndex = CursorColumns.columnIndex(cursor, "localID");
            int needUpdateIndex = CursorColumns.columnIndex(cursor, "needUpdate");
            int calEventIDIndex = CursorColumns.columnIndex(cursor, "calEventID");
            int calEventIDListIndex = CursorColumns.columnIndex(cursor, "calEventIDList");
            int localIDCollectionIndex = CursorColumns.columnIndex(cursor, "localID_Collection");
            int idIndex = CursorColumns.columnIndex(cursor, "id");
            int uuidIndex = CursorColumns.columnIndex(cursor, "uuid");
            int userIDIndex = CursorColumns.columnIndex(cursor, "userID");
            int titleIndex = CursorColumns.columnIndex(cursor, "title");
            int contentIndex = CursorColumns.columnIndex(cursor, "content");
            int imgListIndex = CursorColumns.columnIndex(cursor, "imgList");
            int startDateIndex = CursorColumns.columnIndex(cursor, "startDate");
            int startTimeIndex = CursorColumns.columnIndex(cursor, "startTime");
            int endTimeIndex = CursorColumns.columnIndex(cursor, "endTime");
            int lockMinuteIndex = CursorColumns.columnIndex(cursor, "lockMinute");
            int isDoneIndex = CursorColumns.columnIndex(cursor, "isDone");
            int doneTimeIndex = CursorColumns.columnIndex(cursor, "doneTime");
            int doneDateIndex = CursorColumns.columnIndex(cursor, "doneDate");
            int isAbandonIndex = CursorColumns.columnIndex(cursor, "isAbandon");
            int abandonTimeIndex = CursorColumns.columnIndex(cursor, "abandonTime");
            int sortInDateIndex = CursorColumns.columnIndex(cursor, "sortInDate");
            int createTimeIndex = CursorColumns.columnIndex(cursor, "createTime");
            int updateTimeIndex = CursorColumns.columnIndex(cursor, "updateTime");
            int isDeletedIndex = CursorColumns.columnIndex(cursor, "isDeleted");
            int isPrimaryIndex = CursorColumns.columnIndex(cursor, "isPrimary");
            int isBlockIndex = CursorColumns.columnIndex(cursor, "isBlock");
            int isHideByUsIndex = CursorColumns.columnIndex(cursor, "isHideByUs");
            int reportNumIndex = CursorColumns.columnIndex(cursor, "reportNum");
            int auditStatusIndex = CursorColumns.columnIndex(cursor, "auditStatus");
            int collectionIDIndex = CursorColumns.columnIndex(cursor, "collectionID");
            int parentIDIndex = CursorColumns.columnIndex(cursor, "parentID");
            int childCountIndex = CursorColumns.columnIndex(cursor, "childCount");
            int remindListIndex = CursorColumns.columnIndex(cursor, "remindList");
            int repeatFlagIndex = CursorColumns.columnIndex(cursor, "repeatFlag");
            int repeatPlanIDIndex = CursorColumns.columnIndex(cursor, "repeatPlanID");
            int taskIDIndex = CursorColumns.columnIndex(cursor, "taskID");
            int priorityIndex = CursorColumns.columnIndex(cursor, "priority");
            // Presized from the row count, as in the uncataloged query. An empty page gives an
            // empty list.
            ArrayList<Plan> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Plan plan = new Plan();
                // Checking isNull before each read keeps NULL columns as null fields instead of
                // zeros.
                plan.setLocalID(cursor.isNull(localIDIndex) ? null : Long.valueOf(cursor.getLong(localIDIndex)));
                plan.setNeedUpdate(cursor.isNull(needUpdateIndex) ? null : Integer.valueOf(cursor.getInt(needUpdateIndex)));
                plan.setCalEventID(cursor.isNull(calEventIDIndex) ? null : Long.valueOf(cursor.getLong(calEventIDIndex)));
                plan.setCalEventIDList(cursor.isNull(calEventIDListIndex) ? null : cursor.getString(calEventIDListIndex));
                plan.setLocalID_Collection(cursor.isNull(localIDCollectionIndex) ? null : Long.valueOf(cursor.getLong(localIDCollectionIndex)));
                plan.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                plan.setUuid(cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex));
                plan.setUserID(cursor.isNull(userIDIndex) ? null : cursor.getString(userIDIndex));
                plan.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                plan.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                plan.setImgList(cursor.isNull(imgListIndex) ? null : cursor.getString(imgListIndex));
                plan.setStartDate(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                plan.setStartTime(cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex)));
                if (cursor.isNull(endTimeIndex)) {
                    endTime = null;
                } else {
                    endTime = cursor.getLong(endTimeIndex);
                }
                plan.setEndTime(endTime);
                if (cursor.isNull(lockMinuteIndex)) {
                    lockMinute = null;
                } else {
                    lockMinute = cursor.getInt(lockMinuteIndex);
                }
                plan.setLockMinute(lockMinute);
                if (cursor.isNull(isDoneIndex)) {
                    isDone = null;
                } else {
                    isDone = cursor.getInt(isDoneIndex);
                }
                plan.setIsDone(isDone);
                if (cursor.isNull(doneTimeIndex)) {
                    doneTime = null;
                } else {
                    doneTime = cursor.getLong(doneTimeIndex);
                }
                plan.setDoneTime(doneTime);
                if (cursor.isNull(doneDateIndex)) {
                    doneDate = null;
                } else {
                    doneDate = cursor.getString(doneDateIndex);
                }
                plan.setDoneDate(doneDate);
                if (cursor.isNull(isAbandonIndex)) {
                    isAbandon = null;
                } else {
                    isAbandon = cursor.getInt(isAbandonIndex);
                }
                plan.setIsAbandon(isAbandon);
                if (cursor.isNull(abandonTimeIndex)) {
                    abandonTime = null;
                } else {
                    abandonTime = cursor.getLong(abandonTimeIndex);
                }
                plan.setAbandonTime(abandonTime);
                if (cursor.isNull(sortInDateIndex)) {
                    sortInDate = null;
                } else {
                    sortInDate = cursor.getInt(sortInDateIndex);
                }
                plan.setSortInDate(sortInDate);
                if (cursor.isNull(createTimeIndex)) {
                    createTime = null;
                } else {
                    createTime = cursor.getLong(createTimeIndex);
                }
                plan.setCreateTime(createTime);
                if (cursor.isNull(updateTimeIndex)) {
                    updateTime = null;
                } else {
                    updateTime = cursor.getLong(updateTimeIndex);
                }
                plan.setUpdateTime(updateTime);
                if (cursor.isNull(isDeletedIndex)) {
                    isDeleted = null;
                } else {
                    isDeleted = cursor.getInt(isDeletedIndex);
                }
                plan.setIsDeleted(isDeleted);
                if (cursor.isNull(isPrimaryIndex)) {
                    isPrimary = null;
                } else {
                    isPrimary = cursor.getInt(isPrimaryIndex);
                }
                plan.setIsPrimary(isPrimary);
                if (cursor.isNull(isBlockIndex)) {
                    isBlock = null;
                } else {
                    isBlock = cursor.getInt(isBlockIndex);
                }
                plan.setIsBlock(isBlock);
                if (cursor.isNull(isHideByUsIndex)) {
                    isHideByUs = null;
                } else {
                    isHideByUs = cursor.getInt(isHideByUsIndex);
                }
                plan.setIsHideByUs(isHideByUs);
                if (cursor.isNull(reportNumIndex)) {
                    reportNum = null;
                } else {
                    reportNum = cursor.getInt(reportNumIndex);
                }
                plan.setReportNum(reportNum);
                if (cursor.isNull(auditStatusIndex)) {
                    auditStatus = null;
                } else {
                    auditStatus = cursor.getInt(auditStatusIndex);
                }
                plan.setAuditStatus(auditStatus);
                // For every returned row this equals the collectionID argument, since only
                // matching rows pass the filter.
                if (cursor.isNull(collectionIDIndex)) {
                    planCollectionID = null;
                } else {
                    planCollectionID = cursor.getInt(collectionIDIndex);
                }
                plan.setCollectionID(planCollectionID);
                if (cursor.isNull(parentIDIndex)) {
                    parentID = null;
                } else {
                    parentID = cursor.getInt(parentIDIndex);
                }
                plan.setParentID(parentID);
                if (cursor.isNull(childCountIndex)) {
                    childCount = null;
                } else {
                    childCount = cursor.getInt(childCountIndex);
                }
                plan.setChildCount(childCount);
                if (cursor.isNull(remindListIndex)) {
                    remindList = null;
                } else {
                    remindList = cursor.getString(remindListIndex);
                }
                plan.setRemindList(remindList);
                if (cursor.isNull(repeatFlagIndex)) {
                    repeatFlag = null;
                } else {
                    repeatFlag = cursor.getString(repeatFlagIndex);
                }
                plan.setRepeatFlag(repeatFlag);
                if (cursor.isNull(repeatPlanIDIndex)) {
                    repeatPlanID = null;
                } else {
                    repeatPlanID = cursor.getInt(repeatPlanIDIndex);
                }
                plan.setRepeatPlanID(repeatPlanID);
                if (cursor.isNull(taskIDIndex)) {
                    taskID = null;
                } else {
                    taskID = cursor.getInt(taskIDIndex);
                }
                plan.setTaskID(taskID);
                if (cursor.isNull(priorityIndex)) {
                    priority = null;
                } else {
                    priority = cursor.getInt(priorityIndex);
                }
                plan.setPriority(priority);
                arrayList.add(plan);
            }
            return arrayList;
        } finally {
            // Closing runs even if mapping a row throws, so a failed read does not leave the
            // cursor open.
            cursor.close();
            query.h();
        }
    }
}
