/*
 * Callback passed with the chart report query; onResult ignores the result it receives.
 */
package com.ralrino.ui;

/*
 * 排行榜结果回调
 */
final class ChartResultCallback implements ResultCallback
{
	final ChartTabView tabView;

	ChartResultCallback(ChartTabView charttabview)
	{
		tabView = charttabview;
	}

	@Override
	public final void onResult(ApiResult apiResult)
	{
		
	}
}
