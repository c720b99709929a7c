/*
 * Maps Post objects to and from rows of the `Post` table through Room's SQLite layer. The
 * constructor builds two reusable statement adapters: one inserts a row and one updates the row
 * whose localID matches. The two write methods run these adapters inside a transaction that
 * commits only when the adapter call returns normally. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments by position and runs it through DBUtil.query. Reads that
 * return posts copy all 22 columns of each row into a new Post, keeping SQL NULL as a null field,
 * and every read closes the cursor and releases the statement in a finally block. Most reads drop
 * rows whose isDeleted equals 1 and differ only in their WHERE, ORDER BY and LIMIT clauses.
 */
package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Post;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Implements PostDao by hand-mapping each column, so the column names used in SQL, in the bind
 * methods and in the cursor lookups must stay in step with the fields of Post. Adding a column
 * means touching both adapters and every read method below. No type converters are involved,
 * because each field is a boxed Long, a boxed Integer or a String.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDao_Impl implements PostDao {
  // Database shared by every method. The write methods open and end transactions on it, and each
  // read first checks its transaction state and then runs its query through it. One instance is
  // passed in at construction and never replaced.
  private final RoomDatabase __db;

  // Holds the prepared INSERT so repeated calls to insertPost reuse one compiled statement instead
  // of compiling the SQL each time. It is built once in the constructor and used only by
  // insertPost.
  private final EntityInsertionAdapter __insertionAdapterOfPost;

  // Holds the prepared UPDATE keyed on localID, used only by updatePost. Its bind method fills 23
  // placeholders: 22 for the new column values and one more for the key in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPost;

  // Both adapters must be created here before any write method runs, because insertPost and
  // updatePost dereference these final fields directly. The adapters keep a reference to the same
  // database, so statements they prepare belong to it.
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies exactly two things: the SQL text and how to fill its
    // placeholders from a Post. Preparing, executing and reusing the statement is left to
    // EntityInsertionAdapter.
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions: localID is ?1, needUpdate ?2, and so on
        // up to isBlock at ?22. bind below must use the same numbering. OR ABORT means a
        // constraint conflict, such as a key that already exists, makes SQLite abort this
        // statement and raise an error instead of replacing the old row.
        return "INSERT OR ABORT INTO `Post` (`localID`,`needUpdate`,`id`,`postID`,`userID`,`title`,`content`,`imgList`,`location`,`createTime`,`updateTime`,`tagID1`,`tagID2`,`tagID3`,`isTop`,`topOrder`,`isCollect`,`replyNum`,`lastReplyTime`,`countReplyFirst`,`isDeleted`,`isBlock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Walks the getters in column order and binds each one at its fixed position. Every field is
      // a boxed type or a String, so each is tested for null first. Unboxing a null Long or
      // Integer for bindLong would throw a NullPointerException, whereas bindNull stores SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Position 1 is localID. A Post without a localID is bound as NULL here, and what SQLite
        // then stores depends on how the table declares that column.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalID());
        }
        // needUpdate is a boxed Integer, widened to long by bindLong; findNeedUpdate later selects
        // rows where this column equals 1.
        if (value.getNeedUpdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNeedUpdate());
        }
        // id is bound separately from localID; the two are independent columns, and findPostByID
        // looks rows up by this one.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        // postID is text, so it goes through bindString; findPostByPostID and
        // findAllUnDeletedByPostIDs compare against this stored string exactly.
        if (value.getPostID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostID());
        }
        // userID is stored as text as well; nothing in this class filters on it.
        if (value.getUserID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserID());
        }
        // title and content are the two text columns that the search methods match with LIKE, so
        // whatever is bound here is what searches see.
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
        // imgList is bound as a single string; it is a plain text column here, with no conversion
        // or splitting.
        if (value.getImgList() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgList());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        // createTime is a boxed Long bound as a 64-bit integer. findAllCreatedInScope compares
        // against it numerically, and several lists sort on it.
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreateTime());
        }
        // updateTime is the sort key for most lists and for getMaxUpdateTimePost; a null here
        // makes the row sort after all rows that have a value when the order is DESC.
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpdateTime());
        }
        // tagID1 is the only tag column that the tag-filtered queries test; tagID2 and tagID3 are
        // stored but never used in a WHERE clause in this class.
        if (value.getTagID1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTagID1());
        }
        if (value.getTagID2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTagID2());
        }
        if (value.getTagID3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTagID3());
        }
        // isTop, isCollect, isDeleted and isBlock are stored as integers. The queries in this
        // class treat exactly the value 1 as set, so any other value, including NULL, counts as
        // not set where `= 1` is tested.
        if (value.getIsTop() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsTop());
        }
        // topOrder is stored and read back, but no query in this class sorts by it.
        if (value.getTopOrder() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTopOrder());
        }
        if (value.getIsCollect() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIsCollect());
        }
        // replyNum, lastReplyTime and countReplyFirst are carried through unchanged; no query in
        // this class reads them in SQL.
        if (value.getReplyNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getReplyNum());
        }
        if (value.getLastReplyTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getLastReplyTime());
        }
        if (value.getCountReplyFirst() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCountReplyFirst());
        }
        // Position 21 is isDeleted. The read filters `isDeleted!=1` depend on this value, and a
        // NULL stored here also fails that test.
        if (value.getIsDeleted() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getIsDeleted());
        }
        // Position 22 closes the list; the placeholder count in the SQL above is 22, so no further
        // binding is needed for inserts.
        if (value.getIsBlock() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIsBlock());
        }
      }
    };
    
    // Mirrors the insertion adapter, except that handle() is used, which executes the UPDATE and
    // returns the number of rows it changed.
    this.__updateAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, including localID itself, and WHERE selects the row by
        // localID, so ?23 carries the key. Because ?1 and ?23 both come from getLocalID, the key
        // written is always the key searched for. This statement can therefore change every column
        // except which row the Post maps to. OR ABORT makes a constraint conflict raise an error
        // rather than skip or replace.
        return "UPDATE OR ABORT `Post` SET `localID` = ?,`needUpdate` = ?,`id` = ?,`postID` = ?,`userID` = ?,`title` = ?,`content` = ?,`imgList` = ?,`location` = ?,`createTime` = ?,`updateTime` = ?,`tagID1` = ?,`tagID2` = ?,`tagID3` = ?,`isTop` = ?,`topOrder` = ?,`isCollect` = ?,`replyNum` = ?,`lastReplyTime` = ?,`countReplyFirst` = ?,`isDeleted` = ?,`isBlock` = ? WHERE `localID` = ?";
      }

      // Positions 1 to 22 follow exactly the insertion bind, so the same null-to-bindNull rule
      // holds. The one addition is position 23 at the end, which holds the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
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
        if (value.getPostID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(5);
        } else {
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
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpdateTime());
        }
        if (value.getTagID1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTagID1());
        }
        if (value.getTagID2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTagID2());
        }
        if (value.getTagID3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTagID3());
        }
        if (value.getIsTop() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsTop());
        }
        if (value.getTopOrder() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTopOrder());
        }
        if (value.getIsCollect() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIsCollect());
        }
        if (value.getReplyNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getReplyNum());
        }
        if (value.getLastReplyTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getLastReplyTime());
        }
        if (value.getCountReplyFirst() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCountReplyFirst());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getIsDeleted());
        }
        if (value.getIsBlock() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIsBlock());
        }
        // ?23 repeats localID for the WHERE clause. When localID is null, the condition becomes
        // `localID = NULL`, which is never true in SQL, so the update changes no row and handle
        // returns 0.
        if (value.getLocalID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLocalID());
        }
      }
    };
  }

  // Inserts one post inside its own transaction and returns the row id that SQLite assigns to the
  // new row.
  @Override
  public long insertPost(Post post) {
    // Room raises an error if this blocking call runs while a coroutine-based (suspending)
    // transaction is open on the database; the check comes before beginTransaction so nothing is
    // opened when it fails.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the insert lets a failure roll back cleanly: if
    // insertAndReturnId throws, setTransactionSuccessful is skipped and the finally block ends the
    // transaction without committing.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the post through the adapter and executes the insert, returning
      // the SQLite row id of the inserted row. With OR ABORT, a conflict surfaces as an exception
      // here, not as a return value.
      long _result = __insertionAdapterOfPost.insertAndReturnId(post);
      // Marks the transaction for commit; it only takes effect when endTransaction runs in the
      // finally block. Returning _result inside the try is fine because finally still runs first.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, on success or exception. Without this call, the transaction would stay open
      // on this thread and block later writers.
      __db.endTransaction();
    }
  }

  // Updates the row whose localID matches post.getLocalID(), writing all its columns, and returns
  // how many rows changed. The result is 0 when no row has that localID or the localID is null.
  @Override
  public int updatePost(Post post) {
    // Starts at 0 and receives the count from handle; with a single entity, the total is simply
    // that one count.
    int _total = 0;
    // Same guard as in insertPost: this method blocks the thread, so it must not run inside a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 23 placeholders and executes the UPDATE, returning the changed-row count.
      // For example, it returns 1 when exactly one stored row has that localID.
      _total +=__updateAdapterOfPost.handle(post);
      // Reached only if handle returned normally; a constraint error thrown by OR ABORT skips this
      // line, and endTransaction then rolls the change back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Ends the transaction in every case, committing only if setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  // Returns every post not marked deleted whose title or content contains the given text, newest
  // first. Unlike searchAllTopAndUnDeleted and searchUnTopAndUnDeleted, it does not split posts by
  // isTop.
  @Override
  public List<Post> searchAllUnDeleted(String content) {
    // `'%' || ? || '%'` builds a contains-pattern around the term. For example, content "exam"
    // gives '%exam%', which matches a title "Final exam notes". SQLite's LIKE ignores ASCII case
    // by default, and any '%' or '_' in the term itself acts as a wildcard. The sort key
    // `COALESCE(updateTime, createTime, 0)` uses updateTime when present, otherwise createTime,
    // otherwise 0. So a post with updateTime NULL and createTime 500 sorts as 500, and one with
    // both NULL sorts last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%') AND isDeleted!=1 ORDER BY COALESCE(updateTime, createTime, 0) DESC", 2);
    // Placeholders are numbered from 1, and this one feeds the title pattern.
    int _argIndex = 1;
    // A null term is bound as NULL, which makes `'%' || NULL || '%'` NULL. LIKE against NULL is
    // never true, so a null search returns an empty list rather than every post.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // The SQL uses two separate placeholders for title and content, so the same term must be bound
    // a second time at position 2; leaving it unbound would match against NULL.
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // Checked before the query runs, so a misuse fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and null means no
    // cancellation signal; rows are read straight from this cursor inside the try block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop, instead of once per row.
      // getColumnIndexOrThrow fails at once if a column is missing from the result, so the code
      // does not depend on the order of columns in `SELECT *`.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // Sizing the list from getCount avoids regrowth while the loop adds one Post per row. When
      // no row matches, the method returns an empty list, never null.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; the loop runs once per matched row.
      while(_cursor.moveToNext()) {
        final Post _item;
        // A fresh Post is made for every row, so posts in the returned list never share state with
        // each other.
        _item = new Post();
        final Long _tmpLocalID;
        // isNull is tested before getLong because the value that Cursor.getLong gives for a NULL
        // column is left to the cursor implementation. Testing first keeps a NULL column as a null
        // field instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
        }
        _item.setLocalID(_tmpLocalID);
        final Integer _tmpNeedUpdate;
        // needUpdate is read with getInt because the Post field is an Integer; the same null check
        // keeps a missing value null.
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
        // Text columns are read with getString after the same null test, so an empty string and
        // NULL stay distinct in the Post.
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        // Times come back through getLong into Long fields, matching how bindLong stored them, so
        // no precision is lost.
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
        // isDeleted is copied back as well. Given the WHERE clause, rows reaching this point hold
        // a value other than 1 here.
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
        // The fully populated Post is appended only after all 22 columns are set, so the list
        // never holds a half-filled item.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor frees its window. The statement is released after that because release
      // hands the RoomSQLiteQuery back to a shared pool, and it must not be used again afterwards.
      // Both calls sit in finally, so they also run if a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts posts not marked deleted, using the same filter as the list queries without loading any
  // rows.
  @Override
  public int countAllUnDeleted() {
    // `isDeleted!=1` is NULL, not true, for a row whose isDeleted is NULL, so such rows are left
    // out of the count as well as rows marked 1. The 0 passed to acquire states that this SQL has
    // no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(*) FROM `Post` WHERE  isDeleted!=1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, even on an empty table, so the else branch
      // returning 0 only covers a cursor that unexpectedly has no row.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column in the result; it holds the count, for example 3 when three
        // undeleted rows exist.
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

  // Returns the single post with the greatest updateTime, or null when the table is empty. It does
  // not filter on isDeleted, so a deleted post can be returned.
  @Override
  public Post getMaxUpdateTimePost() {
    // SQLite orders NULL below every value, so with DESC, rows lacking an updateTime come last.
    // LIMIT 1 then picks the newest timestamped row, and a row with NULL updateTime is returned
    // only when no row has one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` ORDER BY updateTime DESC LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Even for one row, every column index is resolved by name first, so the mapping does not
      // rely on the table's column order.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final Post _result;
      // moveToFirst returns false when the query matched nothing. In that case the else branch
      // yields null, so callers must handle a null Post.
      if (_cursor.moveToFirst()) {
        // The Post is built only when a row exists; the mapping below is the same null-aware copy
        // used by the list methods.
        _result = new Post();
        final Long _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
        }
        // Each setter receives either the column value or null, so a NULL localID in the row stays
        // null on the Post.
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _result.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        // createTime and updateTime are copied as Long, so a caller can read the maximum
        // updateTime directly from this Post.
        _result.setCreateTime(_tmpCreateTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _result.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _result.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _result.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _result.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _result.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _result.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _result.setCountReplyFirst(_tmpCountReplyFirst);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpIsBlock;
        if (_cursor.isNull(_cursorIndexOfIsBlock)) {
          _tmpIsBlock = null;
        } else {
          _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
        }
        _result.setIsBlock(_tmpIsBlock);
      } else {
        // Explicit null for an empty table; _result is final, so both branches must assign it
        // exactly once.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, since the cursor was produced from this pooled
      // statement.
      _statement.release();
    }
  }

  // Returns every pinned post (isTop equal to 1) that is not marked deleted, with the most
  // recently updated first.
  @Override
  public List<Post> getAllTopAndUnDeleted() {
    // In SQLite, `==` is the same as `=`. Sorting uses updateTime alone, not COALESCE, so a pinned
    // post with NULL updateTime lands at the end of the list. topOrder does not take part in this
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE  isDeleted!=1  AND  isTop==1  ORDER BY updateTime DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups run before the loop; a schema without one of these columns makes the method
      // throw here rather than return partly filled posts.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // An empty list comes back when nothing is pinned; callers never receive null from this
      // method.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      // One iteration per pinned row, in the order SQLite returned them, which is the ORDER BY
      // order.
      while(_cursor.moveToNext()) {
        final Post _item;
        _item = new Post();
        final Long _tmpLocalID;
        // The same NULL-preserving pattern applies to every column: test isNull, then read with
        // the getter that matches the field type.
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          // isTop is read back too; for rows returned here, it holds 1 because of the WHERE
          // clause.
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Each mapped Post is added in cursor order, so the list keeps the updateTime DESC order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping throws, which keeps the pooled statement from leaking.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every post with isCollect equal to 1, most recently updated first. It has no isDeleted
  // filter, so collected posts that are marked deleted are included.
  @Override
  public List<Post> getAllCollectPost() {
    // A post with NULL isCollect does not match `= 1`, so only posts explicitly set to 1 appear.
    // updateTime DESC puts NULL updateTime rows last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE isCollect = 1 ORDER BY updateTime DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name for the whole result set.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // The list is sized from the row count and is empty when nothing is collected.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // Each row becomes its own Post instance, filled field by field below.
        _item = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        // isCollect is copied back and equals 1 for every row this query returns.
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // The item is added only after every field has been set from the row.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, in every outcome.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every post whose needUpdate equals 1, including posts marked deleted.
  @Override
  public List<Post> findNeedUpdate() {
    // There is no ORDER BY, so the list order is whatever SQLite yields and callers must not rely
    // on it. A NULL needUpdate does not match `= 1`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE needUpdate = 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as the other readers; the indexes are valid only for this
      // cursor.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // An empty list, not null, signals that no post is flagged.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // A new Post per row; no object is reused across iterations.
        _item = new Post();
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
        // needUpdate is copied back and equals 1 for every row returned.
        _item.setNeedUpdate(_tmpNeedUpdate);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Appended in cursor order, which here carries no meaning.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing happens in finally, so a failure during mapping still frees the cursor and the
      // pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts undeleted posts whose tagID1 equals the given tag. tagID2 and tagID3 are not checked.
  @Override
  public int countAllUnDeletedWithTagID(Integer tagID) {
    // The single placeholder is the tag. Example: with three undeleted rows holding tagID1 4 and
    // one deleted row with tagID1 4, passing 4 returns 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(*) FROM `Post` WHERE  isDeleted!=1 AND tagID1=?", 1);
    int _argIndex = 1;
    // A null tag binds NULL, and `tagID1 = NULL` is never true, so the count is 0 rather than the
    // number of untagged posts.
    if (tagID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is widened to long for binding; SQLite compares it numerically with the stored
      // tagID1.
      _statement.bindLong(_argIndex, tagID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, so this branch is the normal path and the else branch is only a
      // fallback.
      if (_cursor.moveToFirst()) {
        // The count is read from column 0, the sole column of the result.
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

  // Returns one page of the search results: posts not pinned, not deleted, whose title or content
  // contains the text, newest update first. index is the number of rows to skip and len is the
  // page size.
  @Override
  public List<Post> searchUnTopAndUnDeleted(int index, int len,
      String content) {
    // Four placeholders, numbered in order of appearance: the two LIKE terms, then LIMIT, then
    // OFFSET. `isTop!=1` is NULL for a row whose isTop is NULL, so such rows are left out as well
    // as pinned ones. Sorting uses updateTime alone, so rows without one come after all rows that
    // have one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE  (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%')  AND isDeleted!=1  AND  isTop!=1   ORDER BY updateTime DESC LIMIT ? OFFSET ?", 4);
    int _argIndex = 1;
    // A null term binds NULL, so both LIKE tests fail and the page is empty.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // The term is bound again for the content placeholder; each `?` is independent, even though
    // both receive the same text.
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // len fills ?3, the LIMIT. SQLite treats a negative LIMIT as no upper bound, so len -1 returns
    // every remaining row.
    _argIndex = 3;
    _statement.bindLong(_argIndex, len);
    // index fills ?4, the OFFSET, counted in rows, not pages. Example: index 20 and len 10 return
    // the 21st to 30th matching rows. Swapping these two bindings would exchange page size and
    // offset.
    _argIndex = 4;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread; the assertion just above must pass first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once for the page; each lookup throws if the column is absent.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // Capacity is at most len rows, because getCount reflects the LIMITed result.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // Each row on the page becomes a separate Post.
        _item = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        // isTop is copied back; the WHERE clause excludes any row where it equals 1, and it is
        // never NULL for returned rows.
        _item.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _item.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Items keep the updateTime DESC order of the page.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are freed in finally, as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all pinned, undeleted posts whose title or content contains the text, most recently
  // updated first, without paging. Together with searchUnTopAndUnDeleted, it splits search results
  // into pinned and unpinned sets.
  @Override
  public List<Post> searchAllTopAndUnDeleted(String content) {
    // Same contains-pattern as the other searches, combined with `isTop==1`. A post with NULL
    // isTop falls into neither this set nor the `isTop!=1` set.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE  (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%')  AND isDeleted!=1  AND  isTop==1   ORDER BY updateTime DESC", 2);
    int _argIndex = 1;
    // Null text is bound as NULL, which matches nothing, so the result is empty.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // The second placeholder needs its own binding for the content test.
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved before the loop so each row only does positional reads.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // An empty result gives an empty list.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // Fresh object for each matched pinned row.
        _item = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          // isTop reads back as 1 for every row this method returns.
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Added in the ORDER BY order, so the newest update comes first.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the other methods: cursor first, then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of unpinned, undeleted posts, newest creation first. index is a row offset
  // and len is the page size.
  @Override
  public List<Post> getUnTopAndUnDeleted(int index, int len) {
    // This list sorts by createTime, while the search pages sort by updateTime, so editing a post
    // does not move it here. LIMIT takes the first placeholder and OFFSET the second. Rows with
    // NULL isTop or NULL isDeleted fail the `!=1` tests and never appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE  isDeleted!=1  AND  isTop!=1   ORDER BY createTime DESC LIMIT ? OFFSET ?", 2);
    int _argIndex = 1;
    // len fills ?1, the LIMIT. Example: len 10 caps the page at ten posts.
    _statement.bindLong(_argIndex, len);
    _argIndex = 2;
    // index fills ?2, the OFFSET. Example: with len 10, index 0, 10 and 20 fetch the first three
    // pages; index 25 would start mid-page, at the 26th row.
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so a long query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based indexes keep the mapping correct regardless of column order in the table.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // The list size is bounded by len through the LIMIT.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // Each row gets its own Post.
        _item = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          // createTime, the sort key of this list, is copied as a Long, or null when the column is
          // NULL, though such rows sort last.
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Order follows createTime DESC within the requested window.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The pooled statement is returned only after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a post by its postID text and returns it, or null when no row has that postID.
  // Deleted posts are included.
  @Override
  public Post findPostByPostID(String uniquePostID) {
    // LIMIT 1 with no ORDER BY means that, if several rows share a postID, which one is returned
    // is not defined.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE postID = ? LIMIT 1", 1);
    int _argIndex = 1;
    // A null postID binds NULL, and `postID = NULL` never matches, so the method returns null
    // rather than a post without a postID.
    if (uniquePostID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The comparison is exact text equality; unlike the LIKE searches, case and whole-string
      // content must match.
      _statement.bindString(_argIndex, uniquePostID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up even though at most one row is read.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final Post _result;
      // false from moveToFirst means no match, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        // A Post is created only for a found row, so callers can use the null result as the
        // not-found signal.
        _result = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        // postID is copied back as stored, which equals the argument when a row was found.
        _result.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _result.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _result.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _result.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _result.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _result.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _result.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _result.setCountReplyFirst(_tmpCountReplyFirst);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpIsBlock;
        if (_cursor.isNull(_cursorIndexOfIsBlock)) {
          _tmpIsBlock = null;
        } else {
          _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
        }
        _result.setIsBlock(_tmpIsBlock);
      } else {
        // Null signals not found; _result stays final by being assigned in both branches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so a lookup that throws still returns the statement to the pool.
      _statement.release();
    }
  }

  // Looks up a post by localID, the column the UPDATE adapter keys on, and returns null when none
  // matches. Deleted posts are included.
  @Override
  public Post findPostByLocalID(Long localID) {
    // LIMIT 1 stops after the first match; no ordering is needed for a single-key lookup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE localID = ?  LIMIT 1", 1);
    int _argIndex = 1;
    // A null localID binds NULL, which matches no row, so the result is null.
    if (localID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Long is bound as a 64-bit integer, the same way the adapters bind localID.
      _statement.bindLong(_argIndex, localID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name for this cursor only.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final Post _result;
      // An empty cursor means no post has this localID.
      if (_cursor.moveToFirst()) {
        _result = new Post();
        final Long _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
        }
        // The found row's localID is copied back as a Long.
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _result.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _result.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _result.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _result.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _result.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _result.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _result.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _result.setCountReplyFirst(_tmpCountReplyFirst);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpIsBlock;
        if (_cursor.isNull(_cursorIndexOfIsBlock)) {
          _tmpIsBlock = null;
        } else {
          _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
        }
        _result.setIsBlock(_tmpIsBlock);
      } else {
        // Explicit null return for a missing row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement release always follows the cursor close.
      _statement.release();
    }
  }

  // Looks up a post by its id column, separate from localID, and returns null when none matches.
  // Deleted posts are included.
  @Override
  public Post findPostByID(Integer id) {
    // With no ORDER BY, duplicate id values would make the chosen row undefined; LIMIT 1 returns
    // only one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE id = ? LIMIT 1", 1);
    int _argIndex = 1;
    // Passing null binds NULL, which never equals a stored id, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer widens to long for binding and is compared numerically with the stored id.
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes come from names, so the `SELECT *` column order does not matter.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final Post _result;
      // A missing id leaves the cursor empty and leads to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new Post();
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
          // id is read with getInt into an Integer field, matching how it was bound on insert.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _result.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _result.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _result.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _result.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _result.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _result.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _result.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _result.setCountReplyFirst(_tmpCountReplyFirst);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpIsBlock;
        if (_cursor.isNull(_cursorIndexOfIsBlock)) {
          _tmpIsBlock = null;
        } else {
          _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
        }
        _result.setIsBlock(_tmpIsBlock);
      } else {
        // Not found yields null; callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is handed back once the cursor is closed.
      _statement.release();
    }
  }

  // Returns undeleted posts whose createTime lies in the half-open range from startTime inclusive
  // to endTime exclusive, newest first.
  @Override
  public List<Post> findAllCreatedInScope(long startTime, long endTime) {
    // `>=` and `<` make the range half-open. Example: startTime 1000 and endTime 2000 include a
    // post created at 1000 and exclude one created at 2000, so adjacent ranges never count a post
    // twice. Rows with NULL createTime fail both comparisons and never appear. When startTime is
    // not below endTime, no row can match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE isDeleted!=1 AND createTime >= ? AND createTime < ? ORDER BY createTime DESC", 2);
    int _argIndex = 1;
    // startTime fills ?1, the inclusive lower bound, as a primitive long, so there is no null
    // case.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    // endTime fills ?2, the exclusive upper bound; swapping the two bindings would produce an
    // empty result for any normal range.
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously once the transaction assertion has passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups run once per call, before any row is read.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // An empty range or no matching rows gives an empty list.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // Each row in range becomes one Post.
        _item = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          // createTime is copied back and, for returned rows, lies within the requested range.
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Rows are appended newest first, following createTime DESC.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors every other reader.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the undeleted posts whose postID is one of the given strings. The SQL text is
  // assembled at call time because the number of placeholders depends on the list size.
  @Override
  public List<Post> findAllUnDeletedByPostIDs(List<String> postIDs) {
    // The IN clause cannot take a whole list through one placeholder, so one `?` per element is
    // written into the SQL text.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM `Post` WHERE isDeleted!=1 AND postID IN (");
    // A null list still gets one placeholder, so the SQL stays valid as `IN (?)`. An empty list
    // gets none, and the text becomes `IN ()`, which SQLite accepts and which matches no row.
    // Example: three ids give `postID IN (?,?,?)`.
    final int _inputSize = postIDs == null ? 1 : postIDs.size();
    // one "?" per id, comma separated
    for (int i = 0; i < _inputSize; i++) {
      _stringBuilder.append("?");
      // A comma goes after every placeholder except the last. For example, with _inputSize 3,
      // commas follow i 0 and 1 but not i 2.
      if (i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of `?` written above, or the pooled statement would
    // not hold a slot for every binding below.
    final int _argCount = 0 + _inputSize;
    // acquire takes the dynamic SQL and its exact placeholder count; the pool entry is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // For a null list, the lone placeholder is bound to NULL, and `postID IN (NULL)` matches
    // nothing, so the result is empty.
    if (postIDs == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binds each id at the next position, starting at 1, in list order. Binding order does not
      // affect result order, since the query has no ORDER BY.
      for (String _item : postIDs) {
        // A null element is bound as NULL and can never match a row; the other elements still
        // match normally.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        // The index advances once per element, so the final value is _inputSize + 1, one past the
        // last placeholder.
        _argIndex ++;
      }
    }
    // Checked after binding but before running the query; the statement is already filled at this
    // point.
    __db.assertNotSuspendingTransaction();
    // The rows come back in SQLite's order, not in the order of postIDs. A postID repeated in the
    // list still yields its row once, because IN tests membership.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups by name, done once before the loop.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // The list holds at most one entry per matching row, regardless of how many times an id
      // appears in postIDs.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already taken by the binding loop variable above.
        final Post _item_1;
        // Each matched row becomes its own Post.
        _item_1 = new Post();
        final Long _tmpLocalID;
        if (_cursor.isNull(_cursorIndexOfLocalID)) {
          _tmpLocalID = null;
        } else {
          _tmpLocalID = _cursor.getLong(_cursorIndexOfLocalID);
        }
        _item_1.setLocalID(_tmpLocalID);
        final Integer _tmpNeedUpdate;
        if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
          _tmpNeedUpdate = null;
        } else {
          _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        }
        _item_1.setNeedUpdate(_tmpNeedUpdate);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        // postID is copied back, so a caller can match returned posts to the requested ids, since
        // the order differs.
        _item_1.setPostID(_tmpPostID);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _item_1.setUserID(_tmpUserID);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item_1.setContent(_tmpContent);
        final String _tmpImgList;
        if (_cursor.isNull(_cursorIndexOfImgList)) {
          _tmpImgList = null;
        } else {
          _tmpImgList = _cursor.getString(_cursorIndexOfImgList);
        }
        _item_1.setImgList(_tmpImgList);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item_1.setLocation(_tmpLocation);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item_1.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item_1.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item_1.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item_1.setTagID3(_tmpTagID3);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        _item_1.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _item_1.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item_1.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item_1.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item_1.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item_1.setCountReplyFirst(_tmpCountReplyFirst);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item_1.setIsDeleted(_tmpIsDeleted);
        final Integer _tmpIsBlock;
        if (_cursor.isNull(_cursorIndexOfIsBlock)) {
          _tmpIsBlock = null;
        } else {
          _tmpIsBlock = _cursor.getInt(_cursorIndexOfIsBlock);
        }
        _item_1.setIsBlock(_tmpIsBlock);
        // Appended in cursor order.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The dynamically built statement goes back to the pool like the fixed ones.
      _statement.release();
    }
  }

  // Returns pinned, undeleted posts whose tagID1 equals the given tag, most recently updated
  // first.
  @Override
  public List<Post> getAllTopAndUnDeletedWithTagID(Integer tagID) {
    // Only tagID1 is tested, so a post carrying the tag in tagID2 or tagID3 does not appear.
    // Ordering by updateTime alone places NULL updateTime rows last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE  isDeleted!=1 AND  isTop==1 AND tagID1=? ORDER BY updateTime DESC", 1);
    int _argIndex = 1;
    // A null tag binds NULL, which no tagID1 equals, so the list is empty.
    if (tagID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The tag is widened to long and compared numerically with tagID1.
      _statement.bindLong(_argIndex, tagID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups happen before reading any row.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // The list is empty when no pinned post has this tag.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // A new Post for each pinned row with the tag.
        _item = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        // tagID1 reads back as the requested tag for every returned row.
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Added in updateTime DESC order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are freed together in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of unpinned, undeleted posts whose tagID1 equals the tag, newest creation
  // first. index is a row offset and len the page size, as in getUnTopAndUnDeleted.
  @Override
  public List<Post> getUnTopAndUnDeletedWithTagID(int index, int len,
      Integer tagID) {
    // Placeholder order is tag, then LIMIT, then OFFSET, so the paging arguments sit at ?2 and ?3
    // here, not at ?1 and ?2 as in getUnTopAndUnDeleted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE  isDeleted!=1  AND  isTop!=1  AND tagID1=? ORDER BY createTime DESC LIMIT ? OFFSET ?", 3);
    int _argIndex = 1;
    // A null tag binds NULL and yields an empty page.
    if (tagID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tagID);
    }
    _argIndex = 2;
    // len fills ?2, the LIMIT. A negative value lifts the cap in SQLite.
    _statement.bindLong(_argIndex, len);
    _argIndex = 3;
    // index fills ?3, the OFFSET in rows. Example: index 10 and len 10 return the 11th to 20th
    // matching posts.
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread after the assertion above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Names are resolved to indexes once for the page.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // The capacity is bounded by len through the LIMIT.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // Each row on the page becomes a separate Post.
        _item = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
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
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Items follow createTime DESC within the page window.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally so that paging through many pages never exhausts the statement pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every undeleted post with pinned posts first. Pinned posts are ordered by latest
  // update and the rest by latest creation, in one query.
  @Override
  public List<Post> getPostListForWidget() {
    // The first key is 0 for isTop 1 and 1 otherwise, ascending, so pinned rows lead; a NULL isTop
    // fails `isTop=1` and counts as unpinned. The second key switches by group. Pinned rows use
    // COALESCE(updateTime, createTime, 0) and others use COALESCE(createTime, updateTime, 0), both
    // descending. Example: a pinned post with updateTime 900 comes before an unpinned one created
    // at 5000. Among unpinned posts, one with createTime NULL and updateTime 300 sorts as 300.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Post` WHERE isDeleted!=1 ORDER BY CASE WHEN isTop=1 THEN 0 ELSE 1 END, CASE WHEN isTop=1 THEN COALESCE(updateTime, createTime, 0) ELSE COALESCE(createTime, updateTime, 0) END DESC", 0);
    __db.assertNotSuspendingTransaction();
    // Not paged; every undeleted row is read into memory at once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes resolved once by column name for the whole result.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTagID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID1");
      final int _cursorIndexOfTagID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID2");
      final int _cursorIndexOfTagID3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID3");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfTopOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "topOrder");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfLastReplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReplyTime");
      final int _cursorIndexOfCountReplyFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countReplyFirst");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      // Sized from the row count; an empty table gives an empty list.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        // One Post per undeleted row.
        _item = new Post();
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
        final String _tmpPostID;
        if (_cursor.isNull(_cursorIndexOfPostID)) {
          _tmpPostID = null;
        } else {
          _tmpPostID = _cursor.getString(_cursorIndexOfPostID);
        }
        _item.setPostID(_tmpPostID);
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
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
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
        final Integer _tmpTagID1;
        if (_cursor.isNull(_cursorIndexOfTagID1)) {
          _tmpTagID1 = null;
        } else {
          _tmpTagID1 = _cursor.getInt(_cursorIndexOfTagID1);
        }
        _item.setTagID1(_tmpTagID1);
        final Integer _tmpTagID2;
        if (_cursor.isNull(_cursorIndexOfTagID2)) {
          _tmpTagID2 = null;
        } else {
          _tmpTagID2 = _cursor.getInt(_cursorIndexOfTagID2);
        }
        _item.setTagID2(_tmpTagID2);
        final Integer _tmpTagID3;
        if (_cursor.isNull(_cursorIndexOfTagID3)) {
          _tmpTagID3 = null;
        } else {
          _tmpTagID3 = _cursor.getInt(_cursorIndexOfTagID3);
        }
        _item.setTagID3(_tmpTagID3);
        final Integer _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getInt(_cursorIndexOfIsTop);
        }
        // isTop is copied back, letting a caller see where the pinned group ends in the list.
        _item.setIsTop(_tmpIsTop);
        final Integer _tmpTopOrder;
        if (_cursor.isNull(_cursorIndexOfTopOrder)) {
          _tmpTopOrder = null;
        } else {
          _tmpTopOrder = _cursor.getInt(_cursorIndexOfTopOrder);
        }
        _item.setTopOrder(_tmpTopOrder);
        final Integer _tmpIsCollect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        _item.setIsCollect(_tmpIsCollect);
        final Integer _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getInt(_cursorIndexOfReplyNum);
        }
        _item.setReplyNum(_tmpReplyNum);
        final Long _tmpLastReplyTime;
        if (_cursor.isNull(_cursorIndexOfLastReplyTime)) {
          _tmpLastReplyTime = null;
        } else {
          _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        }
        _item.setLastReplyTime(_tmpLastReplyTime);
        final Integer _tmpCountReplyFirst;
        if (_cursor.isNull(_cursorIndexOfCountReplyFirst)) {
          _tmpCountReplyFirst = null;
        } else {
          _tmpCountReplyFirst = _cursor.getInt(_cursorIndexOfCountReplyFirst);
        }
        _item.setCountReplyFirst(_tmpCountReplyFirst);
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
        // Appended in the two-level sort order, so the list needs no further sorting.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps directly to Long, Integer or String, so
  // this DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
