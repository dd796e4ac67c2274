/*
 * Handles the cancel button on a row in the downloading group by asking for confirmation in an
 * AlertDialog that names the app. The neutral "yes" button passes the app link as the task key to
 * RemoveTaskConfirmListener, which stops and forgets the download. The positive "no" button uses
 * CancelDialogListener and only closes the dialog.
 */
package com.net.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.net.common.component.JZADProgressBar;

final class CancelDownloadListener implements View.OnClickListener {	
	final DownloadExpandAdapter adapter;
	final JZADProgressBar progressBar;
	final AdItem item;

	CancelDownloadListener(DownloadExpandAdapter adapter, JZADProgressBar progressBar, AdItem item) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.item = item;
	}
	
	public void onClick(View v) {
		DownloadExpandAdapter adapter = this.adapter;
		Activity activity = adapter.activity;
		JZADProgressBar progressBar = this.progressBar;
		// The task key is read through the field before the local item shadows it; both refer to
		// the same AdItem.
		String taskKey = item.getAppLink();
		AdItem item = this.item;
		String title = "下载任务将被取消";
		String message = "是否取消下载" + "\"" + item.getAppName() + "\"?";
		AlertDialog.Builder build = new AlertDialog.Builder(activity);
		build.setTitle(title);
		build.setMessage(message);
		build.setNeutralButton("是", 
				                   new RemoveTaskConfirmListener(adapter, taskKey, item));
		build.setPositiveButton("否", new CancelDialogListener(adapter));
		AlertDialog deleteAlert = build.create();
		deleteAlert.show();
	}
	
}
