package com.net.ad;

import com.net.appshop.views.JZADSearchActivity;

import java.util.List;

/**
 * 搜索结果的展示上报
 */
public class UploadLogThread extends Thread {
	final JZADSearchActivity activity;
	final List reports;

	public UploadLogThread(JZADSearchActivity activity, List reports) {
		this.activity = activity;
		this.reports = reports;
	}

	@Override
	public final void run() {
		AdViewUtil.fetchAdListAndRecord(JZADSearchActivity.getActivity(activity), reports);
		reports.clear();
	}
}
