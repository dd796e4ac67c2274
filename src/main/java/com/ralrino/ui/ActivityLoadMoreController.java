/*
 * Load-more button for the activity list page: its startLoad hook asks the held ActivityListPage
 * to load the next page, while the progress bar and button go to LoadMoreButton.
 */
package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

/**
 * 活动中心--点击加载更多
 */
final class  ActivityLoadMoreController extends LoadMoreButton
{
	/*
	 * ad2 is the outside instance
	 */
	final ActivityListPage ad2;
	
	ActivityLoadMoreController(ActivityListPage initAd2, ProgressBar initPb, Button initBtnMore)
	{
		super(initPb, initBtnMore);
		ad2 = initAd2;
	}
	
	@Override
	public final void startLoad()
	{
		ad2.loadNextPage();
	}

}
