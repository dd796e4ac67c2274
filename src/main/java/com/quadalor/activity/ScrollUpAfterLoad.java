/*
 * Scrolls the activity's container 6000 pixels up; ScrollView clamps the offset, so any position
 * up to 6000 px down ends at the top.
 */
package com.quadalor.activity;

final class ScrollUpAfterLoad implements Runnable {
	final HtmlWebViewClient client;

	ScrollUpAfterLoad(HtmlWebViewClient htmlclient) {
		client = htmlclient;
	}

	@Override
	public final void run() {
		client.activity.scrollContainer.scrollBy(0, -6000);
	}
}
