/*
 * Runs TabHomeController.loadFromServer for the owning controller on a new thread; this is the
 * wifi path of ConnectionCheckRunnable.
 */
package com.net.ad;

final class SplashRefreshThread extends Thread {
	final ConnectionCheckRunnable owner;

	SplashRefreshThread(ConnectionCheckRunnable connectionCheckRunnable) {
		owner = connectionCheckRunnable;
	}

	public final void run() {
		TabHomeController.loadFromServer(owner.owner);
	}
}
