/*
 * Universal Image Loader callback that, once a load finishes, puts the decoded bitmap unchanged
 * into the owning StatsReporter's coverView, whatever view the loader passes in.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class CoverImageLoader extends SimpleImageLoadingListener {	
	final StatsReporter owner;
	
	CoverImageLoader(StatsReporter statsReporter){
		super();
		owner=statsReporter;
	}
	@Override
	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		owner.coverView.setImageBitmap(bitmap);
	}
}
