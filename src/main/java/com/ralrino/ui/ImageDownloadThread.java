/*
 * Runs downloadBitmap off the calling thread, records the result as a weak reference in the
 * ReportConfig table that matches iconType, then sends the bitmap to handler as message.obj.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Background thread to download image
 */
final class ImageDownloadThread extends Thread {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final DiskCacheImageLoader loader;
	final String url;
	final String iconType;		
	final Handler handler;		

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	ImageDownloadThread(DiskCacheImageLoader owner, String url, String iconType, Handler handler) {
		super();
		loader = owner;
		this.url = url;
		this.iconType = iconType;
		this.handler = handler;
	}

	//----------------------------------------------------------------
	// Instance methods
	//----------------------------------------------------------------
	@Override
	public void run() {
		// Blocks on disk and network, and may return null.
		Bitmap bitmap = loader.downloadBitmap(url, iconType);
		// Put into cache
		// 缓存表由各下载线程与界面线程共用
		synchronized (ReportConfig.class) {
			// A null bitmap is stored as a WeakReference to null, which getCachedBitmap reads as a
			// miss, so a failed URL is tried again on the next request. Unlisted types or a null
			// table cache nothing, but the message is still sent.
			if ("Icon_logo".equals(iconType) && ReportConfig.cacheByKey != null) {
				ReportConfig.cacheByKey.put(url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_uxBannerLogo".equals(iconType) && ReportConfig.cacheByName != null) {
	        	ReportConfig.cacheByName.put(url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_bigImg".equals(iconType) && ReportConfig.cacheByUrl != null) {
	        	ReportConfig.cacheByUrl.put(url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_tabLogo".equals(iconType) && ReportConfig.cacheByType != null) {
	        	ReportConfig.cacheByType.put(url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_recomLogo".equals(iconType) && ReportConfig.cacheByTag != null) {
	        	ReportConfig.cacheByTag.put(url, new WeakReference<Bitmap>(bitmap));
	        } else if ("Icon_userMax".equals(iconType) && ReportConfig.cacheByKey != null) {
	        	ReportConfig.cacheByKey.put(url, new WeakReference<Bitmap>(bitmap));
	        }  else if ("Icon_userMin".equals(iconType) && ReportConfig.cacheByKey != null) {
	        	ReportConfig.cacheByKey.put(url, new WeakReference<Bitmap>(bitmap));
	        } 
		}
        // Sent after the lock is released, so a handler reacting to it finds the entry already in
        // the table.
        Message message = new Message();
        message.obj = bitmap;
        handler.sendMessage(message);
	}		
}
