/*
 * Stores the "more apps" catalog in the provider table more_app as flat rows, each carrying its
 * category's name, image and recommend flag plus one app's fields. insertMoreApp replaces the
 * whole table from a grouped list. selectMoreApp rebuilds the grouped static KcMoreAppList,
 * merging rows that share a category name through isInMyMoreAppList. The show-image column works
 * as a y/n flag: showNewMoreApp looks for "y" rows, updateMoreApp sets a target's rows to "n" on a
 * background thread, and getUserTarget maps targets of "n" rows to their package versions. Both
 * write methods send an app-info broadcast so listeners can reload.
 */
package com.quadalor.base.db.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.item.KcMoreAppItem;
import com.quadalor.item.KcMoreAppItemList;
import com.quadalor.item.NoticeItem;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class KcMoreApp {

	public static final String[] userAppList = { "3034", "3002", "2000",
			"3003", "3001", "3008", "3010" };
	/**
	 * 已点击过的模块：target -> 版本
	 */
	public static final HashMap userTargetList = new HashMap();
	/**
	 * 按分类分组的更多应用列表
	 */
	public static ArrayList KcMoreAppList = new ArrayList();

	public static final String MIME_ITEM = "vnd.skype.more_app";
	public static final String MIME_DIR_PREFIX = "vnd.android.cursor.dir";
	public static final String MIME_ITEM_PREFIX = "vnd.android.cursor.item";
	public static final String ID = "_id";
	public static final String MORE_LIST_TYPE_NAME = "moretypename";
	public static final String MORE_LIST_TYPE_IMAGE = "moretypeimage";
	public static final String MORE_LIST_IS_RECOMMEND = "moretipsrecommend";
	public static final String MORE_APP_NAME = "moreappname";
	public static final String MORE_APP_DOWN_URL = "moreappdownurl";
	public static final String MORE_APP_ICON = "moreappicon";
	public static final String MORE_APP_PKG_VERSION = "moreapppkgversion";
	public static final String MORE_APP_TIPS = "moreapptips";
	public static final String MORE_APP_DES = "moreappdes";
	public static final String MORE_APP_TYPE = "moreapptype";
	public static final String MORE_APP_TARGET = "moreapptarget";
	/**
	 * Holds "y" or "n"; these are the only values this class queries or writes.
	 */
	public static final String MORE_APP_IS_SHOWIMG = "moreappisshowimg";
	public static final String MORE_APP_SHOWIMG_TYPE = "moreappshowimgtype";
	public static final String TABLE_NAME_MORE = "more_app";
	public static final String MEME_TYPE_MULTIPLE = "MIME_DIR_PREFIX/vnd.skype.more_app";
	public static final String MIME_TYPE_SINGLE = "vnd.android.cursor.item/vnd.skype.more_app";
	/**
	 * The "#" matches a numeric row id in the single-row path.
	 */
	public static final String PATH_SINGLE = "more_app/#";
	public static final String PATH_MULTIPLE = "more_app";

	/**
	 * 更多应用参数入库
	 */
	public static void insertMoreApp(ArrayList list, Context context) {
		// Old rows are deleted before the null check, so a null list leaves the table empty.
		deleteMoreApp(context);
		if (list == null || context == null) {
			return;
		}
		try {
			Uri uri = Uri.parse("content://"
					+ context.getResources().getString(
							R.string.projectAUTHORITY) + "/" + TABLE_NAME_MORE);
			// One ContentValues is reused for every row. Category keys are set per outer item and
			// all app keys per inner item, so each insert carries the current category together
			// with the current app. A category with an empty app list writes no row and will not
			// come back from selectMoreApp.
			ContentValues values = new ContentValues();
			for (Iterator it = list.iterator(); it.hasNext();) {
				KcMoreAppItemList item1 = (KcMoreAppItemList) it.next();
				values.put(MORE_LIST_TYPE_IMAGE, item1.getImage());
				values.put(MORE_LIST_TYPE_NAME, item1.getName());
				values.put(MORE_LIST_IS_RECOMMEND, item1.getRecommend());
				for (Iterator<KcMoreAppItem> it2 = item1.getAppList().iterator(); it2
						.hasNext();) {
					KcMoreAppItem item = it2.next();
					values.put(MORE_APP_NAME, item.getName());
					values.put(MORE_APP_DOWN_URL, item.getDownUrl());
					values.put(MORE_APP_ICON, item.getIcon());
					values.put(MORE_APP_PKG_VERSION, item.getPkgVersion());
					values.put(MORE_APP_TIPS, item.getTips());
					values.put(MORE_APP_DES, item.getDes());
					values.put(MORE_APP_TYPE, item.getType());
					values.put(MORE_APP_TARGET, item.getTarget());
					values.put(MORE_APP_IS_SHOWIMG, item.getIsShowImg());
					values.put(MORE_APP_SHOWIMG_TYPE, item.getShowImgType());
					context.getContentResolver().insert(uri, values);
				}
			}
		} catch (Exception e) {
			// An exception stops the remaining inserts, but rows already written stay in place and
			// the broadcast below is still sent.
			CustomLog.i("GDK", e.toString());
		}
		Intent intent = new Intent("com.eliao.action.moreappinfo");
		KcApplication.getContext()
				.sendBroadcast(intent);
	}

	/**
	 * 查询所有的更多应用参数
	 */
	public static void selectMoreApp(Context context) {
		Uri uri = Uri.parse("content://"
				+ context.getResources().getString(R.string.projectAUTHORITY)
				+ "/" + TABLE_NAME_MORE);
		Cursor c = context.getContentResolver().query(uri, null, null, null,
				null);
		if (c != null) {
			// The list is cleared only when a cursor is returned. A null cursor keeps the old
			// groups.
			KcMoreAppList.clear();
			c.moveToFirst();
			while (!c.isAfterLast()) {
				KcMoreAppItemList item1 = new KcMoreAppItemList();
				item1.setName(c.getString(c.getColumnIndex(MORE_LIST_TYPE_NAME)));
				item1.setImage(c.getString(c
						.getColumnIndex(MORE_LIST_TYPE_IMAGE)));
				item1.setRecommend(c.getString(c
						.getColumnIndex(MORE_LIST_IS_RECOMMEND)));
					// Each row yields exactly one app item.
					KcMoreAppItem item = new KcMoreAppItem();
					item.setName(c.getString(c.getColumnIndex(MORE_APP_NAME)));
					item.setType(c.getString(c.getColumnIndex(MORE_APP_TYPE)));
					item.setDes(c.getString(c.getColumnIndex(MORE_APP_DES)));
					item.setDownUrl(c.getString(c
							.getColumnIndex(MORE_APP_DOWN_URL)));
					item.setIcon(c.getString(c.getColumnIndex(MORE_APP_ICON)));
					item.setTarget(c.getString(c.getColumnIndex(MORE_APP_TARGET)));
					item.setPkgVersion(c.getString(c
							.getColumnIndex(MORE_APP_PKG_VERSION)));
					item.setTips(c.getString(c.getColumnIndex(MORE_APP_TIPS)));
					item.setIsShowImg(c.getString(c
							.getColumnIndex(MORE_APP_IS_SHOWIMG)));
					item.setShowImgType(c.getString(c
							.getColumnIndex(MORE_APP_SHOWIMG_TYPE)));
					// Groups rows by exact category name. A name not yet seen adds item1 as a new
					// group; a repeated name appends the app to the existing group and discards
					// item1. For example, rows (Games,A), (Tools,B), (Games,C) give [Games:[A,C],
					// Tools:[B]], with groups ordered by first appearance.
					KcMoreAppItemList existItemList = isInMyMoreAppList(item1.getName());
					if (existItemList != null) {
						existItemList.getAppList().add(item);
					} else {
						item1.getAppList().add(item);
						KcMoreAppList.add(item1);
					}
					c.moveToNext();
			}
			c.close();
		}
	}

	public static void deleteMoreApp(Context context) {
		Uri uri = Uri.parse("content://"
				+ context.getResources().getString(R.string.projectAUTHORITY)
				+ "/" + TABLE_NAME_MORE);
		context.getContentResolver().delete(uri, null, null);
	}

	/**
	 * 读取已点击过的模块的target及版本
	 */
	public static void getUserTarget(Context context) {
		Uri uri = Uri.parse("content://"
				+ context.getResources().getString(R.string.projectAUTHORITY)
				+ "/" + TABLE_NAME_MORE);
		// Rows marked "n" by updateMoreApp are collected here. When a target appears in several
		// rows, the last row read sets its version in the map.
		Cursor c = context.getContentResolver().query(uri, null,
				MORE_APP_IS_SHOWIMG + "=?", new String[] { "n" }, null);
		if (c != null) {
			userTargetList.clear();
			c.moveToFirst();
			while (!c.isAfterLast()) {
				userTargetList.put(c.getString(c
						.getColumnIndex(MORE_APP_TARGET)),
						c.getString(c
								.getColumnIndex(MORE_APP_PKG_VERSION)));
				c.moveToNext();
			}
			c.close();
		}
	}

	/**
	 * 获取当前用户的更多应用是否有未点击（或未显示new）
	 * @param context
	 * @return 0：没有new | 1：SQLite中有|2：NoticeItems中有
	 */
	public static int showNewMoreApp(Context context) {
		Uri uri = Uri.parse("content://"
				+ context.getResources().getString(R.string.projectAUTHORITY)
				+ "/" + TABLE_NAME_MORE);
		Cursor c = context.getContentResolver().query(uri, null,
				MORE_APP_IS_SHOWIMG + "=?", new String[] { "y" }, null);
		int ret = 0;
		// Any "y" row returns 1 without checking notices. Notices are examined only when no "y"
		// row exists or the cursor is null.
		if (c != null && c.getCount() > 0) {
			ret = 1;
		} else if (KcUtil.sortedNotices != null) {
			int size = KcUtil.sortedNotices.size();
			// Any notice whose type is "0" gives 2. The loop keeps running after a match, but the
			// result does not change.
			for (int i = 0; i < size; i++) {
				if (((NoticeItem) KcUtil.sortedNotices.get(i)).type
						.equals("0")) {
					ret = 2;
				}
			}
		}
		// The cursor is closed whether or not it had rows.
		if (c != null) {
			c.close();
		}
		return ret;
	}

	/**
	 * 按分类名查找已存在的分组
	 */
	public static KcMoreAppItemList isInMyMoreAppList(String name) {
		for (Iterator it = KcMoreAppList.iterator(); it.hasNext();) {
			KcMoreAppItemList itemList = (KcMoreAppItemList) it.next();
			// Groups with a null app list are skipped, so they are never returned as a match.
			if (itemList.getAppList() == null) {
				continue;
			}
			if (itemList.getName().equals(name)) {
				return itemList;
			}
		}

		return null;
	}

	/**
	 * 当前用户消模块点击后去更新数据库
	 * @param context
	 * @param target
	 * 			模块的target值
	 */
	public static void updateMoreApp(final Context context, final String target) {

		// The update runs on a new thread so the caller does not wait on the provider. The
		// broadcast is sent from that thread after the update finishes.
		new Thread(new Runnable() {

			public void run() {

				Uri uri = Uri.parse("content://"
						+ context.getResources().getString(
								R.string.projectAUTHORITY) + "/"
						+ TABLE_NAME_MORE);
				if (context == null) {
					return;
				}
				ContentValues values = new ContentValues();
				// Setting "n" on every row with this target stops showNewMoreApp from counting it
				// and makes getUserTarget include it.
				values.put(MORE_APP_IS_SHOWIMG, "n");
				context.getContentResolver().update(uri, values,
						MORE_APP_TARGET + "=?", new String[] { target });
				Intent intent = new Intent("com.eliao.action.moreappinfo");
				KcApplication.getContext().sendBroadcast(intent);

			}
		}).start();
		
	}

}
