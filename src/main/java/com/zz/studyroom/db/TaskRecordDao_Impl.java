/*
 * Moves TaskRecord objects to and from the TaskRecord table of an SQLite database through Room's
 * RoomDatabase, so callers can insert, update, delete and query records by task, click date, click
 * time, id, local key and sync flag. Writes use three statement adapters and one shared statement,
 * all built once in the constructor. Each write runs inside a begin, mark-successful, end
 * transaction, so an exception rolls the change back. Reads each borrow a pooled RoomSQLiteQuery,
 * bind their arguments by position and run it through DBUtil. They copy each row's columns into a
 * new TaskRecord, keeping SQL NULL as Java null, then close the cursor and release the query in a
 * finally block. All instance methods share the one RoomDatabase given to the constructor, and
 * none caches results between calls.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zz.studyroom.bean.TaskRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

/**
 * Implements TaskRecordDao with blocking calls only. Each method runs its SQL on the calling
 * thread and returns once the database work is finished, so the caller picks the thread, subject
 * to whatever checks the database itself applies.
 */
public final class TaskRecordDao_Impl implements TaskRecordDao {
  /**
   * The database that every statement and query in this class runs against. It also owns the
   * transaction that beginTransaction and endTransaction open and close, so the write methods here
   * share its transaction state with any outer work the caller has started.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the code that copies a TaskRecord's twenty fields into its
   * placeholders. insertRecord reuses it on each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskRecord;

  /**
   * Adapter for single-row deletes matched on localID. Only the localID of the passed record is
   * read; its other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTaskRecord;

  /**
   * Adapter for full-row updates matched on localID. It rewrites all twenty columns, so any field
   * left null on the passed object becomes NULL in the stored row, not the old value.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTaskRecord;

  /**
   * Statement shared by deleteAll calls. It is acquired and released around each call so the
   * compiled DELETE is reused rather than rebuilt every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates the four write helpers and keeps the database reference. SharedSQLiteStatement
   * subclasses compile their SQL only when first acquired, so the constructor itself runs no SQL.
   */
  public TaskRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL text, and bind fills its twenty placeholders in
    // the same order as the column list named in that text.
    this.__insertionAdapterOfTaskRecord = new EntityInsertionAdapter<TaskRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated value in a unique or key
        // column, abort this statement and surface as an exception instead of replacing or
        // ignoring the existing row. The transaction in insertRecord then rolls back.
        return "INSERT OR ABORT INTO `TaskRecord` (`localID`,`needUpdate`,`id`,`userID`,`title`,`content`,`imgList`,`clickDate`,`clickTime`,`num`,`numD`,`createTime`,`updateTime`,`isDeleted`,`isPrimary`,`isBlock`,`isHideByUs`,`reportNum`,`auditStatus`,`taskID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions are 1-based and must follow the column order in the INSERT text:
      // localID is 1, title is 5, numD is 11 and taskID is 20. Moving a column in the SQL without
      // moving its bind call shifts every later value into the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecord value) {
        // Each wrapper getter is checked for null before binding, because passing a null Long or
        // Integer to bindLong would fail when it is unboxed. A null field is stored as SQL NULL,
        // not as 0.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        if (value.getNeedUpdate() == null) {
          stmt.bindNull(2);
        } else {
          // Integer fields such as needUpdate go through bindLong. SQLite stores integers as
          // 64-bit values, so the Integer widens to long with no loss.
          stmt.bindLong(2, value.getNeedUpdate());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(4);
        } else {
          // userID, title, content, imgList and clickDate are bound as text with bindString. The
          // later date filters compare clickDate exactly as it is stored here.
          stmt.bindString(4, value.getUserID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgList());
        }
        if (value.getClickDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClickDate());
        }
        if (value.getClickTime() == null) {
          stmt.bindNull(9);
        } else {
          // clickTime, createTime and updateTime are Long and bind without narrowing. The range
          // queries further down compare these stored integers numerically against the bounds they
          // are given.
          stmt.bindLong(9, value.getClickTime());
        }
        if (value.getNum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNum());
        }
        if (value.getNumD() == null) {
          stmt.bindNull(11);
        } else {
          // numD is the only floating-point column and is bound as a REAL with bindDouble.
          // sumRecordsWithIntervalTimeAndTaskID later adds this column up per day.
          stmt.bindDouble(11, value.getNumD());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUpdateTime());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getIsDeleted());
        }
        if (value.getIsPrimary() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsPrimary());
        }
        if (value.getIsBlock() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIsBlock());
        }
        if (value.getIsHideByUs() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIsHideByUs());
        }
        if (value.getReportNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getReportNum());
        }
        if (value.getAuditStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getAuditStatus());
        }
        if (value.getTaskID() == null) {
          stmt.bindNull(20);
        } else {
          // taskID is the last placeholder. Most reads filter on it, so a record inserted with a
          // null taskID never comes back from those task-based queries, because NULL never equals
          // a bound value.
          stmt.bindLong(20, value.getTaskID());
        }
      }
    };
    // Delete adapter: it matches only on localID, so a record object with stale or empty fields
    // other than localID still deletes the right row.
    this.__deletionAdapterOfTaskRecord = new EntityDeletionOrUpdateAdapter<TaskRecord>(__db) {
      @Override
      public String createQuery() {
        // Removes the row from the table outright. The isDeleted column is left alone here,
        // whereas the reads that filter on isDeleted merely skip rows marked 1.
        return "DELETE FROM `TaskRecord` WHERE `localID` = ?";
      }

      // There is one placeholder, so only localID is bound. A record with a null localID binds
      // NULL, and `localID = NULL` is never true in SQL, so nothing is deleted and deleteRecord
      // returns 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecord value) {
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
      }
    };
    // Update adapter: it sets all twenty columns from the passed object and finds the target row
    // by that object's localID.
    this.__updateAdapterOfTaskRecord = new EntityDeletionOrUpdateAdapter<TaskRecord>(__db) {
      @Override
      public String createQuery() {
        // The SET list and the WHERE clause both name localID, giving 21 placeholders. The row
        // keeps its key because positions 1 and 21 receive the same value. OR ABORT makes a
        // constraint conflict throw and roll back the update.
        return "UPDATE OR ABORT `TaskRecord` SET `localID` = ?,`needUpdate` = ?,`id` = ?,`userID` = ?,`title` = ?,`content` = ?,`imgList` = ?,`clickDate` = ?,`clickTime` = ?,`num` = ?,`numD` = ?,`createTime` = ?,`updateTime` = ?,`isDeleted` = ?,`isPrimary` = ?,`isBlock` = ?,`isHideByUs` = ?,`reportNum` = ?,`auditStatus` = ?,`taskID` = ? WHERE `localID` = ?";
      }

      // Positions 1 to 20 follow the same column order as the insert adapter's bind. A change to
      // one of the two bind methods has to be mirrored in the other, or updates and inserts will
      // store columns differently.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecord value) {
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
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgList());
        }
        if (value.getClickDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClickDate());
        }
        if (value.getClickTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getClickTime());
        }
        if (value.getNum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNum());
        }
        if (value.getNumD() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getNumD());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUpdateTime());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getIsDeleted());
        }
        if (value.getIsPrimary() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsPrimary());
        }
        if (value.getIsBlock() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIsBlock());
        }
        if (value.getIsHideByUs() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIsHideByUs());
        }
        if (value.getReportNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getReportNum());
        }
        if (value.getAuditStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getAuditStatus());
        }
        if (value.getTaskID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTaskID());
        }
        // Position 21 is the WHERE key. With a null localID nothing matches and updateRecord
        // returns 0 without raising an error.
        if (value.getLocalID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getLocalID());
        }
      }
    };
    // Statement with no placeholders, so each deleteAll acquires it and runs it with nothing to
    // bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row regardless of task, user, isDeleted or needUpdate, so rows still
        // flagged for syncing are lost as well.
        final String _query = "DELETE FROM  `TaskRecord`";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every mapped field is a String, Long, Integer or Double that the
   * statements and cursors bind and read directly, with no type converter in between.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one record and returns the value executeInsert reports for it, the rowid of the new
   * row. A conflict under OR ABORT throws out of this method after the finally block has rolled
   * the transaction back.
   */
  @Override
  public long insertRecord(final TaskRecord record) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress on the database. It runs before beginTransaction, so nothing is opened if the check
    // fails.
    __db.assertNotSuspendingTransaction();
    // Opening a transaction around a single insert lets the call join a transaction the caller
    // already opened. The insert then commits or rolls back together with that outer work.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the shared compiled statement, binds the record through the
      // adapter's bind, runs the insert and releases the statement before returning the new row's
      // id.
      long _result = __insertionAdapterOfTaskRecord.insertAndReturnId(record);
      // Success is marked only after the insert returns, so an exception skips this line and
      // endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. It commits when success was marked and rolls back otherwise; without
      // it the transaction would stay open and hold up later writes on the database.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose localID matches the record and returns the number of rows removed: 1 on
   * a match, and 0 when no row has that localID or the localID is null.
   */
  @Override
  public int deleteRecord(final TaskRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the record into the shared DELETE, runs it and returns the affected-row count
      // from executeUpdateDelete.
      int _total = __deletionAdapterOfTaskRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row that has the record's localID and returns the affected-row count, which is
   * 0 when no row matches.
   */
  @Override
  public int updateRecord(final TaskRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same acquire, bind, execute and release cycle as the delete, through the update
      // adapter. The count is captured before success is marked so it can still be returned after
      // the finally block ends the transaction.
      int _total = __updateAdapterOfTaskRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table with one DELETE inside a transaction. Unlike the single-row writes, it
   * returns no count to the caller.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the outer finally.
    // That returns it to the shared slot even if beginTransaction or the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Success is marked only after the DELETE completes, so a failure leaves every row in
        // place once endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing the statement lets the next deleteAll reuse the same compiled DELETE. It sits
      // outside the transaction's finally so it runs on every path, including a failed commit.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the live record of a task with the largest clickTime, or null when the task has none.
   * Example: live rows with clickTime 100 and 250, plus a row at 300 whose isDeleted is 1, yield
   * the row at 250.
   */
  @Override
  public TaskRecord findLastByTaskIDOrderClickTime(final Integer taskID) {
    // isdeleted matches the isDeleted column because SQLite column names are case-insensitive. `!=
    // 1` also drops rows whose isDeleted is NULL, since a comparison with NULL is not true. In
    // DESC order SQLite puts NULL clickTime values last, so such a row is returned only when no
    // live row of the task has a clickTime.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE taskID = ? AND isdeleted !=1   ORDER BY clickTime DESC  LIMIT 1";
    // Takes a query object with one argument slot from RoomSQLiteQuery's shared pool. It must be
    // handed back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskID binds NULL, and `taskID = NULL` matches no row, so the method returns null
    // rather than throwing.
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, taskID);
    }
    // Runs the suspending-transaction check after binding but before the query touches the
    // database, so the pooled query is still unexecuted if the check throws.
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor's rows into memory first, and null
    // means no cancellation signal is used. The open cursor must therefore be closed here, which
    // the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the order in which SELECT * returns columns. A missing column makes
      // getColumnIndexOrThrow throw an IllegalArgumentException.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final TaskRecord _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Because of
      // LIMIT 1, at most one row is ever read.
      if(_cursor.moveToFirst()) {
        _result = new TaskRecord();
        final Long _tmpLocalID;
        // isNull is tested before each getter because getLong and getInt return 0 for a NULL cell.
        // Without the test, a missing value could not be told apart from a stored 0.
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
          // needUpdate is read with getInt into an Integer. findNeedUpdate selects rows by this
          // same column being exactly 1.
          _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        }
        _result.setNeedUpdate(_tmpNeedUpdate);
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _result.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _result.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          // numD is read with getDouble into a Double, matching the bindDouble used when it was
          // written.
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _result.setNumD(_tmpNumD);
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
      // The record is returned only after every field has been copied. Nothing keeps a reference
      // to the cursor, so the object stays valid after the cursor closes.
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a column lookup or a getter throws.
      // release returns the query object to the shared pool for the next caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like the clickTime variant, except the newest row is chosen by createTime, and the two
   * can disagree. Example: row A with clickTime 500 and createTime 10 and row B with clickTime 400
   * and createTime 20 make this method return B, while the clickTime variant returns A.
   */
  @Override
  public TaskRecord findLastByTaskIDOrderCreateTime(final Integer taskID) {
    // Rows with a NULL createTime sort after all others under DESC. They are returned only when
    // every live row of the task lacks a createTime.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE taskID = ? AND isdeleted !=1   ORDER BY createTime DESC  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskID again binds NULL, which matches nothing and leads to a null return.
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the table lacks a named column. A schema that no longer matches
      // TaskRecord therefore shows up as an exception on the first read, not as wrong values.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final TaskRecord _result;
      // With LIMIT 1 there is at most one row, so the first row is the only one mapped.
      if(_cursor.moveToFirst()) {
        _result = new TaskRecord();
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
        // id is kept apart from localID: localID is the key the delete and update adapters match
        // on, while id is the column findByID searches.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        // The text fields are read with getString, giving back the same strings that bindString
        // stored.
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _result.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _result.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _result.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _result.setTaskID(_tmpTaskID);
      } else {
        // No matching live row, so the caller receives null and must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other reads: close the cursor first, then return the query
      // object to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list holding at most one record, the task's live row on the given clickDate with the
   * largest createTime. An empty list, not null, means no match.
   */
  @Override
  public List<TaskRecord> findLastByTaskIDAndClickDate(final Integer taskID, final String clickDate) {
    // clickDate is compared as text for exact equality, so the argument must be written the same
    // way as the stored value; a value that differs in any character matches nothing. LIMIT 1 caps
    // the list at a single entry.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE taskID = ? AND clickDate=? AND isdeleted !=1   ORDER BY createTime DESC  LIMIT 1";
    // Two argument slots, one for each ? in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, taskID);
    }
    // Index 2 is the clickDate placeholder. Positions follow the order of the ? marks in the SQL
    // text, not the order of the Java parameters.
    _argIndex = 2;
    // A null clickDate binds NULL, which matches no row and yields an empty list.
    if (clickDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clickDate);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened only after both arguments are bound, because the query reads its
    // bindings at execution time.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // The list is pre-sized with the cursor's row count, which is 0 or 1 here because of LIMIT
      // 1.
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop reads every row including the first,
      // and on an empty result it ends at once.
      while(_cursor.moveToNext()) {
        final TaskRecord _item;
        // A new TaskRecord is created per row so that list entries are independent. Reusing one
        // object would make every entry show the last row read.
        _item = new TaskRecord();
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _item.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _item.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _item.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        // Items are added in cursor order, which is descending createTime here.
        _result.add(_item);
      }
      // The list is built entirely before returning and is detached from the cursor that the
      // finally block closes.
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws, so the pool gets
      // its query back on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to ten live records of a task, newest clickTime first. Fewer come back when the
   * task has fewer live rows, and an empty list for a null or unknown taskID. Example: with twelve
   * live rows, the ten with the largest clickTime are returned and the two oldest are left out.
   */
  @Override
  public List<TaskRecord> findTop10ByTaskID(final Integer taskID) {
    // LIMIT 10 applies after ORDER BY, so it keeps the ten newest rows, not ten arbitrary ones.
    // Rows with equal clickTime come back in an order SQLite does not fix.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE taskID = ? AND isdeleted !=1  ORDER BY clickTime DESC  LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // Capacity is at most 10 because of the LIMIT.
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      // The per-row copy below is the same twenty-field mapping as in the other full-row reads. A
      // new TaskRecord column needs a name lookup and a copy step added to each of them, or it
      // will stay unset in these results.
      while(_cursor.moveToNext()) {
        final TaskRecord _item;
        _item = new TaskRecord();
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _item.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          // clickTime is read as a Long. The list is already sorted on this value by the query, so
          // callers need not sort again.
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _item.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _item.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        // Each record is appended as it is built, keeping the newest-first order from the cursor.
        _result.add(_item);
      }
      // Returns the list even when empty, so callers can iterate without a null check.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record whose needUpdate is 1. There is no task or isDeleted filter, so rows
   * marked deleted but still flagged are included. Example: three flagged rows from two tasks, one
   * of them with isDeleted 1, come back as a list of three.
   */
  @Override
  public List<TaskRecord> findNeedUpdate() {
    // needUpdate = 1 excludes NULL and any other value such as 0 or 2. With no ORDER BY, rows come
    // back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE needUpdate = 1";
    // Zero argument slots, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Without a WHERE on an indexed key the whole table may be scanned; the result size is bounded
    // only by how many rows carry the flag.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // An empty list, never null, is returned when no row is flagged.
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecord _item;
        _item = new TaskRecord();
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
          // needUpdate is 1 for every returned item because of the WHERE clause, but it is still
          // read from the cursor like any other column.
          _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        }
        _item.setNeedUpdate(_tmpNeedUpdate);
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _item.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _item.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _item.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        // Each flagged row becomes its own TaskRecord in the list, including rows that share a
        // taskID.
        _result.add(_item);
      }
      // The caller gets a detached list, so changes it makes to the items do not reach the
      // database until they are written back through updateRecord or another write.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a record by its id column, not by localID, and returns the first match or null. Rows
   * marked deleted are included because the query has no isDeleted filter.
   */
  @Override
  public TaskRecord findByID(final Integer ID) {
    // If several rows share an id, LIMIT 1 keeps one of them without an ORDER BY, so which one is
    // returned is not fixed.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ID binds NULL. Since `id = NULL` matches nothing, the method returns null even if
    // rows with a NULL id exist.
    if (ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final TaskRecord _result;
      // No row with that id leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new TaskRecord();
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
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // id is read with getInt into an Integer, the same type findByID takes as its argument.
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _result.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _result.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _result.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _result.setTaskID(_tmpTaskID);
      } else {
        // No matching row, so the caller receives null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query pooled again whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by localID, the same key the delete and update adapters match on, and returns
   * it or null. Rows marked deleted are returned too.
   */
  @Override
  public TaskRecord findByLocalID(final Long localID) {
    // LIMIT 1 stops reading after the first match.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE localID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The Long parameter binds with bindLong directly. A null localID gives a null result, since
    // `localID = NULL` is never true.
    if (localID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final TaskRecord _result;
      // moveToFirst is false when no row has this localID, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new TaskRecord();
        final Long _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          // localID is read with getLong, matching the Long type it was written with.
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _result.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _result.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _result.setNumD(_tmpNumD);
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
      // The result is null or a fully populated record; there is no partly filled case.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the whole row with the largest updateTime across the entire table, including rows of
   * every task and rows marked deleted, or null when the table is empty. Callers read the time
   * from the returned record.
   */
  @Override
  public TaskRecord getMaxUpdateTime() {
    // NULL updateTime values sort last under DESC, so a row without an updateTime is returned only
    // when no row has one. Example: updateTime values 1000, NULL and 2000 give the 2000 row.
    final String _sql = "SELECT * FROM `TaskRecord` ORDER BY updateTime DESC LIMIT 1";
    // Zero argument slots; the query takes no input.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final TaskRecord _result;
      // An empty table makes moveToFirst false and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new TaskRecord();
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _result.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _result.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _result.setNumD(_tmpNumD);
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
          // updateTime is read with getLong. A null here means no row in the table has an
          // updateTime.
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
      // Returns the single newest row, or null for an empty table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all live records of a task, newest clickTime first, with no row limit, so the list
   * grows with the task's history. The list is empty for a null or unknown taskID.
   */
  @Override
  public List<TaskRecord> getAllRecordWithTaskID(final Integer taskID) {
    // Same filter and order as findTop10ByTaskID without the LIMIT. Rows with a NULL clickTime end
    // up at the tail of the list.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE taskID = ? AND isdeleted !=1 ORDER BY clickTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // Pre-sizing calls getCount, which makes the cursor count all rows before the loop starts.
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecord _item;
        _item = new TaskRecord();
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _item.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          // clickTime is read with getLong. It is the sort key, so item order in the list follows
          // this value, largest first.
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _item.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _item.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        // Items are appended in cursor order.
        _result.add(_item);
      }
      // Returns an empty list rather than null when the task has no live rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all live records of a task whose clickDate equals the given text, newest clickTime
   * first. A null someday or taskID yields an empty list.
   */
  @Override
  public List<TaskRecord> getRecordSomeDayWithTaskID(final String someday, final Integer taskID) {
    // The clickDate placeholder comes first in this SQL, so position 1 takes someday and position
    // 2 takes taskID. That is the reverse of findLastByTaskIDAndClickDate, where taskID is bound
    // first.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE clickDate = ? AND taskID = ? AND isdeleted !=1 ORDER BY clickTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (someday == null) {
      _statement.bindNull(_argIndex);
    } else {
      // someday is bound as text and must match the stored clickDate character for character.
      _statement.bindString(_argIndex, someday);
    }
    _argIndex = 2;
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // taskID is bound at position 2 as a long, following the order of the ? marks.
      _statement.bindLong(_argIndex, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // The list is sized to the number of records that day.
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecord _item;
        _item = new TaskRecord();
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _item.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _item.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _item.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      // The day's records are returned newest first, or an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the live records of a task whose clickTime is at or after startTime, with no upper
   * bound. Example: startTime 1000 and clickTimes 999, 1000 and 1500 return the rows at 1000 and
   * 1500.
   */
  @Override
  public List<TaskRecord> getRecordsWithStartTimeAndTaskID(final Long startTime, final Integer taskID) {
    // >= makes the start inclusive. Rows with a NULL clickTime never pass the comparison and are
    // left out. With no ORDER BY, list order is whatever SQLite produces.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE  clickTime >= ? AND taskID =? AND isdeleted !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null startTime makes every row fail `clickTime >= NULL`, giving an empty list.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 2;
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // taskID is the second placeholder, after the time bound, following the SQL text.
      _statement.bindLong(_argIndex, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // The list is sized to the matching row count before mapping starts.
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecord _item;
        _item = new TaskRecord();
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _item.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _item.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _item.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        _result.add(_item);
      }
      // Callers that need the records in time order must sort this list themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one record per distinct clickDate among the task's live rows whose clickTime lies in
   * the closed range from startTime to endTime. The result gives one row per day rather than every
   * click. Example: three rows on one date and one row on another give a list of two.
   */
  @Override
  public List<TaskRecord> getWithScopeTimeAndTaskIDGroupClickDate(final Long startTime,
      final Long endTime, final Integer taskID) {
    // With SELECT * and GROUP BY, SQLite fills each output row's non-grouped columns from one row
    // of the group without saying which. Fields other than clickDate, such as clickTime or numD,
    // therefore come from an unspecified member. Rows with a NULL clickDate form one group of
    // their own, and with no ORDER BY the order of days is not guaranteed.
    final String _sql = "SELECT * FROM `TaskRecord` WHERE  clickTime >= ? AND clickTime <= ? AND taskID = ? AND isdeleted !=1 GROUP BY clickDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null startTime or endTime makes the range test fail for every row, so the list is empty.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    // Position 3 is taskID, after the two time bounds.
    _argIndex = 3;
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, taskID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDate");
      final int _cursorIndexOfClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTime");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfNumD = CursorUtil.getColumnIndexOrThrow(_cursor, "numD");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      // The list holds one entry per distinct day in range, so its size is the number of days with
      // at least one live record.
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecord _item;
        _item = new TaskRecord();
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
        final String _tmpClickDate;
        if (_cursor.isNull(_cursorIndexOfClickDate)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(_cursorIndexOfClickDate);
        }
        _item.setClickDate(_tmpClickDate);
        final Long _tmpClickTime;
        if (_cursor.isNull(_cursorIndexOfClickTime)) {
          _tmpClickTime = null;
        } else {
          _tmpClickTime = _cursor.getLong(_cursorIndexOfClickTime);
        }
        _item.setClickTime(_tmpClickTime);
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final Double _tmpNumD;
        if (_cursor.isNull(_cursorIndexOfNumD)) {
          _tmpNumD = null;
        } else {
          _tmpNumD = _cursor.getDouble(_cursorIndexOfNumD);
        }
        _item.setNumD(_tmpNumD);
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
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        // Each group becomes one TaskRecord built from whichever row SQLite chose for that group.
        _result.add(_item);
      }
      // The list is returned even when empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the task's live rows whose clickTime lies in the closed range from startTime to
   * endTime, counting every click rather than every day. Example: clickTimes 100, 200 and 300 with
   * the range 100 to 200 give 2.
   */
  @Override
  public int countWithScopeTimeAndTaskID(final Long startTime, final Long endTime,
      final Integer taskID) {
    // Count(*) with no GROUP BY yields exactly one row, holding 0 when nothing matches, so the
    // count is always read from column 0.
    final String _sql = "SELECT Count(*) FROM `TaskRecord` WHERE  clickTime >= ? AND clickTime <= ? AND taskID = ? AND isdeleted !=1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null bound compares as NULL against every row, so the count comes out as 0.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    _argIndex = 3;
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, taskID);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds a single aggregate value, so no column name lookups are needed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch returns 0 if the cursor has no row. That gives the same answer an empty
      // match would give through Count(*).
      if(_cursor.moveToFirst()) {
        // The count is read from column 0 as an int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup matches the other reads: close the cursor, then return the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one partial TaskRecord per clickDate for the task's live rows with clickTime in the
   * closed range, ordered by clickDate as text, largest first. Each record carries only numD,
   * which holds that day's total, and clickDate. Example: rows on one date with numD 2.5, NULL and
   * 1 give numD 4.5 for that date.
   */
  @Override
  public List<TaskRecord> sumRecordsWithIntervalTimeAndTaskID(final Long startTime,
      final Long endTime, final Integer taskID) {
    // Per click date, sums numD with a missing value counting as 1
    final String _sql = "SELECT SUM(COALESCE(numD, 1)) AS numD,clickDate FROM `TaskRecord` WHERE  clickTime >= ? AND  clickTime <= ?  AND taskID =? AND isdeleted !=1 GROUP BY clickDate  ORDER BY clickDate DESC";
    // Three argument slots, bound in SQL order: start time, end time, then taskID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null start or end bound makes every row fail the range test and yields an empty list.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endTime);
    }
    _argIndex = 3;
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, taskID);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor has two columns, the summed numD and clickDate, in the order given in the SELECT
    // list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only two columns come back, so this read uses the fixed positions 0 and 1 instead of name
      // lookups. Reordering the SELECT list would swap which value lands in numD and which in
      // clickDate.
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecord _item;
        // Every other field stays as a new TaskRecord leaves it; callers should read only numD and
        // clickDate from these items.
        _item = new TaskRecord();
        final Double _tmpNumD;
        // Each group has at least one row and COALESCE turns every NULL numD into 1, so the sum
        // itself is not NULL. The null check keeps the mapping uniform with the other reads.
        if (_cursor.isNull(0)) {
          _tmpNumD = null;
        } else {
          // getDouble also handles an integer sum. Example: two rows whose numD is NULL sum to the
          // integer 2, which is read here as 2.0.
          _tmpNumD = _cursor.getDouble(0);
        }
        _item.setNumD(_tmpNumD);
        final String _tmpClickDate;
        // A group formed by rows with a NULL clickDate comes back with a null clickDate on its
        // record.
        if (_cursor.isNull(1)) {
          _tmpClickDate = null;
        } else {
          _tmpClickDate = _cursor.getString(1);
        }
        _item.setClickDate(_tmpClickDate);
        // One item is added per day, in the descending clickDate order from the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query pooled again even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
