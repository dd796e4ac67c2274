package com.ralrino.ui;

import com.ralrino.activity.UGSearchActivity;

/**
 * 搜索第一页
 */
public final class SearchPageRunnable implements Runnable {
	final UGSearchActivity activity;
	final String keyword;
	final int type;

	public SearchPageRunnable(UGSearchActivity activity, String keyword, int type) {
		this.activity = activity;
		this.keyword = keyword;
		this.type = type;
	}

	@Override
	public final void run() {
		UGSearchActivity.getNetworkHelper(activity).search(UGSearchActivity.getHandler(activity), keyword, type, 1);
	}
}
