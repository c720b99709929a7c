/*
 * Stores and loads PostTag objects in the `PostTag` SQLite table through Room, mapping fifteen
 * object fields to fifteen columns in both directions. Writes use two adapters built once in the
 * constructor: one binds a PostTag into an INSERT and the other into an UPDATE keyed by localID.
 * insertTag and update each run their statement inside their own transaction, so a thrown
 * exception rolls the change back. Reads acquire a pooled query, bind at most one argument,
 * resolve column indexes by name, and copy every column into a new PostTag, keeping SQL NULL as
 * Java null. Single-row lookups return null when nothing matches, list lookups return an empty
 * list, and every read closes its cursor and releases its query in a finally block.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.PostTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Implements PostTagDao by sending every call to the RoomDatabase given to the constructor; the
 * class keeps no state besides its three final fields, which are set only in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostTagDao_Impl implements PostTagDao {
  // Shared by both adapters and by every query method, so inserts, updates and reads all go
  // through the same RoomDatabase and its transactions.
  private final RoomDatabase __db;

  // Holds the INSERT text and the code that binds a PostTag to it; within this class only
  // insertTag uses it.
  private final EntityInsertionAdapter<PostTag> __insertionAdapterOfPostTag;

  // Although the adapter type can also serve deletes, only an UPDATE statement is built into it
  // here, and update is its only caller in this class.
  private final EntityDeletionOrUpdateAdapter<PostTag> __updateAdapterOfPostTag;

  // Runs no SQL itself; it only builds the two adapters whose statements insertTag and update
  // later execute against the same database.
  public PostTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass pairs the SQL text with a bind method. The column order in
    // createQuery and the 1-based indexes in bind must stay in step, or values would be written
    // into the wrong columns without any error.
    this.__insertionAdapterOfPostTag = new EntityInsertionAdapter<PostTag>(__db) {
      @Override
      public String createQuery() {
        // All fifteen columns are listed, localID included, so the stored localID is whatever the
        // object holds, NULL included. With OR ABORT, a constraint violation stops this statement
        // and surfaces as an exception, which insertTag turns into a rollback.
        return "INSERT OR ABORT INTO `PostTag` (`localID`,`needUpdate`,`id`,`tagID`,`userID`,`tagName`,`tagImg`,`tagDesc`,`createTime`,`updateTime`,`sortSelf`,`isTop`,`topOrder`,`isClosed`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every field is a boxed type that may be null, so each is tested before binding. Passing a
      // null Long or Integer straight to bindLong would unbox it and throw NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, PostTag value) {
        // Worked example: a PostTag with localID null, id 7 and tagName "math" binds NULL at
        // position 1, 7 at position 3 and "math" at position 6. Every other null field is bound as
        // NULL the same way.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        // needUpdate is stored exactly as given. findNeedUpdate returns only rows holding 1 here,
        // so a caller that wants a row picked up there has to set 1 before inserting.
        if (value.getNeedUpdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNeedUpdate());
        }
        // Position 3 is the `id` column, which findByID filters on; it is distinct from localID,
        // which update and findByLocalID use as the key.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        // Positions 4 through 8 are the five text columns (tagID, userID, tagName, tagImg,
        // tagDesc), all bound with bindString; an empty string is stored as text, not as NULL.
        if (value.getTagID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserID());
        }
        if (value.getTagName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTagName());
        }
        if (value.getTagImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTagImg());
        }
        if (value.getTagDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTagDesc());
        }
        // createTime and updateTime are Long values at positions 9 and 10. getMaxUpdateTime orders
        // rows by updateTime, so a NULL written here places the row last in that ordering.
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUpdateTime());
        }
        // sortSelf, isTop and topOrder occupy positions 11 to 13. No method in this class filters
        // or sorts on them; they are only stored and read back.
        if (value.getSortSelf() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSortSelf());
        }
        if (value.getIsTop() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIsTop());
        }
        if (value.getTopOrder() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTopOrder());
        }
        // isClosed (14) and isDeleted (15) are the columns that findNoDeletedNoClosed and
        // findIsClosed filter on. A NULL isClosed keeps the row out of both of those lists.
        if (value.getIsClosed() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getIsClosed());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsDeleted());
        }
      }
    };
    // Builds the same fifteen bindings as the insert adapter, plus a sixteenth value that selects
    // the row to overwrite.
    this.__updateAdapterOfPostTag = new EntityDeletionOrUpdateAdapter<PostTag>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, localID included. Because the WHERE clause compares against
        // the same object's localID, the key is written back with its own value. Every other
        // column takes the object's value, so a null field clears the stored one.
        return "UPDATE OR ABORT `PostTag` SET `localID` = ?,`needUpdate` = ?,`id` = ?,`tagID` = ?,`userID` = ?,`tagName` = ?,`tagImg` = ?,`tagDesc` = ?,`createTime` = ?,`updateTime` = ?,`sortSelf` = ?,`isTop` = ?,`topOrder` = ?,`isClosed` = ?,`isDeleted` = ? WHERE `localID` = ?";
      }

      // Positions 1 to 15 must match the insert adapter's order. A column added to or removed from
      // PostTag has to change both bind methods and both SQL strings together.
      @Override
      public void bind(SupportSQLiteStatement stmt, PostTag value) {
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
        if (value.getTagID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserID());
        }
        if (value.getTagName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTagName());
        }
        if (value.getTagImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTagImg());
        }
        if (value.getTagDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTagDesc());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUpdateTime());
        }
        if (value.getSortSelf() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSortSelf());
        }
        if (value.getIsTop() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIsTop());
        }
        if (value.getTopOrder() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTopOrder());
        }
        if (value.getIsClosed() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getIsClosed());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsDeleted());
        }
        // WHERE clause argument
        if (value.getLocalID() == null) {
          // When localID is null, the clause becomes `localID = NULL`, which SQL never treats as
          // true. No row changes, and update then returns 0. For example, a PostTag built in
          // memory and never given a localID cannot be updated this way.
          stmt.bindNull(16);
        } else {
          // getLocalID is read a second time for position 16, so the matched row is the one whose
          // stored key equals the object's current localID.
          stmt.bindLong(16, value.getLocalID());
        }
      }
    };
  }

  // Inserts one PostTag and returns the rowid that SQLite assigned to the new row, as reported by
  // insertAndReturnId.
  @Override
  public Long insertTag(PostTag tag) {
    // Fails with an exception if the calling thread is inside a suspending transaction, where a
    // blocking call like this one must not run.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert and the success mark one unit. If anything throws before
    // setTransactionSuccessful, endTransaction discards the insert.
    __db.beginTransaction();
    try {
      // A constraint violation under OR ABORT throws here. The next two lines are then skipped,
      // and the finally block rolls back.
      Long _result = __insertionAdapterOfPostTag.insertAndReturnId(tag);
      // Must run after the insert and before endTransaction. Without it, endTransaction would roll
      // back even a successful insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Being in finally, every beginTransaction gets its matching endTransaction, even when
      // binding or inserting throws. An unclosed transaction would otherwise stay open on the
      // database.
      __db.endTransaction();
    }
  }

  // Looks a row up by the `id` column rather than by localID, and returns a new PostTag or null
  // when no row matches.
  @Override
  public PostTag findByID(Integer tagID) {
    // LIMIT 1 returns at most one row. If several rows share the same id, there is no ORDER BY, so
    // which row comes back is not fixed.
    final String _sql = "SELECT * FROM `PostTag` WHERE id = ? LIMIT 1";
    // Takes a query object sized for one argument from Room's shared pool. The finally block
    // returns it with release(), so the query must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `id = NULL` matches nothing. findByID(null) therefore always
    // returns null.
    if (tagID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is widened to long because SQLite binds integers as 64-bit values; no range is
      // lost.
      _statement.bindLong(_argIndex, tagID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any explicit transaction and with no cancellation signal; the cursor
    // returned must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before any row is read, so reading does not
      // depend on the column order that `SELECT *` produces.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndex(_cursor, "tagID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndex(_cursor, "tagName");
      final int _cursorIndexOfTagImg = CursorUtil.getColumnIndex(_cursor, "tagImg");
      final int _cursorIndexOfTagDesc = CursorUtil.getColumnIndex(_cursor, "tagDesc");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndex(_cursor, "sortSelf");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndex(_cursor, "topOrder");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndex(_cursor, "isClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final PostTag _result;
      // moveToFirst returns false on an empty result, which leads to the null return below. Given
      // LIMIT 1, no other row needs checking.
      if (_cursor.moveToFirst()) {
        _result = new PostTag();
        final Long _tmpLocalID;
        // getLong returns a primitive and cannot yield null. The isNull check keeps a NULL stored
        // localID as a Java null instead of turning it into a number.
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
          // needUpdate is read with getInt into an Integer, matching the Integer type PostTag uses
          // for this field.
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
        final String _tmpTagID;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagID = null;
        } else {
          // Text columns are read with getString after the null check, so an empty string stays
          // empty and only a true NULL becomes null.
          _tmpTagID = _cursor.getString(_cursorIndexOfTagID);
        }
        _result.setTagID(_tmpTagID);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _result.setUserID(_tmpUserID);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _result.setTagName(_tmpTagName);
        final String _tmpTagImg;
        if (_cursor.isNull(_cursorIndexOfTagImg)) {
          _tmpTagImg = null;
        } else {
          _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
        }
        _result.setTagImg(_tmpTagImg);
        final String _tmpTagDesc;
        if (_cursor.isNull(_cursorIndexOfTagDesc)) {
          _tmpTagDesc = null;
        } else {
          _tmpTagDesc = _cursor.getString(_cursorIndexOfTagDesc);
        }
        _result.setTagDesc(_tmpTagDesc);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          // Timestamps are read with getLong, matching the Long type they were bound with, so
          // values beyond the int range are read back whole.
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
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        _result.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _result.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _result.setIsClosed(_tmpIsClosed);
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
      // May be null, as described above; callers need to check before using the object.
      return _result;
    } finally {
      // Both calls sit in finally, so the cursor is closed and the pooled query returned even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same key that update's WHERE clause matches. A PostTag read here and then passed to
  // update therefore overwrites this same row.
  @Override
  public PostTag findByLocalID(Long localID) {
    // Unlike findByID, this matches the localID column; a null argument again binds NULL and finds
    // nothing.
    final String _sql = "SELECT * FROM `PostTag` WHERE localID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Long is bound as-is with no narrowing; the Integer lookups above are the ones that
      // widen.
      _statement.bindLong(_argIndex, localID);
    }
    __db.assertNotSuspendingTransaction();
    // Same query path as findByID: no explicit transaction, and the cursor is owned by this method
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndex(_cursor, "tagID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndex(_cursor, "tagName");
      final int _cursorIndexOfTagImg = CursorUtil.getColumnIndex(_cursor, "tagImg");
      final int _cursorIndexOfTagDesc = CursorUtil.getColumnIndex(_cursor, "tagDesc");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndex(_cursor, "sortSelf");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndex(_cursor, "topOrder");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndex(_cursor, "isClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final PostTag _result;
      // With no row for this localID the result is null. With one, a fresh PostTag is filled from
      // it, so the caller's own objects are never modified.
      if (_cursor.moveToFirst()) {
        _result = new PostTag();
        final Long _tmpLocalID;
        // A row returned by this lookup matched a non-null localID, since `= NULL` never matches,
        // but the column is still read through the same null check.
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
          // id is read with getInt into an Integer, while localID above is read as a Long; the two
          // keys have different Java widths.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTagID;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagID = null;
        } else {
          _tmpTagID = _cursor.getString(_cursorIndexOfTagID);
        }
        _result.setTagID(_tmpTagID);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _result.setUserID(_tmpUserID);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _result.setTagName(_tmpTagName);
        final String _tmpTagImg;
        if (_cursor.isNull(_cursorIndexOfTagImg)) {
          _tmpTagImg = null;
        } else {
          _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
        }
        _result.setTagImg(_tmpTagImg);
        final String _tmpTagDesc;
        if (_cursor.isNull(_cursorIndexOfTagDesc)) {
          _tmpTagDesc = null;
        } else {
          _tmpTagDesc = _cursor.getString(_cursorIndexOfTagDesc);
        }
        _result.setTagDesc(_tmpTagDesc);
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
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        _result.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _result.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _result.setIsClosed(_tmpIsClosed);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // isDeleted is copied as stored. No method in this class filters on it except
        // findNoDeletedNoClosed.
        _result.setIsDeleted(_tmpIsDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Released in finally, like every read here, so an exception while mapping does not leave
      // the pooled query checked out.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the whole row with the largest updateTime rather than the time itself, or null when
  // the table is empty.
  @Override
  public PostTag getMaxUpdateTime() {
    // SQLite sorts NULL lowest, so with DESC rows with a NULL updateTime come last. Example:
    // update times 100, 250 and NULL give the row with 250. A row with NULL is returned only when
    // every row's updateTime is NULL.
    final String _sql = "SELECT * FROM `PostTag` ORDER BY updateTime DESC LIMIT 1";
    // Zero arguments are declared, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndex(_cursor, "tagID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndex(_cursor, "tagName");
      final int _cursorIndexOfTagImg = CursorUtil.getColumnIndex(_cursor, "tagImg");
      final int _cursorIndexOfTagDesc = CursorUtil.getColumnIndex(_cursor, "tagDesc");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndex(_cursor, "sortSelf");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndex(_cursor, "topOrder");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndex(_cursor, "isClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final PostTag _result;
      // Only an empty table leads to the null branch below. A non-null result may still carry a
      // null updateTime in the case described above.
      if (_cursor.moveToFirst()) {
        _result = new PostTag();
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
        final String _tmpTagID;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagID = null;
        } else {
          _tmpTagID = _cursor.getString(_cursorIndexOfTagID);
        }
        _result.setTagID(_tmpTagID);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _result.setUserID(_tmpUserID);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _result.setTagName(_tmpTagName);
        final String _tmpTagImg;
        if (_cursor.isNull(_cursorIndexOfTagImg)) {
          _tmpTagImg = null;
        } else {
          _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
        }
        _result.setTagImg(_tmpTagImg);
        final String _tmpTagDesc;
        if (_cursor.isNull(_cursorIndexOfTagDesc)) {
          _tmpTagDesc = null;
        } else {
          _tmpTagDesc = _cursor.getString(_cursorIndexOfTagDesc);
        }
        _result.setTagDesc(_tmpTagDesc);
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
          // The stored maximum is read back as a Long. Callers comparing it must allow for null,
          // as noted above.
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        _result.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _result.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _result.setIsClosed(_tmpIsClosed);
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
      _statement.release();
    }
  }

  // Filters on the tagID column using an Integer argument, and returns the first matching row as a
  // new PostTag or null.
  @Override
  public PostTag findByTagID(Integer tagID) {
    final String _sql = "SELECT * FROM `PostTag` WHERE tagID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the method returns null.
    if (tagID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound as a 64-bit integer, the same way the id and localID lookups bind
      // theirs.
      _statement.bindLong(_argIndex, tagID);
    }
    __db.assertNotSuspendingTransaction();
    // Same query path as the other single-row lookups, with one argument and no explicit
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndex(_cursor, "tagID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndex(_cursor, "tagName");
      final int _cursorIndexOfTagImg = CursorUtil.getColumnIndex(_cursor, "tagImg");
      final int _cursorIndexOfTagDesc = CursorUtil.getColumnIndex(_cursor, "tagDesc");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndex(_cursor, "sortSelf");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndex(_cursor, "topOrder");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndex(_cursor, "isClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final PostTag _result;
      // Only the first row is mapped; with LIMIT 1 there is no second row, and with none the
      // result is null.
      if (_cursor.moveToFirst()) {
        _result = new PostTag();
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
        final String _tmpTagID;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagID = null;
        } else {
          _tmpTagID = _cursor.getString(_cursorIndexOfTagID);
        }
        _result.setTagID(_tmpTagID);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _result.setUserID(_tmpUserID);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _result.setTagName(_tmpTagName);
        final String _tmpTagImg;
        if (_cursor.isNull(_cursorIndexOfTagImg)) {
          _tmpTagImg = null;
        } else {
          _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
        }
        _result.setTagImg(_tmpTagImg);
        final String _tmpTagDesc;
        if (_cursor.isNull(_cursorIndexOfTagDesc)) {
          _tmpTagDesc = null;
        } else {
          _tmpTagDesc = _cursor.getString(_cursorIndexOfTagDesc);
        }
        _result.setTagDesc(_tmpTagDesc);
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
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        _result.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _result.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _result.setIsClosed(_tmpIsClosed);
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
      // Returns the mapped row or null; a match here does not guarantee that the row's isDeleted
      // or isClosed is clear.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose needUpdate is exactly 1, as a list in unspecified order since there is
  // no ORDER BY.
  @Override
  public List<PostTag> findNeedUpdate() {
    // Rows holding NULL, 0 or any value other than 1 are left out. Example: values 1, NULL, 0 and
    // 1 give a list of two PostTags.
    final String _sql = "SELECT * FROM `PostTag` WHERE needUpdate = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndex(_cursor, "tagID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndex(_cursor, "tagName");
      final int _cursorIndexOfTagImg = CursorUtil.getColumnIndex(_cursor, "tagImg");
      final int _cursorIndexOfTagDesc = CursorUtil.getColumnIndex(_cursor, "tagDesc");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndex(_cursor, "sortSelf");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndex(_cursor, "topOrder");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndex(_cursor, "isClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      // Sized from the cursor's row count to avoid growing. A query with no matches gives an empty
      // list, never null.
      final List<PostTag> _result = new ArrayList<PostTag>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and returns
      // false after the last.
      while (_cursor.moveToNext()) {
        final PostTag _item;
        // A new PostTag is created for every row, so the list items are independent objects and
        // changing one does not affect the others.
        _item = new PostTag();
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
        final String _tmpTagID;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagID = null;
        } else {
          _tmpTagID = _cursor.getString(_cursorIndexOfTagID);
        }
        _item.setTagID(_tmpTagID);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _item.setUserID(_tmpUserID);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _item.setTagName(_tmpTagName);
        final String _tmpTagImg;
        if (_cursor.isNull(_cursorIndexOfTagImg)) {
          _tmpTagImg = null;
        } else {
          _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
        }
        _item.setTagImg(_tmpTagImg);
        final String _tmpTagDesc;
        if (_cursor.isNull(_cursorIndexOfTagDesc)) {
          _tmpTagDesc = null;
        } else {
          _tmpTagDesc = _cursor.getString(_cursorIndexOfTagDesc);
        }
        _item.setTagDesc(_tmpTagDesc);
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
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        _item.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _item.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _item.setIsClosed(_tmpIsClosed);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        // Added only after all fifteen fields are set, so the list never holds a partly filled
        // object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows in which neither isDeleted nor isClosed equals 1, in unspecified order.
  @Override
  public List<PostTag> findNoDeletedNoClosed() {
    // A NULL in either flag makes its comparison NULL, so that row is excluded. Example:
    // (isDeleted 0, isClosed 0) and (2, 0) are kept, while (0, NULL), (1, 0) and (0, 1) are
    // dropped.
    final String _sql = "SELECT * FROM `PostTag` WHERE isDeleted != 1 AND isClosed!=1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndex(_cursor, "tagID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndex(_cursor, "tagName");
      final int _cursorIndexOfTagImg = CursorUtil.getColumnIndex(_cursor, "tagImg");
      final int _cursorIndexOfTagDesc = CursorUtil.getColumnIndex(_cursor, "tagDesc");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndex(_cursor, "sortSelf");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndex(_cursor, "topOrder");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndex(_cursor, "isClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      // An empty match yields an empty list, so callers can iterate without checking for null.
      final List<PostTag> _result = new ArrayList<PostTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PostTag _item;
        _item = new PostTag();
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
        final String _tmpTagID;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagID = null;
        } else {
          _tmpTagID = _cursor.getString(_cursorIndexOfTagID);
        }
        _item.setTagID(_tmpTagID);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _item.setUserID(_tmpUserID);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _item.setTagName(_tmpTagName);
        final String _tmpTagImg;
        if (_cursor.isNull(_cursorIndexOfTagImg)) {
          _tmpTagImg = null;
        } else {
          _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
        }
        _item.setTagImg(_tmpTagImg);
        final String _tmpTagDesc;
        if (_cursor.isNull(_cursorIndexOfTagDesc)) {
          _tmpTagDesc = null;
        } else {
          _tmpTagDesc = _cursor.getString(_cursorIndexOfTagDesc);
        }
        _item.setTagDesc(_tmpTagDesc);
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
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        _item.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _item.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _item.setIsClosed(_tmpIsClosed);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        // Rows are appended in the order the cursor returns them; SQL gives no order here.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose isClosed is exactly 1; isDeleted is not checked, so closed rows that
  // are also marked deleted are included.
  @Override
  public List<PostTag> findIsClosed() {
    // NULL and any value other than 1 are excluded. Together with findNoDeletedNoClosed, a row
    // with isClosed NULL appears in neither list.
    final String _sql = "SELECT * FROM `PostTag` WHERE  isClosed=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndex(_cursor, "tagID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndex(_cursor, "tagName");
      final int _cursorIndexOfTagImg = CursorUtil.getColumnIndex(_cursor, "tagImg");
      final int _cursorIndexOfTagDesc = CursorUtil.getColumnIndex(_cursor, "tagDesc");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndex(_cursor, "sortSelf");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndex(_cursor, "topOrder");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndex(_cursor, "isClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      // Sized from the row count as in the other list queries; with no closed rows the result is
      // an empty list.
      final List<PostTag> _result = new ArrayList<PostTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PostTag _item;
        _item = new PostTag();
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
        final String _tmpTagID;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagID = null;
        } else {
          _tmpTagID = _cursor.getString(_cursorIndexOfTagID);
        }
        _item.setTagID(_tmpTagID);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _item.setUserID(_tmpUserID);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _item.setTagName(_tmpTagName);
        final String _tmpTagImg;
        if (_cursor.isNull(_cursorIndexOfTagImg)) {
          _tmpTagImg = null;
        } else {
          _tmpTagImg = _cursor.getString(_cursorIndexOfTagImg);
        }
        _item.setTagImg(_tmpTagImg);
        final String _tmpTagDesc;
        if (_cursor.isNull(_cursorIndexOfTagDesc)) {
          _tmpTagDesc = null;
        } else {
          _tmpTagDesc = _cursor.getString(_cursorIndexOfTagDesc);
        }
        _item.setTagDesc(_tmpTagDesc);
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
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        _item.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _item.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _item.setIsClosed(_tmpIsClosed);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        // Each fully mapped row is appended; the method holds no reference to the list after
        // returning it.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally like every read, so an exception during mapping still frees the cursor
      // and the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Overwrites the stored row whose localID equals the object's localID and returns the number of
  // rows changed: 0 when none matched or localID is null.
  @Override
  public int update(PostTag post) {
    __db.assertNotSuspendingTransaction();
    // The transaction covers the single update, so a thrown constraint error under OR ABORT leaves
    // the table as it was.
    __db.beginTransaction();
    try {
      // Starts at 0 so the result is a count of affected rows rather than a success flag.
      int _total = 0;
      // handle binds the object and runs the UPDATE, returning how many rows it changed.
      _total += __updateAdapterOfPostTag.handle(post);
      // Skipped when handle throws, in which case the finally block rolls back instead of
      // committing.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Pairs with beginTransaction on every path, so no transaction stays open after an
      // exception.
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps directly to Long, Integer or String, so this
  // DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
