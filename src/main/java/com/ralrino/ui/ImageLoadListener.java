/*
 * Universal Image Loader callback for a row icon. When loading completes with a bitmap that is
 * non-null and not recycled, it sets AppUtil.roundBitmap(bitmap, 10) on the ImageView captured at
 * bind time rather than on the loadedView argument. Other loading events keep
 * SimpleImageLoadingListener's empty defaults.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {
    final DownloadAdapter adapter;
    final ImageView imageView;

    ImageLoadListener(DownloadAdapter paramDownloadAdapter, ImageView paramImageView) {
        this.adapter = paramDownloadAdapter;
        this.imageView = paramImageView;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
        if ((bitmap != null) && (!bitmap.isRecycled())) {
            ImageView imageView = this.imageView;
            imageView.setImageBitmap(AppUtil.roundBitmap(bitmap, 10));
        }
    }
}
