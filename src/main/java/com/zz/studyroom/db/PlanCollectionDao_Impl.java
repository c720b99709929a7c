/*
 * Maps PlanCollection objects to and from rows of the PlanCollection table through Room, with
 * every call running against one RoomDatabase. Writes go through two adapters built once in the
 * constructor. The insert adapter binds all fifteen columns. The update adapter binds the same
 * fifteen plus localID again for its WHERE clause. Each write runs in its own transaction. Each
 * read acquires a pooled query, binds at most one argument and runs it on the calling thread. It
 * then copies every column of each row into a new PlanCollection, and in a finally block closes
 * the cursor and releases the query.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.PlanCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Implements PlanCollectionDao with fixed SQL strings. The column names in every SQL string, in
 * the bind indexes and in the cursor lookups must all match the entity's fifteen columns. Each
 * read fetches all fifteen by name, so a renamed or removed column breaks every finder at once.
 */
public final class PlanCollectionDao_Impl implements PlanCollectionDao {
  /**
   * Database that every statement runs against. It also supplies the begin, success and end
   * transaction calls used by insertCollection and update, and the suspending-transaction check
   * made before each query.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and shared by every insertCollection call; it pairs the INSERT
   * text below with the per-entity bind method.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPlanCollection;

  /**
   * Used only by update. Its createQuery returns an UPDATE statement, so through this DAO the
   * adapter changes rows and never deletes them.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlanCollection;

  /**
   * Stores the database and builds the two write adapters; the read methods need no setup here
   * because each one acquires its own query object per call.
   */
  public PlanCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanCollection = new EntityInsertionAdapter<PlanCollection>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, fail this statement with
        // an exception instead of replacing or skipping the row. bind fills the fifteen
        // placeholders by position in exactly this column order. Adding or moving a column means
        // changing both this list and every index in bind.
        return "INSERT OR ABORT INTO `PlanCollection` (`localID`,`needUpdate`,`id`,`userID`,`collectionName`,`collectionColor`,`collectionIcon`,`classify`,`sortSelf`,`folderID`,`sortInFolder`,`createTime`,`updateTime`,`isDeleted`,`isClosed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanCollection value) {
        // Each field is checked for null first because bindLong and bindString take no null; a
        // null field is written as SQL NULL in its column.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        if (value.getNeedUpdate() == null) {
          stmt.bindNull(2);
        } else {
          // needUpdate is an Integer, so its value is unboxed and widened to long for bindLong.
          // SQLite stores integers as 64-bit values, so the widening loses nothing.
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
          // Text fields use bindString. Index 4 pairs with userID because it is the fourth name in
          // the INSERT column list.
          stmt.bindString(4, value.getUserID());
        }
        if (value.getCollectionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCollectionName());
        }
        if (value.getCollectionColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCollectionColor());
        }
        if (value.getCollectionIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollectionIcon());
        }
        if (value.getClassify() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getClassify());
        }
        if (value.getSortSelf() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSortSelf());
        }
        if (value.getFolderID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFolderID());
        }
        if (value.getSortInFolder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSortInFolder());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          // The two times are plain Long values bound directly, with no conversion step, which is
          // why getRequiredConverters can return an empty list.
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
          // isDeleted and isClosed are stored as integers. The finders below compare them with 1,
          // so only a stored value of exactly 1 counts as set there; 2, 0 and NULL all count as
          // not set.
          stmt.bindLong(14, value.getIsDeleted());
        }
        if (value.getIsClosed() == null) {
          stmt.bindNull(15);
        } else {
          // Index 15 is the last placeholder. The count of bound indexes must equal the fifteen
          // question marks, or the statement runs with some columns left unbound.
          stmt.bindLong(15, value.getIsClosed());
        }
      }
    };
    this.__updateAdapterOfPlanCollection = new EntityDeletionOrUpdateAdapter<PlanCollection>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, localID included, of the row whose localID equals the sixteenth
        // placeholder. Because every field is written, a PlanCollection with a null field clears
        // that column instead of keeping the stored value. Callers should therefore load the row,
        // change it and pass the whole object back.
        return "UPDATE OR ABORT `PlanCollection` SET `localID` = ?,`needUpdate` = ?,`id` = ?,`userID` = ?,`collectionName` = ?,`collectionColor` = ?,`collectionIcon` = ?,`classify` = ?,`sortSelf` = ?,`folderID` = ?,`sortInFolder` = ?,`createTime` = ?,`updateTime` = ?,`isDeleted` = ?,`isClosed` = ? WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanCollection value) {
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          // Index 1 writes localID back with the value it is matched on at index 16, so an updated
          // row keeps its key.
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
          // The SET bindings use the same indexes as the INSERT bindings because the column order
          // is identical; only index 16 is extra.
          stmt.bindString(4, value.getUserID());
        }
        if (value.getCollectionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCollectionName());
        }
        if (value.getCollectionColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCollectionColor());
        }
        if (value.getCollectionIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollectionIcon());
        }
        if (value.getClassify() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getClassify());
        }
        if (value.getSortSelf() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSortSelf());
        }
        if (value.getFolderID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFolderID());
        }
        if (value.getSortInFolder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSortInFolder());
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
        if (value.getIsClosed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsClosed());
        }
        // The sixteenth placeholder repeats localID for the WHERE clause. With a null localID the
        // clause becomes localID = NULL, which SQL never treats as true. No row is changed and
        // update returns 0.
        if (value.getLocalID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLocalID());
        }
      }
    };
  }

  /**
   * Reports that no TypeConverter classes are needed, since every column maps straight to Long,
   * Integer or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PlanCollection findByCollectionID(Integer id) {
    // LIMIT 1 yields at most one row. No ORDER BY is given, so if several rows share an id, which
    // of them is returned is not fixed. Unlike findByCollectionName, rows with isDeleted set are
    // still found here.
    final String _sql = "SELECT * FROM `PlanCollection` WHERE id = ? LIMIT 1";
    // Takes a query object from Room's pool, sized for one argument. The finally block hands it
    // back with release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. The clause id = NULL is never true, so a null argument always
    // makes this method return null, even when rows with a NULL id exist.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Room checks here that this blocking call is not made from inside a suspending Room
    // transaction, and throws if it is.
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread. The false argument asks Room not to copy
    // the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before any row is read, so the per-row code below
      // uses plain indexes. A column absent from the result makes getColumnIndexOrThrow throw an
      // exception.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
      final int _cursorIndexOfCollectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionColor");
      final int _cursorIndexOfCollectionIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionIcon");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
      final int _cursorIndexOfSortInFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInFolder");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      final PlanCollection _result;
      // moveToFirst returns false when the result is empty, which is how a missing row becomes a
      // null return instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new PlanCollection();
        final Long _tmpLocalID;
        // isNull is checked first because getLong returns a primitive and cannot report NULL.
        // Without the check, a NULL column would reach the entity as a number instead of null.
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
          // Flag and id columns are read with getInt into Integer fields. localID, createTime and
          // updateTime are the only columns read with getLong.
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
          // Text columns use getString behind the same NULL check, so an empty string and NULL
          // stay distinct in the entity.
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _result.setUserID(_tmpUserID);
        final String _tmpCollectionName;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollectionName = null;
        } else {
          _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
        }
        _result.setCollectionName(_tmpCollectionName);
        final String _tmpCollectionColor;
        if (_cursor.isNull(_cursorIndexOfCollectionColor)) {
          _tmpCollectionColor = null;
        } else {
          _tmpCollectionColor = _cursor.getString(_cursorIndexOfCollectionColor);
        }
        _result.setCollectionColor(_tmpCollectionColor);
        final String _tmpCollectionIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionIcon)) {
          _tmpCollectionIcon = null;
        } else {
          _tmpCollectionIcon = _cursor.getString(_cursorIndexOfCollectionIcon);
        }
        _result.setCollectionIcon(_tmpCollectionIcon);
        final Integer _tmpClassify;
        if (_cursor.isNull(_cursorIndexOfClassify)) {
          _tmpClassify = null;
        } else {
          _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        }
        _result.setClassify(_tmpClassify);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpFolderID;
        if (_cursor.isNull(_cursorIndexOfFolderID)) {
          _tmpFolderID = null;
        } else {
          _tmpFolderID = _cursor.getInt(_cursorIndexOfFolderID);
        }
        _result.setFolderID(_tmpFolderID);
        final Integer _tmpSortInFolder;
        if (_cursor.isNull(_cursorIndexOfSortInFolder)) {
          _tmpSortInFolder = null;
        } else {
          _tmpSortInFolder = _cursor.getInt(_cursorIndexOfSortInFolder);
        }
        _result.setSortInFolder(_tmpSortInFolder);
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
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _result.setIsClosed(_tmpIsClosed);
      } else {
        // Only the empty-result branch assigns null. Every found row is returned as a fully
        // populated object.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every exit, including when a getter
      // or setter throws. The cursor is closed before its query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlanCollection findByCollectionName(String collectionName) {
    // isDeleted != 1 is false for NULL as well as for 1, so a row whose isDeleted is NULL is
    // skipped just like a deleted one. For example, a row with this name and isDeleted 0 is
    // returned, but the same row with isDeleted NULL is not. isClosed is not checked, so closed
    // rows can still be returned.
    final String _sql = "SELECT * FROM `PlanCollection` WHERE collectionName = ? AND isDeleted != 1  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. collectionName = NULL never holds, so the result is null even
    // for rows that have no name.
    if (collectionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
      final int _cursorIndexOfCollectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionColor");
      final int _cursorIndexOfCollectionIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionIcon");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
      final int _cursorIndexOfSortInFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInFolder");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      final PlanCollection _result;
      // With several undeleted rows sharing a name, LIMIT 1 without ORDER BY returns one of them,
      // and which one is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new PlanCollection();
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
        final String _tmpCollectionName;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollectionName = null;
        } else {
          // The name read back is whatever was stored, not the argument, so it equals the argument
          // only under the = comparison used in the query.
          _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
        }
        _result.setCollectionName(_tmpCollectionName);
        final String _tmpCollectionColor;
        if (_cursor.isNull(_cursorIndexOfCollectionColor)) {
          _tmpCollectionColor = null;
        } else {
          _tmpCollectionColor = _cursor.getString(_cursorIndexOfCollectionColor);
        }
        _result.setCollectionColor(_tmpCollectionColor);
        final String _tmpCollectionIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionIcon)) {
          _tmpCollectionIcon = null;
        } else {
          _tmpCollectionIcon = _cursor.getString(_cursorIndexOfCollectionIcon);
        }
        _result.setCollectionIcon(_tmpCollectionIcon);
        final Integer _tmpClassify;
        if (_cursor.isNull(_cursorIndexOfClassify)) {
          _tmpClassify = null;
        } else {
          _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        }
        _result.setClassify(_tmpClassify);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpFolderID;
        if (_cursor.isNull(_cursorIndexOfFolderID)) {
          _tmpFolderID = null;
        } else {
          _tmpFolderID = _cursor.getInt(_cursorIndexOfFolderID);
        }
        _result.setFolderID(_tmpFolderID);
        final Integer _tmpSortInFolder;
        if (_cursor.isNull(_cursorIndexOfSortInFolder)) {
          _tmpSortInFolder = null;
        } else {
          _tmpSortInFolder = _cursor.getInt(_cursorIndexOfSortInFolder);
        }
        _result.setSortInFolder(_tmpSortInFolder);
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
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _result.setIsClosed(_tmpIsClosed);
      } else {
        // No undeleted row with this name gives null. The same null is returned whether the name
        // is absent or every row with it has isDeleted 1.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlanCollection findByLocalID(Long localID) {
    // Looks a row up by the same key that update uses in its WHERE clause. Neither the isDeleted
    // nor the isClosed flag is filtered here.
    final String _sql = "SELECT * FROM `PlanCollection` WHERE localID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null localID binds SQL NULL, so the lookup matches nothing and returns null. Callers must
    // pass a localID read from a stored row.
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
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
      final int _cursorIndexOfCollectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionColor");
      final int _cursorIndexOfCollectionIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionIcon");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
      final int _cursorIndexOfSortInFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInFolder");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      final PlanCollection _result;
      // At most one row is read. LIMIT 1 caps the result even if localID values were repeated.
      if(_cursor.moveToFirst()) {
        _result = new PlanCollection();
        final Long _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          // localID is read as a long, matching the Long it was bound from, so values beyond the
          // int range come back intact.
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
        final String _tmpCollectionName;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollectionName = null;
        } else {
          _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
        }
        _result.setCollectionName(_tmpCollectionName);
        final String _tmpCollectionColor;
        if (_cursor.isNull(_cursorIndexOfCollectionColor)) {
          _tmpCollectionColor = null;
        } else {
          _tmpCollectionColor = _cursor.getString(_cursorIndexOfCollectionColor);
        }
        _result.setCollectionColor(_tmpCollectionColor);
        final String _tmpCollectionIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionIcon)) {
          _tmpCollectionIcon = null;
        } else {
          _tmpCollectionIcon = _cursor.getString(_cursorIndexOfCollectionIcon);
        }
        _result.setCollectionIcon(_tmpCollectionIcon);
        final Integer _tmpClassify;
        if (_cursor.isNull(_cursorIndexOfClassify)) {
          _tmpClassify = null;
        } else {
          _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        }
        _result.setClassify(_tmpClassify);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpFolderID;
        if (_cursor.isNull(_cursorIndexOfFolderID)) {
          _tmpFolderID = null;
        } else {
          _tmpFolderID = _cursor.getInt(_cursorIndexOfFolderID);
        }
        _result.setFolderID(_tmpFolderID);
        final Integer _tmpSortInFolder;
        if (_cursor.isNull(_cursorIndexOfSortInFolder)) {
          _tmpSortInFolder = null;
        } else {
          _tmpSortInFolder = _cursor.getInt(_cursorIndexOfSortInFolder);
        }
        _result.setSortInFolder(_tmpSortInFolder);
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
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _result.setIsClosed(_tmpIsClosed);
      } else {
        // Null here means no row carries this localID, for example after a failed insert or when
        // an unsaved entity's localID was used.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long insertCollection(PlanCollection collection) {
    // The same suspending-transaction check as the reads, made before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, boxed as a Long. Because of OR ABORT, a
      // constraint violation throws here instead of returning a value.
      Long _result = __insertionAdapterOfPlanCollection.insertAndReturnId(collection);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both paths. It commits only when setTransactionSuccessful was
      // reached and otherwise undoes the insert.
      __db.endTransaction();
    }
  }

  @Override
  public int update(PlanCollection collection) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and gains the number of rows handle reports as changed. For one entity
    // this is 0 when no row has its localID, and 1 when exactly one row does.
    int _total = 0;
    // The update is wrapped in its own transaction. Callers already inside a transaction get a
    // nested one that commits with the outer transaction.
    __db.beginTransaction();
    try {
      // A constraint violation raised by OR ABORT propagates from handle, so the success mark
      // below is skipped and the change is rolled back.
      _total +=__updateAdapterOfPlanCollection.handle(collection);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PlanCollection> findNeedUpdate() {
    // Lists only rows whose needUpdate is exactly 1; 0, NULL and any other value are left out. No
    // ORDER BY is given, so the list follows whatever order SQLite returns, and deleted or closed
    // rows are included.
    final String _sql = "SELECT * FROM `PlanCollection` WHERE needUpdate = 1";
    // The zero argument count matches the SQL, which has no placeholders, so nothing is bound
    // before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
      final int _cursorIndexOfCollectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionColor");
      final int _cursorIndexOfCollectionIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionIcon");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
      final int _cursorIndexOfSortInFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInFolder");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      // The list is pre-sized to the cursor's row count. An empty result gives an empty list,
      // never null.
      final List<PlanCollection> _result = new ArrayList<PlanCollection>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row exactly once,
      // starting with the first.
      while(_cursor.moveToNext()) {
        final PlanCollection _item;
        // A new PlanCollection is built per row, so the objects in the list share no state and can
        // be changed independently.
        _item = new PlanCollection();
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
        final String _tmpCollectionName;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollectionName = null;
        } else {
          _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
        }
        _item.setCollectionName(_tmpCollectionName);
        final String _tmpCollectionColor;
        if (_cursor.isNull(_cursorIndexOfCollectionColor)) {
          _tmpCollectionColor = null;
        } else {
          _tmpCollectionColor = _cursor.getString(_cursorIndexOfCollectionColor);
        }
        _item.setCollectionColor(_tmpCollectionColor);
        final String _tmpCollectionIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionIcon)) {
          _tmpCollectionIcon = null;
        } else {
          _tmpCollectionIcon = _cursor.getString(_cursorIndexOfCollectionIcon);
        }
        _item.setCollectionIcon(_tmpCollectionIcon);
        final Integer _tmpClassify;
        if (_cursor.isNull(_cursorIndexOfClassify)) {
          _tmpClassify = null;
        } else {
          _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        }
        _item.setClassify(_tmpClassify);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpFolderID;
        if (_cursor.isNull(_cursorIndexOfFolderID)) {
          _tmpFolderID = null;
        } else {
          _tmpFolderID = _cursor.getInt(_cursorIndexOfFolderID);
        }
        _item.setFolderID(_tmpFolderID);
        final Integer _tmpSortInFolder;
        if (_cursor.isNull(_cursorIndexOfSortInFolder)) {
          _tmpSortInFolder = null;
        } else {
          _tmpSortInFolder = _cursor.getInt(_cursorIndexOfSortInFolder);
        }
        _item.setSortInFolder(_tmpSortInFolder);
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
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _item.setIsClosed(_tmpIsClosed);
        // Items are appended in cursor order. The list's size therefore equals the number of
        // matching rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlanCollection> findNoDeletedNoClosed() {
    // Both tests use != 1, which is false for NULL. For example, a row with isDeleted 0 and
    // isClosed NULL is left out, and only rows whose two flags are non-null and not 1 are listed.
    final String _sql = "SELECT * FROM `PlanCollection` WHERE isDeleted != 1 AND isClosed!=1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
      final int _cursorIndexOfCollectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionColor");
      final int _cursorIndexOfCollectionIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionIcon");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
      final int _cursorIndexOfSortInFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInFolder");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      // Sized from the cursor count, as in findNeedUpdate. No matching rows gives an empty list.
      final List<PlanCollection> _result = new ArrayList<PlanCollection>(_cursor.getCount());
      // The row loop and field mapping are the same as in the other list finders; only the WHERE
      // clause differs.
      while(_cursor.moveToNext()) {
        final PlanCollection _item;
        _item = new PlanCollection();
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
        final String _tmpCollectionName;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollectionName = null;
        } else {
          _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
        }
        _item.setCollectionName(_tmpCollectionName);
        final String _tmpCollectionColor;
        if (_cursor.isNull(_cursorIndexOfCollectionColor)) {
          _tmpCollectionColor = null;
        } else {
          _tmpCollectionColor = _cursor.getString(_cursorIndexOfCollectionColor);
        }
        _item.setCollectionColor(_tmpCollectionColor);
        final String _tmpCollectionIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionIcon)) {
          _tmpCollectionIcon = null;
        } else {
          _tmpCollectionIcon = _cursor.getString(_cursorIndexOfCollectionIcon);
        }
        _item.setCollectionIcon(_tmpCollectionIcon);
        final Integer _tmpClassify;
        if (_cursor.isNull(_cursorIndexOfClassify)) {
          _tmpClassify = null;
        } else {
          _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        }
        _item.setClassify(_tmpClassify);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpFolderID;
        if (_cursor.isNull(_cursorIndexOfFolderID)) {
          _tmpFolderID = null;
        } else {
          _tmpFolderID = _cursor.getInt(_cursorIndexOfFolderID);
        }
        _item.setFolderID(_tmpFolderID);
        final Integer _tmpSortInFolder;
        if (_cursor.isNull(_cursorIndexOfSortInFolder)) {
          _tmpSortInFolder = null;
        } else {
          _tmpSortInFolder = _cursor.getInt(_cursorIndexOfSortInFolder);
        }
        _item.setSortInFolder(_tmpSortInFolder);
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
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        // isClosed is copied as stored. Every row in this list holds a non-null value other than 1
        // in both flags.
        _item.setIsClosed(_tmpIsClosed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlanCollection> findIsDeletedOrIsClosed() {
    // A row matches if either flag is exactly 1, so isDeleted 1 with isClosed NULL still matches.
    // A row with neither flag equal to 1 and at least one flag NULL appears neither in this list
    // nor in findNoDeletedNoClosed.
    final String _sql = "SELECT * FROM `PlanCollection` WHERE (isDeleted = 1 or isClosed=1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
      final int _cursorIndexOfCollectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionColor");
      final int _cursorIndexOfCollectionIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionIcon");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
      final int _cursorIndexOfSortInFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInFolder");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      // An empty list, never null, is returned when no row has either flag set.
      final List<PlanCollection> _result = new ArrayList<PlanCollection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlanCollection _item;
        _item = new PlanCollection();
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
        final String _tmpCollectionName;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollectionName = null;
        } else {
          _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
        }
        _item.setCollectionName(_tmpCollectionName);
        final String _tmpCollectionColor;
        if (_cursor.isNull(_cursorIndexOfCollectionColor)) {
          _tmpCollectionColor = null;
        } else {
          _tmpCollectionColor = _cursor.getString(_cursorIndexOfCollectionColor);
        }
        _item.setCollectionColor(_tmpCollectionColor);
        final String _tmpCollectionIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionIcon)) {
          _tmpCollectionIcon = null;
        } else {
          _tmpCollectionIcon = _cursor.getString(_cursorIndexOfCollectionIcon);
        }
        _item.setCollectionIcon(_tmpCollectionIcon);
        final Integer _tmpClassify;
        if (_cursor.isNull(_cursorIndexOfClassify)) {
          _tmpClassify = null;
        } else {
          _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        }
        _item.setClassify(_tmpClassify);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _item.setSortSelf(_tmpSortSelf);
        final Integer _tmpFolderID;
        if (_cursor.isNull(_cursorIndexOfFolderID)) {
          _tmpFolderID = null;
        } else {
          _tmpFolderID = _cursor.getInt(_cursorIndexOfFolderID);
        }
        _item.setFolderID(_tmpFolderID);
        final Integer _tmpSortInFolder;
        if (_cursor.isNull(_cursorIndexOfSortInFolder)) {
          _tmpSortInFolder = null;
        } else {
          _tmpSortInFolder = _cursor.getInt(_cursorIndexOfSortInFolder);
        }
        _item.setSortInFolder(_tmpSortInFolder);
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
        // isDeleted is copied as stored, so callers can tell deleted rows from rows that are only
        // closed.
        _item.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _item.setIsClosed(_tmpIsClosed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlanCollection getMaxUpdateTime() {
    // Returns the whole row with the largest updateTime, not the time itself. SQLite sorts NULL
    // below every number, so under DESC a row with a NULL updateTime comes back only when every
    // row's updateTime is NULL. Among rows tied at the maximum, which one is returned is not
    // fixed, and deleted and closed rows take part.
    final String _sql = "SELECT * FROM `PlanCollection` ORDER BY updateTime DESC LIMIT 1";
    // No arguments are bound; the query scans the whole table regardless of any flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
      final int _cursorIndexOfCollectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionColor");
      final int _cursorIndexOfCollectionIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionIcon");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
      final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
      final int _cursorIndexOfSortInFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInFolder");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      final PlanCollection _result;
      // An empty table returns null. Callers must handle null instead of assuming a starting time
      // exists.
      if(_cursor.moveToFirst()) {
        _result = new PlanCollection();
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
        final String _tmpCollectionName;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollectionName = null;
        } else {
          _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
        }
        _result.setCollectionName(_tmpCollectionName);
        final String _tmpCollectionColor;
        if (_cursor.isNull(_cursorIndexOfCollectionColor)) {
          _tmpCollectionColor = null;
        } else {
          _tmpCollectionColor = _cursor.getString(_cursorIndexOfCollectionColor);
        }
        _result.setCollectionColor(_tmpCollectionColor);
        final String _tmpCollectionIcon;
        if (_cursor.isNull(_cursorIndexOfCollectionIcon)) {
          _tmpCollectionIcon = null;
        } else {
          _tmpCollectionIcon = _cursor.getString(_cursorIndexOfCollectionIcon);
        }
        _result.setCollectionIcon(_tmpCollectionIcon);
        final Integer _tmpClassify;
        if (_cursor.isNull(_cursorIndexOfClassify)) {
          _tmpClassify = null;
        } else {
          _tmpClassify = _cursor.getInt(_cursorIndexOfClassify);
        }
        _result.setClassify(_tmpClassify);
        final Integer _tmpSortSelf;
        if (_cursor.isNull(_cursorIndexOfSortSelf)) {
          _tmpSortSelf = null;
        } else {
          _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
        }
        _result.setSortSelf(_tmpSortSelf);
        final Integer _tmpFolderID;
        if (_cursor.isNull(_cursorIndexOfFolderID)) {
          _tmpFolderID = null;
        } else {
          _tmpFolderID = _cursor.getInt(_cursorIndexOfFolderID);
        }
        _result.setFolderID(_tmpFolderID);
        final Integer _tmpSortInFolder;
        if (_cursor.isNull(_cursorIndexOfSortInFolder)) {
          _tmpSortInFolder = null;
        } else {
          _tmpSortInFolder = _cursor.getInt(_cursorIndexOfSortInFolder);
        }
        _result.setSortInFolder(_tmpSortInFolder);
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
          // updateTime is read as a long. For the returned row it is the table's largest non-null
          // value, unless every row's value is NULL.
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
        final Integer _tmpIsClosed;
        if (_cursor.isNull(_cursorIndexOfIsClosed)) {
          _tmpIsClosed = null;
        } else {
          _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        }
        _result.setIsClosed(_tmpIsClosed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool last, after the cursor is closed, matching the
      // order used by every other reader here.
      _statement.release();
    }
  }
}
