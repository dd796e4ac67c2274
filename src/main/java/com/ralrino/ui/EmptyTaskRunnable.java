/*
 * Runnable whose run only reads the home page's recommendLoader into a local variable and returns.
 */
package com.ralrino.ui;

final class EmptyTaskRunnable implements Runnable {

	final HomePage page;

	EmptyTaskRunnable(HomePage page) {
		this.page = page;
	}

	public final void run() {
		DiskCacheImageLoader loader = page.recommendLoader;
	}

}
