/*
 * Starts the next page fetch when the list stops scrolling with its footer row in view and no
 * fetch is running.
 */
package com.net.ad;

import android.view.View;
import android.widget.AbsListView;

final class FavoritesScrollListener implements AbsListView.OnScrollListener {
    final FavoritesPage owner;

    FavoritesScrollListener(FavoritesPage favoritesPage) {
        this.owner = favoritesPage;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        owner.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        int count = owner.adapter.getCount();
        // scrollState 0 is SCROLL_STATE_IDLE. The footer is one extra row after the adapter's
        // items, so with 10 items and the footer visible the last index is 10, which equals
        // getCount().
        if (scrollState == 0 && owner.lastVisibleIndex == count && owner.canLoad == 1) {
            owner.loadMoreButton.setText("一小波数据正在靠近……");
            owner.loadingBar.setVisibility(View.VISIBLE);
            owner.canLoad = 0;
            new PageFetchThread(owner).start();
        }
    }
}
