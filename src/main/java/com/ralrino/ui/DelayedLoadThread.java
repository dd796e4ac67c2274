/*
 * Thread asking the page's moreLoader to load its current pageIndex, as a string, replying to the
 * page's handler.
 */
package com.ralrino.ui;

/**
 * 活动中心--加载数据线程
 */
final class DelayedLoadThread extends Thread
{
	
	final DelayedLoadTask dlt;
	
	DelayedLoadThread(DelayedLoadTask initDlt)
	{
		dlt = initDlt;
	}
	
	@Override
	public final void run()
	{	
		dlt.ad2.moreLoader.loadActivityPage(dlt.ad2.title,
						 	 dlt.ad2.handler,
							 "" + dlt.ad2.pageIndex);
	}
	
}
