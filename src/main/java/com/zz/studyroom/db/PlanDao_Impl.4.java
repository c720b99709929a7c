package com.zz.studyroom.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorUtil;

import dbquery.QueryRunner;

/**
 * Room DAO implementation for the `Plan` table. Each query turns every matching row into a new
 * `Plan`, copying all columns and keeping SQL NULL as Java null.
 */
public final class PlanDao_Impl implements PlanDao {
    private final RoomDatabase __db;

    @Override
	public List<Plan> getAllAbandonPlan(int offset, int limit) {
		// `isDeleted!=1` is NULL, not true, when isDeleted is NULL, so rows with no isDeleted
		// value are left out along with deleted ones. `isAbandon = 1` likewise skips rows where
		// isAbandon is NULL.
		final String _sql = "SELECT * FROM `Plan` WHERE isAbandon = 1 AND isDeleted!=1 ORDER BY abandonTime DESC, updateTime DESC LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(2, _sql);
		// Argument indices follow the placeholders in the SQL, not the method's parameter order.
		// The first `?` is LIMIT, so limit goes to index 1 and offset to index 2. Swapping them
		// would return a page of the wrong size from the wrong start.
		int _argIndex = 1;
		_statement.E(_argIndex, limit);
		_argIndex = 2;
		_statement.E(_argIndex, offset);
		// Room check that this blocking query is not run inside a suspending transaction. It runs
		// before the cursor is opened, so nothing needs closing if it fails.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = QueryRunner.query(__db, _statement);
		try {
			// Column positions are looked up by name once, before the loop. The mapping therefore
			// does not depend on the column order `SELECT *` produces, and no lookup is repeated
			// per row.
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
			// Sized to the row count. When no row matches, the loop never runs and an empty list
			// is returned, never null.
			final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Plan _item;
				_item = new Plan();
				final Long _tmpLocalID;
				// Each column is tested for NULL before it is read. What a Cursor returns for a
				// NULL under getLong/getInt is up to the implementation, and this test keeps NULL
				// as Java null instead of a number. Every field of `Plan` is a boxed or String
				// type for this reason.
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
					// Flag columns such as needUpdate, isDone, isAbandon and isDeleted are kept as
					// Integer, not boolean. Any stored value, including NULL, reaches the caller
					// unchanged.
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
					// List-like columns (calEventIDList, imgList, remindList) are read as single
					// strings. No splitting or parsing happens here.
					_tmpCalEventIDList = _cursor.getString(_cursorIndexOfCalEventIDList);
				}
				_item.setCalEventIDList(_tmpCalEventIDList);
				final Long _tmpLocalID_Collection;
				if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
					_tmpLocalID_Collection = null;
				} else {
					_tmpLocalID_Collection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
				}
				_item.setLocalID_Collection(_tmpLocalID_Collection);
				final Integer _tmpId;
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					// id is read as an int, while localID and localID_Collection are read as long.
					// Each getter must match the setter's boxed type.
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
					// startDate and doneDate are read as strings, while the *Time columns are read
					// as longs. The two kinds are kept separate.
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
					// Every row returned here has isAbandon = 1 because of the WHERE clause. The
					// column is still read the same way as the others.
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
				_item.setPriority(_tmpPriority);
				// Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
				_result.add(_item);
			}
			return _result;
		} finally {
			// Runs even when a column read or setter throws, so the cursor is closed on every
			// path. The cursor is closed before the statement.
			_cursor.close();
			_statement.h();
		}
	}

	/**
	 * Same as getAllAbandonPlan, but limited to plans with no collectionID. Paging and ordering
	 * rules are identical.
	 */
	@Override
	public List<Plan> getAllAbandonPlanUnCataloged(int offset, int limit) {
		// `IS NULL` is required here. `collectionID = NULL` would never be true and would return
		// no rows. Only collectionID is tested: a row whose localID_Collection is set but whose
		// collectionID is NULL is still returned.
		final String _sql = "SELECT * FROM `Plan` WHERE isAbandon = 1 AND isDeleted!=1 AND collectionID IS NULL ORDER BY abandonTime DESC, updateTime DESC LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(2, _sql);
		// Index 1 is the LIMIT placeholder and index 2 is OFFSET, matching the SQL text rather
		// than the (offset, limit) parameter order.
		int _argIndex = 1;
		_statement.E(_argIndex, limit);
		_argIndex = 2;
		_statement.E(_argIndex, offset);
		// Same Room check as above. It runs before the query is opened.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = QueryRunner.query(__db, _statement);
		try {
			// Looked up by name, so the mapping does not rely on the column order of `SELECT *`.
			// This block and the row mapping below repeat the first method, so a column added to
			// `Plan` has to be added in both places.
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
			// An empty result gives an empty list, not null.
			final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Plan _item;
				_item = new Plan();
				final Long _tmpLocalID;
				// NULL is tested first so that a missing value stays null rather than becoming
				// whatever number the Cursor yields for NULL.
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
				final Long _tmpLocalID_Collection;
				if (_cursor.isNull(_cursorIndexOfLocalIDCollection)) {
					_tmpLocalID_Collection = null;
				} else {
					_tmpLocalID_Collection = _cursor.getLong(_cursorIndexOfLocalIDCollection);
				}
				_item.setLocalID_Collection(_tmpLocalID_Collection);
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
					// For every row returned here, collectionID is NULL because of the WHERE
					// clause, so this always sets null.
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
				_item.setPriority(_tmpPriority);
				// Appended in cursor order, which keeps the abandonTime/updateTime ordering.
				_result.add(_item);
			}
			return _result;
		} finally {
			// Cleanup runs on every path, including when mapping throws. The cursor is closed
			// first.
			_cursor.close();
			_statement.h();
		}
	}

}
