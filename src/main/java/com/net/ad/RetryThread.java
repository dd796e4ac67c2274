/*
 * Worker started by the retry click; it reruns the first-page request through the listener's
 * presenter.
 */
package com.net.ad;

final class RetryThread extends Thread {
    final RetryClickListener listener;

    RetryThread(RetryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.presenter.requestData();
    }
}
