package com.net.ad;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索结果的下一页
 */
public final class SearchNextPageThread extends Thread {
	final JZADSearchActivity activity;

	public SearchNextPageThread(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		JZADSearchActivity.loadNextPage(activity);
	}
}
