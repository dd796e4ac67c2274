package com.net.ad;

import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索按钮
 */
public final class SearchKeyClickListener implements View.OnClickListener {
	final JZADSearchActivity activity;

	public SearchKeyClickListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.submitSearch();
	}
}
