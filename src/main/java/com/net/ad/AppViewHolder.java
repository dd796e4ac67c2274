/*
 * Holds one grid cell's ImageView together with the adapter that created it.
 */
package com.net.ad;

import android.widget.ImageView;

final class AppViewHolder {

	final RecommendGridAdapter adapter;
	ImageView image;

	AppViewHolder(RecommendGridAdapter adapter) {
		this.adapter = adapter;
	}

}
