/*
 * Handler built for one requestBitmap call; it receives the download thread's message and passes
 * the bitmap, with the URL it was built for, to the caller's callback.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapLoadedHandler extends Handler {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------		
	final BitmapRequestCallback callback;
	final DiskCacheImageLoader loader;
	final String url;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	BitmapLoadedHandler(DiskCacheImageLoader loader_, BitmapRequestCallback callback_, String url_) {
		loader = loader_;
		callback = callback_;
		url = url_;
	}
	
    @Override
	public void handleMessage(Message msg) {
    	// msg.obj holds the loaded bitmap and is null when neither disk nor network gave one; the
    	// callback gets that null as is.
    	callback.onBitmapLoaded((Bitmap) msg.obj, url);
    }
}
