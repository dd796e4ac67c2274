/*
 * Image-loading listener that puts the loaded bitmap into a fixed ImageView when loading
 * completes, ignoring the view the loader passes in.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.ralrino.activity.tab.UGOnlineActivity;

public final class ImageLoadCallback
extends SimpleImageLoadingListener
{
  final UGOnlineActivity activity;
  final ImageView imageView;

  public ImageLoadCallback(UGOnlineActivity paramUGOnlineActivity, ImageView paramImageView)
  {
    this.activity = paramUGOnlineActivity;
    this.imageView = paramImageView;
  }

  @Override
  public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap)
  {
    // Skips null or recycled bitmaps, because drawing a recycled bitmap throws an exception.
    if ((bitmap != null) && (!bitmap.isRecycled()))
      this.imageView.setImageBitmap(bitmap);
  }
}
