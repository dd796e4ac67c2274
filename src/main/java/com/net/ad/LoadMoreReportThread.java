package com.net.ad;

import java.util.List;

/**
 * 栏目页展示上报
 */
final class LoadMoreReportThread extends Thread {
	final AdPageView page;
	final List reports;

	LoadMoreReportThread(AdPageView page, List reports) {
		this.page = page;
		this.reports = reports;
	}

	@Override
	public final void run() {
		AdViewUtil.fetchAdListAndRecord(page.activity, reports);
		reports.clear();
	}
}
