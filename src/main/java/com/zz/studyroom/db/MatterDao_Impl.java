/*
 * Implements MatterDao for the Matter table on a Room database. The constructor builds four
 * objects: an insert adapter and an update adapter that bind all eleven Matter columns, a delete
 * adapter that binds only localID, and a shared statement that empties the table. Each write
 * method runs its statement inside its own transaction, which commits only if the statement
 * returns without throwing. Each read method binds its arguments to a pooled RoomSQLiteQuery,
 * looks up column indexes by name, and copies each row into a new Matter, turning SQL NULL into
 * Java null. It then closes the cursor and returns the query to its pool.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zz.studyroom.bean.Matter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Every public method finishes its database work before returning and none hands out a live cursor
 * or statement, so callers only ever receive Matter objects, lists or counts.
 */
public final class MatterDao_Impl implements MatterDao {

  /**
   * Shared by every adapter and query here; write methods open and end their transactions on it,
   * and reads go through it via DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for all eleven columns; OR ABORT means a constraint clash, such as a duplicate
   * key, throws and undoes this statement instead of replacing the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMatter;

  /**
   * Delete adapter keyed on localID only; every other field of the passed Matter is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMatter;

  /**
   * Update adapter that rewrites all eleven columns of the row found by localID; OR ABORT makes a
   * constraint clash throw rather than be skipped.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMatter;

  /**
   * One reusable DELETE statement; each acquire must be matched by a release so the next caller
   * can obtain it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The adapters only hold SQL text and bind logic, so constructing this object runs no query.
   */
  public MatterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatter = new EntityInsertionAdapter<Matter>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholders 1 to 11 used in bind below; adding or moving a
        // column means changing both together.
        return "INSERT OR ABORT INTO `Matter` (`localID`,`id`,`userID`,`title`,`content`,`dateStr`,`color`,`sortSelf`,`isDone`,`doneTime`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Matter value) {
        // Each field is boxed and may be null, so it is tested first: a null goes in as SQL NULL,
        // and a value is unboxed and bound, Integers being widened to long through bindLong.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getDateStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateStr());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
        if (value.getSortSelf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSortSelf());
        }
        if (value.getIsDone() == null) {
          stmt.bindNull(9);
        } else {
          // isDone is stored as a number; the read queries below pick undone rows with isDone = 0
          // and done rows with isDone = 1.
          stmt.bindLong(9, value.getIsDone());
        }
        if (value.getDoneTime() == null) {
          stmt.bindNull(10);
        } else {
          // doneTime is a Long and is read back with getLong, so its full 64-bit value survives
          // the round trip.
          stmt.bindLong(10, value.getDoneTime());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIsDeleted());
        }
      }
    };
    this.__deletionAdapterOfMatter = new EntityDeletionOrUpdateAdapter<Matter>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Matter` WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Matter value) {
        // A null localID binds NULL, and localID = NULL is never true in SQL, so nothing is
        // deleted and handle reports 0.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
      }
    };
    this.__updateAdapterOfMatter = new EntityDeletionOrUpdateAdapter<Matter>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 11 are the new values and parameter 12 is the WHERE key.
        return "UPDATE OR ABORT `Matter` SET `localID` = ?,`id` = ?,`userID` = ?,`title` = ?,`content` = ?,`dateStr` = ?,`color` = ?,`sortSelf` = ?,`isDone` = ?,`doneTime` = ?,`isDeleted` = ? WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Matter value) {
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getDateStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateStr());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
        if (value.getSortSelf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSortSelf());
        }
        if (value.getIsDone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getIsDone());
        }
        if (value.getDoneTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDoneTime());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIsDeleted());
        }
        // The WHERE key is the same localID bound as parameter 1, so an update can never move a
        // row to another localID; with a null localID no row matches and the count is 0.
        if (value.getLocalID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLocalID());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so all rows are removed regardless of their isDone or isDeleted values.
        return "DELETE FROM  `Matter`";
      }
    };
  }

  @Override
  public long insertMatter(Matter matter) {
    // Throws if called from inside a suspending transaction, where this blocking call must not
    // run; it comes before beginTransaction so nothing is opened on failure.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid. If the insert throws, setTransactionSuccessful is skipped and
      // endTransaction in the finally block rolls the transaction back.
      long _result = __insertionAdapterOfMatter.insertAndReturnId(matter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMatter(Matter matter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 when no row has this localID.
      int _total = __deletionAdapterOfMatter.handle(matter);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMatter(Matter matter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed; 0 means no row had this localID, and that case raises
      // no exception.
      int _total = __updateAdapterOfMatter.handle(matter);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // is returned even when the delete or the commit throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is dropped because the method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Matter findMatterByID(Integer id) {
    // Looks up by the id column, not localID; LIMIT 1 keeps one row if several share the same id.
    final String _sql = "SELECT * FROM `Matter` WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so a null argument always yields a null
    // result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both freed in the finally block on every path, including
    // when a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before any row is read; getColumnIndexOrThrow throws if
      // a column is absent from the result.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final Matter _result;
      // Only the first row is read; an empty result returns null, so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new Matter();
        final Integer _tmpLocalID;
        // isNull is tested before each getter because getInt and getLong return primitives and
        // cannot give null; the String columns follow the same pattern.
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        }
        _result.setLocalID(_tmpLocalID);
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
        final String _tmpDateStr;
        if (_cursor.isNull(_cursorIndexOfDateStr)) {
          _tmpDateStr = null;
        } else {
          _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
        }
        _result.setDateStr(_tmpDateStr);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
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
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the query object back to RoomSQLiteQuery's pool, and it is not touched again
      // after this.
      _statement.release();
    }
  }

  @Override
  public List<Matter> getAllUnDonePlan() {
    // Both flags must be non-null to match. isDone = 0 drops NULL isDone, and isDeleted!=1 is not
    // true for NULL, so a row with isDone 0 and isDeleted NULL is left out. Rows come by ascending
    // sortSelf, and SQLite puts NULL sortSelf first.
    final String _sql = "SELECT * FROM `Matter` WHERE isDone = 0 AND isDeleted!=1 ORDER BY sortSelf";
    // Zero bind arguments, since the filter values are written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Presized to the row count; with no matching rows the result is an empty list, never null.
      final List<Matter> _result = new ArrayList<Matter>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in ORDER BY
      // order.
      while (_cursor.moveToNext()) {
        final Matter _item;
        _item = new Matter();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        }
        _item.setLocalID(_tmpLocalID);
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
        final String _tmpDateStr;
        if (_cursor.isNull(_cursorIndexOfDateStr)) {
          _tmpDateStr = null;
        } else {
          _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
        }
        _item.setDateStr(_tmpDateStr);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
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
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Matter> getAllDonePlan() {
    // Same NULL rules as the undone query: isDone must be 1 and isDeleted must be non-null and not
    // 1. doneTime DESC lists the latest first; for example, values 300, NULL and 100 come out as
    // 300, 100, NULL, since SQLite sorts NULL as the smallest value.
    final String _sql = "SELECT * FROM `Matter` WHERE isDone = 1  AND isDeleted!=1  ORDER BY doneTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Each row becomes a new Matter, so no object is shared between list entries.
      final List<Matter> _result = new ArrayList<Matter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Matter _item;
        _item = new Matter();
        final Integer _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        }
        _item.setLocalID(_tmpLocalID);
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
        final String _tmpDateStr;
        if (_cursor.isNull(_cursorIndexOfDateStr)) {
          _tmpDateStr = null;
        } else {
          _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
        }
        _item.setDateStr(_tmpDateStr);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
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
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every Matter column maps to a type the statements bind directly,
   * with no TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
