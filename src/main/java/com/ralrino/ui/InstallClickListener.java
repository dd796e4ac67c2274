/*
 * Install button for state-205 rows. It logs the position and name, asks the task to install using
 * the adapter's context, then sends an install report through AppReporter with the task's package
 * name. The report is sent right after the call, without checking its outcome.
 */
package com.ralrino.ui;

import android.util.Log;
import android.view.View;

import com.ralrino.report.AppReporter;

final class InstallClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;
    final AppInfo bean;
    final DownloadTask task;

    InstallClickListener(DownloadAdapter paramDownloadAdapter, int paramInt, AppInfo paramGameInfo, DownloadTask paramDownloadTask) {
        this.adapter = paramDownloadAdapter;
        this.position = paramInt;
        this.bean = paramGameInfo;
        this.task = paramDownloadTask;
    }

    @Override
    public final void onClick(View paramView) {
        Log.d("@dev", "po=" + this.position + "  bean.name = " + this.bean.getAppName());
        this.task.install(this.adapter.context);
        AppReporter.sendInstallReport(this.adapter.context, this.task.packageName);
    }
}
