package com.net.ad;

import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索页的返回
 */
public final class SearchBackClickListener implements View.OnClickListener {
	final JZADSearchActivity activity;

	public SearchBackClickListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
