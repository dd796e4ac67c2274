/*
 * Runnable that keeps a reference to an ActivityListPage; running it has no effect.
 */
package com.ralrino.ui;

/**
 * 活动中心延迟刷新任务
 */
final class DelayedRefreshTask implements Runnable
{
	final ActivityListPage ad2;
	DelayedRefreshTask(ActivityListPage initAd2)
	{
		ad2 = initAd2;
	}
	
	@Override
	public final void run()
	{
	}

}
