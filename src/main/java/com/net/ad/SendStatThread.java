package com.net.ad;

import android.content.Context;

import com.net.common.service.JZADSetupBC;

import java.util.List;

/**
 * 卸载的上报；下载记录改为未安装 (4)
 */
public final class SendStatThread extends Thread {
	final JZADSetupBC receiver;
	final DownloadTaskManager dao;
	final StringBuffer packageName;
	final Context context;
	final List list;

	public SendStatThread(JZADSetupBC receiver, DownloadTaskManager dao, StringBuffer packageName, Context context, List list) {
		this.receiver = receiver;
		this.dao = dao;
		this.packageName = packageName;
		this.context = context;
		this.list = list;
	}

	@Override
	public final void run() {
		dao.updateSetupStatus(String.valueOf(packageName), 4);
		AdViewUtil.fetchAdListAndSync(context, list);
		list.clear();
	}
}
