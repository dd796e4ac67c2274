/*
 * Hands the adapter the follow-up after a delete. Message 1 comes after a single-record delete and
 * 0 after clearing history. Both are handled the same way: close the confirmation dialog, collapse
 * any expanded row, hide the progress dialog and redraw the list. The handler is created with the
 * adapter, so it runs on the looper of the thread that built the adapter.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

final class AdapterHandler extends Handler {
    final DownloadAdapter adapter;

    AdapterHandler(DownloadAdapter paramDownloadAdapter) {
        this.adapter = paramDownloadAdapter;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                adapter.dialog.dismiss();
                // Positions shift once items are removed, so the expanded row is reset to -1
                // (none) rather than left on a position that now holds another item.
                this.adapter.selectedPosition = -1;
                this.adapter.dismissProgressDialog();
                this.adapter.notifyDataSetChanged();
                break;
            case 1:
                adapter.dialog.dismiss();
                this.adapter.selectedPosition = -1;
                this.adapter.dismissProgressDialog();
                this.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
