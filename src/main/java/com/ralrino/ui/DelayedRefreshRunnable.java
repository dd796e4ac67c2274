/*
 * Runnable that starts a thread which refreshes the home page billboard after a short delay.
 */
package com.ralrino.ui;

final class DelayedRefreshRunnable implements Runnable {

	final HomePage page;

	DelayedRefreshRunnable(HomePage page) {
		this.page = page;
	}

	public final void run() {
		new DelayedRefreshThread(this).start();
	}

}
