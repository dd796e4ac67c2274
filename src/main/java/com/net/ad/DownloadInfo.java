package com.net.ad;

import android.content.Context;

/**
 * 下载任务 (DownloadTask 的别名)
 */
public final class DownloadInfo extends DownloadTask {

	public DownloadInfo(Context context, String downloadUrl, AdItem adItem, String fromView, String clickType) {
		super(context, downloadUrl, adItem, fromView, clickType);
	}
}
