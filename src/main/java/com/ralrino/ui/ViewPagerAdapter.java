/*
 * Pages through a fixed list of views. instantiateItem adds the view at a position to the
 * ViewPager and returns that view as its key, so isViewFromObject is a plain identity check.
 * destroyItem removes the view at the position again. State saving and the update hooks do
 * nothing, and saveState returns null.
 */
package com.ralrino.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	List views;

	public ViewPagerAdapter(List paramView) {
		this.views = paramView;
	}

	/**
	 * Removes the view at the position in the list rather than the object passed in, so the list
	 * must not change while pages are attached.
	 */
	@Override
	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		((ViewPager) paramView).removeView((View) this.views.get(paramInt));
	}

	@Override
	public void finishUpdate(View paramView) {
	}

	@Override
	public int getCount() {
		return this.views.size();
	}

	/**
	 * The same view object is both added and returned as the key, so each list entry can be
	 * attached to only one pager at a time.
	 */
	@Override
	public Object instantiateItem(View paramView, int paramInt) {
		((ViewPager) paramView).addView((View) this.views.get(paramInt));
		return this.views.get(paramInt);
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}

	@Override
	public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View paramView) {
	}
}
