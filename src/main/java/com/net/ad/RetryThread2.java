/*
 * Runs the host's reloadData on a background thread for RetryClickListener3.
 */
package com.net.ad;

final class RetryThread2 extends Thread {
	final RetryClickListener3 listener;

	RetryThread2(RetryClickListener3 tempListener) {
		listener = tempListener;
	}

	public final void run() {
		listener.host.reloadData();
	}
}
