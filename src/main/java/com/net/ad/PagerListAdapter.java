/*
 * Pager adapter over a fixed list of page views that loops the pages when there are two or more.
 * Positions run up to Integer.MAX_VALUE and are mapped back with position % size. Because the same
 * view object serves many positions, instantiateItem removes and re-adds the mapped view, and
 * destroyItem leaves views in place.
 */
package com.net.ad;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class PagerListAdapter extends PagerAdapter {
	private List items = null;

	public PagerListAdapter(List mListViews) {
		this.items = mListViews;
	}

	public int getCount() {
		// a single page is shown once, otherwise the pages loop endlessly
		if (items.size() <= 1) {
			return items.size();
		} else {
			return Integer.MAX_VALUE;
		}
	}

	// Pages are not removed here; instantiateItem removes and re-adds them.
	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the page view itself as the key object.
		return view == object;
	}

	/**
	 * With 3 pages, positions 4 and 7 both return page 1. Removing the view first keeps it from
	 * being added to the pager twice.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container)
				.removeView((View) items.get(position % items.size())); //这里对应DestroyItem那里，每次都先去移除，然后再加入，避免容器里面的子view重复！！！  
		((ViewPager) container)
				.addView((View) items.get(position % items.size()));
		return items.get(position % items.size());
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, so restoreState has nothing to read back.
		return null;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}



}
