package com.ralrino.report;

import android.content.Context;

import com.ralrino.ui.AppInfo;
import com.ralrino.ui.LocalDataStore;
import com.ralrino.ui.ReportManager;

/**
 * 下载、升级、安装、打开的上报（rpt/gameDataRpt.do 的 clickstatus：0 点击，1 下载完成，2 下载，3 升级，4 安装，5 打开）
 */
public final class AppReporter {

	public static void sendDownloadReport(AppInfo info, Context context) {
		send(info, context, 2);
	}

	public static void sendUpdateReport(AppInfo info, Context context) {
		send(info, context, 3);
	}

	public static void sendInstallReport(Context context, String packageName) {
		AppInfo info = LocalDataStore.getInstance(context).getDmDataByPackage(packageName);
		if (info != null) {
			send(info, context, 4);
		}
	}

	public static void sendOpenReport(AppInfo info, Context context) {
		send(info, context, 5);
	}

	private static void send(AppInfo info, Context context, int status) {
		info.setClickStatus(status);
		ReportManager.getInstance().sendClickReport(null, context, info);
	}
}
