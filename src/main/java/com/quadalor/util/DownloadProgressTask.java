/*
 * Timer task, run each second by DownloadThread, that reads the thread's byte counters and posts a
 * message to its handler.
 */
package com.quadalor.util;

import android.os.Bundle;
import android.os.Message;

import com.quadalor.service.KcCoreService;

import java.util.TimerTask;

/**
 * 下载进度任务
 */
final class DownloadProgressTask extends TimerTask {

	final DownloadThread downloader;

	DownloadProgressTask(DownloadThread downloadThread) {
		this.downloader = downloadThread;
	}

	@Override
	public void run() {
		Message message = downloader.handler.obtainMessage();

		Bundle bundle = new Bundle();
		// A zero total means the size is not yet known, so progress (what 100) is sent. Once the
		// downloaded count reaches the total, the timer is cancelled and what 101 carries the file
		// path.
		if (0 != downloader.totalBytes
				&& downloader.downloadedBytes >= downloader.totalBytes) {
			downloader.timer.cancel();
			bundle.putString("filePath",
					KcCoreService.SavePath + downloader.fileName);
			message.setData(bundle);
			message.what = 101;
		} else {
			bundle.putInt("dlsize",
					downloader.downloadedBytes);
			bundle.putInt("maxsize",
					downloader.totalBytes);

			message.setData(bundle);
			message.what = 100;
		}
		downloader.handler.sendMessage(message);
	}

}
