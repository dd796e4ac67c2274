/*
 * Runs on a thread started by displayImage. It looks up the bitmap for its URL in the
 * weak-reference map for its icon type and, if one is live, posts a setter to the loader's handler
 * to show it. Otherwise it builds an ImageRequest and queues an ImageLoadTask on the loader's
 * pool. The setters read imageView back from this task, so it stays reachable until they run.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
* Shows the cached bitmap for the given url and icon type, or queues a download.
*/
final class ImageDisplayTask implements Runnable {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final DiskCacheImageLoader loader;
	final String iconType;
	final String url;
	/**
	 * Read by the setter runnables on the handler's thread after this task has returned.
	 */
	final ImageView imageView;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	ImageDisplayTask(DiskCacheImageLoader loader_, String iconType_, String url_, ImageView iv) {
		loader = loader_;
		iconType = iconType_;
		url = url_;
		imageView = iv;
	}

	//----------------------------------------------------------------
	// Instance methods
	//----------------------------------------------------------------
	@Override
	public void run() {
		Bitmap bitmap = null;
		// Same map choice as requestBitmap: Icon_logo, Icon_userMax and Icon_userMin use
		// cacheByKey.
		if (iconType.equals("Icon_logo")) {
			bitmap = loader.getCachedBitmap(url,ReportConfig.cacheByKey);	
			if (bitmap != null) {
				// Views may only be changed on the UI thread, hence the post instead of a direct
				// set; returning here keeps a load from being queued.
				loader.handler.post(new LogoBitmapSetter(this,bitmap));
				return;
			}
		} else if (iconType.equals("Icon_uxBannerLogo")) {
			bitmap = loader.getCachedBitmap(url,ReportConfig.cacheByName);	
			if (bitmap != null) {
				loader.handler.post(new UxBannerBitmapSetter(this,bitmap));
				return;
			}
		} else if (iconType.equals("Icon_bigImg")) {
			bitmap = loader.getCachedBitmap(url,ReportConfig.cacheByUrl);	
			if (bitmap != null) {
				loader.handler.post(new BigImageBitmapSetter(this,bitmap));
				return;
			}
		} else if (iconType.equals("Icon_tabLogo")) {
			bitmap = loader.getCachedBitmap(url,ReportConfig.cacheByType);	
			if (bitmap != null) {
				loader.handler.post(new TabLogoBitmapSetter(this,bitmap));
				return;
			}
		} else if (iconType.equals("Icon_recomLogo")) {
			bitmap = loader.getCachedBitmap(url,ReportConfig.cacheByTag);	
			if (bitmap != null) {
				loader.handler.post(new RecomLogoBitmapSetter(this,bitmap));
				return;
			}
		} else if (iconType.equals("Icon_userMax")) {
			bitmap = loader.getCachedBitmap(url,ReportConfig.cacheByKey);	
			if (bitmap != null) {
				loader.handler.post(new UserMaxBitmapSetter(this,bitmap));
				return;
			}
		} else if (iconType.equals("Icon_userMin")) {
			bitmap = loader.getCachedBitmap(url,ReportConfig.cacheByKey);	
			if (bitmap != null) {
				loader.handler.post(new UserMinBitmapSetter(this,bitmap));
				return;
			}
		}	
		// Reached on a miss or an icon type that matches no branch; the request holds the view so
		// the load can check staleness against it.
		ImageRequest request = new ImageRequest(loader, url, imageView, iconType);
		loader.executor.submit(new ImageLoadTask(loader, request));
	}
}
