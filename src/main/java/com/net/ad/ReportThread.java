/*
 * Sends a banner click report through AdViewUtil.fetchAdListAndSync off the UI thread, then clears
 * the list it was given.
 */
package com.net.ad;

import java.util.List;

final class ReportThread extends Thread
{
	final BannerClickListener listener;
	final List items;

	ReportThread(BannerClickListener paramBannerClickListener, List paramList)
	{
		this.listener = paramBannerClickListener;
		this.items = paramList;
	}

	public final void run()
	{
		AdViewUtil.fetchAdListAndSync(this.listener.adapter.activity, this.items);
		this.items.clear();
	}
}
