/*
 * Handles a click on the footer's retry control. With no network it opens system settings.
 * Otherwise it hides the no-data and no-network panels, shows the loading panel and reloads the
 * detail on a background thread.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class NetworkCheckClickListener implements View.OnClickListener {
    final AdFooterView page;
    NetworkCheckClickListener(AdFooterView page) {
        this.page = page;
    }

    @Override
    public final void onClick(final View view) {
        if (this.page.resourceUtil.getNetworkType(this.page.activity).equals("_NO_NETWORK")) {
            // API levels above 10 open the general settings screen; level 10 and below open the
            // wireless settings screen.
            if (Build.VERSION.SDK_INT > 10) {
                this.page.activity.startActivity(new Intent("android.settings.SETTINGS"));
            } else {
                this.page.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            }
        } else {
            this.page.noDataView.setVisibility(View.GONE);
            this.page.noNetView.setVisibility(View.GONE);
            this.page.loadingView.setVisibility(View.VISIBLE);
            (new NetworkRefreshThread(this)).start();
        }
    }
}
