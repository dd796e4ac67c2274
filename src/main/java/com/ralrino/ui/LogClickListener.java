package com.ralrino.ui;

import android.util.Log;
import android.view.View;

final class LogClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;
    final GameInfo bean;

    LogClickListener(DownloadAdapter paramDownloadAdapter, int paramInt, GameInfo paramGameInfo) {
        this.adapter = paramDownloadAdapter;
        this.position = paramInt;
        this.bean = paramGameInfo;
    }

    @Override
    public final void onClick(View paramView) {
        AppUtils.getInstance();
        Log.d("@dev", "po=" + this.position + "  bean.name = " + this.bean.getLabel());
    }
}
