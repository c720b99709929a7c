/*
 * Stores LockRecord objects in the `LockRecord` table of a Room database and reads them back. The
 * three write methods (insert, delete by localID, full-row update by localID) each run in their
 * own transaction through statement adapters built once in the constructor. Every query binds its
 * arguments into a pooled RoomSQLiteQuery, runs it through DBUtil, copies each non-NULL column
 * into a fresh LockRecord through its setter, and always closes the cursor and releases the query
 * in a finally block. Most queries skip rows whose isDeleted, isBlock or auditStatus equals 1. The
 * aggregate queries return lockMinute totals, either per startDate or as one number. All methods
 * share the single RoomDatabase passed to the constructor and block the calling thread until the
 * statement finishes.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.LockRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Implements LockRecordDao on top of one RoomDatabase. The unchecked warning is suppressed because
 * the three adapter fields are declared with raw types while the objects assigned to them are
 * parameterised with LockRecord. No method keeps per-call state in fields, so the only shared
 * state is the database handle and the three adapters, which are created once and reused by every
 * insert, delete and update call.
 */
@SuppressWarnings("unchecked")
public final class LockRecordDao_Impl implements LockRecordDao {
  /**
   * Database handle used by every method. It supplies transactions for the write methods and runs
   * the queries for the read methods. It is final and set only in the constructor, so all adapters
   * and queries work against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that writes one LockRecord with an INSERT OR ABORT statement. insertRecord uses it
   * inside its own transaction. It is declared with a raw type but holds an
   * EntityInsertionAdapter<LockRecord>.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLockRecord;

  /**
   * Adapter that deletes a row by matching its localID. Only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLockRecord;

  /**
   * Adapter that rewrites all 26 columns of the row whose localID matches the entity's localID.
   * Only update uses it, and it returns the number of rows changed.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLockRecord;

  /**
   * Builds the three write adapters around the given database. Each adapter pairs a SQL string
   * from createQuery with a bind method that fills that string's numbered placeholders from a
   * LockRecord. For every adapter, the placeholder positions in bind must stay in step with the
   * order of the columns written in createQuery.
   */
  public LockRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLockRecord = new EntityInsertionAdapter<LockRecord>(__db) {
      @Override
      public String createQuery() {
        // The 26 columns listed here set the meaning of placeholders 1 to 26 in bind below. For
        // example, `title` is the 6th column, so bind fills position 6 from getTitle. OR ABORT
        // means a constraint conflict stops this statement and makes the insert throw, instead of
        // replacing or skipping the existing row. If a column is added or moved here, bind must
        // change to match.
        return "INSERT OR ABORT INTO `LockRecord` (`localID`,`needUpdate`,`isCounting`,`id`,`userID`,`title`,`content`,`imgList`,`startDate`,`startTime`,`endTime`,`lockMinute`,`todoID`,`createTime`,`updateTime`,`isDeleted`,`isPrimary`,`isBlock`,`isHideByUs`,`reportNum`,`auditStatus`,`countType`,`isAddByUser`,`pauseArray`,`startArray`,`taskID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockRecord value) {
        // Each getter returns a boxed value that can be null. bindLong takes a primitive, so
        // passing null straight through would throw a NullPointerException on unboxing. The null
        // branch stores SQL NULL instead. The same check-then-bind pattern is repeated for each of
        // the 26 fields.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        if (value.getNeedUpdate() == null) {
          stmt.bindNull(2);
        } else {
          // needUpdate is bound as a 64-bit integer even though the entity holds it as an Integer;
          // bindLong widens the int without loss. findNeedUpdate later selects rows where this
          // column equals exactly 1.
          stmt.bindLong(2, value.getNeedUpdate());
        }
        if (value.getIsCounting() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsCounting());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          // `id` is a separate integer column from `localID`. The insert writes whatever the
          // entity holds, including NULL, and findRecordByID matches on this column.
          stmt.bindLong(4, value.getId());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(5);
        } else {
          // String columns are bound with bindString only when non-null. The Android binding API
          // does not accept a null string, so the NULL branch calls bindNull instead.
          stmt.bindString(5, value.getUserID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgList());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(9);
        } else {
          // startDate is stored as text. getRecordSomeDay and getRecordSomeDayWithTaskID compare
          // it with `=`, and the per-day sum queries group on it, so two records belong to the
          // same day only when their strings are identical.
          stmt.bindString(9, value.getStartDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          // startTime is stored as a 64-bit integer. The range queries compare it numerically with
          // >=, <= and <, and findIsExistSame compares it with =.
          stmt.bindLong(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getEndTime());
        }
        if (value.getLockMinute() == null) {
          stmt.bindNull(12);
        } else {
          // lockMinute is the value that the SUM queries total. A NULL lockMinute adds nothing to
          // a SUM. If every row in a group has NULL here, the sum for that group is NULL.
          stmt.bindLong(12, value.getLockMinute());
        }
        if (value.getTodoID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTodoID());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          // createTime and updateTime, like startTime and endTime, are Long fields bound with
          // bindLong. getMaxUpdateTimePlan orders by updateTime.
          stmt.bindLong(14, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdateTime());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(16);
        } else {
          // isDeleted, isBlock and auditStatus bound here are the three flags that most queries
          // exclude when they equal 1. A row written with NULL in one of them is not matched by a
          // `!= 1` test, because comparing NULL gives NULL, which WHERE treats as false.
          stmt.bindLong(16, value.getIsDeleted());
        }
        if (value.getIsPrimary() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIsPrimary());
        }
        if (value.getIsBlock() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getIsBlock());
        }
        if (value.getIsHideByUs() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getIsHideByUs());
        }
        if (value.getReportNum() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getReportNum());
        }
        if (value.getAuditStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAuditStatus());
        }
        if (value.getCountType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCountType());
        }
        if (value.getIsAddByUser() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getIsAddByUser());
        }
        if (value.getPauseArray() == null) {
          stmt.bindNull(24);
        } else {
          // pauseArray and startArray are written as plain text exactly as the entity holds them.
          // getRequiredConverters reports no type converters, so no conversion happens between the
          // Java string and the stored value.
          stmt.bindString(24, value.getPauseArray());
        }
        if (value.getStartArray() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStartArray());
        }
        if (value.getTaskID() == null) {
          stmt.bindNull(26);
        } else {
          // taskID is the last of the 26 placeholders. The taskID-filtered queries compare against
          // this column. A record stored with NULL here is never returned by those queries, even
          // when they are passed a null taskID.
          stmt.bindLong(26, value.getTaskID());
        }
      }
    };
    // Delete adapter. Its statement identifies the row only by localID, so every other field of
    // the passed LockRecord is ignored.
    this.__deletionAdapterOfLockRecord = new EntityDeletionOrUpdateAdapter<LockRecord>(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder is used, and bind below fills it from getLocalID.
        return "DELETE FROM `LockRecord` WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockRecord value) {
        // If localID is null, the statement becomes `localID = NULL`, which matches no row. The
        // delete then completes without error and removes nothing.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
      }
    };
    // Update adapter. It overwrites every column of the row whose localID matches, so fields left
    // null in the passed object are written as NULL rather than kept from the stored row.
    this.__updateAdapterOfLockRecord = new EntityDeletionOrUpdateAdapter<LockRecord>(__db) {
      @Override
      public String createQuery() {
        // 27 placeholders: positions 1 to 26 are the SET values in the same column order as the
        // insert, and position 27 is the localID in the WHERE clause. With OR ABORT, a constraint
        // conflict makes the update throw instead of silently resolving.
        return "UPDATE OR ABORT `LockRecord` SET `localID` = ?,`needUpdate` = ?,`isCounting` = ?,`id` = ?,`userID` = ?,`title` = ?,`content` = ?,`imgList` = ?,`startDate` = ?,`startTime` = ?,`endTime` = ?,`lockMinute` = ?,`todoID` = ?,`createTime` = ?,`updateTime` = ?,`isDeleted` = ?,`isPrimary` = ?,`isBlock` = ?,`isHideByUs` = ?,`reportNum` = ?,`auditStatus` = ?,`countType` = ?,`isAddByUser` = ?,`pauseArray` = ?,`startArray` = ?,`taskID` = ? WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockRecord value) {
        // Position 1 writes localID into the SET list. Because position 27 below takes its value
        // from the same getter, a matched row keeps the localID it already had, and this method
        // cannot move a row to a new localID.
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
        if (value.getIsCounting() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsCounting());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(5);
        } else {
          // The string bindings in the update follow the same null rules as the insert. A null
          // title, for example, clears the stored title to NULL rather than leaving it unchanged.
          stmt.bindString(5, value.getUserID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgList());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getEndTime());
        }
        if (value.getLockMinute() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLockMinute());
        }
        if (value.getTodoID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTodoID());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          // updateTime is written from the entity as it stands; nothing here stamps a new time.
          // getMaxUpdateTimePlan sees whatever value the caller put in before calling update.
          stmt.bindLong(15, value.getUpdateTime());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIsDeleted());
        }
        if (value.getIsPrimary() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIsPrimary());
        }
        if (value.getIsBlock() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getIsBlock());
        }
        if (value.getIsHideByUs() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getIsHideByUs());
        }
        if (value.getReportNum() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getReportNum());
        }
        if (value.getAuditStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAuditStatus());
        }
        if (value.getCountType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCountType());
        }
        if (value.getIsAddByUser() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getIsAddByUser());
        }
        if (value.getPauseArray() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPauseArray());
        }
        if (value.getStartArray() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStartArray());
        }
        if (value.getTaskID() == null) {
          stmt.bindNull(26);
        } else {
          // taskID fills SET position 26. The value is taken as given, so passing a record with a
          // changed taskID moves it to that task for every taskID-filtered query.
          stmt.bindLong(26, value.getTaskID());
        }
        // Position 27 is the WHERE key, taken from getLocalID again. If localID is null, no row
        // matches and update returns 0. A caller that needs the write to succeed should check for
        // a non-zero count.
        if (value.getLocalID() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getLocalID());
        }
      }
    };
  }

  /**
   * Reports the type converters this DAO depends on. The list is empty because every column maps
   * directly to a Long, Integer or String with no conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one record and returns the row id SQLite reports for the new row. The insert runs
   * inside a transaction that commits only if the adapter call returns normally. A constraint
   * conflict makes the adapter throw, and the transaction is then rolled back.
   */
  @Override
  public long insertRecord(LockRecord record) {
    // Checked before opening the transaction, so that a call from inside a suspending Room
    // transaction fails at once instead of mixing blocking and suspending transaction handling.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the record through the adapter's bind method, executes the INSERT
      // OR ABORT, and returns the new row's id.
      long _result = __insertionAdapterOfLockRecord.insertAndReturnId(record);
      // Marks the transaction for commit. This must happen before endTransaction in the finally
      // block; if an exception skips this line, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed and the
      // database is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose localID matches the record's localID, inside a transaction that commits
   * only if the adapter call returns normally. Nothing is returned, so the caller cannot tell
   * whether a row was removed; a null or unknown localID deletes nothing without an error.
   */
  @Override
  public void delete(LockRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded here.
      __deletionAdapterOfLockRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same localID with every field of the record. Returns
   * the number of rows changed, which is 0 when localID is null or matches no row. The write runs
   * in a transaction that rolls back if the adapter throws.
   */
  @Override
  public int update(LockRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the rows-affected count for the single entity. _total starts at 0, so the
      // returned value equals that count.
      _total +=__updateAdapterOfLockRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the single newest visible record for one task, where newest means the largest endTime.
   * Rows flagged deleted, blocked or with auditStatus 1 are skipped. Returns null when nothing
   * matches. For example, if a task has visible rows with endTime 100, 300 and 200, the row with
   * 300 is returned.
   */
  @Override
  public LockRecord getTopOneRecordWithTaskIDOrderEndTime(Integer taskID) {
    // SQLite matches column names without regard to case, so `isdeleted` here refers to the
    // isDeleted column. Under SQLite's ordering rules, NULLs sort first in ascending order and
    // therefore last with DESC, so a row with a NULL endTime is picked only if no matching row has
    // a non-NULL endTime. If several rows share the top endTime, SQL does not fix which one LIMIT
    // 1 keeps.
    final String _sql = "SELECT * FROM `LockRecord` WHERE taskID = ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1 ORDER BY endTime DESC LIMIT 1";
    // Takes a query object for one argument from Room's pool. The finally block below releases it
    // back to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null taskID binds SQL NULL, and `taskID = NULL` is never true. A null argument therefore
    // always produces a null result rather than returning rows whose taskID is NULL.
    if (taskID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, taskID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false argument asks for the cursor as returned
    // rather than a copied one, and the null argument means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the code does not
      // depend on the order in which `SELECT *` returns columns. If a name were missing from the
      // result, the lookup would throw before a LockRecord is built.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final LockRecord _result;
      // moveToFirst returns false on an empty result. Because of LIMIT 1, at most one row exists,
      // so only that first row is ever read.
      if(_cursor.moveToFirst()) {
        // A new LockRecord is filled through its setters, one column at a time. Only the 26 mapped
        // columns are copied.
        _result = new LockRecord();
        final Long _tmpLocalID;
        // What getLong returns for a NULL cell is left to the Cursor implementation. Checking
        // isNull first keeps a stored NULL as a null Long on the entity instead of turning it into
        // a number. Each later field uses the same pattern.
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
          // Integer fields such as needUpdate are read with getInt. Long fields (localID,
          // startTime, endTime, createTime, updateTime) are read with getLong, matching the boxed
          // type each setter expects.
          _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        }
        _result.setNeedUpdate(_tmpNeedUpdate);
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _result.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // `id` is read as an Integer while `localID` above is read as a Long. These are two
          // different identifiers, and findRecordByID and findRecordByLocalID query them
          // separately.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          // Text columns are read with getString after the isNull check, so an empty stored string
          // comes back as an empty string and a NULL comes back as null.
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
          // endTime is the column this query ordered by, so on the returned record it holds the
          // largest value among the matching rows.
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _result.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _result.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _result.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _result.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _result.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        // taskID on the returned record always equals the taskID argument, since the WHERE clause
        // matched on it.
        _result.setTaskID(_tmpTaskID);
      } else {
        // An empty result gives null rather than an empty LockRecord, so callers must null-check
        // before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. The finally block runs on normal return
      // and on any exception from the column lookups or reads, so neither resource is leaked.
      _cursor.close();
      // Releasing returns the query object to Room's shared pool so a later acquire can reuse it.
      // The argument bound above must not be read after this point.
      _statement.release();
    }
  }

  /**
   * Returns the single row with the largest updateTime, or null when the table is empty. Unlike
   * most queries here, it has no WHERE clause, so rows flagged deleted, blocked or with
   * auditStatus 1 are considered too. For example, with updateTime values 500, 900 and NULL, the
   * 900 row is returned; NULL sorts last under DESC in SQLite.
   */
  @Override
  public LockRecord getMaxUpdateTimePlan() {
    final String _sql = "SELECT * FROM `LockRecord` ORDER BY updateTime DESC LIMIT 1";
    // Acquired with zero arguments because the SQL has no placeholders, so nothing is bound before
    // the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final LockRecord _result;
      // With LIMIT 1, at most one row can come back. An empty table leaves moveToFirst false and
      // the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _result.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _result.setTodoID(_tmpTodoID);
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
          // updateTime on the returned record is the maximum among all rows that have a non-NULL
          // value. If every row has a NULL updateTime, an arbitrary row with NULL is returned
          // instead of null.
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
        // isBlock is copied as stored. Since this query does not filter on it, callers can receive
        // a record with isBlock equal to 1 here and must check it themselves if that matters.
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _result.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _result.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _result.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _result.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _result.setTaskID(_tmpTaskID);
      } else {
        // Only an empty table reaches this branch, because no filter can exclude every row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every visible record whose startDate text equals the argument, newest startTime first.
   * Rows flagged deleted, blocked or with auditStatus 1 are excluded. No match gives an empty
   * list, never null.
   */
  @Override
  public List<LockRecord> getRecordSomeDay(String startDate) {
    // The startDate match is exact string equality, so values that differ in any character
    // (including spacing or padding) count as different days. Rows with a NULL startTime sort last
    // under DESC.
    final String _sql = "SELECT * FROM `LockRecord` WHERE startDate = ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1 ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null startDate binds NULL, and `startDate = NULL` matches nothing, so the result is an
    // empty list.
    if (startDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, startDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the single-row queries, all 26 positions are resolved once before the loop, and
      // every row reuses them.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // The list is sized to the cursor's row count up front, so adding rows in the loop never
      // grows the backing array.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext moves onto row one. An
      // empty cursor skips the loop and the empty list is returned.
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        // A separate LockRecord is created for each row, so entries in the returned list never
        // share an instance.
        _item = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
          // startDate on every returned item equals the argument string, since the WHERE clause
          // matched on it.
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        // Items are appended in cursor order, which the ORDER BY made descending by startTime.
        _result.add(_item);
      }
      // The list belongs to the caller from here on; this DAO keeps no reference to it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getRecordSomeDay, narrowed to one taskID. Both conditions must hold, so a record on
   * the right day under a different task is excluded. Results are ordered by startTime, newest
   * first.
   */
  @Override
  public List<LockRecord> getRecordSomeDayWithTaskID(String startDate, Integer taskID) {
    // Placeholder 1 is the date string and placeholder 2 is the task id; the binds below must keep
    // that order.
    final String _sql = "SELECT * FROM `LockRecord` WHERE startDate = ? AND taskID = ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1 ORDER BY startTime DESC";
    // Two arguments are reserved here to match the two placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (startDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, startDate);
    }
    // If either argument is null, its equality test matches nothing, so the method returns an
    // empty list.
    if (taskID == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // As in getRecordSomeDay, the list is pre-sized to the cursor's row count.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        // Every returned item carries the taskID argument, because rows with other task ids were
        // filtered out.
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every visible record of one task across all days, newest startTime first. Deleted,
   * blocked and auditStatus 1 rows are excluded. A null taskID yields an empty list.
   */
  @Override
  public List<LockRecord> getAllRecordWithTaskID(Integer taskID) {
    // This is the same query as getTopOneRecordWithTaskIDOrderEndTime without the LIMIT, but it
    // sorts on startTime rather than endTime. The first element is therefore the latest-started
    // record, which need not be the one that method returns.
    final String _sql = "SELECT * FROM `LockRecord` WHERE taskID = ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1 ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (taskID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // The cursor is read to the end, so the list's size equals the number of matching rows.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        // startTime decides each item's position in the list; items whose startTime is NULL come
        // after all non-NULL ones.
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns visible records whose startTime falls in the closed range from startTime to endTime,
   * both ends included. For example, with bounds 1000 and 2000, rows with startTime 1000, 1500 and
   * 2000 are returned and 2001 is not. An empty range (start greater than end) or a null bound
   * gives an empty list.
   */
  @Override
  public List<LockRecord> findRecordsWithScopeTime(Long startTime, Long endTime) {
    // Ordering is by startDate as text, descending, so rows are grouped by day string. Within one
    // startDate, SQL fixes no order, so rows of the same day may come back in any order.
    final String _sql = "SELECT * FROM `LockRecord` WHERE  startTime >= ? AND  startTime <= ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1  ORDER BY startDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bounds are bound as 64-bit integers and compared with the stored startTime; the units of
    // both must match for the range to mean anything.
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    if (endTime == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, endTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // As in the other list methods, the list starts empty and sized to the row count.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
          // Every returned startTime lies within the inclusive range passed in; rows with a NULL
          // startTime never satisfy the range test and so never appear.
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns visible records of one task whose startTime is at or after the given value, with no
   * upper bound. For example, startTime 1000 returns rows at 1000, 5000 and so on. Deleted,
   * blocked and auditStatus 1 rows are excluded.
   */
  @Override
  public List<LockRecord> getRecordsWithStartTimeAndTaskID(Long startTime, Integer taskID) {
    // There is no ORDER BY, so the order of the returned list is whatever SQLite produces and can
    // change with indexes or data. Callers that need an order must sort the list themselves.
    final String _sql = "SELECT * FROM `LockRecord` WHERE  startTime >= ? AND taskID =? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    // taskID is placeholder 2, after the start time, matching the order of the `?` marks in the
    // SQL.
    if (taskID == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // The list is filled in unspecified cursor order and sized to the row count.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        // All items carry the requested taskID, and each one's startTime is at least the given
        // lower bound.
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines findRecordsWithScopeTime with a task filter: the startTime range is inclusive at both
   * ends, the taskID must match, and the visibility flags must not be 1. Ordering is by startDate
   * text, descending. Any null argument makes the result empty.
   */
  @Override
  public List<LockRecord> findRecordsWithScopeTimeWithTaskID(Long startTime, Long endTime,
      Integer taskID) {
    // Three placeholders in order: lower bound, upper bound, taskID. The bind calls below fill
    // positions 1, 2 and 3 to match.
    final String _sql = "SELECT * FROM `LockRecord` WHERE  startTime >= ? AND  startTime <= ?  AND taskID = ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1  ORDER BY startDate DESC";
    // Three arguments reserved, one per placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    if (endTime == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, endTime);
    }
    if (taskID == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindLong(3, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // As in the other list queries, the list is pre-sized and filled in cursor order.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        // On each item, taskID equals the argument and startTime lies within the inclusive bounds.
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record whose needUpdate column equals exactly 1, with no visibility filtering.
   * Deleted, blocked and auditStatus 1 rows are included if flagged. Rows with needUpdate 0, NULL
   * or any other value are left out. No order is specified.
   */
  @Override
  public List<LockRecord> findNeedUpdate() {
    final String _sql = "SELECT * FROM `LockRecord` WHERE needUpdate = 1";
    // Zero arguments are acquired because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // As in the other list queries, the list is sized to the cursor count, which here is the
      // number of rows with needUpdate 1.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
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
          // Because of the WHERE clause, this read always yields 1 for rows returned by this
          // query.
          _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        }
        _item.setNeedUpdate(_tmpNeedUpdate);
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
          // isDeleted is copied as stored and may be 1 here, since this query does not filter
          // deleted rows.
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        // Items are appended in the order SQLite returns them; no sort is applied.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all records whose startTime equals the argument exactly, including deleted, blocked
   * and auditStatus 1 rows, since no flags are tested. The result is a list rather than a boolean,
   * so an empty list means no match and a size above 1 means several rows share that startTime.
   */
  @Override
  public List<LockRecord> findIsExistSame(Long startTime) {
    // The equality test is exact on the stored integer. A null argument binds NULL, which never
    // equals anything, so the list is empty.
    final String _sql = "SELECT * FROM `LockRecord` WHERE startTime = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // The list is sized to the number of exact matches, which is often 0 or 1.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
          // Each returned item's startTime equals the argument, since that was the match
          // condition.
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Totals lockMinute per startDate for visible records whose startTime lies in the inclusive
   * range. Each total is returned in a LockRecord that carries only lockMinute and startDate. For
   * example, rows on day A with 25 and 30 minutes and a row on day B with 40 give two items: (55,
   * A) and (40, B), ordered by startDate text, descending.
   */
  @Override
  public List<LockRecord> sumRecordsSomeMonth(Long startTime, Long endTime) {
    // The aliased SUM is column 0 and startDate is column 1. The reads below use these fixed
    // positions instead of name lookups, so changing the order of the SELECT list would swap the
    // two values.
    final String _sql = "SELECT SUM(lockMinute) AS lockMinute,startDate FROM `LockRecord` WHERE  startTime >= ? AND  startTime <= ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1  GROUP BY startDate  ORDER BY startDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    if (endTime == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, endTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is one list entry per distinct startDate in range. Rows with a NULL startDate form
      // their own group.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
        final Integer _tmpLockMinute;
        // SUM over a group in which every lockMinute is NULL yields NULL, which is kept as null
        // here rather than 0.
        if (_cursor.isNull(0)) {
          _tmpLockMinute = null;
        } else {
          // The group total is read as an int and stored in the lockMinute field, so in these
          // results lockMinute means the day's total rather than one record's minutes.
          _tmpLockMinute = _cursor.getInt(0);
        }
        // Only lockMinute and startDate are set on each item. The other fields stay as a newly
        // constructed LockRecord has them, so these objects should not be passed to update.
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpStartDate;
        if (_cursor.isNull(1)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(1);
        }
        // startDate identifies the group; since the SQL grouped on it, each value appears at most
        // once in the list.
        _item.setStartDate(_tmpStartDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The per-day lockMinute totals of sumRecordsSomeMonth, restricted to one task. The startTime
   * range is inclusive at both ends, visibility flags apply, and results are ordered by startDate
   * text, descending. A null taskID or a null bound gives an empty list.
   */
  @Override
  public List<LockRecord> sumRecordsWithIntervalTimeAndTaskID(Long startTime, Long endTime,
      Integer taskID) {
    // SELECT order is again SUM first and startDate second, matching positions 0 and 1 read below.
    // taskID is placeholder 3.
    final String _sql = "SELECT SUM(lockMinute) AS lockMinute,startDate FROM `LockRecord` WHERE  startTime >= ? AND  startTime <= ?  AND taskID =? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1  GROUP BY startDate  ORDER BY startDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    if (endTime == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, endTime);
    }
    if (taskID == null) {
      _statement.bindNull(3);
    } else {
      // taskID fills the third placeholder, after the two time bounds.
      _statement.bindLong(3, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
        final Integer _tmpLockMinute;
        if (_cursor.isNull(0)) {
          _tmpLockMinute = null;
        } else {
          // Column 0 holds one day's total for this task. For example, rows of 20 and 15 minutes
          // on the same startDate give 35.
          _tmpLockMinute = _cursor.getInt(0);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpStartDate;
        if (_cursor.isNull(1)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(1);
        }
        // As in sumRecordsSomeMonth, each item carries only the total and its startDate.
        _item.setStartDate(_tmpStartDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the total lockMinute of visible records whose startTime is at or after the argument,
   * with no upper bound. For example, visible rows of 25 and 30 minutes give 55. When no row
   * matches, SUM is NULL, so the method returns null rather than 0, and callers must handle that
   * before unboxing.
   */
  @Override
  public Integer sumLockMinuteWithStartTime(Long startTime) {
    // An aggregate without GROUP BY always yields exactly one row, even when no record matches.
    // That row's value is what distinguishes an empty match (NULL) from a real total.
    final String _sql = "SELECT SUM(lockMinute) FROM `LockRecord` WHERE  startTime >= ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Since the aggregate always returns a row, moveToFirst succeeds, and the else branch below
      // is reached only if the cursor is somehow empty.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // The single cell is NULL when nothing matched or when every matching lockMinute is NULL;
        // both cases come back as null.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // The total is read as an int. The result is a single Integer instead of a LockRecord.
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total lockMinute of visible records whose startTime lies in the inclusive range from startTime
   * to endTime. For example, with bounds 1000 and 2000, rows at 1000 (10 min) and 2000 (5 min)
   * give 15. No matching row, or a null bound, gives null.
   */
  @Override
  public Integer sumLockMinuteWithStartTimeAndEndTime(Long startTime, Long endTime) {
    // Both bounds use inclusive comparisons, unlike getRecordWithScopeTime, whose upper bound is
    // exclusive. Totals from this method and lists from that one can therefore differ by the rows
    // that start exactly at endTime.
    final String _sql = "SELECT SUM(lockMinute) FROM `LockRecord` WHERE  startTime >= ?  AND  startTime <= ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    if (endTime == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, endTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // As in sumLockMinuteWithStartTime, the aggregate always produces one row; this branch reads
      // its single cell.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // Column 0 is the only column, holding the range total.
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns visible records whose startTime lies in a half-open range: the start is included and
   * the end is excluded. For example, with bounds 1000 and 2000, rows at 1000 and 1999 are
   * returned and 2000 is not, so adjacent ranges such as 1000 to 2000 and 2000 to 3000 never both
   * return the same row. Results are ordered by startTime, newest first.
   */
  @Override
  public List<LockRecord> getRecordWithScopeTime(Long startTime, Long endTime) {
    // The strict `<` on the upper bound is the only difference from the filter in
    // findRecordsWithScopeTime, apart from ordering by startTime instead of startDate. Equal
    // bounds, such as 1000 and 1000, give an empty list.
    final String _sql = "SELECT * FROM `LockRecord` WHERE  startTime >= ? AND  startTime < ? AND isdeleted !=1  AND isBlock !=1 AND auditStatus !=1  ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, startTime);
    }
    if (endTime == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, endTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // As in the other list methods, the list is pre-sized from the cursor count.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _item.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
          // Every returned startTime is at least the start bound and strictly below the end bound.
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _item.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _item.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _item.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _item.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one record by its localID with no visibility filter, so deleted, blocked and
   * auditStatus 1 rows are still found. Returns null when no row has that localID or when the
   * argument is null.
   */
  @Override
  public LockRecord findRecordByLocalID(Long localID) {
    // LIMIT 1 caps the result at one row. If several rows shared a localID, SQL would not fix
    // which one is returned.
    final String _sql = "SELECT * FROM `LockRecord` WHERE localID = ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null localID binds NULL, which equals nothing, so the method returns null.
    if (localID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, localID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final LockRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new LockRecord();
        final Long _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          // On a returned record, localID equals the argument, because the row was matched on it.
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _result.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _result.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _result.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _result.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _result.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _result.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _result.setTaskID(_tmpTaskID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one record by the integer `id` column rather than by localID. Visibility flags are
   * not tested, and a null argument or no match returns null.
   */
  @Override
  public LockRecord findRecordByID(Integer id) {
    // LIMIT 1 returns at most one row. If several rows share the same id, which one comes back is
    // not defined by the SQL.
    final String _sql = "SELECT * FROM `LockRecord` WHERE id = ?   LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      // The Integer argument is widened to a long for binding; the stored id is compared as an
      // integer.
      _statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIsCounting = CursorUtil.getColumnIndexOrThrow(_cursor, "isCounting");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTodoID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfIsAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
      final int _cursorIndexOfPauseArray = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseArray");
      final int _cursorIndexOfStartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "startArray");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final LockRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new LockRecord();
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
        final Integer _tmpIsCounting;
        if (_cursor.isNull(_cursorIndexOfIsCounting)) {
          _tmpIsCounting = null;
        } else {
          _tmpIsCounting = _cursor.getInt(_cursorIndexOfIsCounting);
        }
        _result.setIsCounting(_tmpIsCounting);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The returned record's id equals the argument. Its localID, read above, is the key that
          // update and delete use when it is passed back to them.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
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
        final Integer _tmpTodoID;
        if (_cursor.isNull(_cursorIndexOfTodoID)) {
          _tmpTodoID = null;
        } else {
          _tmpTodoID = _cursor.getInt(_cursorIndexOfTodoID);
        }
        _result.setTodoID(_tmpTodoID);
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
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _result.setCountType(_tmpCountType);
        final Integer _tmpIsAddByUser;
        if (_cursor.isNull(_cursorIndexOfIsAddByUser)) {
          _tmpIsAddByUser = null;
        } else {
          _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfIsAddByUser);
        }
        _result.setIsAddByUser(_tmpIsAddByUser);
        final String _tmpPauseArray;
        if (_cursor.isNull(_cursorIndexOfPauseArray)) {
          _tmpPauseArray = null;
        } else {
          _tmpPauseArray = _cursor.getString(_cursorIndexOfPauseArray);
        }
        _result.setPauseArray(_tmpPauseArray);
        final String _tmpStartArray;
        if (_cursor.isNull(_cursorIndexOfStartArray)) {
          _tmpStartArray = null;
        } else {
          _tmpStartArray = _cursor.getString(_cursorIndexOfStartArray);
        }
        _result.setStartArray(_tmpStartArray);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _result.setTaskID(_tmpTaskID);
      } else {
        // No row with that id gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
