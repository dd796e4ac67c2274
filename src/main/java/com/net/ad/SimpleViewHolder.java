/*
 * Caches the child views of one AdSimpleAdapter row so getView can refill a reused row without
 * looking them up again. It is stored as the row view's tag.
 */
package com.net.ad;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.common.component.JZADProgressBar;

final class SimpleViewHolder {
    TextView title;
    TextView subtitle;
    TextView downloadLabel;
    RatingBar ratingBar;
    JZADProgressBar progressBar;
    final AdSimpleAdapter owner;
    ImageView icon;

    SimpleViewHolder(AdSimpleAdapter adapter) {
        owner = adapter;
    }
}
