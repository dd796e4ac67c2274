/*
 * Background thread that passes a list of items with the request's context to
 * AdViewUtil.fetchAdListAndSync, then empties that same list, which the caller also holds.
 */
package com.net.ad;

import java.util.List;

final class ReportUploadThread extends Thread {
    final DownloadWorkerTask task;
    final DownloadTask request;
    final List items;

    ReportUploadThread(DownloadWorkerTask task, DownloadTask request, List items) {
        super();
        this.task = task;
        this.request = request;
        this.items = items;
    }

    @Override
    public final void run() {
        AdViewUtil helper = task.helper;
        AdViewUtil.fetchAdListAndSync(request.getContext(), items);
        items.clear();
    }
}
