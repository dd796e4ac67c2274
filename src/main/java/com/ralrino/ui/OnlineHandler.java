/*
 * Handler that applies the online list's load results to the activity. Messages 11 and -11 set the
 * top data, then show it or the error view. Messages 22 and -22 set the extra data and report
 * "succ" or "fail".
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.tab.UGOnlineActivity;

public final class OnlineHandler extends Handler
{
  final UGOnlineActivity activity;

  public OnlineHandler(UGOnlineActivity paramUGOnlineActivity)
  {
    this.activity = paramUGOnlineActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case -11:
      UGOnlineActivity.setTopData(this.activity, (GroupedResult)msg.obj);
      UGOnlineActivity.showError(this.activity);
      return;
    case 11:
      UGOnlineActivity.setTopData(this.activity, (GroupedResult)msg.obj);
      UGOnlineActivity.showTopData(this.activity);
      return;
    case 22:
      UGOnlineActivity.setMoreData(this.activity, (GroupedResult)msg.obj);
      UGOnlineActivity.onLoadResult(this.activity, "succ");
      return;
    case -22:
    }
    // On a failed load-more, the page counter is stepped back first, so the next attempt asks for
    // the same page again.
    UGOnlineActivity.decrementPage(this.activity);
    UGOnlineActivity.setMoreData(this.activity, (GroupedResult)msg.obj);
    UGOnlineActivity.onLoadResult(this.activity, "fail");
  }
}
