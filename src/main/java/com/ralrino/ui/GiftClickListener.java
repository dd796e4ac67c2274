package com.ralrino.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class GiftClickListener implements View.OnClickListener {
	final GiftListAdapter adapter;

	GiftClickListener(GiftListAdapter giftsAdapter) {
		adapter = giftsAdapter;
	}

	@Override
	public final void onClick(View v) {

		DeviceInfo value = null;

		// 取值。
		if (v.getTag() instanceof DeviceInfo) {
			value = (DeviceInfo) v.getTag();
		}

		// 检查数据并打开详情。
		if (value != null) {
			if (!TextUtils.isEmpty(value.getImei())) {
				AppInfo info = new AppInfo();
				info.setAppName(value.getImei());
				info.setRptKey(value.getTimezone());
				ReportManager.getInstance().reportClick(new GiftClickCallback(this),
						adapter.activity, info);
				adapter.helper.startDetailActivity(adapter.activity,
						value.getImei(),value.getTimezone(),"308");
				return;
			} else {
				Toast.makeText(adapter.activity, "什么都没有发生~", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
