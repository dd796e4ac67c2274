/*
 * Image-loader listener used by FavoriteAdapter.getView. When a row icon finishes downloading, it
 * passes the bitmap through AdViewUtil.toRoundedCorners and shows the result in that row's
 * ImageView.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AdImageCallback extends SimpleImageLoadingListener
{
	/**
	 * Kept as a link to the owning list; onLoadingComplete does not read it.
	 */
	final FavoriteAdapter adapter;
	final ImageView image;

	AdImageCallback(FavoriteAdapter paramFavoriteAdapter, ImageView paramImageView)
	{
		this.adapter = paramFavoriteAdapter;
		this.image = paramImageView;
	}

	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap)
	{
		// The ImageView captured at construction is used rather than loadedView, so the bitmap
		// always lands on the row it was requested for.
		ImageView imageView = this.image;
		imageView.setImageBitmap(AdViewUtil.toRoundedCorners(bitmap));
	}
}
