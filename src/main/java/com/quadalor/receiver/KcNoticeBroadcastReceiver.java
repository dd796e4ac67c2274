package com.quadalor.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quadalor.net.DataPack;
import com.youhuidianhua.R;

import java.util.Date;

/**
 * TCP推送的通知消息（PacketReader 发来）：存入通知表，并在通知栏提示，点击打开 KcShowMsg
 */
public class KcNoticeBroadcastReceiver extends BroadcastReceiver {

	/** 推送字段，与 notice 表的列同名 */
	private static final String[] NOTICE_COLUMNS = { "messageid", "messagebody", "messagetitle", "messagelink",
			"messagebuttontext", "messagelinktype" };

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		ContentValues values = new ContentValues();
		for (String column : NOTICE_COLUMNS) {
			values.put(column, extras.getString(column));
		}
		values.put("messagetype", "0");// 未读
		values.put("messagetime", DataPack.dateFormat.format(new Date()));
		Uri uri = context.getContentResolver().insert(
				Uri.parse("content://" + context.getResources().getString(R.string.projectAUTHORITY) + "/notice"),
				values);
		int noticeId = (int) ContentUris.parseId(uri);

		String title = extras.getString("messagetitle");
		Notification notification = new Notification();
		notification.icon = R.drawable.icon;
		notification.tickerText = title;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent showIntent = new Intent(context.getResources().getString(R.string.ACTION_SHOW_NOTICEACTIVITY));
		showIntent.putExtras(extras);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, noticeId, showIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, title, extras.getString("messagebody"), pendingIntent);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(noticeId, notification);
	}
}
