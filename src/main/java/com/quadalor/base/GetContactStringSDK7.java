/*
 * Reads contacts through ContactsContract, looking numbers up in the phone data table by display
 * name rather than by contact id. onGetSelectNumber first checks HAS_PHONE_NUMBER on the caller's
 * current contact row. It then collects cleaned, de-duplicated numbers from every phone row with
 * the given display name, so contacts that share a name return their numbers together.
 * getContacNumberByContactId matches by name in the same way but skips ChooseRule.
 */
package com.quadalor.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GetContactStringSDK7 extends GetContactStringAbstract {

	@Override
	public String getContacId() {
		return "contact_id";
	}

	/**
	 * 返回联系号码标识名称
	 */
	@Override
	public String getContacNumber() {
		return ContactsContract.CommonDataKinds.Phone.NUMBER;
	}
	
	@Override
	public String[] getContacNumberByContactId(Context context,
			String contactId) {
		List<String> phonelist = new ArrayList<String>();
		try {
			Uri mUri = getContentUri();
			// The value passed in is matched against display_name. Any exception, including one
			// from a null cursor, falls through to the return below with whatever numbers were
			// gathered before it.
			Cursor cur_phone = context.getContentResolver().query(mUri,
					new String[] {
						ContactsContract.CommonDataKinds.Phone.NUMBER
					},
					"display_name" + "=?",
					new String[] {
						contactId
					}, null);
			// Numbers come back raw, in cursor order, with duplicates kept.
			while (cur_phone.moveToNext()) {
				phonelist.add(cur_phone.getString(0));
			}
			cur_phone.close();
			return phonelist.toArray(new String[phonelist.size()]);
		} catch (Exception e) {
			// 忽略异常
		}
		return phonelist.toArray(new String[0]);
	}

	@Override
	public String getContactId() {
		return ContactsContract.Contacts._ID;
	}

	@Override
	public Uri getContactUri() {
		return ContactsContract.Contacts.CONTENT_URI;
	}

	@Override
	public Uri getContentUri() {
		return ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
	}

	@Override
	public String getDisplayName() {
		return ContactsContract.Contacts.DISPLAY_NAME;
	}

	/**
	 * 返回显示名称
	 */
	@Override
	public String getLookupName() {
		return ContactsContract.Contacts.DISPLAY_NAME;
	}

	@Override
	public Cursor onGetContacts(Context context) {
		Cursor contactCursor = context.getContentResolver().query(
				getContactUri(), null, null, null, null);
		return contactCursor;
	}

	@Override
	public String onGetSelectName(Cursor c) {
		// Returns null for a null cursor or a missing name column instead of throwing.
		String strName = null;
		if (c != null) {
			try {
				strName = c
						.getString(c.getColumnIndexOrThrow(getDisplayName()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strName;
	}

	@Override
	public String[] onGetSelectNumber(Context context, Cursor contactCursor,
			String name) {
		if (contactCursor != null) {
			// A HAS_PHONE_NUMBER value of zero or less returns null without querying any phone
			// rows.
			int hasPhone = contactCursor.getInt(contactCursor
					.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
			if (hasPhone > 0) {
				// 这段代码放在这里的目的就是，如果有多个电话号码，则都取出来
				Uri mUri = getContentUri();
				Cursor cur_phone = context.getContentResolver().query(
						mUri,
						null,
						ContactsContract.Contacts.DISPLAY_NAME + "=?",
						new String[] {
							name
						}, null);
				String id = contactCursor.getString(contactCursor
						.getColumnIndex(getContactId()));

				HashSet<String> list = new HashSet<String>();
				while (cur_phone.moveToNext()) {
					String OtherNumber = cur_phone
							.getString(cur_phone.getColumnIndex(getContacNumber()));
					OtherNumber = ChooseRule(OtherNumber);
					if (OtherNumber != null) {
						list.add(OtherNumber);
					}
				}
				cur_phone.close();
				// An empty array means the contact was flagged as having a number, but no row with
				// that display name gave a number that passed ChooseRule.
				return list.toArray(new String[0]);

			}
		}
		return null;
	}

}
