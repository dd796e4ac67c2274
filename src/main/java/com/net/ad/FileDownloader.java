package com.net.ad;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载安装包到存储目录，接着已下载的部分续传；完成后记下完成的下载记录
 */
final class FileDownloader {

	private static final int TIMEOUT = 15000;
	private final DownloadTask task;
	private final File file;
	private int fileSize;

	FileDownloader(DownloadTask task) {
		this.task = task;
		this.file = new File(AdViewUtil.getAppStorageDir(), AdViewUtil.getFileName(task.getDownloadUrl()));
	}

	private HttpURLConnection open(long from) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(task.getDownloadUrl()).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		if (from > 0) {
			connection.setRequestProperty("Range", "bytes=" + from + "-");
		}
		return connection;
	}

	/**
	 * 服务器能给出文件时取得文件大小
	 */
	final boolean isDownloadable() throws IOException {
		HttpURLConnection connection = open(0);
		try {
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				fileSize = connection.getContentLength();
			}
		} finally {
			connection.disconnect();
		}
		return fileSize > 0;
	}

	final boolean isAlreadyDownloaded() {
		return file.isFile() && file.length() == fileSize;
	}

	final int getFileSize() {
		return fileSize;
	}

	final void download(Handler handler, DownloadTask request, DownloadProgressCallback listener) throws IOException {
		file.getParentFile().mkdirs();
		long done = file.isFile() && file.length() < fileSize ? file.length() : 0;
		HttpURLConnection connection = open(done);
		RandomAccessFile out = new RandomAccessFile(file, "rw");
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				done = 0;
			}
			out.setLength(done);
			out.seek(done);
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			for (int n; request.isActive() && (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
				done += n;
				listener.onProgress((int) done);
			}
			in.close();
		} finally {
			out.close();
			connection.disconnect();
		}
		if (done == fileSize) {
			ConcurrentHashMap<Integer, Integer> finished = new ConcurrentHashMap<Integer, Integer>();
			finished.put(0, 0);
			DownloadTaskManager store = new DownloadTaskManager(request.getContext());
			store.insertDownloadThreads(fileSize, fileSize, file.getName(), finished, request);
			store.close();
			AppConfig.activeDownloads.remove(request.getDownloadUrl());
		}
	}
}
