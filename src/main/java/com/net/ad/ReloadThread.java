/*
 * Worker started by the reload click; it reruns the first-page request through the listener's
 * presenter.
 */
package com.net.ad;

final class ReloadThread extends Thread {
    final ReloadClickListener listener;

    ReloadThread(ReloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.presenter.requestData();
    }
}
