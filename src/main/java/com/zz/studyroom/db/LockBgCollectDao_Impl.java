/*
 * Stores LockBgCollect objects as rows of the LockBgCollect table through Room and reads rows back
 * into new LockBgCollect objects. The constructor builds four reusable statements on the shared
 * RoomDatabase: an insert adapter and an update adapter that bind the entity's six fields by
 * position, and two delete statements. Each write method runs its statement in its own transaction
 * and marks it successful only if execution returns normally. Each read method acquires a pooled
 * query and copies cursor rows into beans field by field, then closes the cursor and releases the
 * query in a finally block. The listing and random-pick queries skip rows flagged deleted, while
 * the lookups by id and by url do not.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.LockBgCollect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Implements LockBgCollectDao over one RoomDatabase; every public method first asserts it is not
 * running inside a suspending transaction, before touching the database.
 */
public final class LockBgCollectDao_Impl implements LockBgCollectDao {
    /**
     * Database shared by all statements; its beginTransaction and endTransaction calls bracket
     * every write below.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert; its bind fills placeholders 1 to 6
     * from localID through isDeleted.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLockBgCollect;

    /**
     * Shared statement that each deleteAll call acquires and then releases for the next call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Shared statement for deleteByUrl; its one placeholder is rebound on each call before
     * execution.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

    /**
     * Reused by every update; its bind fills the six SET placeholders plus the localID used in the
     * WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfLockBgCollect;

    public LockBgCollectDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLockBgCollect = new EntityInsertionAdapter<LockBgCollect>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes any constraint conflict stop this statement with an exception, so
                // insert never reaches setTransactionSuccessful and the transaction rolls back.
                return "INSERT OR ABORT INTO `LockBgCollect` (`localID`,`id`,`userID`,`url`,`createTime`,`isDeleted`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LockBgCollect value) {
                // Every boxed field is checked for null because passing a null Long or Integer to
                // bindLong would throw a NullPointerException on unboxing; a null field is stored
                // as SQL NULL instead.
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
                if (value.getUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUrl());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getCreateTime());
                }
                if (value.getIsDeleted() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getIsDeleted());
                }
            }
        };
        this.__updateAdapterOfLockBgCollect = new EntityDeletionOrUpdateAdapter<LockBgCollect>(__db) {
            @Override
            public String createQuery() {
                // Every column, localID included, is rewritten, and the row is chosen by localID,
                // so placeholder 7 repeats the key already bound at placeholder 1.
                return "UPDATE OR ABORT `LockBgCollect` SET `localID` = ?,`id` = ?,`userID` = ?,`url` = ?,`createTime` = ?,`isDeleted` = ? WHERE `localID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LockBgCollect value) {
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
                if (value.getUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUrl());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getCreateTime());
                }
                if (value.getIsDeleted() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getIsDeleted());
                }
                // When localID is null the WHERE clause compares against NULL, which is never
                // true, so no row changes and handle reports 0.
                if (value.getLocalID() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getLocalID());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row, including rows whose isDeleted flag would hide them from
                // getAllCollect.
                return "DELETE FROM `LockBgCollect`";
            }
        };
        this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With url bound to NULL, url=? matches no row, so deleteByUrl(null) deletes
                // nothing.
                return "DELETE FROM `LockBgCollect` WHERE url=?";
            }
        };
    }

    @Override
    public long insert(LockBgCollect lockBgCollect) {
        // Checked before the transaction opens, so a rejected call leaves the database untouched.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row ID of the new row; if the insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            long _result = this.__insertionAdapterOfLockBgCollect.insertAndReturnId(lockBgCollect);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(LockBgCollect lockBgCollect) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns how many rows the UPDATE changed, for example 0 when no row has the
            // bean's localID.
            int _result = this.__updateAdapterOfLockBgCollect.handle(lockBgCollect);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back for reuse even when execution or the transaction fails.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.execute();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteByUrl(String url) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUrl.acquire();
        // The statement is shared across calls, so the url must be bound again on every call
        // before it executes.
        if (url == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, url);
        }
        try {
            this.__db.beginTransaction();
            try {
                _stmt.execute();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteByUrl.release(_stmt);
        }
    }

    @Override
    public List<LockBgCollect> getAllCollect() {
        // Only rows whose isDeleted is not 1 are listed; because NULL != 1 is not true in SQL,
        // rows with a NULL isDeleted are left out too, so for flags 0, 1 and NULL only the 0 row
        // comes back. Rows are sorted by id, highest first: ids 3, 7, 5 return as 7, 5, 3, and
        // NULL ids sort last.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `LockBgCollect` WHERE isDeleted!=1 ORDER BY id DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs outside an explicit transaction; the cursor and the pooled query must both be given
        // back, which the finally block below does.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; if a column is missing,
            // the lookup throws IllegalArgumentException rather than reading the wrong column.
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            // Presized to the row count; no matching rows give an empty list, never null.
            final List<LockBgCollect> _result = new ArrayList<LockBgCollect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LockBgCollect _item;
                _item = new LockBgCollect();
                final Long _tmpLocalID;
                // Each column is tested with isNull first so that the bean's boxed field stays
                // null instead of receiving a primitive value read from a NULL cell.
                if (_cursor.isNull(_cursorIndexOfLocalID)) {
                    _tmpLocalID = null;
                } else {
                    _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
                }
                _item.setLocalID(_tmpLocalID);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // id is read with getInt to fit the bean's Integer field, although the
                    // adapters bind it with bindLong.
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
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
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
            // Closing the cursor and releasing the query in finally frees both even if mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LockBgCollect randOne() {
        // Uses the same isDeleted filter as getAllCollect, shuffles the remaining rows with
        // RANDOM() and keeps the first, so repeated calls can return different rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `LockBgCollect` WHERE isDeleted!=1  ORDER BY RANDOM()  LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final LockBgCollect _result;
            // moveToFirst is false when no row passes the filter, and the method then returns null
            // rather than an empty bean.
            if (_cursor.moveToFirst()) {
                _result = new LockBgCollect();
                final Long _tmpLocalID;
                if (_cursor.isNull(_cursorIndexOfLocalID)) {
                    _tmpLocalID = null;
                } else {
                    _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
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
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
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

    @Override
    public List<LockBgCollect> findByID(final Integer id) {
        // Applies no isDeleted filter, so rows flagged deleted are returned as well; several rows
        // can share an id, hence the list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `LockBgCollect` WHERE id = ?", 1);
        // A null id binds NULL, and since id = NULL is never true, the result is an empty list.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final List<LockBgCollect> _result = new ArrayList<LockBgCollect>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LockBgCollect _item;
                _item = new LockBgCollect();
                final Long _tmpLocalID;
                if (_cursor.isNull(_cursorIndexOfLocalID)) {
                    _tmpLocalID = null;
                } else {
                    _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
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
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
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
    public LockBgCollect findByURL(final String url) {
        // Returns at most one row whatever its isDeleted value; with no ORDER BY, which of several
        // rows sharing a url comes back is not fixed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `LockBgCollect` WHERE url = ? LIMIT 1", 1);
        // A null url matches no row, so the method returns null.
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final LockBgCollect _result;
            // An empty cursor leads to the else branch, giving null to callers that look up an
            // unknown url.
            if (_cursor.moveToFirst()) {
                _result = new LockBgCollect();
                final Long _tmpLocalID;
                if (_cursor.isNull(_cursorIndexOfLocalID)) {
                    _tmpLocalID = null;
                } else {
                    _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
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
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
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

    /**
     * Every mapped field is a Long, Integer or String, which the cursor and statement read and
     * bind directly, so no type converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
