/*
 * Handles a retry tap on the host screen. With no network, it opens system settings (general
 * settings above SDK 10, wireless settings otherwise). Otherwise it hides the error and content
 * layouts, shows the loading view and reloads on a RetryThread2.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/* 重试按钮监听器 */
final class RetryClickListener3 implements View.OnClickListener {
	final CommentHost host;

	RetryClickListener3(CommentHost tempHost) {
		host = tempHost;
	}

	@Override
	public final void onClick(View v) {
		String result = host.resourceUtil.getNetworkType(host.activity);
		if (result.equals("_NO_NETWORK")) {
			if (Build.VERSION.SDK_INT > 10) {
				host.activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
			} else {
				host.activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
			}
		} else {
			host.errorLayout.setVisibility(View.GONE);
			host.contentLayout.setVisibility(View.GONE);
			host.loadingView.setVisibility(View.VISIBLE);
			new RetryThread2(this).start();

		}

	}
}
