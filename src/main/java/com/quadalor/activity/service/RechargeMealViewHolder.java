/*
 * Holds the two text views of one recharge meal row so the adapter can refill a reused row without
 * looking them up again.
 */
package com.quadalor.activity.service;

import android.widget.TextView;

final class RechargeMealViewHolder {
    TextView nameView;
    TextView infoView;
    final KcRechargeMealActivity activity;

    RechargeMealViewHolder(KcRechargeMealActivity activity) {
        this.activity = activity;
    }
}
