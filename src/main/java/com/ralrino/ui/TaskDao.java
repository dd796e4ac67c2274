/*
 * Stores and loads download tasks in the APPCONF table of AppConf.db, mapping each DownloadTask
 * field to a column. Each method creates a new DbHelper with the DbConfig schema. Parallel arrays
 * of column names and values become an AND-joined WHERE clause with one "?" per column, so the
 * values are bound rather than written into the SQL. Failures are printed and give default
 * results: 0 rows deleted, row id -1 or an empty list.
 */
package com.ralrino.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskDao {

	/**
	 * Deletes rows where every keys[i] equals values[i]; nothing runs when either array is null or
	 * the lengths differ.
	 */
	public static int deleteTasks(Context context, String[] keys, String[] values) {
		int deletedCount = 0;
		if (null != keys && null != values && keys.length == values.length) {
			try {
				DbHelper dbHelper = new DbHelper(context, "AppConf.db", DbConfig.tableNames, DbConfig.columns, DbConfig.columnTypes);
				
				String where = "";
				// Example: keys {packageName, versionCode} give "packageName=? and versionCode=?".
				// An empty keys array passes the length check but throws on keys[-1], which is
				// caught and leaves the count at 0.
				for (int i = 0; i < keys.length - 1; i++) {
					where += keys[i];
					where += "=? and ";
				}
				where += keys[keys.length - 1];
				where += "=?";
				
				deletedCount = dbHelper.deleteRows("APPCONF", where, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deletedCount;
	}

	public static long insertTask(Context context, DownloadTask downloadInfo) {
		long rowId = -1;
		DbHelper dbHelper = new DbHelper(context, "AppConf.db", DbConfig.tableNames, DbConfig.columns, DbConfig.columnTypes);
		ContentValues values = new ContentValues();
		values.put("appId", downloadInfo.appId);
		values.put("fileName", downloadInfo.fileName);
		// Field and column names differ here: total goes to fileSize, downloaded to downloadSize
		// and progress to percent, and queryTasks reads them back the same way.
		values.put("fileSize", downloadInfo.total);
		values.put("downloadSize", downloadInfo.downloaded);
		values.put("percent", downloadInfo.progress);
		values.put("fileDirectory", downloadInfo.fileDirectory);
		values.put("state", downloadInfo.state);
		values.put("url", downloadInfo.url);
		values.put("packageName", downloadInfo.packageName);
		values.put("versionCode", downloadInfo.versionCode);
		
		rowId = dbHelper.insertRow("APPCONF", values);
		
		return rowId;
	}

	/**
	 * If reading throws, the loop stops but tasks already added are kept, and the finally block
	 * closes the cursor and helper either way.
	 */
	private static List queryTasks(Context context, String where, String[] whereArgs) {
		DownloadTask downloadInfo = null;
		DbHelper dbHelper = new DbHelper(context, "AppConf.db", DbConfig.tableNames, DbConfig.columns, DbConfig.columnTypes);
		List downloadInfos = new ArrayList();
		
		Cursor cursor = dbHelper.queryRows("APPCONF", AppConfTable.columns, where, whereArgs);
		try {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				downloadInfo = new DownloadTask();
				downloadInfo.appId = cursor.getLong(cursor.getColumnIndex("appId"));
				downloadInfo.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
				downloadInfo.total = cursor.getLong(cursor.getColumnIndex("fileSize"));
				downloadInfo.downloaded = cursor.getLong(cursor.getColumnIndex("downloadSize"));
				downloadInfo.progress = cursor.getInt(cursor.getColumnIndex("percent"));
				downloadInfo.fileDirectory = cursor.getString(cursor.getColumnIndex("fileDirectory"));
				downloadInfo.state = cursor.getInt(cursor.getColumnIndex("state"));
				downloadInfo.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
				// versionCode is read as text and parsed, so a stored value that is not an integer
				// throws and ends the read at that row.
				downloadInfo.versionCode = Integer.parseInt(cursor.getString(cursor.getColumnIndex("versionCode")));
				downloadInfo.url = cursor.getString(cursor.getColumnIndex("url"));
				downloadInfos.add(downloadInfo);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
				dbHelper.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return downloadInfos;
	}

	/**
	 * Each whereArr entry is an array of column names, and the entry at the same index in
	 * whereArgsArr holds their values; both lists must be non-empty and the same length, or
	 * nothing is deleted.
	 */
	public static void deleteTasks(Context context, ArrayList whereArr, ArrayList whereArgsArr) {
		if (null != whereArr && null != whereArgsArr) {
			if (!whereArr.isEmpty() && !whereArgsArr.isEmpty()) {
				int size = whereArr.size();
				if (size == whereArgsArr.size()) {
					try {
						DbHelper dbHelper = new DbHelper(context, "AppConf.db", DbConfig.tableNames, DbConfig.columns, DbConfig.columnTypes);
						ArrayList whereList = new ArrayList();
						
						for (int inx = 0; inx < size; inx++) {
							String[] whereArgs = (String[]) whereArr.get(inx);
							
							String where = "";
							for (int i = 0; i < whereArgs.length - 1; i++) {
								where += whereArgs[i];
								where += "=? and ";
							}
							where += whereArgs[whereArgs.length - 1];
							where += "=?";
							
							// whereList keeps the order of whereArgsArr, so deleteRowsBatch pairs
							// each clause with its own arguments.
							whereList.add(where);
						}
						
						dbHelper.deleteRowsBatch("APPCONF", whereList, whereArgsArr);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Builds every row first, then inserts them all over one open connection; a null or empty list
	 * does nothing.
	 */
	public static void insertTasks(Context context, List downloadInfos) {
		if (downloadInfos != null && !downloadInfos.isEmpty()) {
			DbHelper dbHelper = new DbHelper(context, "AppConf.db", DbConfig.tableNames, DbConfig.columns, DbConfig.columnTypes);
			
			ArrayList valuesList = new ArrayList();
			Iterator iter = downloadInfos.iterator();
			while (iter.hasNext()) {
				DownloadTask downloadInfo = (DownloadTask) iter.next();
				ContentValues values = new ContentValues();
				values.put("appId", downloadInfo.appId);
				values.put("fileName", downloadInfo.fileName);
				values.put("fileSize", downloadInfo.total);
				values.put("downloadSize", downloadInfo.downloaded);
				values.put("percent", downloadInfo.progress);
				values.put("fileDirectory", downloadInfo.fileDirectory);
				values.put("state", downloadInfo.state);
				values.put("url", downloadInfo.url);
				values.put("packageName", downloadInfo.packageName);
				values.put("versionCode", downloadInfo.versionCode);
				
				valuesList.add(values);
			}
			
			dbHelper.insertRows("APPCONF", valuesList);
		}
	}

	/**
	 * Returns the tasks matching every keys[i]=values[i]; null or mismatched arrays, and any
	 * failure, give an empty list.
	 */
	public static List findTasks(Context context, String[] keys, String[] values) {
		List downloadInfos = new ArrayList();
		if (keys != null && values != null && keys.length == values.length) {
			try {
				String where = "";
				for (int i = 0; i < keys.length - 1; i++) {
					where += keys[i];
					where += "=? and ";
				}
				where += keys[keys.length - 1];
				where += "=?";
				
				downloadInfos = queryTasks(context, where, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return downloadInfos;
	}
}
