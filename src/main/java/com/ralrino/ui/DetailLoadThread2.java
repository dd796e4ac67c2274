/*
 * Background thread that loads the detail for the activity's app info through ActivityHelper,
 * passing the activity's handler so the results go back to it.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

public final class DetailLoadThread2 extends Thread
{
  final UGDetailActivity activity;

  public DetailLoadThread2(UGDetailActivity paramUGDetailActivity)
  {
    this.activity = paramUGDetailActivity;
  }

  @Override
  public final void run()
  {
    UGDetailActivity.getRequester(this.activity);
    ActivityHelper.loadDetail(this.activity, UGDetailActivity.getAppInfo(this.activity), UGDetailActivity.getHandler(this.activity));
  }
}
