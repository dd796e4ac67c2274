/*
 * Footer-button listener that starts the next page load only while fewer items are loaded than the
 * total.
 */
package com.ralrino.ui;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {

	final GameListPage fragment;

	LoadMoreClickListener(GameListPage fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View v) {
		// Example: with 40 of 45 loaded the load proceeds. With 45 of 45 the click is ignored.
		if (fragment.loadedCount < fragment.totalCount) {
			fragment.loadMoreButton.setEnabled(false);
			// 加载更多 设置为加载中
			fragment.loadMoreButton.setText("正在加载中. . .");
			fragment.progressBar.setVisibility(View.VISIBLE);
			fragment.loadMore();
		}
	}

}
