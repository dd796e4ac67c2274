/*
 * Click handler that opens system settings. Above API level 10 it uses the general settings
 * action, and at level 10 or lower the wireless settings action.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class OpenSettingsListener implements View.OnClickListener {
    final SearchPresenter presenter;

    OpenSettingsListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT > 10) {
            this.presenter.activity.startActivity(new Intent("android.settings.SETTINGS"));
        } else {
            this.presenter.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        }
    }
}
