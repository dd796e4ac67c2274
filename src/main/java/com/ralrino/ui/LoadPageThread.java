/*
 * Background thread that loads the list page numbered by the fragment's current pageNum, which
 * loadMore has just advanced.
 */
package com.ralrino.ui;

final class LoadPageThread extends Thread {

	final GameListPage fragment;

	LoadPageThread(GameListPage fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		fragment.loader.load(fragment.handler, String.valueOf(fragment.pageNum));
	}

}
