/*
 * Pager adapter over layout.views in which each page object is the view itself. instantiateItem
 * adds the list's view to the pager and returns it, destroyItem removes it, and isViewFromObject
 * compares by identity.
 */
package com.quadalor.util;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class SlidePagerAdapter extends PagerAdapter {
    final SlideImageLayout layout;

    SlidePagerAdapter(SlideImageLayout slideImageLayout) {
        this.layout = slideImageLayout;
    }

    @Override
    public final void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) obj);
    }

    @Override
    public final void finishUpdate(View view) {
    }

    @Override
    public final int getCount() {
        // Read on each call, so the count follows the list's current size; an empty list gives no
        // pages.
        return ((SlideImageLayout) this.layout).views.size();
    }

    @Override
    public final Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) ((SlideImageLayout) this.layout).views.get(i));
        return ((SlideImageLayout) this.layout).views.get(i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity works because instantiateItem returns the very view it added.
        return view == obj;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        // Nothing is saved, so restoreState has nothing to apply and pages come only from views.
        return null;
    }

    @Override
    public final void startUpdate(View view) {
    }
}
