/*
 * Opens the favorites SQLite database through one shared helper, creating the table from DbUtil's
 * SQL.
 */
package com.norrerio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper class to create a database.
 */
public class DbHelper extends SQLiteOpenHelper {

	public DbHelper(Context context) {
		super(context, DbUtil.DATABASE_NAME, null, DbUtil.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DbUtil.TBL_CREATE);
	}

	public static DbHelper dbHelper;

	public static DbHelper getInstance(Context context) {
		if (dbHelper == null)
			dbHelper = new DbHelper(context.getApplicationContext());
		return dbHelper;
	}

	/**
	 * Drops and recreates the table, so all stored rows are lost whenever DATABASE_VERSION rises.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(DbUtil.TBL_DELETE);
		db.execSQL(DbUtil.TBL_CREATE);
	}

}
