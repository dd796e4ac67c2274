/*
 * Click listener set after a failed chart load; a click reruns initViews, rebuilding the header
 * and fetching again.
 */
package com.ralrino.ui;

import android.view.View;

/*
 * 点击重新加载，响应视图
 */
final class ChartReloadClickListener implements View.OnClickListener
{
	final ChartTabView tabView;

	ChartReloadClickListener(ChartTabView charttabview)
	{
		tabView = charttabview;
	}

	@Override
	public final void onClick(View v)
	{
		//加载失败，点击重新刷新视图
		tabView.initViews();
	}

}
