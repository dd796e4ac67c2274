package com.quadalor;

import android.content.DialogInterface;

import com.quadalor.base.KcUserConfig;

/**
 * 主界面升级提示：取消；强制升级（mandatory 为 force）时退出应用
 */
final class UpgradeCancelListener implements DialogInterface.OnClickListener {
	final KC2011 activity;

	UpgradeCancelListener(KC2011 activity, byte flag) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if ("force".equals(KcUserConfig.getDataString(activity.context, "JKey_UpgradeMandatory"))) {
			KcApplication.getInstance().exit();
		}
	}
}
