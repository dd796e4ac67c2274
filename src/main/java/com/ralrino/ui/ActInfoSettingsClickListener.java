/*
 * Opens the system settings screen when the attached view is clicked, choosing the intent action
 * by the running API level.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ralrino.activity.UGActInformationActivity;

public final class ActInfoSettingsClickListener
implements View.OnClickListener
{
  final UGActInformationActivity activity;

  public ActInfoSettingsClickListener(UGActInformationActivity paramUGActInformationActivity)
  {
    this.activity = paramUGActInformationActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // API levels above 10 get the general settings screen. Level 10 and below get the wireless
    // settings screen instead.
    if (Build.VERSION.SDK_INT > 10)
    {
      Intent intent = new Intent("android.settings.SETTINGS");
      this.activity.startActivity(intent);
      return;
    }
    this.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
  }
}
