package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索结果加载更多时没有网络：打开网络设置
 */
public final class SearchNetworkSettingsClickListener implements View.OnClickListener {
	final JZADSearchActivity activity;

	public SearchNetworkSettingsClickListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (Build.VERSION.SDK_INT > 10) {
			activity.startActivity(new Intent("android.settings.SETTINGS"));
		} else {
			activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
		}
	}
}
