/*
 * Schedules ApkDownloadTask on its own Timer to run at once and then every 1000 ms. This thread
 * finishes right after scheduling, while the Timer's thread keeps running the task.
 */
package com.net.ad;

import java.util.Timer;

final class ScheduledPollThread extends Thread {
    final UpdateManager owner;
    Timer timer;

    private ScheduledPollThread(UpdateManager updatemanager) {
        timer = new Timer();
        owner = updatemanager;
    }

    /**
     * Delegates to the private constructor.
     */
    ScheduledPollThread(UpdateManager updatemanager, byte byte0) {
        this(updatemanager);
    }

    @Override
    public final void run() {
        super.run();
        timer.schedule(new ApkDownloadTask(this), 0L, 1000L);
    }
}
