/*
 * Maps Task objects to and from rows of the Task table through Room's SQLite wrappers, giving each
 * TaskDao operation concrete SQL. Writes go through adapters built once in the constructor:
 * insert, delete and update each bind a Task's getters to numbered placeholders and run inside a
 * transaction that commits only if the statement completes. Reads acquire a pooled query, bind any
 * argument, open a cursor and look up all thirty-four column positions once. Each row is then
 * copied into a new Task through its setters, and the cursor is closed before the query is
 * released. Every column is nullable on both paths: a null getter binds SQL NULL, and a NULL cell
 * becomes a null field.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zz.studyroom.bean.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Implements TaskDao over one RoomDatabase. The five final fields are set once in the constructor
 * and reused by every call, so an instance keeps statement builders but no per-call state of its
 * own; each read method gets its query object from Room's pool and gives it back before returning.
 */
public final class TaskDao_Impl implements TaskDao {
  /**
   * Database handle used by every method here. It supplies transactions, cursors and the
   * blocking-call checks, and each adapter below is constructed against it, so all of them act on
   * the same database.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the thirty-four-column INSERT. Only insertTask uses it, and that method wraps
   * it in a transaction so one call writes exactly one row or nothing.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  /**
   * Binds only localID into a single-placeholder DELETE. deleteTask relies on it, so rows are
   * matched by localID alone and every other field of the passed Task is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTask;

  /**
   * Binds all thirty-four columns, then localID a second time for the WHERE clause. updateTask
   * uses it, so the Task's localID chooses which row is overwritten and the remaining getters
   * supply the new values.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTask;

  /**
   * Holds the table-wide DELETE as a reusable statement. deleteAll acquires it and must release it
   * afterwards so that later calls can reuse the same compiled statement instead of building a new
   * one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates each adapter and the shared statement up front. Their SQL text comes from createQuery,
   * which Room calls when it first compiles each statement, so constructing this object does no
   * database work and cannot fail on a missing table.
   */
  public TaskDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text with a bind routine. The placeholder order in
    // the SQL must match bind indices 1 to 34 one for one; if a column were added to one side
    // only, values would shift into the wrong columns or a placeholder would stay unbound.
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate unique value, stop this
        // statement and throw instead of replacing or ignoring the existing row. The column list
        // fixes positions 1 through 34 that bind fills below.
        return "INSERT OR ABORT INTO `Task` (`localID`,`needUpdate`,`id`,`userID`,`title`,`content`,`groupID`,`isShowNotOnlyInGroup`,`sortSelf`,`sortInGroup`,`targetHour`,`targetDate`,`startDate`,`endDate`,`countType`,`lockMinute`,`txColor`,`bgColor`,`bgURL`,`doneTime`,`createTime`,`updateTime`,`isDone`,`isDeleted`,`type`,`unit`,`unitStr`,`isNeedOneDayNum`,`oneDayNum`,`defaultNum`,`targetNum`,`repeatFlag`,`dueDateMinute`,`dueDelayReminderTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per inserted Task. Each column gets its own null check, so a null getter binds
      // SQL NULL rather than being unboxed into a primitive, which would throw a
      // NullPointerException.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Task entity) {
        // localID takes position 1. When it is null a NULL is bound, and whatever row ID SQLite
        // gives the new row is what insertAndReturnId reports back to insertTask.
        if (entity.getLocalID() == null) {
          statement.bindNull(1);
        } else {
          // bindLong takes a primitive long, so the Integer is unboxed and widened; localID 42,
          // for example, is stored as the integer 42.
          statement.bindLong(1, entity.getLocalID());
        }
        if (entity.getNeedUpdate() == null) {
          statement.bindNull(2);
        } else {
          // needUpdate is written as a plain integer; findNeedUpdate later selects rows where this
          // column holds exactly 1, so the value bound here decides whether the row appears in
          // that list.
          statement.bindLong(2, entity.getNeedUpdate());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          // id is a separate column from localID. It is bound the same way but plays no part in
          // deleting or updating; only findTaskByID looks rows up by it.
          statement.bindLong(3, entity.getId());
        }
        if (entity.getUserID() == null) {
          statement.bindNull(4);
        } else {
          // Text columns such as userID use bindString, which stores the Java string as SQLite
          // TEXT exactly as given.
          statement.bindString(4, entity.getUserID());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getGroupID() == null) {
          statement.bindNull(7);
        } else {
          // groupID is bound as an integer or NULL. A NULL here is what places the task in the
          // ungrouped lists, which test groupId IS NULL, rather than in any per-group list.
          statement.bindLong(7, entity.getGroupID());
        }
        if (entity.getIsShowNotOnlyInGroup() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getIsShowNotOnlyInGroup());
        }
        if (entity.getSortSelf() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSortSelf());
        }
        if (entity.getSortInGroup() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSortInGroup());
        }
        if (entity.getTargetHour() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTargetHour());
        }
        if (entity.getTargetDate() == null) {
          statement.bindNull(12);
        } else {
          // targetDate is stored as text. The database does not parse it, so its format is
          // whatever the Task holds, and no query in this class compares it.
          statement.bindString(12, entity.getTargetDate());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEndDate());
        }
        if (entity.getCountType() == null) {
          statement.bindNull(15);
        } else {
          // countType is an Integer column like the flags around it; null becomes NULL and any
          // number is stored unchanged.
          statement.bindLong(15, entity.getCountType());
        }
        if (entity.getLockMinute() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLockMinute());
        }
        if (entity.getTxColor() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTxColor());
        }
        if (entity.getBgColor() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBgColor());
        }
        if (entity.getBgURL() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBgURL());
        }
        if (entity.getDoneTime() == null) {
          statement.bindNull(20);
        } else {
          // doneTime is a Long and goes through bindLong without narrowing, so any 64-bit value is
          // stored exactly. getAllDonePlan sorts on this column.
          statement.bindLong(20, entity.getDoneTime());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(22);
        } else {
          // updateTime is bound in full; getMaxUpdateTime orders by it, so the largest value
          // written here is the row that method returns.
          statement.bindLong(22, entity.getUpdateTime());
        }
        if (entity.getIsDone() == null) {
          statement.bindNull(23);
        } else {
          // isDone is stored as whatever integer the Task holds. The list queries test isDone = 1
          // or isDone = 0, so a null bound here leaves the row out of every done and undone list.
          statement.bindLong(23, entity.getIsDone());
        }
        if (entity.getIsDeleted() == null) {
          statement.bindNull(24);
        } else {
          // isDeleted is bound as given; the list queries keep only rows where isDeleted != 1,
          // which a NULL also fails, so both 1 and null hide the row from them.
          statement.bindLong(24, entity.getIsDeleted());
        }
        if (entity.getType() == null) {
          statement.bindNull(25);
        } else {
          // type is bound as an integer or NULL; type 1 selects the type-1 lists, and 0 or NULL
          // selects getAllUnDoneTypeLock.
          statement.bindLong(25, entity.getType());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getUnit());
        }
        if (entity.getUnitStr() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getUnitStr());
        }
        if (entity.getIsNeedOneDayNum() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getIsNeedOneDayNum());
        }
        if (entity.getOneDayNum() == null) {
          statement.bindNull(29);
        } else {
          // oneDayNum, defaultNum and targetNum are Doubles bound with bindDouble and stored as
          // SQLite REAL, so 2.5 is kept as 2.5 rather than being truncated to 2.
          statement.bindDouble(29, entity.getOneDayNum());
        }
        if (entity.getDefaultNum() == null) {
          statement.bindNull(30);
        } else {
          statement.bindDouble(30, entity.getDefaultNum());
        }
        if (entity.getTargetNum() == null) {
          statement.bindNull(31);
        } else {
          // targetNum is the last of the three real-valued columns; like the others a null Double
          // binds NULL instead of 0.0.
          statement.bindDouble(31, entity.getTargetNum());
        }
        if (entity.getRepeatFlag() == null) {
          statement.bindNull(32);
        } else {
          // repeatFlag is text. getTypeNumWithRepeatNotNull and getTypeNumWithRepeatNull split
          // tasks on whether this column is NULL, so binding null here decides which of the two
          // returns the task.
          statement.bindString(32, entity.getRepeatFlag());
        }
        if (entity.getDueDateMinute() == null) {
          statement.bindNull(33);
        } else {
          // dueDateMinute is an Integer and dueDelayReminderTime a Long; each is bound with
          // bindLong, which holds either without loss.
          statement.bindLong(33, entity.getDueDateMinute());
        }
        if (entity.getDueDelayReminderTime() == null) {
          statement.bindNull(34);
        } else {
          // Final value, position 34. The SQL has exactly 34 placeholders, so adding a column
          // means extending both the column list and this sequence of binds.
          statement.bindLong(34, entity.getDueDelayReminderTime());
        }
      }
    };
    // The deletion adapter needs only the key; none of the other getters of the Task are called.
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // A Task whose localID matches no row deletes nothing, and handle then reports 0.
        return "DELETE FROM `Task` WHERE `localID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Task entity) {
        // If localID is null, `localID = NULL` is never true in SQL, so the delete removes no row
        // and deleteTask returns 0.
        if (entity.getLocalID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalID());
        }
      }
    };
    // The update adapter rewrites every column of the row that localID selects.
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception for this statement. The SET list
        // keeps the insert column order, and the trailing WHERE placeholder is number 35.
        return "UPDATE OR ABORT `Task` SET `localID` = ?,`needUpdate` = ?,`id` = ?,`userID` = ?,`title` = ?,`content` = ?,`groupID` = ?,`isShowNotOnlyInGroup` = ?,`sortSelf` = ?,`sortInGroup` = ?,`targetHour` = ?,`targetDate` = ?,`startDate` = ?,`endDate` = ?,`countType` = ?,`lockMinute` = ?,`txColor` = ?,`bgColor` = ?,`bgURL` = ?,`doneTime` = ?,`createTime` = ?,`updateTime` = ?,`isDone` = ?,`isDeleted` = ?,`type` = ?,`unit` = ?,`unitStr` = ?,`isNeedOneDayNum` = ?,`oneDayNum` = ?,`defaultNum` = ?,`targetNum` = ?,`repeatFlag` = ?,`dueDateMinute` = ?,`dueDelayReminderTime` = ? WHERE `localID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Task entity) {
        // Positions 1 to 34 mirror the insertion bind, so the row's localID is also set, to the
        // same value used to find it.
        if (entity.getLocalID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalID());
        }
        if (entity.getNeedUpdate() == null) {
          statement.bindNull(2);
        } else {
          // needUpdate is overwritten from the Task like every other column, so a Task read
          // earlier with needUpdate 1 keeps appearing in findNeedUpdate only if it still holds 1
          // when written back.
          statement.bindLong(2, entity.getNeedUpdate());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
        if (entity.getUserID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserID());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getGroupID() == null) {
          statement.bindNull(7);
        } else {
          // An updated Task with a null groupID moves the row out of its group lists and into the
          // ungrouped ones.
          statement.bindLong(7, entity.getGroupID());
        }
        if (entity.getIsShowNotOnlyInGroup() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getIsShowNotOnlyInGroup());
        }
        if (entity.getSortSelf() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSortSelf());
        }
        if (entity.getSortInGroup() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSortInGroup());
        }
        if (entity.getTargetHour() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTargetHour());
        }
        if (entity.getTargetDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTargetDate());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEndDate());
        }
        if (entity.getCountType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCountType());
        }
        if (entity.getLockMinute() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLockMinute());
        }
        if (entity.getTxColor() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTxColor());
        }
        if (entity.getBgColor() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBgColor());
        }
        if (entity.getBgURL() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBgURL());
        }
        if (entity.getDoneTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getDoneTime());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(22);
        } else {
          // updateTime is written exactly as the Task holds it; this adapter does not stamp a new
          // time, so getMaxUpdateTime only sees a change if the caller set one.
          statement.bindLong(22, entity.getUpdateTime());
        }
        if (entity.getIsDone() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getIsDone());
        }
        if (entity.getIsDeleted() == null) {
          statement.bindNull(24);
        } else {
          // Setting isDeleted to 1 through this update keeps the row in the table but removes it
          // from every list query that filters on isDeleted != 1.
          statement.bindLong(24, entity.getIsDeleted());
        }
        if (entity.getType() == null) {
          statement.bindNull(25);
        } else {
          // type is rewritten with the rest; changing it between 1 and 0 moves the task between
          // the type-1 and type-0-or-NULL lists.
          statement.bindLong(25, entity.getType());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getUnit());
        }
        if (entity.getUnitStr() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getUnitStr());
        }
        if (entity.getIsNeedOneDayNum() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getIsNeedOneDayNum());
        }
        if (entity.getOneDayNum() == null) {
          statement.bindNull(29);
        } else {
          statement.bindDouble(29, entity.getOneDayNum());
        }
        if (entity.getDefaultNum() == null) {
          statement.bindNull(30);
        } else {
          statement.bindDouble(30, entity.getDefaultNum());
        }
        if (entity.getTargetNum() == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.getTargetNum());
        }
        if (entity.getRepeatFlag() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getRepeatFlag());
        }
        if (entity.getDueDateMinute() == null) {
          statement.bindNull(33);
        } else {
          // dueDateMinute goes to position 33, matching its place in the SET list.
          statement.bindLong(33, entity.getDueDateMinute());
        }
        if (entity.getDueDelayReminderTime() == null) {
          statement.bindNull(34);
        } else {
          // Position 34 is the last SET value; the WHERE value follows at 35.
          statement.bindLong(34, entity.getDueDelayReminderTime());
        }
        // Position 35 feeds the WHERE clause. With localID 7 the statement becomes UPDATE ...
        // WHERE localID = 7 and changes a row only if one holds 7; a null localID matches nothing.
        if (entity.getLocalID() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getLocalID());
        }
      }
    };
    // SharedSQLiteStatement lets deleteAll reuse one compiled statement across calls, provided
    // each acquire is matched by a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in Task is removed regardless of isDeleted, isDone or any
        // other column.
        final String _query = "DELETE FROM  `Task`";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every Task property here is read and written with plain SQLite
   * integer, real or text bindings, so no type converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one Task and returns the row ID SQLite gave the new row. The statement runs inside its
   * own transaction: the result is captured and the transaction marked successful before
   * returning, and endTransaction in finally commits. If the insert throws, for example on an OR
   * ABORT conflict, the mark is skipped and the transaction rolls back.
   */
  @Override
  public long insertTask(final Task task) {
    // Room checks that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction, and throws if it is, before any database work starts.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it, and nothing is
    // committed until the outermost transaction ends.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's compiled statement, calls bind with this Task,
      // executes the insert, releases the statement and returns the new row ID.
      final long _result = __insertionAdapterOfTask.insertAndReturnId(task);
      // Must run before endTransaction; without it the transaction ends as a rollback and the row
      // is discarded even though an ID was obtained.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing after success or rolling back after an exception from the
      // insert.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose localID equals the Task's localID and returns how many rows were
   * removed, 0 when none matched. No other field of the Task is consulted. The delete runs in a
   * transaction that commits only when handle returns normally.
   */
  @Override
  public int deleteTask(final Task task) {
    // Checked before the transaction opens, so a call from the wrong coroutine context fails
    // without touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle acquires the compiled DELETE, binds localID, executes it and returns the
      // affected-row count.
      final int _result = __deletionAdapterOfTask.handle(task);
      // Marks the delete to be kept; an exception from handle skips this line, so the finally
      // block rolls the delete back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction whether or not handle succeeded, so the database is never left inside
      // an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all columns of the row matching the Task's localID and returns the number of rows
   * changed. A Task never inserted, or one with a null localID, changes nothing and yields 0. The
   * update commits as a unit inside its transaction.
   */
  @Override
  public int updateTask(final Task task) {
    // Same context check as the other writes, made before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 35 values and executes. Because every column is written, fields left null
      // on the Task become NULL in the row rather than keeping their stored values.
      final int _result = __updateAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
      // The count is returned after the success mark, but the commit itself happens in
      // endTransaction below.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Task table. The shared statement is acquired outside the transaction and released
   * in the outer finally, so it is handed back even if beginning the transaction or the delete
   * throws.
   */
  @Override
  public void deleteAll() {
    // The context check runs before the shared statement is acquired, so a rejected call never
    // holds it.
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when it is free, or a fresh one when
    // another call is using it, so concurrent callers do not bind over each other.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction sits inside the outer try so that release still runs if beginTransaction
      // itself throws.
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is discarded here since deleteAll returns
        // nothing.
        _stmt.executeUpdateDelete();
        // Only reached when the delete completed; an exception above leaves the transaction
        // unmarked.
        __db.setTransactionSuccessful();
      } finally {
        // Commits when the success flag was set above, otherwise rolls the delete back.
        __db.endTransaction();
      }
    } finally {
      // Releasing marks the shared statement free again; if it were skipped, every later deleteAll
      // would have to build a new statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the Task with the largest updateTime, or null when the table is empty. SQLite places
   * NULL updateTime values last in descending order, so a row with a NULL updateTime comes back
   * only if every row's updateTime is NULL. Example: updateTimes 100, 250 and NULL give the 250
   * row. Done and deleted rows are not excluded.
   */
  @Override
  public Task getMaxUpdateTime() {
    // LIMIT 1 keeps only the first row of the descending order; ties on updateTime resolve in
    // whatever order SQLite returns them.
    final String _sql = "SELECT * FROM `Task` ORDER BY updateTime DESC LIMIT 1";
    // acquire draws a query object from Room's pool sized for zero arguments; it must be released
    // after use, which the finally block does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The context check runs before the query is sent, so a misplaced blocking read fails early.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the result into memory first, and null means no cancellation
    // signal; the cursor reads from the database directly and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks the named column, so a schema mismatch fails here instead of
      // producing wrong data.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Declared final and assigned on both branches, so Java's definite-assignment rule
      // guarantees exactly one value reaches the return.
      final Task _result;
      // moveToFirst returns false on an empty result, which is how an empty table produces null;
      // otherwise only the first row is read.
      if (_cursor.moveToFirst()) {
        _result = new Task();
        final Integer _tmpLocalID;
        // Checking isNull first keeps a NULL localID distinct from 0, since Cursor.getInt does not
        // report NULL to the caller.
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          // getInt reads the integer cell, and the assignment autoboxes it to Integer.
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
          // Text cells are read with getString, so the Task receives the same string that was
          // bound when the row was written.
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _result.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _result.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _result.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _result.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _result.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _result.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _result.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _result.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _result.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _result.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          // Timestamps use getLong, matching bindLong on the write side, so no 64-bit value is
          // narrowed.
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _result.setDoneTime(_tmpDoneTime);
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
          // The updateTime read here is the value the ORDER BY ranked highest, copied into the
          // returned Task.
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _result.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _result.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _result.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          // getDouble returns the REAL value, so a stored 1.5 comes back as 1.5; the Double
          // wrapper lets a NULL cell stay null instead of 0.0.
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _result.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _result.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _result.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _result.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _result.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _result.setDueDelayReminderTime(_tmpDueDelayReminderTime);
      } else {
        // No row: the method returns null, so callers must handle a null Task.
        _result = null;
      }
      // Returned after all setters have run; the finally block still closes the cursor and
      // releases the query before control leaves.
      return _result;
    } finally {
      // Closing the cursor first frees the database window it holds.
      _cursor.close();
      // Returning the query object to the pool after the cursor is closed lets a later query reuse
      // it safely.
      _statement.release();
    }
  }

  /**
   * Looks up a Task by its id column, which is separate from localID, and returns the first match
   * or null. With id 5 the statement becomes SELECT ... WHERE id = 5 LIMIT 1. A null id binds
   * NULL, and since id = NULL is never true, the result is then always null.
   */
  @Override
  public Task findTaskByID(final Integer id) {
    // LIMIT 1 bounds the read to one row even if several rows share an id; which of them comes
    // back is not fixed by this query.
    final String _sql = "SELECT * FROM `Task` WHERE id = ? LIMIT 1";
    // The second argument, 1, sizes the pooled query for one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument positions start at 1 in SQLite bindings, so the single placeholder is position 1.
    int _argIndex = 1;
    // A null id cannot be unboxed for bindLong, so NULL is bound instead.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // bindLong widens the Integer; id 5 binds as 5.
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query; the cursor stays open until the finally block closes it, including
    // when a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      final Task _result;
      // Only the first row is examined; with LIMIT 1 there is at most one.
      if (_cursor.moveToFirst()) {
        _result = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
          // The id read back equals the argument for any row this query returns.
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _result.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _result.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          // sortSelf is the column most list queries in this class order by; it is copied like any
          // other field.
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _result.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _result.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _result.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _result.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _result.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _result.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _result.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _result.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _result.setDoneTime(_tmpDoneTime);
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
          // updateTime comes back unchanged, so a Task read here and passed to updateTask keeps
          // its time unless the caller sets a new one.
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _result.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _result.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _result.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _result.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _result.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _result.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          // A NULL repeatFlag stays null on the Task, which is the condition
          // getTypeNumWithRepeatNull selects on.
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _result.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _result.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _result.setDueDelayReminderTime(_tmpDueDelayReminderTime);
      } else {
        // A missing id yields null, not an empty Task.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-row read as findTaskByID but keyed on localID, the column the delete and update
   * adapters match on. A Task returned here can therefore be passed to updateTask or deleteTask to
   * act on the same row.
   */
  @Override
  public Task findTaskByLocalID(final Integer localID) {
    // localID is compared without any isDeleted or isDone filter, so rows flagged deleted are
    // still found.
    final String _sql = "SELECT * FROM `Task` WHERE localID = ? LIMIT 1";
    // One-argument query taken from the pool; it goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // NULL is bound for a null localID, which matches no row, so the method returns null.
    if (localID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A localID of 12 binds as 12 and selects the row stored with that value.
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
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      final Task _result;
      // moveToFirst lands on the only row LIMIT 1 allows, or fails when none matched.
      if (_cursor.moveToFirst()) {
        _result = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          // The localID read here equals the argument, since the WHERE clause required it.
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
          // title is read as text, with NULL kept as null rather than an empty string.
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _result.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _result.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _result.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _result.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _result.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _result.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _result.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _result.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _result.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _result.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          // doneTime is read in full through getLong, so a value written by the insert adapter
          // comes back unchanged.
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _result.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _result.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _result.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _result.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _result.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _result.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          // targetNum is a REAL cell read back as Double, or null if the row stored NULL.
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _result.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _result.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _result.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _result.setDueDelayReminderTime(_tmpDueDelayReminderTime);
      } else {
        // No matching localID: returns null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, in the same order as the other
      // reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every Task in one group, ordered by sortSelf ascending, with no filter on isDone or
   * isDeleted, so finished and deleted tasks are included. groupId in the SQL names the groupID
   * column, since SQLite column names ignore case. A null groupId binds NULL, and because groupId
   * = NULL never matches, the list is then empty.
   */
  @Override
  public List<Task> getAllByGroupID(final Integer groupId) {
    // In ascending order SQLite puts NULL sortSelf values first; tasks with equal sortSelf have no
    // guaranteed relative order.
    final String _sql = "SELECT * FROM `Task` WHERE  groupId=? ORDER BY sortSelf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The null guard is needed because bindLong takes a primitive long.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // groupId 3 binds as 3 and keeps rows whose groupID is 3.
      _statement.bindLong(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened after the argument is bound, so the query runs with it in place.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // getCount sizes the list to the number of rows, so adding each Task never triggers a
      // resize; an empty result gives an empty list, never null.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends when it returns false after the last row.
      while (_cursor.moveToNext()) {
        final Task _item;
        // A new Task per row; reusing one instance would make every list element the same object
        // holding the last row's values.
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          // groupID equals the argument for every returned row, because of the WHERE clause.
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          // sortSelf is the order key; reading it back lets the caller see the values the list is
          // sorted by.
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          // isDone is not filtered here, so it may be 0, 1, another number or null in this list.
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          // isDeleted is likewise unfiltered, so deleted tasks of the group appear with their flag
          // set.
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Appended in cursor order, which preserves the ORDER BY.
        _result.add(_item);
      }
      // The list is freshly built in this call and belongs to the caller.
      return _result;
    } finally {
      // Closing the cursor releases its database resources after all rows have been copied.
      _cursor.close();
      // Returns the one-argument query object to Room's pool.
      _statement.release();
    }
  }

  /**
   * Returns all done tasks not flagged deleted, newest doneTime first. isDone = 1 takes only rows
   * holding exactly 1, and isDeleted != 1 also drops rows whose isDeleted is NULL, because a
   * comparison with NULL is not true in SQLite. Example: rows (isDone 1, isDeleted 0, doneTime
   * 300), (1, 0, 500) and (1, NULL, 900) yield the 500 row, then the 300 row.
   */
  @Override
  public List<Task> getAllDonePlan() {
    // Ordered by doneTime rather than sortSelf; rows with a NULL doneTime come last in descending
    // order.
    final String _sql = "SELECT * FROM `Task` WHERE isDone = 1  AND isDeleted!=1  ORDER BY doneTime DESC";
    // No placeholders, so the pooled query is sized for zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query has no parameters to bind, so the cursor opens straight away.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Capacity matches the number of done rows, so the list grows without reallocation.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      // Each pass copies one row; the loop visits rows in descending doneTime order.
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          // doneTime is the sort key here; it is copied into each Task, so callers see the value
          // the order was based on.
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          // Always 1 for rows from this query, given the WHERE clause.
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          // Never 1 and never null here, since the filter excludes both.
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Added in the order SQLite delivered, keeping the newest-first sequence.
        _result.add(_item);
      }
      // An empty list means no row matched, not an error.
      return _result;
    } finally {
      // The cursor is closed before the query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 获取根已完成的
   */
  @Override
  public List<Task> getAllIsDoneUnCataloged() {
    // Same done and not-deleted filter as getAllDonePlan, limited to rows without a group. IS NULL
    // is used because groupId = NULL would never be true. Order is by sortSelf ascending, not by
    // doneTime.
    final String _sql = "SELECT * FROM `Task` WHERE isDone = 1  AND isDeleted!=1 AND groupId IS NULL ORDER BY sortSelf";
    // Zero-argument query, since nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opened without copying the result into memory; the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // The list is sized from the cursor's row count before the loop.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        // For rows from this query the isNull branch always runs, because the WHERE clause
        // requires a NULL groupID.
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          // Never reached for this query's rows, given the IS NULL filter.
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          // doneTime is still read in full even though this list is ordered by sortSelf.
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        _result.add(_item);
      }
      // Returned in sortSelf order; empty when there are no ungrouped done tasks.
      return _result;
    } finally {
      // Cleanup in the usual order: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Done, not-deleted tasks belonging to one group, sorted by sortSelf. This pairs with
   * getAllIsDoneUnCataloged: a group id selects grouped rows, while that method covers rows with
   * no group. Passing null returns an empty list, because groupId = NULL is never true.
   */
  @Override
  public List<Task> getAllIsDoneWithGroupID(final Integer groupId) {
    // Same filter as getAllIsDoneUnCataloged except that groupId must equal the bound value
    // instead of being NULL.
    final String _sql = "SELECT * FROM `Task` WHERE isDone = 1  AND isDeleted!=1 AND groupId=? ORDER BY sortSelf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // groupId 4 binds as 4 and keeps the done rows of group 4.
      _statement.bindLong(_argIndex, groupId);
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
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // An empty group, or one whose tasks are all undone or deleted, gives an empty list.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          // groupID equals the argument for every row here.
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        // sortSelf is read as an Integer, with NULL kept as null; such rows come first in this
        // list.
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        _result.add(_item);
      }
      // The list holds only tasks with isDone 1 and isDeleted other than 1 in the requested group.
      return _result;
    } finally {
      // The cursor is closed even if a column lookup threw part way through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every unfinished, non-deleted Task across all groups, sorted by sortSelf. isDone = 0
   * matches only stored zeros, so a row whose isDone is NULL appears neither here nor in the done
   * lists, which require isDone = 1. Example: isDone values 0, 1 and NULL put only the first row
   * here.
   */
  @Override
  public List<Task> getAllUnDone() {
    // isDeleted != 1 also excludes rows whose isDeleted is NULL, as in the done queries.
    final String _sql = "SELECT * FROM `Task` WHERE isDone = 0 AND isDeleted!=1 ORDER BY sortSelf";
    // No bound arguments, so the pooled query needs no slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The blocking read opens the cursor directly on the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Sized from the number of matching rows, which can be zero.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      // Visits the undone tasks in ascending sortSelf order.
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          // countType is read with getInt and stays null when the cell is NULL.
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          // lockMinute is read the same way, as an Integer that may be null.
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        // updateTime comes back as a Long, unchanged from what was last written.
        _item.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          // Always 0 for rows from this query, given the WHERE clause.
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Appended in order, so list position follows sortSelf.
        _result.add(_item);
      }
      // Returned list holds every undone, non-deleted task regardless of group.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unfinished, non-deleted tasks of one group, ordered by sortSelf; the per-group counterpart of
   * getAllUnDone. A null groupId gives an empty list, because the equality test never matches
   * NULL.
   */
  @Override
  public List<Task> getAllUnDoneWithGroupID(final Integer groupId) {
    // groupId=? binds the group, while isDone = 0 and isDeleted != 1 keep the same meaning as in
    // getAllUnDone.
    final String _sql = "SELECT * FROM `Task` WHERE isDone = 0  AND isDeleted!=1 AND groupId=? ORDER BY sortSelf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds NULL and so selects no rows.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // groupId 2 binds as 2 and returns group 2's undone tasks.
      _statement.bindLong(_argIndex, groupId);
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
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // The list is empty when the group has no unfinished, non-deleted tasks.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          // groupID matches the argument for each row here.
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          // lockMinute is copied as stored; a NULL stays null rather than 0.
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        // isDone is 0 for every row this query returns.
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        _result.add(_item);
      }
      // Results are in sortSelf order within the group.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 获取根未完成的
   */
  @Override
  public List<Task> getAllUnDoneUnCataloged() {
    // Unfinished, non-deleted tasks with no group, found with IS NULL. Together with
    // getAllUnDoneWithGroupID for each group, this covers every row of getAllUnDone, since each
    // unfinished row has either a NULL groupID or a non-NULL one.
    final String _sql = "SELECT * FROM `Task` WHERE isDone = 0  AND isDeleted!=1 AND groupId IS NULL ORDER BY sortSelf";
    // Zero-argument query; the group condition is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor reads the ungrouped, unfinished rows in sortSelf order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Capacity equals the number of ungrouped undone rows.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        // For rows from this query the groupID cell is always NULL, so this branch always sets
        // null.
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        // The Task's groupID ends up null for every element of this list.
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Each Task is appended as soon as its last field is set.
        _result.add(_item);
      }
      // Empty when every unfinished task belongs to a group.
      return _result;
    } finally {
      // The cursor is closed before the pooled query goes back.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unfinished, non-deleted tasks whose type is exactly 1, ordered by sortSelf. A NULL type does
   * not match type == 1, so untyped tasks fall into getAllUnDoneTypeLock, which accepts type 0 or
   * NULL. Example: types 1, 0, NULL and 2 put only the first row here; the second and third go to
   * the other query, and the fourth to neither.
   */
  @Override
  public List<Task> getAllUnDoneTypeNum() {
    // == is SQLite's alias for =, so type==1 is an ordinary equality test.
    final String _sql = "SELECT * FROM `Task` WHERE isDone = 0 AND isDeleted!=1 AND isDeleted!=1  AND type==1 ORDER BY sortSelf";
    // No arguments are bound, so the pooled query is sized for zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The blocking read returns rows of type 1 only.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Sized from the count of type-1 undone rows.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          // type is 1 for every row returned here.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          // unit is read as an Integer; a NULL cell leaves it null.
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          // unitStr is text and is passed through unchanged.
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          // isNeedOneDayNum is an integer flag read like the other flags, null when the cell is
          // NULL.
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          // oneDayNum comes back as a Double, so fractional values such as 0.5 keep their
          // fraction.
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          // defaultNum is read the same way, as REAL to Double.
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          // targetNum is also a Double, null when the cell holds NULL.
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Appended in sortSelf order.
        _result.add(_item);
      }
      // Returned list holds only type-1 unfinished tasks that are not flagged deleted.
      return _result;
    } finally {
      // Cleanup mirrors the other list queries.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unfinished, non-deleted tasks whose type is 0 or NULL, ordered by sortSelf. It is the
   * complement of getAllUnDoneTypeNum only for those values: a task with type 2, for instance, is
   * in neither list.
   */
  @Override
  public List<Task> getAllUnDoneTypeLock() {
    // The explicit OR type is NULL is what admits tasks with no type, since type==0 alone would
    // skip them. The parentheses keep the OR from binding to the isDone and isDeleted conditions.
    final String _sql = "SELECT * FROM `Task` WHERE isDone = 0 AND isDeleted!=1 AND ( type==0 OR type is NULL )  ORDER BY sortSelf";
    // Zero-argument query taken from the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor returns rows of type 0 or with no type.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Sized from the number of matching rows.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          // countType is copied as stored, null for a NULL cell.
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          // lockMinute is read as an Integer and may be null.
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        // For this query the type cell is either 0 or NULL, so this branch runs for the untyped
        // rows.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          // Reached only for rows whose type is 0, given the filter.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // Either 0 or null here; other type values never pass the filter.
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Added in order, keeping sortSelf order in the list.
        _result.add(_item);
      }
      // The list contains both type-0 and untyped undone tasks, interleaved by sortSelf.
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unfinished, non-deleted type-1 tasks that carry a repeatFlag, ordered by sortSelf. With
   * getTypeNumWithRepeatNull it splits the rows of getAllUnDoneTypeNum in two: each such row has a
   * repeatFlag that is either NULL or not, so it appears in exactly one of the pair.
   */
  @Override
  public List<Task> getTypeNumWithRepeatNotNull() {
    // repeatFlag NOT NULL is SQLite's postfix form of IS NOT NULL; any non-NULL text passes,
    // whatever its content.
    final String _sql = "SELECT * FROM `Task` WHERE  isDone = 0 AND isDeleted!=1 AND type==1 AND repeatFlag NOT NULL ORDER BY sortSelf";
    // Zero-argument pooled query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor yields type-1 undone rows with a repeatFlag set.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Capacity matches the number of rows with a repeatFlag.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          // Always non-null for rows from this query, because of the NOT NULL condition.
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          // dueDateMinute is read as an Integer and stays null for a NULL cell.
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          // dueDelayReminderTime is read through getLong, so the full 64-bit value written by
          // bindLong comes back.
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Appended in sortSelf order.
        _result.add(_item);
      }
      // Empty when no unfinished type-1 task has a repeatFlag.
      return _result;
    } finally {
      // Cleanup in the same order as the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unfinished, non-deleted type-1 tasks with no repeatFlag, ordered by sortSelf; the other half
   * of the split made with getTypeNumWithRepeatNotNull.
   */
  @Override
  public List<Task> getTypeNumWithRepeatNull() {
    // repeatFlag IS NULL matches only true NULLs; a task holding any string, including one of zero
    // length, goes to the other query instead.
    final String _sql = "SELECT * FROM `Task` WHERE  isDone = 0 AND isDeleted!=1 AND type==1 AND repeatFlag IS NULL ORDER BY sortSelf";
    // No arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor yields type-1 undone rows without a repeatFlag.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Sized from the number of rows lacking a repeatFlag.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        // For every row here the repeatFlag cell is NULL, so this branch always sets null.
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        // repeatFlag is null on every Task this query returns.
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Appended in sortSelf order.
        _result.add(_item);
      }
      // Empty when every unfinished type-1 task has a repeatFlag.
      return _result;
    } finally {
      // The cursor is closed before the query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all tasks whose needUpdate is 1, including done and deleted ones, since there is no
   * other filter. No ORDER BY is given, so the list order is whatever SQLite produces and should
   * not be relied on. Rows with needUpdate 0 or NULL stay out.
   */
  @Override
  public List<Task> findNeedUpdate() {
    // needUpdate = 1 matches only stored ones; a NULL never compares equal, so such rows are
    // skipped.
    final String _sql = "SELECT * FROM `Task` WHERE needUpdate = 1";
    // No placeholders, so the pooled query has zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor returns every flagged row, across groups and states.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
      final int _cursorIndexOfIsShowNotOnlyInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNotOnlyInGroup");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfSortInGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInGroup");
      final int _cursorIndexOfTargetHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetHour");
      final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfTxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txColor");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitStr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitStr");
      final int _cursorIndexOfIsNeedOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedOneDayNum");
      final int _cursorIndexOfOneDayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayNum");
      final int _cursorIndexOfDefaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultNum");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfDueDateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateMinute");
      final int _cursorIndexOfDueDelayReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDelayReminderTime");
      // Capacity equals the number of flagged rows.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        }
        _item.setLocalID(_tmpLocalID);
        final Integer _tmpNeedUpdate;
        // This branch never runs for rows from this query, since needUpdate must be 1 to match.
        if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
          _tmpNeedUpdate = null;
        } else {
          // Always reads 1 here, given the WHERE clause.
          _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        }
        // The Task is returned still carrying needUpdate 1, so it keeps matching this query until
        // a write stores another value.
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
        final Integer _tmpGroupID;
        if (_cursor.isNull(_cursorIndexOfGroupID)) {
          _tmpGroupID = null;
        } else {
          _tmpGroupID = _cursor.getInt(_cursorIndexOfGroupID);
        }
        _item.setGroupID(_tmpGroupID);
        final Integer _tmpIsShowNotOnlyInGroup;
        if (_cursor.isNull(_cursorIndexOfIsShowNotOnlyInGroup)) {
          _tmpIsShowNotOnlyInGroup = null;
        } else {
          _tmpIsShowNotOnlyInGroup = _cursor.getInt(_cursorIndexOfIsShowNotOnlyInGroup);
        }
        _item.setIsShowNotOnlyInGroup(_tmpIsShowNotOnlyInGroup);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpSortInGroup;
        if (_cursor.isNull(_cursorIndexOfSortInGroup)) {
          _tmpSortInGroup = null;
        } else {
          _tmpSortInGroup = _cursor.getInt(_cursorIndexOfSortInGroup);
        }
        _item.setSortInGroup(_tmpSortInGroup);
        final Integer _tmpTargetHour;
        if (_cursor.isNull(_cursorIndexOfTargetHour)) {
          _tmpTargetHour = null;
        } else {
          _tmpTargetHour = _cursor.getInt(_cursorIndexOfTargetHour);
        }
        _item.setTargetHour(_tmpTargetHour);
        final String _tmpTargetDate;
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmpTargetDate = null;
        } else {
          _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
        }
        _item.setTargetDate(_tmpTargetDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final Integer _tmpCountType;
        if (_cursor.isNull(_cursorIndexOfCountType)) {
          _tmpCountType = null;
        } else {
          _tmpCountType = _cursor.getInt(_cursorIndexOfCountType);
        }
        _item.setCountType(_tmpCountType);
        final Integer _tmpLockMinute;
        if (_cursor.isNull(_cursorIndexOfLockMinute)) {
          _tmpLockMinute = null;
        } else {
          _tmpLockMinute = _cursor.getInt(_cursorIndexOfLockMinute);
        }
        _item.setLockMinute(_tmpLockMinute);
        final String _tmpTxColor;
        if (_cursor.isNull(_cursorIndexOfTxColor)) {
          _tmpTxColor = null;
        } else {
          _tmpTxColor = _cursor.getString(_cursorIndexOfTxColor);
        }
        _item.setTxColor(_tmpTxColor);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        _item.setBgURL(_tmpBgURL);
        final Long _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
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
        final Integer _tmpIsDone;
        if (_cursor.isNull(_cursorIndexOfIsDone)) {
          _tmpIsDone = null;
        } else {
          _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        }
        _item.setIsDone(_tmpIsDone);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // isDeleted is not filtered here, so deleted tasks that still carry the flag come back
        // with isDeleted set.
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpUnitStr;
        if (_cursor.isNull(_cursorIndexOfUnitStr)) {
          _tmpUnitStr = null;
        } else {
          _tmpUnitStr = _cursor.getString(_cursorIndexOfUnitStr);
        }
        _item.setUnitStr(_tmpUnitStr);
        final Integer _tmpIsNeedOneDayNum;
        if (_cursor.isNull(_cursorIndexOfIsNeedOneDayNum)) {
          _tmpIsNeedOneDayNum = null;
        } else {
          _tmpIsNeedOneDayNum = _cursor.getInt(_cursorIndexOfIsNeedOneDayNum);
        }
        _item.setIsNeedOneDayNum(_tmpIsNeedOneDayNum);
        final Double _tmpOneDayNum;
        if (_cursor.isNull(_cursorIndexOfOneDayNum)) {
          _tmpOneDayNum = null;
        } else {
          _tmpOneDayNum = _cursor.getDouble(_cursorIndexOfOneDayNum);
        }
        _item.setOneDayNum(_tmpOneDayNum);
        final Double _tmpDefaultNum;
        if (_cursor.isNull(_cursorIndexOfDefaultNum)) {
          _tmpDefaultNum = null;
        } else {
          _tmpDefaultNum = _cursor.getDouble(_cursorIndexOfDefaultNum);
        }
        _item.setDefaultNum(_tmpDefaultNum);
        final Double _tmpTargetNum;
        if (_cursor.isNull(_cursorIndexOfTargetNum)) {
          _tmpTargetNum = null;
        } else {
          _tmpTargetNum = _cursor.getDouble(_cursorIndexOfTargetNum);
        }
        _item.setTargetNum(_tmpTargetNum);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpDueDateMinute;
        if (_cursor.isNull(_cursorIndexOfDueDateMinute)) {
          _tmpDueDateMinute = null;
        } else {
          _tmpDueDateMinute = _cursor.getInt(_cursorIndexOfDueDateMinute);
        }
        _item.setDueDateMinute(_tmpDueDateMinute);
        final Long _tmpDueDelayReminderTime;
        if (_cursor.isNull(_cursorIndexOfDueDelayReminderTime)) {
          _tmpDueDelayReminderTime = null;
        } else {
          _tmpDueDelayReminderTime = _cursor.getLong(_cursorIndexOfDueDelayReminderTime);
        }
        _item.setDueDelayReminderTime(_tmpDueDelayReminderTime);
        // Appended in the order SQLite delivered, which this query leaves unspecified.
        _result.add(_item);
      }
      // The caller receives a new list; an empty one means no row holds needUpdate 1.
      return _result;
    } finally {
      // The cursor is closed first, releasing its database window.
      _cursor.close();
      // Then the pooled query object is handed back for reuse by later reads.
      _statement.release();
    }
  }
}
