/*
 * Open button for state-206 rows. It logs the position and app name, calls open on the
 * DownloadTask held in the field named bean, then sends an open report built from the AppInfo in
 * gameInfo and the adapter's context.
 */
package com.ralrino.ui;

import android.util.Log;
import android.view.View;

import com.ralrino.report.AppReporter;

final class OpenAppListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final AppInfo gameInfo;
    final int position;
    final DownloadTask bean;

    OpenAppListener(DownloadAdapter paramDownloadAdapter, int paramInt, AppInfo paramGameInfo, DownloadTask paramDownloadTask) {
        this.adapter = paramDownloadAdapter;
        this.position = paramInt;
        this.gameInfo = paramGameInfo;
        this.bean = paramDownloadTask;
    }

    @Override
    public final void onClick(View paramView) {
        Log.d("@dev", "po=" + this.position + "  bean.name = " + this.gameInfo.getAppName());
        this.bean.open(this.adapter.context);
        AppReporter.sendOpenReport(this.gameInfo, this.adapter.context);
    }
}
