/*
 * Handles a tap on a row's detail area. It opens the detail screen for the item's game id and
 * report key, passing the fixed argument "26". It then sends a click report whose result goes to
 * EmptyCallback and is ignored.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.View;

final class StartTaskListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final AppInfo bean;

    StartTaskListener(DownloadAdapter paramDownloadAdapter, AppInfo paramGameInfo) {
        this.adapter = paramDownloadAdapter;
        this.bean = paramGameInfo;
    }

    @Override
    public final void onClick(View paramView) {
        Context localContext = this.adapter.context;
        String str1 = this.bean.getGameId();
        String str2 = this.bean.getRptKey();
        AppUtil.startDetailActivity(localContext, str1, str2, "26");
        ReportManager.getInstance().reportClick(new EmptyCallback(this), this.adapter.context, this.bean);
    }
}
