/*
 * Handles a tap on a row's delete area. It opens the adapter's confirmation dialog in
 * single-record mode (isDel 1) with a null group, so confirming goes through
 * DownloadAdapter.deleteItem for this item.
 */
package com.ralrino.ui;

import android.util.Log;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final AppInfo bean;
    final int position;

    DeleteClickListener(DownloadAdapter paramDownloadAdapter, int paramInt, AppInfo paramGameInfo) {
        this.adapter = paramDownloadAdapter;
        this.position = paramInt;
        this.bean = paramGameInfo;
    }

    @Override
    public final void onClick(View paramView) {
        Log.d("@dev", "position=" + this.position);
        DownloadAdapter.showConfirmDialog(this.adapter, null, this.bean, 1);
    }
}
