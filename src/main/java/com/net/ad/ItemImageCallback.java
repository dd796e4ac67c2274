/*
 * Image-loader listener for keyword-row icons in ItemListAdapter. It behaves like the app-icon
 * listener: once loading completes, the bitmap gets rounded corners through the adapter's
 * AdViewUtil and is set on the captured ImageView.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ItemImageCallback extends SimpleImageLoadingListener
{
  final ImageView image;
  final ItemListAdapter adapter;

  ItemImageCallback(ItemListAdapter adapter, ImageView image)
  {
    this.adapter = adapter;
    this.image = image;
  }

  @Override
  public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap)
  {
    image.setImageBitmap(adapter.utils.toRoundedCorners(bitmap));
  }

}
