/*
 * Page-change listener that records the selected page and calls the subclass's onIndexChanged only
 * when a selection lands on a different index than the last one.
 */
package com.ralrino.ui;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;

public abstract class TabSelectListener implements ViewPager.OnPageChangeListener {
	private int currentIndex = 0;
	private int itemWidth = 0;
	private ImageView imageView;
	private int pageGap = 0;
	private int previousIndex = 0;
	private int pageDistance;
	private int scrollDuration = 10;
	private Animation animation = null;

	public TabSelectListener(int currIndex, int pageGap, int itemWidth, ImageView imageView) {
		this.currentIndex = currIndex;
		this.previousIndex = currIndex;
		this.pageGap = pageGap;
		this.itemWidth = itemWidth;
		this.imageView = imageView;
		// Distance between tab positions is one gap plus twice the item width, e.g. gap 10 and
		// width 40 give 90.
		this.pageDistance = pageGap + itemWidth * 2;
	}

	public abstract void onIndexChanged(int index);

	public final void setSmoothScroll() {
		this.scrollDuration = 300;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int pos, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int pos) {
		Log.d("@dev", "pos = " + pos + "--currIndex = " + this.currentIndex + "one = " + this.pageDistance);
		this.currentIndex = pos;

		// Selecting the page that is already current does nothing, so onIndexChanged fires once
		// for each real move.
		if (this.currentIndex != this.previousIndex) {
			// Offsets are index times pageDistance; with pageDistance 90, moving from page 1 to
			// page 2 logs 90 and 180.
			int leftDistance = this.previousIndex * this.pageDistance;
			int rightDistance = this.currentIndex * this.pageDistance;
			Log.d("@dev", "rghtDistance = " + rightDistance + "--leftDistance = " + leftDistance);

			this.onIndexChanged(this.currentIndex);
			this.previousIndex = pos;
		}
	}
}
