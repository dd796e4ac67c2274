/*
 * Image-loading listener for one row icon. When loading finishes with a bitmap that exists and is
 * not recycled, it sets AppUtil.roundBitmap(bitmap, 10) on the captured ImageView; other outcomes
 * leave the placeholder set by the adapter.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class IconLoadCallback extends SimpleImageLoadingListener {
    final HotGameAdapter adapter;
    final ImageView target;

    IconLoadCallback(HotGameAdapter adapter1, ImageView target1) {
		adapter = adapter1;
		target = target1;
	}

    @Override
    public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
        if ((bitmap != null) && (!bitmap.isRecycled())) {
            ImageView imageView =target;
            imageView.setImageBitmap(AppUtil.roundBitmap(bitmap, 10));
        }
    }
}
