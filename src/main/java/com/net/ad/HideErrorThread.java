/*
 * Runs TabHomeController.loadFromServer for the controller behind its HideErrorRunnable on a new
 * thread.
 */
package com.net.ad;

final class HideErrorThread extends Thread {
	final HideErrorRunnable owner;

	HideErrorThread(HideErrorRunnable hideErrorRunnable) {
		owner = hideErrorRunnable;
	}

	public final void run() {
		TabHomeController.loadFromServer(owner.owner);
	}
}
