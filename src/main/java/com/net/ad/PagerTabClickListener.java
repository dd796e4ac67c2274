package com.net.ad;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 点标签翻到对应的页 (分类页、首页栏目)
 */
final class PagerTabClickListener implements View.OnClickListener {
	final ViewPager viewPager;
	private final int position;

	PagerTabClickListener(ViewPager viewPager, int position) {
		this.viewPager = viewPager;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		viewPager.setCurrentItem(position);
	}
}
