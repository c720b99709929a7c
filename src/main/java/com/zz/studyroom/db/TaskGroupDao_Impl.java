/*
 * Stores and reads TaskGroup rows in a SQLite table through one RoomDatabase handle. Writes use
 * two statement adapters built once in the constructor, each call in its own transaction. The
 * insert adapter fills all twelve columns. The update adapter rewrites all twelve columns of the
 * row whose localID matches. Reads build a SQL string, bind any argument into a pooled
 * RoomSQLiteQuery and copy each cursor row field by field into a new TaskGroup, keeping SQL NULL
 * as Java null. Every read closes its cursor and releases its statement in a finally block;
 * single-row lookups return null on no match and list queries return an empty list.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.TaskGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * All fields are final and set in the constructor, and each call goes straight to the shared
 * database, so no per-call state is kept between methods.
 */
public final class TaskGroupDao_Impl implements TaskGroupDao {
    /**
     * Every method runs against this database, and both adapters below are bound to the same
     * instance, so inserts, updates and queries share its transactions.
     */
    private final RoomDatabase __db;

    /**
     * Executes the INSERT text from createQuery for a TaskGroup, using bind to fill the twelve
     * placeholders from the object's getters.
     */
    private final EntityInsertionAdapter<TaskGroup> __insertionAdapterOfTaskGroup;

    /**
     * Executes the UPDATE text below for a TaskGroup and reports how many rows changed; in the
     * code shown it is used only by update, even though the adapter type can also serve deletes.
     */
    private final EntityDeletionOrUpdateAdapter<TaskGroup> __updateAdapterOfTaskGroup;

