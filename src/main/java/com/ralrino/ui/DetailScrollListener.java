/*
 * Watches the review list in the detail activity and starts loading more reviews when scrolling
 * stops at the end. onScroll saves the index of the last visible row into the activity's hot
 * count. onScrollStateChanged reads that value when the list goes idle and compares it with the
 * review adapter's count.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ralrino.activity.UGDetailActivity;

public final class DetailScrollListener implements AbsListView.OnScrollListener {

	final UGDetailActivity activity;
	private ListView listView;
	private int firstVisibleItem = 0;
	private int visibleItemCount = 0;
	private int totalItemCount = 0;

	public DetailScrollListener(UGDetailActivity activity, ListView lstView) {
		this.activity = activity;
		this.firstVisibleItem = 0;
		this.visibleItemCount = 0;
		this.totalItemCount = 0;

		this.listView = lstView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The last visible index is first + visible - 1. For example, first 5 and visible 6 gives
		// 10.
		UGDetailActivity.setHotCount(activity, (firstVisibleItem + visibleItemCount - 1));
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// maxPos is read on every state change, before the state is checked.
		int maxPos = UGDetailActivity.getReviewAdapter(activity).getCount();

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// 当不滚动时
			// 判断是不是最后一行
			listView.getFirstVisiblePosition();
			if (listView.getLastVisiblePosition() >= UGDetailActivity
					.getReviewAdapter(activity).getCount()) {
				UGDetailActivity.getReviewAdapter(activity).getCount();
			}
			UGDetailActivity.getImageLoader(activity);
			UGDetailActivity.getImageLoader(activity);
			// 自动加载更多
			if (UGDetailActivity.getHotCount(activity) == maxPos
					&& UGDetailActivity.getLoadingFlag(activity) == 1) {
				// This runs only when the hot count equals maxPos exactly and the loading flag is
				// 1. The text and progress bar are shown before the load request.
				UGDetailActivity.getLoadMoreButton(activity).setText("正在加载中. . .");
				UGDetailActivity.getLoadMoreProgress(activity).setVisibility(
						View.VISIBLE);
				UGDetailActivity.loadMoreReviews(activity);
			}
		} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
				|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			UGDetailActivity.getImageLoader(activity);
		}
	}
}
