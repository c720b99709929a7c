/*
 * Hand-written SQLite access for the targetTB table, built on the database that DBHelper opens
 * instead of on Room. A lazily created singleton keeps the application context and asks DBHelper
 * for a readable or writable database on every call. Reads map each cursor row into a TargetBean,
 * and writes build ContentValues from a bean and find rows by the autoincrement targetId.
 * onCreateTable is static and works on the database it is handed, so table creation needs no
 * instance.
 */
package com.zz.studyroom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zz.studyroom.bean.TargetBean;

import java.util.ArrayList;

public class TargetDao {

    /**
     * Private so that callers go through getInstance and share one object.
     */
    private TargetDao(Context context) {
        this.context = context;
    }

    private static TargetDao instance = null;

    public static TargetDao getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the long-lived singleton holds no Activity or
            // other short-lived context.
            instance = new TargetDao(context.getApplicationContext());
        }
        return instance;
    }

    private Context context;

    /**
     * Nothing is cached here; DBHelper's shared instance is fetched again on each call.
     */
    private SQLiteDatabase getReadableDatabase() {
        return DBHelper.getInstance(context).getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        return DBHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Runs SQL_CREATE_TABLE_TARGET on the database being set up, without going through DBHelper.
     */
    public static void onCreateTable(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE_TARGET);
    }

    /*----------- interface area -----------*/

    public ArrayList<TargetBean> getAllTargetBean() {
        ArrayList<TargetBean> list = new ArrayList<>();
        // Fetches every column of every row; an empty table fails moveToFirst and returns an empty
        // list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME_TARGET, null);
        // 使用moveToFirst()定位第一条记录，返回TRUE则表示有值
        if (cursor.moveToFirst()) {
            do {
                TargetBean targetBean = new TargetBean();
                // Each column index is looked up by name for every row; getColumnIndex gives -1
                // for a name that is not in the result.
                targetBean.setTargetId(cursor.getInt(cursor.getColumnIndex(COLUMN_TARGET_ID)));
                targetBean.setTitleColor(cursor.getString(cursor.getColumnIndex(COLUMN_TARGET_TITLE_COLOR)));
                targetBean.setContentColor(cursor.getString(cursor.getColumnIndex(COLUMN_TARGET_CONTENT_COLOR)));
                targetBean.setTitleStr(cursor.getString(cursor.getColumnIndex(COLUMN_TARGET_TITLE_STR)));
                targetBean.setContentStr(cursor.getString(cursor.getColumnIndex(COLUMN_TARGET_CONTENT_STR)));
                targetBean.setPosition(cursor.getInt(cursor.getColumnIndex(COLUMN_TARGET_POSITION)));
                list.add(targetBean);
            } while (cursor.moveToNext());
        }
        // The cursor is closed only after mapping has finished, and on the empty-table path too.
        cursor.close();
        return list;
    }

    public int getTargetCount() {
        // Counts by loading every row and reading the cursor's size, so an empty table gives 0.
        Cursor cursor=getReadableDatabase().rawQuery("SELECT * FROM "+TABLE_NAME_TARGET,null);
        int count=cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * 插入target
     *
     * @return 插入的目标 id
     */
    public long insertTarget(TargetBean targetBean) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_TARGET_TITLE_COLOR, targetBean.getTitleColor());
        values.put(COLUMN_TARGET_CONTENT_COLOR, targetBean.getContentColor());
        values.put(COLUMN_TARGET_TITLE_STR, targetBean.getTitleStr());
        values.put(COLUMN_TARGET_CONTENT_STR, targetBean.getContentStr());
        values.put(COLUMN_TARGET_POSITION, targetBean.getPosition());
        // SQLiteDatabase.insert returns the new rowid, which equals targetId because that column
        // is the INTEGER PRIMARY KEY, or -1 on failure.
        return db.insert(TABLE_NAME_TARGET, null, values);
    }

    public int updateTarget(TargetBean targetBean) {
        SQLiteDatabase db = getWritableDatabase();
        // Position is not written here; updateTargetPosition changes it on its own.
        ContentValues values = new ContentValues();
        values.put(COLUMN_TARGET_TITLE_COLOR, targetBean.getTitleColor());
        values.put(COLUMN_TARGET_CONTENT_COLOR, targetBean.getContentColor());
        values.put(COLUMN_TARGET_TITLE_STR, targetBean.getTitleStr());
        values.put(COLUMN_TARGET_CONTENT_STR, targetBean.getContentStr());
        // Returns the number of rows changed, which is 0 when no row has that targetId.
        return  db.update(TABLE_NAME_TARGET, values, COLUMN_TARGET_ID + " = ?", new String[]{String.valueOf(targetBean.getTargetId())});
    }

    public int updateTargetPosition(int targetId, int position) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_TARGET_POSITION, position);
        // Writes only the position column, so titles, colors and contents stay as they are.
        return  db.update(TABLE_NAME_TARGET, values, COLUMN_TARGET_ID + " = ?", new String[]{String.valueOf(targetId)});
    }

    public void deleteTarget(long targetID) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting a targetId that does not exist changes no row and reports nothing.
        db.delete(TABLE_NAME_TARGET, COLUMN_TARGET_ID+" = ?", new String[]{String.valueOf(targetID)});
    }

    /*----------- interface area end -----------*/

    /*----------- sql area -----------*/
    private static final String TABLE_NAME_TARGET = "targetTB";
    private static final String COLUMN_TARGET_ID = "targetId";
    private static final String COLUMN_TARGET_TITLE_COLOR = "titleColor";
    private static final String COLUMN_TARGET_CONTENT_COLOR = "contentColor";
    private static final String COLUMN_TARGET_TITLE_STR = "titleStr";
    private static final String COLUMN_TARGET_CONTENT_STR = "contentStr";
    private static final String COLUMN_TARGET_POSITION = "position";

    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * AUTOINCREMENT means SQLite never reuses a targetId after a delete; the colors and both
     * strings are stored as TEXT and position as INTEGER.
     */
    private static final String SQL_CREATE_TABLE_TARGET =
            "CREATE TABLE " + TABLE_NAME_TARGET + " (" +
                    COLUMN_TARGET_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    COLUMN_TARGET_TITLE_COLOR + TEXT_TYPE + COMMA_SEP +
                    COLUMN_TARGET_CONTENT_COLOR + TEXT_TYPE + COMMA_SEP +
                    COLUMN_TARGET_TITLE_STR + TEXT_TYPE + COMMA_SEP +
                    COLUMN_TARGET_CONTENT_STR + TEXT_TYPE + COMMA_SEP +
                    COLUMN_TARGET_POSITION + " INTEGER " +
                    " )";

    private static final String SQL_DELETE_TABLE_TARGET =
            "DROP TABLE IF EXISTS " + TABLE_NAME_TARGET;

    /*----------- sql area end -----------*/
}
