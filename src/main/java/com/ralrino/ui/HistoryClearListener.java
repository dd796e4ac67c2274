/*
 * Attached to the history header's clear link. It opens the confirmation dialog in clear-all mode
 * (isDel 0) with the history group, so confirming walks and empties that group in
 * DeleteConfirmListener.
 */
package com.ralrino.ui;

import android.view.View;

final class HistoryClearListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final AppList g2;

    HistoryClearListener(DownloadAdapter paramDownloadAdapter, AppList paramAppList) {
        this.adapter = paramDownloadAdapter;
        this.g2 = paramAppList;
    }

    @Override
    public final void onClick(View paramView) {
        DownloadAdapter.showConfirmDialog(this.adapter, this.g2, null, 0);
    }
}
