/*
 * Gesture listener for UGViewPager that reports whether a scroll step is mainly horizontal.
 */
package com.ralrino.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralrino.view.UGViewPager;

public final class HorizontalScrollDetector extends GestureDetector.SimpleOnGestureListener {
	final UGViewPager pager;

	/**
	 * 监听滚动事件，横向滚动幅度大于纵向滚动幅度时返回 true.
	 */
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		// Only magnitudes are compared: distanceX -12 with distanceY 5 gives true, and equal
		// magnitudes give false.
		return Math.abs(distanceX) > Math.abs(distanceY);
	}

	public HorizontalScrollDetector(final UGViewPager pager) {
		this.pager = pager;
	}

}
