/*
 * On click, finishes the dialog activity, then opens the system wireless settings screen through
 * its dialogContext. CheckStepHandler attaches it once the network-check texts end.
 */
package com.quadalor.activity.ui;

import android.content.Intent;
import android.view.View;

/**
 * @todo 跳转打开无线设置页面监听类
 */	
final class OpenWirelessSettingsListener implements View.OnClickListener {
	final CheckStepHandler handler;

	OpenWirelessSettingsListener(CheckStepHandler checkStepHandler) {
		this.handler = checkStepHandler;
	}

	public final void onClick(View localView) {
		handler.activity.finish();
		Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		handler.activity.dialogContext.startActivity(intent);
	}
}
