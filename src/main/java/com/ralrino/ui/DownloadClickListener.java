package com.ralrino.ui;

import android.content.Context;
import android.view.View;

import com.ralrino.report.AppReporter;
import com.ralrino.view.UGDownStateButton;

/**
 * 下载按钮：按任务状态下载、暂停、继续、升级、安装或打开
 */
public final class DownloadClickListener implements View.OnClickListener {
	private Context context;

	public DownloadClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		UGDownStateButton button = (UGDownStateButton) view;
		DownloadTask task = button.getDownloadTask();
		AppInfo info = button.getCallback();
		if (task == null || info == null) {
			return;
		}
		switch (task.state) {
		case 200:
			AppReporter.sendDownloadReport(info, context);
			LocalDataStore.getInstance(context).saveDmData(info);
			task.start(context);
			break;
		case 204:
			AppReporter.sendUpdateReport(info, context);
			LocalDataStore.getInstance(context).saveDmData(info);
			task.start(context);
			break;
		case 201:
		case 202:
			task.pause(context);
			break;
		case 203:
			task.resume(context);
			break;
		case 205:
			task.install(context);
			AppReporter.sendInstallReport(context, task.packageName);
			break;
		case 206:
			task.open(context);
			AppReporter.sendOpenReport(info, context);
			break;
		}
	}
}
