/*
 * Runs when the user confirms the dialog opened by DownloadAdapter.showConfirmDialog. Both modes
 * first show an indeterminate, non-cancellable "正在删除..." (deleting) progress dialog. Mode 1
 * removes the single item through deleteItem and posts message 1. Any other mode empties the group
 * it was given and posts message 0. AdapterHandler then closes both dialogs and refreshes the
 * list.
 */
package com.ralrino.ui;

import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class DeleteConfirmListener implements View.OnClickListener {
    final AppList g2;
    final AppInfo bean;
    final DownloadAdapter adapter;
    final int isDel;

    DeleteConfirmListener(DownloadAdapter paramDownloadAdapter, int paramInt, AppInfo paramGameInfo, AppList paramAppList) {
        this.adapter = paramDownloadAdapter;
        this.isDel = paramInt;
        this.bean = paramGameInfo;
        this.g2 = paramAppList;
    }

    @Override
    public final void onClick(View paramView) {
        if (this.isDel == 1) {
            DownloadAdapter.showProgressDialog(this.adapter, "正在删除...");
            DownloadAdapter.deleteItem(this.adapter, this.bean);
            this.adapter.handler.sendEmptyMessage(1);
        } else {
            DownloadAdapter.showProgressDialog(this.adapter, "正在删除...");
            List removed = new ArrayList();
            // Walks from the last index down, so removing item i does not shift the items still to
            // be visited; with 3 items the loop visits 2, 1, 0. Non-AppInfo items such as the
            // group's header marker are skipped and stay in the group.
            for (int i = this.g2.getCount() - 1; i >= 0; i--) {
                try {
                    Object localObject = this.g2.getItem(i);
                    if ((localObject instanceof AppInfo)) {
                        AppInfo gameInfo = (AppInfo) localObject;
                        DownloadTask task = gameInfo.getDownloadTask();
                        // A state-206 task only has its downloaded file deleted, while other
                        // states are cancelled through the adapter's context; in both cases the
                        // adapter stops listening first.
                        if (task.state == 206) {
                            File file = new File(task.filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                            task.removeListener(adapter);
                        } else {
                            task.removeListener(adapter);
                            task.cancel(adapter.context);
                        }
                        removed.add(gameInfo);
                        this.g2.removeItem(gameInfo);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            this.adapter.handler.sendEmptyMessage(0);
        }
    }
}
