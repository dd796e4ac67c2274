/*
 * Image-loading listener that puts a finished bitmap into the row's icon view once loading
 * completes.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AdImageCallback extends SimpleImageLoadingListener {

	final GameCardAdapter adapter;
	final ImageView imageView;

	AdImageCallback(GameCardAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
		// A null or recycled bitmap is skipped, so the view keeps its current image instead of
		// drawing an unusable one.
		if (loadedImage != null && !loadedImage.isRecycled()) {
			imageView.setImageBitmap(loadedImage);
		}
	}

}
