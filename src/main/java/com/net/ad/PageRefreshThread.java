/*
 * Background thread that calls loadDetailFromServer for the given footer view, away from the UI
 * thread.
 */
package com.net.ad;

final class PageRefreshThread extends Thread {
    final AdFooterView page;
    PageRefreshThread(final AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void run() {
        AdFooterView.loadDetailFromServer(page);
    }
}
