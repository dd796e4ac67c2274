/*
 * Thread asking the activity page's moreLoader for its current pageIndex, replying to the page's
 * handler.
 */
package com.ralrino.ui;

/**
 * 活动中心加载更多线程
 */
final class LoadThread extends Thread
{
	final ActivityListPage ad2;
	
	LoadThread(ActivityListPage initAd2)
	{
		ad2 = initAd2;
	}
	
	@Override
	public final void run()
	{
		ad2.moreLoader.loadActivityPage(ad2.title, ad2.handler, "" + ad2.pageIndex);
	}

}
