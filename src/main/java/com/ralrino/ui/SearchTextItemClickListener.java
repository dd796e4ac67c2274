package com.ralrino.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralrino.activity.UGSearchActivity;

/**
 * 点击风云榜的关键字：直接搜索
 */
public final class SearchTextItemClickListener implements AdapterView.OnItemClickListener {
	final UGSearchActivity activity;

	public SearchTextItemClickListener(UGSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		String keyword = (String) parent.getAdapter().getItem(position);
		UGSearchActivity.getSearchView(activity).selectKeyword(keyword, 2);
	}
}
