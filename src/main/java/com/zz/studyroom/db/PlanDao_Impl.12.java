package com.zz.studyroom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import dbquery.CursorQueries;

/**
 * Room-style implementation of PlanDao for the `Plan` table. Both read methods repeat the same
 * column-by-column mapping into a new Plan, so a column added to or removed from Plan has to
 * change in both.
 */
public final class PlanDao_Impl implements PlanDao {
  private final RoomDatabase __db;

  /**
   * Final, so a single adapter serves every insert made through this DAO.
   */
  private final EntityInsertionAdapter<Plan> __insertionAdapterOfPlan;

  /**
   * Final, so a single adapter serves every updatePlan call. Its result is the changed-row count.
   */
  private final EntityDeletionOrUpdateAdapter<Plan> __updateAdapterOfPlan;

  /**
   * Held as a SharedSQLiteStatement, so calls reuse one compiled statement through acquire and
   * release rather than compiling it again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUUIDIfMissing;

  /**
   * Returns at most ten finished plans, most recently updated first, without deleted or abandoned
   * ones. The query runs synchronously on the calling thread.
   */
  @Override
  public List<Plan> getTop10IsDonePlan(
      ) {
    // Same row filter as search: a NULL isDeleted makes isDeleted!=1 evaluate to NULL and drops
    // the row, whereas IFNULL treats a NULL isAbandon as not abandoned. isDone must be exactly 1.
    // SQLite sorts NULL below every value, so under DESC the rows with no updateTime come last.
    // LIMIT 10 caps the list at ten rows.
    final String _sql = "SELECT * FROM `Plan` WHERE isDone = 1 AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, _sql);
    // Room check that this blocking query is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueries.query(__db, _statement);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a name is absent from the result. Renaming or dropping a
      // Plan column without updating these names therefore fails on the first query instead of
      // mapping the wrong data.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // getCount only sizes the list up front. The loop still adds exactly one Plan per row until
      // moveToNext returns false. When no row matches, the method returns an empty list, never
      // null.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // Each column is checked with isNull before it is read, because Cursor.getInt and getLong
        // return 0 for NULL. The check keeps a missing value as null on the boxed Plan field
        // instead of turning it into 0.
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
        // Integer flag columns such as needUpdate are carried as Integer, so null, 0 and 1 stay
        // distinct on the Plan.
        _item.setNeedUpdate(_tmpNeedUpdate);
        final Long _tmpCalEventID;
        if (_cursor.isNull(_cursorIndexOfCalEventID)) {
          _tmpCalEventID = null;
        } else {
          _tmpCalEventID = _cursor.getLong(_cursorIndexOfCalEventID);
        }
        _item.setCalEventID(_tmpCalEventID);
        final String _tmpCalEventIDList;
        if (_cursor.isNull(_cursorIndexOfCalEventIDList)) {
          _tmpCalEventIDList = null;
        } else {
          _tmpCalEventIDList = _cursor.getString(_cursorIndexOfCalEventIDList);
        }
        _item.setCalEventIDList(_tmpCalEventIDList);
        final Long _tmpLocal_ID_Collection;
        if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
          _tmpLocal_ID_Collection = null;
        } else {
          _tmpLocal_ID_Collection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
        }
        _item.setLocalID_Collection(_tmpLocal_ID_Collection);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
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
        final String _tmpDoneDate;
        if (_cursor.isNull(_cursorIndexOfDoneDate)) {
          _tmpDoneDate = null;
        } else {
          _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
        }
        _item.setDoneDate(_tmpDoneDate);
        final Integer _tmpIsAbandon;
        if (_cursor.isNull(_cursorIndexOfIsAbandon)) {
          _tmpIsAbandon = null;
        } else {
          _tmpIsAbandon = _cursor.getInt(_cursorIndexOfIsAbandon);
        }
        _item.setIsAbandon(_tmpIsAbandon);
        final Long _tmpAbandonTime;
        if (_cursor.isNull(_cursorIndexOfAbandonTime)) {
          _tmpAbandonTime = null;
        } else {
          _tmpAbandonTime = _cursor.getLong(_cursorIndexOfAbandonTime);
        }
        _item.setAbandonTime(_tmpAbandonTime);
        final Integer _tmpSortInDate;
        if (_cursor.isNull(_cursorIndexOfSortInDate)) {
          _tmpSortInDate = null;
        } else {
          _tmpSortInDate = _cursor.getInt(_cursorIndexOfSortInDate);
        }
        _item.setSortInDate(_tmpSortInDate);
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
        final Integer _tmpCollectionID;
        if (_cursor.isNull(_cursorIndexOfCollectionID)) {
          _tmpCollectionID = null;
        } else {
          _tmpCollectionID = _cursor.getInt(_cursorIndexOfCollectionID);
        }
        _item.setCollectionID(_tmpCollectionID);
        final Integer _tmpParentID;
        if (_cursor.isNull(_cursorIndexOfParentID)) {
          _tmpParentID = null;
        } else {
          _tmpParentID = _cursor.getInt(_cursorIndexOfParentID);
        }
        _item.setParentID(_tmpParentID);
        final Integer _tmpChildCount;
        if (_cursor.isNull(_cursorIndexOfChildCount)) {
          _tmpChildCount = null;
        } else {
          _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
        }
        _item.setChildCount(_tmpChildCount);
        final String _tmpRemindList;
        if (_cursor.isNull(_cursorIndexOfRemindList)) {
          _tmpRemindList = null;
        } else {
          _tmpRemindList = _cursor.getString(_cursorIndexOfRemindList);
        }
        _item.setRemindList(_tmpRemindList);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpRepeatPlanID;
        if (_cursor.isNull(_cursorIndexOfRepeatPlanID)) {
          _tmpRepeatPlanID = null;
        } else {
          _tmpRepeatPlanID = _cursor.getInt(_cursorIndexOfRepeatPlanID);
        }
        _item.setRepeatPlanID(_tmpRepeatPlanID);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        // The last column read. The Plan is added to the result only after every field is set, so
        // no partially filled item enters the list unless a setter throws, and then the whole call
        // fails.
        _item.setPriority(_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query after the cursor is closed follows Room's order: the cursor is done
      // with the statement before the statement is given up.
      _statement.release();
    }
  }

  /**
   * 插入单个任务
   * @param plan 要插入的任务对象
   * @return 插入记录的行ID
   */
  @Override
  public long insertPlan(final Plan plan) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful must be called before
    // endTransaction, otherwise endTransaction rolls the insert back. If the adapter throws, the
    // finally block still ends the transaction, and the insert is rolled back.
    __db.beginTransaction();
    try {
      // The returned row id is the value passed back to the caller. It is produced inside the
      // transaction but returned only after the commit in finally.
      final long _result = __insertionAdapterOfPlan.insertAndReturnId(plan);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * 根据关键词搜索任务（标题、内容），仅返回未删除、未放弃的任务，支持分页
   * @param offset 分页偏移量
   * @param limit 每页数量
   * @param query 搜索关键词
   * @return 搜索到的任务列表
   */
  @Override
  public List<Plan> search(final int offset, final int limit, final String query) {
    // A row with a NULL isDeleted fails isDeleted!=1, because the comparison yields NULL, so it is
    // left out. IFNULL lets a NULL isAbandon count as 0, so that row passes. The keyword is
    // spliced into both LIKE patterns, so % and _ inside it act as wildcards. An empty keyword
    // becomes '%%', which matches every non-NULL title or content. A NULL title or content only
    // fails its own side of the OR, so the row can still match on the other column.
    final String _sql = "SELECT * FROM `Plan` WHERE (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%')  AND isDeleted!=1 AND IFNULL(isAbandon, 0) = 0 ORDER BY updateTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(4, _sql);
    int _argIndex = 1;
    // A null keyword binds NULL, which makes '%' || ? || '%' NULL. Neither LIKE can then be true,
    // so the search returns an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The keyword is bound a second time because each ? is its own placeholder. Slot 1 feeds the
    // title pattern and slot 2 the content pattern.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Placeholders are numbered in SQL order, so LIMIT takes slot 3 and OFFSET slot 4, even though
    // the method takes offset first. With offset 20 and limit 10 the call returns the 21st to 30th
    // rows of the updateTime ordering. In SQLite a negative LIMIT means no limit.
    _argIndex = 3;
    // bindLong widens the int limit. Values up to Integer.MAX_VALUE keep their sign and size.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    // The offset is bound the same way. An offset past the last row yields an empty list, not an
    // error.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueries.query(__db, _statement);
    try {
      // These names must stay in step with the list in getTop10IsDonePlan and with the `Plan`
      // table. A missing one throws before any row is read.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfCalEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventID");
      final int _cursorIndexOfCalEventIDList = CursorUtil.getColumnIndexOrThrow(_cursor, "calEventIDList");
      final int _cursorIndexOfLocalIDCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "localID_Collection");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLockMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMinute");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doneDate");
      final int _cursorIndexOfIsAbandon = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandon");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfSortInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
      final int _cursorIndexOfIsHideByUs = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideByUs");
      final int _cursorIndexOfReportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNum");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfCollectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
      final int _cursorIndexOfRemindList = CursorUtil.getColumnIndexOrThrow(_cursor, "remindList");
      final int _cursorIndexOfRepeatFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFlag");
      final int _cursorIndexOfRepeatPlanID = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPlanID");
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The list is always a new ArrayList, empty when the page has no rows, so callers get no
      // null for an empty page.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final Long _tmpLocalID;
        // Same NULL handling as the top-ten query: a NULL column stays null on the Plan and is not
        // read as 0 or an empty value.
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
        final Long _tmpCalEventID;
        if (_cursor.isNull(_cursorIndexOfCalEventID)) {
          _tmpCalEventID = null;
        } else {
          _tmpCalEventID = _cursor.getLong(_cursorIndexOfCalEventID);
        }
        _item.setCalEventID(_tmpCalEventID);
        final String _tmpCalEventIDList;
        if (_cursor.isNull(_cursorIndexOfCalEventIDList)) {
          _tmpCalEventIDList = null;
        } else {
          _tmpCalEventIDList = _cursor.getString(_cursorIndexOfCalEventIDList);
        }
        _item.setCalEventIDList(_tmpCalEventIDList);
        final Long _tmpLocal_ID_Collection;
        if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
          _tmpLocal_ID_Collection = null;
        } else {
          _tmpLocal_ID_Collection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
        }
        _item.setLocalID_Collection(_tmpLocal_ID_Collection);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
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
        final String _tmpDoneDate;
        if (_cursor.isNull(_cursorIndexOfDoneDate)) {
          _tmpDoneDate = null;
        } else {
          _tmpDoneDate = _cursor.getString(_cursorIndexOfDoneDate);
        }
        _item.setDoneDate(_tmpDoneDate);
        final Integer _tmpIsAbandon;
        if (_cursor.isNull(_cursorIndexOfIsAbandon)) {
          _tmpIsAbandon = null;
        } else {
          _tmpIsAbandon = _cursor.getInt(_cursorIndexOfIsAbandon);
        }
        _item.setIsAbandon(_tmpIsAbandon);
        final Long _tmpAbandonTime;
        if (_cursor.isNull(_cursorIndexOfAbandonTime)) {
          _tmpAbandonTime = null;
        } else {
          _tmpAbandonTime = _cursor.getLong(_cursorIndexOfAbandonTime);
        }
        _item.setAbandonTime(_tmpAbandonTime);
        final Integer _tmpSortInDate;
        if (_cursor.isNull(_cursorIndexOfSortInDate)) {
          _tmpSortInDate = null;
        } else {
          _tmpSortInDate = _cursor.getInt(_cursorIndexOfSortInDate);
        }
        _item.setSortInDate(_tmpSortInDate);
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
        final Integer _tmpCollectionID;
        if (_cursor.isNull(_cursorIndexOfCollectionID)) {
          _tmpCollectionID = null;
        } else {
          _tmpCollectionID = _cursor.getInt(_cursorIndexOfCollectionID);
        }
        _item.setCollectionID(_tmpCollectionID);
        final Integer _tmpParentID;
        if (_cursor.isNull(_cursorIndexOfParentID)) {
          _tmpParentID = null;
        } else {
          _tmpParentID = _cursor.getInt(_cursorIndexOfParentID);
        }
        _item.setParentID(_tmpParentID);
        final Integer _tmpChildCount;
        if (_cursor.isNull(_cursorIndexOfChildCount)) {
          _tmpChildCount = null;
        } else {
          _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
        }
        _item.setChildCount(_tmpChildCount);
        final String _tmpRemindList;
        if (_cursor.isNull(_cursorIndexOfRemindList)) {
          _tmpRemindList = null;
        } else {
          _tmpRemindList = _cursor.getString(_cursorIndexOfRemindList);
        }
        _item.setRemindList(_tmpRemindList);
        final String _tmpRepeatFlag;
        if (_cursor.isNull(_cursorIndexOfRepeatFlag)) {
          _tmpRepeatFlag = null;
        } else {
          _tmpRepeatFlag = _cursor.getString(_cursorIndexOfRepeatFlag);
        }
        _item.setRepeatFlag(_tmpRepeatFlag);
        final Integer _tmpRepeatPlanID;
        if (_cursor.isNull(_cursorIndexOfRepeatPlanID)) {
          _tmpRepeatPlanID = null;
        } else {
          _tmpRepeatPlanID = _cursor.getInt(_cursorIndexOfRepeatPlanID);
        }
        _item.setRepeatPlanID(_tmpRepeatPlanID);
        final Integer _tmpTaskID;
        if (_cursor.isNull(_cursorIndexOfTaskID)) {
          _tmpTaskID = null;
        } else {
          _tmpTaskID = _cursor.getInt(_cursorIndexOfTaskID);
        }
        _item.setTaskID(_tmpTaskID);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        // As in the top-ten query, the item is added only after all of its fields are set.
        _item.setPriority(_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 更新单个任务
   * @param plan 要更新的任务对象
   * @return 更新的行数
   */
  @Override
  public int updatePlan(final Plan plan) {
    __db.assertNotSuspendingTransaction();
    // Same commit rule as insertPlan: without setTransactionSuccessful, endTransaction undoes the
    // update.
    __db.beginTransaction();
    try {
      // The update adapter matches the stored row by the Plan's primary key and reports how many
      // rows changed. A result of 0 means no stored row had that key.
      final int _result = __updateAdapterOfPlan.handle(plan);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds uuid to the first placeholder and localId to the second placeholder of the shared
   * prepared statement, so this order must match that statement's SQL. A null uuid or localId is
   * bound as SQL NULL, not rejected. Returns the number of rows the statement changed.
   */
  @Override
  public int updateUUIDIfMissing(final Long localId, final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is one compiled statement reused across calls. Every acquire must be
    // paired with the release in the outer finally. That release still runs when the update or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUUIDIfMissing.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    try {
      // The transaction is opened only after binding, inside the try that guarantees release. A
      // failure while executing therefore both rolls back and returns the statement.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of changed rows. 0 means no row met the
        // statement's condition.
        final int _result = _stmt.executeUpdateDelete();
        // Without this call, endTransaction in the inner finally rolls back the change even though
        // executeUpdateDelete reported rows changed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUUIDIfMissing.release(_stmt);
    }
  }
}
