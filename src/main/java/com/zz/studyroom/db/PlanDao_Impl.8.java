package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import columns.ColumnIndexes;

import queries.DbQueries;

/**
 * Room implementation of PlanDao. Both queries map every column of `Plan` into a fresh Plan per
 * row, so the list a caller gets has no tie to the cursor once the method returns.
 */
public final class PlanDao_Impl implements PlanDao {
  private final RoomDatabase __db;

  /**
   * Returns the plans that still count for reminders: not done, not deleted, not abandoned, and
   * carrying a remindList value. The list is newest update first and is empty, never null, when no
   * row matches.
   */
  @Override
  public List<Plan> getAllNeedReminderPlan() {
    // Rows where isDone or isDeleted is NULL are left out, because a NULL compared with = or != is
    // never true in SQLite. isAbandon is the only flag wrapped in IFNULL, so a NULL there counts
    // as not abandoned. "remindList NOT NULL" keeps rows with an empty string, so callers must
    // still cope with a blank remindList. Under DESC, rows with a NULL updateTime sort last,
    // because SQLite treats NULL as smaller than any value.
    final String _sql = "SELECT * FROM `Plan` WHERE isDone = 0 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 AND remindList NOT NULL ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, _sql);
    // Room throws here if this blocking query runs on a thread that holds a suspending
    // transaction. Calling the query there could deadlock that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbQueries.query(__db, _statement);
    try {
      // Columns are looked up by name once, before the loop. That keeps the mapping correct
      // whatever order SELECT * returns the columns in, and avoids a lookup on every row.
      final int _cursorIndexOfLocalID = ColumnIndexes.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = ColumnIndexes.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = ColumnIndexes.getColumnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = ColumnIndexes.getColumnIndex(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = ColumnIndexes.getColumnIndex(_cursor, "localID_Collection");
      final int _cursorIndexOfId = ColumnIndexes.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = ColumnIndexes.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfUserID = ColumnIndexes.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTitle = ColumnIndexes.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfContent = ColumnIndexes.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfImgList = ColumnIndexes.getColumnIndex(_cursor, "imgList");
      final int _cursorIndexOfStartDate = ColumnIndexes.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfStartTime = ColumnIndexes.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = ColumnIndexes.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = ColumnIndexes.getColumnIndex(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = ColumnIndexes.getColumnIndex(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = ColumnIndexes.getColumnIndex(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = ColumnIndexes.getColumnIndex(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = ColumnIndexes.getColumnIndex(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = ColumnIndexes.getColumnIndex(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = ColumnIndexes.getColumnIndex(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = ColumnIndexes.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = ColumnIndexes.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = ColumnIndexes.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = ColumnIndexes.getColumnIndex(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = ColumnIndexes.getColumnIndex(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = ColumnIndexes.getColumnIndex(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = ColumnIndexes.getColumnIndex(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = ColumnIndexes.getColumnIndex(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = ColumnIndexes.getColumnIndex(_cursor, "collectionID");
      final int _cursorIndexOfParentID = ColumnIndexes.getColumnIndex(_cursor, "parentID");
      final int _cursorIndexOfChildCount = ColumnIndexes.getColumnIndex(_cursor, "childCount");
      final int _cursorIndexOfRemindList = ColumnIndexes.getColumnIndex(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = ColumnIndexes.getColumnIndex(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = ColumnIndexes.getColumnIndex(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = ColumnIndexes.getColumnIndex(_cursor, "taskID");
      final int _cursorIndexOfPriority = ColumnIndexes.getColumnIndex(_cursor, "priority");
      // The list is presized to the row count so adding rows never has to grow it. A result with
      // no rows leaves it empty.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call moves to row 0. It returns false
      // at once on an empty result.
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        // Each nullable column is tested with isNull before it is read. The primitive getters
        // cannot return null, so reading a NULL directly would turn it into a number and the
        // entity could not tell "unset" from 0. The same pattern repeats for every column below.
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
        // id is read with getInt while localID is read with getLong, so only localID keeps a full
        // 64-bit value. Changing a field's Java type means changing the getter used here to match.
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
        // By the WHERE clause remindList is never NULL at this point. The isNull branch stays so
        // every column is read the same way.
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
      _statement.release();
    }
  }

  /**
   * Returns the plans that still repeat: not done, not deleted, not abandoned, with a repeatFlag
   * that is present and not blank. The list is newest update first and is empty, never null, when
   * nothing matches.
   */
  @Override
  public List<Plan> getAllRepeatPlan() {
    // The done, deleted and abandon rules are the same as in getAllNeedReminderPlan, so NULL
    // isDone or isDeleted rows are dropped and NULL isAbandon passes. Unlike the reminder query,
    // this one also drops empty text. TRIM with one argument strips only spaces, so a repeatFlag
    // of "   " is excluded. A flag holding only tabs or newlines still passes.
    final String _sql = "SELECT * FROM `Plan` WHERE isDone = 0 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 AND repeatFlag IS NOT NULL AND TRIM(repeatFlag) != '' ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, _sql);
    // This is the same guard as in the reminder query. It stops the blocking read from running
    // inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbQueries.query(__db, _statement);
    try {
      // Indexes are resolved by name once per query, so the mapping below does not depend on
      // column order in SELECT *.
      final int _cursorIndexOfLocalID = ColumnIndexes.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = ColumnIndexes.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = ColumnIndexes.getColumnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = ColumnIndexes.getColumnIndex(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = ColumnIndexes.getColumnIndex(_cursor, "localID_Collection");
      final int _cursorIndexOfId = ColumnIndexes.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = ColumnIndexes.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfUserID = ColumnIndexes.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTitle = ColumnIndexes.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfContent = ColumnIndexes.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfImgList = ColumnIndexes.getColumnIndex(_cursor, "imgList");
      final int _cursorIndexOfStartDate = ColumnIndexes.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfStartTime = ColumnIndexes.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = ColumnIndexes.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = ColumnIndexes.getColumnIndex(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = ColumnIndexes.getColumnIndex(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = ColumnIndexes.getColumnIndex(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = ColumnIndexes.getColumnIndex(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = ColumnIndexes.getColumnIndex(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = ColumnIndexes.getColumnIndex(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = ColumnIndexes.getColumnIndex(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = ColumnIndexes.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = ColumnIndexes.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = ColumnIndexes.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = ColumnIndexes.getColumnIndex(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = ColumnIndexes.getColumnIndex(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = ColumnIndexes.getColumnIndex(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = ColumnIndexes.getColumnIndex(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = ColumnIndexes.getColumnIndex(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = ColumnIndexes.getColumnIndex(_cursor, "collectionID");
      final int _cursorIndexOfParentID = ColumnIndexes.getColumnIndex(_cursor, "parentID");
      final int _cursorIndexOfChildCount = ColumnIndexes.getColumnIndex(_cursor, "childCount");
      final int _cursorIndexOfRemindList = ColumnIndexes.getColumnIndex(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = ColumnIndexes.getColumnIndex(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = ColumnIndexes.getColumnIndex(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = ColumnIndexes.getColumnIndex(_cursor, "taskID");
      final int _cursorIndexOfPriority = ColumnIndexes.getColumnIndex(_cursor, "priority");
      // Presized to the row count; with no matching rows the method returns this empty list.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        // Each column is checked with isNull first so that NULL stays null in the entity rather
        // than becoming 0 from a primitive getter.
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
        // A value that passed the WHERE clause is never NULL or blank. It is still stored
        // untrimmed, so any leading or trailing spaces reach the caller.
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        // repeatPlanID is read with getInt, so it carries a 32-bit value like the other Integer
        // fields.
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
      // Every field of each Plan has been set before the return; nothing is loaded lazily from the
      // cursor later.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
