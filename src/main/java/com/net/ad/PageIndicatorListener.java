/*
 * Keeps a row of page dots in step with a ViewPager whose positions grow without end. On each page
 * selection, the dot at position % dots.length gets the focused drawable and every other dot gets
 * the plain one. Both drawable ids are looked up by name through AdViewUtil.getDrawableId on each
 * call.
 */
package com.net.ad;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {

	private AdViewUtil helper = new AdViewUtil();
	private ImageView[] dots = null;
	private Activity activity = null;

	public PageIndicatorListener(Activity activity, ImageView[] dots) {
		super();
		this.dots = dots;
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * With no dots the loop body never runs, so the modulo by zero is never evaluated.
	 */
	@Override
	public void onPageSelected(int arg0) {

		// 切换灰色圆点
		for (int i = 0; i < dots.length; i++) {
			// 设置dot为选中状态
		    Activity localActivity1 = this.activity;
		    int focused_id = AdViewUtil.getDrawableId(localActivity1, "jzad_30_icon_page_indicator_focused");
			// With 3 dots, selecting page 7 highlights dot 1.
			dots[arg0 % dots.length].setBackgroundResource(focused_id);

			// Skipping the selected index keeps the reset below from undoing the highlight.
			if ((arg0 % dots.length) == i) {
				continue;
			}

			// 还原其他dot的状态
		    Activity localActivity2 = this.activity;
		    int unfocused_id = AdViewUtil.getDrawableId(localActivity2, "jzad_30_icon_page_indicator");
			dots[i].setBackgroundResource(unfocused_id);
		}
	}
}
