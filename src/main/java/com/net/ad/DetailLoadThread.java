package com.net.ad;

/**
 * 详情页：缓存缺少时间，重新取
 */
final class DetailLoadThread extends Thread {
	final AdFooterView page;

	DetailLoadThread(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void run() {
		AdFooterView.loadDetailFromServer(page);
	}
}
