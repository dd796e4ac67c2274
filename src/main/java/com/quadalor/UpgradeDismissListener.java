package com.quadalor;

import android.content.DialogInterface;

import com.quadalor.base.KcUserConfig;

/**
 * 主界面升级提示被返回键取消：强制升级（mandatory 为 force）时退出应用
 */
final class UpgradeDismissListener implements DialogInterface.OnCancelListener {
	final KC2011 activity;

	UpgradeDismissListener(KC2011 activity, byte flag) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog) {
		if ("force".equals(KcUserConfig.getDataString(activity.context, "JKey_UpgradeMandatory"))) {
			KcApplication.getInstance().exit();
		}
	}
}
