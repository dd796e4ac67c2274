/*
 * Keeps layout.currentIndex equal to the selected page, so a swipe moves the starting point for
 * auto-advance and changes which item a tap opens.
 */
package com.quadalor.util;

import android.support.v4.view.ViewPager;

final class SlidePageChangeListener implements ViewPager.OnPageChangeListener {
    final SlideImageLayout layout;

    SlidePageChangeListener(SlideImageLayout slideImageLayout) {
        this.layout = slideImageLayout;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        ((SlideImageLayout) this.layout).currentIndex = i;
    }
}
