/*
 * Handles taps on the footer that loadMore attaches. It starts PageFetchThread only when canLoad
 * is 1, and it sets canLoad to 0 first so that taps during a fetch do nothing.
 */
package com.net.ad;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
    final FavoritesPage owner;

    FooterClickListener(FavoritesPage favoritesPage) {
        this.owner = favoritesPage;
    }

    @Override
    public final void onClick(View view) {
        if (owner.canLoad == 1) {
            owner.loadMoreButton.setText("一小波数据正在靠近……");
            owner.loadingBar.setVisibility(View.VISIBLE);
            owner.canLoad = 0;
            new PageFetchThread(owner).start();
        }
    }
}
