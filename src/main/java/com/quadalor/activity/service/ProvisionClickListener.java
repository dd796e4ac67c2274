/*
 * Forwards every click to the provision activity's onProvisionClick, ignoring which view was
 * clicked.
 */
package com.quadalor.activity.service;

import android.view.View;

final class ProvisionClickListener implements View.OnClickListener {
    private KcProvisionActivity activity = null;

    ProvisionClickListener(KcProvisionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.onProvisionClick();
    }
}
