package com.ralrino.ui;

import android.view.View;

final class ItemClickListener2 implements View.OnClickListener {

    final AppListAdapter adapter;

    ItemClickListener2(AppListAdapter listAdapter) {
        adapter = listAdapter;
    }

    public final void onClick(View view) {
        if (!AppListAdapter.isFastClick()) {
            final AppInfo appInfo = (AppInfo) view.getTag();
            AppConfig.getInstance();
            adapter.helper.startDetailActivity(adapter.activity, appInfo.getAppName(), appInfo.getRptKey(), "118");
            ReportManager.getInstance().reportClick(new EmptyFeedbackCallback(this), adapter.activity, appInfo);
        }
    }
}
