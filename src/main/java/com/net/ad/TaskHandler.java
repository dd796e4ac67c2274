package com.net.ad;

/**
 * 详情页下载条的下载进度
 */
final class TaskHandler extends DownloadProgressHandler {
	final AdFooterView page;

	TaskHandler(AdFooterView page) {
		this.page = page;
	}
}
