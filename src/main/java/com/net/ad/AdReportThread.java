/*
 * On its own thread, this passes the click reports to the page's sync call and then clears that
 * same list object.
 */
package com.net.ad;

import java.util.List;

final class AdReportThread extends Thread{
	public final void run(){
	      this.listener.owner.resUtil.fetchAdListAndSync(this.listener.owner.activity, this.reports);
	      this.reports.clear();
	    }
	
	  final AdItemClickListener listener;
	  final List reports;

	  AdReportThread(AdItemClickListener listener, List reports){
	    this.listener = listener;
	    this.reports = reports;
	}
}
