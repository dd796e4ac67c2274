/*
 * Reruns ChartPage.loadViews on a click, so the chart tab rebuilds its views and restarts loading.
 */
package com.ralrino.ui;

import android.view.View;

/**
 * CLASS Explain: -11网络异常时监听,重新加载
 */
final class ChartReloadListener implements View.OnClickListener{
	final ChartPage page;
	ChartReloadListener(ChartPage page){
		this.page=page;
	}
	@Override
	public void onClick(View v) {
		page.loadViews();
	}
}
