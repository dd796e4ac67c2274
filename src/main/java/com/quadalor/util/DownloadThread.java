/*
 * Downloads a file over HTTP into a save directory chosen by whether the SD card is available. It
 * keeps downloadedBytes and totalBytes, which DownloadProgressTask polls each second on the timer
 * that run starts. Data goes to temp.tmp and is renamed to the last path segment of the URL once
 * complete. Handler messages are 101 with filePath when the file is done or already present, 100
 * for progress, and 102 on URL or IO errors.
 */
package com.quadalor.util;

import android.os.Handler;
import android.os.Message;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.service.KcCoreService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;

public final class DownloadThread extends Thread {

	private String url;

	Timer timer = null;
	Handler handler = null;
	/**
	 * Default name, replaced by the URL's last path segment.
	 */
	String fileName = "kc2011.apk";
	// 记录已下载的字节数，用于外部监听该值的变化而更新UI
	int downloadedBytes = 0;
	// 记录要下载的总字节数
	int totalBytes = 0;

	public DownloadThread(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
		timer = new Timer();
	}

	private synchronized void downloadApk(String url) {

		if (url == null || url.length() < 2) {
			return;
		} else {

			int index = url.lastIndexOf("/");
			if (index >= 0 && index != url.length()) {
				fileName = url.substring(index + 1);
			}
		}


		if (ApkDownloader.isSdCardAvailable()) {
			KcCoreService.SavePath = KcCoreService.mWldhFilePath;
		} else {
			KcCoreService.SavePath = KcApplication.getContext().getFilesDir()
					.getPath()
					+ File.separator;
		}

		File dirs = new File(KcCoreService.SavePath);
		if (!dirs.exists()) {
			dirs.mkdir();
		}


		if (KcCoreService.SavePath == null || "" == KcCoreService.SavePath) {
			CustomLog.i("DownLoadThread", "无法取得保存apk的路径!");
			return;
		}

		File file = new File(KcCoreService.SavePath + fileName);

		// A file with the same name is treated as already downloaded, and no request is made.
		if (file.exists()) {
			timer.cancel();

			// 文件已存在，直接通知下载完成
			Message done = handler.obtainMessage(101);
			done.getData().putString("filePath", KcCoreService.SavePath + fileName);
			handler.sendMessage(done);
		} else {

			// Bytes go to temp.tmp first, so a partial download never sits under the final name.
			File permanentFile = new File(KcCoreService.SavePath + "temp.tmp");
			URL url1;
			try {
				url1 = new URL(url);

				HttpURLConnection conn;
				FileOutputStream out;

				InputStream is;

				conn = (HttpURLConnection) url1.openConnection();
				is = conn.getInputStream();
				out = new FileOutputStream(permanentFile);
				int byteCount = 0;
				int totalRead = 0;
				// HttpURLConnection reports -1 when the server sends no content length.
				int length = conn.getContentLength();

				byte[] bytes = new byte[2048];
				conn.connect();
				// 响应码小于400时才读取数据
				if (conn.getResponseCode() < 400) {
					// A missing length leaves totalBytes at 0, so the progress task keeps sending
					// progress messages until totalBytes is set after the loop.
					this.totalBytes = length > 0 ? length : 0;

					while ((byteCount = is.read(bytes)) != -1) {
						downloadedBytes += byteCount;
						out.write(bytes, 0, byteCount);
						totalRead += byteCount;
					}
				}

				// 下载完整后才将临时文件改名为目标文件
				if (totalRead == length || length < 0) {

					// Renamed when all announced bytes arrived or no length was given. Setting
					// totalBytes to totalRead lets the progress task detect completion; for
					// example, 5000 of 5000 bytes yields message 101.
					permanentFile.renameTo(file);
					this.totalBytes = totalRead;
				}
				conn.disconnect();
				out.flush();
				out.close();
				is.close();

			} catch (MalformedURLException e) {
				timer.cancel();
				handler.sendEmptyMessage(102);
				e.printStackTrace();
			} catch (IOException e) {
				timer.cancel();
				handler.sendEmptyMessage(102);
				e.printStackTrace();
			}

		}
	}

	@Override
	public void run() {

		super.run();
		// Polling starts at once and repeats every 1000 ms while downloadApk runs on this thread.
		timer.schedule(new DownloadProgressTask(this), 0, 1000);
		downloadApk(url);
	}
}
