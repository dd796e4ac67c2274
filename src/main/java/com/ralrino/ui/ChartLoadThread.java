package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 加载线程
 */
final class ChartLoadThread extends Thread
{

	final ChartTabView tabView;

	ChartLoadThread(ChartTabView charttabview)
	{
		tabView = charttabview;
	}

	@Override
	public final void run()
	{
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
			List category = dataSource.loadCategory(helper.context, title);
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
}
