/*
 * Scroll listener for the home page list. It requests the next page when scrolling stops, provided
 * the visible range matches the loaded item count.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final HomePage page;

	LoadMoreScrollListener(HomePage page) {
		this.page = page;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: with first visible item 30 and 12 rows visible, pendingCount becomes 40.
		page.pendingCount = firstVisibleItem + visibleItemCount - 2;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		int count = page.listAdapter.getCount();
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 滚动停止
			page.listView.getFirstVisiblePosition();
			if (page.listView.getLastVisiblePosition() >= page.listAdapter
					.getCount()) {
				page.listAdapter.getCount();
			}

			// A load starts only if pendingCount equals the adapter count, isLoading is 1, and
			// itemCount is still below totalCount. With 40 rows in the adapter, the example above
			// would trigger a load.
			DiskCacheImageLoader loader = page.recommendLoader;
			// 指定加载页数，也可通过监测总数据count数量变动
			if (page.pendingCount == count && page.isLoading == 1
					&& page.itemCount < page.totalCount) {
				// 加载更多 设置为加载中
				page.loadMoreButton.setText("正在加载中. . .");
				page.loadMoreBar.setVisibility(View.VISIBLE);
				page.loadMore();
			}
		} else if (scrollState == 2 || scrollState == 1) {
			DiskCacheImageLoader loader = page.recommendLoader;
		}
	}

}
