/*
 * Shows a full-screen gallery of ad items taken from the shared AppSession, opened at the
 * session's stored position, with a row of page-indicator dots. The constructor reads the isBC
 * intent extra and creates the image loader, and both are handed to the gallery adapter.
 * createView must run before bindGallery, because every lookup searches the inflated container.
 * release clears the loader, empties the container and releases the adapter.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.net.common.component.JZADGallery;

import java.util.List;

public final class GuideGalleryView {
    private Activity activity;
    private LinearLayout container;
    private ImageLoader pageHelper;
    private GalleryAdapter adapter;
    private boolean bcMode;
    private AdViewUtil helper = new AdViewUtil();

    public GuideGalleryView(Activity activity2) {
        activity = activity2;
        pageHelper = new ImageLoader(activity2);
        // isBC defaults to false when the intent has no such extra.
        bcMode = activity2.getIntent().getBooleanExtra("isBC", false);
    }

    public final void release() {
        if (pageHelper != null) {
            pageHelper.clear();
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (adapter != null) {
            adapter.release();
        }
    }

    public final View createView() {
        container = (LinearLayout) helper.inflateLayout(activity, "jzad_30_detail_bigimg_large");
        return container;
    }

    public final void bindGallery() {
        List items = AppSession.getInstance().galleryItems;
        int position = AppSession.getInstance().galleryPosition;
        JZADGallery gallery = (JZADGallery) helper.findViewByName(activity, "jzad_30_tab_content_recom_GuidePages", container);
        ViewGroup group = (ViewGroup) helper.findViewByName(activity, "jzad_30_tab_content_recom_ViewGroup", container);
        // Dots left from an earlier bind are removed so repeated calls don't stack them.
        group.removeAllViews();
        if (items.size() == 1) {
            group.setVisibility(View.GONE);
        }
        if (items != null && items.size() > 0) {
            // The adapter is also given the in-id of the first item in the list.
            adapter = new GalleryAdapter(activity, items, ((AdItem) items.get(0)).getInId(), gallery, pageHelper, bcMode);
        }
        gallery.setAdapter(adapter);
        // The gallery opens on the session position, and the dots below mark the same index as
        // focused.
        gallery.setSelection(position);
        // page indicator dots, only when there is more than one page
        if (items != null && items.size() > 1) {
            int size = items.size();
            ImageView[] imageViewArr = new ImageView[size];
            int i = 0;
            while (i < size) {
                ImageView imageView = new ImageView(activity);
                // Each dot is 7.33 dp square, converted to pixels, while the margins are raw
                // pixels: 5 on each side and 15 below.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(helper.dpToPx(activity, 7.33f), helper.dpToPx(activity, 7.33f));
                layoutParams.setMargins(5, 0, 5, 15);
                imageView.setLayoutParams(layoutParams);
                imageViewArr[i] = imageView;
                // For example, with 4 items and position 2, dot 2 gets the focused drawable and
                // the other three get the plain one; a position outside 0 to size-1 leaves no dot
                // focused.
                if (i == position) {
                    imageViewArr[i].setBackgroundResource(helper.getDrawableId(activity, "jzad_30_icon_page_indicator_focused"));
                } else {
                    imageViewArr[i].setBackgroundResource(helper.getDrawableId(activity, "jzad_30_icon_page_indicator"));
                }
                group.addView(imageViewArr[i]);
                i++;
            }
            // The listener receives the dot array so it can move the focus as the selection
            // changes.
            gallery.setOnItemSelectedListener(new GalleryIndicatorListener(activity, imageViewArr));
        }

        gallery.setOnItemClickListener(new GalleryCloseClickListener(adapter));
    }
}
