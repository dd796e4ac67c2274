/*
 * Caches the child views of one area row so getView finds them only once per inflated row; the
 * adapter stores it as that row's tag.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGMarqueeTextView;

final class AreaViewHolder {
    View layout;
    View line;
    ImageView icon;
    TextView nameView;
    TextView dateView;
    UGMarqueeTextView contentView;
    TextView clickView;
	final AreaListAdapter adapter;

	AreaViewHolder(AreaListAdapter areaListAdapter) {
		this.adapter = areaListAdapter;
	}
}
