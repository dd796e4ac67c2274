/*
 * Relays download broadcasts to the footer view's task handler. Only intents with action
 * com.net.action.DOWNLOAD and extras are read. They are forwarded only when the package name is
 * this app's and the footer's active download bar is tagged with the same URL. The message carries
 * the bar as obj and copies the status fields into its data.
 */
package com.net.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

public class DownloadReceiver extends BroadcastReceiver {

	final AdFooterView owner;

	private DownloadReceiver(AdFooterView owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored; this constructor only gives package code access to the private
	 * one.
	 */
	DownloadReceiver(AdFooterView owner, byte unused) {
		this(owner);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Bundle extras = intent.getExtras();

		if (action.equals("com.net.action.DOWNLOAD")
				&& extras != null) {
			int msgWhat = extras
					.getInt("msgwhat");
			String packName = extras
					.getString("packname");
			String downUrl = extras
					.getString("downurl");
			int downSize = extras
					.getInt("downsize");
			int fileSize = extras
					.getInt("filesize");
			String errorMsg = extras
					.getString("error");
			// 只转发属于本应用且与当前下载条对应的下载消息
			if (packName.equals(context.getPackageName())
					&& owner.downloadBar != null
					&& owner.downloadBar.getTag() != null
					&& ((String) owner.downloadBar.getTag()).equals(downUrl)
					&& owner.downloadBar.isActive()) {
				// The sender's msgwhat becomes the message's what, so the task handler dispatches
				// on the sender's status code.
				Message pageMsg = new Message();
				pageMsg.obj = owner.downloadBar;
				pageMsg.what = msgWhat;
				pageMsg.getData().putString("downurl", downUrl);
				pageMsg.getData().putInt("downsize", downSize);
				pageMsg.getData().putInt("filesize", fileSize);
				pageMsg.getData().putString("error", errorMsg);
				owner.taskHandler.sendMessage(pageMsg);
			}
		}
	}
}
