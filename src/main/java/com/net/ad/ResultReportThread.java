/*
 * Background step after a result tap. It opens the item's detail with a source code picked from
 * the adapter flags ("2002" combined with the channel id, "7002", or "77"), then finishes the
 * hosting activity. Finally it sends the report list through AdViewUtil.fetchAdListAndSync and
 * clears it.
 */
package com.net.ad;

import android.app.Activity;

import java.util.List;

final class ResultReportThread extends Thread
{
	final ResultClickListener listener;
	final AdItem item;
	final List items;

	ResultReportThread(ResultClickListener paramResultClickListener, AdItem paramAdItem, List paramList)
	{
		this.listener = paramResultClickListener;
		this.item = paramAdItem;
		this.items = paramList;
	}

	public final void run()
	{
		// reportWithChannel is checked first, so with both flags set the channel-based code wins.
		if (this.listener.adapter.reportWithChannel)
		{
			Activity localActivity1 = this.listener.adapter.activity;
			AdItem localAdItem1 = this.item;
			AdViewUtil.openAdDetail(localActivity1, localAdItem1, AdViewUtil.computeBannerType("2002", this.listener.channelId));
		}
		else if (this.listener.adapter.useSecondaryCodes)
		{
			Activity localActivity2 = this.listener.adapter.activity;
			AdItem localAdItem2 = this.item;
			AdViewUtil.openAdDetail(localActivity2, localAdItem2, "7002");
		}
		else
		{
			Activity localActivity3 = this.listener.adapter.activity;
			AdItem localAdItem3 = this.item;
			AdViewUtil.openAdDetail(localActivity3, localAdItem3, "77");
		}
		this.listener.adapter.activity.finish();
		AdViewUtil.fetchAdListAndSync(this.listener.adapter.activity, this.items);
		// The list is cleared only after the send call returns.
		this.items.clear();
	}
}
