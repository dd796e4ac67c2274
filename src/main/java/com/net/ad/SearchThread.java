package com.net.ad;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索当前关键字
 */
public final class SearchThread extends Thread {
	final JZADSearchActivity activity;

	public SearchThread(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.searchKeyword(JZADSearchActivity.getCurrentKeyword(activity));
	}
}
