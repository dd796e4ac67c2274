/*
 * Attached to the wait button of state-201 rows. A click only writes a debug log with the row
 * position and app name; the task and the list are left unchanged.
 */
package com.ralrino.ui;

import android.util.Log;
import android.view.View;

final class LogClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;
    final AppInfo bean;

    LogClickListener(DownloadAdapter paramDownloadAdapter, int paramInt, AppInfo paramGameInfo) {
        this.adapter = paramDownloadAdapter;
        this.position = paramInt;
        this.bean = paramGameInfo;
    }

    @Override
    public final void onClick(View paramView) {
        Log.d("@dev", "po=" + this.position + "  bean.name = " + this.bean.getAppName());
    }
}
