package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorHelper;

import dbquery.FrescoRegistry;

/**
 * Room DAO implementation that reads rows of the `Plan` table into Plan objects. Both queries
 * select every column and copy each one onto the matching Plan setter, so a column added to the
 * table is not read until it is added to both mapping blocks below.
 */
public final class PlanDao_Impl implements PlanDao {
  /**
   * Database handle used for every query. It is final and set once, so both methods always run
   * against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Returns one page of finished plans, newest update first. An offset of 40 with a pageSize of 20
   * returns the 41st to 60th matching rows. A pageSize of 0 gives an empty list, and SQLite treats
   * a negative LIMIT as no upper bound.
   */
  @Override
  public List<Plan> getAllIsDonePlan(int offset, int pageSize) {
    // The three filters treat NULL differently. "isDone = 1" and "isDeleted!=1" are never true for
    // a NULL column, so rows with NULL isDone or NULL isDeleted are left out. IFNULL maps a NULL
    // isAbandon to 0, so those rows are kept. In SQLite a NULL sorts below every value, so with
    // DESC, rows with NULL updateTime come last.
    final String _sql = "SELECT * FROM `Plan` WHERE isDone = 1 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC LIMIT ? OFFSET ?";
    // The 2 equals the number of ? placeholders in _sql. Keep them in step if the query gains or
    // loses a parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(2, _sql);
    // Placeholders are numbered from 1 in the order they appear in the text. LIMIT comes before
    // OFFSET, so pageSize takes index 1 and offset takes index 2. Binding them the other way round
    // would swap page size and start position without raising any error.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Runs before any cursor is opened, so if this check throws, the try/finally below has not
    // started and no cursor exists yet.
    __db.assertNotSuspendingTransaction();
    // From here on, the cursor and the statement are released only by the finally block, whether
    // the mapping returns or throws.
    final Cursor _cursor = FrescoRegistry.query(__db, _statement);
    try {
      // Column positions are looked up by name once, before the loop. SELECT * returns columns in
      // table order, so the mapping does not depend on that order.
      final int _cursorIndexOfLocalID = CursorHelper.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorHelper.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorHelper.getColumnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorHelper.getColumnIndex(_cursor, "calEventIDList");
      // The column name contains an underscore that the index variable's name leaves out. The
      // string literal is the one that must match the table.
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
      // Presized to the row count. A query with no matches returns an empty list, never null.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        // Each column is checked with isNull before it is read. A SQL NULL therefore reaches the
        // Plan as a Java null rather than as a number or empty value, so callers can tell an unset
        // field from 0. The same pattern repeats for every column below.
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
        // id, collectionID, parentID, repeatPlanID and taskID are read as int. localID,
        // localID_Collection, calEventID and the time columns are read as long. The reader chosen
        // must match the setter's boxed type.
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
        // Rows are appended in cursor order, so the list keeps the updateTime DESC order from the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the normal return and any exception. The cursor is closed before the
      // statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every finished plan in one list, with the same filter and order as the paged query.
   * The result size grows with the table, since nothing limits it.
   */
  @Override
  public List<Plan> getAllIsDonePlanNoLimit() {
    // This WHERE and ORDER BY text must stay identical to the paged query. Otherwise paging
    // through getAllIsDonePlan would no longer cover exactly this set of rows in this order.
    final String _sql = "SELECT * FROM `Plan` WHERE isDone = 1 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC";
    // No placeholders, so the count is 0 and nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, _sql);
    // Checked before the cursor is opened, as in the paged query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = FrescoRegistry.query(__db, _statement);
    try {
      // Column lookup and the per-row mapping below match the paged method field for field. A
      // change to one block needs the same change in the other.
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
      // Empty when nothing matches; the method never returns null.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // A NULL column becomes a Java null on the Plan, the same as in the paged method.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement released, on success and on failure alike.
      _cursor.close();
      _statement.release();
    }
  }

}
