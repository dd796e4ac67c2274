/*
 * Handles the delete button for downloaded files by showing a confirmation dialog that names the
 * app. The neutral "yes" button passes the app link to RemoveTaskListener, and the positive "no"
 * button closes the dialog through DismissDialogListener. Nothing is removed until the user
 * answers.
 */
package com.net.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class RemoveFileListener implements View.OnClickListener {	
	final DownloadExpandAdapter adapter;
	final AdItem item;

	RemoveFileListener(DownloadExpandAdapter adapter, AdItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public void onClick(View v) {
		DownloadExpandAdapter adapter = this.adapter;
		Activity activity = adapter.activity;
		String taskKey = item.getAppLink();
		AdItem item = this.item;
		String title = "已下载将被删除";
		String message = "是否删除" + "\"" + item.getAppName() + "\"?";
		AlertDialog.Builder build = new AlertDialog.Builder(activity);
		build.setTitle(title);
		build.setMessage(message);
		build.setNeutralButton("是", 
					             new RemoveTaskListener(adapter, taskKey));
		build.setPositiveButton("否", new DismissDialogListener(adapter));
		AlertDialog deleteAlert = build.create();
		deleteAlert.show();
	}
	
}
