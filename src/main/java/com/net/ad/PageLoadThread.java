package com.net.ad;

/**
 * 栏目页加载下一页
 */
final class PageLoadThread extends Thread {
	final AdPageView page;

	PageLoadThread(AdPageView page) {
		this.page = page;
	}

	@Override
	public final void run() {
		AdPageView.loadNextPage(page);
	}
}
