/*
 * Retry click for the empty-chart prompt; it reruns ChartPage.loadViews.
 */
package com.ralrino.ui;

import android.view.View;

/**
 * CLASS Explain: 重试监听
 */
final class ChartRetryListener implements View.OnClickListener{
	final ChartPage page;
	ChartRetryListener(ChartPage page){
		this.page=page;
	}
	@Override
	public void onClick(View v) {
		page.loadViews();
	}
}
