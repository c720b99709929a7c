/*
 * Stores and reads rows of the `PostReply` SQLite table through a Room database, mapping each
 * row's 18 columns to and from a PostReply bean. Writes go through two adapters that the
 * constructor builds once: an insert adapter, and an update adapter keyed on localID. The insert
 * and update methods each call one of them inside their own transaction. Every read method binds
 * its arguments into a pooled RoomSQLiteQuery, runs it on the shared database, and copies each
 * cursor row field by field into a new PostReply. It then closes the cursor and releases the query
 * in a finally block. Every list and count query except findNeedUpdate skips rows whose isDeleted
 * is 1 or NULL, and the paged queries take a row offset rather than a page number.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.PostReply;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements PostReplyDao with fixed SQL strings whose column names must match the `PostReply`
 * table. Its only state is the three final fields, all set once in the constructor. The insert
 * SQL, the update SQL, both bind methods and the cursor-copy blocks list the columns in the same
 * order, so adding or renaming a column means editing every one of those places together.
 */
public final class PostReplyDao_Impl implements PostReplyDao {

	/**
	 * Database shared by both write adapters and by every query method. Each method calls
	 * assertNotSuspendingTransaction on it before running SQL, and insert and update open and
	 * close their transactions on it.
	 */
	private final RoomDatabase __db;

	/**
	 * Insert adapter. Its createQuery text and its bind method together fix parameter positions 1
	 * to 18, one per column, and insert reaches the database only through it.
	 */
	private final EntityInsertionAdapter __insertionAdapterOfPostReply;

	/**
	 * Update adapter. It uses the same 18 SET positions as the insert adapter plus a 19th
	 * parameter for the WHERE clause on localID, so it can change only a row whose localID is
	 * already known.
	 */
	private final EntityDeletionOrUpdateAdapter __updateAdapterOfPostReply;

