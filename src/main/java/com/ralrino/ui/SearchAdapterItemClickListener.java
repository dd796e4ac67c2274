package com.ralrino.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralrino.activity.UGSearchActivity;

/**
 * 点击搜索建议的关键字：直接搜索
 */
public final class SearchAdapterItemClickListener implements AdapterView.OnItemClickListener {
	final UGSearchActivity activity;
	final BillboardAdapter adapter;

	public SearchAdapterItemClickListener(UGSearchActivity activity, BillboardAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		UGSearchActivity.getSearchView(activity).selectKeyword((String) adapter.getItem(position), 2);
	}
}
