/*
 * Opens device settings from the footer, ignoring the clicked view. It uses the general settings
 * screen on API levels above 10 and the wireless settings screen on level 10 and below.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
    final AdFooterView page;
    SettingsClickListener(AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View notUsed) {
        if (Build.VERSION.SDK_INT > 10) {
            page.activity.startActivity(new Intent("android.settings.SETTINGS"));
        } else {
            page.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        }
    }
}
