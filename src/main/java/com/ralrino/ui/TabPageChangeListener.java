/*
 * On each page selection, records the position, moves the tab indicator and activates the matching
 * BaseTab. onSelected runs only while the tab's selected flag is false, but requestFocus runs
 * every time. Any exception, such as a position outside the tab list, is printed and swallowed.
 * The scroll callbacks do nothing.
 */
package com.ralrino.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.ralrino.activity.base.UGNavBaseActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final UGNavBaseActivity activity;
	private Context context;

	public TabPageChangeListener(UGNavBaseActivity baseTabActivity,
			Context context2) {
		this.activity = baseTabActivity;
		this.context = context2;
	}

	@Override
	public void onPageScrollStateChanged(int pos) {
	}

	@Override
	public void onPageScrolled(int pos, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		try {
			UGNavBaseActivity.setCurrentPage(this.activity, position);
			UGNavBaseActivity.moveTabIndicator(this.activity, position);
			BaseTab selectTab = (BaseTab) UGNavBaseActivity
					.getTabList(this.activity)
					.get(position);
			if (!selectTab.selected) {
				selectTab.onSelected();
			}
			selectTab.requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
