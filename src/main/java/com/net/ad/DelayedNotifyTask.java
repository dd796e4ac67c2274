/*
 * Runnable that hands a restored download request back to the shared download manager, if one is
 * set, once its delay elapses.
 */
package com.net.ad;

final class DelayedNotifyTask implements Runnable {
    final DownloadRestoreThread restoreThread;
    final DownloadTask request;

    DelayedNotifyTask(DownloadRestoreThread restoreThread, DownloadTask request) {
        this.restoreThread = restoreThread;
        this.request = request;
    }

    @Override
    public final void run() {
        if (AppConfig.downloadManager != null) {
            AppConfig.downloadManager.enqueueDownload(this.request);
        }
    }
}
