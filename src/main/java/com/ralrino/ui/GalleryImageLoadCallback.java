/*
 * Gives each bitmap from DiskCacheImageLoader to the view tagged with its URL, searching the
 * gallery when one is set and the grid otherwise; nothing is set if no view still has that tag or
 * the bitmap is null or recycled.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class GalleryImageLoadCallback implements BitmapRequestCallback {
    final GalleryImageAdapter owner;

    GalleryImageLoadCallback(GalleryImageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String imageUrl) {
        ImageView imageView;
        if (this.owner.gallery != null) {
            imageView = (ImageView) this.owner.gallery.findViewWithTag(imageUrl);
        } else {
            imageView = (ImageView) this.owner.gridView.findViewWithTag(imageUrl);
        }
        if (imageView != null && bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
