package com.net.ad;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 每个菜单一页的 Fragment 适配器
 */
public final class MenuPagerAdapter extends FragmentPagerAdapter {
	private final ArrayList fragments;

	public MenuPagerAdapter(FragmentManager manager, ArrayList fragments) {
		super(manager);
		this.fragments = fragments;
	}

	@Override
	public final Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

	public final void clear() {
		fragments.clear();
		notifyDataSetChanged();
	}

}
