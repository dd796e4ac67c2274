/*
 * Defines how contacts and their numbers are read. A factory picks the ContactsContract
 * implementation on newer platform levels and the older Contacts one otherwise, and a shared rule
 * cleans and filters phone numbers.
 */
package com.quadalor.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.util.regex.Pattern;

public abstract class GetContactStringAbstract {
	/**
	 * Build.VERSION.SDK is a string, parsed once when the class loads.
	 */
	private static final int nSdkVersion = Integer.parseInt(Build.VERSION.SDK);

	/**
	 * 按系统sdk版本选择联系人读取实现
	 */
	public static GetContactStringAbstract InitialGetContact() {
		// Levels above ECLAIR_0_1 (6) get GetContactStringSDK7; level 6 and below get
		// GetContactStringSDK6.
		if (nSdkVersion > Build.VERSION_CODES.ECLAIR_0_1)
		{
			return new GetContactStringSDK7();
		} else {
			return new GetContactStringSDK6();
		}
	}

	public abstract String getContacId();

	public abstract String getContacNumber();

	/**
	 * 按显示名称查询联系人号码
	 * @param context
	 * @param contactid 联系人显示名称
	 * @return
	 */
	public abstract String[] getContacNumberByContactId(Context context, String contactid);
	public abstract String getContactId();
	public abstract Uri getContactUri();
	public abstract Uri getContentUri();

	public abstract String getDisplayName();

	public abstract String getLookupName();

	public abstract Cursor onGetContacts(Context context);

	/**
	 * 去掉号码中的 - # + 后按号码规则匹配，匹配则返回处理后的号码，否则返回 null
	 * @param contactNumber
	 * @return
	 */
	public String ChooseRule(String contactNumber) {
		if (contactNumber == null) {
			return null;
		}

		// Example: "+86-10-1234" becomes "86101234", which matches the branch for four or more
		// digits. "123" fails and returns null, and so does "138 0000", because spaces are not
		// removed.
		contactNumber = contactNumber.replace("-", "").replace("#", "").replace("+", "");
		try {
			if (Pattern
					.matches(
							"(\\+??((010|02\\d{1}|0[3-9]\\d{2})\\d{5,}|\\d{4,}))",
							contactNumber)) {
				return contactNumber;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public abstract String onGetSelectName(Cursor s);

	/**
	 * 多个手机号匹配
	 * @param context
	 * @param cursor
	 * @param displayName
	 * @return
	 */
	public abstract String[] onGetSelectNumber(Context context, Cursor cursor, String displayName);
}
