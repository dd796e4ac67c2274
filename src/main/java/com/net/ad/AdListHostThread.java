package com.net.ad;

final class AdListHostThread extends Thread {
	public final void run() {
		this.host.pageView.getTopAdData();
	}

	final AdListHost host;

	AdListHostThread(AdListHost host) {
		this.host = host;
	}
}
