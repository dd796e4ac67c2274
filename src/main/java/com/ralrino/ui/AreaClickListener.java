/*
 * Handles clicks on area rows and their click buttons, whose views carry the row's ResultBuilderB
 * as their tag. A non-empty appName opens the detail screen and sends a click report; anything
 * else shows a short toast.
 */
package com.ralrino.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class AreaClickListener implements View.OnClickListener {
	final AreaListAdapter adapter;

	AreaClickListener(AreaListAdapter areaListAdapter) {
		this.adapter = areaListAdapter;
	}

	@Override
	public final void onClick(View v) {
		// A tag that is not a ResultBuilderB, including null, yields null here and ends in the
		// toast below.
		ResultBuilderB data = v.getTag() instanceof ResultBuilderB ? (ResultBuilderB) v
				.getTag()
				: null;
		if (data != null && !TextUtils.isEmpty(data.appName)) {
			adapter.helper.startDetailActivity(adapter.activity, data.appName, data.rptKey, null);
			AppInfo info = new AppInfo();
			info.setGameId(data.appName);
			info.setRptKey(data.rptKey);
			ReportManager.getInstance().reportClick(new AreaClickCallback(this), adapter.activity, info);
			return;
		}
		Toast.makeText(adapter.activity, "什么都没有发生~", Toast.LENGTH_SHORT).show();
	}
}
