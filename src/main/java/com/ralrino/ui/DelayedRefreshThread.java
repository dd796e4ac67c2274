/*
 * Worker thread that waits 500 ms and then calls refreshBillboard on the trigger's home page. An
 * interrupt during the wait skips the refresh.
 */
package com.ralrino.ui;

final class DelayedRefreshThread extends Thread {

	final DelayedRefreshRunnable trigger;

	DelayedRefreshThread(DelayedRefreshRunnable trigger) {
		this.trigger = trigger;
	}

	public final void run() {
		try {
			Thread.sleep(500);
			trigger.page.refreshBillboard();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
