/*
 * Click handler for the no-network view. If the helper still reports no network, it only opens
 * system settings. Otherwise it swaps the error views for the loading view and reloads the first
 * page on a worker thread.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final SearchPresenter presenter;

    RetryClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onClick(View view) {
        // The settings action depends on API level: the general action above 10, the wireless one
        // at 10 or lower.
        if (this.presenter.adHelper.getNetworkType(this.presenter.activity).equals("_NO_NETWORK")) {
            if (Build.VERSION.SDK_INT > 10) {
                this.presenter.activity.startActivity(new Intent("android.settings.SETTINGS"));
            } else {
                this.presenter.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            }
            // Returning here leaves the error views untouched, so the user comes back to the same
            // screen.
            return;
        }
        this.presenter.noDataView.setVisibility(View.GONE);
        this.presenter.noNetView.setVisibility(View.GONE);
        this.presenter.loadingView.setVisibility(View.VISIBLE);
        new RetryThread(this).start();
    }
}
