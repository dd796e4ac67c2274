/*
 * Keeps the common-contact table of the content provider, whose authority comes from a string
 * resource, in step with the shared in-memory list KcCoreService.COMMON_CONTACTLIST. insertContact
 * writes each item as a row and appends it to that list. selectContact rebuilds the list from
 * every row. deleteContact removes one row by id and the matching list entry. After an insert or
 * delete, a refresh broadcast goes out and an optional Handler receives an OK or error message
 * code.
 */
package com.quadalor.base.db.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.Iterator;

public class KcCommonContactHistory {
	public static final String TABLE_NAME = "common_contact_table";
	/**
	 * Holds item.id and is the key that deleteContact matches with "_id=?".
	 */
	public static final String COMMON_CONTACT_ID = "_id";
	public static final String COMMON_CONTACT_NAME = "common_contact_name";
	public static final String COMMON_CONTACT_NUMBERS = "common_contact_numbers";
	public static final String COMMON_CONTACT_BELONGTOS = "common_contact_belongtos";
	public static final String COMMON_CONTACT_PINYIN = "common_contact_pinyin";
	public static final String COMMON_CONTACT_PINYINTONUMBER = "common_contact_pytonumber";
	public static final String COMMON_CONTACT_FIRSTUPPER = "common_contact_firstupper";
	public static final String COMMON_CONTACT_FIRSTUPPERTONUMBER = "common_contact_firstuppertonumber";
	public static final String COMMON_CONTACT_FIRSTLETTER = "common_contact_firstletter";
	
	/**
	 * 插入常用联系人
	 */
	public static void insertContact(ArrayList list, Handler uiHandler,
			Context context) {
		if (list == null || context == null) {
			return;
		}
		// Counts rows inserted before any exception. An exception ends the loop silently, but rows
		// already written stay in place. For example, if the third of five items throws, i is 2
		// and the OK message is still sent.
		int i = 0;
		try {
			for (Iterator it = list.iterator(); it.hasNext();) {
				KcContactItem item = (KcContactItem) it.next();
				Uri uri = Uri.parse("content://"
						+ context
								.getResources()
								.getString(R.string.projectAUTHORITY)
						+ "/" + TABLE_NAME);
				ContentValues values = new ContentValues();
				values.put(COMMON_CONTACT_ID, item.id);
				values.put(COMMON_CONTACT_NAME, item.name);
				values.put(COMMON_CONTACT_NUMBERS, item.numbers);
				values.put(COMMON_CONTACT_BELONGTOS, item.belongTos);
				values.put(COMMON_CONTACT_PINYIN, item.pinyin);
				values.put(COMMON_CONTACT_PINYINTONUMBER, item.pinyinToNumber);
				values.put(COMMON_CONTACT_FIRSTUPPER, item.firstUpper);
				values.put(COMMON_CONTACT_FIRSTUPPERTONUMBER,
						item.firstUpperToNumber);
				values.put(COMMON_CONTACT_FIRSTLETTER, item.firstLetter);
				context.getContentResolver().insert(uri, values);
				// The item is appended only after insert returns, so the list gains exactly the
				// items that reached the provider. The list is not checked for an entry with the
				// same id, so inserting one id twice lists it twice.
				KcCoreService.COMMON_CONTACTLIST.add(item);
				i++;
			}
		} catch (Exception e) {
		}
		// An empty list leaves i at 0, so the error message is sent and no broadcast goes out.
		if (i > 0) {
			KcCoreService.sendSpecialBroadcast(context,
					"com.youhuidianhua.refreshlistaction");
			if (uiHandler != null) {
				uiHandler
						.sendEmptyMessage(KcCommonContactHistory.MSG_ID_INSERTCONTACT_OK);
			}
		} else {
			if (uiHandler != null) {
				uiHandler
						.sendEmptyMessage(KcCommonContactHistory.MSG_ID_INSERTCONTACT_ERROR);
			}
		}
	}
	
	/**
	 * Message codes are chars holding numbers and are widened to int by sendEmptyMessage. The
	 * Handler tells success (100, 200) from error (110, 210).
	 */
	public static final char MSG_ID_INSERTCONTACT_OK = 100;
	public static final char MSG_ID_INSERTCONTACT_ERROR = 110;
	public static final char MSG_ID_DELETECONTACT_OK = 200;
	public static final char MSG_ID_DELETECONTACT_ERROR = 210;

	/**
	 * 查询常用联系人
	 */
	public static void selectContact(Context context) {
		Uri uri = Uri.parse("content://"
				+ context.getResources().getString(R.string.projectAUTHORITY)
				+ "/" + TABLE_NAME);
		Cursor c = context.getContentResolver().query(uri, null, null, null,
				null);
		if (c != null) {
			// The list is cleared only when the query returns a cursor. A null cursor leaves the
			// previous contents in place.
			KcCoreService.COMMON_CONTACTLIST.clear();
			// On an empty cursor this leaves isAfterLast true, so the loop is skipped and the list
			// stays empty.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				KcContactItem item = new KcContactItem();
				item.id = c.getString(c.getColumnIndex(COMMON_CONTACT_ID));
				item.name = c.getString(c.getColumnIndex(COMMON_CONTACT_NAME));
				item.numbers = c.getString(c
						.getColumnIndex(COMMON_CONTACT_NUMBERS));
				item.belongTos = c.getString(c
						.getColumnIndex(COMMON_CONTACT_BELONGTOS));
				item.pinyin = c.getString(c.getColumnIndex(COMMON_CONTACT_PINYIN));
				item.pinyinToNumber = c.getString(c.getColumnIndex(COMMON_CONTACT_PINYINTONUMBER));
				item.firstUpper = c.getString(c.getColumnIndex(COMMON_CONTACT_FIRSTUPPER));
				item.firstUpperToNumber = c.getString(c.getColumnIndex(COMMON_CONTACT_FIRSTUPPERTONUMBER));
				item.firstLetter = c.getString(c.getColumnIndex(COMMON_CONTACT_FIRSTLETTER));
				KcCoreService.COMMON_CONTACTLIST.add(item);
				c.moveToNext();
			}
			c.close();
		}
	}

	/**
	 * 根据id删除常用联系人
	 */
	public static void deleteContact(String id, Handler uiHandler,
			Context context) {
		if (id == null || context == null) {
			return;
		}
		Uri uri = Uri.parse("content://"
				+ context.getResources().getString(R.string.projectAUTHORITY)
				+ "/" + TABLE_NAME);
		// delete returns the number of rows removed, and any count above zero counts as success.
		int i = context.getContentResolver().delete(uri, COMMON_CONTACT_ID + "=?",
				new String[] { id });
		if (i > 0) {
			for (int j = 0; j < KcCoreService.COMMON_CONTACTLIST.size(); j++) {
				KcContactItem item = (KcContactItem) KcCoreService.COMMON_CONTACTLIST
						.get(j);
				// Every list entry needs a non-null id here, or equals throws. Because of the
				// break, only the first matching entry is removed.
				if (item.id.equals(id)) {
					KcCoreService.COMMON_CONTACTLIST.remove(j);
					break;
				}
			}
			KcCoreService.sendSpecialBroadcast(context,
					"com.youhuidianhua.refreshlistaction");
			if (uiHandler != null) {
				uiHandler
						.sendEmptyMessage(KcCommonContactHistory.MSG_ID_DELETECONTACT_OK);
			}
		} else {
			// No row matched the id, so the in-memory list is left unchanged.
			if (uiHandler != null) {
				uiHandler
						.sendEmptyMessage(KcCommonContactHistory.MSG_ID_DELETECONTACT_ERROR);
			}
		}
	}
}
