/*
 * Pause button for state-202 rows. It logs, then calls pause on the task with the adapter's
 * context. The list is not refreshed here; the row changes only when the adapter is next redrawn,
 * for example by onTaskChanged.
 */
package com.ralrino.ui;

import android.util.Log;
import android.view.View;

final class PauseClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;
    final AppInfo bean;
    final DownloadTask task;

    PauseClickListener(DownloadAdapter paramDownloadAdapter, int paramInt, AppInfo paramGameInfo, DownloadTask paramDownloadTask) {
        this.adapter = paramDownloadAdapter;
        this.position = paramInt;
        this.bean = paramGameInfo;
        this.task = paramDownloadTask;
    }

    @Override
    public final void onClick(View paramView) {
        Log.d("@dev", "po=" + this.position + "  bean.name = " + this.bean.getAppName());
        this.task.pause(this.adapter.context);
    }
}
