/*
 * Holder for one GameCardAdapter row's views (root, icon, title, subtitle and label), plus a
 * reference back to that adapter.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    TextView labelView;
    ImageView iconView;
    TextView subtitleView;
    TextView titleView;
    View rootView;
    final GameCardAdapter owner;

    ItemViewHolder(GameCardAdapter owner) {
        this.owner = owner;
    }
}
