/*
 * Turns downloader progress callbacks into what=1 messages for the worker's handler, carrying the
 * request, bytes so far, the file size and the marker error string "normal".
 */
package com.net.ad;

import android.os.Message;

final class DownloadProgressListener implements DownloadProgressCallback {
    final DownloadWorkerTask task;
    final DownloadTask request;
    final FileDownloader downloader;

    DownloadProgressListener(DownloadWorkerTask task, DownloadTask request, FileDownloader downloader) {
        this.task = task;
        this.request = request;
        this.downloader = downloader;
    }

    @Override
    public final void onProgress(int progress) {
        Message progressMessage = new Message();
        progressMessage.what = 1;
        progressMessage.obj = request;
        progressMessage.getData().putInt("downsize", progress);
        progressMessage.getData().putInt("filesize", downloader.getFileSize());
        // The result handler treats "normal" as no error and turns it into null before
        // broadcasting.
        progressMessage.getData().putString("error", "normal");
        task.handler.sendMessage(progressMessage);
    }
}
