/*
 * Caches the child views of one gift row; GiftListAdapter fills it once per inflated row and
 * stores it as that row's tag for reuse.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGMarqueeTextView;

final class GiftViewHolder {
    View layout;
    View line;
    ImageView icon;
    TextView nameView;
    UGMarqueeTextView contentView;
    TextView actionView;
	final GiftListAdapter adapter;

	GiftViewHolder(GiftListAdapter giftsAdapter) {
		adapter = giftsAdapter;
	}
}
