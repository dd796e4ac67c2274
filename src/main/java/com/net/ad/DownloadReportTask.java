package com.net.ad;

/**
 * 下载按钮的回调 (Callback 的别名)
 */
interface DownloadReportTask extends Callback {
}
