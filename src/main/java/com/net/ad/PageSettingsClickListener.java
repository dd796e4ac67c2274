package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * 栏目页加载更多时没有网络：打开网络设置
 */
final class PageSettingsClickListener implements View.OnClickListener {
	final AdPageView page;

	PageSettingsClickListener(AdPageView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (Build.VERSION.SDK_INT > 10) {
			page.activity.startActivity(new Intent("android.settings.SETTINGS"));
		} else {
			page.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
		}
	}
}
