/*
 * Image-loader callback that passes a loaded icon through the adapter's AdViewUtil to get a
 * rounded-corner copy, then puts that copy into the target ImageView, which shows the placeholder
 * set by DownloadExpandAdapter until then.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BitmapLoadListener extends SimpleImageLoadingListener {	
	final DownloadExpandAdapter adapter;
	final ImageView imageView;

	BitmapLoadListener(DownloadExpandAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	public void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		bitmap = adapter.resHelper.toRoundedCorners(bitmap);
		imageView.setImageBitmap(bitmap);
	}
	
}
