/*
 * Load-more button helper for the gift tab; its startLoad hook calls loadNextPage, while the
 * progress bar and button go to LoadMoreButton.
 */
package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

/*
 * 利用加载更多按钮加载礼包列表
 */
final class GiftLoadMoreButton extends LoadMoreButton
{

    final GiftTabView tabView;

    GiftLoadMoreButton(GiftTabView giftTabview, ProgressBar pd, Button button)
    {
        super(pd, button);
        this.tabView = giftTabview;
    }

    @Override
    public final void startLoad()
    {
        tabView.loadNextPage();
    }

}
