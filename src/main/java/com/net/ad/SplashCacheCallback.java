/*
 * After the splash image finishes loading, records its URL under "splash_url2" with a synchronous
 * commit. Failed or cancelled loads write nothing, because only completion is overridden.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class SplashCacheCallback extends SimpleImageLoadingListener {
	final SplashHandler owner;
	final String url;

	SplashCacheCallback(SplashHandler splashHandler, String string) {
		owner = splashHandler;
		url = string;
	}

	public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
		owner.owner.prefs.edit()
				.putString("splash_url2", url).commit();
	}
}
