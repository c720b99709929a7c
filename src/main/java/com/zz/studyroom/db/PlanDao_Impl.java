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

import dbquery.CursorQueries;

/**
 * Implements PlanDao on top of __db, keeping one insert adapter, one update adapter and two
 * reusable statements for the life of this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDao_Impl implements PlanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Plan> __insertionAdapterOfPlan;

  private final EntityDeletionOrUpdateAdapter<Plan> __updateAdapterOfPlan;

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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(2, _sql);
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
    final Cursor _cursor = CursorQueries.query(__db, _statement);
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

}
