/*
 * Wraps an SQLite database whose tables are built from parallel arrays of table names, column
 * names and column types. Each write method opens the writable database, runs its statements,
 * closes the database and prints any exception, so a failure returns a default result. queryRows
 * instead leaves the database open, so the caller must close the returned cursor and the helper.
 */
package com.ralrino.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class DbHelper extends SQLiteOpenHelper {
	
	private String[][] columnTypes;
	private String[][] columns;
	private String[] tableNames;
	
	public DbHelper(Context context, String dbName, String[] tableNames, String[][] columns, String[][] columnTypes) {
		// Schema version 5; opening a database stored at a lower version runs onUpgrade, which
		// drops and rebuilds every table.
		super(context, dbName, null, 5);
		this.tableNames = tableNames;
		this.columns = columns;
		this.columnTypes = columnTypes;
	}

	public final int deleteRows(String tableName, String where, String[] whereArgs) {
		int countTask = 0;
		try {
			SQLiteDatabase db = getWritableDatabase();
			countTask = db.delete(tableName, where, whereArgs);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return countTask;
	}

	public final long insertRow(String tabName, ContentValues values) {
		// -1 is also what SQLiteDatabase.insert returns on failure, so callers get the same value
		// whether the insert fails or throws.
		long rowId = -1;
		try {
			SQLiteDatabase db = getWritableDatabase();
			rowId = db.insert(tabName, null, values);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return rowId;
	}

	public final Cursor queryRows(String tableName, String[] targetColumns, String whereClause, String[] whereArgs) {
		Cursor cursor = getReadableDatabase().query(tableName, targetColumns, whereClause, whereArgs, null, null, null);
		return cursor;
	}

	public final void insertRows(String tableName, ArrayList valuesArr) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			
			ContentValues value = null;
			Iterator iter = valuesArr.iterator();
			while(iter.hasNext()){
				value = (ContentValues) iter.next();
				db.insert(tableName, null, value);
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void deleteRowsBatch(String tableName, ArrayList whereArr, ArrayList whereArgsArr) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			int size = whereArr.size();
			for (int i = 0; i < size; i++) {
				// whereArr and whereArgsArr are paired by index; if a delete throws, the loop
				// stops, and deletes already done stay applied.
				db.delete(tableName, (String) whereArr.get(i), (String[]) whereArgsArr.get(i));
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void close() {
		super.close();
	}

	public final void onCreate(SQLiteDatabase db) {
		for (int i = 0; i < this.tableNames.length; i++) {
			String query = "CREATE TABLE IF NOT EXISTS " + this.tableNames[i];
			query += " (";
			for (int j = 0; j < this.columns[i].length; j++) {
				// Example: columns {a, b} with types {TEXT, INTEGER} build "CREATE TABLE IF NOT
				// EXISTS T (a TEXT,b INTEGER," before the trailing comma is cut.
				query += this.columns[i][j] + " " + this.columnTypes[i][j] + ",";
			}
			
			// Removes the comma left after the last column definition.
			query = query.substring(0, query.length() - 1);
			query += ")";
			db.execSQL(query);
		}
	}

	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (int k = 0; k < tableNames.length; k++) {
			// An upgrade discards all stored rows rather than migrating them.
			db.execSQL("DROP TABLE IF EXISTS " + tableNames[k]);
		}
		onCreate(db);
	}
}
