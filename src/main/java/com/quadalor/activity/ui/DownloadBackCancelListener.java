/*
 * Records a "loadingbackcancle" analytics event through the adapter's activity context when the
 * download confirmation dialog is cancelled, for example with the back key.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

final class DownloadBackCancelListener implements DialogInterface.OnCancelListener {
	final MoreListAdapter adapter;

	DownloadBackCancelListener(MoreListAdapter adapter) {
		this.adapter = adapter;
	}
	public final void onCancel(DialogInterface dialog) {
		MobclickAgent.onEvent(this.adapter.activity.mContext, "loadingbackcancle");
	}
}
