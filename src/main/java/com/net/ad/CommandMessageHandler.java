package com.net.ad;

/**
 * 栏目页列表里下载条的下载进度
 */
final class CommandMessageHandler extends DownloadProgressHandler {
	final AdPageView page;

	CommandMessageHandler(AdPageView page) {
		this.page = page;
	}
}
