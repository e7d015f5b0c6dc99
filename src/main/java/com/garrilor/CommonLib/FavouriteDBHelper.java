/*
 * Keeps favourite words in a SQLite table of their own. setFavourite writes a row stamped with the
 * current time, isExists and getFavourites read rows, and unsetFavourite and clearFavourites
 * delete them. Every call gets the database through SQLiteOpenHelper, which runs onCreate on first
 * use.
 */
package com.garrilor.CommonLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the favourite words in their own database. Each row is keyed by the word's dictionary
 * index (_id), so saving a word twice keeps one row.
 */
public class FavouriteDBHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "Favourites.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE = "favourites";

	public FavouriteDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE
				+ " (_id INTEGER PRIMARY KEY, name TEXT, time INTEGER)");
	}

	/**
	 * onUpgrade runs only when the stored version is lower than DATABASE_VERSION, so this empty
	 * body is not reached while the version stays at 1.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Columns: 0 _id (the dictionary index), 1 name, 2 time in ms; newest first.
	 */
	public Cursor getFavourites() {
		return getReadableDatabase().query(TABLE, new String[] { "_id", "name", "time" },
				null, null, null, null, "time DESC");
	}

	public boolean isExists(long index) {
		// Counts the rows with this _id. The primary key allows at most one such row, so the count
		// is 0 or 1.
		return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "_id = ?",
				new String[] { String.valueOf(index) }) > 0;
	}

	public void setFavourite(long index, String word) {
		ContentValues values = new ContentValues();
		values.put("_id", index);
		values.put("name", word);
		values.put("time", System.currentTimeMillis());
		// CONFLICT_REPLACE deletes any row with the same _id before inserting. Saving a word again
		// therefore refreshes its time and moves it to the top of getFavourites.
		getWritableDatabase().insertWithOnConflict(TABLE, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void unsetFavourite(long index) {
		getWritableDatabase().delete(TABLE, "_id = ?", new String[] { String.valueOf(index) });
	}

	public void clearFavourites() {
		getWritableDatabase().delete(TABLE, null, null);
	}
}
