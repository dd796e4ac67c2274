package com.net.ad;

import android.content.Context;

/**
 * 下载队列 (DownloadManager 的别名)
 */
public final class DownloadManager2 extends DownloadManager {

	public DownloadManager2(Context context) {
		super(context);
	}
}
