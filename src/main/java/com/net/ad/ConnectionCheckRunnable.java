/*
 * Picks how the home screen loads. On wifi, or when owner.shouldRefresh() holds, it hides both
 * error layouts and loads from the server; otherwise it loads from cache. Each path runs on its
 * own thread.
 */
package com.net.ad;

import android.view.View;

final class ConnectionCheckRunnable implements Runnable {
    final TabHomeController owner;

    ConnectionCheckRunnable(TabHomeController tabHomeController) {
        owner = tabHomeController;
    }

    public final void run() {
        if (owner.isWifi) {
            owner.noNetLayout.setVisibility(View.GONE);
            owner.noDataLayout.setVisibility(View.GONE);
            new SplashRefreshThread(this).start();
        } else if (owner.shouldRefresh()) {
            owner.noNetLayout.setVisibility(View.GONE);
            owner.noDataLayout.setVisibility(View.GONE);
            new DataRefreshThread(this).start();
        } else {
            new OfflineLoadThread(this).start();
        }
        // Started in every branch, so scheduleAlarm runs whichever data path was chosen.
        new BannerLoadThread(this).start();
    }
}
