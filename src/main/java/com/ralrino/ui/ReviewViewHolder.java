/*
 * Cache of one review row's avatar, texts and rating bar, filled by ReviewAdapter.getView on
 * inflate and kept as the row's tag.
 */
package com.ralrino.ui;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class ReviewViewHolder {
    final ReviewAdapter adapter;

    ImageView avatar;
    TextView userNameView;
    TextView contentView;
    TextView writeTimeView;
    RatingBar ratingBar;

    ReviewViewHolder(ReviewAdapter adapter1) {
        adapter = adapter1;
    }
}
