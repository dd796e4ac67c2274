package com.ralrino.ui;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把安装包下载到 SDK 的下载目录，支持断点续传。进度以百分比报告，100 表示下载完成
 */
public final class Downloader {

	public static void download(Context context, DownloadTask task, ProgressListener listener) {
		if (task.state != 201) {
			return;
		}
		task.state = 202;
		listener.onProgress(Integer.valueOf(task.progress));
		File file = new File(task.filePath);
		HttpURLConnection connection = null;
		InputStream in = null;
		RandomAccessFile out = null;
		try {
			file.getParentFile().mkdirs();
			long start = file.exists() ? file.length() : 0;
			connection = (HttpURLConnection) new URL(task.url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (start > 0) {
				connection.setRequestProperty("Range", "bytes=" + start + "-");
			}
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				start = 0;
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("HTTP " + code);
			}
			String length = connection.getHeaderField("Content-Length");
			if (length != null) {
				task.total = start + Long.parseLong(length);
			}
			out = new RandomAccessFile(file, "rw");
			out.setLength(start);
			out.seek(start);
			task.downloaded = start;
			in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			int count;
			while (task.state == 202 && (count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				task.downloaded += count;
				int percent = task.total > 0 ? (int) (task.downloaded * 100 / task.total) : 0;
				if (percent != task.progress && percent < 100) {
					task.progress = percent;
					listener.onProgress(Integer.valueOf(percent));
				}
			}
			if (task.state == 202) {
				task.progress = 100;
				listener.onProgress(Integer.valueOf(100));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 下载失败：改为暂停，可以继续
			if (task.state == 202) {
				task.state = 203;
				task.save(context);
				listener.onProgress(Integer.valueOf(task.progress));
			}
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
