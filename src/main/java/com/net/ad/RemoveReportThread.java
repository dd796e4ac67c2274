package com.net.ad;

import java.util.ArrayList;
import java.util.List;

final class RemoveReportThread extends Thread {
	final RemoveTaskConfirmListener listener;
	
	RemoveReportThread(RemoveTaskConfirmListener listener) {
		this.listener = listener;
	}
	
	public void run() {				
		List adItems = new ArrayList();
		AppRecord adReport = new AppRecord();
		adReport.setCategory(listener.item.getClickType());
		adReport.setDownloadUrl("5");
		adReport.setId(listener.item.getReqId());
		adReport.setPackageName(listener.item.getAdId());
		adReport.setSize(listener.item.getMenuId());
		adItems.add(adReport);				
		AdViewUtil.fetchAdListAndSync(listener.adapter.activity, adItems);
		adItems.clear();					
	}
	
}
