/*
 * Puts a loaded bitmap on the gallery view still tagged with its URL. If no view carries that tag
 * or the bitmap is null, nothing changes.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class GalleryImageCallback implements ImageLoadListener {
	final GalleryAdapter owner;

	GalleryImageCallback(GalleryAdapter galleryAdapter) {
		owner = galleryAdapter;
	}

	public final void onLoaded(Bitmap bitmap, String s) {
		ImageView imageview = (ImageView) owner.gallery.findViewWithTag(s);
		if (imageview != null && bitmap != null) {
			imageview.setImageBitmap(bitmap);
		}
	}
}
