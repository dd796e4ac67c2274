/*
 * Confirm handler for an activity-level download prompt. It logs "loadingaction", dismisses the
 * dialog, and starts an ApkDownloader directly with the stored URL and needStart flag instead of
 * posting to the base handler.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

import com.quadalor.util.ApkDownloader;
import com.umeng.analytics.MobclickAgent;

final class LoadingActionClickListener implements DialogInterface.OnClickListener {
	final KcMoreListActivity activity;
	private String apkUrl;
	private boolean needStart;

	public LoadingActionClickListener(KcMoreListActivity activity, String apkUrl, boolean needStart) {
		this.activity = activity;
		this.apkUrl = apkUrl;
		this.needStart = needStart;
	}
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(activity.mContext, "loadingaction");
		dialog.dismiss();
		new ApkDownloader(activity.mContext).startDownload(this.apkUrl, this.needStart);
	}
}
