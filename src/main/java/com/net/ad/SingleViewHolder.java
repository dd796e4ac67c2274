/*
 * Caches a row's child views for AdGridAdapter and is stored as the row's tag. The single layout
 * fills icon, title, subtitle, downloadLabel, ratingBar, progressBar and badge. The pair layout
 * fills those same left fields except subtitle, plus clickArea, and also all of the *Right fields.
 */
package com.net.ad;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.common.component.JZADProgressBar;

final class SingleViewHolder {
    TextView badgeRight;
    TextView title;
    ImageView iconRight;
    RelativeLayout clickArea;
    TextView titleRight;
    TextView downloadLabel;
    JZADProgressBar progressBar;
    RatingBar ratingBar;
    TextView subtitle;
    JZADProgressBar progressBarRight;
    TextView badge;
    RelativeLayout clickAreaRight;
    TextView downloadLabelRight;
    RatingBar ratingBarRight;
    final AdGridAdapter owner;
    ImageView icon;

    SingleViewHolder(AdGridAdapter adapter) {
        owner = adapter;
    }
}
