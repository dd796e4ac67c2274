/*
 * Handler that, for any message, broadcasts the action com.ralrino.gameSDK.action.main.wap from
 * the web page activity. The message contents are ignored.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGWapActivity;

public final class WapReloadHandler extends Handler
{
  final UGWapActivity activity;

  public WapReloadHandler(UGWapActivity paramUGWapActivity)
  {
    this.activity = paramUGWapActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    UGWapActivity localUGWapActivity = this.activity;
    localUGWapActivity.sendBroadcast(new Intent("com.ralrino.gameSDK.action.main.wap"));
  }
}
