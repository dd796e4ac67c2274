/*
 * Image-loading callback bound to one ImageView in the chart list. When a usable bitmap arrives,
 * it sets the result of AppUtil.roundBitmap, called with 10, on that view.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BlurImageCallback extends SimpleImageLoadingListener {
	final ChartListAdapter page;
	final ImageView imageView;

	BlurImageCallback(ChartListAdapter chartListAdapter, ImageView imageView) {
		this.page = chartListAdapter;
		this.imageView = imageView;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		// A null or recycled bitmap leaves the view's current image in place.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		this.imageView.setImageBitmap(AppUtil.roundBitmap(bitmap, 10));
	}
}
