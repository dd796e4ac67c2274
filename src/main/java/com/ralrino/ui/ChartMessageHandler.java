/*
 * Delivers ChartLoadThread results to a ChartTabView: what 11 stores the OrderResult and shows it,
 * -11 stores it, possibly null, and shows the load error.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

/*
 * 排行榜消息处理器
 */
final class ChartMessageHandler extends Handler
{
	final ChartTabView tabView;

	ChartMessageHandler(ChartTabView charttabview)
	{
		tabView = charttabview;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 11:
			tabView.orderResult = (OrderResult) msg.obj;
			tabView.showOrderResult();
			break;
		case -11:
			tabView.orderResult = (OrderResult) msg.obj;
			tabView.showLoadError();
			break;
		}

	}

}
