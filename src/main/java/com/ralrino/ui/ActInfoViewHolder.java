/*
 * Caches one row's layout, label and title views so that ActInfoAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.TextView;

final class ActInfoViewHolder {
    View layoutView;
    TextView labelView;
    TextView titleView;
    final ActInfoAdapter adapter;

    ActInfoViewHolder(ActInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
