/*
 * When run, starts a LooperThread handed this runnable, so the work leaves the posting thread.
 */
package com.net.ad;

final class DelayedStartRunnable implements Runnable {
	final UpdateManager owner;

	DelayedStartRunnable(UpdateManager updateManager) {
		owner = updateManager;
	}

	public final void run() {
		new LooperThread(this).start();
	}
}
