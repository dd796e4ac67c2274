/*
 * Scroller for UGViewPager that replaces every requested scroll duration with its own field, which
 * is 1000 ms by default or 300 ms after setFastScroll.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.ralrino.view.UGViewPager;

public final class ViewPagerScroller extends Scroller {
	final UGViewPager pager;

	private int duration;

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy) {
		// 调用父类方法只需把需要调整的时间传入即可
		super.startScroll(startX, startY, dx, dy, duration);
	}

	/**
	 * The duration argument is ignored: a call asking for 600 ms still runs for 1000 ms, or for
	 * 300 ms after setFastScroll.
	 */
	@Override
	public final void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		// 调用父类方法只需把需要调整的时间传入即可
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	/**
	 * Nothing in this class sets the duration back to 1000, so the fast setting stays in effect
	 * once applied.
	 */
	public final void setFastScroll() {
		// 切换为较短的滚动时长.
		duration = 300;
	}

	public ViewPagerScroller(final UGViewPager pager, Context context,
			Interpolator interpolator) {
		super(context, interpolator);
		// 这里定义的 1000 为默认滚动时长.
		duration = 1000;
		this.pager = pager;
	}

}
