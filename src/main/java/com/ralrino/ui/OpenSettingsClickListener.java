/*
 * Opens system settings through the host activity when clicked. Devices above API level 10 get the
 * general settings screen, and older ones get the wireless settings screen.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ralrino.activity.UGSpeicalActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {
   final UGSpeicalActivity activity;

   public OpenSettingsClickListener(UGSpeicalActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // API level 10 itself still takes the wireless branch.
      if(Build.VERSION.SDK_INT > 10) {
         Intent intent = new Intent("android.settings.SETTINGS");
         UGSpeicalActivity.getHostActivity(this.activity).startActivity(intent);
      } else {
         Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
         UGSpeicalActivity.getHostActivity(this.activity).startActivity(intent);
      }
   }
}
