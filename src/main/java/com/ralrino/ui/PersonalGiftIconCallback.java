/*
 * Image-loading callback bound to one personal gift row. When a non-null, unrecycled bitmap loads,
 * it sets roundBitmap's result, called with 10, on the holder's icon view, replacing the default
 * icon that getView set first.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PersonalGiftIconCallback extends SimpleImageLoadingListener {
	final PersonalGiftAdapter adapter;
    final DetailPanelViews holder;

	PersonalGiftIconCallback(PersonalGiftAdapter personalGiftAdapter, DetailPanelViews detailPanelViews) {
		this.adapter = personalGiftAdapter;
		this.holder = detailPanelViews;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		this.holder.iconView.setImageBitmap(adapter.helper.roundBitmap(bitmap, 10));
	}
}
