package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import cursors.ColumnIndexUtil;

import queries.DbQueryUtil;

/**
 * Room DAO for the Plan table. Each query copies every column of a row into a new Plan by column
 * name, and closes its cursor before returning.
 */
public final class PlanDao_Impl implements PlanDao {
    /**
     * Every query in this class runs against this database instance.
     */
    private final RoomDatabase __db;

    /**
     * Returns the first Plan whose id equals planID, or null when no row matches.
     */
    @Override  // com.zz.studyroom.db.PlanDao
    public Plan findPlanByPlanID(Integer planID) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.g(1, "SELECT * FROM `Plan` WHERE id = ? LIMIT 1");
        // planID is unboxed only in the else branch, so a null argument takes the e() path instead
        // of throwing a NullPointerException on intValue().
        if (planID == null) {
            _statement.e(1);
        } else {
            _statement.E(1, planID.intValue());
        }
        // Room's guard before a blocking query: it throws when called from inside a suspending
        // (coroutine) transaction, so this method must be called from plain blocking code.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbQueryUtil.query(this.__db, _statement);
        try {
            int _cursorIndexOfLocalID = ColumnIndexUtil.getColumnIndex(_cursor, "localID");
            int _cursorIndexOfNeedUpdate = ColumnIndexUtil.getColumnIndex(_cursor, "needUpdate");
            int _cursorIndexOfCalEventID = ColumnIndexUtil.getColumnIndex(_cursor, "calEventID");
            int _cursorIndexOfCalEventIDList = ColumnIndexUtil.getColumnIndex(_cursor, "calEventIDList");
            int _cursorIndexOfLocalIDCollection = ColumnIndexUtil.getColumnIndex(_cursor, "localID_Collection");
            int _cursorIndexOfId = ColumnIndexUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfUuid = ColumnIndexUtil.getColumnIndex(_cursor, "uuid");
            int _cursorIndexOfUserID = ColumnIndexUtil.getColumnIndex(_cursor, "userID");
            int _cursorIndexOfTitle = ColumnIndexUtil.getColumnIndex(_cursor, "title");
            int _cursorIndexOfContent = ColumnIndexUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfImgList = ColumnIndexUtil.getColumnIndex(_cursor, "imgList");
            int _cursorIndexOfStartDate = ColumnIndexUtil.getColumnIndex(_cursor, "startDate");
            int _cursorIndexOfStartTime = ColumnIndexUtil.getColumnIndex(_cursor, "startTime");
            int _cursorIndexOfEndTime = ColumnIndexUtil.getColumnIndex(_cursor, "endTime");
            int _cursorIndexOfLockMinute = ColumnIndexUtil.getColumnIndex(_cursor, "lockMinute");
            int _cursorIndexOfIsDone = ColumnIndexUtil.getColumnIndex(_cursor, "isDone");
            int _cursorIndexOfDoneTime = ColumnIndexUtil.getColumnIndex(_cursor, "doneTime");
            int _cursorIndexOfDoneDate = ColumnIndexUtil.getColumnIndex(_cursor, "doneDate");
            int _cursorIndexOfIsAbandon = ColumnIndexUtil.getColumnIndex(_cursor, "isAbandon");
            int _cursorIndexOfAbandonTime = ColumnIndexUtil.getColumnIndex(_cursor, "abandonTime");
            int _cursorIndexOfSortInDate = ColumnIndexUtil.getColumnIndex(_cursor, "sortInDate");
            int _cursorIndexOfCreateTime = ColumnIndexUtil.getColumnIndex(_cursor, "createTime");
            int _cursorIndexOfUpdateTime = ColumnIndexUtil.getColumnIndex(_cursor, "updateTime");
            int _cursorIndexOfIsDeleted = ColumnIndexUtil.getColumnIndex(_cursor, "isDeleted");
            int _cursorIndexOfIsPrimary = ColumnIndexUtil.getColumnIndex(_cursor, "isPrimary");
            int _cursorIndexOfIsBlock = ColumnIndexUtil.getColumnIndex(_cursor, "isBlock");
            int _cursorIndexOfIsHideByUs = ColumnIndexUtil.getColumnIndex(_cursor, "isHideByUs");
            int _cursorIndexOfReportNum = ColumnIndexUtil.getColumnIndex(_cursor, "reportNum");
            int _cursorIndexOfAuditStatus = ColumnIndexUtil.getColumnIndex(_cursor, "auditStatus");
            int _cursorIndexOfCollectionID = ColumnIndexUtil.getColumnIndex(_cursor, "collectionID");
            int _cursorIndexOfParentID = ColumnIndexUtil.getColumnIndex(_cursor, "parentID");
            int _cursorIndexOfChildCount = ColumnIndexUtil.getColumnIndex(_cursor, "childCount");
            int _cursorIndexOfRemindList = ColumnIndexUtil.getColumnIndex(_cursor, "remindList");
            int _cursorIndexOfRepeatFlag = ColumnIndexUtil.getColumnIndex(_cursor, "repeatFlag");
            int _cursorIndexOfRepeatPlanID = ColumnIndexUtil.getColumnIndex(_cursor, "repeatPlanID");
            int _cursorIndexOfTaskID = ColumnIndexUtil.getColumnIndex(_cursor, "taskID");
            int _cursorIndexOfPriority = ColumnIndexUtil.getColumnIndex(_cursor, "priority");
            Plan _result;
            // With LIMIT 1 at most one row exists; if none matches, the method returns null
            // instead of an empty Plan, so callers must check for null.
            if (_cursor.moveToFirst()) {
                _result = new Plan();
                // A NULL column becomes a null field rather than 0, because the primitive getters
                // cannot return null; checking isNull first keeps "absent" apart from a stored
                // zero. The same rule holds for every field below.
                _result.setLocalID(!_cursor.isNull(_cursorIndexOfLocalID) ? _cursor.getLong(_cursorIndexOfLocalID) : null);
                _result.setNeedUpdate(!_cursor.isNull(_cursorIndexOfNeedUpdate) ? _cursor.getInt(_cursorIndexOfNeedUpdate) : null);
                // calEventID, localID_Collection and the time columns are read as long; the flag,
                // count and id columns are read as int, matching the setter types.
                _result.setCalEventID(!_cursor.isNull(_cursorIndexOfCalEventID) ? _cursor.getLong(_cursorIndexOfCalEventID) : null);
                _result.setCalEventIDList(!_cursor.isNull(_cursorIndexOfCalEventIDList) ? _cursor.getString(_cursorIndexOfCalEventIDList) : null);
                _result.setLocalID_Collection(!_cursor.isNull(_cursorIndexOfLocalIDCollection) ? _cursor.getLong(_cursorIndexOfLocalIDCollection) : null);
                _result.setId(!_cursor.isNull(_cursorIndexOfId) ? _cursor.getInt(_cursorIndexOfId) : null);
                _result.setUuid(!_cursor.isNull(_cursorIndexOfUuid) ? _cursor.getString(_cursorIndexOfUuid) : null);
                _result.setUserID(!_cursor.isNull(_cursorIndexOfUserID) ? _cursor.getString(_cursorIndexOfUserID) : null);
                _result.setTitle(!_cursor.isNull(_cursorIndexOfTitle) ? _cursor.getString(_cursorIndexOfTitle) : null);
                _result.setContent(!_cursor.isNull(_cursorIndexOfContent) ? _cursor.getString(_cursorIndexOfContent) : null);
                _result.setImgList(!_cursor.isNull(_cursorIndexOfImgList) ? _cursor.getString(_cursorIndexOfImgList) : null);
                _result.setStartDate(!_cursor.isNull(_cursorIndexOfStartDate) ? _cursor.getString(_cursorIndexOfStartDate) : null);
                // startTime, endTime, doneTime, abandonTime, createTime and updateTime are all
                // read with getLong, while startDate and doneDate are kept as the stored text.
                _result.setStartTime(!_cursor.isNull(_cursorIndexOfStartTime) ? _cursor.getLong(_cursorIndexOfStartTime) : null);
                _result.setEndTime(!_cursor.isNull(_cursorIndexOfEndTime) ? _cursor.getLong(_cursorIndexOfEndTime) : null);
                _result.setLockMinute(!_cursor.isNull(_cursorIndexOfLockMinute) ? _cursor.getInt(_cursorIndexOfLockMinute) : null);
                _result.setIsDone(!_cursor.isNull(_cursorIndexOfIsDone) ? _cursor.getInt(_cursorIndexOfIsDone) : null);
                _result.setDoneTime(!_cursor.isNull(_cursorIndexOfDoneTime) ? _cursor.getLong(_cursorIndexOfDoneTime) : null);
                _result.setDoneDate(!_cursor.isNull(_cursorIndexOfDoneDate) ? _cursor.getString(_cursorIndexOfDoneDate) : null);
                _result.setIsAbandon(!_cursor.isNull(_cursorIndexOfIsAbandon) ? _cursor.getInt(_cursorIndexOfIsAbandon) : null);
                _result.setAbandonTime(!_cursor.isNull(_cursorIndexOfAbandonTime) ? _cursor.getLong(_cursorIndexOfAbandonTime) : null);
                _result.setSortInDate(!_cursor.isNull(_cursorIndexOfSortInDate) ? _cursor.getInt(_cursorIndexOfSortInDate) : null);
                _result.setCreateTime(!_cursor.isNull(_cursorIndexOfCreateTime) ? _cursor.getLong(_cursorIndexOfCreateTime) : null);
                _result.setUpdateTime(!_cursor.isNull(_cursorIndexOfUpdateTime) ? _cursor.getLong(_cursorIndexOfUpdateTime) : null);
                _result.setIsDeleted(!_cursor.isNull(_cursorIndexOfIsDeleted) ? _cursor.getInt(_cursorIndexOfIsDeleted) : null);
                _result.setIsPrimary(!_cursor.isNull(_cursorIndexOfIsPrimary) ? _cursor.getInt(_cursorIndexOfIsPrimary) : null);
                _result.setIsBlock(!_cursor.isNull(_cursorIndexOfIsBlock) ? _cursor.getInt(_cursorIndexOfIsBlock) : null);
                _result.setIsHideByUs(!_cursor.isNull(_cursorIndexOfIsHideByUs) ? _cursor.getInt(_cursorIndexOfIsHideByUs) : null);
                _result.setReportNum(!_cursor.isNull(_cursorIndexOfReportNum) ? _cursor.getInt(_cursorIndexOfReportNum) : null);
                _result.setAuditStatus(!_cursor.isNull(_cursorIndexOfAuditStatus) ? _cursor.getInt(_cursorIndexOfAuditStatus) : null);
                _result.setCollectionID(!_cursor.isNull(_cursorIndexOfCollectionID) ? _cursor.getInt(_cursorIndexOfCollectionID) : null);
                _result.setParentID(!_cursor.isNull(_cursorIndexOfParentID) ? _cursor.getInt(_cursorIndexOfParentID) : null);
                _result.setChildCount(!_cursor.isNull(_cursorIndexOfChildCount) ? _cursor.getInt(_cursorIndexOfChildCount) : null);
                _result.setRemindList(!_cursor.isNull(_cursorIndexOfRemindList) ? _cursor.getString(_cursorIndexOfRemindList) : null);
                _result.setRepeatFlag(!_cursor.isNull(_cursorIndexOfRepeatFlag) ? _cursor.getString(_cursorIndexOfRepeatFlag) : null);
                _result.setRepeatPlanID(!_cursor.isNull(_cursorIndexOfRepeatPlanID) ? _cursor.getInt(_cursorIndexOfRepeatPlanID) : null);
                _result.setTaskID(!_cursor.isNull(_cursorIndexOfTaskID) ? _cursor.getInt(_cursorIndexOfTaskID) : null);
                _result.setPriority(!_cursor.isNull(_cursorIndexOfPriority) ? _cursor.getInt(_cursorIndexOfPriority) : null);
            } else {
                _result = null;
            }
            Plan plan = _result;
            return plan;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override  // com.zz.studyroom.db.PlanDao
    // 根据计划ID查询实体
    public List<Plan> findPlansByPlanID(Integer planID) {
        // Unlike findPlanByPlanID there is no LIMIT, so every row whose id equals planID is
        // returned, in the order the database yields them.
        String _sql = "SELECT * FROM `Plan` WHERE id = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.g(1, _sql);
        // Same split as in findPlanByPlanID: intValue() is reached only for a non-null planID.
        if (planID == null) {
            _statement.e(1);
        } else {
            _statement.E(1, planID.intValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbQueryUtil.query(this.__db, _statement);
        // Column positions are looked up by name once, before any row is read, so the mapping does
        // not depend on the column order that SELECT * returns.
        try {
            // Indexes are resolved once per query rather than once per row, so the loop below only
            // reads values.
            int _cursorIndexOfLocalID = ColumnIndexUtil.getColumnIndex(_cursor, "localID");
            int _cursorIndexOfNeedUpdate = ColumnIndexUtil.getColumnIndex(_cursor, "needUpdate");
            int _cursorIndexOfCalEventID = ColumnIndexUtil.getColumnIndex(_cursor, "calEventID");
            int _cursorIndexOfCalEventIDList = ColumnIndexUtil.getColumnIndex(_cursor, "calEventIDList");
            int _cursorIndexOfLocalIDCollection = ColumnIndexUtil.getColumnIndex(_cursor, "localID_Collection");
            int _cursorIndexOfId = ColumnIndexUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfUuid = ColumnIndexUtil.getColumnIndex(_cursor, "uuid");
            int _cursorIndexOfUserID = ColumnIndexUtil.getColumnIndex(_cursor, "userID");
            int _cursorIndexOfTitle = ColumnIndexUtil.getColumnIndex(_cursor, "title");
            int _cursorIndexOfContent = ColumnIndexUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfImgList = ColumnIndexUtil.getColumnIndex(_cursor, "imgList");
            int _cursorIndexOfStartDate = ColumnIndexUtil.getColumnIndex(_cursor, "startDate");
            int _cursorIndexOfStartTime = ColumnIndexUtil.getColumnIndex(_cursor, "startTime");
            int _cursorIndexOfEndTime = ColumnIndexUtil.getColumnIndex(_cursor, "endTime");
            int _cursorIndexOfLockMinute = ColumnIndexUtil.getColumnIndex(_cursor, "lockMinute");
            int _cursorIndexOfIsDone = ColumnIndexUtil.getColumnIndex(_cursor, "isDone");
            int _cursorIndexOfDoneTime = ColumnIndexUtil.getColumnIndex(_cursor, "doneTime");
            int _cursorIndexOfDoneDate = ColumnIndexUtil.getColumnIndex(_cursor, "doneDate");
            int _cursorIndexOfIsAbandon = ColumnIndexUtil.getColumnIndex(_cursor, "isAbandon");
            int _cursorIndexOfAbandonTime = ColumnIndexUtil.getColumnIndex(_cursor, "abandonTime");
            int _cursorIndexOfSortInDate = ColumnIndexUtil.getColumnIndex(_cursor, "sortInDate");
            int _cursorIndexOfCreateTime = ColumnIndexUtil.getColumnIndex(_cursor, "createTime");
            int _cursorIndexOfUpdateTime = ColumnIndexUtil.getColumnIndex(_cursor, "updateTime");
            int _cursorIndexOfIsDeleted = ColumnIndexUtil.getColumnIndex(_cursor, "isDeleted");
            int _cursorIndexOfIsPrimary = ColumnIndexUtil.getColumnIndex(_cursor, "isPrimary");
            int _cursorIndexOfIsBlock = ColumnIndexUtil.getColumnIndex(_cursor, "isBlock");
            int _cursorIndexOfIsHideByUs = ColumnIndexUtil.getColumnIndex(_cursor, "isHideByUs");
            int _cursorIndexOfReportNum = ColumnIndexUtil.getColumnIndex(_cursor, "reportNum");
            int _cursorIndexOfAuditStatus = ColumnIndexUtil.getColumnIndex(_cursor, "auditStatus");
            int _cursorIndexOfCollectionID = ColumnIndexUtil.getColumnIndex(_cursor, "collectionID");
            int _cursorIndexOfParentID = ColumnIndexUtil.getColumnIndex(_cursor, "parentID");
            int _cursorIndexOfChildCount = ColumnIndexUtil.getColumnIndex(_cursor, "childCount");
            int _cursorIndexOfRemindList = ColumnIndexUtil.getColumnIndex(_cursor, "remindList");
            int _cursorIndexOfRepeatFlag = ColumnIndexUtil.getColumnIndex(_cursor, "repeatFlag");
            int _cursorIndexOfRepeatPlanID = ColumnIndexUtil.getColumnIndex(_cursor, "repeatPlanID");
            int _cursorIndexOfTaskID = ColumnIndexUtil.getColumnIndex(_cursor, "taskID");
            int _cursorIndexOfPriority = ColumnIndexUtil.getColumnIndex(_cursor, "priority");
            // Sized to the row count up front, so adding the items never has to grow the list.
            List<Plan> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts from the position before the first row, so every matching row is
            // read; when nothing matches, the loop body never runs and an empty list is returned,
            // never null.
            while (_cursor.moveToNext()) {
                Plan _item = new Plan();
                // Same NULL-to-null mapping as in findPlanByPlanID, with the ternary written the
                // other way round; both forms give identical results, so keep the two methods
                // consistent when a column is added.
                _item.setLocalID(_cursor.isNull(_cursorIndexOfLocalID) ? null : (_cursor.getLong(_cursorIndexOfLocalID)));
                _item.setNeedUpdate(_cursor.isNull(_cursorIndexOfNeedUpdate) ? null : (_cursor.getInt(_cursorIndexOfNeedUpdate)));
                _item.setCalEventID(_cursor.isNull(_cursorIndexOfCalEventID) ? null : (_cursor.getLong(_cursorIndexOfCalEventID)));
                _item.setCalEventIDList(_cursor.isNull(_cursorIndexOfCalEventIDList) ? null : (_cursor.getString(_cursorIndexOfCalEventIDList)));
                _item.setLocalID_Collection(_cursor.isNull(_cursorIndexOfLocalIDCollection) ? null : (_cursor.getLong(_cursorIndexOfLocalIDCollection)));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : (_cursor.getInt(_cursorIndexOfId)));
                _item.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : (_cursor.getString(_cursorIndexOfUuid)));
                _item.setUserID(_cursor.isNull(_cursorIndexOfUserID) ? null : (_cursor.getString(_cursorIndexOfUserID)));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : (_cursor.getString(_cursorIndexOfTitle)));
                _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : (_cursor.getString(_cursorIndexOfContent)));
                _item.setImgList(_cursor.isNull(_cursorIndexOfImgList) ? null : (_cursor.getString(_cursorIndexOfImgList)));
                _item.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : (_cursor.getString(_cursorIndexOfStartDate)));
                _item.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : (_cursor.getLong(_cursorIndexOfStartTime)));
                _item.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : (_cursor.getLong(_cursorIndexOfEndTime)));
                _item.setLockMinute(_cursor.isNull(_cursorIndexOfLockMinute) ? null : (_cursor.getInt(_cursorIndexOfLockMinute)));
                _item.setIsDone(_cursor.isNull(_cursorIndexOfIsDone) ? null : (_cursor.getInt(_cursorIndexOfIsDone)));
                _item.setDoneTime(_cursor.isNull(_cursorIndexOfDoneTime) ? null : (_cursor.getLong(_cursorIndexOfDoneTime)));
                _item.setDoneDate(_cursor.isNull(_cursorIndexOfDoneDate) ? null : (_cursor.getString(_cursorIndexOfDoneDate)));
                _item.setIsAbandon(_cursor.isNull(_cursorIndexOfIsAbandon) ? null : (_cursor.getInt(_cursorIndexOfIsAbandon)));
                _item.setAbandonTime(_cursor.isNull(_cursorIndexOfAbandonTime) ? null : (_cursor.getLong(_cursorIndexOfAbandonTime)));
                _item.setSortInDate(_cursor.isNull(_cursorIndexOfSortInDate) ? null : (_cursor.getInt(_cursorIndexOfSortInDate)));
                _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : (_cursor.getLong(_cursorIndexOfCreateTime)));
                _item.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : (_cursor.getLong(_cursorIndexOfUpdateTime)));
                _item.setIsDeleted(_cursor.isNull(_cursorIndexOfIsDeleted) ? null : (_cursor.getInt(_cursorIndexOfIsDeleted)));
                _item.setIsPrimary(_cursor.isNull(_cursorIndexOfIsPrimary) ? null : (_cursor.getInt(_cursorIndexOfIsPrimary)));
                _item.setIsBlock(_cursor.isNull(_cursorIndexOfIsBlock) ? null : (_cursor.getInt(_cursorIndexOfIsBlock)));
                _item.setIsHideByUs(_cursor.isNull(_cursorIndexOfIsHideByUs) ? null : (_cursor.getInt(_cursorIndexOfIsHideByUs)));
                _item.setReportNum(_cursor.isNull(_cursorIndexOfReportNum) ? null : (_cursor.getInt(_cursorIndexOfReportNum)));
                _item.setAuditStatus(_cursor.isNull(_cursorIndexOfAuditStatus) ? null : (_cursor.getInt(_cursorIndexOfAuditStatus)));
                _item.setCollectionID(_cursor.isNull(_cursorIndexOfCollectionID) ? null : (_cursor.getInt(_cursorIndexOfCollectionID)));
                _item.setParentID(_cursor.isNull(_cursorIndexOfParentID) ? null : (_cursor.getInt(_cursorIndexOfParentID)));
                _item.setChildCount(_cursor.isNull(_cursorIndexOfChildCount) ? null : (_cursor.getInt(_cursorIndexOfChildCount)));
                _item.setRemindList(_cursor.isNull(_cursorIndexOfRemindList) ? null : (_cursor.getString(_cursorIndexOfRemindList)));
                _item.setRepeatFlag(_cursor.isNull(_cursorIndexOfRepeatFlag) ? null : (_cursor.getString(_cursorIndexOfRepeatFlag)));
                _item.setRepeatPlanID(_cursor.isNull(_cursorIndexOfRepeatPlanID) ? null : (_cursor.getInt(_cursorIndexOfRepeatPlanID)));
                _item.setTaskID(_cursor.isNull(_cursorIndexOfTaskID) ? null : (_cursor.getInt(_cursorIndexOfTaskID)));
                _item.setPriority(_cursor.isNull(_cursorIndexOfPriority) ? null : (_cursor.getInt(_cursorIndexOfPriority)));
                // Each row produces its own new Plan, so no instance is shared between list
                // entries.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

}
