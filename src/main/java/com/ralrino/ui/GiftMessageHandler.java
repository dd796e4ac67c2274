/*
 * Applies gift tab results on the handler's thread: 11 and -11 replace listResult and call
 * showGiftResult, 22 and -22 replace moreResult and call showMoreResult.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 礼包消息处理器
 */
final class GiftMessageHandler extends Handler
{

	final GiftTabView tabView;

	GiftMessageHandler(GiftTabView giftTabview)
	{
		tabView = giftTabview;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 11:
			tabView.listResult = (PagedListResult) msg.obj;
			tabView.showGiftResult("succ");
			break;

		case -11:
			tabView.listResult = (PagedListResult) msg.obj;
			tabView.showGiftResult("fail");
			break;

		case 22:
			tabView.moreResult = (PagedListResult) msg.obj;
			tabView.showMoreResult("succ");
			break;
			
		case -22:
			// A failed next page undoes the increment made by loadNextPage, so a retry asks for
			// the same page again.
			--tabView.pageNumber;
			tabView.moreResult = (PagedListResult) msg.obj;
			tabView.showMoreResult("fail");
			break;

		}
	}

}
