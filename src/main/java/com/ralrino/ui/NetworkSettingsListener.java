/*
 * On click, opens the system wireless settings screen on API level 10 and below, and the general
 * settings screen on later levels, launched from the owning portal page's activity.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.view.View;

final class NetworkSettingsListener implements android.view.View.OnClickListener
{
    final PortalActListPage owner;

     NetworkSettingsListener(PortalActListPage listpage)
    {
        this.owner = listpage;
    }

    @Override
    public final void onClick(View view)
    {
        if (android.os.Build.VERSION.SDK_INT <= 10)
        {
            owner.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } else
        {
            owner.activity.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }
}
