package com.ralrino.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个游戏安装包的下载任务。状态：200 下载，201 等待，202 下载中，203 暂停，204 升级，205 安装，206 打开
 */
public final class DownloadTask {
	static final String[] KEYS = {"packageName", "versionCode"};

	public long appId;
	public String packageName;
	public int versionCode;
	public String versionName;
	public String url;
	public String fileName;
	public String fileDirectory;
	public String filePath;
	public long total;
	public long downloaded;
	public int progress;
	public volatile int state = 200;
	public int index;
	private List listeners = new ArrayList();

	public final void addListener(TaskListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public final void removeListener(TaskListener listener) {
		listeners.remove(listener);
	}

	// 开始、继续或升级：先排队等待，再由 DownloadAsyncTask 在后台下载
	public final void start(Context context) {
		state = 201;
		save(context);
		refreshProgress();
		new DownloadAsyncTask(this, context).execute(new DownloadTask[] {this});
	}

	public final void pause(Context context) {
		state = 203;
		save(context);
		refreshProgress();
	}

	public final void resume(Context context) {
		start(context);
	}

	// 取消下载并删除已下载的文件
	public final void cancel(Context context) {
		state = 200;
		progress = 0;
		downloaded = 0;
		new File(filePath).delete();
		TaskDao.deleteTasks(context, KEYS, new String[] {packageName, String.valueOf(versionCode)});
		refreshProgress();
	}

	public final void install(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public final void open(Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	// 安装包仍完整地留在磁盘上
	public final boolean isCompleted(Context context) {
		File file = new File(filePath);
		return file.exists() && file.length() == total;
	}

	final void onDownloadComplete(Context context) {
		state = 205;
		progress = 100;
		save(context);
		refreshProgress();
	}

	final void onDownloadFailed(Context context) {
		state = 203;
		save(context);
		refreshProgress();
	}

	final void onInstalled(Context context) {
		state = 206;
		save(context);
		refreshProgress();
	}

	final void refreshProgress() {
		for (Object listener : new ArrayList(listeners)) {
			((TaskListener) listener).onTaskChanged(this);
		}
	}

	// 把任务写入 AppConf.db，替换旧记录
	final void save(Context context) {
		TaskDao.deleteTasks(context, KEYS, new String[] {packageName, String.valueOf(versionCode)});
		TaskDao.insertTask(context, this);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
