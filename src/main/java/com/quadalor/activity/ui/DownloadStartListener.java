/*
 * Handles the confirm button of the adapter's download dialog. It logs a "loadingaction" event,
 * dismisses the dialog, and posts a message to the activity's base handler that carries the APK
 * URL and the needStart flag.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

final class DownloadStartListener implements DialogInterface.OnClickListener {
	final MoreListAdapter adapter;
	private final String apkUrl;
	private final boolean needStart;

	DownloadStartListener(MoreListAdapter adapter, String apkUrl, boolean needStart) {
		this.adapter = adapter;
		this.apkUrl = apkUrl;
		this.needStart = needStart;
	}
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(this.adapter.activity.mContext, "loadingaction");
		dialog.dismiss();
		// The message has the same shape as the one built in downloadApk's no-prompt branch, so
		// the handler gets one format whichever path starts the download.
		Message tMessage = this.adapter.activity.mBaseHandler.obtainMessage();
        Bundle tBundle = new Bundle();
        tBundle.putString("apkUrl", this.apkUrl);
        tBundle.putBoolean("needStart", this.needStart);
        tMessage.what = 3;
        tMessage.setData(tBundle);
        adapter.activity.mBaseHandler.sendMessage(tMessage);
	}
}
