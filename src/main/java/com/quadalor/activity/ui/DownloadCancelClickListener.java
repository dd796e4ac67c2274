/*
 * Handles the cancel button of the adapter's download confirmation dialog by recording a
 * "loadingcancle" analytics event and then dismissing the dialog.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	final MoreListAdapter adapter;

	DownloadCancelClickListener(MoreListAdapter adapter) {
		this.adapter = adapter;
	}
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(this.adapter.activity.mContext, "loadingcancle");
		dialog.dismiss();
	}
}
