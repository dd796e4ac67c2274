/*
 * Holds what a queued image load needs: the URL, the icon type and the target view, stored in
 * either imageSwitcher or imageView.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

final class ImageRequest {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final DiskCacheImageLoader owner;
	public String url;
	public ImageSwitcher imageSwitcher;
    public ImageView imageView;
    public String iconType;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
    public ImageRequest(DiskCacheImageLoader owner_, String url_, View view, String iconType_) {
		owner = owner_;
		url = url_;
		// Keep the target view either as image switcher or as image view
        if (view instanceof ImageSwitcher) {
            this.imageSwitcher = (ImageSwitcher) view;
        } else {
            this.imageView = (ImageView) view;
        }
		this.iconType = iconType_;
	}
	
}
