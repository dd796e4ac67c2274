/*
 * Builds one AppRecord for a clicked AdItem on a worker thread and syncs it with
 * AdViewUtil.fetchAdListAndSync. Ids and keys come from the click listener's presenter.
 */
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
		// Page type wins: on page "29" the click type is "13" even when adClickType is "5". Other
		// adClickType values leave the click type unset, and pageType must be non-null.
		if (owner.presenter.pageType.equals("29")) {
			appRecord.setClickType("13");
		} else if (StringUtils.isNonNullString(item.getAdClickType())
				&& item.getAdClickType().equals("5")) {
			appRecord.setClickType("15");
		} else if (StringUtils.isNonNullString(item.getAdClickType())
				&& item.getAdClickType().equals("6")) {
			appRecord.setClickType("16");
		}
		// Setup status 3 maps to "111", every other status to "0".
		if (item.getSetupStatus() == 3) {
			appRecord.setClickStatus("111");
		} else {
			appRecord.setClickStatus("0");
		}
		appRecord.setRequestId(item.getReqId());
		appRecord.setAdId(item.getAdId());
		appRecord.setMenuId(item.getMenuId());
		appRecord.setParentRecomId(owner.presenter.appKey);
		appRecord.setKeyId(owner.presenter.token);
		appRecord.setInId(owner.presenter.channel);
		list.add(appRecord);
		AdViewUtil.fetchAdListAndSync(owner.presenter.activity, list);
		list.clear();
	}
}
