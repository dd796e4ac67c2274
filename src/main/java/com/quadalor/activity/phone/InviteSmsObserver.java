/*
 * On each content change, queries the newest row of the SMS outbox and sets the static
 * hasNewOutbox flag if one exists, so other code can read it. The flag is only ever set to true
 * here.
 */
package com.quadalor.activity.phone;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * 邀请通话监听短信生成
 * 
 **/
public final class InviteSmsObserver extends ContentObserver {
	public static int count = 0;
	public static boolean hasNewOutbox = false;
	private Context context = null;

	public InviteSmsObserver(Handler handler, Context context) {
		super(handler);
		this.context = context;
	}

	public void onChange(boolean selfChange) {
		// The sort clause carries a limit, so at most one row comes back: the one with the highest
		// _id.
		Cursor cur = this.context.getContentResolver().query(
				Uri.parse("content://sms/outbox"),
				new String[] { "date", "address", "body" }, null, null,
				"_id desc limit 1");
		if (cur.moveToNext()) {
			hasNewOutbox = true;
		}
		cur.close();
	}

}
