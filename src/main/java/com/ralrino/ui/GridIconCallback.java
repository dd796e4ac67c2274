/*
 * Image-loading callback for grid icons. When a bitmap arrives, it is rounded with radius 10
 * through AppUtil.roundBitmap and set on the ImageView captured at construction. A null or
 * recycled bitmap is skipped, and the view keeps its current image.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class GridIconCallback
    extends SimpleImageLoadingListener
{

    final ImageView imageView;
    final GameGridAdapter adapter ;

    GridIconCallback(GameGridAdapter gamegridadapter, ImageView imageview)
    {
        adapter = gamegridadapter;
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
