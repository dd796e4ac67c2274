package com.net.ad;

/**
 * 下载进度回调
 */
interface DownloadProgressCallback {

	void onProgress(int progress);
}
