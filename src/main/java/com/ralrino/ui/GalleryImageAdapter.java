/*
 * Supplies ImageViews that show each AppInfo's big image in a gallery or grid, and an image-mode
 * string picks how each image loads. In "bigimgOFdetail" mode the shared ImageLoader fetches the
 * image with disk caching and fades it in. In "bigimgOFdetailClick" mode the DiskCacheImageLoader
 * is asked for a bitmap; when none is ready yet, GalleryImageLoadCallback later finds the view by
 * its URL tag and sets it. Outside "bigimgOFdetail" mode the adapter keeps each view and its
 * bitmap in two paired lists and passes both to AppUtil.recycleImages after an OutOfMemoryError.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ralrino.view.UGGallery;

import java.util.ArrayList;
import java.util.List;

public final class GalleryImageAdapter extends BaseAdapter {
    Activity activity;
    UGGallery gallery;
    GridView gridView;
    private List items;
    private DiskCacheImageLoader imageLoader;
    private String imageMode;
    /**
     * Paired with loadedViews by index: entry i is the bitmap set on view i, or null when that
     * view got the placeholder.
     */
    private List loadedBitmaps;
    private List loadedViews;
    private AppUtil resourceHelper;

    public GalleryImageAdapter(Activity activity, List items, String imageMode, GridView gridView, UGGallery gallery, DiskCacheImageLoader imageLoader) {
        this.activity = activity;
        this.resourceHelper = AppUtil.getInstance();
        this.items = items;
        this.gridView = gridView;
        this.gallery = gallery;
        this.imageMode = imageMode;
        this.imageLoader = imageLoader;
        this.loadedViews = new ArrayList();
        this.loadedBitmaps = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View imageView;
        if (convertView == null) {
            // The factory builds the view for the current mode; the cast below expects it to be an
            // ImageView.
            imageView = new BigImageViewFactory(this.activity).createView(this.imageMode);
        } else {
            imageView = convertView;
        }
        String imagePath = ((AppInfo) getItem(position)).getBigImageUrl();
        ImageView itemView = (ImageView) imageView;
        // GalleryImageLoadCallback looks views up by this URL tag, so a recycled view is retagged
        // to its new image.
        itemView.setTag(imagePath);
        AppUtil appUtil = this.resourceHelper;
        // Placeholder shown until a real image arrives.
        itemView.setImageResource(AppUtil.getDrawableId(this.activity, "ux_game_icon_bigimg"));
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        Bitmap itemBitmap = null;
        try {
            if (this.imageMode.equals("bigimgOFdetail")) {
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false).displayer(new FadeInBitmapDisplayer(100)).build();
                ImageLoader.getInstance(this.activity).displayImage(imagePath, itemView, options);
            } else {
                // Any mode other than the two named ones requests nothing, so itemBitmap stays
                // null and the placeholder stays.
                if (this.imageMode.equals("bigimgOFdetailClick")) {
                    // A null return means the bitmap is not ready; the callback fills the view
                    // once it is.
                    itemBitmap = this.imageLoader.requestBitmap(imagePath, "Icon_bigImg", new GalleryImageLoadCallback(this));
                }
                if (itemBitmap == null) {
                    appUtil = this.resourceHelper;
                    itemView.setImageResource(AppUtil.getDrawableId(this.activity, "ux_game_icon_bigimg"));
                } else {
                    itemView.setImageBitmap(itemBitmap);
                    if (this.imageMode.equals("bigimgOFdetailClick")) {
                        // Fits the bitmap to a 480-unit reference width: a 960x600 bitmap gives
                        // scale 2.0, so its height becomes 300 before AppUtil.scaleHeight adjusts
                        // it, keeping the aspect ratio.
                        float scale = ((float) itemBitmap.getWidth()) / 480.0f;
                        appUtil = this.resourceHelper;
                        int drawableWidth = AppUtil.scaleWidth(this.activity, 480.0f);
                        itemView.setLayoutParams(new Gallery.LayoutParams(drawableWidth, AppUtil.scaleHeight(this.activity, ((float) itemBitmap.getHeight()) / scale)));
                    }
                }
                // Both lists are appended together so their indexes stay paired for recycleImages.
                this.loadedViews.add(itemView);
                this.loadedBitmaps.add(itemBitmap);
            }
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the collected views and bitmaps go to AppUtil.recycleImages with
            // the placeholder name; a failure there is only printed, and the view is still
            // returned.
            e.printStackTrace();
            try {
                appUtil = this.resourceHelper;
                AppUtil.recycleImages(this.activity, this.loadedViews, this.loadedBitmaps, "ux_game_icon_bigimg");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return imageView;
    }
}
