/*
 * Calls TabHomeController.loadFromServer for the owning controller on a new thread.
 */
package com.net.ad;

final class DataRefreshThread extends Thread {
	final ConnectionCheckRunnable owner;

	DataRefreshThread(ConnectionCheckRunnable connectionCheckRunnable) {
		owner = connectionCheckRunnable;
	}

	public final void run() {
		TabHomeController.loadFromServer(owner.owner);
	}
}
