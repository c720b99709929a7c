/*
 * Defines the app's Room database: its DAO accessors, a single shared instance and the schema
 * migrations that bring an older on-device file up to version 13, where the migrations end.
 * getInstance builds the database under a lock on the first call, registering every migration, and
 * returns the same object on later calls. When an older file is opened, Room chains the registered
 * migrations upward from the file's version and runs them in order. Each migration may therefore
 * rely on tables and columns made by earlier ones. The Plan table must already exist, since none
 * of the migrations creates it.
 */
package com.zz.studyroom.db

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.Room

/**
 * Room builds the concrete subclass; each abstract method hands out the DAO for one group of
 * tables.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun planDao(): PlanDao?
    abstract fun lockBgCollectDao(): LockBgCollectDao?
    abstract fun lockRecordDao(): LockRecordDao?
    abstract fun planCollectionDao(): PlanCollectionDao?
    abstract fun matterDao(): MatterDao?
    abstract fun taskDao(): TaskDao?
    abstract fun postDao(): PostDao?
    abstract fun postTagDao(): PostTagDao?
    abstract fun postReplyDao(): PostReplyDao?
    abstract fun taskGroupDao(): TaskGroupDao?
    abstract fun taskRecordDao(): TaskRecordDao?

    companion object{
        // Holds the one built database; it is read and written only inside synchronized(sLock).
        private var INSTANCE: AppDatabase? = null
        private val sLock = Any()

        @JvmStatic
        fun getInstance(context: Context): AppDatabase? {
            // Every call takes the lock, even after the database exists, so two threads calling at
            // once still build only one instance.
            synchronized(sLock) {
                if (INSTANCE == null) {
                    // The application context is used so that the database, kept for the life of
                    // the process, does not hold on to an Activity passed in. Room picks the
                    // migration path by start and end versions, not by the order of these
                    // addMigrations calls. A file at version 9 runs 9→10, 10→11, 11→12 and 12→13
                    // in that sequence. A gap in the chain makes Room throw when the database is
                    // opened.
                    INSTANCE =
                        Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase::class.java, "studyRoom.db"
                        ).addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4).addMigrations(MIGRATION_4_5)
                            .addMigrations(MIGRATION_5_6).addMigrations(MIGRATION_6_7)
                            .addMigrations(MIGRATION_7_8).addMigrations(MIGRATION_8_9)
                            .addMigrations(MIGRATION_9_10).addMigrations(MIGRATION_10_11)
                            .addMigrations(MIGRATION_11_12).addMigrations(MIGRATION_12_13)
                            .addCallback(object : RoomDatabase.Callback() {
                                // onCreate only calls super and onOpen does nothing, so a new file
                                // gets just the tables Room creates from its entities, with no
                                // seed rows.
                                override fun onCreate(db: SupportSQLiteDatabase) {
                                    super.onCreate(db)
                                }

                                override fun onOpen(db: SupportSQLiteDatabase) {
                                }
                            // The screens read through the DAOs on the main thread (PlanFragment,
                            // LockFragment, PlanDragSortAct...), which Room refuses unless allowed.
                            }).allowMainThreadQueries().enableMultiInstanceInvalidation()
                            .build() as AppDatabase?
                }
                // Non-null after the first call, since build either returns the database or
                // throws.
                return INSTANCE
            }
        }

        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adding a column in SQLite leaves NULL in that column for existing rows unless a
                // DEFAULT is given, as some later migrations do.
                database.execSQL("ALTER TABLE Plan ADD COLUMN calEventIDList TEXT")
            }
        }

        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this step run on a file that already has the table. A single
                // INTEGER column named in PRIMARY KEY becomes the rowid alias, so a null localID
                // gets the next row number on insert.
                database.execSQL("CREATE TABLE IF NOT EXISTS LockBgCollect(`localID` INTEGER, `id` INTEGER,`userID` TEXT,`url` TEXT,`createTime` INTEGER,`isDeleted` INTEGER,PRIMARY KEY(`localID`))")
            }
        }

        @JvmField
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room checks each table against its entity after migrating, so these column names
                // and types must match the LockRecord entity or opening the database fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS LockRecord(`localID` INTEGER, `needUpdate` INTEGER, `isCounting` INTEGER,`id` INTEGER,`userID` TEXT,`title` TEXT,`content` TEXT,`imgList` TEXT,`startDate` TEXT,`startTime` INTEGER,`endTime` INTEGER,`lockMinute` INTEGER,`todoID` INTEGER,`createTime` INTEGER,`updateTime` INTEGER,`isDeleted` INTEGER,`isPrimary` INTEGER,`isBlock` INTEGER,`isHideByUs` INTEGER,`reportNum` INTEGER,`auditStatus` INTEGER,`countType` INTEGER,`isAddByUser` INTEGER,`pauseArray` TEXT,`startArray` TEXT,PRIMARY KEY(`localID`))")
            }
        }

        @JvmField
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // There are two statements because SQLite's ALTER TABLE adds one column at a time.
                database.execSQL("ALTER TABLE Plan ADD COLUMN repeatFlag TEXT")
                database.execSQL("ALTER TABLE Plan ADD COLUMN repeatPlanID INTEGER")
            }
        }

        @JvmField
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS Matter(`localID` INTEGER,`id` INTEGER,`userID` TEXT,`title` TEXT,`content` TEXT,`dateStr` TEXT,`color` TEXT,`sortSelf` INTEGER,`isDone` INTEGER,`doneTime` INTEGER,`isDeleted` INTEGER,PRIMARY KEY(`localID`))")
            }
        }

        @JvmField
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates Task before adding taskID to LockRecord; MIGRATION_9_10 and
                // MIGRATION_10_11 later alter Task, so they depend on this step having run.
                database.execSQL("CREATE TABLE IF NOT EXISTS Task(`localID` INTEGER,`id` INTEGER,`userID` TEXT,`title` TEXT,`content` TEXT,`targetHour` INTEGER,`targetDate` TEXT,`countType` INTEGER,`lockMinute` INTEGER,`txColor` TEXT,`bgColor` TEXT,`bgURL` TEXT,`groupID` INTEGER,`isShowNotOnlyInGroup` INTEGER,`sortSelf` INTEGER,`sortInGroup` INTEGER,`doneTime` INTEGER,`createTime` INTEGER,`updateTime` INTEGER,`isDone` INTEGER,`isDeleted` INTEGER,PRIMARY KEY(`localID`))")
                database.execSQL("ALTER TABLE LockRecord ADD COLUMN taskID INTEGER")
            }
        }

        @JvmField
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Plan ADD COLUMN taskID INTEGER")
            }
        }

        @JvmField
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the three post tables in one step; ids that point across them, such as
                // postID and parentID, are TEXT, while localID stays the integer key.
                database.execSQL("CREATE TABLE IF NOT EXISTS Post(`localID` INTEGER, `needUpdate` INTEGER,`id` INTEGER,`postID` TEXT,`userID` TEXT,`title` TEXT,`content` TEXT,`imgList` TEXT,`location` TEXT,`createTime` INTEGER,`updateTime` INTEGER, `tagID1` INTEGER, `tagID2` INTEGER, `tagID3` INTEGER, `isTop` INTEGER, `topOrder` INTEGER,`isCollect` INTEGER, `replyNum` INTEGER, `lastReplyTime` INTEGER, `countReplyFirst` INTEGER, `isDeleted` INTEGER, `isBlock` INTEGER,PRIMARY KEY(`localID`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS PostTag(`localID` INTEGER, `needUpdate` INTEGER,`id` INTEGER,`tagID` TEXT,`userID` TEXT,`tagName` TEXT,`tagImg` TEXT,`tagDesc` TEXT,`createTime` INTEGER,`updateTime` INTEGER, `sortSelf` INTEGER, `isTop` INTEGER, `topOrder` INTEGER, `isClosed` INTEGER, `isDeleted` INTEGER,PRIMARY KEY(`localID`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS PostReply(`localID` INTEGER, `needUpdate` INTEGER,`id` INTEGER,`replyID` TEXT,`postID` TEXT,`firstReplyID` TEXT,`parentID` TEXT,`parentUserID` TEXT,`userID` TEXT,`content` TEXT,`imgList` TEXT,`createTime` INTEGER,`updateTime` INTEGER, `isTop` INTEGER, `replyNum` INTEGER, `firstReplyNum` INTEGER, `isDeleted` INTEGER, `isBlock` INTEGER, PRIMARY KEY(`localID`))")
            }
        }

        @JvmField
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike the IF NOT EXISTS creates, ALTER TABLE ADD COLUMN fails on a column that
                // already exists, so this step can run only once on a given file.
                database.execSQL("ALTER TABLE Task ADD COLUMN needUpdate INTEGER")
                database.execSQL("ALTER TABLE Task ADD COLUMN type INTEGER")
                database.execSQL("ALTER TABLE Task ADD COLUMN unit INTEGER")
                database.execSQL("CREATE TABLE IF NOT EXISTS TaskGroup(`localID` INTEGER, `needUpdate` INTEGER,`id` INTEGER,`userID` TEXT,`groupName` TEXT,`groupColor` TEXT,`groupIcon` TEXT,`sortSelf` INTEGER,`createTime` INTEGER,`updateTime` INTEGER, `isDeleted` INTEGER, `isClosed` INTEGER,PRIMARY KEY(`localID`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS TaskRecord(`localID` INTEGER, `needUpdate` INTEGER,`id` INTEGER,`userID` TEXT,`title` TEXT,`content` TEXT,`imgList` TEXT,`clickDate` TEXT,`clickTime` INTEGER,`num` INTEGER,`createTime` INTEGER,`updateTime` INTEGER, `isDeleted` INTEGER, `isPrimary` INTEGER, `isBlock` INTEGER, `isHideByUs` INTEGER, `reportNum` INTEGER,`auditStatus` INTEGER, `taskID` INTEGER,PRIMARY KEY(`localID`))")
            }
        }

        @JvmField
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Task ADD COLUMN unitStr TEXT")
                database.execSQL("ALTER TABLE Task ADD COLUMN repeatFlag TEXT")
                database.execSQL("ALTER TABLE Task ADD COLUMN startDate TEXT")
                database.execSQL("ALTER TABLE Task ADD COLUMN endDate TEXT")
                database.execSQL("ALTER TABLE Task ADD COLUMN isNeedOneDayNum INTEGER")
                // oneDayNum, defaultNum and targetNum are REAL. TaskRecord gains numD as REAL
                // beside its INTEGER num, and in rows written before this step numD is NULL.
                database.execSQL("ALTER TABLE Task ADD COLUMN oneDayNum REAL")
                database.execSQL("ALTER TABLE Task ADD COLUMN defaultNum REAL")
                database.execSQL("ALTER TABLE Task ADD COLUMN targetNum REAL")
                database.execSQL("ALTER TABLE Task ADD COLUMN dueDateMinute INTEGER")
                database.execSQL("ALTER TABLE Task ADD COLUMN dueDelayReminderTime INTEGER")
                database.execSQL("ALTER TABLE TaskRecord ADD COLUMN numD REAL")
            }
        }

        @JvmField
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DEFAULT NULL matches what a column with no default gets, so existing plans end
                // up with no priority.
                database.execSQL("ALTER TABLE Plan ADD COLUMN priority INTEGER DEFAULT NULL")
            }
        }

        @JvmField
        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Plan ADD COLUMN uuid TEXT DEFAULT NULL")
                // isAbandon defaults to 0, so every existing plan reads as not abandoned instead
                // of NULL; uuid and abandonTime stay NULL for those rows.
                database.execSQL("ALTER TABLE Plan ADD COLUMN isAbandon INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE Plan ADD COLUMN abandonTime INTEGER DEFAULT NULL")
                // IF EXISTS keeps the drop from failing on files that never had this table.
                database.execSQL("DROP TABLE IF EXISTS PlanAddRequest")
            }
        }
    }

}
