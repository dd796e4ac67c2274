package com.net.ad;

/**
 * 详情页从服务器取详情 (DetailUpdateThread 的别名)
 */
final class DetailRetryThread extends DetailUpdateThread {

	DetailRetryThread(AdFooterView page) {
		super(page);
	}
}
