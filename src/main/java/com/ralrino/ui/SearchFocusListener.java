package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGSearchActivity;

/**
 * 点击搜索框以外的地方：收起输入法和提示列表
 */
public final class SearchFocusListener implements View.OnClickListener {
	final UGSearchActivity activity;

	public SearchFocusListener(UGSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		UGSearchActivity.getSearchView(activity).dismissInput();
		UGSearchActivity.getSearchView(activity).hideResults();
	}
}
