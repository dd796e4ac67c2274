package com.ralrino.ui;

import android.util.Log;
import android.view.View;

final class PauseClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;
    final GameInfo bean;
    final DownloadTask task;

    PauseClickListener(DownloadAdapter paramDownloadAdapter, int paramInt, GameInfo paramGameInfo, DownloadTask paramDownloadTask) {
        this.adapter = paramDownloadAdapter;
        this.position = paramInt;
        this.bean = paramGameInfo;
        this.task = paramDownloadTask;
    }

    @Override
    public final void onClick(View paramView) {
        AppUtils.getInstance();
        Log.d("@dev", "po=" + this.position + "  bean.name = " + this.bean.getLabel());
        this.task.pause(this.adapter.context);
    }
}
