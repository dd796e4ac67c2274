package com.quadalor.base.db.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * 应用数据库（authority 为 R.string.projectAUTHORITY）：content://AUTHORITY/表名[/_id]，
 * 表有 notice（通知消息）、common_contact_table（常用联系人）、more_app（更多应用）、action（动作统计）
 */
public class KcProvider extends ContentProvider {

	private static final String DATABASE_NAME = "kc.db";
	private static final int DATABASE_VERSION = 1;

	/** 列名与 KcUtil（notice）、KcCommonContactHistory、KcMoreApp、KcAction 中的一致 */
	private static final String[] TABLES = {
			"CREATE TABLE notice (_id INTEGER PRIMARY KEY AUTOINCREMENT, messageid TEXT, messagebody TEXT, "
					+ "messagetype TEXT, messagetitle TEXT, messagetime TEXT, messagelink TEXT, messagebuttontext TEXT, "
					+ "messagelinktype TEXT)",
			"CREATE TABLE common_contact_table (_id INTEGER PRIMARY KEY, common_contact_name TEXT, "
					+ "common_contact_numbers TEXT, common_contact_belongtos TEXT, common_contact_pinyin TEXT, "
					+ "common_contact_pytonumber TEXT, common_contact_firstupper TEXT, "
					+ "common_contact_firstuppertonumber TEXT, common_contact_firstletter TEXT)",
			"CREATE TABLE more_app (_id INTEGER PRIMARY KEY AUTOINCREMENT, moretypename TEXT, moretypeimage TEXT, "
					+ "moretipsrecommend TEXT, moreappname TEXT, moreappdownurl TEXT, moreappicon TEXT, "
					+ "moreapppkgversion TEXT, moreapptips TEXT, moreappdes TEXT, moreapptype TEXT, moreapptarget TEXT, "
					+ "moreappisshowimg TEXT, moreappshowimgtype TEXT)",
			"CREATE TABLE " + KcAction.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + KcAction.ACTION_TYPE
					+ " INTEGER, " + KcAction.ACTION_TAG + " TEXT, " + KcAction.ACTION_TIME + " TEXT, "
					+ KcAction.ACTION_VALUE + " TEXT)" };

	private SQLiteOpenHelper helper;

	private static final class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		public void onCreate(SQLiteDatabase db) {
			for (int i = 0; i < TABLES.length; i++) {
				db.execSQL(TABLES[i]);
			}
		}

		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public boolean onCreate() {
		helper = new DatabaseHelper(getContext());
		return true;
	}

	/** 路径带 _id 时只操作这一行 */
	private static String where(Uri uri, String selection) {
		if (uri.getPathSegments().size() < 2) {
			return selection;
		}
		String byId = "_id=" + ContentUris.parseId(uri);
		return selection == null ? byId : byId + " AND (" + selection + ")";
	}

	private void notifyChange(Uri uri) {
		getContext().getContentResolver().notifyChange(uri, null);
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = helper.getReadableDatabase().query(uri.getPathSegments().get(0), projection,
				where(uri, selection), selectionArgs, null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	public Uri insert(Uri uri, ContentValues values) {
		// 插入失败（如常用联系人已存在）时抛出异常，由调用者处理
		long id = helper.getWritableDatabase().insertOrThrow(uri.getPathSegments().get(0), null, values);
		notifyChange(uri);
		return ContentUris.withAppendedId(uri, id);
	}

	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().update(uri.getPathSegments().get(0), values, where(uri, selection),
				selectionArgs);
		notifyChange(uri);
		return count;
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().delete(uri.getPathSegments().get(0), where(uri, selection),
				selectionArgs);
		notifyChange(uri);
		return count;
	}

	public String getType(Uri uri) {
		return null;
	}
}
