/*
 * Re-selects the banner's stored index on its pager or gallery and writes it back; with neither
 * view present, the index is reset to 0.
 */
package com.net.ad;

import android.support.v4.view.ViewPager;

import com.net.common.component.JZADGallery;

final class SlideResetTask implements Runnable {
    final BannerAutoScroller owner;

    SlideResetTask(BannerAutoScroller owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ViewPager pager = owner.banner.getViewPager();
        JZADGallery gallery = owner.banner.getGallery();
        int position = owner.banner.getCurrentIndex();

        // The pager takes precedence when both views exist.
        if (pager != null) {
            pager.setCurrentItem(position);
        } else if (gallery != null) {
            gallery.setSelection(position);
        } else {
            position = 0;
        }

        owner.banner.setCurrentIndex(position);
    }
}
