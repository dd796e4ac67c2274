package com.quadalor.activity;

import android.webkit.DownloadListener;

import com.quadalor.util.ApkDownloader;

/**
 * 网页中的下载链接：交给下载页面下载并安装
 */
final class HtmlDownloadListener implements DownloadListener {
	final KcHtmlActivity activity;

	HtmlDownloadListener(KcHtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		new ApkDownloader(activity).startDownload(url, true);
	}
}
