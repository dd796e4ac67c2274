/*
 * Posted when a page starts loading; scrolls the container 6000 pixels up, which ScrollView clamps
 * at the top.
 */
package com.quadalor.activity;

final class ScrollUpOnStart implements Runnable {
	final HtmlWebViewClient client;

	ScrollUpOnStart(HtmlWebViewClient htmlclient) {
		client = htmlclient;
	}

	@Override
	public final void run() {
		client.activity.scrollContainer.scrollBy(0, -6000);
	}
}
