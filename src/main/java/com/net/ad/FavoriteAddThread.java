package com.net.ad;

import java.util.List;

/**
 * 收藏上报
 */
final class FavoriteAddThread extends Thread {
	final FavoriteClickListener listener;
	final List records;

	FavoriteAddThread(FavoriteClickListener listener, List records) {
		this.listener = listener;
		this.records = records;
	}

	@Override
	public final void run() {
		AdViewUtil.requestAdList(listener.host.activity, records);
		records.clear();
	}
}
