/*
 * Performs the same download step as UpgradeDownloadListener, but from the about screen. It
 * dismisses the dialog and starts an ApkDownloader on the stored "JKey_UpgradeUrl" address, with
 * true as the second argument.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

import com.quadalor.base.KcUserConfig;
import com.quadalor.util.ApkDownloader;

final class UpgradeUrlListener implements DialogInterface.OnClickListener {
	final KcAboutActivity activity;
	
	private UpgradeUrlListener(KcAboutActivity context) {
	    activity = context;
	}
	
	UpgradeUrlListener(KcAboutActivity context, byte flag) {
	    this(context);
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ApkDownloader apkDownloader = new ApkDownloader(activity.mContext);
		apkDownloader.startDownload(KcUserConfig.getDataString(activity.mContext, "JKey_UpgradeUrl"), true);
	}
}
