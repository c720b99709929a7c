/*
 * Stores MatterBean objects in the matterTB table through plain SQLiteDatabase calls rather than
 * Room. One shared instance keeps the application context and fetches a readable or writable
 * database from DBHelper for each operation. The static onCreateTable runs the table's CREATE
 * statement on a database handed in by its caller. Reads map every column of every row into a new
 * MatterBean, and writes build ContentValues keyed by the same column constants, leaving SQLite to
 * assign the id on insert.
 */
package com.zz.studyroom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zz.studyroom.bean.MatterBean;

import java.util.ArrayList;

public class MatterBeanDao {

	private Context context;
	/**
	 * Created on the first getInstance call and returned on later calls, so any context passed
	 * after the first is ignored.
	 */
	private static MatterBeanDao sInstance;

	private MatterBeanDao(Context context) {
		this.context = context;
	}

	/**
	 * 获取 MatterBeanDao 实例
	 *
	 * @return MatterBeanDao instance
	 */
	public static MatterBeanDao getInstance(Context context) {
		if (sInstance == null) {
			// The application context is stored so the static instance does not keep whatever
			// Activity or other short-lived context the caller passed.
			sInstance = new MatterBeanDao(context.getApplicationContext());
		}

		return sInstance;
	}

	private SQLiteDatabase getReadableDatabase() {
		return DBHelper.getInstance(context).getReadableDatabase();
	}

	private SQLiteDatabase getWritableDatabase() {
		return DBHelper.getInstance(context).getWritableDatabase();
	}

	private static final String COMMA_SEP                = ",";
	private static final String TEXT_TYPE                = " TEXT";

	// --------------------------------------- matterTB table -------------------------------------- 
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_COLOR = "color";
	private static final String COLUMN_DATE_STR = "dateStr";
	private static final String COLUMN_TITLE_STR = "titleStr";
	private static final String COLUMN_CONTENT_STR = "contentStr";
	private static final String COLUMN_POSITION = "position";
	private static final String TABLE_NAME_MATTER = "matterTB";

	/**
	 * Yields CREATE TABLE matterTB with an autoincrementing integer id, four TEXT columns for
	 * color, date, title and content, and an INTEGER position.
	 */
	private static final String SQL_CREATE_TABLE_MATTER =
			"CREATE TABLE " + TABLE_NAME_MATTER + " (" +
					COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
					COLUMN_COLOR + TEXT_TYPE + COMMA_SEP +
					COLUMN_DATE_STR + TEXT_TYPE + COMMA_SEP +
					COLUMN_TITLE_STR + TEXT_TYPE + COMMA_SEP +
					COLUMN_CONTENT_STR + TEXT_TYPE + COMMA_SEP +
					COLUMN_POSITION + " INTEGER " +
					" )";
	private static final String SQL_DELETE_TABLE_MATTER =
			"DROP TABLE IF EXISTS " + TABLE_NAME_MATTER;

	public static void onCreateTable(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_TABLE_MATTER);
	}

	public ArrayList<MatterBean> getAllMatterBean() {
		ArrayList<MatterBean> todayCourses = new ArrayList<MatterBean>();

		SQLiteDatabase db = getReadableDatabase();
		String sql = "SELECT * FROM " + TABLE_NAME_MATTER;
		Cursor c = db.rawQuery(sql, null);
		// moveToFirst is false for an empty table, so the loop is skipped and an empty list is
		// returned; with no ORDER BY, rows come in whatever order SQLite yields.
		if (c.moveToFirst()) {
			do {
				MatterBean course = new MatterBean();
				// Column positions are looked up by name again for every row.
				course.setMatterId(c.getInt(c.getColumnIndex(COLUMN_ID)));
				course.setColor(c.getString(c.getColumnIndex(COLUMN_COLOR)));
				course.setDateStr(c.getString(c.getColumnIndex(COLUMN_DATE_STR)));
				course.setTitleStr(c.getString(c.getColumnIndex(COLUMN_TITLE_STR)));
				course.setContentStr(c.getString(c.getColumnIndex(COLUMN_CONTENT_STR)));
				course.setPosition(c.getInt(c.getColumnIndex(COLUMN_POSITION)));
				todayCourses.add(course);
			} while (c.moveToNext());
		}
		c.close();
		return todayCourses;
	}

	public long insertMatter(MatterBean matterBean) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COLUMN_COLOR, matterBean.getColor());
		values.put(COLUMN_DATE_STR, matterBean.getDateStr());
		values.put(COLUMN_TITLE_STR, matterBean.getTitleStr());
		values.put(COLUMN_CONTENT_STR, matterBean.getContentStr());
		values.put(COLUMN_POSITION, matterBean.getPosition());

		// id is left out of the values so SQLite assigns it; the result is the new row ID, or -1
		// if the insert fails, and the bean's own matterId is not set here.
		long id = db.insert(TABLE_NAME_MATTER, null, values);
		return id;
	}

	public int updateMatterBean(MatterBean matterBean) {
		SQLiteDatabase db = getWritableDatabase();

		// position is not put into the values, so an update leaves the stored position as it was.
		ContentValues values = new ContentValues();
		values.put(COLUMN_COLOR, matterBean.getColor());
		values.put(COLUMN_DATE_STR, matterBean.getDateStr());
		values.put(COLUMN_TITLE_STR, matterBean.getTitleStr());
		values.put(COLUMN_CONTENT_STR, matterBean.getContentStr());

		// Matches the row by the bean's matterId, turned into text for the selection argument;
		// returns the number of rows changed, 0 when no row has that id.
		return db.update(TABLE_NAME_MATTER, values, COLUMN_ID + " = ?",
				new String[] { String.valueOf(matterBean.getMatterId()) });
	}

	public void deleteMatterBean(long matterId) {
		 SQLiteDatabase db = getWritableDatabase();
		 // The count of deleted rows is dropped, so deleting an id that does not exist passes
		 // silently.
		 db.delete(TABLE_NAME_MATTER, COLUMN_ID + " = ?",
				new String[] { String.valueOf(matterId) });
	}
}
