/*
 * Runnable that shows a loading message in the activity list page's status text, then starts a
 * DelayedLoadThread to fetch data on a separate thread.
 */
package com.ralrino.ui;

import android.view.View;

/**
 * 活动中心--延迟加载数据
 */
final class DelayedLoadTask implements Runnable {

	final ActivityListPage ad2;
	
	DelayedLoadTask(ActivityListPage initAd2)
	{
		ad2 = initAd2;
	}
	
	@Override
	public final void run()
	{
		String	strText;
		DelayedLoadThread dlt;
		
		strText = "最新数据加载中. . .";
		ad2.statusText.setText(strText);
		ad2.statusText.setVisibility(View.VISIBLE);
		dlt = new DelayedLoadThread(this);
		dlt.start();
	}
}
