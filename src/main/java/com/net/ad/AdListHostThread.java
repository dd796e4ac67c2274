/*
 * Background thread that loads the first page of the host's pageView off the calling thread.
 */
package com.net.ad;

final class AdListHostThread extends Thread {
	public final void run() {
		AdPageView.loadFirstPage(this.host.pageView);
	}

	final AdListHost host;

	AdListHostThread(AdListHost host) {
		this.host = host;
	}
}
