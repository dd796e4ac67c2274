package com.quadalor;

import android.content.DialogInterface;

import com.quadalor.base.KcUserConfig;
import com.quadalor.util.ApkDownloader;

/**
 * 主界面升级提示：确定后下载新版本
 */
final class UpgradeConfirmListener implements DialogInterface.OnClickListener {
	final KC2011 activity;

	UpgradeConfirmListener(KC2011 activity, byte flag) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new ApkDownloader(activity.context).startDownload(KcUserConfig.getDataString(activity.context, "JKey_UpgradeUrl"),
				true);
	}
}
