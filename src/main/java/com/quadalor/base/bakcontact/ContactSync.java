package com.quadalor.base.bakcontact;

import android.content.Context;
import android.database.Cursor;

import com.quadalor.base.GetContactStringAbstract;

/**
 * 通讯录备份：把手机通讯录转成 vCard 文本上传
 */
public class ContactSync {

	private static ContactSync instance;

	public static synchronized ContactSync getInstance() {
		if (instance == null) {
			instance = new ContactSync();
		}
		return instance;
	}

	/**
	 * 所有有号码的联系人，每人一张 vCard（FN 姓名，TEL 号码）
	 */
	public String getBakContactData(Context context) {
		StringBuffer vcards = new StringBuffer();
		GetContactStringAbstract reader = GetContactStringAbstract.InitialGetContact();
		Cursor cursor = reader.onGetContacts(context);
		if (cursor == null) {
			return "";
		}
		try {
			while (cursor.moveToNext()) {
				String name = reader.onGetSelectName(cursor);
				String[] numbers = reader.onGetSelectNumber(context, cursor, name);
				if (numbers == null || numbers.length == 0) {
					continue;
				}
				vcards.append("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:").append(name == null ? "" : name).append("\r\n");
				for (int i = 0; i < numbers.length; i++) {
					vcards.append("TEL;TYPE=CELL:").append(numbers[i]).append("\r\n");
				}
				vcards.append("END:VCARD\r\n");
			}
		} finally {
			cursor.close();
		}
		return vcards.toString();
	}
}
