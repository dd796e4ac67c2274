/*
 * Runs one ImageRequest: it skips the request if stale, fetches through downloadBitmap, caches a
 * weak reference by icon type, then posts a BitmapApplyTask to the Activity that owns the target
 * view. Icon_logo and Icon_recomLogo results are swapped for a copy rounded with radius 10, and
 * the original is recycled, so only the rounded copy is cached and shown.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/**
* Downloads the image of a request, caches it and applies it on the UI thread.
*/
final class ImageLoadTask implements Runnable {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final DiskCacheImageLoader loader;
	ImageRequest request;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	ImageLoadTask(DiskCacheImageLoader loader_, ImageRequest request_) {
		loader = loader_;
		request = request_;
    }

	//----------------------------------------------------------------
	// Instance methods
	//----------------------------------------------------------------
	@Override
	public void run() {
        // Checked before downloading so that a view already rebound to another URL costs no disk
        // or network work.
        if (loader.isRequestStale(request)) return;
        Bitmap bitmap = loader.downloadBitmap(request.url, request.iconType);
        Bitmap roundedBitmap = null;
        // Set bitmap to request and cache
        // 缓存表由各下载线程与界面线程共用
        synchronized (ReportConfig.class) {
	        // When the matching table is null, no branch runs: nothing is cached, no rounding
	        // happens, and the plain download is applied.
	        if ("Icon_logo".equals(request.iconType) && ReportConfig.cacheByKey != null) {
	        	roundedBitmap = AppUtil.getInstance().roundBitmap(bitmap,10);
	        	// The original is recycled and nulled once the rounded copy exists, so it cannot
	        	// be cached or passed to BitmapApplyTask.
	        	if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
	        	ReportConfig.cacheByKey.put(request.url, new WeakReference<Bitmap>(roundedBitmap));
	        } else if ("Icon_uxBannerLogo".equals(request.iconType) && ReportConfig.cacheByName != null) {
	        	ReportConfig.cacheByName.put(request.url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_bigImg".equals(request.iconType) && ReportConfig.cacheByUrl != null) {
	        	ReportConfig.cacheByUrl.put(request.url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_tabLogo".equals(request.iconType) && ReportConfig.cacheByType != null) {
	        	ReportConfig.cacheByType.put(request.url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_recomLogo".equals(request.iconType) && ReportConfig.cacheByTag != null) {
	        	roundedBitmap = AppUtil.getInstance().roundBitmap(bitmap,10);
	        	if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
	        	ReportConfig.cacheByTag.put(request.url, new WeakReference<Bitmap>(roundedBitmap));
	        } else if ("Icon_userMax".equals(request.iconType) && ReportConfig.cacheByKey != null) {
	        	ReportConfig.cacheByKey.put(request.url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_userMin".equals(request.iconType) && ReportConfig.cacheByKey != null) {
	        	ReportConfig.cacheByKey.put(request.url, new WeakReference<Bitmap>(bitmap));
	        }
        }
        
        // Checked again because the view may have been bound to a new URL during the download. The
        // cached entry stays either way.
        if (loader.isRequestStale(request)) return;
        // post task to main thread
        BitmapApplyTask runnable = new BitmapApplyTask(loader, (roundedBitmap != null) ? roundedBitmap : bitmap, request);
        if (request.imageView != null) {
            // The view's context must be an Activity, because the cast is what reaches
            // runOnUiThread, where the view may be touched.
            Activity a = (Activity) request.imageView.getContext();
            a.runOnUiThread(runnable);
        } else if (request.imageSwitcher != null) {
            Activity a = (Activity) request.imageSwitcher.getContext();
            a.runOnUiThread(runnable);
        }
    }
}
