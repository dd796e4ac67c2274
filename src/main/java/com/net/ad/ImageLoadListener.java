package com.net.ad;

import android.graphics.Bitmap;

/**
 * ImageLoader 在后台取到图片后回调
 */
interface ImageLoadListener {
	void onLoaded(Bitmap bitmap, String url);
}
