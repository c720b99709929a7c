/*
 * Defines the concrete Room database behind AppDatabase. It creates, migrates and validates eleven
 * tables, and hands out eleven lazily built DAO objects. createOpenHelper wires a RoomOpenHelper
 * delegate: a fresh file runs createAllTables, a version change runs migrations or dropAllTables,
 * and onValidateSchema then compares every live table with its expected shape. onOpen stores the
 * connection and starts the invalidation tracker, whose table list in createInvalidationTracker
 * names the same eleven tables. The CREATE statements, the validation maps, the identity string,
 * the tracker list and clearAllTables all describe one schema, so a change to any table has to be
 * repeated in each of them.
 */
package com.zz.studyroom.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Each DAO below is built with this database object as its only argument, so a DAO belongs to the
 * database instance whose accessor created it. All state here is held per instance.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy uses synchronized initialization by default. If several threads call planDao()
   * at the same time, only one PlanDao_Impl is built, and every later call returns that cached
   * object. The same holds for each DAO holder below.
   */
  private val _planDao: Lazy<PlanDao> = lazy {
    PlanDao_Impl(this)
  }

  private val _planCollectionDao: Lazy<PlanCollectionDao> = lazy {
    PlanCollectionDao_Impl(this)
  }

  private val _lockBgCollectDao: Lazy<LockBgCollectDao> = lazy {
    LockBgCollectDao_Impl(this)
  }

  private val _lockRecordDao: Lazy<LockRecordDao> = lazy {
    LockRecordDao_Impl(this)
  }

  private val _matterDao: Lazy<MatterDao> = lazy {
    MatterDao_Impl(this)
  }

  private val _taskDao: Lazy<TaskDao> = lazy {
    TaskDao_Impl(this)
  }

  private val _taskGroupDao: Lazy<TaskGroupDao> = lazy {
    TaskGroupDao_Impl(this)
  }

  private val _taskRecordDao: Lazy<TaskRecordDao> = lazy {
    TaskRecordDao_Impl(this)
  }

  private val _postDao: Lazy<PostDao> = lazy {
    PostDao_Impl(this)
  }

  private val _postTagDao: Lazy<PostTagDao> = lazy {
    PostTagDao_Impl(this)
  }

  private val _postReplyDao: Lazy<PostReplyDao> = lazy {
    PostReplyDao_Impl(this)
  }

  /**
   * Builds the SQLite open helper that every connection of this database goes through. The
   * anonymous delegate holds all schema logic. RoomOpenHelper chooses which delegate method to
   * call from the stored version and the identity row. The helper is finally created by the
   * factory carried in the configuration, so the SQLite binding is chosen by whoever built the
   * configuration, not here.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 13 is the schema version given to SQLite. A file stored at a lower version goes through the
    // upgrade path: onPreMigrate, then the migrations, then onValidateSchema, then onPostMigrate.
    // Any edit to the table definitions below therefore has to come with a higher version and a
    // matching migration. Otherwise existing installs keep the old shape and fail validation.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(13) {

      // RoomOpenHelper calls this for a database that has no schema yet, and again after
      // dropAllTables during a destructive migration. Every table gets an INTEGER PRIMARY KEY
      // AUTOINCREMENT localID, and no other column carries NOT NULL. IF NOT EXISTS lets a repeated
      // run skip tables that are already present instead of failing.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // isAbandon is the only column in the whole schema with a declared default, DEFAULT 0.
        // onValidateSchema expects the default string "0" for it, so the two places must be edited
        // together. With 37 columns, Plan is the widest table here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Plan` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `calEventID` INTEGER, `calEventIDList` TEXT, `localID_Collection` INTEGER, `id` INTEGER, `uuid` TEXT, `userID` TEXT, `title` TEXT, `content` TEXT, `imgList` TEXT, `startDate` TEXT, `startTime` INTEGER, `endTime` INTEGER, `lockMinute` INTEGER, `isDone` INTEGER, `doneTime` INTEGER, `doneDate` TEXT, `isAbandon` INTEGER DEFAULT 0, `abandonTime` INTEGER, `sortInDate` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `isDeleted` INTEGER, `isPrimary` INTEGER, `isBlock` INTEGER, `isHideByUs` INTEGER, `reportNum` INTEGER, `auditStatus` INTEGER, `collectionID` INTEGER, `parentID` INTEGER, `childCount` INTEGER, `remindList` TEXT, `repeatFlag` TEXT, `repeatPlanID` INTEGER, `taskID` INTEGER, `priority` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlanCollection` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `id` INTEGER, `userID` TEXT, `collectionName` TEXT, `collectionColor` TEXT, `collectionIcon` TEXT, `classify` INTEGER, `sortSelf` INTEGER, `folderID` INTEGER, `sortInFolder` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `isDeleted` INTEGER, `isClosed` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `LockBgCollect` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `userID` TEXT, `url` TEXT, `createTime` INTEGER, `isDeleted` INTEGER)")
        // LockRecord keeps pauseArray and startArray as plain TEXT columns. SQLite stores whatever
        // string the entity layer writes there and imposes no structure on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LockRecord` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `isCounting` INTEGER, `id` INTEGER, `userID` TEXT, `title` TEXT, `content` TEXT, `imgList` TEXT, `startDate` TEXT, `startTime` INTEGER, `endTime` INTEGER, `lockMinute` INTEGER, `todoID` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `isDeleted` INTEGER, `isPrimary` INTEGER, `isBlock` INTEGER, `isHideByUs` INTEGER, `reportNum` INTEGER, `auditStatus` INTEGER, `countType` INTEGER, `isAddByUser` INTEGER, `pauseArray` TEXT, `startArray` TEXT, `taskID` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Matter` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `userID` TEXT, `title` TEXT, `content` TEXT, `dateStr` TEXT, `color` TEXT, `sortSelf` INTEGER, `isDone` INTEGER, `doneTime` INTEGER, `isDeleted` INTEGER)")
        // oneDayNum, defaultNum and targetNum are REAL. Together with TaskRecord.numD, they are
        // the only REAL columns in the schema, and validation checks that declared type for each
        // of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `id` INTEGER, `userID` TEXT, `title` TEXT, `content` TEXT, `groupID` INTEGER, `isShowNotOnlyInGroup` INTEGER, `sortSelf` INTEGER, `sortInGroup` INTEGER, `targetHour` INTEGER, `targetDate` TEXT, `startDate` TEXT, `endDate` TEXT, `countType` INTEGER, `lockMinute` INTEGER, `txColor` TEXT, `bgColor` TEXT, `bgURL` TEXT, `doneTime` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `isDone` INTEGER, `isDeleted` INTEGER, `type` INTEGER, `unit` INTEGER, `unitStr` TEXT, `isNeedOneDayNum` INTEGER, `oneDayNum` REAL, `defaultNum` REAL, `targetNum` REAL, `repeatFlag` TEXT, `dueDateMinute` INTEGER, `dueDelayReminderTime` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskGroup` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `id` INTEGER, `userID` TEXT, `groupName` TEXT, `groupColor` TEXT, `groupIcon` TEXT, `sortSelf` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `isDeleted` INTEGER, `isClosed` INTEGER)")
        // TaskRecord declares num as INTEGER and numD as REAL. Validation checks each column's
        // type on its own, so changing either one's declared type without a migration makes the
        // TaskRecord comparison fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskRecord` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `id` INTEGER, `userID` TEXT, `title` TEXT, `content` TEXT, `imgList` TEXT, `clickDate` TEXT, `clickTime` INTEGER, `num` INTEGER, `numD` REAL, `createTime` INTEGER, `updateTime` INTEGER, `isDeleted` INTEGER, `isPrimary` INTEGER, `isBlock` INTEGER, `isHideByUs` INTEGER, `reportNum` INTEGER, `auditStatus` INTEGER, `taskID` INTEGER)")
        // Post refers to tags through three fixed columns, tagID1 to tagID3. No foreign key links
        // any table to another, so the database itself never checks that a referenced row exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `id` INTEGER, `postID` TEXT, `userID` TEXT, `title` TEXT, `content` TEXT, `imgList` TEXT, `location` TEXT, `createTime` INTEGER, `updateTime` INTEGER, `tagID1` INTEGER, `tagID2` INTEGER, `tagID3` INTEGER, `isTop` INTEGER, `topOrder` INTEGER, `isCollect` INTEGER, `replyNum` INTEGER, `lastReplyTime` INTEGER, `countReplyFirst` INTEGER, `isDeleted` INTEGER, `isBlock` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PostTag` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `id` INTEGER, `tagID` TEXT, `userID` TEXT, `tagName` TEXT, `tagImg` TEXT, `tagDesc` TEXT, `createTime` INTEGER, `updateTime` INTEGER, `sortSelf` INTEGER, `isTop` INTEGER, `topOrder` INTEGER, `isClosed` INTEGER, `isDeleted` INTEGER)")
        // PostReply refers to its post and its parent replies through TEXT columns with no foreign
        // keys. Deleting a Post row therefore leaves its PostReply rows in place unless other code
        // removes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PostReply` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `id` INTEGER, `replyID` TEXT, `postID` TEXT, `firstReplyID` TEXT, `parentID` TEXT, `parentUserID` TEXT, `userID` TEXT, `content` TEXT, `imgList` TEXT, `createTime` INTEGER, `updateTime` INTEGER, `isTop` INTEGER, `replyNum` INTEGER, `firstReplyNum` INTEGER, `isDeleted` INTEGER, `isBlock` INTEGER)")
        // room_master_table holds one identity row. On each open, RoomOpenHelper reads this row
        // and compares it with the identity string passed to its constructor below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id overwrites any earlier row rather than adding a second
        // one. This literal is the same as the first string passed to RoomOpenHelper at the end of
        // the delegate. If the two ever differ, the identity check throws when the file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87bdc4111622dc91ba29f2851d6b52e4')")
      }

      // RoomOpenHelper calls this when no migration path reaches version 13 and a destructive
      // fallback is allowed. It erases every row in all eleven tables, after which createAllTables
      // rebuilds the empty schema. room_master_table is not dropped here, and createAllTables
      // overwrites its row.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // The drop order matches the creation order. With no foreign keys declared, any order
        // would succeed.
        db.execSQL("DROP TABLE IF EXISTS `Plan`")
        db.execSQL("DROP TABLE IF EXISTS `PlanCollection`")
        db.execSQL("DROP TABLE IF EXISTS `LockBgCollect`")
        db.execSQL("DROP TABLE IF EXISTS `LockRecord`")
        db.execSQL("DROP TABLE IF EXISTS `Matter`")
        db.execSQL("DROP TABLE IF EXISTS `Task`")
        db.execSQL("DROP TABLE IF EXISTS `TaskGroup`")
        db.execSQL("DROP TABLE IF EXISTS `TaskRecord`")
        db.execSQL("DROP TABLE IF EXISTS `Post`")
        db.execSQL("DROP TABLE IF EXISTS `PostTag`")
        db.execSQL("DROP TABLE IF EXISTS `PostReply`")
        // Callbacks hear about the destructive step only after the drops, so inside
        // onDestructiveMigration the eleven tables no longer exist. A null list means no callbacks
        // were registered with the builder, and notification is skipped.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables, schema validation and the identity write
      // on a brand-new file. Each registered callback is then notified in list order. A callback
      // that seeds rows can rely on all tables existing at this point.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, including right after creation or migration, once the identity row has
      // been checked.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is assigned first, so the invalidation tracker setup and the callbacks that
        // follow both work on this live connection.
        mDatabase = db
        // The tracker prepares its bookkeeping on this connection before any user callback
        // receives it. So onOpen callbacks run with change tracking already initialized.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step. dropFtsSyncTriggers removes triggers that Room names as
      // full-text sync triggers, so migrations start without them. This schema declares no
      // full-text tables.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Called after creation and after migrations. For each table it builds the expected
      // TableInfo and compares it with TableInfo.read, which queries the live file's column,
      // foreign key and index metadata. Tables are checked in creation order, and the first
      // mismatch returns false at once, so later tables go unchecked. RoomOpenHelper turns a false
      // result into an exception carrying the Expected and Found text, and the open fails.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // The initial capacity, 37, is Plan's column count from its CREATE statement. It only
        // sizes the map and has no effect on the comparison. Each TableInfo.Column gives the name,
        // declared type, not-null flag, primary key position and default value.
        val _columnsPlan: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(37)
        // localID is the only column with primary key position 1. Every other column uses 0,
        // meaning it is not part of the key. notNull is false even for the key, matching a CREATE
        // statement that never says NOT NULL.
        _columnsPlan.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsPlan.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("calEventID", TableInfo.Column("calEventID", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("calEventIDList", TableInfo.Column("calEventIDList", "TEXT", false, 0,
            null, 1))
        _columnsPlan.put("localID_Collection", TableInfo.Column("localID_Collection", "INTEGER",
            false, 0, null, 1))
        _columnsPlan.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("uuid", TableInfo.Column("uuid", "TEXT", false, 0, null, 1))
        _columnsPlan.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsPlan.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsPlan.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsPlan.put("imgList", TableInfo.Column("imgList", "TEXT", false, 0, null, 1))
        _columnsPlan.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, 1))
        _columnsPlan.put("startTime", TableInfo.Column("startTime", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("endTime", TableInfo.Column("endTime", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("lockMinute", TableInfo.Column("lockMinute", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("isDone", TableInfo.Column("isDone", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("doneTime", TableInfo.Column("doneTime", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("doneDate", TableInfo.Column("doneDate", "TEXT", false, 0, null, 1))
        // The expected default "0" must match the DEFAULT 0 clause in createAllTables. Suppose a
        // migration adds isAbandon as INTEGER without that default: the found column then has no
        // default, the expected one has "0", and the Plan comparison fails even though name and
        // type agree.
        _columnsPlan.put("isAbandon", TableInfo.Column("isAbandon", "INTEGER", false, 0, "0", 1))
        _columnsPlan.put("abandonTime", TableInfo.Column("abandonTime", "INTEGER", false, 0, null,
            1))
        _columnsPlan.put("sortInDate", TableInfo.Column("sortInDate", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("isBlock", TableInfo.Column("isBlock", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("isHideByUs", TableInfo.Column("isHideByUs", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("reportNum", TableInfo.Column("reportNum", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("auditStatus", TableInfo.Column("auditStatus", "INTEGER", false, 0, null,
            1))
        _columnsPlan.put("collectionID", TableInfo.Column("collectionID", "INTEGER", false, 0, null,
            1))
        _columnsPlan.put("parentID", TableInfo.Column("parentID", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("childCount", TableInfo.Column("childCount", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("remindList", TableInfo.Column("remindList", "TEXT", false, 0, null, 1))
        _columnsPlan.put("repeatFlag", TableInfo.Column("repeatFlag", "TEXT", false, 0, null, 1))
        _columnsPlan.put("repeatPlanID", TableInfo.Column("repeatPlanID", "INTEGER", false, 0, null,
            1))
        _columnsPlan.put("taskID", TableInfo.Column("taskID", "INTEGER", false, 0, null, 1))
        _columnsPlan.put("priority", TableInfo.Column("priority", "INTEGER", false, 0, null, 1))
        // Plan declares no foreign keys and no indices, so both expected sets are empty. Because
        // both sides are compared, an index created by hand in a migration would appear in the
        // found TableInfo and break equality.
        val _foreignKeysPlan: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPlan: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPlan: TableInfo = TableInfo("Plan", _columnsPlan, _foreignKeysPlan, _indicesPlan)
        // TableInfo.read reflects the table as it exists right now. If the table is missing, read
        // reports no columns, and the comparison fails with an empty Found section.
        val _existingPlan: TableInfo = TableInfo.read(db, "Plan")
        if (!_infoPlan.equals(_existingPlan)) {
          // The message names the table and the entity class com.zz.studyroom.bean.Plan, then
          // prints the expected and found shapes. This text shows which column differs when a
          // migration leaves the table wrong.
          return RoomOpenHelper.ValidationResult(false,
              "Plan(com.zz.studyroom.bean.Plan).\n Expected:\n" + _infoPlan + "\n Found:\n" +
              _existingPlan)
        }
        // PlanCollection follows the same expected-versus-found check with 15 columns. None of
        // them has a default, so only names, types, nullability and the localID key position are
        // compared.
        val _columnsPlanCollection: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(15)
        _columnsPlanCollection.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null,
            1))
        _columnsPlanCollection.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0,
            null, 1))
        _columnsPlanCollection.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsPlanCollection.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsPlanCollection.put("collectionName", TableInfo.Column("collectionName", "TEXT",
            false, 0, null, 1))
        _columnsPlanCollection.put("collectionColor", TableInfo.Column("collectionColor", "TEXT",
            false, 0, null, 1))
        _columnsPlanCollection.put("collectionIcon", TableInfo.Column("collectionIcon", "TEXT",
            false, 0, null, 1))
        _columnsPlanCollection.put("classify", TableInfo.Column("classify", "INTEGER", false, 0,
            null, 1))
        _columnsPlanCollection.put("sortSelf", TableInfo.Column("sortSelf", "INTEGER", false, 0,
            null, 1))
        _columnsPlanCollection.put("folderID", TableInfo.Column("folderID", "INTEGER", false, 0,
            null, 1))
        _columnsPlanCollection.put("sortInFolder", TableInfo.Column("sortInFolder", "INTEGER",
            false, 0, null, 1))
        _columnsPlanCollection.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0,
            null, 1))
        _columnsPlanCollection.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0,
            null, 1))
        _columnsPlanCollection.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0,
            null, 1))
        _columnsPlanCollection.put("isClosed", TableInfo.Column("isClosed", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysPlanCollection: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPlanCollection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPlanCollection: TableInfo = TableInfo("PlanCollection", _columnsPlanCollection,
            _foreignKeysPlanCollection, _indicesPlanCollection)
        val _existingPlanCollection: TableInfo = TableInfo.read(db, "PlanCollection")
        if (!_infoPlanCollection.equals(_existingPlanCollection)) {
          return RoomOpenHelper.ValidationResult(false,
              "PlanCollection(com.zz.studyroom.bean.PlanCollection).\n Expected:\n" +
              _infoPlanCollection + "\n Found:\n" + _existingPlanCollection)
        }
        // LockBgCollect is the smallest table, with 6 columns. Like Matter, it has no needUpdate
        // column, so a migration copying shared columns between tables must not assume that column
        // exists here.
        val _columnsLockBgCollect: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(6)
        _columnsLockBgCollect.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null,
            1))
        _columnsLockBgCollect.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsLockBgCollect.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsLockBgCollect.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsLockBgCollect.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0,
            null, 1))
        _columnsLockBgCollect.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysLockBgCollect: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesLockBgCollect: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLockBgCollect: TableInfo = TableInfo("LockBgCollect", _columnsLockBgCollect,
            _foreignKeysLockBgCollect, _indicesLockBgCollect)
        val _existingLockBgCollect: TableInfo = TableInfo.read(db, "LockBgCollect")
        if (!_infoLockBgCollect.equals(_existingLockBgCollect)) {
          return RoomOpenHelper.ValidationResult(false,
              "LockBgCollect(com.zz.studyroom.bean.LockBgCollect).\n Expected:\n" +
              _infoLockBgCollect + "\n Found:\n" + _existingLockBgCollect)
        }
        // LockRecord expects 26 columns. isCounting, countType, isAddByUser, pauseArray and
        // startArray exist only in this table, so a migration touching them has no counterpart
        // elsewhere to copy from.
        val _columnsLockRecord: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(26)
        _columnsLockRecord.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsLockRecord.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0,
            null, 1))
        _columnsLockRecord.put("isCounting", TableInfo.Column("isCounting", "INTEGER", false, 0,
            null, 1))
        _columnsLockRecord.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsLockRecord.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsLockRecord.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsLockRecord.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsLockRecord.put("imgList", TableInfo.Column("imgList", "TEXT", false, 0, null, 1))
        _columnsLockRecord.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null,
            1))
        _columnsLockRecord.put("startTime", TableInfo.Column("startTime", "INTEGER", false, 0, null,
            1))
        _columnsLockRecord.put("endTime", TableInfo.Column("endTime", "INTEGER", false, 0, null, 1))
        _columnsLockRecord.put("lockMinute", TableInfo.Column("lockMinute", "INTEGER", false, 0,
            null, 1))
        _columnsLockRecord.put("todoID", TableInfo.Column("todoID", "INTEGER", false, 0, null, 1))
        _columnsLockRecord.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0,
            null, 1))
        _columnsLockRecord.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0,
            null, 1))
        _columnsLockRecord.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null,
            1))
        _columnsLockRecord.put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", false, 0, null,
            1))
        _columnsLockRecord.put("isBlock", TableInfo.Column("isBlock", "INTEGER", false, 0, null, 1))
        _columnsLockRecord.put("isHideByUs", TableInfo.Column("isHideByUs", "INTEGER", false, 0,
            null, 1))
        _columnsLockRecord.put("reportNum", TableInfo.Column("reportNum", "INTEGER", false, 0, null,
            1))
        _columnsLockRecord.put("auditStatus", TableInfo.Column("auditStatus", "INTEGER", false, 0,
            null, 1))
        _columnsLockRecord.put("countType", TableInfo.Column("countType", "INTEGER", false, 0, null,
            1))
        _columnsLockRecord.put("isAddByUser", TableInfo.Column("isAddByUser", "INTEGER", false, 0,
            null, 1))
        _columnsLockRecord.put("pauseArray", TableInfo.Column("pauseArray", "TEXT", false, 0, null,
            1))
        _columnsLockRecord.put("startArray", TableInfo.Column("startArray", "TEXT", false, 0, null,
            1))
        _columnsLockRecord.put("taskID", TableInfo.Column("taskID", "INTEGER", false, 0, null, 1))
        val _foreignKeysLockRecord: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLockRecord: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLockRecord: TableInfo = TableInfo("LockRecord", _columnsLockRecord,
            _foreignKeysLockRecord, _indicesLockRecord)
        val _existingLockRecord: TableInfo = TableInfo.read(db, "LockRecord")
        if (!_infoLockRecord.equals(_existingLockRecord)) {
          return RoomOpenHelper.ValidationResult(false,
              "LockRecord(com.zz.studyroom.bean.LockRecord).\n Expected:\n" + _infoLockRecord +
              "\n Found:\n" + _existingLockRecord)
        }
        // Matter expects 11 columns. Like LockBgCollect, it has neither needUpdate nor updateTime.
        val _columnsMatter: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsMatter.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsMatter.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsMatter.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsMatter.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsMatter.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsMatter.put("dateStr", TableInfo.Column("dateStr", "TEXT", false, 0, null, 1))
        _columnsMatter.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
        _columnsMatter.put("sortSelf", TableInfo.Column("sortSelf", "INTEGER", false, 0, null, 1))
        _columnsMatter.put("isDone", TableInfo.Column("isDone", "INTEGER", false, 0, null, 1))
        _columnsMatter.put("doneTime", TableInfo.Column("doneTime", "INTEGER", false, 0, null, 1))
        _columnsMatter.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1))
        val _foreignKeysMatter: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMatter: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMatter: TableInfo = TableInfo("Matter", _columnsMatter, _foreignKeysMatter,
            _indicesMatter)
        val _existingMatter: TableInfo = TableInfo.read(db, "Matter")
        if (!_infoMatter.equals(_existingMatter)) {
          return RoomOpenHelper.ValidationResult(false,
              "Matter(com.zz.studyroom.bean.Matter).\n Expected:\n" + _infoMatter +
              "\n Found:\n" + _existingMatter)
        }
        // Task expects 34 columns, second only to Plan. Its dates (targetDate, startDate, endDate)
        // are TEXT, while its times are INTEGER, and the validation types must keep that split.
        val _columnsTask: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(34)
        _columnsTask.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsTask.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0, null, 1))
        _columnsTask.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsTask.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsTask.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsTask.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsTask.put("groupID", TableInfo.Column("groupID", "INTEGER", false, 0, null, 1))
        _columnsTask.put("isShowNotOnlyInGroup", TableInfo.Column("isShowNotOnlyInGroup",
            "INTEGER", false, 0, null, 1))
        _columnsTask.put("sortSelf", TableInfo.Column("sortSelf", "INTEGER", false, 0, null, 1))
        _columnsTask.put("sortInGroup", TableInfo.Column("sortInGroup", "INTEGER", false, 0, null,
            1))
        _columnsTask.put("targetHour", TableInfo.Column("targetHour", "INTEGER", false, 0, null, 1))
        _columnsTask.put("targetDate", TableInfo.Column("targetDate", "TEXT", false, 0, null, 1))
        _columnsTask.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, 1))
        _columnsTask.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, 1))
        _columnsTask.put("countType", TableInfo.Column("countType", "INTEGER", false, 0, null, 1))
        _columnsTask.put("lockMinute", TableInfo.Column("lockMinute", "INTEGER", false, 0, null, 1))
        _columnsTask.put("txColor", TableInfo.Column("txColor", "TEXT", false, 0, null, 1))
        _columnsTask.put("bgColor", TableInfo.Column("bgColor", "TEXT", false, 0, null, 1))
        _columnsTask.put("bgURL", TableInfo.Column("bgURL", "TEXT", false, 0, null, 1))
        _columnsTask.put("doneTime", TableInfo.Column("doneTime", "INTEGER", false, 0, null, 1))
        _columnsTask.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0, null, 1))
        _columnsTask.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0, null, 1))
        _columnsTask.put("isDone", TableInfo.Column("isDone", "INTEGER", false, 0, null, 1))
        _columnsTask.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1))
        _columnsTask.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, 1))
        _columnsTask.put("unit", TableInfo.Column("unit", "INTEGER", false, 0, null, 1))
        _columnsTask.put("unitStr", TableInfo.Column("unitStr", "TEXT", false, 0, null, 1))
        _columnsTask.put("isNeedOneDayNum", TableInfo.Column("isNeedOneDayNum", "INTEGER", false, 0,
            null, 1))
        // REAL columns must be declared REAL in any migration that recreates Task. An INTEGER
        // declaration would give a different type and fail this comparison.
        _columnsTask.put("oneDayNum", TableInfo.Column("oneDayNum", "REAL", false, 0, null, 1))
        _columnsTask.put("defaultNum", TableInfo.Column("defaultNum", "REAL", false, 0, null, 1))
        _columnsTask.put("targetNum", TableInfo.Column("targetNum", "REAL", false, 0, null, 1))
        _columnsTask.put("repeatFlag", TableInfo.Column("repeatFlag", "TEXT", false, 0, null, 1))
        _columnsTask.put("dueDateMinute", TableInfo.Column("dueDateMinute", "INTEGER", false, 0,
            null, 1))
        _columnsTask.put("dueDelayReminderTime", TableInfo.Column("dueDelayReminderTime",
            "INTEGER", false, 0, null, 1))
        val _foreignKeysTask: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTask: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTask: TableInfo = TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask)
        val _existingTask: TableInfo = TableInfo.read(db, "Task")
        if (!_infoTask.equals(_existingTask)) {
          return RoomOpenHelper.ValidationResult(false,
              "Task(com.zz.studyroom.bean.Task).\n Expected:\n" + _infoTask + "\n Found:\n" +
              _existingTask)
        }
        // TaskGroup expects 12 columns and shares its sortSelf, isClosed and isDeleted layout with
        // PlanCollection, minus that table's folder columns.
        val _columnsTaskGroup: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(12)
        _columnsTaskGroup.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsTaskGroup.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0,
            null, 1))
        _columnsTaskGroup.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsTaskGroup.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsTaskGroup.put("groupName", TableInfo.Column("groupName", "TEXT", false, 0, null, 1))
        _columnsTaskGroup.put("groupColor", TableInfo.Column("groupColor", "TEXT", false, 0, null,
            1))
        _columnsTaskGroup.put("groupIcon", TableInfo.Column("groupIcon", "TEXT", false, 0, null, 1))
        _columnsTaskGroup.put("sortSelf", TableInfo.Column("sortSelf", "INTEGER", false, 0, null,
            1))
        _columnsTaskGroup.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0,
            null, 1))
        _columnsTaskGroup.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0,
            null, 1))
        _columnsTaskGroup.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null,
            1))
        _columnsTaskGroup.put("isClosed", TableInfo.Column("isClosed", "INTEGER", false, 0, null,
            1))
        val _foreignKeysTaskGroup: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTaskGroup: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTaskGroup: TableInfo = TableInfo("TaskGroup", _columnsTaskGroup,
            _foreignKeysTaskGroup, _indicesTaskGroup)
        val _existingTaskGroup: TableInfo = TableInfo.read(db, "TaskGroup")
        if (!_infoTaskGroup.equals(_existingTaskGroup)) {
          return RoomOpenHelper.ValidationResult(false,
              "TaskGroup(com.zz.studyroom.bean.TaskGroup).\n Expected:\n" + _infoTaskGroup +
              "\n Found:\n" + _existingTaskGroup)
        }
        // TaskRecord expects 20 columns. clickDate is TEXT while clickTime is INTEGER, mirroring
        // the date/time split used by Plan and LockRecord.
        val _columnsTaskRecord: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(20)
        _columnsTaskRecord.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsTaskRecord.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0,
            null, 1))
        _columnsTaskRecord.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsTaskRecord.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsTaskRecord.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsTaskRecord.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsTaskRecord.put("imgList", TableInfo.Column("imgList", "TEXT", false, 0, null, 1))
        _columnsTaskRecord.put("clickDate", TableInfo.Column("clickDate", "TEXT", false, 0, null,
            1))
        _columnsTaskRecord.put("clickTime", TableInfo.Column("clickTime", "INTEGER", false, 0, null,
            1))
        _columnsTaskRecord.put("num", TableInfo.Column("num", "INTEGER", false, 0, null, 1))
        // numD is the only REAL column outside Task. It must stay REAL in both createAllTables and
        // here.
        _columnsTaskRecord.put("numD", TableInfo.Column("numD", "REAL", false, 0, null, 1))
        _columnsTaskRecord.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0,
            null, 1))
        _columnsTaskRecord.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0,
            null, 1))
        _columnsTaskRecord.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null,
            1))
        _columnsTaskRecord.put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", false, 0, null,
            1))
        _columnsTaskRecord.put("isBlock", TableInfo.Column("isBlock", "INTEGER", false, 0, null, 1))
        _columnsTaskRecord.put("isHideByUs", TableInfo.Column("isHideByUs", "INTEGER", false, 0,
            null, 1))
        _columnsTaskRecord.put("reportNum", TableInfo.Column("reportNum", "INTEGER", false, 0, null,
            1))
        _columnsTaskRecord.put("auditStatus", TableInfo.Column("auditStatus", "INTEGER", false, 0,
            null, 1))
        _columnsTaskRecord.put("taskID", TableInfo.Column("taskID", "INTEGER", false, 0, null, 1))
        val _foreignKeysTaskRecord: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTaskRecord: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTaskRecord: TableInfo = TableInfo("TaskRecord", _columnsTaskRecord,
            _foreignKeysTaskRecord, _indicesTaskRecord)
        val _existingTaskRecord: TableInfo = TableInfo.read(db, "TaskRecord")
        if (!_infoTaskRecord.equals(_existingTaskRecord)) {
          return RoomOpenHelper.ValidationResult(false,
              "TaskRecord(com.zz.studyroom.bean.TaskRecord).\n Expected:\n" + _infoTaskRecord +
              "\n Found:\n" + _existingTaskRecord)
        }
        // Post expects 22 columns, including the three tag slots and the reply counters replyNum
        // and countReplyFirst.
        val _columnsPost: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(22)
        _columnsPost.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsPost.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0, null, 1))
        _columnsPost.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsPost.put("postID", TableInfo.Column("postID", "TEXT", false, 0, null, 1))
        _columnsPost.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsPost.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsPost.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsPost.put("imgList", TableInfo.Column("imgList", "TEXT", false, 0, null, 1))
        _columnsPost.put("location", TableInfo.Column("location", "TEXT", false, 0, null, 1))
        _columnsPost.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0, null, 1))
        _columnsPost.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0, null, 1))
        _columnsPost.put("tagID1", TableInfo.Column("tagID1", "INTEGER", false, 0, null, 1))
        _columnsPost.put("tagID2", TableInfo.Column("tagID2", "INTEGER", false, 0, null, 1))
        _columnsPost.put("tagID3", TableInfo.Column("tagID3", "INTEGER", false, 0, null, 1))
        _columnsPost.put("isTop", TableInfo.Column("isTop", "INTEGER", false, 0, null, 1))
        _columnsPost.put("topOrder", TableInfo.Column("topOrder", "INTEGER", false, 0, null, 1))
        _columnsPost.put("isCollect", TableInfo.Column("isCollect", "INTEGER", false, 0, null, 1))
        _columnsPost.put("replyNum", TableInfo.Column("replyNum", "INTEGER", false, 0, null, 1))
        _columnsPost.put("lastReplyTime", TableInfo.Column("lastReplyTime", "INTEGER", false, 0,
            null, 1))
        _columnsPost.put("countReplyFirst", TableInfo.Column("countReplyFirst", "INTEGER", false, 0,
            null, 1))
        _columnsPost.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1))
        _columnsPost.put("isBlock", TableInfo.Column("isBlock", "INTEGER", false, 0, null, 1))
        val _foreignKeysPost: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPost: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPost: TableInfo = TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost)
        val _existingPost: TableInfo = TableInfo.read(db, "Post")
        if (!_infoPost.equals(_existingPost)) {
          return RoomOpenHelper.ValidationResult(false,
              "Post(com.zz.studyroom.bean.Post).\n Expected:\n" + _infoPost + "\n Found:\n" +
              _existingPost)
        }
        // PostTag expects 15 columns. Its tagID is TEXT, unlike the numeric id column beside it,
        // and validation checks that type as written.
        val _columnsPostTag: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(15)
        _columnsPostTag.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsPostTag.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0, null,
            1))
        _columnsPostTag.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsPostTag.put("tagID", TableInfo.Column("tagID", "TEXT", false, 0, null, 1))
        _columnsPostTag.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsPostTag.put("tagName", TableInfo.Column("tagName", "TEXT", false, 0, null, 1))
        _columnsPostTag.put("tagImg", TableInfo.Column("tagImg", "TEXT", false, 0, null, 1))
        _columnsPostTag.put("tagDesc", TableInfo.Column("tagDesc", "TEXT", false, 0, null, 1))
        _columnsPostTag.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0, null,
            1))
        _columnsPostTag.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0, null,
            1))
        _columnsPostTag.put("sortSelf", TableInfo.Column("sortSelf", "INTEGER", false, 0, null, 1))
        _columnsPostTag.put("isTop", TableInfo.Column("isTop", "INTEGER", false, 0, null, 1))
        _columnsPostTag.put("topOrder", TableInfo.Column("topOrder", "INTEGER", false, 0, null, 1))
        _columnsPostTag.put("isClosed", TableInfo.Column("isClosed", "INTEGER", false, 0, null, 1))
        _columnsPostTag.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null,
            1))
        val _foreignKeysPostTag: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPostTag: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPostTag: TableInfo = TableInfo("PostTag", _columnsPostTag, _foreignKeysPostTag,
            _indicesPostTag)
        val _existingPostTag: TableInfo = TableInfo.read(db, "PostTag")
        if (!_infoPostTag.equals(_existingPostTag)) {
          return RoomOpenHelper.ValidationResult(false,
              "PostTag(com.zz.studyroom.bean.PostTag).\n Expected:\n" + _infoPostTag +
              "\n Found:\n" + _existingPostTag)
        }
        // PostReply expects 18 columns. It is the last table checked, so a mismatch here means
        // every earlier table already passed.
        val _columnsPostReply: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(18)
        _columnsPostReply.put("localID", TableInfo.Column("localID", "INTEGER", false, 1, null, 1))
        _columnsPostReply.put("needUpdate", TableInfo.Column("needUpdate", "INTEGER", false, 0,
            null, 1))
        _columnsPostReply.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsPostReply.put("replyID", TableInfo.Column("replyID", "TEXT", false, 0, null, 1))
        _columnsPostReply.put("postID", TableInfo.Column("postID", "TEXT", false, 0, null, 1))
        _columnsPostReply.put("firstReplyID", TableInfo.Column("firstReplyID", "TEXT", false, 0,
            null, 1))
        _columnsPostReply.put("parentID", TableInfo.Column("parentID", "TEXT", false, 0, null, 1))
        _columnsPostReply.put("parentUserID", TableInfo.Column("parentUserID", "TEXT", false, 0,
            null, 1))
        _columnsPostReply.put("userID", TableInfo.Column("userID", "TEXT", false, 0, null, 1))
        _columnsPostReply.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsPostReply.put("imgList", TableInfo.Column("imgList", "TEXT", false, 0, null, 1))
        _columnsPostReply.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0,
            null, 1))
        _columnsPostReply.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0,
            null, 1))
        _columnsPostReply.put("isTop", TableInfo.Column("isTop", "INTEGER", false, 0, null, 1))
        _columnsPostReply.put("replyNum", TableInfo.Column("replyNum", "INTEGER", false, 0, null,
            1))
        _columnsPostReply.put("firstReplyNum", TableInfo.Column("firstReplyNum", "INTEGER", false,
            0, null, 1))
        _columnsPostReply.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", false, 0, null,
            1))
        _columnsPostReply.put("isBlock", TableInfo.Column("isBlock", "INTEGER", false, 0, null, 1))
        val _foreignKeysPostReply: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPostReply: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPostReply: TableInfo = TableInfo("PostReply", _columnsPostReply,
            _foreignKeysPostReply, _indicesPostReply)
        val _existingPostReply: TableInfo = TableInfo.read(db, "PostReply")
        if (!_infoPostReply.equals(_existingPostReply)) {
          return RoomOpenHelper.ValidationResult(false,
              "PostReply(com.zz.studyroom.bean.PostReply).\n Expected:\n" + _infoPostReply +
              "\n Found:\n" + _existingPostReply)
        }
        // Reaching this line means all eleven tables matched. room_master_table itself is never
        // part of this comparison.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "87bdc4111622dc91ba29f2851d6b52e4", "4405791b4696967309002f40d2132388")
    // The file name comes from the configuration. A null name makes the SQLite layer open an
    // in-memory database. The RoomOpenHelper built above becomes the callback for create, upgrade
    // and open events.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(_openCallback).build()
    // The factory from the configuration, not this class, decides how connections are actually
    // opened.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Lists the eleven tables that observers may watch. The two empty maps mean no shadow tables and
   * no views are tracked. A table created in createAllTables but left out of this list could not
   * be observed through the tracker.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "Plan", "PlanCollection",
      "LockBgCollect", "LockRecord", "Matter", "Task", "TaskGroup", "TaskRecord", "Post", "PostTag",
      "PostReply")

  /**
   * Deletes every row from all eleven tables in one transaction while keeping the schema, then
   * checkpoints the write-ahead log and compacts the file.
   */
  public override fun clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed on the builder,
    // because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread()
    // The writable database is fetched before the transaction starts, so the finally block can
    // still use it for the checkpoint and VACUUM when a DELETE throws.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Starting the transaction through RoomDatabase rather than on _db lets the invalidation
      // tracker prepare itself. Observers of these tables are then notified once the transaction
      // ends.
      super.beginTransaction()
      // DELETE removes rows but leaves the AUTOINCREMENT counters in sqlite_sequence untouched.
      // For example, if Plan's highest localID was 57 before clearing, the next Plan row inserted
      // afterwards still gets 58, not 1.
      _db.execSQL("DELETE FROM `Plan`")
      _db.execSQL("DELETE FROM `PlanCollection`")
      _db.execSQL("DELETE FROM `LockBgCollect`")
      _db.execSQL("DELETE FROM `LockRecord`")
      _db.execSQL("DELETE FROM `Matter`")
      _db.execSQL("DELETE FROM `Task`")
      _db.execSQL("DELETE FROM `TaskGroup`")
      _db.execSQL("DELETE FROM `TaskRecord`")
      _db.execSQL("DELETE FROM `Post`")
      _db.execSQL("DELETE FROM `PostTag`")
      _db.execSQL("DELETE FROM `PostReply`")
      // Without this mark, endTransaction rolls back. So if any DELETE fails, all eleven tables
      // keep their rows instead of some being cleared and others not.
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs whether or not the deletes succeeded. When this call is nested inside
      // a transaction the caller already opened, the outer transaction is still open afterwards.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file to release the space freed by the deletes. If a DELETE threw,
        // the checkpoint and VACUUM still run before that exception leaves the method.
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface class to the converter classes its implementation reports needing,
   * giving eleven entries, one per DAO accessor below. Room uses this map to match converter
   * instances that were supplied on the builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(PlanDao::class.java, PlanDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanCollectionDao::class.java,
        PlanCollectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LockBgCollectDao::class.java,
        LockBgCollectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LockRecordDao::class.java,
        LockRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MatterDao::class.java,
        MatterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskDao::class.java,
        TaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskGroupDao::class.java,
        TaskGroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskRecordDao::class.java,
        TaskRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PostDao::class.java,
        PostDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PostTagDao::class.java,
        PostTagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PostReplyDao::class.java,
        PostReplyDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the set is empty. Room then has nothing to
   * instantiate or match against specs passed on the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list whatever specs are passed in. Every upgrade to version 13 must therefore
   * come from migrations added on the builder, or from the destructive path through dropAllTables.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Reading value builds PlanDao_Impl on the first call and returns the same instance afterwards.
   * Every accessor below follows the same pattern for its own DAO.
   */
  public override fun planDao(): PlanDao = _planDao.value

  public override fun planCollectionDao(): PlanCollectionDao = _planCollectionDao.value

  public override fun lockBgCollectDao(): LockBgCollectDao = _lockBgCollectDao.value

  public override fun lockRecordDao(): LockRecordDao = _lockRecordDao.value

  public override fun matterDao(): MatterDao = _matterDao.value

  public override fun taskDao(): TaskDao = _taskDao.value

  public override fun taskGroupDao(): TaskGroupDao = _taskGroupDao.value

  public override fun taskRecordDao(): TaskRecordDao = _taskRecordDao.value

  public override fun postDao(): PostDao = _postDao.value

  public override fun postTagDao(): PostTagDao = _postTagDao.value

  /**
   * This is the last of the eleven accessors. Each one returns the single DAO cached in its lazy
   * holder, so callers may keep the result or fetch it again and get the same object.
   */
  public override fun postReplyDao(): PostReplyDao = _postReplyDao.value
}
