/*
 * Handles messages from download workers on the handler's thread: it records progress in the
 * shared download-state map and broadcasts it to the request's own package. Bytes so far and file
 * size arrive as "downsize" and "filesize" and are stored as the state's start and end counts.
 * Active and inactive requests take the same path, except that the state of an inactive one is
 * stopped first.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class DownloadResultHandler extends Handler {
    final DownloadWorkerTask task;

    DownloadResultHandler(DownloadWorkerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        DownloadTask downloadTask = (DownloadTask) message.obj;
        int startCount = message.getData().getInt("downsize");
        int endCount = message.getData().getInt("filesize");
        String error = message.getData().getString("error");

        // A message is handled when it has no error, or when its URL is known in any of the three
        // download maps; each map is null-checked first.
        if (error == null || error.equals("") ||
                (AppConfig.downloadStates != null && AppConfig.downloadStates.containsKey(downloadTask.getDownloadUrl())) ||
                (AppConfig.activeDownloads != null && AppConfig.activeDownloads.containsKey(downloadTask.getDownloadUrl())) ||
                (AppConfig.waitingDownloads != null && AppConfig.waitingDownloads.containsKey(downloadTask.getDownloadUrl()))) {

            // "normal" is the marker sent with plain progress updates, so receivers see a null
            // error for them.
            if ("normal".equals(error)) {
                error = null;
            }

            if (downloadTask != null && downloadTask.isActive()) {
                PlaybackState state = new PlaybackState();
                // For 512 bytes of a 2048-byte file, the stored state has start 512, end 2048 and
                // pause count 1.
                state.setStartCount(startCount);
                state.setEndCount(endCount);
                state.setPauseCount(1);
                AppConfig.downloadStates.put(downloadTask.getDownloadUrl(), state);

                Intent broadcastIntent = new Intent();
                // setPackage limits delivery of the broadcast to receivers in the request's own
                // app.
                broadcastIntent.setPackage(downloadTask.getContext().getPackageName());
                broadcastIntent.setAction("com.net.action.DOWNLOAD");
                Bundle extras = new Bundle();
                AdViewUtil helper = this.task.helper;
                extras.putString("packname", downloadTask.getContext().getPackageName());
                extras.putString("downurl", downloadTask.getDownloadUrl());
                extras.putInt("downsize", startCount);
                extras.putInt("filesize", endCount);
                // msgwhat lets receivers tell message kinds apart; progress messages use 1.
                extras.putInt("msgwhat", message.what);
                extras.putString("error", error);
                broadcastIntent.putExtras(extras);
                downloadTask.getContext().sendBroadcast(broadcastIntent);
            } else if (downloadTask != null && !downloadTask.isActive()) {
                PlaybackState state = new PlaybackState();
                state.setStartCount(startCount);
                state.setEndCount(endCount);
                state.setPauseCount(1);
                // The state is stopped before it replaces the earlier entry, unlike in the active
                // branch.
                state.stop();
                AppConfig.downloadStates.put(downloadTask.getDownloadUrl(), state);

                Intent broadcastIntent = new Intent();
                broadcastIntent.setPackage(downloadTask.getContext().getPackageName());
                broadcastIntent.setAction("com.net.action.DOWNLOAD");
                Bundle extras = new Bundle();
                AdViewUtil helper = this.task.helper;
                extras.putString("packname", downloadTask.getContext().getPackageName());
                extras.putString("downurl", downloadTask.getDownloadUrl());
                extras.putInt("downsize", startCount);
                extras.putInt("filesize", endCount);
                extras.putInt("msgwhat", message.what);
                extras.putString("error", error);
                broadcastIntent.putExtras(extras);
                downloadTask.getContext().sendBroadcast(broadcastIntent);
            }
        }
    }
}
