/*
 * Background thread that asks the page's ActivityHelper to load the current pageNum, passing it
 * the page's handler.
 */
package com.ralrino.ui;

final class LoadFirstPageThread extends Thread {

	final GameListPage page;

	LoadFirstPageThread(GameListPage page) {
		this.page = page;
	}

	public final void run() {
		page.loader.load(page.handler, String.valueOf(page.pageNum));
	}

}
