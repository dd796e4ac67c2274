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

	/**
	 * 把备份的 vCard 文本写回通讯录，已有的同名同号联系人不重复添加，返回添加的人数
	 */
	public int restoreContacts(Context context, String vcards) {
		if (vcards == null) {
			return 0;
		}
		java.util.HashSet<String> existing = new java.util.HashSet<String>();
		GetContactStringAbstract reader = GetContactStringAbstract.InitialGetContact();
		Cursor cursor = reader.onGetContacts(context);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String name = reader.onGetSelectName(cursor);
					String[] numbers = reader.onGetSelectNumber(context, cursor, name);
					for (int i = 0; numbers != null && i < numbers.length; i++) {
						existing.add(name + "/" + numbers[i]);
					}
				}
			} finally {
				cursor.close();
			}
		}
		int added = 0;
		String name = null;
		java.util.ArrayList<String> numbers = new java.util.ArrayList<String>();
		for (String line : vcards.split("\r?\n")) {
			if (line.startsWith("BEGIN:VCARD")) {
				name = "";
				numbers.clear();
			} else if (line.startsWith("FN:")) {
				name = line.substring(3);
			} else if (line.startsWith("TEL")) {
				numbers.add(line.substring(line.indexOf(':') + 1));
			} else if (line.startsWith("END:VCARD") && name != null) {
				boolean known = false;
				for (String number : numbers) {
					known |= existing.contains(name + "/" + number);
				}
				if (!known && numbers.size() > 0 && insertContact(context, name, numbers)) {
					added++;
				}
				name = null;
			}
		}
		return added;
	}

	private static boolean insertContact(Context context, String name, java.util.List<String> numbers) {
		java.util.ArrayList<android.content.ContentProviderOperation> ops = new java.util.ArrayList<android.content.ContentProviderOperation>();
		ops.add(android.content.ContentProviderOperation.newInsert(android.provider.ContactsContract.RawContacts.CONTENT_URI)
				.withValue(android.provider.ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(android.provider.ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
		ops.add(android.content.ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(android.provider.ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(android.provider.ContactsContract.Data.MIMETYPE, android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
				.withValue(android.provider.ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
		for (String number : numbers) {
			ops.add(android.content.ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(android.provider.ContactsContract.Data.RAW_CONTACT_ID, 0)
					.withValue(android.provider.ContactsContract.Data.MIMETYPE, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
					.withValue(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER, number)
					.withValue(android.provider.ContactsContract.CommonDataKinds.Phone.TYPE, android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
		}
		try {
			context.getContentResolver().applyBatch(android.provider.ContactsContract.AUTHORITY, ops);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
