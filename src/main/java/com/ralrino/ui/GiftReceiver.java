/*
 * Receiver for the gift broadcast registered by GiftTabView; it swaps the received GiftInfo into
 * the tab's adapter and ignores intents without one or arriving before any adapter exists.
 */
package com.ralrino.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
 * 礼包面板接收礼包兑换码的广播接收器
 */
final class GiftReceiver extends BroadcastReceiver
{

	final GiftTabView tabView;
	
	GiftReceiver(GiftTabView giftTabview)
	{
		tabView = giftTabview;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		GiftInfo giftCode = (GiftInfo) intent.getSerializableExtra("giftcode");	 
		if (giftCode != null && tabView.adapter != null)
		{
			tabView.adapter.replaceGift(giftCode);
		}
	}

}
