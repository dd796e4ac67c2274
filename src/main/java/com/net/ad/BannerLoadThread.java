/*
 * Runs TabHomeController.scheduleAlarm for the controller behind its ConnectionCheckRunnable on a
 * new thread.
 */
package com.net.ad;

final class BannerLoadThread extends Thread {
	final ConnectionCheckRunnable owner;

	BannerLoadThread(ConnectionCheckRunnable connectionCheckRunnable) {
		owner = connectionCheckRunnable;
	}

	public final void run() {
		TabHomeController.scheduleAlarm(owner.owner);
	}
}
