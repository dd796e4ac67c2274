/*
 * Background thread that reloads the footer detail from the server for the page held by the click
 * listener that started it.
 */
package com.net.ad;

final class NetworkRefreshThread extends Thread {
	final NetworkCheckClickListener parent;
    NetworkRefreshThread(final NetworkCheckClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        AdFooterView.loadDetailFromServer(this.parent.page);
    }
}
