/*
 * Receives banner updates, keeps the latest entry, and posts a slide task to that entry's own
 * Handler so the pager or gallery moves on that handler's thread.
 */
package com.net.ad;

import android.os.Handler;

final class BannerAutoScroller implements BannerUpdateListener {
    final BannerHost host;
    AdCallbackEntry banner;

    private BannerAutoScroller(BannerHost host) {
        this.host = host;
    }

    BannerAutoScroller(BannerHost host, byte marker) {
        this(host);
    }

    @Override
    public final void onBannerUpdate(String type, Object data) {
        // Posted tasks read this field when they run, so a later update before then changes which
        // banner they move.
        this.banner = (AdCallbackEntry) data;

        if (this.banner != null) {
            // The count must not be zero, since the modulo below would throw ArithmeticException.
            int totalCount = this.banner.getCount();
            int currentIndex = this.banner.getCurrentIndex();
            Handler scrollHandler = this.banner.getHandler();

            if (currentIndex % totalCount < totalCount) {
                scrollHandler.post(new SlideAdvanceTask(this));
            } else if (currentIndex % totalCount >= totalCount) {
                scrollHandler.post(new SlideResetTask(this));
            }
        }
    }
}
