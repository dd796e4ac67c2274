/*
 * Background thread that fetches one chart and posts the parsed result to its owner's handler.
 * Each instance serves one owner: built with a ChartTabView it loads a category list into an
 * OrderResult, built with a ChartPage it loads a popularity chart into a PairResult. Either way
 * the message carries what 11 when the result code is "100" and -11 otherwise, and arg1 becomes 1
 * only when an exception stopped the load, in which case obj is null.
 */
package com.ralrino.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 加载线程：最新榜（ChartTabView）与人气榜（ChartPage）
 */
final class ChartLoadThread extends Thread
{

	final ChartTabView tabView;
	final ChartPage page;

	ChartLoadThread(ChartTabView charttabview)
	{
		tabView = charttabview;
		page = null;
	}

	ChartLoadThread(ChartPage page)
	{
		this.page = page;
		tabView = null;
	}

	@Override
	public final void run()
	{
		// The ChartPage constructor leaves tabView null, so the popularity branch has to be taken
		// before tabView is touched.
		if (page != null)
		{
			loadPopChart();
			return;
		}
		ActivityHelper helper = tabView.helper;
		Handler handler = tabView.handler;
		String title = tabView.title;

		Message message = Message.obtain(handler);
		OrderResult result;
		AbstractDataSource dataSource = AdProviderFactory.createProvider(helper.context);
		message.obj = null;
		message.what = 0;
		try
		{
			DataParser dataPaser = new DataParser();
			String category = dataSource.loadCategory(helper.context, title);
			result = dataPaser.getNewList(category);
			if (result.getCode().equals("100"))
			{
				message.what = 11;
			} 
			else
			{
				message.what = -11;
			}
			
			message.obj = result;
		} 
		catch (Exception exception)
		{
			exception.printStackTrace();
			message.obj = null;
			message.what = -11;
			message.arg1 = 1;
		}
		message.sendToTarget();
	}

	private void loadPopChart() {
		ActivityHelper loader = page.loader;
		Handler handler = page.handler;
		String title = page.title;
		Message message = Message.obtain(handler);
		AbstractDataSource api = AdProviderFactory.createProvider(loader.context);
		message.obj = null;
		message.what = 0;
		try {
			Context context = loader.context;
			PairResult result = new DataParser().getPopChart(api.loadFooterById(context, title));
			if (result.getCode().equals("100")) {
				message.what = 11;
			} else {
				message.what = -11;
			}
			message.obj = result;
		} catch (Exception e) {
			e.printStackTrace();
			message.obj = null;
			message.what = -11;
			message.arg1 = 1;
		}
		message.sendToTarget();
	}
}
