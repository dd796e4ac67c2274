package com.ralrino.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 全部下载任务，按 "包名,版本号" 索引
 */
public final class TaskRegistry {
	private static TaskRegistry instance;
	final List taskList = new ArrayList();
	final HashMap taskMap = new HashMap();
	private Context context;

	public static synchronized TaskRegistry getInstance() {
		if (instance == null) {
			instance = new TaskRegistry();
		}
		return instance;
	}

	// 监听应用的安装与卸载
	public final synchronized void init(Context context) {
		if (this.context == context.getApplicationContext()) {
			return;
		}
		this.context = context.getApplicationContext();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		filter.addAction("android.intent.action.PACKAGE_REMOVED");
		filter.addDataScheme("package");
		this.context.registerReceiver(new PackageChangeReceiver(this, (byte) 0), filter);
	}

	public final synchronized DownloadTask createTask(long gameId, String packageName, String versionName, int versionCode, String url, long size) {
		String key = packageName + "," + versionCode;
		DownloadTask task = (DownloadTask) taskMap.get(key);
		if (task != null) {
			return task;
		}
		task = new DownloadTask();
		task.appId = gameId;
		task.packageName = packageName;
		task.versionName = versionName;
		task.versionCode = versionCode;
		task.url = url;
		task.total = size;
		task.fileDirectory = AppUtil.getInstance().getDownloadDirectory();
		task.fileName = packageName + "_" + versionCode + ".apk";
		List saved = TaskDao.findTasks(context, DownloadTask.KEYS, new String[] {packageName, String.valueOf(versionCode)});
		if (!saved.isEmpty()) {
			DownloadTask old = (DownloadTask) saved.get(0);
			task.fileDirectory = old.fileDirectory;
			task.fileName = old.fileName;
			task.downloaded = old.downloaded;
			task.progress = old.progress;
			// 上次退出时未完成的下载改为暂停
			task.state = old.state == 201 || old.state == 202 ? 203 : old.state;
		} else {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
				task.state = info.versionCode < versionCode ? 204 : 206;
			} catch (Exception e) {
				task.state = 200;
			}
		}
		task.filePath = task.fileDirectory + task.fileName;
		task.index = taskList.size();
		taskList.add(task);
		taskMap.put(key, task);
		return task;
	}

	public final HashMap getTaskMap() {
		return taskMap;
	}

	// 正在进行（等待或下载中）的任务
	public final List getTasks() {
		List list = getTasksByState(201);
		list.addAll(getTasksByState(202));
		return list;
	}

	public final List getDownloadingTasks() {
		return getTasksByState(202);
	}

	public final List getWaitingTasks() {
		return getTasksByState(201);
	}

	public final List getPausedTasks() {
		return getTasksByState(203);
	}

	public final List getUpdateTasks() {
		return getTasksByState(204);
	}

	private synchronized List getTasksByState(int state) {
		List list = new ArrayList();
		for (Iterator it = taskList.iterator(); it.hasNext();) {
			DownloadTask task = (DownloadTask) it.next();
			if (task.state == state) {
				list.add(task);
			}
		}
		return list;
	}

	public final void stopAll(Context context) {
		for (Iterator it = getTasks().iterator(); it.hasNext();) {
			((DownloadTask) it.next()).pause(context);
		}
	}

	// 应用被卸载：去掉它的任务与记录
	static void removeTask(TaskRegistry registry, Context context, DownloadTask task) {
		synchronized (registry) {
			registry.taskList.remove(task);
			registry.taskMap.remove(task.packageName + "," + task.versionCode);
		}
		TaskDao.deleteTasks(context, DownloadTask.KEYS, new String[] {task.packageName, String.valueOf(task.versionCode)});
		new File(task.filePath).delete();
		task.state = 200;
		task.refreshProgress();
	}
}
