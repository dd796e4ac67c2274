package com.net.ad;

import android.content.Context;

import com.net.common.service.JZADSetupBC;

import java.util.List;

/**
 * 安装完成的上报
 */
public final class SendReportThread extends Thread {
	final JZADSetupBC receiver;
	final DownloadTaskManager dao;
	final StringBuffer packageName;
	final Context context;
	final List list;

	public SendReportThread(JZADSetupBC receiver, DownloadTaskManager dao, StringBuffer packageName, Context context, List list) {
		this.receiver = receiver;
		this.dao = dao;
		this.packageName = packageName;
		this.context = context;
		this.list = list;
	}

	@Override
	public final void run() {
		AdViewUtil.fetchAdListAndSync(context, list);
		list.clear();
	}
}
