package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * 无网络提示被点击：仍无网络时打开网络设置，否则重新加载
 */
final class NoNetClickListener extends NoDataClickListener {

	NoNetClickListener(AdPageView page) {
		super(page);
	}

	NoNetClickListener(CategoryPage categoryPage) {
		super(categoryPage);
	}

	NoNetClickListener(SortFragment sortFragment) {
		super(sortFragment);
	}

	@Override
	public final void onClick(View view) {
		if ("_NO_NETWORK".equals(AdViewUtil.getNetworkType(activity()))) {
			if (Build.VERSION.SDK_INT > 10) {
				activity().startActivity(new Intent("android.settings.SETTINGS"));
			} else {
				activity().startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
			}
		} else {
			super.onClick(view);
		}
	}
}
