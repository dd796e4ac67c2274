/*
 * Handles taps on the looping banner. It maps the position back to an item, opens a target chosen
 * by the item's ad click type, then records the tap and sends it on a ReportThread. Click types
 * "1", "2", "3", "5" and "6" each open a screen; any other value opens nothing but is still
 * reported. The report's click type is "15" for ad type "5", "16" for "6" and "6" otherwise, and
 * its status is "111" when the setup status is 3.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.net.appshop.views.JZAD30ViewActivity;
import com.net.appshop.views.JZADBrowserActivity;

import java.util.ArrayList;
import java.util.List;

public final class BannerClickListener implements AdapterView.OnItemClickListener
{
	final BannerAdapter adapter;

	public BannerClickListener(BannerAdapter paramBannerAdapter)
	{
		this.adapter = paramBannerAdapter;
	}

	public final void onItemClick(AdapterView adapterView, View paramView, int paramInt, long paramLong)
	{
		// Uses the same modulo as BannerAdapter.getView, so with 4 items a tap at position 9
		// resolves to item 1.
		AdItem localAdItem1 = (AdItem)this.adapter.items.get(paramInt % this.adapter.items.size());
		if (localAdItem1 != null)
		{
			// open the banner target according to its click type
			dispatch:
			{
				// Each match leaves the labelled block, so at most one target opens per tap. A
				// click type rejected by StringUtils.isNonNullString matches no branch and goes
				// straight to the report with the default report type.
				if (StringUtils.isNonNullString(localAdItem1.getAdClickType()))
				{
					String str1 = localAdItem1.getAdClickType();
					if (str1.equals("1"))
					{
						Activity localActivity1 = this.adapter.activity;
						// Type "1" opens the ad detail with source code "66".
						AdViewUtil.openAdDetail(localActivity1, localAdItem1, "66");
						break dispatch;
					}
				}
				if (StringUtils.isNonNullString(localAdItem1.getAdClickType()))
				{
					String str1 = localAdItem1.getAdClickType();
					if (str1.equals("2"))
					{
						List localList = new ArrayList();
						// Type "2" shows the big-image viewer from index 0 on a one-element list.
						// That list holds a new item whose image URL is the banner's app link.
						AdItem localAdItem2 = new AdItem();
						localAdItem2.setImageUrl(localAdItem1.getAppLink());
						localAdItem2.setInId("bigimgOF_RecomClick");
						localList.add(localAdItem2);
						AdViewUtil.openBigImage(this.adapter.activity, 0, localList);
						break dispatch;
					}
				}
				if (StringUtils.isNonNullString(localAdItem1.getAdClickType()))
				{
					String str1 = localAdItem1.getAdClickType();
					if (str1.equals("3"))
					{
						// Type "3" opens JZADBrowserActivity in a new task, with the app link
						// passed as the "url" extra.
						Intent intent = new Intent(this.adapter.activity, JZADBrowserActivity.class);
						intent.putExtra("url", localAdItem1.getAppLink());
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						this.adapter.activity.startActivity(intent);
						break dispatch;
					}
				}
				if (StringUtils.isNonNullString(localAdItem1.getAdClickType()))
				{
					String str1 = localAdItem1.getAdClickType();
					if (str1.equals("5"))
					{
						// Types "5" and "6" both open JZAD30ViewActivity with the same extras:
						// fromView "32", the banner's menu id, and the item's name, parent
						// recommendation, key, in-id and click type. The two types differ only in
						// the report type set below.
						Intent intent = new Intent(this.adapter.activity, JZAD30ViewActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("fromView", "32");
						bundle.putString("menuid", this.adapter.menuId);
						bundle.putString("keywords", localAdItem1.getAppName());
						bundle.putString("p_recomid", localAdItem1.getParentRecomId());
						bundle.putString("keyid", localAdItem1.getKeyId());
						bundle.putString("inid", localAdItem1.getInId());
						bundle.putString("adclicktype", localAdItem1.getAdClickType());
						intent.putExtras(bundle);
						this.adapter.activity.startActivity(intent);
						break dispatch;
					}
				}
				if (StringUtils.isNonNullString(localAdItem1.getAdClickType()))
				{
					String str1 = localAdItem1.getAdClickType();
					if (str1.equals("6"))
					{
						Intent intent = new Intent(this.adapter.activity, JZAD30ViewActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("fromView", "32");
						bundle.putString("menuid", this.adapter.menuId);
						bundle.putString("keywords", localAdItem1.getAppName());
						bundle.putString("p_recomid", localAdItem1.getParentRecomId());
						bundle.putString("keyid", localAdItem1.getKeyId());
						bundle.putString("inid", localAdItem1.getInId());
						bundle.putString("adclicktype", localAdItem1.getAdClickType());
						intent.putExtras(bundle);
						// This is the last branch, so it needs no break.
						this.adapter.activity.startActivity(intent);
					}
				}
			}
			// The report is built after the dispatch block whichever branch ran, including when
			// none matched.
			List localList = new ArrayList();
			AppRecord localAdReport = new AppRecord();
			category:
			{
				if (StringUtils.isNonNullString(localAdItem1.getAdClickType()))
				{
					String str4 = localAdItem1.getAdClickType();
					if (str4.equals("5"))
					{
						localAdReport.setClickType("15");
						break category;
					}
				}
				if (StringUtils.isNonNullString(localAdItem1.getAdClickType()))
				{
					String str4 = localAdItem1.getAdClickType();
					if (str4.equals("6"))
					{
						localAdReport.setClickType("16");
					}
					else
					{
						localAdReport.setClickType("6");
					}
				}
				else
				{
					localAdReport.setClickType("6");
				}
			}
			int i = localAdItem1.getSetupStatus();
			if (i == 3)
			{
				localAdReport.setClickStatus("111");
			}
			else
			{
				localAdReport.setClickStatus("0");
			}
			localAdReport.setRequestId(localAdItem1.getReqId());
			localAdReport.setAdId(localAdItem1.getAdId());
			localAdReport.setMenuId(localAdItem1.getMenuId());
			localList.add(localAdReport);
			// ReportThread sends the list and then clears it, off the UI thread.
			new ReportThread(this, localList).start();
		}
	}
}
