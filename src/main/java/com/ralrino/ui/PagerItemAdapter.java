/*
 * Serves a fixed list of prebuilt Views to a ViewPager. instantiateItem adds the page's view to
 * the pager and returns that same view as the page key, so isViewFromObject can match by identity.
 * destroyItem removes the view by position, printing and swallowing any failure. A null list
 * counts as zero pages.
 */
package com.ralrino.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralrino.activity.base.UGNavBaseActivity;

import java.util.List;

public class PagerItemAdapter extends PagerAdapter {
	final UGNavBaseActivity activity;
	private List pages;

	public PagerItemAdapter(
			UGNavBaseActivity baseTabActivity,
			List itemList) {
		this.activity = baseTabActivity;
		this.pages = itemList;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		try {
			ViewPager pager = (ViewPager) container;
			View pageView = (View) this.pages.get(position);
			pager.removeView(pageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		if (this.pages != null) {
			return this.pages.size();
		}

		return 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ViewPager pager = (ViewPager) container;
		View pageView = (View) this.pages.get(position);
		pager.addView(pageView, 0);
		return this.pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
