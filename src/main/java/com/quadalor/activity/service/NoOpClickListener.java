/*
 * Click listener for the balance screen whose onClick does nothing, so clicks it receives have no
 * effect.
 */
package com.quadalor.activity.service;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    private KcSearchBalanceActivity activity = null;

    NoOpClickListener(KcSearchBalanceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
    }
}
