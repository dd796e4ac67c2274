/*
 * Moves a banner to its next slide, using the pager if present and otherwise the gallery, and
 * records the new index.
 */
package com.net.ad;

import android.support.v4.view.ViewPager;

import com.net.common.component.JZADGallery;

final class SlideAdvanceTask implements Runnable {
    final BannerAutoScroller owner;

    SlideAdvanceTask(BannerAutoScroller owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ViewPager pager = owner.banner.getViewPager();
        JZADGallery gallery = owner.banner.getGallery();
        int bannerCount = owner.banner.getCount();
        int currentPosition = owner.banner.getCurrentIndex();
        int nextPosition = currentPosition + 1;

        // At the last slide the current item is selected again instead. For count 3 and index 2,
        // next is 3, so item 2 stays shown while the stored index becomes 3.
        if (nextPosition == bannerCount) {
            if (pager != null) {
                pager.setCurrentItem(currentPosition);
            } else if (gallery != null) {
                gallery.setSelection(currentPosition);
            }
        } else {
            if (pager != null) {
                pager.setCurrentItem(nextPosition);
            } else if (gallery != null) {
                gallery.setSelection(nextPosition);
            }
        }

        owner.banner.setCurrentIndex(nextPosition);
    }
}
