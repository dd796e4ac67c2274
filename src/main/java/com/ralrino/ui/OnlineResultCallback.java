/*
 * Result callback bound to the online activity. Its onResult is empty, so any result passed to it
 * has no effect.
 */
package com.ralrino.ui;

import com.ralrino.activity.tab.UGOnlineActivity;

public final class OnlineResultCallback
implements ResultCallback
{
  final UGOnlineActivity activity;

  public OnlineResultCallback(UGOnlineActivity paramUGOnlineActivity)
  {
    this.activity = paramUGOnlineActivity;
  }

  @Override
  public final void onResult(ApiResult paramApiResult)
  {
  }
}
