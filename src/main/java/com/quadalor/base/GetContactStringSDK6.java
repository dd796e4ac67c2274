/*
 * Reads contacts through the legacy Contacts.People and Contacts.Phones tables. onGetSelectNumber
 * takes the person id from the caller's current contact row and gathers that person's numbers of
 * phone types 1 to 3. It keeps only numbers that pass ChooseRule and drops duplicates.
 * getContacNumberByContactId does no lookup here and returns null.
 */
package com.quadalor.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;

import java.util.HashSet;

public class GetContactStringSDK6 extends GetContactStringAbstract {
	/**
	 * 返回 联系人id标识名称
	 */
	@Override
	public String getContacId() {
		return "_id";
	}

	/**
	 * 返回联系人号码标识名称
	 */
	@Override
	public String getContacNumber() {
		return Contacts.People.NUMBER;
	}

	@Override
	public String[] getContacNumberByContactId(Context context,
			String contactId) {
		return null;
	}

	@Override
	public String getContactId() {
		return "_id";
	}

	@Override
	public Uri getContactUri() {
		return Contacts.People.CONTENT_URI;
	}

	@Override
	public Uri getContentUri() {
		return Contacts.People.CONTENT_URI;
	}

	@Override
	public String getDisplayName() {
		return Contacts.People.NAME;
	}

	@Override
	public String getLookupName() {
		return Contacts.People.NAME;
	}

	@Override
	public Cursor onGetContacts(Context context) {
		Cursor contactCursor = context.getContentResolver().query(
				getContactUri(), null, null, null, null);
		return contactCursor;
	}

	@Override
	public String onGetSelectName(Cursor c) {
		// Throws IllegalArgumentException if the name column is missing; the cursor must already
		// be positioned on a row.
		return c
				.getString(c.getColumnIndexOrThrow(getDisplayName()));
	}

	@Override
	public String[] onGetSelectNumber(Context context,
			Cursor contactCursor, String name) {

		if (contactCursor != null) {
			// 这段代码放在这里的目的就是，如果有多个电话号码，则都取出来
			ContentResolver cr = context.getContentResolver();
			Uri uri = Contacts.Phones.CONTENT_URI;
			String[] columns = new String[] { Contacts.Phones.NUMBER };
			String selection = null;
			Cursor mPhonesCursor = null;
			// SET<STRING> TO AVOID DUPLICATE
			HashSet<String> idSet = new HashSet<String>();
			// One query is made for each phone type value 1, 2 and 3; numbers of any other type
			// are not collected.
			for (int i = 1; i <= 3; i++) {
				// The person id is read from the caller's cursor on every pass, so that cursor
				// must stay on the same row throughout.
				selection = Contacts.Phones.TYPE + "=" + i + " AND "
				+ Contacts.Phones.PERSON_ID + "="
				+ contactCursor.getString(contactCursor
						.getColumnIndex(getContactId()));

				mPhonesCursor = cr.query(uri, columns, selection, null,
						null);
				while (mPhonesCursor.moveToNext()) {
					String contact = mPhonesCursor.getString(mPhonesCursor
							.getColumnIndex(getContacNumber()));// 手机号
					contact = ChooseRule(contact);
					if(contact != null) {
						idSet.add(contact);
					}
				}
				mPhonesCursor.close();
			}
			// The set yields unique cleaned numbers in no fixed order. An empty array means the
			// contact cursor was present but no number passed ChooseRule.
			String[] contacts = new String[idSet.size()];
			idSet.toArray(contacts);
			return contacts;
		}
		// Null, as distinct from an empty array, means the contact cursor was null.
		return null;
	}

}
