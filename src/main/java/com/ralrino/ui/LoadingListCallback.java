/*
 * Load-more handler for the list screen: it shows a loading label and progress bar, then asks the
 * activity to fetch the next page.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGListActivity;

public final class LoadingListCallback implements OnLoadMoreListener {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final UGListActivity act;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
    public LoadingListCallback(final UGListActivity act_) {
        act = act_;
    }

    @Override
    public final void onLoadMore() {
    	// The feedback is set before the request, so it is visible while the next page loads.
    	UGListActivity.getLoadMoreButton(act).setText("正在加载中. . .");
        UGListActivity.getLoadMoreBar(act).setVisibility(View.VISIBLE);
        // Ask for more data
        UGListActivity.triggerLoadNextPage(act);        
    }
}
