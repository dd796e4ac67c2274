/*
 * Calls TabHomeController.loadFromCache for the owning controller on a new thread.
 */
package com.net.ad;

final class OfflineLoadThread extends Thread {
	final ConnectionCheckRunnable owner;

	OfflineLoadThread(ConnectionCheckRunnable connectionCheckRunnable) {
		owner = connectionCheckRunnable;
	}

	public final void run() {
		TabHomeController.loadFromCache(owner.owner);
	}
}
