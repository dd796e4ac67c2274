/*
 * Result callback tied to the main activity. Its onResult does nothing, so any result passed to it
 * is dropped.
 */
package com.ralrino.ui;

import com.ralrino.activity.tab.UGMainActivity;

public final class MainCallback
implements ResultCallback
{
  final UGMainActivity activity;

  public MainCallback(UGMainActivity paramUGMainActivity)
  {
    this.activity = paramUGMainActivity;
  }

  @Override
  public final void onResult(ApiResult paramApiResult)
  {
  }
}
