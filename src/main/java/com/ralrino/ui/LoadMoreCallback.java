/*
 * Load-more callback registered on the EndlessScrollListener. It shows the loading caption and
 * progress bar, then calls the page's loadMore.
 */
package com.ralrino.ui;

import android.view.View;

final class LoadMoreCallback implements OnLoadMoreListener {

	final GameListPage fragment;

	LoadMoreCallback(GameListPage fragment) {
		this.fragment = fragment;
	}

	public final void onLoadMore() {
		// 加载更多 设置为加载中
		fragment.loadMoreButton.setText("正在加载中. . .");
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.loadMore();
	}

}
