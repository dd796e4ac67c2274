package com.net.ad;

import java.util.List;

final class ReportSubmitThread extends Thread
{
  final ItemClickListener2 listener;
  final List reports;
  ReportSubmitThread(ItemClickListener2 listener, List reports)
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
