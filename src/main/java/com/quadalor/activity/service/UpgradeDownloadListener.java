/*
 * Download button of the upgrade dialog: dismisses the dialog, then starts a new ApkDownloader on
 * the URL stored under "JKey_UpgradeUrl", passing true as its second argument.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

import com.quadalor.base.KcUserConfig;
import com.quadalor.util.ApkDownloader;

final class UpgradeDownloadListener implements DialogInterface.OnClickListener {
	final KcUpgradeActivity activity;
	
	private UpgradeDownloadListener(KcUpgradeActivity context) {
	    activity = context;
	}
	
	/**
	 * The byte argument is ignored; it only picks this constructor over the private one.
	 */
	UpgradeDownloadListener(KcUpgradeActivity context, byte flag) {
	    this(context);
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ApkDownloader apkDownloader = new ApkDownloader(activity.mContext);
		apkDownloader.startDownload(KcUserConfig.getDataString(activity.mContext, "JKey_UpgradeUrl"), true);
	}
}
