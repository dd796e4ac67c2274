package com.ralrino.ui;

import com.ralrino.activity.UGSearchActivity;

/**
 * 搜索结果的下一页
 */
public final class SearchRequestRunnable implements Runnable {
	final UGSearchActivity activity;

	public SearchRequestRunnable(UGSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		UGSearchActivity.getNetworkHelper(activity).search(UGSearchActivity.getHandler(activity),
				UGSearchActivity.getSearchKeyword(activity), UGSearchActivity.getSearchType(activity),
				UGSearchActivity.getPageIndex(activity));
	}
}
