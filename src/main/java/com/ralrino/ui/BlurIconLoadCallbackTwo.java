/*
 * Image-load listener that bindAppItem attaches to each app icon; like the avatar callback, it
 * skips null or recycled bitmaps and sets roundBitmap(bitmap, 10) from the adapter's helper on the
 * ImageView captured at construction.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BlurIconLoadCallbackTwo extends SimpleImageLoadingListener {

    final AppListAdapter adapter;
    final ImageView imageView;

    BlurIconLoadCallbackTwo(AppListAdapter listAdapter, ImageView imageView) {
        adapter = listAdapter;
        this.imageView = imageView;
    }

    public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
        if (bitmap == null)
            return;

        if (bitmap.isRecycled())
            return;

        imageView.setImageBitmap(adapter.helper.roundBitmap(bitmap, 10));
    }

}
