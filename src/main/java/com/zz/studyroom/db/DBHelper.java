/*
 * Opens the app's SQLite database as a single shared helper. It creates three tables on first use
 * and adds the info table when a version-1 database is upgraded.
 */
package com.zz.studyroom.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "gaokaocal.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older
     * database.
     */
    public static final int DATABASE_VERSION = 2;
    private static DBHelper sIntance;

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (sIntance == null) {
            sIntance = new DBHelper(context.getApplicationContext());
        }
        return sIntance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TargetDao.onCreateTable(db);
        MatterBeanDao.onCreateTable(db);
        InfoDao.onCreateTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the step from version 1 to 2 is handled; any other version pair changes nothing.
        if (oldVersion == 1 && newVersion == 2) {
            // 版本2新增信息表
            InfoDao.onCreateTable(db);
        }
    }
}
