/*
 * Handles taps on an app slot in AppListAdapter rows: unless isFastClick rejects the tap, it reads
 * the AppInfo from the tapped view's tag, opens the detail screen for its game id, then reports
 * the click.
 */
package com.ralrino.ui;

import android.view.View;

final class AppListItemClickListener implements View.OnClickListener {

    final AppListAdapter adapter;

    AppListItemClickListener(AppListAdapter listAdapter) {
        adapter = listAdapter;
    }

    public final void onClick(View view) {
        if (!AppListAdapter.isFastClick()) {
            final AppInfo appInfo = (AppInfo) view.getTag();
            adapter.helper.startDetailActivity(adapter.activity, appInfo.getGameId(), appInfo.getRptKey(), "118");
            ReportManager.getInstance().reportClick(new EmptyFeedbackCallback(this), adapter.activity, appInfo);
        }
    }
}
