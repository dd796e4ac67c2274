package com.ralrino.ui;

import android.view.View;

final class GiftDetailClickListener implements View.OnClickListener {
	final PersonalGiftAdapter adapter;
	
    final DeviceInfo gift;

	GiftDetailClickListener(PersonalGiftAdapter personalGiftAdapter, DeviceInfo tItem) {
		this.adapter = personalGiftAdapter;
		gift = tItem;
	}

	@Override
	public final void onClick(View v) {
		adapter.helper.startDetailActivity(adapter.activity,gift.getImei(),gift.getTimezone(),"308");
		
		AppInfo info = new AppInfo();
		info.setAppName(gift.getImei());
		info.setRptKey(gift.getTimezone());
		ReportManager.getInstance().reportClick(new GiftDetailCallback(this), adapter.activity, info);
	}
}
