/*
 * Handles a click on a chart list entry. When ChartListAdapter.isDoubleClick() returns true the
 * click is dropped. Otherwise it opens the detail screen for the entry's game id, report key and
 * the adapter's page key, and then sends a click report for the same entry.
 */
package com.ralrino.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	final ChartListAdapter page;
	final AppInfo params;

	ActionClickListener(ChartListAdapter chartListAdapter, AppInfo data) {
		this.page = chartListAdapter;
		this.params = data;
	}

	@Override
	public final void onClick(View v) {
		if (ChartListAdapter.isDoubleClick()) {
			return;
		}
		AppUtil.startDetailActivity(page.activity, params.getGameId(),
				params.getRptKey(), page.pageKey);
		ReportManager.getInstance().reportClick(new ActionCallback(this),
				this.page.activity, this.params);
	}
}
