/*
 * Thread loading the gift tab's current pageNumber through its helper, with results posted to the
 * tab's handler.
 */
package com.ralrino.ui;

/*
 * 礼包初始化线程
 */
final class GiftInitThread extends Thread
{

    final GiftInitTask task;

    GiftInitThread(GiftInitTask pendingTask)
    {
        task = pendingTask;
    }

    @Override
    public final void run()
    {
    	task.tabView.helper.loadPage(task.tabView.handler, task.tabView.pageNumber, 0);
    }
}
