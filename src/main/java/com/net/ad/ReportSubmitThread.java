/*
 * Background thread that passes the collected reports, with the grid adapter's activity, to
 * fetchAdListAndSync, then empties that same list.
 */
package com.net.ad;

import java.util.List;

final class ReportSubmitThread extends Thread
{
  final RecommendGridItemClickListener listener;
  final List reports;
  ReportSubmitThread(RecommendGridItemClickListener listener, List reports)
  {
    this.listener = listener;
    this.reports = reports;
  }
  @Override
  public void run() {
    listener.adapter.utils.fetchAdListAndSync(listener.adapter.activity, reports);
    reports.clear();
  }
  

}
