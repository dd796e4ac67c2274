package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ralrino.activity.UGPersonalGiftActivity;

public final class SettingsClickListener
implements View.OnClickListener
{
  final UGPersonalGiftActivity activity;

  public SettingsClickListener(UGPersonalGiftActivity paramUGPersonalGiftActivity)
  {
    this.activity = paramUGPersonalGiftActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (Build.VERSION.SDK_INT > 10)
    {
      Intent intent = new Intent("android.settings.SETTINGS");
      this.activity.startActivity(intent);
      return;
    }
    this.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
  }
}
