package com.net.ad;

/**
 * 详情页从服务器取详情 (DetailUpdateThread 的别名)
 */
final class DetailLoadThread extends DetailUpdateThread {

	DetailLoadThread(AdFooterView page) {
		super(page);
	}
}
