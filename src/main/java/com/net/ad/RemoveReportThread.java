/*
 * Background thread that reports a cancelled download as one AppRecord with click status "5". The
 * record uses the click type, request, ad and menu ids of the item held by the confirming listener
 * and goes through AdViewUtil.fetchAdListAndSync.
 */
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
		adReport.setClickType(listener.item.getClickType());
		adReport.setClickStatus("5");
		adReport.setRequestId(listener.item.getReqId());
		adReport.setAdId(listener.item.getAdId());
		adReport.setMenuId(listener.item.getMenuId());
		adItems.add(adReport);				
		AdViewUtil.fetchAdListAndSync(listener.adapter.activity, adItems);
		adItems.clear();					
	}
	
}
