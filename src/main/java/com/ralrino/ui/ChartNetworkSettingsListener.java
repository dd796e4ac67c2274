/*
 * Opens system settings from the chart error prompt: the general settings screen above SDK 10, the
 * wireless settings screen on SDK 10 or lower.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/**
 * CLASS Explain: 打开网络设置的点击监听器
 */
final class ChartNetworkSettingsListener implements View.OnClickListener{
	final ChartPage page;
	ChartNetworkSettingsListener(ChartPage page){
		this.page=page;
	}
	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT > 10)
			page.activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
		else page.activity.startActivity(new Intent(
				Settings.ACTION_WIRELESS_SETTINGS));
	}
}
