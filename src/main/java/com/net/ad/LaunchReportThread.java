package com.net.ad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

final class LaunchReportThread extends Thread {	
	final DownloadExpandAdapter adapter;
	final AdItem item;
	final Activity activity;

	LaunchReportThread(DownloadExpandAdapter adapter, AdItem item, Activity activity) {
		this.adapter = adapter;
		this.item = item;
		this.activity = activity;
	}
	
	public void run() {				
		List adItems = new ArrayList();
		AppRecord adReport = new AppRecord();
		adReport.setCategory(item.getCategory());
		adReport.setDownloadUrl("3");
		adReport.setId(item.getAdId());
		adReport.setPackageName(item.getAppId());
		adReport.setSize(item.getAppSize());
		adReport.setIconUrl(item.getLogoUrl());
		adReport.setTitle(item.getTitle());
		adReport.setSummary(item.getSummary());
		adItems.add(adReport);				
		AdViewUtil.fetchAdListAndSync(activity, adItems);
		adItems.clear();						
	}
	
}
