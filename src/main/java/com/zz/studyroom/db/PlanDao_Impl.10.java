package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import cursorutil.CursorHelper;

import queryutil.FrescoRegistry;

/**
 * DAO for the Plan table. Each query builds one statement and runs it. It copies every column of
 * each row into a Plan, then closes the cursor and releases the statement in a finally block, so
 * both are freed even when the mapping throws partway through.
 */
public final class PlanDao_Impl implements PlanDao {
    private final RoomDatabase __db;


    /**
     * Returns the Plan with the largest updateTime, or null when the table is empty. No row is
     * filtered out, so a deleted or abandoned plan can be the one returned.
     */
    @Override
    public Plan getMaxUpdateTimePlan() {
        // SQLite sorts NULL below every other value, so with DESC, rows whose updateTime is NULL
        // come last. Such a row is returned only when no row has a non-NULL updateTime. When
        // several rows share the top updateTime, which of them is returned is not fixed. LIMIT 1
        // means at most one row ever reaches the cursor.
        final String _sql = "SELECT * FROM `Plan` ORDER BY updateTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, _sql);
        // Room's guard against running this blocking query inside a suspending transaction. It
        // stays ahead of the query so the check fails before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = FrescoRegistry.query(__db, _statement);
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // does not depend on the column order of the table. Adding a column to Plan needs both
            // a lookup here and a matching read below.
            final int _cursorIndexOfLocalID = CursorHelper.getColumnIndex(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorHelper.getColumnIndex(_cursor, "needUpdate");
            final int _cursorIndexOfCalEventID = CursorHelper.getColumnIndex(_cursor, "calEventID");
            final int _cursorIndexOfCalEventIDList = CursorHelper.getColumnIndex(_cursor, "calEventIDList");
            final int _cursorIndexOfLocalIDCollection = CursorHelper.getColumnIndex(_cursor, "localID_Collection");
            final int _cursorIndexOfId = CursorHelper.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfUuid = CursorHelper.getColumnIndex(_cursor, "uuid");
            final int _cursorIndexOfUserID = CursorHelper.getColumnIndex(_cursor, "userID");
            final int _cursorIndexOfTitle = CursorHelper.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfContent = CursorHelper.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfImgList = CursorHelper.getColumnIndex(_cursor, "imgList");
            final int _cursorIndexOfStartDate = CursorHelper.getColumnIndex(_cursor, "startDate");
            final int _cursorIndexOfStartTime = CursorHelper.getColumnIndex(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorHelper.getColumnIndex(_cursor, "endTime");
            final int _cursorIndexOfLockMinute = CursorHelper.getColumnIndex(_cursor, "lockMinute");
            final int _cursorIndexOfIsDone = CursorHelper.getColumnIndex(_cursor, "isDone");
            final int _cursorIndexOfDoneTime = CursorHelper.getColumnIndex(_cursor, "doneTime");
            final int _cursorIndexOfDoneDate = CursorHelper.getColumnIndex(_cursor, "doneDate");
            final int _cursorIndexOfIsAbandon = CursorHelper.getColumnIndex(_cursor, "isAbandon");
            final int _cursorIndexOfAbandonTime = CursorHelper.getColumnIndex(_cursor, "abandonTime");
            final int _cursorIndexOfSortInDate = CursorHelper.getColumnIndex(_cursor, "sortInDate");
            final int _cursorIndexOfCreateTime = CursorHelper.getColumnIndex(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorHelper.getColumnIndex(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorHelper.getColumnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsPrimary = CursorHelper.getColumnIndex(_cursor, "isPrimary");
            final int _cursorIndexOfIsBlock = CursorHelper.getColumnIndex(_cursor, "isBlock");
            final int _cursorIndexOfIsHideByUs = CursorHelper.getColumnIndex(_cursor, "isHideByUs");
            final int _cursorIndexOfReportNum = CursorHelper.getColumnIndex(_cursor, "reportNum");
            final int _cursorIndexOfAuditStatus = CursorHelper.getColumnIndex(_cursor, "auditStatus");
            final int _cursorIndexOfCollectionID = CursorHelper.getColumnIndex(_cursor, "collectionID");
            final int _cursorIndexOfParentID = CursorHelper.getColumnIndex(_cursor, "parentID");
            final int _cursorIndexOfChildCount = CursorHelper.getColumnIndex(_cursor, "childCount");
            final int _cursorIndexOfRemindList = CursorHelper.getColumnIndex(_cursor, "remindList");
            final int _cursorIndexOfRepeatFlag = CursorHelper.getColumnIndex(_cursor, "repeatFlag");
            final int _cursorIndexOfRepeatPlanID = CursorHelper.getColumnIndex(_cursor, "repeatPlanID");
            final int _cursorIndexOfTaskID = CursorHelper.getColumnIndex(_cursor, "taskID");
            final int _cursorIndexOfPriority = CursorHelper.getColumnIndex(_cursor, "priority");
            final Plan _result;
            // moveToFirst is false only when the result is empty, and that is the only path that
            // leaves _result null.
            if(_cursor.moveToFirst()) {
                _result = new Plan();
                // Each column is checked with isNull before it is read, because getLong and getInt
                // return 0 for a NULL column. The boxed types keep a missing value distinct from a
                // stored 0, and every setter may receive null.
                final Long _tmpLocalID;
                if (_cursor.isNull(_cursorIndexOfLocalID)) {
                    _tmpLocalID = null;
                } else {
                    _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
                }
                _result.setLocalID(_tmpLocalID);
                final Integer _tmpNeedUpdate;
                if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
                    _tmpNeedUpdate = null;
                } else {
                    _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
                }
                _result.setNeedUpdate(_tmpNeedUpdate);
                final Long _tmpCalEventID;
                if (_cursor.isNull(_cursorIndexOfCalEventID)) {
                    _tmpCalEventID = null;
                } else {
                    _tmpCalEventID = _cursor.getLong(_cursorIndexOfCalEventID);
                }
                _result.setCalEventID(_tmpCalEventID);
                final String _tmpCalEventIDList;
                if (_cursor.isNull(_cursorIndexOfCalEventIDList)) {
                    _tmpCalEventIDList = null;
                } else {
                    // calEventIDList, imgList and remindList are copied as the raw stored text;
                    // this mapping does no splitting or parsing.
                    _tmpCalEventIDList = _cursor.getString(_cursorIndexOfCalEventIDList);
                }
                _result.setCalEventIDList(_tmpCalEventIDList);
                final Long _tmpLocalID_Collection;
                if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
                    _tmpLocalID_Collection = null;
                } else {
                    _tmpLocalID_Collection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
                }
                _result.setLocalID_Collection(_tmpLocalID_Collection);
                // id, collectionID, parentID, repeatPlanID, taskID and the flag columns are read
                // with getInt, so their stored values must fit in 32 bits. localID, calEventID,
                // localID_Collection and the time columns are read with getLong.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.setUuid(_tmpUuid);
                final String _tmpUserID;
                if (_cursor.isNull(_cursorIndexOfUserID)) {
                    _tmpUserID = null;
                } else {
                    _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
                }
                _result.setUserID(_tmpUserID);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result.setContent(_tmpContent);
                final String _tmpImgList;
                if (_cursor.isNull(_cursorIndexOfImgList)) {
                    _tmpImgList = null;
                } else {
                    _tmpImgList = _cursor.getString(_cursorIndexOfImgList);
                }
                _result.setImgList(_tmpImgList);
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                _result.setStartDate(_tmpStartDate);
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                _result.setStartTime(_tmpStartTime);
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                _result.setEndTime(_tmpEndTime);
                final Integer _tmpLockMinute;
                if (_cursor.isNull(_cursorIndexOfLockMinute)) {
                    _tmpLockMinute = null;
                } else {
                    _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
                }
                _result.setLockMinute(_tmpLockMinute);
                final Integer _tmpIsDone;
                if (_cursor.isNull(_cursorIndexOfIsDone)) {
                    _tmpIsDone = null;
                } else {
                    _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
                }
                _result.setIsDone(_tmpIsDone);
                final Long _tmpDoneTime;
                if (_cursor.isNull(_cursorIndexOfDoneTime)) {
                    _tmpDoneTime = null;
                } else {
                    _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
                }
                _result.setDoneTime(_tmpDoneTime);
                final String _tmpDoneDate;
                if (_cursor.isNull(_cursorIndexOfDoneDate)) {
                    _tmpDoneDate = null;
                } else {
                    _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
                }
                _result.setDoneDate(_tmpDoneDate);
                final Integer _tmpIsAbandon;
                if (_cursor.isNull(_cursorIndexOfIsAbandon)) {
                    _tmpIsAbandon = null;
                } else {
                    _tmpIsAbandon = _cursor.getInt(_cursorIndexOfIsAbandon);
                }
                _result.setIsAbandon(_tmpIsAbandon);
                final Long _tmpAbandonTime;
                if (_cursor.isNull(_cursorIndexOfAbandonTime)) {
                    _tmpAbandonTime = null;
                } else {
                    _tmpAbandonTime = _cursor.getLong(_cursorIndexOfAbandonTime);
                }
                _result.setAbandonTime(_tmpAbandonTime);
                final Integer _tmpSortInDate;
                if (_cursor.isNull(_cursorIndexOfSortInDate)) {
                    _tmpSortInDate = null;
                } else {
                    _tmpSortInDate = _cursor.getInt(_cursorIndexOfSortInDate);
                }
                _result.setSortInDate(_tmpSortInDate);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.setUpdateTime(_tmpUpdateTime);
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                _result.setIsDeleted(_tmpIsDeleted);
                final Integer _tmpIsPrimary;
                if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
                    _tmpIsPrimary = null;
                } else {
                    _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary);
                }
                _result.setIsPrimary(_tmpIsPrimary);
                final Integer _tmpIsBlock;
                if (_cursor.isNull(_cursorIndexOfIsBlock)) {
                    _tmpIsBlock = null;
                } else {
                    _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
                }
                _result.setIsBlock(_tmpIsBlock);
                final Integer _tmpIsHideByUs;
                if (_cursor.isNull(_cursorIndexOfIsHideByUs)) {
                    _tmpIsHideByUs = null;
                } else {
                    _tmpIsHideByUs = _cursor.getInt(_cursorIndexOfIsHideByUs);
                }
                _result.setIsHideByUs(_tmpIsHideByUs);
                final Integer _tmpReportNum;
                if (_cursor.isNull(_cursorIndexOfReportNum)) {
                    _tmpReportNum = null;
                } else {
                    _tmpReportNum = _cursor.getInt(_cursorIndexOfReportNum);
                }
                _result.setReportNum(_tmpReportNum);
                final Integer _tmpAuditStatus;
                if (_cursor.isNull(_cursorIndexOfAuditStatus)) {
                    _tmpAuditStatus = null;
                } else {
                    _tmpAuditStatus = _cursor.getInt(_cursorIndexOfAuditStatus);
                }
                _result.setAuditStatus(_tmpAuditStatus);
                final Integer _tmpCollectionID;
                if (_cursor.isNull(_cursorIndexOfCollectionID)) {
                    _tmpCollectionID = null;
                } else {
                    _tmpCollectionID = _cursor.getInt(_cursorIndexOfCollectionID);
                }
                _result.setCollectionID(_tmpCollectionID);
                final Integer _tmpParentID;
                if (_cursor.isNull(_cursorIndexOfParentID)) {
                    _tmpParentID = null;
                } else {
                    _tmpParentID = _cursor.getInt(_cursorIndexOfParentID);
                }
                _result.setParentID(_tmpParentID);
                final Integer _tmpChildCount;
                if (_cursor.isNull(_cursorIndexOfChildCount)) {
                    _tmpChildCount = null;
                } else {
                    _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
                }
                _result.setChildCount(_tmpChildCount);
                final String _tmpRemindList;
                if (_cursor.isNull(_cursorIndexOfRemindList)) {
                    _tmpRemindList = null;
                } else {
                    _tmpRemindList = _cursor.getString(_cursorIndexOfRemindList);
                }
                _result.setRemindList(_tmpRemindList);
                final String _tmpRepeatFlag;
                if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
                    _tmpRepeatFlag = null;
                } else {
                    _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
                }
                _result.setRepeatFlag(_tmpRepeatFlag);
                final Integer _tmpRepeatPlanID;
                if (_cursor.isNull(_cursorIndexOfRepeatPlanID)) {
                    _tmpRepeatPlanID = null;
                } else {
                    _tmpRepeatPlanID = _cursor.getInt(_cursorIndexOfRepeatPlanID);
                }
                _result.setRepeatPlanID(_tmpRepeatPlanID);
                final Integer _tmpTaskID;
                if (_cursor.isNull(_cursorIndexOfTaskID)) {
                    _tmpTaskID = null;
                } else {
                    _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
                }
                _result.setTaskID(_tmpTaskID);
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpPriority = null;
                } else {
                    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                _result.setPriority(_tmpPriority);
            } else {
                _result = null;
            }
            // Callers must handle null, which means the table had no rows.
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Once released, the statement
            // must not be used again, so it is never kept or returned.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the plans for one startDate that are neither deleted nor abandoned, ordered by
     * sortInDate. It never returns null; when no row matches, the list is empty.
     */
    @Override
    public List<Plan> getPlanSomeDay(String date) {
        // startDate is compared as text with '=', so date must match the stored format character
        // for character; no date parsing happens here. A row whose isDeleted is NULL is also
        // dropped, because NULL!=1 is not true in SQL. isAbandon is wrapped in IFNULL, so a NULL
        // there counts as 0 and the row is kept. NULL sortInDate values sort ahead of all others,
        // and rows with equal sortInDate come back in no fixed order.
        final String _sql = "SELECT * FROM `Plan` WHERE startDate = ? AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY sortInDate";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(1, _sql);
        // Bind positions start at 1, matching the single '?' in the SQL.
        int _argIndex = 1;
        // A null date is bound as SQL NULL. Since startDate = NULL is never true, this returns an
        // empty list rather than the plans that have no startDate.
        if(date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = FrescoRegistry.query(__db, _statement);
        try {
            final int _cursorIndexOfLocalID = CursorHelper.getColumnIndex(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorHelper.getColumnIndex(_cursor, "needUpdate");
            final int _cursorIndexOfCalEventID = CursorHelper.getColumnIndex(_cursor, "calEventID");
            final int _cursorIndexOfCalEventIDList = CursorHelper.getColumnIndex(_cursor, "calEventIDList");
            final int _cursorIndexOfLocalIDCollection = CursorHelper.getColumnIndex(_cursor, "localID_Collection");
            final int _cursorIndexOfId = CursorHelper.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfUuid = CursorHelper.getColumnIndex(_cursor, "uuid");
            final int _cursorIndexOfUserID = CursorHelper.getColumnIndex(_cursor, "userID");
            final int _cursorIndexOfTitle = CursorHelper.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfContent = CursorHelper.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfImgList = CursorHelper.getColumnIndex(_cursor, "imgList");
            final int _cursorIndexOfStartDate = CursorHelper.getColumnIndex(_cursor, "startDate");
            final int _cursorIndexOfStartTime = CursorHelper.getColumnIndex(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorHelper.getColumnIndex(_cursor, "endTime");
            final int _cursorIndexOfLockMinute = CursorHelper.getColumnIndex(_cursor, "lockMinute");
            final int _cursorIndexOfIsDone = CursorHelper.getColumnIndex(_cursor, "isDone");
            final int _cursorIndexOfDoneTime = CursorHelper.getColumnIndex(_cursor, "doneTime");
            final int _cursorIndexOfDoneDate = CursorHelper.getColumnIndex(_cursor, "doneDate");
            final int _cursorIndexOfIsAbandon = CursorHelper.getColumnIndex(_cursor, "isAbandon");
            final int _cursorIndexOfAbandonTime = CursorHelper.getColumnIndex(_cursor, "abandonTime");
            final int _cursorIndexOfSortInDate = CursorHelper.getColumnIndex(_cursor, "sortInDate");
            final int _cursorIndexOfCreateTime = CursorHelper.getColumnIndex(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorHelper.getColumnIndex(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorHelper.getColumnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsPrimary = CursorHelper.getColumnIndex(_cursor, "isPrimary");
            final int _cursorIndexOfIsBlock = CursorHelper.getColumnIndex(_cursor, "isBlock");
            final int _cursorIndexOfIsHideByUs = CursorHelper.getColumnIndex(_cursor, "isHideByUs");
            final int _cursorIndexOfReportNum = CursorHelper.getColumnIndex(_cursor, "reportNum");
            final int _cursorIndexOfAuditStatus = CursorHelper.getColumnIndex(_cursor, "auditStatus");
            final int _cursorIndexOfCollectionID = CursorHelper.getColumnIndex(_cursor, "collectionID");
            final int _cursorIndexOfParentID = CursorHelper.getColumnIndex(_cursor, "parentID");
            final int _cursorIndexOfChildCount = CursorHelper.getColumnIndex(_cursor, "childCount");
            final int _cursorIndexOfRemindList = CursorHelper.getColumnIndex(_cursor, "remindList");
            final int _cursorIndexOfRepeatFlag = CursorHelper.getColumnIndex(_cursor, "repeatFlag");
            final int _cursorIndexOfRepeatPlanID = CursorHelper.getColumnIndex(_cursor, "repeatPlanID");
            final int _cursorIndexOfTaskID = CursorHelper.getColumnIndex(_cursor, "taskID");
            final int _cursorIndexOfPriority = CursorHelper.getColumnIndex(_cursor, "priority");
            // getCount only presizes the list and does not cap it. With zero rows the list stays
            // empty and is still returned.
            final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one
            // and the loop visits every row exactly once.
            while(_cursor.moveToNext()) {
                final Plan _item;
                // A new Plan is built for each row, so no two list entries share an object.
                _item = new Plan();
                // Same NULL handling as the single-row query: a NULL column becomes a null field,
                // never 0.
                final Long _tmpLocalID;
                if (_cursor.isNull(_cursorIndexOfLocalID)) {
                    _tmpLocalID = null;
                } else {
                    _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
                }
                _item.setLocalID(_tmpLocalID);
                final Integer _tmpNeedUpdate;
                if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
                    _tmpNeedUpdate = null;
                } else {
                    _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
                }
                _item.setNeedUpdate(_tmpNeedUpdate);
                final Long _tmpCalEventID;
                if (_cursor.isNull(_cursorIndexOfCalEventID)) {
                    _tmpCalEventID = null;
                } else {
                    _tmpCalEventID = _cursor.getLong(_cursorIndexOfCalEventID);
                }
                _item.setCalEventID(_tmpCalEventID);
                final String _tmpCalEventIDList;
                if (_cursor.isNull(_cursorIndexOfCalEventIDList)) {
                    _tmpCalEventIDList = null;
                } else {
                    _tmpCalEventIDList = _cursor.getString(_cursorIndexOfCalEventIDList);
                }
                _item.setCalEventIDList(_tmpCalEventIDList);
                final Long _tmpLocalID_Collection;
                if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
                    _tmpLocalID_Collection = null;
                } else {
                    _tmpLocalID_Collection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
                }
                _item.setLocalID_Collection(_tmpLocalID_Collection);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final String _tmpUserID;
                if (_cursor.isNull(_cursorIndexOfUserID)) {
                    _tmpUserID = null;
                } else {
                    _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
                }
                _item.setUserID(_tmpUserID);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpImgList;
                if (_cursor.isNull(_cursorIndexOfImgList)) {
                    _tmpImgList = null;
                } else {
                    _tmpImgList = _cursor.getString(_cursorIndexOfImgList);
                }
                _item.setImgList(_tmpImgList);
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                _item.setStartDate(_tmpStartDate);
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                _item.setStartTime(_tmpStartTime);
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                _item.setEndTime(_tmpEndTime);
                final Integer _tmpLockMinute;
                if (_cursor.isNull(_cursorIndexOfLockMinute)) {
                    _tmpLockMinute = null;
                } else {
                    _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
                }
                _item.setLockMinute(_tmpLockMinute);
                final Integer _tmpIsDone;
                if (_cursor.isNull(_cursorIndexOfIsDone)) {
                    _tmpIsDone = null;
                } else {
                    _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
                }
                _item.setIsDone(_tmpIsDone);
                final Long _tmpDoneTime;
                if (_cursor.isNull(_cursorIndexOfDoneTime)) {
                    _tmpDoneTime = null;
                } else {
                    _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
                }
                _item.setDoneTime(_tmpDoneTime);
                final String _tmpDoneDate;
                if (_cursor.isNull(_cursorIndexOfDoneDate)) {
                    _tmpDoneDate = null;
                } else {
                    _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
                }
                _item.setDoneDate(_tmpDoneDate);
                final Integer _tmpIsAbandon;
                if (_cursor.isNull(_cursorIndexOfIsAbandon)) {
                    _tmpIsAbandon = null;
                } else {
                    _tmpIsAbandon = _cursor.getInt(_cursorIndexOfIsAbandon);
                }
                _item.setIsAbandon(_tmpIsAbandon);
                final Long _tmpAbandonTime;
                if (_cursor.isNull(_cursorIndexOfAbandonTime)) {
                    _tmpAbandonTime = null;
                } else {
                    _tmpAbandonTime = _cursor.getLong(_cursorIndexOfAbandonTime);
                }
                _item.setAbandonTime(_tmpAbandonTime);
                final Integer _tmpSortInDate;
                if (_cursor.isNull(_cursorIndexOfSortInDate)) {
                    _tmpSortInDate = null;
                } else {
                    _tmpSortInDate = _cursor.getInt(_cursorIndexOfSortInDate);
                }
                _item.setSortInDate(_tmpSortInDate);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdateTime);
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                _item.setIsDeleted(_tmpIsDeleted);
                final Integer _tmpIsPrimary;
                if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
                    _tmpIsPrimary = null;
                } else {
                    _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary);
                }
                _item.setIsPrimary(_tmpIsPrimary);
                final Integer _tmpIsBlock;
                if (_cursor.isNull(_cursorIndexOfIsBlock)) {
                    _tmpIsBlock = null;
                } else {
                    _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
                }
                _item.setIsBlock(_tmpIsBlock);
                final Integer _tmpIsHideByUs;
                if (_cursor.isNull(_cursorIndexOfIsHideByUs)) {
                    _tmpIsHideByUs = null;
                } else {
                    _tmpIsHideByUs = _cursor.getInt(_cursorIndexOfIsHideByUs);
                }
                _item.setIsHideByUs(_tmpIsHideByUs);
                final Integer _tmpReportNum;
                if (_cursor.isNull(_cursorIndexOfReportNum)) {
                    _tmpReportNum = null;
                } else {
                    _tmpReportNum = _cursor.getInt(_cursorIndexOfReportNum);
                }
                _item.setReportNum(_tmpReportNum);
                final Integer _tmpAuditStatus;
                if (_cursor.isNull(_cursorIndexOfAuditStatus)) {
                    _tmpAuditStatus = null;
                } else {
                    _tmpAuditStatus = _cursor.getInt(_cursorIndexOfAuditStatus);
                }
                _item.setAuditStatus(_tmpAuditStatus);
                final Integer _tmpCollectionID;
                if (_cursor.isNull(_cursorIndexOfCollectionID)) {
                    _tmpCollectionID = null;
                } else {
                    _tmpCollectionID = _cursor.getInt(_cursorIndexOfCollectionID);
                }
                _item.setCollectionID(_tmpCollectionID);
                final Integer _tmpParentID;
                if (_cursor.isNull(_cursorIndexOfParentID)) {
                    _tmpParentID = null;
                } else {
                    _tmpParentID = _cursor.getInt(_cursorIndexOfParentID);
                }
                _item.setParentID(_tmpParentID);
                final Integer _tmpChildCount;
                if (_cursor.isNull(_cursorIndexOfChildCount)) {
                    _tmpChildCount = null;
                } else {
                    _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
                }
                _item.setChildCount(_tmpChildCount);
                final String _tmpRemindList;
                if (_cursor.isNull(_cursorIndexOfRemindList)) {
                    _tmpRemindList = null;
                } else {
                    _tmpRemindList = _cursor.getString(_cursorIndexOfRemindList);
                }
                _item.setRemindList(_tmpRemindList);
                final String _tmpRepeatFlag;
                if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
                    _tmpRepeatFlag = null;
                } else {
                    _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
                }
                _item.setRepeatFlag(_tmpRepeatFlag);
                final Integer _tmpRepeatPlanID;
                if (_cursor.isNull(_cursorIndexOfRepeatPlanID)) {
                    _tmpRepeatPlanID = null;
                } else {
                    _tmpRepeatPlanID = _cursor.getInt(_cursorIndexOfRepeatPlanID);
                }
                _item.setRepeatPlanID(_tmpRepeatPlanID);
                final Integer _tmpTaskID;
                if (_cursor.isNull(_cursorIndexOfTaskID)) {
                    _tmpTaskID = null;
                } else {
                    _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
                }
                _item.setTaskID(_tmpTaskID);
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpPriority = null;
                } else {
                    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                _item.setPriority(_tmpPriority);
                // Items are appended in cursor order, so the list keeps the ORDER BY sortInDate
                // order from the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Same cleanup order as above: close the cursor, then release the statement, whether
            // the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

}
