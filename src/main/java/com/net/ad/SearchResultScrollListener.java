package com.net.ad;

import android.view.View;
import android.widget.AbsListView;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索结果滑到底时加载下一页
 */
public final class SearchResultScrollListener implements AbsListView.OnScrollListener {
	final JZADSearchActivity activity;
	private int lastVisible;

	public SearchResultScrollListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		lastVisible = firstVisibleItem + visibleItemCount;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == 0 && lastVisible == view.getCount() && activity.resultList.getFooterViewsCount() > 0
				&& JZADSearchActivity.getLoadingFlag(activity) == 1) {
			new SearchLoadMoreClickListener(activity).onClick(view);
		}
	}
}
