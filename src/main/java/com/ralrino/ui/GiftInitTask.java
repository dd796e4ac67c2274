/*
 * Runnable posted by GiftTabView on first selection: it shows a loading message in the tab's
 * status text, then starts GiftInitThread for the first page.
 */
package com.ralrino.ui;

import android.view.View;

/*
 * 礼包初始化任务
 */
final class GiftInitTask implements Runnable
{

    final GiftTabView tabView;

    GiftInitTask(GiftTabView tabview)
    {
    	tabView = tabview;
    }

    @Override
    public final void run()
    {
        String tipText = "最新数据加载中. . .";
        tabView.statusText.setText(tipText);
        tabView.statusText.setVisibility(View.VISIBLE);
        GiftInitThread initThread = new GiftInitThread(this);
        initThread.start();
    }
}
