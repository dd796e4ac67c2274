/*
 * Image-loader listener for a right pair cell. Once a bitmap finishes loading, it puts a
 * rounded-corner copy into the ImageView captured at construction, not into the view the loader
 * passes in.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PairRightIconCallback extends SimpleImageLoadingListener {
    final AdGridAdapter owner;
    final ImageView target;

    PairRightIconCallback(AdGridAdapter adapter, ImageView imageview) {
        owner = adapter;
        target = imageview;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View loadedView, Bitmap b) {
    	ImageView imageView = target;
        imageView.setImageBitmap(AdViewUtil.toRoundedCorners(b));
    }
}