    /**
     * Both adapters are created once here against the given database, so later insert and update
     * calls only bind values and execute.
     */
    public TaskGroupDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter that pairs the INSERT text with the binding logic for one TaskGroup.
        this.__insertionAdapterOfTaskGroup = new EntityInsertionAdapter<TaskGroup>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind: localID is ?1,
                // needUpdate ?2, and so on to isClosed ?12. OR ABORT makes a constraint violation,
                // such as a clash on a unique or primary key, fail the statement with an exception
                // instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `TaskGroup` (`localID`,`needUpdate`,`id`,`userID`,`groupName`,`groupColor`,`groupIcon`,`sortSelf`,`createTime`,`updateTime`,`isDeleted`,`isClosed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 12 in the exact order of the column list in createQuery;
            // swapping two lines here would store values in the wrong columns without any error.
            @Override
            public void bind(SupportSQLiteStatement stmt, TaskGroup value) {
                // Each wrapper field is checked before binding, because passing a null Long or
                // Integer to bindLong would unbox it and throw NullPointerException; a null field
                // is stored as SQL NULL instead.
                if (value.getLocalID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocalID());
                }
                // needUpdate is an Integer widened to long for binding; findNeedUpdate later
                // selects only rows where this value is exactly 1.
                if (value.getNeedUpdate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getNeedUpdate());
                }
                // id is a separate column from localID; findByID looks rows up by this one, while
                // update matches on localID.
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getId());
                }
                if (value.getUserID() == null) {
                    stmt.bindNull(4);
                } else {
                    // The four text fields, userID, groupName, groupColor and groupIcon, go
                    // through bindString into placeholders 4 to 7.
                    stmt.bindString(4, value.getUserID());
                }
                if (value.getGroupName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGroupName());
                }
                if (value.getGroupColor() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGroupColor());
                }
                if (value.getGroupIcon() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGroupIcon());
                }
                // sortSelf is the ordering key used by findNoDeletedNoClosed; a null here sorts
                // that group ahead of all numbered ones.
                if (value.getSortSelf() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getSortSelf());
                }
                // createTime and updateTime are Long values bound as they are; getMaxUpdateTime
                // orders by the latter.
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
                // isDeleted and isClosed are stored as plain integers; the queries below compare
                // them with 1, so only exactly 1 counts as deleted or closed.
                if (value.getIsDeleted() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getIsDeleted());
                }
                if (value.getIsClosed() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getIsClosed());
                }
            }
        };
        // Anonymous adapter for the UPDATE; its bind uses one more placeholder than the insert,
        // for the WHERE key.
        this.__updateAdapterOfTaskGroup = new EntityDeletionOrUpdateAdapter<TaskGroup>(__db) {
            @Override
            public String createQuery() {
                // SET rewrites every column, localID included, then the WHERE clause picks the row
                // by the localID bound at ?13. Both values come from the same getter, so this path
                // never moves a row to a different localID. If localID is null, the WHERE clause
                // matches nothing and no row changes.
                return "UPDATE OR ABORT `TaskGroup` SET `localID` = ?,`needUpdate` = ?,`id` = ?,`userID` = ?,`groupName` = ?,`groupColor` = ?,`groupIcon` = ?,`sortSelf` = ?,`createTime` = ?,`updateTime` = ?,`isDeleted` = ?,`isClosed` = ? WHERE `localID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskGroup value) {
                // Placeholders 1 to 12 repeat the insertion binding exactly; any change to the
                // column list must be mirrored in both query strings and both bind methods.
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
                if (value.getGroupName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGroupName());
                }
                if (value.getGroupColor() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGroupColor());
                }
                if (value.getGroupIcon() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGroupIcon());
                }
                if (value.getSortSelf() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getSortSelf());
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
                if (value.getIsDeleted() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getIsDeleted());
                }
                if (value.getIsClosed() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getIsClosed());
                }
                // Placeholder 13 is the WHERE key. It reads getLocalID a second time, so the SET
                // value and the match key are equal. A null localID binds NULL, and localID = NULL
                // is never true in SQL, so handle returns 0.
                if (value.getLocalID() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getLocalID());
                }
            }
        };
    }

    /**
     * Reports that this DAO needs no type converters: every TaskGroup column is bound and read as
     * a Long, Integer or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the insert in its own transaction. setTransactionSuccessful is reached only if
     * insertAndReturnId returns normally. An exception from the INSERT OR ABORT skips it, so
     * endTransaction rolls the write back and the exception reaches the caller unchanged.
     */
    @Override
    public Long insertGroup(TaskGroup taskGroup) {
        // Fails fast if a suspending transaction is open on this database, before any transaction
        // is started here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the group through the adapter, executes the INSERT and returns the rowid
            // SQLite gave the new row, boxed into a Long.
            Long _result = __insertionAdapterOfTaskGroup.insertAndReturnId(taskGroup);
            // Marks the transaction for commit; without this line endTransaction would roll the
            // insert back even when it succeeded.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both paths, committing after success and rolling back after an exception, so
            // this method never leaves a transaction open.
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed. That is 0 when no row has the object's localID or the
     * localID is null, and otherwise the count of rows sharing that localID.
     */
    @Override
    public int update(TaskGroup taskGroup) {
        // Same guard as insertGroup: a suspending transaction must not be open when this blocking
        // update starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds all thirteen placeholders from the object and executes the UPDATE,
            // returning SQLite's changed-row count.
            int _total = __updateAdapterOfTaskGroup.handle(taskGroup);
            // Reaching this line means the UPDATE ran without throwing; an exception instead
            // leaves the transaction unmarked, and endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Looks up by the id column, not localID. With LIMIT 1 and moveToFirst, if several rows share
     * an id, whichever one SQLite yields first is returned; no match gives null.
     */
    @Override
    public TaskGroup findByID(Integer id) {
        final String _sql = "SELECT * FROM `TaskGroup` WHERE id = ? LIMIT 1";
        // Takes a pooled query object sized for one argument; it must be handed back with release,
        // which the finally block does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds SQL NULL, and id = NULL never matches, so findByID(null) returns null
        // rather than rows whose id is NULL.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            // The Integer argument unboxes and widens to long for binding.
            _statement.bindLong(1, id);
        }
        // Checked before querying so that a call made inside a suspending transaction fails before
        // touching the database.
        __db.assertNotSuspendingTransaction();
        // Executes the query and returns a cursor placed before the first row; false asks for no
        // in-memory copy of the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, because SELECT * returns columns in
            // table order, which this code does not assume. A missing column throws here rather
            // than reading the wrong one.
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "groupColor");
            final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
            final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            final TaskGroup _result;
            // moveToFirst is false on an empty result, which sends control to the null branch; at
            // most one row is read because of LIMIT 1.
            if (_cursor.moveToFirst()) {
                _result = new TaskGroup();
                final Long _tmpLocalID;
                // isNull is checked first because getLong has no null result: a NULL column would
                // otherwise come back as a number, not null.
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
                    // id is read with getInt to fit the Integer field, so stored ids are expected
                    // to lie within 32-bit int range.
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
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _result.setGroupName(_tmpGroupName);
                final String _tmpGroupColor;
                if (_cursor.isNull(_cursorIndexOfGroupColor)) {
                    _tmpGroupColor = null;
                } else {
                    _tmpGroupColor = _cursor.getString(_cursorIndexOfGroupColor);
                }
                _result.setGroupColor(_tmpGroupColor);
                final String _tmpGroupIcon;
                if (_cursor.isNull(_cursorIndexOfGroupIcon)) {
                    _tmpGroupIcon = null;
                } else {
                    _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
                }
                _result.setGroupIcon(_tmpGroupIcon);
                final Integer _tmpSortSelf;
                if (_cursor.isNull(_cursorIndexOfSortSelf)) {
                    _tmpSortSelf = null;
                } else {
                    _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
                }
                _result.setSortSelf(_tmpSortSelf);
                // Time columns are read with getLong and kept as Long, matching the bindLong calls
                // used on write.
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
                // No matching row gives null, so callers must check the result before use.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, because release hands the
            // query object back to a shared pool where another call may rebind it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same single-row pattern as findByID but keyed on localID, the column the update statement
     * matches on, so an object read here and passed to update targets the same row.
     */
    @Override
    public TaskGroup findByLocalID(Long localID) {
        final String _sql = "SELECT * FROM `TaskGroup` WHERE localID = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null localID binds NULL, which matches no row, so the method returns null.
        if (localID == null) {
            _statement.bindNull(1);
        } else {
            // The Long argument binds directly with no narrowing.
            _statement.bindLong(1, localID);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor setup as the other single-row reads: a live cursor, not copied, with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "groupColor");
            final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
            final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            final TaskGroup _result;
            // Either the one matching row is mapped below, or the empty result leads to null.
            if (_cursor.moveToFirst()) {
                _result = new TaskGroup();
                final Long _tmpLocalID;
                if (_cursor.isNull(_cursorIndexOfLocalID)) {
                    _tmpLocalID = null;
                } else {
                    _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
                }
                // The localID stored here is the value later bound at ?13 when this object is
                // passed to update.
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
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _result.setGroupName(_tmpGroupName);
                final String _tmpGroupColor;
                if (_cursor.isNull(_cursorIndexOfGroupColor)) {
                    _tmpGroupColor = null;
                } else {
                    _tmpGroupColor = _cursor.getString(_cursorIndexOfGroupColor);
                }
                _result.setGroupColor(_tmpGroupColor);
                final String _tmpGroupIcon;
                if (_cursor.isNull(_cursorIndexOfGroupIcon)) {
                    _tmpGroupIcon = null;
                } else {
                    _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
                }
                _result.setGroupIcon(_tmpGroupIcon);
                final Integer _tmpSortSelf;
                if (_cursor.isNull(_cursorIndexOfSortSelf)) {
                    _tmpSortSelf = null;
                } else {
                    _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
                }
                _result.setSortSelf(_tmpSortSelf);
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
                // No row with that localID exists, so the result is null.
                _result = null;
            }
            return _result;
        } finally {
            // Always runs, so the cursor is closed and the pooled statement returned even when
            // mapping a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds one group by exact name among rows whose isDeleted is not 1. The match uses SQLite's
     * default text comparison, which is case-sensitive unless the column declares another
     * collation.
     */
    @Override
    public TaskGroup findByName(String groupName) {
        // isDeleted != 1 is not true for a NULL isDeleted, so rows with the flag unset are skipped
        // along with deleted ones. If two live groups share the name, LIMIT 1 returns whichever
        // one SQLite reads first.
        final String _sql = "SELECT * FROM `TaskGroup` WHERE groupName = ? AND isDeleted != 1  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null groupName binds NULL, and groupName = NULL never matches, so the method returns
        // null.
        if (groupName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "groupColor");
            final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
            final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            final TaskGroup _result;
            // An empty result, such as a name that exists only on deleted rows, skips mapping and
            // yields null.
            if (_cursor.moveToFirst()) {
                _result = new TaskGroup();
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
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _result.setGroupName(_tmpGroupName);
                final String _tmpGroupColor;
                if (_cursor.isNull(_cursorIndexOfGroupColor)) {
                    _tmpGroupColor = null;
                } else {
                    _tmpGroupColor = _cursor.getString(_cursorIndexOfGroupColor);
                }
                _result.setGroupColor(_tmpGroupColor);
                final String _tmpGroupIcon;
                if (_cursor.isNull(_cursorIndexOfGroupIcon)) {
                    _tmpGroupIcon = null;
                } else {
                    _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
                }
                _result.setGroupIcon(_tmpGroupIcon);
                final Integer _tmpSortSelf;
                if (_cursor.isNull(_cursorIndexOfSortSelf)) {
                    _tmpSortSelf = null;
                } else {
                    _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
                }
                _result.setSortSelf(_tmpSortSelf);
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
                // The isDeleted read here is never 1 or null, since the WHERE clause filtered
                // those rows out.
                _result.setIsDeleted(_tmpIsDeleted);
                final Integer _tmpIsClosed;
                if (_cursor.isNull(_cursorIndexOfIsClosed)) {
                    _tmpIsClosed = null;
                } else {
                    _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
                }
                _result.setIsClosed(_tmpIsClosed);
            } else {
                // No live group has that name.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup in the same order as the other reads: close the cursor, then return the
            // statement to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose isDeleted and isClosed are both non-null and not 1, ordered by
     * sortSelf ascending; an empty table gives an empty list, never null.
     */
    @Override
    public List<TaskGroup> findNoDeletedNoClosed() {
        // SQLite sorts NULLs before any number in ascending order, so groups without a sortSelf
        // come first, and ties in sortSelf have no fixed order. Example: sortSelf values 3, NULL,
        // 1 come back as NULL, 1, 3.
        final String _sql = "SELECT * FROM `TaskGroup` WHERE isDeleted != 1 AND isClosed!=1  ORDER BY sortSelf";
        // The query takes no arguments, so the pooled object is acquired with a count of zero and
        // nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved once, outside the loop, and reused for each row.
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "groupColor");
            final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
            final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            // Presized with the row count so that adding each row needs no regrowth.
            final List<TaskGroup> _result = new ArrayList<TaskGroup>(_cursor.getCount());
            // moveToNext starts from the position before the first row, so the loop visits each
            // row once and does not run at all for an empty result.
            while(_cursor.moveToNext()) {
                final TaskGroup _item;
                // A fresh TaskGroup per row, so list entries never share state.
                _item = new TaskGroup();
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
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _item.setGroupName(_tmpGroupName);
                final String _tmpGroupColor;
                if (_cursor.isNull(_cursorIndexOfGroupColor)) {
                    _tmpGroupColor = null;
                } else {
                    _tmpGroupColor = _cursor.getString(_cursorIndexOfGroupColor);
                }
                _item.setGroupColor(_tmpGroupColor);
                final String _tmpGroupIcon;
                if (_cursor.isNull(_cursorIndexOfGroupIcon)) {
                    _tmpGroupIcon = null;
                } else {
                    _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
                }
                _item.setGroupIcon(_tmpGroupIcon);
                final Integer _tmpSortSelf;
                if (_cursor.isNull(_cursorIndexOfSortSelf)) {
                    _tmpSortSelf = null;
                } else {
                    _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
                }
                _item.setSortSelf(_tmpSortSelf);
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
                // isClosed on each returned item is a non-null value other than 1, as the WHERE
                // clause requires.
                _item.setIsClosed(_tmpIsClosed);
                _result.add(_item);
            }
            // The list keeps the cursor's order, which is the sortSelf order from the query.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows with isDeleted = 1 or isClosed = 1, in no set order because the query has no
     * ORDER BY. A row whose flags are NULL or other values, with neither equal to 1, appears
     * neither here nor in findNoDeletedNoClosed.
     */
    @Override
    public List<TaskGroup> findIsDeletedOrIsClosed() {
        // The OR is tested per row, so a group with both flags at 1 appears once. Example:
        // isDeleted NULL with isClosed 1 is included, because NULL OR true is true.
        final String _sql = "SELECT * FROM `TaskGroup` WHERE (isDeleted = 1 or isClosed=1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "groupColor");
            final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
            final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            // Presized to the cursor's row count; it stays empty if no group is deleted or closed.
            final List<TaskGroup> _result = new ArrayList<TaskGroup>(_cursor.getCount());
            // Walks every row once; each becomes its own TaskGroup before being added.
            while(_cursor.moveToNext()) {
                final TaskGroup _item;
                _item = new TaskGroup();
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
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _item.setGroupName(_tmpGroupName);
                final String _tmpGroupColor;
                if (_cursor.isNull(_cursorIndexOfGroupColor)) {
                    _tmpGroupColor = null;
                } else {
                    _tmpGroupColor = _cursor.getString(_cursorIndexOfGroupColor);
                }
                _item.setGroupColor(_tmpGroupColor);
                final String _tmpGroupIcon;
                if (_cursor.isNull(_cursorIndexOfGroupIcon)) {
                    _tmpGroupIcon = null;
                } else {
                    _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
                }
                _item.setGroupIcon(_tmpGroupIcon);
                final Integer _tmpSortSelf;
                if (_cursor.isNull(_cursorIndexOfSortSelf)) {
                    _tmpSortSelf = null;
                } else {
                    _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
                }
                _item.setSortSelf(_tmpSortSelf);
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
                // Either this value or isClosed is 1 on each returned item, but the other may be
                // anything, including NULL.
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
            // Returned even when empty, so callers can iterate without a null check.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Collects rows whose needUpdate is exactly 1; NULL, 0 or any other value is left out, and the
     * order is unspecified.
     */
    @Override
    public List<TaskGroup> findNeedUpdate() {
        // The filter is a plain equality, so a NULL needUpdate never matches.
        final String _sql = "SELECT * FROM `TaskGroup` WHERE needUpdate = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "groupColor");
            final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
            final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            // Presized with the row count; an empty result gives an empty list.
            final List<TaskGroup> _result = new ArrayList<TaskGroup>(_cursor.getCount());
            // Each flagged row is mapped in full, so callers get every column, not just the key.
            while(_cursor.moveToNext()) {
                final TaskGroup _item;
                _item = new TaskGroup();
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
                // needUpdate on each returned item is 1, as the WHERE clause guarantees.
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
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _item.setGroupName(_tmpGroupName);
                final String _tmpGroupColor;
                if (_cursor.isNull(_cursorIndexOfGroupColor)) {
                    _tmpGroupColor = null;
                } else {
                    _tmpGroupColor = _cursor.getString(_cursorIndexOfGroupColor);
                }
                _item.setGroupColor(_tmpGroupColor);
                final String _tmpGroupIcon;
                if (_cursor.isNull(_cursorIndexOfGroupIcon)) {
                    _tmpGroupIcon = null;
                } else {
                    _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
                }
                _item.setGroupIcon(_tmpGroupIcon);
                final Integer _tmpSortSelf;
                if (_cursor.isNull(_cursorIndexOfSortSelf)) {
                    _tmpSortSelf = null;
                } else {
                    _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
                }
                _item.setSortSelf(_tmpSortSelf);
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
                _result.add(_item);
            }
            // Holds only the flagged rows; nothing here clears the flag, which stays 1 until the
            // row is written again with another value.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts all rows, deleted and closed ones included, since the query has no WHERE clause.
     */
    @Override
    public Integer getCount() {
        // COUNT(*) without GROUP BY always yields exactly one row holding a number, so an empty
        // table gives 0.
        final String _sql = "SELECT COUNT(*) FROM `TaskGroup`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // Column 0 is the only column in the result, so it is read by position rather than by
            // name.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            // The count is returned boxed as an Integer and read with getInt.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the whole TaskGroup with the largest updateTime rather than the time itself; callers
     * read getUpdateTime from it, and an empty table gives null.
     */
    @Override
    public TaskGroup getMaxUpdateTime() {
        // SQLite places NULLs last in descending order, so a row with a NULL updateTime is
        // returned only when no row has a value. Example: updateTime values 100, NULL, 250 select
        // the row with 250.
        final String _sql = "SELECT * FROM `TaskGroup` ORDER BY updateTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
            final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "groupColor");
            final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
            final int _cursorIndexOfSortSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSelf");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            final TaskGroup _result;
            // On an empty table moveToFirst is false and the result is null; otherwise the single
            // newest row is mapped.
            if (_cursor.moveToFirst()) {
                _result = new TaskGroup();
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
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _result.setGroupName(_tmpGroupName);
                final String _tmpGroupColor;
                if (_cursor.isNull(_cursorIndexOfGroupColor)) {
                    _tmpGroupColor = null;
                } else {
                    _tmpGroupColor = _cursor.getString(_cursorIndexOfGroupColor);
                }
                _result.setGroupColor(_tmpGroupColor);
                final String _tmpGroupIcon;
                if (_cursor.isNull(_cursorIndexOfGroupIcon)) {
                    _tmpGroupIcon = null;
                } else {
                    _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
                }
                _result.setGroupIcon(_tmpGroupIcon);
                final Integer _tmpSortSelf;
                if (_cursor.isNull(_cursorIndexOfSortSelf)) {
                    _tmpSortSelf = null;
                } else {
                    _tmpSortSelf = _cursor.getInt(_cursorIndexOfSortSelf);
                }
                _result.setSortSelf(_tmpSortSelf);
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
                    // This is the value the method is ordered by; it is null only if every row has
                    // a NULL updateTime.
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
                // Reached only for an empty table, since any row at all would be returned by the
                // ORDER BY with LIMIT 1.
                _result = null;
            }
            return _result;
        } finally {
            // Same cleanup as the other reads: close the cursor, then return the pooled statement.
            _cursor.close();
            _statement.release();
        }
    }
}
