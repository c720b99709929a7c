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
 * This class maps rows of the Plan table to Plan objects, one object per row. Every column is
 * copied through its setter, and NULL is kept as null. Each query method runs synchronously on the
 * calling thread and returns a new list.
 */
public final class PlanDao_Impl implements PlanDao {
  private final RoomDatabase __db;

  /**
   * This returns every Plan that has a calEventIDList value, most recently updated first.
   */
  @Override
  public List<Plan> getAllHasEventIDLIstPlan() {
    // "NOT NULL" used as a postfix test means "IS NOT NULL". A row with an empty string in
    // calEventIDList still matches. There is no LIMIT, so every matching Plan is loaded into
    // memory at once. Rows with a NULL updateTime come last under DESC.
    final String _sql = "SELECT * FROM `Plan` WHERE calEventIDList NOT NULL ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, _sql);
    // This must run before the query is issued. It fails when the calling thread is inside a
    // suspending Room transaction, where a blocking read is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = FrescoRegistry.query(__db, _statement);
    try {
      // Column positions are looked up once by name, before the loop, and reused for every row.
      // The mapping therefore does not depend on the physical column order produced by SELECT *.
      // Each string must match the stored column name exactly, for example "localID_Collection"
      // with its underscore.
      final int _cursorIndexOfLocalID = CursorHelper.columnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorHelper.columnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorHelper.columnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorHelper.columnIndex(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorHelper.columnIndex(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorHelper.columnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = CursorHelper.columnIndex(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorHelper.columnIndex(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorHelper.columnIndex(_cursor, "title");
      final int _cursorIndexOfContent = CursorHelper.columnIndex(_cursor, "content");
      final int _cursorIndexOfImgList = CursorHelper.columnIndex(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorHelper.columnIndex(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorHelper.columnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorHelper.columnIndex(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorHelper.columnIndex(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorHelper.columnIndex(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorHelper.columnIndex(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorHelper.columnIndex(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorHelper.columnIndex(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorHelper.columnIndex(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorHelper.columnIndex(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorHelper.columnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorHelper.columnIndex(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorHelper.columnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorHelper.columnIndex(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorHelper.columnIndex(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorHelper.columnIndex(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorHelper.columnIndex(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorHelper.columnIndex(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorHelper.columnIndex(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorHelper.columnIndex(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorHelper.columnIndex(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorHelper.columnIndex(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorHelper.columnIndex(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorHelper.columnIndex(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorHelper.columnIndex(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorHelper.columnIndex(_cursor, "priority");
      // The list is presized from the cursor's row count. An empty result gives an empty list,
      // never null.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext both advances and tests
      // whether any row exists.
      while (_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // Every column is checked for NULL before being read. Reading a NULL through getLong or
        // getInt would give 0, and Plan could no longer tell "unset" apart from a real zero.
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
        // id is read with getInt. How a stored value outside the int range is handled is up to the
        // Cursor implementation. The same holds for every other Integer field read below.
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
        // startDate and doneDate are read as strings, while startTime, endTime, doneTime and the
        // other time columns are read as longs. The two kinds are not interchangeable when
        // comparing or sorting Plan values.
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
        // isDone is read as a plain Integer, not a boolean, so any stored number passes through
        // unchanged. The same holds for isAbandon, isDeleted, isPrimary, isBlock and isHideByUs.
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
        // updateTime is the sort key of the query. Because the list keeps cursor order, a row
        // whose updateTime is null sits after all rows that have one.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }

  /**
   * This returns one page of abandoned, undeleted plans for a single collectionID, most recently
   * abandoned first.
   */
  @Override
  public List<Plan> getAllAbandonPlanWithCollectionID(int offset, int count, Integer collectionID) {
    // Parameter order follows the SQL, not the Java signature. collectionID binds to 1, LIMIT to 2
    // and OFFSET to 3, so count goes to 2 and offset to 3 even though offset is the first
    // argument. For example, offset 20 and count 10 return the 21st to 30th rows of the sorted
    // result. Swapping the two bindings would silently change the page.
    final String _sql = "SELECT * FROM `Plan` WHERE isAbandon = 1 AND isDeleted!=1 AND collectionID=? ORDER BY abandonTime DESC, updateTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(3, _sql);
    // A null collectionID is bound as SQL NULL, and "collectionID = NULL" is never true in SQL. A
    // null argument therefore yields an empty list, and rows whose collectionID is NULL are never
    // returned here.
    if (collectionID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, collectionID);
    }
    // In SQLite a negative LIMIT removes the upper bound, and a negative OFFSET acts as zero. A
    // negative count therefore returns every matching row after the offset.
    int _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = FrescoRegistry.query(__db, _statement);
    try {
      // This lookup and the row mapping below repeat getAllHasEventIDLIstPlan line for line. A
      // column added to or renamed in Plan has to be changed in both methods, or one of them will
      // leave that field unset.
      final int _cursorIndexOfLocalID = CursorHelper.columnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorHelper.columnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorHelper.columnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorHelper.columnIndex(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorHelper.columnIndex(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorHelper.columnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = CursorHelper.columnIndex(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorHelper.columnIndex(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorHelper.columnIndex(_cursor, "title");
      final int _cursorIndexOfContent = CursorHelper.columnIndex(_cursor, "content");
      final int _cursorIndexOfImgList = CursorHelper.columnIndex(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorHelper.columnIndex(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorHelper.columnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorHelper.columnIndex(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorHelper.columnIndex(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorHelper.columnIndex(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorHelper.columnIndex(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorHelper.columnIndex(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorHelper.columnIndex(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorHelper.columnIndex(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorHelper.columnIndex(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorHelper.columnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorHelper.columnIndex(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorHelper.columnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorHelper.columnIndex(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorHelper.columnIndex(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorHelper.columnIndex(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorHelper.columnIndex(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorHelper.columnIndex(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorHelper.columnIndex(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorHelper.columnIndex(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorHelper.columnIndex(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorHelper.columnIndex(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorHelper.columnIndex(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorHelper.columnIndex(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorHelper.columnIndex(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorHelper.columnIndex(_cursor, "priority");
      // The list is presized from the page the cursor holds, so it holds at most count items when
      // count is not negative.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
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
        // abandonTime is the primary sort key here, so the first items in the list carry the
        // largest abandonTime. Items whose abandonTime is null come last.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement handled second. Both calls run on every exit
      // path, including when mapping throws after some rows were read.
      _cursor.close();
      _statement.h();
    }
  }
}
