/*
 * Cache of one hot-game row's child views, filled once by HotGameAdapter.getView when the row is
 * inflated and stored as the row's tag so recycled rows skip the lookups.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGDownStateButton;

final class HotGameViewHolder {
	final HotGameAdapter adapter;

	View divider;
	TextView downNumView;
	Button labelButton;
	ImageView icon;
	TextView nameView;
	TextView sloganView;
	View layout;
	UGDownStateButton downButton;
	TextView appSizeView;
	Button scoreButton;
	TextView newSizeView;
	TextView versionView;

    HotGameViewHolder(HotGameAdapter adapter1) {
		adapter = adapter1;
	}
}
