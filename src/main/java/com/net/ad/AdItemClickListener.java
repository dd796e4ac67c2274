/*
 * Handles a tap on an ad row by opening its detail screen, then builds a single click report and
 * hands it to an AdReportThread. The first accepted tap clears the shared AppSession clickEnabled
 * flag, so later taps do nothing while the flag stays false.
 */
package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

final class AdItemClickListener implements AdapterView.OnItemClickListener{
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	      // Row 0 never reacts to a tap.
	      if (position != 0) {
	        if (AppSession.getInstance().clickEnabled)
	        {
	          AppSession.getInstance().clickEnabled = false;

	          AdItem adItem = (AdItem)this.owner.listAdapter.getItem((int)id);
	          this.owner.resUtil.openAdDetail(this.owner.activity, adItem, "55");

	          List reports = new ArrayList();
	          AppRecord report = new AppRecord();
	          report.setClickType("5");
	          // A setup status of 3 reports click status 111, and any other status reports 0.
	          if (adItem.getSetupStatus() == 3)
	          {
	            report.setClickStatus("111");
	          }
	          else
	          {
	            report.setClickStatus("0");
	          }
	          report.setRequestId(adItem.getReqId());
	          report.setAdId(adItem.getAdId());
	          report.setMenuId(adItem.getMenuId());
	          report.setInId(adItem.getInId());
	          reports.add(report);

	          new AdReportThread(this, reports).start();
	        }
	      }
	}
	
	final AdPageView owner;
	
	AdItemClickListener(AdPageView pageView) {
	    this.owner = pageView;
	 }
}
