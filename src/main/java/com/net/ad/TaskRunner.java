package com.net.ad;

/**
 * 在后台执行已安装应用的任务：下载记录改为已安装 (2)
 */
public final class TaskRunner {

	public final void execute(final DownloadTask task) {
		new Thread() {
			@Override
			public void run() {
				DownloadTaskManager store = new DownloadTaskManager(task.getContext());
				store.updateSetupStatus(task.getPackageName(), 2);
				store.close();
			}
		}.start();
	}
}
