/*
 * Meant to run on its own thread, it sleeps 15 seconds (15 × 1000 ms) and then dismisses the
 * progress dialog. An interrupt only cuts the wait short, since the dismiss call still follows the
 * catch.
 */
package com.quadalor.activity;

final class DismissProgressRunnable implements Runnable {
	final HtmlWebViewClient client;

	DismissProgressRunnable(HtmlWebViewClient htmlclient) {
		client = htmlclient;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(15 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		client.activity.dismissProgressDialog();
	}
}
