/*
 * Runs on a worker thread started by HotlineConfirmListener. It waits half a second, then
 * broadcasts the listener's callNumber as the "callNumber" extra with the setcallphone action
 * through the about activity.
 */
package com.quadalor.activity.service;

import android.content.Intent;

final class CallNumberBroadcastRunnable implements Runnable {
    final HotlineConfirmListener hotlineListener;

    CallNumberBroadcastRunnable(HotlineConfirmListener listener) {
        hotlineListener = listener;
    }

    public final void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent dsAddContat = new Intent();
        dsAddContat.putExtra("callNumber", hotlineListener.callNumber);
        dsAddContat.setAction("com.sangcall.action.setcallphone");
        hotlineListener.activity.sendBroadcast(dsAddContat);
    }
}
