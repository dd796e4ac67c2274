package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索页无网络提示：仍无网络时打开网络设置，否则重新搜索或重新取热门关键字
 */
public final class SearchRetryClickListener implements View.OnClickListener {
	final JZADSearchActivity activity;

	public SearchRetryClickListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if ("_NO_NETWORK".equals(AdViewUtil.getNetworkType(activity))) {
			if (Build.VERSION.SDK_INT > 10) {
				activity.startActivity(new Intent("android.settings.SETTINGS"));
			} else {
				activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
			}
			return;
		}
		JZADSearchActivity.getNoNetLayout(activity).setVisibility(View.GONE);
		JZADSearchActivity.getLoadingLayout(activity).setVisibility(View.VISIBLE);
		if (JZADSearchActivity.getSearchMode(activity) == 1) {
			new SearchThread(activity).start();
		} else {
			new KeywordLoadThread(activity).start();
		}
	}
}
