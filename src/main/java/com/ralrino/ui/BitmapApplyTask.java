/*
 * Last step of a queued image load: the load task hands it over to run on the UI thread, where it
 * checks that the target view still wants this URL and then shows the bitmap in the request's
 * image view or image switcher.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapApplyTask implements Runnable {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final DiskCacheImageLoader loader;
	ImageRequest request;
	Bitmap bitmap;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	public BitmapApplyTask(DiskCacheImageLoader loader_, Bitmap bitmap_, ImageRequest request_) {
		loader = loader_;
		bitmap = bitmap_;
		request = request_;
    }

	//----------------------------------------------------------------
	// Instance methods
	//----------------------------------------------------------------
	@Override
	public void run() {
        // Drops the result if the view has since been given another URL or the load produced no
        // bitmap, so a late image never replaces a newer one.
        if (loader.isRequestStale(request) || bitmap == null) {
            return;
        }
        //Put bitmap into the imageview
        if (request.imageView != null) {
            request.imageView.setImageBitmap(bitmap);
        } else if (request.imageSwitcher != null) {
            // An image switcher takes a drawable, so the bitmap is wrapped first.
            request.imageSwitcher.setImageDrawable(new BitmapDrawable(bitmap));
        }
    }
}
