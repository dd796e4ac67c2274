package com.net.ad;

/**
 * 详情页从服务器取详情 (缓存的详情比应用旧、缓存缺少时间或没有缓存时)
 */
class DetailUpdateThread extends Thread {
	final AdFooterView page;

	DetailUpdateThread(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void run() {
		AdFooterView.loadDetailFromServer(page);
	}
}
