/*
 * Image-loader listener that puts the rounded version of a finished bitmap, made by
 * AdViewUtil.toRoundedCorners, into a ResultAdapter cell's icon.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ResultImageCallback extends SimpleImageLoadingListener
{
	final ResultAdapter adapter;
	final ImageView image;

	ResultImageCallback(ResultAdapter paramResultAdapter, ImageView paramImageView)
	{
		this.adapter = paramResultAdapter;
		this.image = paramImageView;
	}

	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap)
	{
		// Uses the ImageView captured at construction rather than loadedView.
		ImageView imageView = this.image;
		imageView.setImageBitmap(AdViewUtil.toRoundedCorners(bitmap));
	}
}
