package com.net.ad;

import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 没有搜到应用：回到热门关键字
 */
public final class NoDownloadClickListener implements View.OnClickListener {
	final JZADSearchActivity activity;

	public NoDownloadClickListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		JZADSearchActivity.setSearchMode(activity, 0);
		JZADSearchActivity.getNoDownloadLayout(activity).setVisibility(View.GONE);
		JZADSearchActivity.getKeywordFlow(activity).setVisibility(View.VISIBLE);
	}
}
