/*
 * Cache of one personal-message row's child views, filled when PersonalInfoAdapter inflates the
 * row and kept as the row's tag.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PersonalInfoViewHolder {
	final PersonalInfoAdapter adapter;

	ImageView icon;
	TextView nameView;
	View layout;
	TextView contentView;
	TextView dateView;

     PersonalInfoViewHolder(PersonalInfoAdapter adapter1) {
		adapter = adapter1;
	}
}
