/*
 * Back button for the web page screen. When ReportConfig.debugEnabled is false, it opens the main
 * activity, sets the flag and finishes. When the flag is already set, it just finishes.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.view.View;

import com.ralrino.activity.UGWapActivity;
import com.ralrino.activity.tab.UGMainActivity;

public final class WapBackClickListener
implements View.OnClickListener
{
  final UGWapActivity activity;

  public WapBackClickListener(UGWapActivity paramUGWapActivity)
  {
    this.activity = paramUGWapActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (!ReportConfig.debugEnabled)
    {
      Intent intent = new Intent();
      intent.setClass(this.activity, UGMainActivity.class);
      this.activity.startActivity(intent);
      // The flag is static, so once it is set, every later back press in the process only finishes
      // the activity.
      ReportConfig.debugEnabled = !ReportConfig.debugEnabled;
      this.activity.finish();
      return;
    }
    this.activity.finish();
  }
}
