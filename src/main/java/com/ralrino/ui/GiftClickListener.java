/*
 * Handles clicks on gift rows and their action buttons, reading the GiftInfo back from the view's
 * tag. A gift with an ad id is reported and opens the detail screen, with "308" as the last
 * argument. An empty ad id shows a toast, and a missing tag does nothing.
 */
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

		GiftInfo value = null;

		// 取值。
		if (v.getTag() instanceof GiftInfo) {
			value = (GiftInfo) v.getTag();
		}

		// 检查数据并打开详情。
		if (value != null) {
			if (!TextUtils.isEmpty(value.getAdId())) {
				AppInfo info = new AppInfo();
				info.setGameId(value.getAdId());
				info.setRptKey(value.getReportKey());
				// The report is sent here before the detail screen opens, the reverse of the order
				// in GiftDetailClickListener.
				ReportManager.getInstance().reportClick(new GiftClickCallback(this),
						adapter.activity, info);
				adapter.helper.startDetailActivity(adapter.activity,
						value.getAdId(),value.getReportKey(),"308");
				return;
			} else {
				Toast.makeText(adapter.activity, "什么都没有发生~", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
