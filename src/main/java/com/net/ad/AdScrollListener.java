/*
 * Drives preloading and paging for the ad list from scroll events. While the list is dragged or
 * flung, preloadManager is locked. When the list goes idle, the visible range is handed to
 * preloadManager and it is unlocked, and the next page is requested once the stored row index
 * reaches the adapter count.
 */
package com.net.ad;

import android.view.View;
import android.widget.AbsListView;

final class AdScrollListener  implements AbsListView.OnScrollListener{
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
	      // For example, first row 15 with 7 visible gives a retryCount of 20, which triggers
	      // paging when the adapter holds 20 rows.
	      this.owner.retryCount = (firstVisibleItem + visibleItemCount -2);
	}
	
	public final void onScrollStateChanged(AbsListView view, int scrollState){
	      int i = this.owner.listAdapter.getCount();
	      if (scrollState == 0) {
	        int j = this.owner.listView.getFirstVisiblePosition() - 1;
	        int k = this.owner.listView.getLastVisiblePosition();
	        int m = k>= this.owner.listAdapter.getCount() ? this.owner.listAdapter.getCount() : k;
	        this.owner.preloadManager.setLoadLimit(j, m);
	        this.owner.preloadManager.unlock();

	        if (this.owner.retryCount >= i) {
	          if (this.owner.isLoading == 1){
	        	if (this.owner.loadedCount<this.owner.maxItems){
		            this.owner.loadMoreButton.setText("一小波数据正在靠近……");
		            this.owner.loadMoreProgress.setVisibility(View.VISIBLE);
		            AdPageView.startLoadMore(this.owner);
	            }
	          }
	        }
	      }
	      else if ((scrollState == 2) || (scrollState == 1)) {
	    	this.owner.preloadManager.lock();
	      }
	    }

	  final AdPageView owner;

	  AdScrollListener(AdPageView pageView){
	    this.owner = pageView;
	  }
}
