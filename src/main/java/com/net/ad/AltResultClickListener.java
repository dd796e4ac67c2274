/*
 * Builds a click report for a tapped grid item and then starts an AltResultReportThread, which
 * opens the item's detail page and sends the report off the UI thread. The report carries click
 * type "8" and copies the item's request, ad and menu ids.
 */
package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class AltResultClickListener implements AdapterView.OnItemClickListener
{
	final ResultAdapter adapter;
	/**
	 * The constructor overwrites this value. AltResultReportThread combines it with "2003" when
	 * the adapter's reportWithChannel flag is set.
	 */
	String channelId = "0";

	public AltResultClickListener(ResultAdapter paramResultAdapter, String paramString)
	{
		this.adapter = paramResultAdapter;
		this.channelId = paramString;
	}

	public final void onItemClick(AdapterView adapterView, View paramView, int paramInt, long paramLong)
	{
		AdItem localAdItem = (AdItem)this.adapter.items.get(paramInt);
		ArrayList localArrayList = new ArrayList();
		AppRecord localAdReport = new AppRecord();
		localAdReport.setClickType("8");
		int i = localAdItem.getSetupStatus();
		// A setup status of 3 is reported as "111"; any other status is reported as "0".
		if (i == 3)
		{
			localAdReport.setClickStatus("111");
		}
		else
		{
			localAdReport.setClickStatus("0");
		}
		localAdReport.setRequestId(localAdItem.getReqId());
		localAdReport.setAdId(localAdItem.getAdId());
		localAdReport.setMenuId(localAdItem.getMenuId());
		localArrayList.add(localAdReport);
		new AltResultReportThread(this, localAdItem, localArrayList).start();
	}
}
