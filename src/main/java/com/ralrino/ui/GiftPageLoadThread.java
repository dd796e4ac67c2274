/*
 * Thread started by loadNextPage to fetch the already incremented pageNumber, posting results to
 * the tab's handler.
 */
package com.ralrino.ui;

/*
 * 礼包页面加载
 */
final class GiftPageLoadThread extends Thread
{
    
    final GiftTabView tabView;

    GiftPageLoadThread(GiftTabView giftTabview)
    {
    	tabView = giftTabview;
    }

    @Override
    public final void run()
    {
    	tabView.helper.loadPage(tabView.handler, tabView.pageNumber, 0);
    }

}
