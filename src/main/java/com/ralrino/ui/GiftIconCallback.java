/*
 * Image-loading callback bound to one gift row. Once a non-null, unrecycled bitmap loads, it sets
 * roundBitmap's result, called with 10, on the icon of the holder captured at bind time.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class GiftIconCallback extends SimpleImageLoadingListener {
	final GiftListAdapter adapter;
    final GiftViewHolder holder;
	GiftIconCallback(GiftListAdapter giftsAdapter, GiftViewHolder holder) {
		adapter = giftsAdapter;
		this.holder = holder;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		this.holder.icon.setImageBitmap(adapter.helper.roundBitmap(bitmap, 10));
	}
}
