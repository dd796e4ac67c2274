/*
 * Background thread that reports a launched app as one AppRecord with click status "3". The record
 * copies the item's click type, request, ad, menu, parent recommendation, key and in ids.
 * fetchAdListAndSync runs on this thread, so the click handler does not wait for it.
 */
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
		adReport.setClickType(item.getClickType());
		adReport.setClickStatus("3");
		adReport.setRequestId(item.getReqId());
		adReport.setAdId(item.getAdId());
		adReport.setMenuId(item.getMenuId());
		adReport.setParentRecomId(item.getParentRecomId());
		adReport.setKeyId(item.getKeyId());
		adReport.setInId(item.getInId());
		adItems.add(adReport);				
		AdViewUtil.fetchAdListAndSync(activity, adItems);
		adItems.clear();						
	}
	
}
