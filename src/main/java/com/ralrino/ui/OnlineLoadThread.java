/*
 * Background thread that loads the activity's current page for its type id through the helper,
 * with the results sent to the activity's handler.
 */
package com.ralrino.ui;

import com.ralrino.activity.tab.UGOnlineActivity;

public final class OnlineLoadThread extends Thread
{
  final UGOnlineActivity activity;

  public OnlineLoadThread(UGOnlineActivity paramUGOnlineActivity)
  {
    this.activity = paramUGOnlineActivity;
  }

  @Override
  public final void run()
  {
    UGOnlineActivity.getHelper(this.activity).loadPage(this.activity.handler, UGOnlineActivity.getPage(this.activity), UGOnlineActivity.getTypeId(this.activity));
  }
}
