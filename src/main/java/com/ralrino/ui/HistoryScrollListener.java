/*
 * Scroll listener for the activity list page that can request the next page when scrolling stops.
 * onScroll stores in the page's pendingCount the position of the last visible row; when the list
 * goes idle, the next page is loaded only if that position equals the adapter's count, loadFlag is
 * 1 and loadedCount is below pageSize.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/*
 * 历史活动滚动监听
 */
final class HistoryScrollListener implements OnScrollListener
{

	final ActivityListPage ad2;
	private int firstVisible;
	private int visibleCount;
	private int totalCount;
	
	HistoryScrollListener(ActivityListPage initAd2)
	{
		ad2 = initAd2;
		firstVisible = 0;
		visibleCount = 0;
		totalCount = 0;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		/*
		 * 滚动监听器，用于判断是否加载更多
		 */
		
		ad2.pendingCount = firstVisibleItem + visibleItemCount - 1;
		firstVisible = firstVisibleItem;
		visibleCount = visibleItemCount;
		totalCount = totalItemCount;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		/*
		 * 监听滚动状态
		 */
		
		ad2.listView.getAdapter().getCount();
		// Adapter count ignores extra list rows, e.g. first visible 15 and 10 visible rows give 15
		// + 10 - 1 = 24, matching an adapter of 24 items only when row 24 lies past them, such as
		// a footer row.
		int count = ad2.adapter.getCount();
		
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE)
		{
            ad2.listView.getFirstVisiblePosition();
            if (ad2.listView.getLastVisiblePosition() >= ad2.adapter.getCount())
            {
                ad2.adapter.getCount();
            }
 
            DiskCacheImageLoader loader = ad2.actLoader;
            
            //点击加载更多按钮后显示的跳动的图标
            if (ad2.pendingCount == count 
            		&& ad2.loadFlag == 1 
            		&& ad2.loadedCount < ad2.pageSize) 
            {
            	// pageSize holds the server total stored by PageHandler, so loadedCount below it
            	// means items remain; the footer shows its loading state before loadNextPage.
            	ad2.footerButton.setText("正在加载中. . .");
            	ad2.footerProgress.setVisibility(View.VISIBLE);
                ad2.loadNextPage();
            }
        } 
		else if (scrollState == OnScrollListener.SCROLL_STATE_FLING
                || scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) 
		{
            DiskCacheImageLoader loader = ad2.actLoader;
        }
	}

}
