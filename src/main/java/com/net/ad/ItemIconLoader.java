/*
 * Universal Image Loader callback for TodayRecommendAdapter rows. When an icon finishes loading,
 * it rounds the corners with the adapter's shared AdViewUtil and sets the result on the ImageView
 * captured at construction, not on the view the loader passes back.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ItemIconLoader extends SimpleImageLoadingListener {	
	final TodayRecommendAdapter adapter;
	final ImageView view;

	ItemIconLoader(TodayRecommendAdapter todayRecommendAdapter,ImageView image){
		super();
		adapter=todayRecommendAdapter;
		view=image;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		ImageView imageView = view;
        AdViewUtil utils = adapter.utils;
        imageView.setImageBitmap(utils.toRoundedCorners(bitmap));
	}
}
