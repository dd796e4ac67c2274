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
		adReport.setCategory(item.getClickType());
		adReport.setDownloadUrl("3");
		adReport.setId(item.getReqId());
		adReport.setPackageName(item.getAdId());
		adReport.setSize(item.getMenuId());
		adReport.setIconUrl(item.getParentRecomId());
		adReport.setTitle(item.getKeyId());
		adReport.setSummary(item.getInId());
		adItems.add(adReport);				
		AdViewUtil.fetchAdListAndSync(activity, adItems);
		adItems.clear();						
	}
	
}
