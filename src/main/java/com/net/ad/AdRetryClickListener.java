/*
 * A click while isLoading is 1 shows the loading text and the progress view, then starts loading
 * the next page. Any other value makes the click do nothing.
 */
package com.net.ad;

import android.view.View;

final class AdRetryClickListener implements View.OnClickListener {
	public final void onClick(View view) {
	      if (this.owner.isLoading == 1) {
	        this.owner.loadMoreButton.setText("一小波数据正在靠近……");
	        this.owner.loadMoreProgress.setVisibility(View.VISIBLE);
	        AdPageView.startLoadMore(this.owner);
	      }
	    }
	
	  final AdPageView owner;
	  
	  AdRetryClickListener(AdPageView pageView) {
	    this.owner = pageView;
	  }
}
