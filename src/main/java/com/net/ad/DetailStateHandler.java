package com.net.ad;

import android.os.Handler;
import android.os.Message;

/**
 * 详情页：11/-11 缓存读取的结果，22/33/-22 服务器或缓存的详情已就绪 / 失败
 */
final class DetailStateHandler extends Handler {
	final AdFooterView page;

	DetailStateHandler(AdFooterView page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 11 || msg.what == -11) {
			AdFooterView.handleCacheState(page, msg.what);
		} else {
			AdFooterView.dispatchState(page, msg.what);
		}
	}
}
