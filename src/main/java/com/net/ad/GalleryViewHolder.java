/*
 * Caches one gallery page's image view so recycled pages skip rebuilding.
 */
package com.net.ad;

import android.widget.ImageView;

final class GalleryViewHolder {
   ImageView icon;
	final GalleryAdapter owner;
	
   
	GalleryViewHolder(GalleryAdapter galleryAdapter) {
		owner = galleryAdapter;
	}

}
