/*
 * Triggers paging for a search list by tracking the last visible data row while scrolling.
 */
package com.net.ad;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

final class ListScrollListener implements AbsListView.OnScrollListener {
	final SearchPresenter owner;

	ListScrollListener(SearchPresenter searchPresenter) {
		owner = searchPresenter;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible 5, 11 visible and one header give 5 + 11 - 1 - 1 = 14.
		owner.unusedCount = firstVisibleItem + visibleItemCount - 1
				- owner.listView.getHeaderViewsCount();
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		int count = owner.adapter.getCount();
		// Scroll state 0 is SCROLL_STATE_IDLE, so paging waits for the list to stop. With 14
		// adapter items and loadState 1, the example above loads the next page.
		if (scrollState == 0 && owner.unusedCount == count
				&& owner.loadState == 1) {
			Button button = owner.loadMoreButton;
			button.setText("一小波数据正在靠近……");
			owner.loadMoreBar.setVisibility(View.VISIBLE);
			SearchPresenter.loadNextPage(owner);
		}
	}
}