	/**
	 * Wires both adapters to the given database. No SQL runs during construction; each adapter's
	 * statement is used only when insert or update is later called.
	 */
	public PostReplyDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		// Anonymous insertion adapter whose two overrides supply the statement text and the
		// per-bean binding that insertAndReturnId uses.
		this.__insertionAdapterOfPostReply = new EntityInsertionAdapter<PostReply>(__db) {
			@Override
			public String createQuery() {
				// OR ABORT means a constraint violation (for example a duplicate key) aborts just
				// this statement and surfaces as an exception in insert. That transaction is then
				// never marked successful. The 18 placeholders are numbered left to right, in the
				// same order as the column list.
				return "INSERT OR ABORT INTO `PostReply` (`localID`,`needUpdate`,`id`,`replyID`,`postID`,`firstReplyID`,`parentID`,`parentUserID`,`userID`,`content`,`imgList`,`createTime`,`updateTime`,`isTop`,`replyNum`,`firstReplyNum`,`isDeleted`,`isBlock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Fills placeholders 1 to 18 from the bean, in exactly the column order of
			// createQuery. Swapping two blocks would silently store values in the wrong columns,
			// because both sides here are plain longs or strings.
			@Override
			public void bind(SupportSQLiteStatement stmt, PostReply value) {
				// Each wrapper value is tested for null first, because bindLong needs a primitive
				// and would fail while unboxing null. A null getter result is stored as SQL NULL
				// instead.
				if (value.getLocalID() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindLong(1, value.getLocalID());
				}
				if (value.getNeedUpdate() == null) {
					stmt.bindNull(2);
				} else {
					// needUpdate, id, isTop, replyNum, firstReplyNum, isDeleted and isBlock are
					// read back as Integer via getInt. bindLong here only widens them to long,
					// with no loss.
					stmt.bindLong(2, value.getNeedUpdate());
				}
				if (value.getId() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindLong(3, value.getId());
				}
				if (value.getReplyID() == null) {
					stmt.bindNull(4);
				} else {
					// Positions 4 to 11, replyID through imgList, are the text columns and are
					// bound with bindString. Android's bindString rejects null, which is why the
					// null branch uses bindNull.
					stmt.bindString(4, value.getReplyID());
				}
				if (value.getPostID() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getPostID());
				}
				if (value.getFirstReplyID() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getFirstReplyID());
				}
				if (value.getParentID() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getParentID());
				}
				if (value.getParentUserID() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getParentUserID());
				}
				if (value.getUserID() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getUserID());
				}
				if (value.getContent() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getContent());
				}
				if (value.getImgList() == null) {
					stmt.bindNull(11);
				} else {
					// imgList is stored as a single string column, exactly as the bean's getter
					// returns it. No splitting or joining happens at this layer.
					stmt.bindString(11, value.getImgList());
				}
				if (value.getCreateTime() == null) {
					stmt.bindNull(12);
				} else {
					// createTime and updateTime (positions 12 and 13) are Long values. The
					// time-range and ordering queries below compare them numerically.
					stmt.bindLong(12, value.getCreateTime());
				}
				if (value.getUpdateTime() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindLong(13, value.getUpdateTime());
				}
				if (value.getIsTop() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindLong(14, value.getIsTop());
				}
				if (value.getReplyNum() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindLong(15, value.getReplyNum());
				}
				if (value.getFirstReplyNum() == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindLong(16, value.getFirstReplyNum());
				}
				if (value.getIsDeleted() == null) {
					stmt.bindNull(17);
				} else {
					// isDeleted is written as given. The read queries treat only the value 1 as
					// deleted, and they also leave out rows where it is NULL.
					stmt.bindLong(17, value.getIsDeleted());
				}
				if (value.getIsBlock() == null) {
					stmt.bindNull(18);
				} else {
					stmt.bindLong(18, value.getIsBlock());
				}
			}
		};
		// Anonymous update adapter. handle(bean) binds through the bind method below and executes
		// once, and update returns the number of rows it changed.
		this.__updateAdapterOfPostReply = new EntityDeletionOrUpdateAdapter<PostReply>(__db) {
			@Override
			public String createQuery() {
				// UPDATE OR ABORT rewrites all 18 columns of the matching row. Any field that is
				// null on the bean becomes NULL in the row, even if it held a value before.
				// localID is also set, to the same value the WHERE clause matched.
				return "UPDATE OR ABORT `PostReply` SET `localID` = ?,`needUpdate` = ?,`id` = ?,`replyID` = ?,`postID` = ?,`firstReplyID` = ?,`parentID` = ?,`parentUserID` = ?,`userID` = ?,`content` = ?,`imgList` = ?,`createTime` = ?,`updateTime` = ?,`isTop` = ?,`replyNum` = ?,`firstReplyNum` = ?,`isDeleted` = ?,`isBlock` = ? WHERE `localID` = ?";
			}

			// Binds the same first 18 positions as the insertion adapter. Keep both bind methods
			// in step whenever a column changes.
			@Override
			public void bind(SupportSQLiteStatement stmt, PostReply value) {
				// Position 1 sets localID in the SET list. Position 19 at the end reuses the same
				// getter for the WHERE clause.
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
				if (value.getReplyID() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getReplyID());
				}
				if (value.getPostID() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getPostID());
				}
				if (value.getFirstReplyID() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getFirstReplyID());
				}
				if (value.getParentID() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getParentID());
				}
				if (value.getParentUserID() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getParentUserID());
				}
				if (value.getUserID() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getUserID());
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
				if (value.getIsTop() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindLong(14, value.getIsTop());
				}
				if (value.getReplyNum() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindLong(15, value.getReplyNum());
				}
				if (value.getFirstReplyNum() == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindLong(16, value.getFirstReplyNum());
				}
				if (value.getIsDeleted() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindLong(17, value.getIsDeleted());
				}
				if (value.getIsBlock() == null) {
					stmt.bindNull(18);
				} else {
					stmt.bindLong(18, value.getIsBlock());
				}
				// Parameter 19 feeds WHERE localID = ?. If the bean's localID is null, the
				// condition compares against NULL, matches no row, and update returns 0 without an
				// error.
				if (value.getLocalID() == null) {
					stmt.bindNull(19);
				} else {
					stmt.bindLong(19, value.getLocalID());
				}
			}
		};
	}

	/**
	 * Inserts one bean as a new row and returns the id that insertAndReturnId reports for it. The
	 * explicit transaction makes the write all-or-nothing, and endTransaction in finally commits
	 * only if setTransactionSuccessful was reached.
	 */
	@Override
	public long insert(PostReply bean) {
		// Room throws here when a suspending transaction is open on this call path. This blocking
		// method runs its own transaction and cannot take part in one.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// If OR ABORT raises a constraint error, control skips setTransactionSuccessful.
			// endTransaction then rolls the transaction back and the exception reaches the caller.
			long _result = __insertionAdapterOfPostReply.insertAndReturnId(bean);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Writes every column of the bean onto the row with the same localID. It returns the count of
	 * rows changed: 1 for a match, 0 when localID is null or unknown.
	 */
	@Override
	public int update(PostReply bean) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// handle binds the bean through the update adapter's bind method, runs the statement
			// once, and returns the number of affected rows.
			int _total = __updateAdapterOfPostReply.handle(bean);
			__db.setTransactionSuccessful();
			return _total;
		} finally {
			// Runs on both success and failure. Without setTransactionSuccessful having run, it
			// rolls the update back.
			__db.endTransaction();
		}
	}

	/**
	 * Fetches one row by its id column, which is separate from the localID key used by update. It
	 * returns null when no row matches. Because there is no ORDER BY, if several rows share an id,
	 * the row returned is whichever SQLite reads first.
	 */
	@Override
	public PostReply findByID(Integer id) {
		final String _sql = "SELECT * FROM `PostReply` WHERE id = ? LIMIT 1";
		// Takes a query object from Room's pool, sized for one argument. It has to be handed back
		// with release, which the finally block does after the cursor is closed.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null id binds NULL, and id = NULL is never true in SQL, so calling with null always
		// returns null.
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindLong(_argIndex, id);
		}
		__db.assertNotSuspendingTransaction();
		// maybeCopy false returns the live cursor instead of a copied one. The null argument means
		// no cancellation signal.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Column positions are resolved by name once per query rather than once per row, so
			// the copy code below does not depend on the column order of SELECT *.
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			final PostReply _result;
			// moveToFirst is false when the result is empty; that leads to the null return. LIMIT
			// 1 means at most one row can be present.
			if (_cursor.moveToFirst()) {
				final PostReply _tmpBean;
				_tmpBean = new PostReply();
				final Long _tmpLocalID;
				// Every column is checked with isNull before it is read, because getLong and
				// getInt would turn a stored NULL into 0. That would make a missing value look
				// like a real zero.
				if (_cursor.isNull(_cursorIndexOfLocalID)) {
					_tmpLocalID = null;
				} else {
					_tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
				}
				_tmpBean.setLocalID(_tmpLocalID);
				final Integer _tmpNeedUpdate;
				if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
					_tmpNeedUpdate = null;
				} else {
					// Integer fields use getInt and the three Long fields (localID, createTime,
					// updateTime) use getLong, matching the setter types on PostReply.
					_tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
				}
				_tmpBean.setNeedUpdate(_tmpNeedUpdate);
				final Integer _tmpId;
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _cursor.getInt(_cursorIndexOfId);
				}
				_tmpBean.setId(_tmpId);
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_tmpBean.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_tmpBean.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_tmpBean.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_tmpBean.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_tmpBean.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_tmpBean.setUserID(_tmpUserID);
				final String _tmpContent;
				if (_cursor.isNull(_cursorIndexOfContent)) {
					_tmpContent = null;
				} else {
					_tmpContent = _cursor.getString(_cursorIndexOfContent);
				}
				_tmpBean.setContent(_tmpContent);
				final String _tmpImgList;
				if (_cursor.isNull(_cursorIndexOfImgList)) {
					_tmpImgList = null;
				} else {
					_tmpImgList = _cursor.getString(_cursorIndexOfImgList);
				}
				_tmpBean.setImgList(_tmpImgList);
				final Long _tmpCreateTime;
				if (_cursor.isNull(_cursorIndexOfCreateTime)) {
					_tmpCreateTime = null;
				} else {
					_tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
				}
				_tmpBean.setCreateTime(_tmpCreateTime);
				final Long _tmpUpdateTime;
				if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
					_tmpUpdateTime = null;
				} else {
					_tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
				}
				_tmpBean.setUpdateTime(_tmpUpdateTime);
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_tmpBean.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_tmpBean.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_tmpBean.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_tmpBean.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_tmpBean.setIsBlock(_tmpIsBlock);
				_result = _tmpBean;
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed before the pooled query is released. Both steps run even when
			// reading a column throws, so neither leaks on error.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Fetches one row by its replyID text. It returns null when nothing matches. With no ORDER BY,
	 * if replyID values repeat, the row returned is whichever SQLite reads first.
	 */
	@Override
	public PostReply findByReplyID(String replyID) {
		final String _sql = "SELECT * FROM `PostReply` WHERE replyID = ? LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null replyID binds NULL and can never match, so the result is null rather than a row
		// whose replyID is NULL.
		if (replyID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, replyID);
		}
		__db.assertNotSuspendingTransaction();
		// Runs the same way as findByID, with a live cursor and no cancellation signal, outside
		// any transaction.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			final PostReply _result;
			// An empty cursor takes the else branch and yields null, so callers must check the
			// result before using it.
			if (_cursor.moveToFirst()) {
				final PostReply _tmpBean;
				_tmpBean = new PostReply();
				final Long _tmpLocalID;
				// The same null-aware copy as findByID: each field keeps NULL as a Java null
				// instead of defaulting to zero or an empty string.
				if (_cursor.isNull(_cursorIndexOfLocalID)) {
					_tmpLocalID = null;
				} else {
					_tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
				}
				_tmpBean.setLocalID(_tmpLocalID);
				final Integer _tmpNeedUpdate;
				if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
					_tmpNeedUpdate = null;
				} else {
					_tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
				}
				_tmpBean.setNeedUpdate(_tmpNeedUpdate);
				final Integer _tmpId;
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _cursor.getInt(_cursorIndexOfId);
				}
				_tmpBean.setId(_tmpId);
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_tmpBean.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_tmpBean.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_tmpBean.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_tmpBean.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					// The parent and user identifiers are read as plain strings. This method does
					// not resolve them to other rows.
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_tmpBean.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_tmpBean.setUserID(_tmpUserID);
				final String _tmpContent;
				if (_cursor.isNull(_cursorIndexOfContent)) {
					_tmpContent = null;
				} else {
					_tmpContent = _cursor.getString(_cursorIndexOfContent);
				}
				_tmpBean.setContent(_tmpContent);
				final String _tmpImgList;
				if (_cursor.isNull(_cursorIndexOfImgList)) {
					_tmpImgList = null;
				} else {
					_tmpImgList = _cursor.getString(_cursorIndexOfImgList);
				}
				_tmpBean.setImgList(_tmpImgList);
				final Long _tmpCreateTime;
				if (_cursor.isNull(_cursorIndexOfCreateTime)) {
					_tmpCreateTime = null;
				} else {
					_tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
				}
				_tmpBean.setCreateTime(_tmpCreateTime);
				final Long _tmpUpdateTime;
				if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
					_tmpUpdateTime = null;
				} else {
					_tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
				}
				_tmpBean.setUpdateTime(_tmpUpdateTime);
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_tmpBean.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_tmpBean.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_tmpBean.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_tmpBean.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_tmpBean.setIsBlock(_tmpIsBlock);
				_result = _tmpBean;
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Cleanup runs in the same order as the other queries, cursor first and then the
			// pooled statement.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Fetches the row whose localID equals the argument; localID is the same column the update
	 * WHERE clause uses. It returns null when nothing matches, including when the argument is
	 * null.
	 */
	@Override
	public PostReply findByLocalID(Long localID) {
		// The extra space before LIMIT does not change the query. LIMIT 1 caps the result at one
		// row.
		final String _sql = "SELECT * FROM `PostReply` WHERE localID = ?  LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (localID == null) {
			_statement.bindNull(_argIndex);
		} else {
			// localID is a Long, so it is bound with bindLong, without narrowing.
			_statement.bindLong(_argIndex, localID);
		}
		__db.assertNotSuspendingTransaction();
		// The query runs outside any transaction. A concurrent update on another connection could
		// change the row between this read and a later write.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			final PostReply _result;
			// As in the other single-row lookups, a row found here becomes a fully populated bean,
			// and no match means null.
			if (_cursor.moveToFirst()) {
				final PostReply _tmpBean;
				_tmpBean = new PostReply();
				final Long _tmpLocalID;
				if (_cursor.isNull(_cursorIndexOfLocalID)) {
					_tmpLocalID = null;
				} else {
					// localID is read with getLong into a Long, the same width it was written
					// with.
					_tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
				}
				_tmpBean.setLocalID(_tmpLocalID);
				final Integer _tmpNeedUpdate;
				if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
					_tmpNeedUpdate = null;
				} else {
					_tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
				}
				_tmpBean.setNeedUpdate(_tmpNeedUpdate);
				final Integer _tmpId;
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _cursor.getInt(_cursorIndexOfId);
				}
				_tmpBean.setId(_tmpId);
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_tmpBean.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_tmpBean.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_tmpBean.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_tmpBean.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_tmpBean.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_tmpBean.setUserID(_tmpUserID);
				final String _tmpContent;
				if (_cursor.isNull(_cursorIndexOfContent)) {
					_tmpContent = null;
				} else {
					_tmpContent = _cursor.getString(_cursorIndexOfContent);
				}
				_tmpBean.setContent(_tmpContent);
				final String _tmpImgList;
				if (_cursor.isNull(_cursorIndexOfImgList)) {
					_tmpImgList = null;
				} else {
					_tmpImgList = _cursor.getString(_cursorIndexOfImgList);
				}
				_tmpBean.setImgList(_tmpImgList);
				final Long _tmpCreateTime;
				if (_cursor.isNull(_cursorIndexOfCreateTime)) {
					_tmpCreateTime = null;
				} else {
					_tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
				}
				_tmpBean.setCreateTime(_tmpCreateTime);
				final Long _tmpUpdateTime;
				if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
					_tmpUpdateTime = null;
				} else {
					_tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
				}
				_tmpBean.setUpdateTime(_tmpUpdateTime);
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_tmpBean.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_tmpBean.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_tmpBean.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_tmpBean.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_tmpBean.setIsBlock(_tmpIsBlock);
				_result = _tmpBean;
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Closing and releasing happen even if the bean setters throw.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns every row whose needUpdate equals 1, including rows marked deleted; this is the only
	 * list query without the isDeleted filter. Rows with needUpdate NULL, 0 or any other value are
	 * left out. There is no ORDER BY, so the order is whatever SQLite produces.
	 */
	@Override
	public List<PostReply> findNeedUpdate() {
		final String _sql = "SELECT * FROM `PostReply` WHERE needUpdate = 1";
		// The second argument is 0 because the SQL has no placeholders, so nothing is bound before
		// the query runs.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			// The list is sized to the cursor's row count up front, so it does not grow during the
			// loop. An empty result gives an empty list, never null.
			final List<PostReply> _result = new ArrayList<PostReply>(_cursor.getCount());
			// A new cursor sits before the first row, so moveToNext visits each row exactly once.
			// A fresh PostReply is made for every row, so list elements never share state.
			while (_cursor.moveToNext()) {
				final PostReply _item;
				_item = new PostReply();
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
					// needUpdate is copied like any other column. Every item here will show 1,
					// because the WHERE clause selected only such rows.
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
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_item.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_item.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_item.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_item.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_item.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_item.setUserID(_tmpUserID);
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
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_item.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_item.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_item.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_item.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_item.setIsBlock(_tmpIsBlock);
				// Items are appended in cursor order, so the list order is exactly the order
				// SQLite returned.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns one page of top-level replies for a post, meaning rows with that postID and
	 * firstReplyID NULL, oldest createTime first. Rows whose isDeleted is 1 are skipped, and so
	 * are rows whose isDeleted is NULL, because NULL != 1 evaluates to NULL rather than true.
	 */
	@Override
	public List<PostReply> findFirstReplyByPostID(int pageIndex, int pageSize, String postID) {
		// In ascending order SQLite puts rows with NULL createTime first. Rows with equal
		// createTime have no fixed order, so such ties can move between pages from one call to the
		// next.
		final String _sql = "SELECT * FROM `PostReply` WHERE  isDeleted!=1  AND postID=? AND firstReplyID is null ORDER BY createTime  LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		// A null postID binds NULL, postID = NULL matches nothing, and the method returns an empty
		// list.
		if (postID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, postID);
		}
		// pageSize becomes LIMIT. SQLite treats a negative limit as no limit at all, and a limit
		// of 0 returns no rows.
		_argIndex = 2;
		_statement.bindLong(_argIndex, pageSize);
		// pageIndex goes into OFFSET unchanged, so it counts rows to skip rather than pages. With
		// pageSize 10, pageIndex 0 returns rows 1 to 10 and pageIndex 10 returns rows 11 to 20,
		// while pageIndex 1 would return rows 2 to 11.
		_argIndex = 3;
		_statement.bindLong(_argIndex, pageIndex);
		__db.assertNotSuspendingTransaction();
		// The query runs outside a transaction, so rows inserted between two page requests can
		// shift later offsets by the number of rows added before them.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			// The result holds at most pageSize items. A page past the end gives an empty list,
			// which tells the caller there are no more rows.
			final List<PostReply> _result = new ArrayList<PostReply>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final PostReply _item;
				_item = new PostReply();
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
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_item.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_item.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_item.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_item.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_item.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_item.setUserID(_tmpUserID);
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
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_item.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_item.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_item.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_item.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_item.setIsBlock(_tmpIsBlock);
				// Each row becomes its own bean. The list keeps the createTime-ascending order of
				// the SQL.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Same filter as findFirstReplyByPostID (this post, top-level only, isDeleted neither 1 nor
	 * NULL), but newest createTime first. In descending order SQLite puts NULL createTime rows
	 * last.
	 */
	@Override
	public List<PostReply> findFirstReplyByPostIDDesc(int pageIndex, int pageSize, String postID) {
		// Only the DESC keyword differs from the ascending query. Offsets therefore count from the
		// newest row, and page 0 shows the latest replies.
		final String _sql = "SELECT * FROM `PostReply` WHERE  isDeleted!=1  AND postID=? AND firstReplyID is null ORDER BY createTime DESC LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		if (postID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, postID);
		}
		_argIndex = 2;
		// LIMIT takes pageSize as given, with the same rules as the ascending query: negative
		// means unbounded and 0 means empty.
		_statement.bindLong(_argIndex, pageSize);
		_argIndex = 3;
		// OFFSET is again a raw row count. For example, pageSize 20 and pageIndex 40 skip the 40
		// newest rows and return the next 20.
		_statement.bindLong(_argIndex, pageIndex);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			// As with the ascending query, the list size never exceeds the LIMIT value, and no
			// matching rows gives an empty list.
			final List<PostReply> _result = new ArrayList<PostReply>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final PostReply _item;
				_item = new PostReply();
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
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_item.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_item.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_item.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_item.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_item.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_item.setUserID(_tmpUserID);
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
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_item.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_item.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_item.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_item.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_item.setIsBlock(_tmpIsBlock);
				// Appending keeps the newest-first order set by ORDER BY createTime DESC.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns every top-level, non-deleted reply of a post, oldest first, with no paging. It
	 * selects the same rows countFirstReplyByPostID counts.
	 */
	@Override
	public List<PostReply> findFirstReplyByPostID_All(String postID) {
		// Without LIMIT, the whole result is copied into memory in one pass, so the list size
		// equals the number of matching rows.
		final String _sql = "SELECT * FROM `PostReply` WHERE  isDeleted!=1  AND postID=? AND firstReplyID is null ORDER BY createTime";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null postID matches no rows and gives an empty list.
		if (postID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, postID);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			// The list is sized from the cursor count, so the single pass below fills it exactly.
			final List<PostReply> _result = new ArrayList<PostReply>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final PostReply _item;
				_item = new PostReply();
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
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_item.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_item.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_item.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_item.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_item.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_item.setUserID(_tmpUserID);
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
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_item.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_item.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_item.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_item.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_item.setIsBlock(_tmpIsBlock);
				// Rows are added oldest first, matching ORDER BY createTime. NULL createTime rows
				// come first.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns one page of the replies filed under one top-level reply, meaning rows whose
	 * firstReplyID equals the argument, oldest first, skipping rows whose isDeleted is 1 or NULL.
	 * Unlike the post queries, it does not filter on postID.
	 */
	@Override
	public List<PostReply> findReplyByFirstReplyID(int pageIndex, int pageSize, String firstReplyID) {
		// Rows with the same createTime have no fixed order, and rows with NULL createTime sort
		// first, exactly as in findFirstReplyByPostID.
		final String _sql = "SELECT * FROM `PostReply` WHERE  isDeleted!=1 AND firstReplyID=? ORDER BY createTime  LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		// A null firstReplyID matches nothing here. Top-level replies, whose firstReplyID is NULL,
		// can never be reached through this method.
		if (firstReplyID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, firstReplyID);
		}
		_argIndex = 2;
		// pageSize becomes LIMIT: 0 returns nothing and a negative value removes the bound.
		_statement.bindLong(_argIndex, pageSize);
		_argIndex = 3;
		// pageIndex is the OFFSET, a row count. With pageSize 5, pageIndex 15 skips 15 rows and
		// returns rows 16 to 20.
		_statement.bindLong(_argIndex, pageIndex);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			// At most pageSize beans are built. An offset past the last row gives an empty list.
			final List<PostReply> _result = new ArrayList<PostReply>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final PostReply _item;
				_item = new PostReply();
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
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_item.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_item.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_item.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_item.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_item.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_item.setUserID(_tmpUserID);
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
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_item.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_item.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_item.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_item.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_item.setIsBlock(_tmpIsBlock);
				// The result keeps ascending createTime order, so paging forward with a growing
				// offset walks the thread from oldest to newest.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Counts the rows findFirstReplyByPostID_All would return: top-level replies of the post whose
	 * isDeleted is neither 1 nor NULL. For example, 23 such rows with pageSize 10 call for offsets
	 * 0, 10 and 20 when paging.
	 */
	@Override
	public int countFirstReplyByPostID(String postID) {
		// Count(*) counts rows, not values, so NULL columns in a matching row still count toward
		// the total.
		final String _sql = "SELECT  Count(*) FROM `PostReply` WHERE  isDeleted!=1 AND postID=? AND firstReplyID is null";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null postID binds NULL, nothing matches, and the count comes back 0.
		if (postID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, postID);
		}
		__db.assertNotSuspendingTransaction();
		// No column lookup is needed, because the single result column sits at index 0.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _result;
			// Count(*) without GROUP BY always produces exactly one row, so moveToFirst succeeds.
			// The 0 branch only guards against an empty cursor.
			if (_cursor.moveToFirst()) {
				// The count is read as an int. It is the number of matching rows.
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Counts the non-deleted replies filed under one top-level reply. It uses the same WHERE
	 * clause as findReplyByFirstReplyID and findAllReplyByFirstReplyID, so it matches their total
	 * size.
	 */
	@Override
	public int countReplyByFirstReplyID(String firstReplyID) {
		final String _sql = "SELECT  Count(*) FROM `PostReply` WHERE  isDeleted!=1 AND firstReplyID=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null firstReplyID matches nothing, so the result is 0 rather than the number of
		// top-level replies.
		if (firstReplyID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, firstReplyID);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _result;
			// One row is always present for Count(*). Its first column carries the total.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Counts every non-deleted reply of a post, top-level and nested together. Subtracting
	 * countFirstReplyByPostID gives the nested ones: 30 here and 12 there means 18 rows with
	 * firstReplyID set.
	 */
	@Override
	public int countReplyByPostID(String postID) {
		// There is no firstReplyID condition, which is the only difference from
		// countFirstReplyByPostID.
		final String _sql = "SELECT  Count(*) FROM `PostReply` WHERE  isDeleted!=1 AND postID=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (postID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, postID);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _result;
			// As in the other counts, exactly one result row holds the total, and the fallback 0
			// covers only an empty cursor.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns non-deleted replies created in the half-open window from startMillis up to but not
	 * including endMillis, across all posts, newest first. With start 1000 and end 2000, rows at
	 * 1000 and 1999 are included and a row at 2000 is not.
	 */
	@Override
	public List<PostReply> findAllCreatedInScope(long startMillis, long endMillis) {
		// Rows with NULL createTime fail both comparisons and never appear. An end value at or
		// below the start value yields an empty list.
		final String _sql = "SELECT * FROM `PostReply` WHERE isDeleted!=1 AND createTime >= ? AND createTime < ? ORDER BY createTime DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		// Both bounds are primitive longs, so no null case exists. They are compared numerically
		// against createTime.
		_statement.bindLong(_argIndex, startMillis);
		_argIndex = 2;
		// Because the upper bound is exclusive, adjacent windows such as [0,1000) and [1000,2000)
		// never return the same row twice.
		_statement.bindLong(_argIndex, endMillis);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			// The list can be as large as every reply in the window, since there is no LIMIT.
			final List<PostReply> _result = new ArrayList<PostReply>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final PostReply _item;
				_item = new PostReply();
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
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_item.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_item.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_item.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_item.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_item.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_item.setUserID(_tmpUserID);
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
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_item.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_item.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_item.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_item.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_item.setIsBlock(_tmpIsBlock);
				// Items are added newest first, matching ORDER BY createTime DESC.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns every non-deleted reply filed under one top-level reply, with no paging. It is
	 * ordered by updateTime newest first, unlike the paged variant, which orders by createTime
	 * oldest first.
	 */
	@Override
	public List<PostReply> findAllReplyByFirstReplyID(String firstReplyID) {
		// In descending order SQLite puts rows with NULL updateTime last. Ties on updateTime have
		// no fixed order.
		final String _sql = "SELECT * FROM `PostReply` WHERE  isDeleted!=1 AND firstReplyID=? ORDER BY updateTime DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null firstReplyID matches nothing and gives an empty list.
		if (firstReplyID == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, firstReplyID);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			// The list size equals the number countReplyByFirstReplyID reports for the same
			// argument, as long as no write happens between the two calls.
			final List<PostReply> _result = new ArrayList<PostReply>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final PostReply _item;
				_item = new PostReply();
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
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_item.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_item.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_item.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_item.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_item.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_item.setUserID(_tmpUserID);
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
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_item.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_item.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_item.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_item.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_item.setIsBlock(_tmpIsBlock);
				// Rows are appended in updateTime-descending order, so the most recently updated
				// reply comes first.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Finds non-deleted replies whose content contains the given text anywhere, most recent first.
	 * Rows with NULL content never match.
	 */
	@Override
	public List<PostReply> searchAllUnDeleted(String newText) {
		// The text is wrapped in % on both sides by SQL concatenation. Any % or _ inside newText
		// still acts as a wildcard, because nothing escapes it. SQLite's LIKE ignores case for
		// ASCII letters by default. COALESCE sorts each row by updateTime, or by createTime when
		// updateTime is NULL, or by 0 when both are NULL. A row with updateTime NULL and
		// createTime 500 therefore sorts as 500, and a row with neither time sorts as 0, below any
		// positive time.
		final String _sql = "SELECT * FROM `PostReply` WHERE content LIKE '%' || ? || '%' AND isDeleted!=1 ORDER BY COALESCE(updateTime, createTime, 0) DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null newText makes the concatenated pattern NULL, LIKE NULL is never true, and the
		// result is empty. An empty string instead becomes %%, which matches every row whose
		// content is non-null.
		if (newText == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, newText);
		}
		__db.assertNotSuspendingTransaction();
		// Search runs as a full scan of the pattern over content, outside any transaction, with a
		// live cursor.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalID = CursorUtil.getColumnIndex(_cursor, "localID");
			final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndex(_cursor, "needUpdate");
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
			final int _cursorIndexOfReplyID = CursorUtil.getColumnIndex(_cursor, "replyID");
			final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
			final int _cursorIndexOfFirstReplyID = CursorUtil.getColumnIndex(_cursor, "firstReplyID");
			final int _cursorIndexOfParentID = CursorUtil.getColumnIndex(_cursor, "parentID");
			final int _cursorIndexOfParentUserID = CursorUtil.getColumnIndex(_cursor, "parentUserID");
			final int _cursorIndexOfUserID = CursorUtil.getColumnIndex(_cursor, "userID");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
			final int _cursorIndexOfImgList = CursorUtil.getColumnIndex(_cursor, "imgList");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
			final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(_cursor, "isTop");
			final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndex(_cursor, "replyNum");
			final int _cursorIndexOfFirstReplyNum = CursorUtil.getColumnIndex(_cursor, "firstReplyNum");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
			final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndex(_cursor, "isBlock");
			// There is no LIMIT, so a short or empty search text can return nearly the whole
			// table.
			final List<PostReply> _result = new ArrayList<PostReply>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final PostReply _item;
				_item = new PostReply();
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
				final String _tmpReplyID;
				if (_cursor.isNull(_cursorIndexOfReplyID)) {
					_tmpReplyID = null;
				} else {
					_tmpReplyID = _cursor.getString(_cursorIndexOfReplyID);
				}
				_item.setReplyID(_tmpReplyID);
				final String _tmpPostID;
				if (_cursor.isNull(_cursorIndexOfPostID)) {
					_tmpPostID = null;
				} else {
					_tmpPostID = _cursor.getString(_cursorIndexOfPostID);
				}
				_item.setPostID(_tmpPostID);
				final String _tmpFirstReplyID;
				if (_cursor.isNull(_cursorIndexOfFirstReplyID)) {
					_tmpFirstReplyID = null;
				} else {
					_tmpFirstReplyID = _cursor.getString(_cursorIndexOfFirstReplyID);
				}
				_item.setFirstReplyID(_tmpFirstReplyID);
				final String _tmpParentID;
				if (_cursor.isNull(_cursorIndexOfParentID)) {
					_tmpParentID = null;
				} else {
					_tmpParentID = _cursor.getString(_cursorIndexOfParentID);
				}
				_item.setParentID(_tmpParentID);
				final String _tmpParentUserID;
				if (_cursor.isNull(_cursorIndexOfParentUserID)) {
					_tmpParentUserID = null;
				} else {
					_tmpParentUserID = _cursor.getString(_cursorIndexOfParentUserID);
				}
				_item.setParentUserID(_tmpParentUserID);
				final String _tmpUserID;
				if (_cursor.isNull(_cursorIndexOfUserID)) {
					_tmpUserID = null;
				} else {
					_tmpUserID = _cursor.getString(_cursorIndexOfUserID);
				}
				_item.setUserID(_tmpUserID);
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
				final Integer _tmpIsTop;
				if (_cursor.isNull(_cursorIndexOfIsTop)) {
					_tmpIsTop = null;
				} else {
					_tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
				}
				_item.setIsTop(_tmpIsTop);
				final Integer _tmpReplyNum;
				if (_cursor.isNull(_cursorIndexOfReplyNum)) {
					_tmpReplyNum = null;
				} else {
					_tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
				}
				_item.setReplyNum(_tmpReplyNum);
				final Integer _tmpFirstReplyNum;
				if (_cursor.isNull(_cursorIndexOfFirstReplyNum)) {
					_tmpFirstReplyNum = null;
				} else {
					_tmpFirstReplyNum = _cursor.getInt(_cursorIndexOfFirstReplyNum);
				}
				_item.setFirstReplyNum(_tmpFirstReplyNum);
				final Integer _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
				}
				_item.setIsDeleted(_tmpIsDeleted);
				final Integer _tmpIsBlock;
				if (_cursor.isNull(_cursorIndexOfIsBlock)) {
					_tmpIsBlock = null;
				} else {
					_tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
				}
				_item.setIsBlock(_tmpIsBlock);
				// Each match is appended in the COALESCE-based order, so the list keeps the most
				// recent activity first.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Reports that this DAO needs no type converters. Every PostReply column is read and written
	 * directly as Long, Integer or String, so the returned list is empty.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
