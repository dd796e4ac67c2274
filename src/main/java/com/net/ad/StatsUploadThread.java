package com.net.ad;

import java.util.ArrayList;
import java.util.List;

final class StatsUploadThread extends Thread {
	final ItemClickListener owner;
	final AdItem item;

	StatsUploadThread(ItemClickListener itemClickListener, AdItem adItem) {
		owner = itemClickListener;
		item = adItem;
	}

	public final void run() {
		// Builds one record for the clicked item and hands it over for syncing
		List list = new ArrayList();
		AppRecord appRecord = new AppRecord();
		if (owner.presenter.pageType.equals("29")) {
			appRecord.setCategory("13");
		} else if (StringUtils.isNonNullString(item.getAdClickType())
				&& item.getAdClickType().equals("5")) {
			appRecord.setCategory("15");
		} else if (StringUtils.isNonNullString(item.getAdClickType())
				&& item.getAdClickType().equals("6")) {
			appRecord.setCategory("16");
		}
		if (item.getSetupStatus() == 3) {
			appRecord.setDownloadUrl("111");
		} else {
			appRecord.setDownloadUrl("0");
		}
		appRecord.setId(item.getReqId());
		appRecord.setPackageName(item.getAdId());
		appRecord.setSize(item.getMenuId());
		appRecord.setIconUrl(owner.presenter.appKey);
		appRecord.setTitle(owner.presenter.token);
		appRecord.setSummary(owner.presenter.channel);
		list.add(appRecord);
		AdViewUtil.fetchAdListAndSync(owner.presenter.activity, list);
		list.clear();
	}
}
