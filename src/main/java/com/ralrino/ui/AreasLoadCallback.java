/*
 * Load-more listener for the areas screen: on each request it switches the button text to a
 * loading message, shows the progress bar, and then asks the activity to fetch the next page.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGNewAreasActivity;

public final class AreasLoadCallback implements OnLoadMoreListener {
	final UGNewAreasActivity activity;

	public final void onLoadMore() {
		UGNewAreasActivity.getLoadMoreButton(activity)
				.setText("正在加载中. . .");
		UGNewAreasActivity.getLoadMoreBar(activity)
				.setVisibility(View.VISIBLE);
		UGNewAreasActivity.triggerLoadNextPage(activity);
	}

	public AreasLoadCallback(final UGNewAreasActivity activity) {
		this.activity = activity;
	}
}
