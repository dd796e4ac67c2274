package com.net.ad;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索页下载条与下载按钮的下载进度
 */
public final class KeywordMessageHandler extends DownloadProgressHandler {
	final JZADSearchActivity activity;

	public KeywordMessageHandler(JZADSearchActivity activity) {
		this.activity = activity;
	}
}
