/*
 * Background thread that reloads saved download requests and schedules each one to be enqueued
 * again on the manager's handler after ten seconds.
 */
package com.net.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.ArrayList;

final class DownloadRestoreThread extends Thread {
    final DownloadManager manager;

    DownloadRestoreThread(DownloadManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void run() {
        AdViewUtil utils = new AdViewUtil();
        DownloadTaskManager taskManager = new DownloadTaskManager(this.manager.context);
        ArrayList<DownloadTask> requests = taskManager.getDownloadRequests();

        if (requests != null && requests.size() > 0) {
            for (DownloadTask task : requests) {
                // The per-file count key is set to 1 with commit, which writes synchronously on
                // this background thread.
                this.manager.prefs = this.manager.context.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = this.manager.prefs.edit();
                String key = "spf_downnums" + AdViewUtil.getFileName(task.getDownloadUrl());
                editor.putInt(key, 1).commit();

                // The restored task gets the manager's context before it is sent back through
                // enqueueDownload.
                task.setContext(this.manager.context);
                Handler handler = this.manager.mainHandler;
                DelayedNotifyTask delayedTask = new DelayedNotifyTask(this, task);
                // Every request gets the same 10000 ms delay, so they fire together about ten
                // seconds after this loop.
                handler.postDelayed(delayedTask, 10000L);
            }
        }
    }
}
