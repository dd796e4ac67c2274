/*
 * Opens system settings from the footer shown when there is no network.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class NetworkSettingsClickListener implements View.OnClickListener {
    final FavoritesPage owner;

    NetworkSettingsClickListener(FavoritesPage favoritesPage) {
        owner = favoritesPage;
    }

    @Override
    public final void onClick(View view) {
        // SDK_INT above 10 means API 11 or later, which gets the general settings screen; older
        // releases open the wireless settings instead.
        if (Build.VERSION.SDK_INT > 10) {
            owner.activity.startActivity(new Intent("android.settings.SETTINGS"));
        } else {
            owner.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        }
    }
}
