/*
 * Reads and writes InfoBean rows in table infoTB_v2, and is the class DBHelper calls to create
 * that table, both on a new database and on the version 1 to 2 upgrade. A single lazily built
 * instance keeps the application context and gets a fresh handle from the DBHelper singleton for
 * each operation. Saving goes through insertInfo, which checks for an existing row by id before
 * choosing between update and insert.
 */
package com.zz.studyroom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.utils.TextHelper;

public class InfoDao {

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static InfoDao sInstance;

    private Context context;

    private static final String TYPE_INTEGER = " INTEGER ";

    private static final String TYPE_TEXT = " TEXT ";

    private static final String TYPE_LONG = " LONG ";

    private static final String COMMA_SEP = ",";

    /**
     * Version-2 table name, also used by CourseInfoDao, so both classes see the same data.
     */
    private static final String TABLE_NAME_INFO = "infoTB_v2";

    private static final String COLUMN_INFO_ID = "infoId";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_CONTENT = "content";
    private static final String COLUMN_SUMMARY = "summary";
    private static final String COLUMN_HEAD_IMG_LIST = "headImgList";
    private static final String COLUMN_HEAD_IMG_TYPE = "headImgType";
    private static final String COLUMN_IS_COLLECT = "isCollect";
    private static final String COLUMN_UPDATE_TIME = "updateTime";

    /**
     * Because infoId is INTEGER PRIMARY KEY it aliases the rowid, and an explicit id given on
     * insert is stored as that rowid.
     */
    private static final String SQL_CREATE_TABLE_INFO = "CREATE TABLE " + TABLE_NAME_INFO + " (" +
            COLUMN_INFO_ID + TYPE_INTEGER + "PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
            COLUMN_TITLE + TYPE_TEXT + COMMA_SEP +
            COLUMN_CONTENT + TYPE_TEXT + COMMA_SEP +
            COLUMN_SUMMARY + TYPE_TEXT + COMMA_SEP +
            COLUMN_HEAD_IMG_LIST + TYPE_TEXT + COMMA_SEP +
            COLUMN_HEAD_IMG_TYPE + TYPE_INTEGER + COMMA_SEP +
            COLUMN_IS_COLLECT + TYPE_INTEGER + COMMA_SEP +
            COLUMN_UPDATE_TIME + TYPE_LONG +
            " )";

    private static final String SQL_DROP_TABLE_INFO = "DROP TABLE IF EXISTS " + TABLE_NAME_INFO;

    private InfoDao(Context context) {
        this.context = context;
    }

    /**
     * Uses the application context, so keeping the singleton does not retain a shorter-lived
     * context.
     */
    public static InfoDao getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InfoDao(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Each call asks DBHelper for the database; nothing is cached in this class.
     */
    private SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = DBHelper.getInstance(context).getWritableDatabase();
        return db;
    }

    private SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = DBHelper.getInstance(context).getReadableDatabase();
        return db;
    }

    /**
     * Static because DBHelper calls it from onCreate and onUpgrade with the database it is
     * building.
     */
    public static void onCreateTable(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE_INFO);
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL(SQL_DROP_TABLE_INFO);
    }


    /**
     * Saves by id. If getInfoBeanById finds id 12, updateInfo rewrites it and 12 is returned. If
     * not, a new row with infoId 12 is inserted and db.insert returns its rowid, 12, or -1 on
     * failure.
     */
    public long insertInfo(InfoBean infoBean) {
        InfoBean item = getInfoBeanById(infoBean.getId());
        if (item != null) {
            updateInfo(infoBean);
            return infoBean.getId();
        }

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_INFO_ID, infoBean.getId());
        values.put(COLUMN_TITLE, infoBean.getTitle());
        values.put(COLUMN_CONTENT, infoBean.getContent());
        values.put(COLUMN_SUMMARY, infoBean.getSummary());
        values.put(COLUMN_HEAD_IMG_LIST, infoBean.getHeadImgList());
        values.put(COLUMN_HEAD_IMG_TYPE, infoBean.getHeadImgType());
        values.put(COLUMN_IS_COLLECT, infoBean.getIsCollect());
        values.put(COLUMN_UPDATE_TIME, infoBean.getUpdateTime());
        long newRowId;
        newRowId = db.insert(TABLE_NAME_INFO, null, values);
        return newRowId;
    }

    /**
     * Writes all columns but isCollect, so an update never changes the collect flag. The count is
     * the number of matched rows, 0 when the id is absent.
     */
    public int updateInfo(InfoBean infoBean) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_INFO_ID, infoBean.getId());
        values.put(COLUMN_TITLE, infoBean.getTitle());
        values.put(COLUMN_CONTENT, infoBean.getContent());
        values.put(COLUMN_SUMMARY, infoBean.getSummary());
        values.put(COLUMN_HEAD_IMG_LIST, infoBean.getHeadImgList());
        values.put(COLUMN_HEAD_IMG_TYPE, infoBean.getHeadImgType());
        values.put(COLUMN_UPDATE_TIME, infoBean.getUpdateTime());

        int count = db.update(TABLE_NAME_INFO,
                values,
                COLUMN_INFO_ID + " = ?",
                new String[] { String.valueOf(infoBean.getId()) });
        return count;
    }

    /**
     * Deletes by infoId; a missing id deletes nothing and raises no error.
     */
    public void deleteInfo(long id) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME_INFO, COLUMN_INFO_ID + " = ?",
                new String[] { String.valueOf(id) });
    }

    /**
     * Builds an InfoBean from the matching row, or returns null when the table has no row with
     * that id.
     */
    public InfoBean getInfoBeanById(long infoId) {
        // The query text is built by TextHelper.concatLong from the prefix and the id, and no bind
        // arguments are passed.
        String selectQuery = TextHelper.concatLong("SELECT * FROM " + TABLE_NAME_INFO + " where " + COLUMN_INFO_ID + "=", infoId);

        InfoBean item = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            // With infoId as primary key only one row can match, so this loop body runs at most
            // once.
            do {
                item = new InfoBean();
                item.setId(c.getInt((c.getColumnIndex(COLUMN_INFO_ID))));
                item.setTitle((c.getString(c.getColumnIndex(COLUMN_TITLE))));
                item.setContent((c.getString(c.getColumnIndex(COLUMN_CONTENT))));
                item.setSummary((c.getString(c.getColumnIndex(COLUMN_SUMMARY))));
                item.setHeadImgList((c.getString(c.getColumnIndex(COLUMN_HEAD_IMG_LIST))));
                item.setHeadImgType(c.getInt((c.getColumnIndex(COLUMN_HEAD_IMG_TYPE))));
                item.setIsCollect(c.getInt((c.getColumnIndex(COLUMN_IS_COLLECT))));
                item.setUpdateTime(c.getLong((c.getColumnIndex(COLUMN_UPDATE_TIME))));
            } while (c.moveToNext());
        }
        // Closing here releases the cursor before the bean is returned.
        c.close();

        return item;
    }
}
