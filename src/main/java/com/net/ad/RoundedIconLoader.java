/*
 * Image loading callback that rounds the corners of the loaded bitmap with the owning
 * StatsReporter's AdViewUtil and shows it in that reporter's iconView, ignoring the view argument.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class RoundedIconLoader extends SimpleImageLoadingListener {	
	final StatsReporter owner;
	
	RoundedIconLoader(StatsReporter statsReporter){
		super();
		owner=statsReporter;
	}
	@Override
	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		ImageView iconView = owner.iconView;
        iconView.setImageBitmap(owner.viewUtil.toRoundedCorners(bitmap));
	}

}
