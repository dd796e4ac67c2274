/*
 * Load-more hook given to the gift tab's EndlessScrollListener: it switches the footer button to a
 * loading label, shows the progress bar, then requests the next page.
 */
package com.ralrino.ui;

import android.view.View;

/*
 * 礼包加载更多监听器
 */
final class GiftLoadMoreListener implements OnLoadMoreListener
{
    final GiftTabView giftTabView;

    GiftLoadMoreListener(GiftTabView pendingTabView)
    {
    	giftTabView = pendingTabView;
    }

    @Override
    public final void onLoadMore()
    {
        giftTabView.loadMoreButton.setText("正在加载中. . .");
        giftTabView.loadMoreBar.setVisibility(View.VISIBLE);
        giftTabView.loadNextPage();
    }
}
