package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.x_2;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import y2.b_2;

import dbquery.FrescoRegistry;

/**
 * Room-backed implementation of PlanDao. Each method runs one blocking query on the calling thread
 * and turns every result row into a new Plan, copying all columns of the Plan table through its
 * setters.
 */
public final class PlanDao_Impl implements PlanDao {
  private final RoomDatabase __db;

  /**
   * Returns the plans whose startDate equals the given value, newest update first. An empty match
   * gives an empty list, never null.
   */
  @Override
  public List<Plan> getPlanSomeDayOrderUpdateTimeDESC(String startDate) {
    // The two filters treat NULL differently. "isDeleted!=1" is not true when isDeleted is NULL,
    // so such rows are dropped along with deleted ones. IFNULL turns a NULL isAbandon into 0, so
    // those rows are kept. A row whose startDate is NULL never matches, because "=" against NULL
    // is never true. In SQLite a descending sort puts NULL updateTime rows last, and rows with
    // equal updateTime come back in no fixed order.
    final String _sql = "SELECT * FROM `Plan` WHERE startDate = ? AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC";
    final x_2 _statement = x_2.g(1, _sql);
    // Argument positions start at 1 and follow the order of the "?" marks in _sql. Adding a
    // placeholder before the startDate one would require renumbering this.
    int _argIndex = 1;
    if (startDate == null) {
      _statement.e(_argIndex);
    } else {
      _statement.c(_argIndex, startDate);
    }
    // Keeps this blocking query from running inside a suspending transaction, where it could wait
    // on a connection the transaction is holding.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = FrescoRegistry.query(__db, _statement);
    try {
      // Column positions are looked up by name once, before the loop, because the query uses
      // SELECT *. The mapping then does not depend on the order in which the table declares its
      // columns.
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
      // The list is sized to the cursor's row count, so adding every row never grows it. With no
      // rows it stays empty.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // Cursor's primitive getters cannot return null, so every nullable column is tested first.
        // This keeps a stored NULL as null on the Plan instead of reading it as a number. Every
        // field below follows the same pattern.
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
      // This runs on every path, including when mapping a row throws, so the cursor is always
      // closed before the method returns or rethrows.
      _cursor.close();
      _statement.h();
    }
  }

  /**
   * Returns the plans whose startDate lies between the two arguments, both ends included. They are
   * ordered by day, then by isDone, then by sortInDate. The deleted and abandoned filters are the
   * same as in getPlanSomeDayOrderUpdateTimeDESC.
   */
  @Override
  public List<Plan> getPlansInDateRange(String startDateFrom, String startDateTo) {
    // startDate is compared as text, character by character. The range and the ordering therefore
    // follow calendar order only if every stored value and both bounds use the same zero-padded,
    // most-significant-first layout. Without padding, "9" sorts after "10". If startDateFrom is
    // greater than startDateTo, no row matches. Ascending sorts in SQLite put NULLs first, so
    // within one day a NULL isDone comes before 0, and 0 comes before 1. A NULL sortInDate leads
    // its group in the same way.
    final String _sql = "SELECT * FROM `Plan` WHERE startDate >= ? AND startDate <= ? AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY startDate, isDone, sortInDate";
    final x_2 _statement = x_2.g(2, _sql);
    // Position 1 is the lower bound and position 2 the upper bound, matching the left-to-right
    // order of the "?" marks. Swapping the arguments makes the range empty unless the two values
    // are equal.
    int _argIndex = 1;
    if (startDateFrom == null) {
      _statement.e(_argIndex);
    } else {
      _statement.c(_argIndex, startDateFrom);
    }
    _argIndex = 2;
    if (startDateTo == null) {
      _statement.e(_argIndex);
    } else {
      _statement.c(_argIndex, startDateTo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = FrescoRegistry.query(__db, _statement);
    try {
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
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Plan _item;
        // Every row gets its own Plan instance, so no two items in the returned list share state.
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
      _cursor.close();
      _statement.h();
    }
  }
}
