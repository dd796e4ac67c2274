package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * 评论加载更多时没有网络：打开网络设置
 */
final class NetworkSettingListener implements View.OnClickListener {
	final CommentPanel panel;

	NetworkSettingListener(CommentPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		if (Build.VERSION.SDK_INT > 10) {
			panel.activity.startActivity(new Intent("android.settings.SETTINGS"));
		} else {
			panel.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
		}
	}
}
