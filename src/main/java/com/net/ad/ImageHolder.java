/*
 * Keeps an ImageView together with the BannerAdapter it belongs to.
 */
package com.net.ad;

import android.widget.ImageView;

final class ImageHolder {

	final BannerAdapter item;
	ImageView image;

	ImageHolder(BannerAdapter item) {
		this.item = item;
	}

}
