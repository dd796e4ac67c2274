/*
 * Click listener that reloads a ChartTabView by rerunning initViews, which rebuilds its header and
 * starts a new load.
 */
package com.ralrino.ui;

import android.view.View;

/**
 * 当Onclick时，刷新页面
 */
final class ChartRefreshClickListener implements View.OnClickListener
{

	final ChartTabView tabView;
	
	ChartRefreshClickListener(ChartTabView charttabview)
	{
		tabView = charttabview;
	}
	
	@Override
	public final void onClick(View v)
	{
		tabView.initViews();
	}

}
