package com.net.ad;

import android.view.View;
import android.widget.AbsListView;

/**
 * 评论列表滑到底时加载下一页
 */
final class CommentScrollListener implements AbsListView.OnScrollListener {
	final CommentPanel panel;

	CommentScrollListener(CommentPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		panel.idleCount = firstVisibleItem + visibleItemCount - 1 - panel.commentList.getHeaderViewsCount();
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == 0 && panel.commentAdapter != null && panel.idleCount == panel.commentAdapter.getCount()
				&& panel.loadingState == 1 && panel.loadedCount < panel.maxCount) {
			panel.loadMoreButton.setText("\u4e00\u5c0f\u6ce2\u6570\u636e\u6b63\u5728\u9760\u8fd1\u2026\u2026");
			panel.loadMoreProgress.setVisibility(View.VISIBLE);
			CommentPanel.startLoadMore(panel);
		}
	}
}
