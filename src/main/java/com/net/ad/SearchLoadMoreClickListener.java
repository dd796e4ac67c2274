package com.net.ad;

import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索结果：点“查看更多”加载下一页
 */
public final class SearchLoadMoreClickListener implements View.OnClickListener {
	final JZADSearchActivity activity;

	public SearchLoadMoreClickListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (JZADSearchActivity.getLoadingFlag(activity) == 1) {
			JZADSearchActivity.getLoadMoreButton(activity).setText("\u4e00\u5c0f\u6ce2\u6570\u636e\u6b63\u5728\u9760\u8fd1\u2026\u2026");
			JZADSearchActivity.getLoadMoreProgress(activity).setVisibility(View.VISIBLE);
			JZADSearchActivity.reloadSearch(activity);
		}
	}
}
