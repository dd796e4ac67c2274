package com.quadalor.util;

import android.content.Context;

/**
 * 启动时的加载：让后台服务读入通话记录和通知消息，再取服务器配置、上报活跃（ContactSyncTask）
 */
final class LoadingTask implements Runnable {
	private final Context context;

	LoadingTask(Context context) {
		this.context = context;
	}

	public final void run() {
		KcUtil.loadCallLog(context);
		KcUtil.requestLoadNotice(context);
		new ContactSyncTask(context).run();
	}
}
