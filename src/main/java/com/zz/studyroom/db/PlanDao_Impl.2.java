package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import dbcursor.CursorColumns;

import dbquery.QueryRunner;

/**
 * Room DAO implementation that maps rows of the `Plan` table onto Plan objects by copying each
 * column through its setter. Every column is null-checked before it is read, so a SQL NULL reaches
 * the Plan as a Java null, never as 0 or an empty string.
 */
public final class PlanDao_Impl implements PlanDao {
    /**
     * Database both queries run against. Each query opens its own cursor and statement and closes
     * them itself, so nothing stays open between calls.
     */
    private final RoomDatabase __db;


    /**
     * Returns every Plan whose needUpdate column equals exactly 1. Rows where needUpdate is NULL,
     * 0 or any other value are left out. With no matching rows the result is an empty list, never
     * null.
     */
    @Override
    public List<Plan> findNeedUpdate() {
        // needUpdate is compared with the integer 1, so the rows only match when the column holds
        // that number, not a truthy value of another kind.
        final String _sql = "SELECT * FROM `Plan` WHERE needUpdate = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, _sql);
        // Fails fast if this blocking read is called from inside a suspending transaction, rather
        // than running the query there. It has to come before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = QueryRunner.query(__db, _statement);
        // Everything that reads the cursor sits inside this try, so the finally block closes the
        // cursor and releases the statement even when a read or a setter throws.
        try {
            // Column positions are resolved by name once, before any row is read, so the order of
            // columns that SELECT * returns does not matter. A new column on Plan needs both a
            // lookup here and a matching read in the loop, or it stays at its default on every
            // returned object.
            final int _cursorIndexOfLocalID = CursorColumns.columnIndex(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorColumns.columnIndex(_cursor, "needUpdate");
            final int _cursorIndexOfCalEventID = CursorColumns.columnIndex(_cursor, "calEventID");
            final int _cursorIndexOfCalEventIDList = CursorColumns.columnIndex(_cursor, "calEventIDList");
            final int _cursorIndexOfLocalIDCollection = CursorColumns.columnIndex(_cursor, "localID_Collection");
            // id is read with getInt while localID is read with getLong. Stored id values must
            // therefore fit in a Java int to come back unchanged.
            final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
            final int _cursorIndexOfUuid = CursorColumns.columnIndex(_cursor, "uuid");
            final int _cursorIndexOfUserID = CursorColumns.columnIndex(_cursor, "userID");
            final int _cursorIndexOfTitle = CursorColumns.columnIndex(_cursor, "title");
            final int _cursorIndexOfContent = CursorColumns.columnIndex(_cursor, "content");
            final int _cursorIndexOfImgList = CursorColumns.columnIndex(_cursor, "imgList");
            final int _cursorIndexOfStartDate = CursorColumns.columnIndex(_cursor, "startDate");
            final int _cursorIndexOfStartTime = CursorColumns.columnIndex(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorColumns.columnIndex(_cursor, "endTime");
            final int _cursorIndexOfLockMinute = CursorColumns.columnIndex(_cursor, "lockMinute");
            final int _cursorIndexOfIsDone = CursorColumns.columnIndex(_cursor, "isDone");
            final int _cursorIndexOfDoneTime = CursorColumns.columnIndex(_cursor, "doneTime");
            final int _cursorIndexOfDoneDate = CursorColumns.columnIndex(_cursor, "doneDate");
            final int _cursorIndexOfIsAbandon = CursorColumns.columnIndex(_cursor, "isAbandon");
            final int _cursorIndexOfAbandonTime = CursorColumns.columnIndex(_cursor, "abandonTime");
            final int _cursorIndexOfSortInDate = CursorColumns.columnIndex(_cursor, "sortInDate");
            final int _cursorIndexOfCreateTime = CursorColumns.columnIndex(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorColumns.columnIndex(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorColumns.columnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsPrimary = CursorColumns.columnIndex(_cursor, "isPrimary");
            final int _cursorIndexOfIsBlock = CursorColumns.columnIndex(_cursor, "isBlock");
            final int _cursorIndexOfIsHideByUs = CursorColumns.columnIndex(_cursor, "isHideByUs");
            final int _cursorIndexOfReportNum = CursorColumns.columnIndex(_cursor, "reportNum");
            final int _cursorIndexOfAuditStatus = CursorColumns.columnIndex(_cursor, "auditStatus");
            final int _cursorIndexOfCollectionID = CursorColumns.columnIndex(_cursor, "collectionID");
            final int _cursorIndexOfParentID = CursorColumns.columnIndex(_cursor, "parentID");
            final int _cursorIndexOfChildCount = CursorColumns.columnIndex(_cursor, "childCount");
            final int _cursorIndexOfRemindList = CursorColumns.columnIndex(_cursor, "remindList");
            final int _cursorIndexOfRepeatFlag = CursorColumns.columnIndex(_cursor, "repeatFlag");
            final int _cursorIndexOfRepeatPlanID = CursorColumns.columnIndex(_cursor, "repeatPlanID");
            final int _cursorIndexOfTaskID = CursorColumns.columnIndex(_cursor, "taskID");
            final int _cursorIndexOfPriority = CursorColumns.columnIndex(_cursor, "priority");
            // The list is pre-sized from the row count, so a result of, for example, 40 rows fills
            // it without any regrowth.
            final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
            // moveToNext starts before the first row. An empty result skips the loop body and
            // returns the empty list.
            while (_cursor.moveToNext()) {
                final Plan _item;
                // A new Plan is built for each row, so callers can change the returned objects
                // without affecting one another or the database.
                _item = new Plan();
                final Long _tmpLocalID;
                // The isNull check has to come before getLong. getLong on a NULL column does not
                // give back null, so skipping the check would turn a missing localID into a
                // number.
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
                    // needUpdate is always 1 for rows this query returns, but it is still copied
                    // through the same null-safe path as every other column.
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
                    // calEventIDList is copied as raw text. Any splitting into separate IDs
                    // happens outside this class.
                    _tmpCalEventIDList = _cursor.getString(_cursorIndexOfCalEventIDList);
                }
                _item.setCalEventIDList(_tmpCalEventIDList);
                final Long _tmpLocalIDCollection;
                if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
                    _tmpLocalIDCollection = null;
                } else {
                    _tmpLocalIDCollection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
                }
                _item.setLocalID_Collection(_tmpLocalIDCollection);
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
                    // imgList and remindList are also stored as single strings and passed through
                    // without parsing.
                    _tmpImgList = _cursor.getString(_cursorIndexOfImgList);
                }
                _item.setImgList(_tmpImgList);
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    // startDate and doneDate are text columns, while startTime, endTime, doneTime,
                    // abandonTime, createTime and updateTime are read as long values. Dates and
                    // times for the same plan live in separate columns with different types.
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
                    // Flag columns such as isDone, isAbandon, isDeleted, isPrimary, isBlock and
                    // isHideByUs are kept as nullable Integers, not booleans. NULL, 0, 1 and any
                    // other stored number all reach the Plan unchanged.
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
                    // collectionID, parentID, repeatPlanID and taskID are read as int, like id.
                    // localID_Collection, however, is read as long, so the two collection
                    // references have different ranges.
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
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both run on every exit path,
            // including when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a single Plan by localID. Returns null when no row matches, and also when localID
     * is null.
     */
    @Override
    public Plan findPlanByLocalID(final Long localID) {
        // LIMIT 1 caps the result at one row. If several rows shared a localID, which one is
        // returned is not fixed by this query.
        final String _sql = "SELECT * FROM `Plan` WHERE localID = ?  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(1, _sql);
        // A null argument is bound as SQL NULL. In SQL, `localID = NULL` is never true, so this
        // path always finds no row and the method returns null.
        if (localID == null) {
            _statement.bindNull(1);
        } else {
            // Reached only when localID is non-null, so unboxing it to a long here cannot throw.
            _statement.bindLong(1, localID);
        }
        // Same guard as in findNeedUpdate: the blocking read must not run inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = QueryRunner.query(__db, _statement);
        try {
            final int _cursorIndexOfLocalID = CursorColumns.columnIndex(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorColumns.columnIndex(_cursor, "needUpdate");
            final int _cursorIndexOfCalEventID = CursorColumns.columnIndex(_cursor, "calEventID");
            final int _cursorIndexOfCalEventIDList = CursorColumns.columnIndex(_cursor, "calEventIDList");
            final int _cursorIndexOfLocalIDCollection = CursorColumns.columnIndex(_cursor, "localID_Collection");
            final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
            final int _cursorIndexOfUuid = CursorColumns.columnIndex(_cursor, "uuid");
            final int _cursorIndexOfUserID = CursorColumns.columnIndex(_cursor, "userID");
            final int _cursorIndexOfTitle = CursorColumns.columnIndex(_cursor, "title");
            final int _cursorIndexOfContent = CursorColumns.columnIndex(_cursor, "content");
            final int _cursorIndexOfImgList = CursorColumns.columnIndex(_cursor, "imgList");
            final int _cursorIndexOfStartDate = CursorColumns.columnIndex(_cursor, "startDate");
            final int _cursorIndexOfStartTime = CursorColumns.columnIndex(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorColumns.columnIndex(_cursor, "endTime");
            final int _cursorIndexOfLockMinute = CursorColumns.columnIndex(_cursor, "lockMinute");
            final int _cursorIndexOfIsDone = CursorColumns.columnIndex(_cursor, "isDone");
            final int _cursorIndexOfDoneTime = CursorColumns.columnIndex(_cursor, "doneTime");
            final int _cursorIndexOfDoneDate = CursorColumns.columnIndex(_cursor, "doneDate");
            final int _cursorIndexOfIsAbandon = CursorColumns.columnIndex(_cursor, "isAbandon");
            final int _cursorIndexOfAbandonTime = CursorColumns.columnIndex(_cursor, "abandonTime");
            final int _cursorIndexOfSortInDate = CursorColumns.columnIndex(_cursor, "sortInDate");
            final int _cursorIndexOfCreateTime = CursorColumns.columnIndex(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorColumns.columnIndex(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorColumns.columnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsPrimary = CursorColumns.columnIndex(_cursor, "isPrimary");
            final int _cursorIndexOfIsBlock = CursorColumns.columnIndex(_cursor, "isBlock");
            final int _cursorIndexOfIsHideByUs = CursorColumns.columnIndex(_cursor, "isHideByUs");
            final int _cursorIndexOfReportNum = CursorColumns.columnIndex(_cursor, "reportNum");
            final int _cursorIndexOfAuditStatus = CursorColumns.columnIndex(_cursor, "auditStatus");
            final int _cursorIndexOfCollectionID = CursorColumns.columnIndex(_cursor, "collectionID");
            final int _cursorIndexOfParentID = CursorColumns.columnIndex(_cursor, "parentID");
            final int _cursorIndexOfChildCount = CursorColumns.columnIndex(_cursor, "childCount");
            final int _cursorIndexOfRemindList = CursorColumns.columnIndex(_cursor, "remindList");
            final int _cursorIndexOfRepeatFlag = CursorColumns.columnIndex(_cursor, "repeatFlag");
            final int _cursorIndexOfRepeatPlanID = CursorColumns.columnIndex(_cursor, "repeatPlanID");
            final int _cursorIndexOfTaskID = CursorColumns.columnIndex(_cursor, "taskID");
            final int _cursorIndexOfPriority = CursorColumns.columnIndex(_cursor, "priority");
            final Plan _result;
            // moveToFirst is false when the result is empty. Only the first row is mapped; the
            // LIMIT 1 above means there is no second row to consider.
            if (_cursor.moveToFirst()) {
                _result = new Plan();
                final Long _tmpLocalID;
                // Same null-preserving pattern as in findNeedUpdate: isNull first, then the typed
                // getter. A field that was NULL in the row comes back as null on the Plan.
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
                    _tmpCalEventIDList = _cursor.getString(_cursorIndexOfCalEventIDList);
                }
                _result.setCalEventIDList(_tmpCalEventIDList);
                final Long _tmpLocalIDCollection;
                if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
                    _tmpLocalIDCollection = null;
                } else {
                    _tmpLocalIDCollection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
                }
                _result.setLocalID_Collection(_tmpLocalIDCollection);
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
                // Having no matching row is reported as null, not as an empty Plan, so callers
                // must null-check the result.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup matches findNeedUpdate: the cursor is closed, then the statement released,
            // whether the row was found, missing or failed to read.
            _cursor.close();
            _statement.release();
        }
    }
}
