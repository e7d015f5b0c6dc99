/*
 * Reads word index rows of (_id, name) from index_table in the bundled index.sqlite database.
 * SQLiteAssetHelper copies that database from the app's assets on first use. One query returns
 * every word in random order with the cursor already on its first row. The other returns only the
 * names that contain a filter string, shortest first.
 */
package com.garrilor.Tel2EngDict;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class IndexDatabaseHelper extends SQLiteAssetHelper {
	private static final String DATABASE_NAME = "index.sqlite";
	private static final int DATABASE_VERSION = 1;
	private final Context context;
	
	public IndexDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context=context;
	}
	

	public Cursor getWords(){
		  SQLiteDatabase sqLiteDatabase = getReadableDatabase();
		  SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
		  String[] sqlSelect = {"_id", "name"};
		  String sqlTables = "index_table";
		  sqLiteQueryBuilder.setTables(sqlTables);
		  Cursor c = sqLiteQueryBuilder.query(sqLiteDatabase, sqlSelect, null, null,null, null, " random()");
		  c.moveToFirst();
		  return c;
		}

	public Cursor getWords(String filterStr){

	  SQLiteDatabase sqLiteDatabase = getReadableDatabase();
	  SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
	  String[] sqlSelect = {"_id", "name"};
	  String sqlTables = "index_table";
	  sqLiteQueryBuilder.setTables(sqlTables);
	  // The filter is bound as a parameter wrapped in % wildcards, so "ab" matches any name
	  // containing ab. Ordering by length(name) puts shorter names, including an exact match,
	  // ahead of longer ones.
	  Cursor c = sqLiteQueryBuilder.query(sqLiteDatabase, sqlSelect, "name like ?", new String[]{"%"+filterStr+"%"},null, null, "length(name)");
	  return c;
	}
	

}
