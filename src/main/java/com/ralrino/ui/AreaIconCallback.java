/*
 * Image-loading callback bound to one area row: when the icon bitmap arrives, it sets
 * roundBitmap's result, called with 10, on that holder's icon.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AreaIconCallback extends SimpleImageLoadingListener {
	final AreaListAdapter adapter;
    final AreaViewHolder holder;

	AreaIconCallback(AreaListAdapter areaListAdapter, AreaViewHolder holder) {
		this.adapter = areaListAdapter;
		this.holder = holder;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		// A null or recycled bitmap leaves the icon view as it is.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		this.holder.icon.setImageBitmap(adapter.helper.roundBitmap(bitmap, 10));
	}
}
