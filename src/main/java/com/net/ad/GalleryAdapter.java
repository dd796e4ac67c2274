/*
 * Supplies image pages for a JZADGallery from a list of AdItem entries. Each page first shows a
 * bundled placeholder, then loads the item's image by a path that imageKey chooses. One path uses
 * the shared Universal Image Loader with disk caching. The other two use the injected ImageLoader
 * with a cache name and a callback that later finds the page by its URL tag. Click listeners and
 * callbacks read the package-visible fields directly.
 */
package com.net.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.net.common.component.JZADGallery;

import java.util.List;

public final class GalleryAdapter extends BaseAdapter {
	Activity activity;
    List items;
    JZADGallery gallery;
    private ImageLoader callback;
    private DisplayImageOptions options;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    AdViewUtil helper = new AdViewUtil();
	private String imageKey;
    /**
     * When true, GalleryCloseClickListener opens the tab activity before finishing.
     */
    boolean clickClose;

    public GalleryAdapter(Activity activity1, List list, String string, JZADGallery jzadGallery, ImageLoader imageLoader2, boolean clickClose1) {
        activity = activity1;
        items = list;
        gallery = jzadGallery;
        imageKey = string;
        callback = imageLoader2;
        // Disk cache only, with a 100 ms fade-in, so this loader keeps no bitmaps in its memory
        // cache.
        options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false).displayer(new FadeInBitmapDisplayer(100)).build();
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        clickClose = clickClose1;
    }

    public final void release() {
        if (callback != null) {
            callback.release();
        }
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        // A null list or an index past the end finishes the activity and returns an empty AdItem,
        // so getView can still complete the bind.
        if (items == null || items.size() <= i) {
            activity.finish();
            return new AdItem();
        } else {
            return items.get(i);
        }
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        GalleryViewHolder galleryviewholder;
        if (view == null) {
            galleryviewholder = new GalleryViewHolder(this);
            BigImageItemHolder bigimageitemholder = new BigImageItemHolder();
            view = bigimageitemholder.createView(activity, imageKey);
            galleryviewholder.icon = bigimageitemholder.getImage();
            view.setTag(galleryviewholder);
        } else {
            galleryviewholder = (GalleryViewHolder) view.getTag();
        }
        String s = ((AdItem) getItem(i)).getImageUrl();
        ImageView imageview = galleryviewholder.icon;
        // The URL tag lets GalleryImageCallback and RecomImageCallback find this view later. A
        // recycled view takes the new URL, so a late result for the old URL finds nothing.
        imageview.setTag(s);
        Bitmap bitmapx = null;
        imageview.setImageResource(helper.getDrawableId(activity, "jzad_30_icon_bigimg"));
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            // imageKey must be non-null here. A key that matches none of the three leaves bitmapx
            // null, so the placeholder stays.
            if (imageKey.equals("bigimgOFdetail")) {
                imageLoader.displayImage(s, imageview, options);
            } else {
            	 if (imageKey.equals("bigimgOFdetailClick"))
                 {
                     bitmapx = callback.load(s, "Icon_bigImg", new GalleryImageCallback(this));
                 } else
                 if (imageKey.equals("bigimgOF_RecomClick"))
                 {
                     bitmapx = callback.load(s, "Icon_bigImgBig_Recom", new RecomImageCallback(this));
                 }
            }
            // Only the two callback branches can return a bitmap at once; otherwise the
            // placeholder is applied.
            if (bitmapx == null) {
                imageview.setImageResource(helper.getDrawableId(activity, "jzad_30_icon_bigimg"));
            } else {
                imageview.setImageBitmap(bitmapx);
            }
        } catch (OutOfMemoryError err) {
            err.printStackTrace();
        }
        return view;
    }

}
