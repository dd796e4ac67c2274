/*
 * Scroll listener that passes each scroll-state change to the dial activity's onListScrolled;
 * per-frame onScroll calls do nothing, and the option panel is never touched.
 */
package com.quadalor.activity.ui;

import android.widget.AbsListView;

final class ScrollStateListener implements android.widget.AbsListView.OnScrollListener {

    ScrollStateListener(KcDialActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	    activity.onListScrolled();
	}

	final KcDialActivity activity;
}
