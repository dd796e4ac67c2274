/*
 * Opens the detail screen for one personal gift with its ad id, its report key and "308". It then
 * reports the click with an AppInfo that carries the same id and key. The gift is fixed when the
 * listener is created, so each bind makes a new listener.
 */
package com.ralrino.ui;

import android.view.View;

final class GiftDetailClickListener implements View.OnClickListener {
	final PersonalGiftAdapter adapter;
	
    final GiftInfo gift;

	GiftDetailClickListener(PersonalGiftAdapter personalGiftAdapter, GiftInfo tItem) {
		this.adapter = personalGiftAdapter;
		gift = tItem;
	}

	@Override
	public final void onClick(View v) {
		adapter.helper.startDetailActivity(adapter.activity,gift.getAdId(),gift.getReportKey(),"308");
		
		AppInfo info = new AppInfo();
		info.setGameId(gift.getAdId());
		info.setRptKey(gift.getReportKey());
		ReportManager.getInstance().reportClick(new GiftDetailCallback(this), adapter.activity, info);
	}
}
