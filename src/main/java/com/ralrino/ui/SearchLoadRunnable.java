package com.ralrino.ui;

import com.ralrino.activity.UGSearchActivity;

/**
 * 后台读取风云榜
 */
public final class SearchLoadRunnable implements Runnable {
	final UGSearchActivity activity;

	public SearchLoadRunnable(UGSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		UGSearchActivity.getNetworkHelper(activity).loadSearchBillboard(UGSearchActivity.getHandler(activity));
		activity.saveBillboardTime();
	}
}
