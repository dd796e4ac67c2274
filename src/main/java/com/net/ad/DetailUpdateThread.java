package com.net.ad;

/**
 * 详情页：缓存的详情比应用旧，重新取
 */
final class DetailUpdateThread extends Thread {
	final AdFooterView page;

	DetailUpdateThread(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void run() {
		AdFooterView.loadDetailFromServer(page);
	}
}
