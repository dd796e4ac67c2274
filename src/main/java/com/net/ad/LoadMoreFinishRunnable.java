package com.net.ad;

/**
 * 加载更多完成后，继续取列表图标
 */
final class LoadMoreFinishRunnable implements Runnable {
	final AdPageView page;

	LoadMoreFinishRunnable(AdPageView page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.preloadManager.unlock();
	}
}
