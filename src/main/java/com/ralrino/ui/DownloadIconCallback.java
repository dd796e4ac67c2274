/*
 * Image-loading callback for update-list icons. When a bitmap arrives, it is rounded with radius
 * 10 through AppUtil.roundBitmap and set on the ImageView captured at construction. A null or
 * recycled bitmap is skipped, and the view keeps its current image.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class DownloadIconCallback
    extends SimpleImageLoadingListener
{

    final ImageView imageView;
    final UpdateListAdapter adapter;

    DownloadIconCallback(UpdateListAdapter downloadadapter, ImageView imageview)
    {
        adapter = downloadadapter;
        imageView = imageview;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap)
    {
        if (bitmap != null && !bitmap.isRecycled())
        {
            imageView.setImageBitmap(AppUtil.roundBitmap(bitmap, 10));
        }
    }
}
