package com.net.ad;

/**
 * 详情页：没有缓存，从服务器取
 */
final class DetailRetryThread extends Thread {
	final AdFooterView page;

	DetailRetryThread(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void run() {
		AdFooterView.loadDetailFromServer(page);
	}
}
