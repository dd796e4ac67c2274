package com.ralrino.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class CallbackHandler2 extends Handler {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------		
	final ImageLoadCallback3 callback;
	final ImageLoader2 loader;
	final String url;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	CallbackHandler2(ImageLoader2 loader_, ImageLoadCallback3 callback_, String url_) {
		loader = loader_;
		callback = callback_;
		url = url_;
	}
	
    @Override
	public void handleMessage(Message msg) {
    	callback.onBitmapLoaded((Bitmap) msg.obj, url);
    }
}
