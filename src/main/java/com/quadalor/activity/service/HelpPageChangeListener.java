/*
 * Tracks the selected help page: on each selection it records the position in the activity and
 * moves the highlighted dot from the previously selected index to the new one.
 */
package com.quadalor.activity.service;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.youhuidianhua.R;

final class HelpPageChangeListener implements OnPageChangeListener {
	final KcHelpActivity activity;
	/**
	 * Index of the dot that is currently highlighted; it starts at 0 to match the first page, so
	 * the first switch clears dot 0.
	 */
	private int selectedPosition;
	
	private HelpPageChangeListener(KcHelpActivity context) {
	    activity = context;
	    selectedPosition = 0;
	}
	
	HelpPageChangeListener(KcHelpActivity context, byte flag) {
	    this(context);
	}
	
	public final void onPageScrollStateChanged(int state) {}
	
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	
	public final void onPageSelected(int position) {
		activity.currentPage = position;
		((View) activity.dotViews.get(selectedPosition))
				.setBackgroundResource(R.drawable.kc_sliding_normal);
		((View) activity.dotViews.get(position))
				.setBackgroundResource(R.drawable.kc_sliding);
		selectedPosition = position;
	}
}
