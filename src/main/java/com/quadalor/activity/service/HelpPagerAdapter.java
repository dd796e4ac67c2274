/*
 * Supplies the help ViewPager with the activity's prebuilt page views, adding one when it is
 * instantiated and removing it when it is destroyed. The page count comes from imageIds, so
 * pageViews needs at least that many entries.
 */
package com.quadalor.activity.service;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class HelpPagerAdapter extends PagerAdapter {
	final KcHelpActivity activity;
	
	private HelpPagerAdapter(KcHelpActivity context) {
	    activity = context;
	}

	HelpPagerAdapter(KcHelpActivity context, byte flag) {
	    this(context);
	}

	@Override
    public final void destroyItem(View parent, int index, Object obj) {
        ((ViewPager) parent).removeView((View) obj);
    }

    @Override
    public final void finishUpdate(View parent) {}

    @Override
    public final int getCount() {
        return activity.imageIds.length;
    }

    @Override
    public final Object instantiateItem(View parent, int index) {
        ((ViewPager) parent).addView((View) activity.pageViews.get(index));
        return activity.pageViews.get(index);
    }

    @Override
    public final boolean isViewFromObject(View parent, Object obj) {
        return parent == obj;
    }

    @Override
    public final void restoreState(Parcelable savedState, ClassLoader loader) {}

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View parent) {}
}
