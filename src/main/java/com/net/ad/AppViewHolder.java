package com.net.ad;

import android.widget.ImageView;

final class AppViewHolder {

	final AppListAdapter2 adapter;
	ImageView image;

	AppViewHolder(AppListAdapter2 adapter) {
		this.adapter = adapter;
	}

}
