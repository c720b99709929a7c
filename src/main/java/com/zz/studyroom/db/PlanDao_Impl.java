package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanMonthStat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Implements PlanDao on top of __db, keeping one insert adapter, one update adapter and two
 * reusable statements for the life of this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDao_Impl implements PlanDao {
  private final RoomDatabase __db;

  /**
   * Final, so a single adapter serves every insert made through this DAO.
   */
  private final EntityInsertionAdapter<Plan> __insertionAdapterOfPlan;

  /**
   * Final, so a single adapter serves every updatePlan call. Its result is the changed-row count.
   */
  private final EntityDeletionOrUpdateAdapter<Plan> __updateAdapterOfPlan;

  /**
   * Held as a SharedSQLiteStatement, so calls reuse one compiled statement through acquire and
   * release rather than compiling it again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUUIDIfMissing;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlanByLocalID;

  public PlanDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Used for inserts of whole Plan rows; every column, localID included, is written from the
    // entity.
    this.__insertionAdapterOfPlan = new EntityInsertionAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        // The 37 placeholders must line up one-to-one with the column list; bind() below uses the
        // same order, so a column added or moved here must be matched there. OR ABORT makes a
        // constraint conflict throw and undo this statement instead of replacing the stored row.
        return "INSERT OR ABORT INTO `Plan` (`localID`,`needUpdate`,`calEventID`,`calEventIDList`,`localID_Collection`,`id`,`uuid`,`userID`,`title`,`content`,`imgList`,`startDate`,`startTime`,`endTime`,`lockMinute`,`isDone`,`doneTime`,`doneDate`,`isAbandon`,`abandonTime`,`sortInDate`,`createTime`,`updateTime`,`isDeleted`,`isPrimary`,`isBlock`,`isHideByUs`,`reportNum`,`auditStatus`,`collectionID`,`parentID`,`childCount`,`remindList`,`repeatFlag`,`repeatPlanID`,`taskID`,`priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plan value) {
        // Every nullable field is bound as SQL NULL rather than skipped, because a placeholder
        // left unbound would keep a value from the statement's earlier use.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        if (value.getNeedUpdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNeedUpdate());
        }
        if (value.getCalEventID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCalEventID());
        }
        if (value.getCalEventIDList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCalEventIDList());
        }
        if (value.getLocalID_Collection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalID_Collection());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImgList());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getEndTime());
        }
        if (value.getLockMinute() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLockMinute());
        }
        if (value.getIsDone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIsDone());
        }
        if (value.getDoneTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDoneTime());
        }
        if (value.getDoneDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDoneDate());
        }
        if (value.getIsAbandon() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getIsAbandon());
        }
        if (value.getAbandonTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAbandonTime());
        }
        if (value.getSortInDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getSortInDate());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getUpdateTime());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getIsDeleted());
        }
        if (value.getIsPrimary() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getIsPrimary());
        }
        if (value.getIsBlock() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getIsBlock());
        }
        if (value.getIsHideByUs() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getIsHideByUs());
        }
        if (value.getReportNum() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getReportNum());
        }
        if (value.getAuditStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getAuditStatus());
        }
        if (value.getCollectionID() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getCollectionID());
        }
        if (value.getParentID() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getParentID());
        }
        if (value.getChildCount() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getChildCount());
        }
        if (value.getRemindList() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRemindList());
        }
        if (value.getRepeatFlag() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRepeatFlag());
        }
        if (value.getRepeatPlanID() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getRepeatPlanID());
        }
        if (value.getTaskID() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getTaskID());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getPriority());
        }
      }
    };
    // Updates a whole Plan row found by its localID, overwriting every column including those left
    // null on the entity.
    this.__updateAdapterOfPlan = new EntityDeletionOrUpdateAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        // localID is written back with its own value, so the row keeps its key; the WHERE clause
        // needs a 38th parameter for that same value.
        return "UPDATE OR ABORT `Plan` SET `localID` = ?,`needUpdate` = ?,`calEventID` = ?,`calEventIDList` = ?,`localID_Collection` = ?,`id` = ?,`uuid` = ?,`userID` = ?,`title` = ?,`content` = ?,`imgList` = ?,`startDate` = ?,`startTime` = ?,`endTime` = ?,`lockMinute` = ?,`isDone` = ?,`doneTime` = ?,`doneDate` = ?,`isAbandon` = ?,`abandonTime` = ?,`sortInDate` = ?,`createTime` = ?,`updateTime` = ?,`isDeleted` = ?,`isPrimary` = ?,`isBlock` = ?,`isHideByUs` = ?,`reportNum` = ?,`auditStatus` = ?,`collectionID` = ?,`parentID` = ?,`childCount` = ?,`remindList` = ?,`repeatFlag` = ?,`repeatPlanID` = ?,`taskID` = ?,`priority` = ? WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plan value) {
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        if (value.getNeedUpdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNeedUpdate());
        }
        if (value.getCalEventID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCalEventID());
        }
        if (value.getCalEventIDList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCalEventIDList());
        }
        if (value.getLocalID_Collection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalID_Collection());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImgList());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getEndTime());
        }
        if (value.getLockMinute() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLockMinute());
        }
        if (value.getIsDone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIsDone());
        }
        if (value.getDoneTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDoneTime());
        }
        if (value.getDoneDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDoneDate());
        }
        if (value.getIsAbandon() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getIsAbandon());
        }
        if (value.getAbandonTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAbandonTime());
        }
        if (value.getSortInDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getSortInDate());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getUpdateTime());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getIsDeleted());
        }
        if (value.getIsPrimary() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getIsPrimary());
        }
        if (value.getIsBlock() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getIsBlock());
        }
        if (value.getIsHideByUs() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getIsHideByUs());
        }
        if (value.getReportNum() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getReportNum());
        }
        if (value.getAuditStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getAuditStatus());
        }
        if (value.getCollectionID() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getCollectionID());
        }
        if (value.getParentID() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getParentID());
        }
        if (value.getChildCount() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getChildCount());
        }
        if (value.getRemindList() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRemindList());
        }
        if (value.getRepeatFlag() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRepeatFlag());
        }
        if (value.getRepeatPlanID() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getRepeatPlanID());
        }
        if (value.getTaskID() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getTaskID());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getPriority());
        }
        // WHERE `localID` = ?
        if (value.getLocalID() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getLocalID());
        }
      }
    };
    this.__preparedStmtOfUpdateUUIDIfMissing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only a uuid that is NULL or all spaces is replaced, so a uuid already stored is never
        // overwritten and calling this again with another value has no effect.
        final String _query = "UPDATE `Plan` SET uuid = ? WHERE localID = ? AND (uuid IS NULL OR TRIM(uuid) = '')";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlanByLocalID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The key is bound at call time, so the single compiled statement can be shared across
        // calls.
        final String _query = "DELETE FROM `Plan` WHERE localID = ?";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column is bound and read as a plain long or
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<PlanMonthStat> countPlansSomeMonth(final String start_time, final String end_time) {
    // COUNT skips NULLs, and `x or null` is NULL whenever x is false, so each COUNT tallies only
    // rows where its test holds. For isDone values 1, 0, 1 and NULL on one date this gives
    // isDoneNum 2 and unDoneNum 1; the NULL row is in neither count.
    final String _sql = "SELECT COUNT(isDone=1 or null) as isDoneNum, COUNT(isDone=0  or null) as unDoneNum,startDate FROM `Plan` WHERE startDate >= ? AND  startDate <= ? AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 GROUP BY startDate ORDER BY sortInDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL for either bound makes every comparison NULL, so the result is an empty list
    // rather than an error.
    if (start_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_time);
    }
    _argIndex = 2;
    if (end_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end_time);
    }
    // Room checks that this blocking call is not made from inside a suspending transaction, where
    // it could deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PlanMonthStat> _result = new ArrayList<PlanMonthStat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanMonthStat _item;
        _item = new PlanMonthStat();
        final Integer _tmpIsDoneNum;
        // Columns are read by position, so 0, 1 and 2 must stay in step with the SELECT list
        // order: isDoneNum, unDoneNum, startDate.
        if (_cursor.isNull(0)) {
          _tmpIsDoneNum = null;
        } else {
          _tmpIsDoneNum = _cursor.getInt(0);
        }
        _item.setIsDoneNum(_tmpIsDoneNum);
        final Integer _tmpUnDoneNum;
        if (_cursor.isNull(1)) {
          _tmpUnDoneNum = null;
        } else {
          _tmpUnDoneNum = _cursor.getInt(1);
        }
        _item.setUnDoneNum(_tmpUnDoneNum);
        final String _tmpStartDate;
        if (_cursor.isNull(2)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(2);
        }
        _item.setStartDate(_tmpStartDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deletePlanByLocalID(final Long localID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be handed back through release(), which the outer finally does
    // even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlanByLocalID.acquire();
    int _argIndex = 1;
    if (localID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localID);
    }
    try {
      // The delete runs in its own transaction, and without setTransactionSuccessful()
      // endTransaction() rolls it back, so a failure leaves the table unchanged.
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePlanByLocalID.release(_stmt);
    }
  }

    /*
     * Room DAO implementation that maps rows of the `Plan` table onto Plan objects by copying each
     * column through its setter. Every column is null-checked before it is read, so a SQL NULL reaches
     * the Plan as a Java null, never as 0 or an empty string.
     */
    /*
     * Database both queries run against. Each query opens its own cursor and statement and closes
     * them itself, so nothing stays open between calls.
     */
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if this blocking read is called from inside a suspending transaction, rather
        // than running the query there. It has to come before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Everything that reads the cursor sits inside this try, so the finally block closes the
        // cursor and releases the statement even when a read or a setter throws.
        try {
            // Column positions are resolved by name once, before any row is read, so the order of
            // columns that SELECT * returns does not matter. A new column on Plan needs both a
            // lookup here and a matching read in the loop, or it stays at its default on every
            // returned object.
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
            final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
            final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
            // id is read with getInt while localID is read with getLong. Stored id values must
            // therefore fit in a Java int to come back unchanged.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
            final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
            final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
            final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
            final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
            final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
            final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
            final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
            final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
            final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
            final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
            final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
            final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
            final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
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
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
            final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
            final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
            final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
            final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
            final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
            final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
            final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
            final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
            final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
            final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
            final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
            final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
            final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
            final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
            final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
            final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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

    /*
     * Room DAO for the Plan table. Each query copies every column of a row into a new Plan by column
     * name, and closes its cursor before returning.
     */
    /*
     * Every query in this class runs against this database instance.
     */
    /**
     * Returns the first Plan whose id equals planID, or null when no row matches.
     */
    @Override  // com.zz.studyroom.db.PlanDao
    public Plan findPlanByPlanID(Integer planID) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Plan` WHERE id = ? LIMIT 1", 1);
        // planID is unboxed only in the else branch, so a null argument takes the e() path instead
        // of throwing a NullPointerException on intValue().
        if (planID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, planID.intValue());
        }
        // Room's guard before a blocking query: it throws when called from inside a suspending
        // (coroutine) transaction, so this method must be called from plain blocking code.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
            int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
            int _cursorIndexOfCalEventID = CursorUtil.getColumnIndex(_cursor, "calEventID");
            int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndex(_cursor, "calEventIDList");
            int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndex(_cursor, "localID_Collection");
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
            int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
            int _cursorIndexOfLockMinute = CursorUtil.getColumnIndex(_cursor, "lockMinute");
            int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "isDone");
            int _cursorIndexOfDoneTime = CursorUtil.getColumnIndex(_cursor, "doneTime");
            int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "doneDate");
            int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndex(_cursor, "isAbandon");
            int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndex(_cursor, "abandonTime");
            int _cursorIndexOfSortInDate = CursorUtil.getColumnIndex(_cursor, "sortInDate");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
            int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
            int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "isPrimary");
            int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
            int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndex(_cursor, "isHideByUs");
            int _cursorIndexOfReportNum = CursorUtil.getColumnIndex(_cursor, "reportNum");
            int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndex(_cursor, "auditStatus");
            int _cursorIndexOfCollectionID = CursorUtil.getColumnIndex(_cursor, "collectionID");
            int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
            int _cursorIndexOfChildCount = CursorUtil.getColumnIndex(_cursor, "childCount");
            int _cursorIndexOfRemindList = CursorUtil.getColumnIndex(_cursor, "remindList");
            int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndex(_cursor, "repeatFlag");
            int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndex(_cursor, "repeatPlanID");
            int _cursorIndexOfTaskID = CursorUtil.getColumnIndex(_cursor, "taskID");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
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
            _statement.release();
        }
    }

    @Override  // com.zz.studyroom.db.PlanDao
    // 根据计划ID查询实体
    public List<Plan> findPlansByPlanID(Integer planID) {
        // Unlike findPlanByPlanID there is no LIMIT, so every row whose id equals planID is
        // returned, in the order the database yields them.
        String _sql = "SELECT * FROM `Plan` WHERE id = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Same split as in findPlanByPlanID: intValue() is reached only for a non-null planID.
        if (planID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, planID.intValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        // Column positions are looked up by name once, before any row is read, so the mapping does
        // not depend on the column order that SELECT * returns.
        try {
            // Indexes are resolved once per query rather than once per row, so the loop below only
            // reads values.
            int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
            int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
            int _cursorIndexOfCalEventID = CursorUtil.getColumnIndex(_cursor, "calEventID");
            int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndex(_cursor, "calEventIDList");
            int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndex(_cursor, "localID_Collection");
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
            int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
            int _cursorIndexOfLockMinute = CursorUtil.getColumnIndex(_cursor, "lockMinute");
            int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "isDone");
            int _cursorIndexOfDoneTime = CursorUtil.getColumnIndex(_cursor, "doneTime");
            int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "doneDate");
            int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndex(_cursor, "isAbandon");
            int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndex(_cursor, "abandonTime");
            int _cursorIndexOfSortInDate = CursorUtil.getColumnIndex(_cursor, "sortInDate");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
            int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
            int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "isPrimary");
            int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
            int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndex(_cursor, "isHideByUs");
            int _cursorIndexOfReportNum = CursorUtil.getColumnIndex(_cursor, "reportNum");
            int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndex(_cursor, "auditStatus");
            int _cursorIndexOfCollectionID = CursorUtil.getColumnIndex(_cursor, "collectionID");
            int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
            int _cursorIndexOfChildCount = CursorUtil.getColumnIndex(_cursor, "childCount");
            int _cursorIndexOfRemindList = CursorUtil.getColumnIndex(_cursor, "remindList");
            int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndex(_cursor, "repeatFlag");
            int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndex(_cursor, "repeatPlanID");
            int _cursorIndexOfTaskID = CursorUtil.getColumnIndex(_cursor, "taskID");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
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
            _statement.release();
        }
    }


    /*
     * Room DAO implementation for the `Plan` table. Each query turns every matching row into a new
     * `Plan`, copying all columns and keeping SQL NULL as Java null.
     */
    @Override
	public List<Plan> getAllAbandonPlan(int offset, int limit) {
		// `isDeleted!=1` is NULL, not true, when isDeleted is NULL, so rows with no isDeleted
		// value are left out along with deleted ones. `isAbandon = 1` likewise skips rows where
		// isAbandon is NULL.
		final String _sql = "SELECT * FROM `Plan` WHERE isAbandon = 1 AND isDeleted!=1 ORDER BY abandonTime DESC, updateTime DESC LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		// Argument indices follow the placeholders in the SQL, not the method's parameter order.
		// The first `?` is LIMIT, so limit goes to index 1 and offset to index 2. Swapping them
		// would return a page of the wrong size from the wrong start.
		int _argIndex = 1;
		_statement.bindLong(_argIndex, limit);
		_argIndex = 2;
		_statement.bindLong(_argIndex, offset);
		// Room check that this blocking query is not run inside a suspending transaction. It runs
		// before the cursor is opened, so nothing needs closing if it fails.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Column positions are looked up by name once, before the loop. The mapping therefore
			// does not depend on the column order `SELECT *` produces, and no lookup is repeated
			// per row.
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
			final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
			final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
			final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
			final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
			final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
			final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
			final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
			final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
			final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
			final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
			final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
			final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
			final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
			final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
			final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
			final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
			final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
			final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
			final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
			final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
			final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
			final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
			final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
			final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
			// Sized to the row count. When no row matches, the loop never runs and an empty list
			// is returned, never null.
			final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Plan _item;
				_item = new Plan();
				final Long _tmpLocalID;
				// Each column is tested for NULL before it is read. What a Cursor returns for a
				// NULL under getLong/getInt is up to the implementation, and this test keeps NULL
				// as Java null instead of a number. Every field of `Plan` is a boxed or String
				// type for this reason.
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
					// Flag columns such as needUpdate, isDone, isAbandon and isDeleted are kept as
					// Integer, not boolean. Any stored value, including NULL, reaches the caller
					// unchanged.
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
					// List-like columns (calEventIDList, imgList, remindList) are read as single
					// strings. No splitting or parsing happens here.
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
					// id is read as an int, while localID and localID_Collection are read as long.
					// Each getter must match the setter's boxed type.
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
					// startDate and doneDate are read as strings, while the *Time columns are read
					// as longs. The two kinds are kept separate.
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
					// Every row returned here has isAbandon = 1 because of the WHERE clause. The
					// column is still read the same way as the others.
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
				// Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
				_result.add(_item);
			}
			return _result;
		} finally {
			// Runs even when a column read or setter throws, so the cursor is closed on every
			// path. The cursor is closed before the statement.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Same as getAllAbandonPlan, but limited to plans with no collectionID. Paging and ordering
	 * rules are identical.
	 */
	@Override
	public List<Plan> getAllAbandonPlanUnCataloged(int offset, int limit) {
		// `IS NULL` is required here. `collectionID = NULL` would never be true and would return
		// no rows. Only collectionID is tested: a row whose localID_Collection is set but whose
		// collectionID is NULL is still returned.
		final String _sql = "SELECT * FROM `Plan` WHERE isAbandon = 1 AND isDeleted!=1 AND collectionID IS NULL ORDER BY abandonTime DESC, updateTime DESC LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		// Index 1 is the LIMIT placeholder and index 2 is OFFSET, matching the SQL text rather
		// than the (offset, limit) parameter order.
		int _argIndex = 1;
		_statement.bindLong(_argIndex, limit);
		_argIndex = 2;
		_statement.bindLong(_argIndex, offset);
		// Same Room check as above. It runs before the query is opened.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Looked up by name, so the mapping does not rely on the column order of `SELECT *`.
			// This block and the row mapping below repeat the first method, so a column added to
			// `Plan` has to be added in both places.
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
			final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
			final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
			final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
			final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
			final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
			final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
			final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
			final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
			final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
			final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
			final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
			final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
			final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
			final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
			final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
			final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
			final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
			final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
			final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
			final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
			final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
			final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
			final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
			final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
			// An empty result gives an empty list, not null.
			final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Plan _item;
				_item = new Plan();
				final Long _tmpLocalID;
				// NULL is tested first so that a missing value stays null rather than becoming
				// whatever number the Cursor yields for NULL.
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
					// For every row returned here, collectionID is NULL because of the WHERE
					// clause, so this always sets null.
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
				// Appended in cursor order, which keeps the abandonTime/updateTime ordering.
				_result.add(_item);
			}
			return _result;
		} finally {
			// Cleanup runs on every path, including when mapping throws. The cursor is closed
			// first.
			_cursor.close();
			_statement.release();
		}
	}


  /*
   * This class maps rows of the Plan table to Plan objects, one object per row. Every column is
   * copied through its setter, and NULL is kept as null. Each query method runs synchronously on the
   * calling thread and returns a new list.
   */
  /**
   * This returns every Plan that has a calEventIDList value, most recently updated first.
   */
  @Override
  public List<Plan> getAllHasEventIDLIstPlan() {
    // "NOT NULL" used as a postfix test means "IS NOT NULL". A row with an empty string in
    // calEventIDList still matches. There is no LIMIT, so every matching Plan is loaded into
    // memory at once. Rows with a NULL updateTime come last under DESC.
    final String _sql = "SELECT * FROM `Plan` WHERE calEventIDList NOT NULL ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This must run before the query is issued. It fails when the calling thread is inside a
    // suspending Room transaction, where a blocking read is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop, and reused for every row.
      // The mapping therefore does not depend on the physical column order produced by SELECT *.
      // Each string must match the stored column name exactly, for example "localID_Collection"
      // with its underscore.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
      _statement.release();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This lookup and the row mapping below repeat getAllHasEventIDLIstPlan line for line. A
      // column added to or renamed in Plan has to be changed in both methods, or one of them will
      // leave that field unset.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
      _statement.release();
    }
  }

  /*
   * Room DAO implementation that reads rows of the `Plan` table into Plan objects. Both queries
   * select every column and copy each one onto the matching Plan setter, so a column added to the
   * table is not read until it is added to both mapping blocks below.
   */
  /*
   * Database handle used for every query. It is final and set once, so both methods always run
   * against the same database.
   */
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. SELECT * returns columns in
      // table order, so the mapping does not depend on that order.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndex(_cursor, "calEventIDList");
      // The column name contains an underscore that the index variable's name leaves out. The
      // string literal is the one that must match the table.
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndex(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndex(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndex(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndex(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndex(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndex(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndex(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndex(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndex(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndex(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndex(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndex(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndex(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndex(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndex(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the cursor is opened, as in the paged query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and the per-row mapping below match the paged method field for field. A
      // change to one block needs the same change in the other.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndex(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndex(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndex(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndex(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndex(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndex(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndex(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndex(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndex(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndex(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndex(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndex(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndex(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndex(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndex(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndex(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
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


    /*
     * Reads done plans from the Plan table one page at a time. Each row becomes a Plan whose fields
     * mirror the columns, with SQL NULL kept as Java null.
     */
    /*
     * Database that both queries run against. It is used on the calling thread, which blocks until
     * the page is read.
     */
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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Plan` WHERE isDone = 1 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 AND collectionID IS NULL ORDER BY updateTime DESC LIMIT ? OFFSET ?", 2);
        // The SQL has LIMIT before OFFSET, so limit takes position 1 even though the method
        // receives offset first. Swapping these two lines would silently swap page size and page
        // start. For example, offset 20 and limit 10 return rows 21 to 30 of the ordering. A limit
        // of 0 returns an empty list, and in SQLite a negative limit means no upper bound.
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        // Room rejects this blocking read while a suspending transaction is open. Keep the check
        // before the cursor is opened, so nothing is left to close if it fails.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Every column index is looked up by name once, before the loop. Row reading then does
            // not depend on the column order that `SELECT *` returns, and no name lookup is
            // repeated per row.
            int localIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localID");
            int needUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needUpdate");
            int calEventIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calEventID");
            int calEventIDListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calEventIDList");
            int localIDCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localID_Collection");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int userIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userID");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int imgListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgList");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int lockMinuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lockMinute");
            int isDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDone");
            int doneTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doneTime");
            int doneDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doneDate");
            int isAbandonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAbandon");
            int abandonTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abandonTime");
            int sortInDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortInDate");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            int isPrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrimary");
            int isBlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBlock");
            int isHideByUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHideByUs");
            int reportNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportNum");
            int auditStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auditStatus");
            int collectionIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionID");
            int parentIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentID");
            int childCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childCount");
            int remindListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remindList");
            int repeatFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeatFlag");
            int repeatPlanIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeatPlanID");
            int taskIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskID");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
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
            query.release();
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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Plan` WHERE isDone = 1 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 AND collectionID=? ORDER BY updateTime DESC LIMIT ? OFFSET ?", 3);
        // `collectionID=?` is never true when compared with SQL NULL, so a null argument cannot
        // match plans that have no collection. Those plans are reached only through
        // getAllIsDonePlanUnCataloged, which tests `IS NULL` instead.
        if (collectionID == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, collectionID.intValue());
        }
        // Positions follow the placeholders: collection is 1, LIMIT is 2 and OFFSET is 3. This
        // differs from the parameter order offset, limit, collectionID.
        query.bindLong(2, limit);
        query.bindLong(3, offset);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indexes are looked up by name once per query, not per row.
            int localIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localID");
            int needUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needUpdate");
            int calEventIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calEventID");
            int calEventIDListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calEventIDList");
            int localIDCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localID_Collection");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int userIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userID");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int imgListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgList");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int lockMinuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lockMinute");
            int isDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDone");
            int doneTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doneTime");
            int doneDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doneDate");
            int isAbandonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAbandon");
            int abandonTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abandonTime");
            int sortInDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortInDate");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            int isPrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrimary");
            int isBlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBlock");
            int isHideByUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHideByUs");
            int reportNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportNum");
            int auditStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auditStatus");
            int collectionIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionID");
            int parentIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentID");
            int childCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childCount");
            int remindListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remindList");
            int repeatFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeatFlag");
            int repeatPlanIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeatPlanID");
            int taskIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskID");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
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
            query.release();
        }
    }

  /*
   * Room implementation of PlanDao. Both queries map every column of `Plan` into a fresh Plan per
   * row, so the list a caller gets has no tie to the cursor once the method returns.
   */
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this blocking query runs on a thread that holds a suspending
    // transaction. Calling the query there could deadlock that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop. That keeps the mapping correct
      // whatever order SELECT * returns the columns in, and avoids a lookup on every row.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndex(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndex(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndex(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndex(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndex(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndex(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndex(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndex(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndex(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndex(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndex(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndex(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndex(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndex(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndex(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndex(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is the same guard as in the reminder query. It stops the blocking read from running
    // inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query, so the mapping below does not depend on
      // column order in SELECT *.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndex(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndex(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndex(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndex(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndex(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndex(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndex(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndex(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndex(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndex(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndex(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndex(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndex(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndex(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndex(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndex(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndex(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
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

  /*
   * Each query method runs one fixed SELECT on the Plan table and turns every row into a new Plan,
   * setting each column through its setter. Both methods map columns the same way, so a column added
   * to or renamed in Plan must be changed in both.
   */
  /*
   * Database every query runs against. Each method opens and closes its own cursor, so no cursor
   * is held between calls.
   */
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Plan` WHERE isDone = 0 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC", 0);
    // This guard runs before the cursor is opened, so a call from the wrong transaction context
    // fails before any resource needs closing.
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed on every path, which the finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the loop. Each row is then read by position
      // instead of by name.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
      _statement.release();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Plan` WHERE isDone = 0 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 AND (repeatFlag IS NULL OR TRIM(repeatFlag) = '') ORDER BY updateTime DESC", 0);
    // This guard runs before the cursor opens, as in getAllUnDonePlan.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are looked up once per call. The query selects *, so the table's column names
      // must match these strings.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
      _statement.release();
    }
  }

    /*
     * DAO for the Plan table. Each query builds one statement and runs it. It copies every column of
     * each row into a Plan, then closes the cursor and releases the statement in a finally block, so
     * both are freed even when the mapping throws partway through.
     */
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard against running this blocking query inside a suspending transaction. It
        // stays ahead of the query so the check fails before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // does not depend on the column order of the table. Adding a column to Plan needs both
            // a lookup here and a matching read below.
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
            final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndex(_cursor, "calEventID");
            final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndex(_cursor, "calEventIDList");
            final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndex(_cursor, "localID_Collection");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
            final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndex(_cursor, "lockMinute");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "isDone");
            final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndex(_cursor, "doneTime");
            final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "doneDate");
            final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndex(_cursor, "isAbandon");
            final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndex(_cursor, "abandonTime");
            final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndex(_cursor, "sortInDate");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "isPrimary");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
            final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndex(_cursor, "isHideByUs");
            final int _cursorIndexOfReportNum = CursorUtil.getColumnIndex(_cursor, "reportNum");
            final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndex(_cursor, "auditStatus");
            final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndex(_cursor, "collectionID");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
            final int _cursorIndexOfChildCount = CursorUtil.getColumnIndex(_cursor, "childCount");
            final int _cursorIndexOfRemindList = CursorUtil.getColumnIndex(_cursor, "remindList");
            final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndex(_cursor, "repeatFlag");
            final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndex(_cursor, "repeatPlanID");
            final int _cursorIndexOfTaskID = CursorUtil.getColumnIndex(_cursor, "taskID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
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
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
            final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndex(_cursor, "calEventID");
            final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndex(_cursor, "calEventIDList");
            final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndex(_cursor, "localID_Collection");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
            final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndex(_cursor, "lockMinute");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "isDone");
            final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndex(_cursor, "doneTime");
            final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "doneDate");
            final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndex(_cursor, "isAbandon");
            final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndex(_cursor, "abandonTime");
            final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndex(_cursor, "sortInDate");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "isPrimary");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
            final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndex(_cursor, "isHideByUs");
            final int _cursorIndexOfReportNum = CursorUtil.getColumnIndex(_cursor, "reportNum");
            final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndex(_cursor, "auditStatus");
            final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndex(_cursor, "collectionID");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
            final int _cursorIndexOfChildCount = CursorUtil.getColumnIndex(_cursor, "childCount");
            final int _cursorIndexOfRemindList = CursorUtil.getColumnIndex(_cursor, "remindList");
            final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndex(_cursor, "repeatFlag");
            final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndex(_cursor, "repeatPlanID");
            final int _cursorIndexOfTaskID = CursorUtil.getColumnIndex(_cursor, "taskID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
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


  /*
   * Room-backed implementation of PlanDao. Each method runs one blocking query on the calling thread
   * and turns every result row into a new Plan, copying all columns of the Plan table through its
   * setters.
   */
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument positions start at 1 and follow the order of the "?" marks in _sql. Adding a
    // placeholder before the startDate one would require renumbering this.
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // Keeps this blocking query from running inside a suspending transaction, where it could wait
    // on a connection the transaction is holding.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because the query uses
      // SELECT *. The mapping then does not depend on the order in which the table declares its
      // columns.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
      _statement.release();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Position 1 is the lower bound and position 2 the upper bound, matching the left-to-right
    // order of the "?" marks. Swapping the arguments makes the range empty unless the two values
    // are equal.
    int _argIndex = 1;
    if (startDateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDateFrom);
    }
    _argIndex = 2;
    if (startDateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDateTo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
      _statement.release();
    }
  }

  /*
   * Room-style implementation of PlanDao for the `Plan` table. Both read methods repeat the same
   * column-by-column mapping into a new Plan, so a column added to or removed from Plan has to
   * change in both.
   */
  /**
   * Returns at most ten finished plans, most recently updated first, without deleted or abandoned
   * ones. The query runs synchronously on the calling thread.
   */
  @Override
  public List<Plan> getTop10IsDonePlan(
      ) {
    // Same row filter as search: a NULL isDeleted makes isDeleted!=1 evaluate to NULL and drops
    // the row, whereas IFNULL treats a NULL isAbandon as not abandoned. isDone must be exactly 1.
    // SQLite sorts NULL below every value, so under DESC the rows with no updateTime come last.
    // LIMIT 10 caps the list at ten rows.
    final String _sql = "SELECT * FROM `Plan` WHERE isDone = 1 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking query is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a name is absent from the result. Renaming or dropping a
      // Plan column without updating these names therefore fails on the first query instead of
      // mapping the wrong data.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // getCount only sizes the list up front. The loop still adds exactly one Plan per row until
      // moveToNext returns false. When no row matches, the method returns an empty list, never
      // null.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // Each column is checked with isNull before it is read, because Cursor.getInt and getLong
        // return 0 for NULL. The check keeps a missing value as null on the boxed Plan field
        // instead of turning it into 0.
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
        // Integer flag columns such as needUpdate are carried as Integer, so null, 0 and 1 stay
        // distinct on the Plan.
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
        final Long _tmpLocal_ID_Collection;
        if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
          _tmpLocal_ID_Collection = null;
        } else {
          _tmpLocal_ID_Collection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
        }
        _item.setLocalID_Collection(_tmpLocal_ID_Collection);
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
        // The last column read. The Plan is added to the result only after every field is set, so
        // no partially filled item enters the list unless a setter throws, and then the whole call
        // fails.
        _item.setPriority(_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query after the cursor is closed follows Room's order: the cursor is done
      // with the statement before the statement is given up.
      _statement.release();
    }
  }

  /**
   * 插入单个任务
   * @param plan 要插入的任务对象
   * @return 插入记录的行ID
   */
  @Override
  public long insertPlan(final Plan plan) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful must be called before
    // endTransaction, otherwise endTransaction rolls the insert back. If the adapter throws, the
    // finally block still ends the transaction, and the insert is rolled back.
    __db.beginTransaction();
    try {
      // The returned row id is the value passed back to the caller. It is produced inside the
      // transaction but returned only after the commit in finally.
      final long _result = __insertionAdapterOfPlan.insertAndReturnId(plan);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * 根据关键词搜索任务（标题、内容），仅返回未删除、未放弃的任务，支持分页
   * @param offset 分页偏移量
   * @param limit 每页数量
   * @param query 搜索关键词
   * @return 搜索到的任务列表
   */
  @Override
  public List<Plan> search(final int offset, final int limit, final String query) {
    // A row with a NULL isDeleted fails isDeleted!=1, because the comparison yields NULL, so it is
    // left out. IFNULL lets a NULL isAbandon count as 0, so that row passes. The keyword is
    // spliced into both LIKE patterns, so % and _ inside it act as wildcards. An empty keyword
    // becomes '%%', which matches every non-NULL title or content. A NULL title or content only
    // fails its own side of the OR, so the row can still match on the other column.
    final String _sql = "SELECT * FROM `Plan` WHERE (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%')  AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null keyword binds NULL, which makes '%' || ? || '%' NULL. Neither LIKE can then be true,
    // so the search returns an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The keyword is bound a second time because each ? is its own placeholder. Slot 1 feeds the
    // title pattern and slot 2 the content pattern.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Placeholders are numbered in SQL order, so LIMIT takes slot 3 and OFFSET slot 4, even though
    // the method takes offset first. With offset 20 and limit 10 the call returns the 21st to 30th
    // rows of the updateTime ordering. In SQLite a negative LIMIT means no limit.
    _argIndex = 3;
    // bindLong widens the int limit. Values up to Integer.MAX_VALUE keep their sign and size.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    // The offset is bound the same way. An offset past the last row yields an empty list, not an
    // error.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These names must stay in step with the list in getTop10IsDonePlan and with the `Plan`
      // table. A missing one throws before any row is read.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The list is always a new ArrayList, empty when the page has no rows, so callers get no
      // null for an empty page.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // Same NULL handling as the top-ten query: a NULL column stays null on the Plan and is not
        // read as 0 or an empty value.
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
        final Long _tmpLocal_ID_Collection;
        if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
          _tmpLocal_ID_Collection = null;
        } else {
          _tmpLocal_ID_Collection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
        }
        _item.setLocalID_Collection(_tmpLocal_ID_Collection);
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
        // As in the top-ten query, the item is added only after all of its fields are set.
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
   * 更新单个任务
   * @param plan 要更新的任务对象
   * @return 更新的行数
   */
  @Override
  public int updatePlan(final Plan plan) {
    __db.assertNotSuspendingTransaction();
    // Same commit rule as insertPlan: without setTransactionSuccessful, endTransaction undoes the
    // update.
    __db.beginTransaction();
    try {
      // The update adapter matches the stored row by the Plan's primary key and reports how many
      // rows changed. A result of 0 means no stored row had that key.
      final int _result = __updateAdapterOfPlan.handle(plan);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds uuid to the first placeholder and localId to the second placeholder of the shared
   * prepared statement, so this order must match that statement's SQL. A null uuid or localId is
   * bound as SQL NULL, not rejected. Returns the number of rows the statement changed.
   */
  @Override
  public int updateUUIDIfMissing(final Long localId, final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is one compiled statement reused across calls. Every acquire must be
    // paired with the release in the outer finally. That release still runs when the update or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUUIDIfMissing.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    try {
      // The transaction is opened only after binding, inside the try that guarantees release. A
      // failure while executing therefore both rolls back and returns the statement.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of changed rows. 0 means no row met the
        // statement's condition.
        final int _result = _stmt.executeUpdateDelete();
        // Without this call, endTransaction in the inner finally rolls back the change even though
        // executeUpdateDelete reported rows changed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUUIDIfMissing.release(_stmt);
    }
  }
}
