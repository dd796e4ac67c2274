/*
 * Runnable that asks the home page's data loader to load the billboard, passing the page's
 * handler.
 */
package com.ralrino.ui;

final class ShowListRunnable implements Runnable {

	final HomePage page;

	ShowListRunnable(HomePage page) {
		this.page = page;
	}

	public final void run() {
		page.dataLoader.loadBillboard(page.handler);
	}

}
