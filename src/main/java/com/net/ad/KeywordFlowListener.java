package com.net.ad;

import android.view.View;
import android.widget.TextView;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 点热门关键字：搜索这个词
 */
public final class KeywordFlowListener implements View.OnClickListener {
	final JZADSearchActivity activity;

	public KeywordFlowListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String keyword = String.valueOf(((TextView) view).getText());
		JZADSearchActivity.getSearchInput(activity).setText(keyword);
		view.requestFocus();
		activity.submitSearch();
	}
}
