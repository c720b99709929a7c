package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import y2.b_2;

import z7.a_2;

/**
 * Each query method runs one fixed SELECT on the Plan table and turns every row into a new Plan,
 * setting each column through its setter. Both methods map columns the same way, so a column added
 * to or renamed in Plan must be changed in both.
 */
public final class PlanDao_Impl implements PlanDao {
  /**
   * Database every query runs against. Each method opens and closes its own cursor, so no cursor
   * is held between calls.
   */
  private final RoomDatabase __db;

  /**
   * Returns plans that are not done, not deleted and not abandoned, newest update first. An empty
   * table gives an empty list, never null.
   */
  @Override
  public List<Plan> getAllUnDonePlan() {
    // The three filters treat NULL differently. isDone = 0 drops a row whose isDone is NULL, and
    // isDeleted!=1 also drops a row whose isDeleted is NULL, because comparing NULL gives NULL,
    // not true. IFNULL makes a NULL isAbandon count as 0, so that row is kept. For example, a row
    // with isDone 0, isDeleted NULL and isAbandon NULL is left out because of isDeleted alone. In
    // SQLite, DESC puts rows with a NULL updateTime last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, "SELECT * FROM `Plan` WHERE isDone = 0 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC");
    // This guard runs before the cursor is opened, so a call from the wrong transaction context
    // fails before any resource needs closing.
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed on every path, which the finally block below does.
    final Cursor _cursor = a_2.m(__db, _statement);
    try {
      // Every column index is looked up once, before the loop. Each row is then read by position
      // instead of by name.
      final int _cursorIndexOfLocalID = b_2.c(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = b_2.c(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = b_2.c(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = b_2.c(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = b_2.c(_cursor, "localID_Collection");
      final int _cursorIndexOfId = b_2.c(_cursor, "id");
      final int _cursorIndexOfUuid = b_2.c(_cursor, "uuid");
      final int _cursorIndexOfUserID = b_2.c(_cursor, "userID");
      final int _cursorIndexOfTitle = b_2.c(_cursor, "title");
      final int _cursorIndexOfContent = b_2.c(_cursor, "content");
      final int _cursorIndexOfImgList = b_2.c(_cursor, "imgList");
      final int _cursorIndexOfStartDate = b_2.c(_cursor, "startDate");
      final int _cursorIndexOfStartTime = b_2.c(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.c(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = b_2.c(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = b_2.c(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = b_2.c(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = b_2.c(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = b_2.c(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = b_2.c(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = b_2.c(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = b_2.c(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = b_2.c(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = b_2.c(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = b_2.c(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = b_2.c(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = b_2.c(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = b_2.c(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = b_2.c(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = b_2.c(_cursor, "collectionID");
      final int _cursorIndexOfParentID = b_2.c(_cursor, "parentID");
      final int _cursorIndexOfChildCount = b_2.c(_cursor, "childCount");
      final int _cursorIndexOfRemindList = b_2.c(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = b_2.c(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = b_2.c(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = b_2.c(_cursor, "taskID");
      final int _cursorIndexOfPriority = b_2.c(_cursor, "priority");
      // The list is sized from the row count up front. The loop still decides what is added, so a
      // count of 0 gives an empty list.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one. With no rows
      // the body never runs.
      while (_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // This isNull check keeps a NULL column as a null Long. Calling getLong on a NULL would
        // give a number instead, and null versus 0 would be lost. Every column below follows the
        // same pattern, so any field of Plan may come back null.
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
          // id is read with getInt while localID is read with getLong, so a stored id must fit in
          // a 32-bit int.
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
        // isDone is always 0 here because of the WHERE clause. It is still read from the row, so
        // the Plan matches the table.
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
        // isAbandon can be null or 0 in this result, since IFNULL in the query lets a NULL
        // through.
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
          // repeatFlag is read as stored. It may be null, empty or any string, because this query
          // does not filter on it.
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
        // priority is the last column read. A new column must get both an index lookup above and a
        // read here, or it stays unset on the Plan.
        _item.setPriority(_tmpPriority);
        _result.add(_item);
      }
      // The list is returned before the finally block runs. The cursor is closed only after every
      // row has been copied into a Plan, so no Plan depends on it.
      return _result;
    } finally {
      // This runs whether mapping returned or threw, so the cursor is closed even when a read
      // fails partway through.
      _cursor.close();
      _statement.h();
    }
  }

  /**
   * Returns the same plans as getAllUnDonePlan, minus any plan with a non-blank repeatFlag. The
   * ordering and the null rules are the same.
   */
  @Override
  public List<Plan> getAllUnRepeatPlan() {
    // A repeatFlag counts as unset when it is NULL or when TRIM leaves nothing. TRIM with one
    // argument strips spaces only, so a flag of only spaces is treated as unset but a flag holding
    // a tab is not. The rest of the WHERE clause must stay in step with getAllUnDonePlan, or the
    // two lists stop agreeing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, "SELECT * FROM `Plan` WHERE isDone = 0 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 AND (repeatFlag IS NULL OR TRIM(repeatFlag) = '') ORDER BY updateTime DESC");
    // This guard runs before the cursor opens, as in getAllUnDonePlan.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.m(__db, _statement);
    try {
      // The indexes are looked up once per call. The query selects *, so the table's column names
      // must match these strings.
      final int _cursorIndexOfLocalID = b_2.c(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = b_2.c(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = b_2.c(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = b_2.c(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = b_2.c(_cursor, "localID_Collection");
      final int _cursorIndexOfId = b_2.c(_cursor, "id");
      final int _cursorIndexOfUuid = b_2.c(_cursor, "uuid");
      final int _cursorIndexOfUserID = b_2.c(_cursor, "userID");
      final int _cursorIndexOfTitle = b_2.c(_cursor, "title");
      final int _cursorIndexOfContent = b_2.c(_cursor, "content");
      final int _cursorIndexOfImgList = b_2.c(_cursor, "imgList");
      final int _cursorIndexOfStartDate = b_2.c(_cursor, "startDate");
      final int _cursorIndexOfStartTime = b_2.c(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.c(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = b_2.c(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = b_2.c(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = b_2.c(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = b_2.c(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = b_2.c(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = b_2.c(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = b_2.c(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = b_2.c(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = b_2.c(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = b_2.c(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = b_2.c(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = b_2.c(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = b_2.c(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = b_2.c(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = b_2.c(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = b_2.c(_cursor, "collectionID");
      final int _cursorIndexOfParentID = b_2.c(_cursor, "parentID");
      final int _cursorIndexOfChildCount = b_2.c(_cursor, "childCount");
      final int _cursorIndexOfRemindList = b_2.c(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = b_2.c(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = b_2.c(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = b_2.c(_cursor, "taskID");
      final int _cursorIndexOfPriority = b_2.c(_cursor, "priority");
      // The list is pre-sized from the row count. No matching rows gives an empty list.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // A NULL localID stays null here rather than being read as 0.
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
          // id must fit in 32 bits, because it is read with getInt.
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
        // Only null, empty or space-only values reach this point, because of the repeatFlag filter
        // in the query.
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
        // A fresh Plan is created for each row, so no two list entries share an object.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on both the return path and the exception path, as in
      // getAllUnDonePlan.
      _cursor.close();
      _statement.h();
    }
  }
}
