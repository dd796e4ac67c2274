package com.ralrino.ui;

import android.view.View;

import java.util.Iterator;
import java.util.List;

/**
 * 一组视图（如标签）中的一个：点击时选中它、取消其余的选中，再交给 onSelect
 */
public abstract class ToggleClickListener implements View.OnClickListener {
	private final List views;
	private final View view;

	public ToggleClickListener(List views, View view) {
		this.views = views;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		for (Iterator it = views.iterator(); it.hasNext();) {
			View item = (View) it.next();
			item.setSelected(item == view);
		}
		onSelect(view);
	}

	public abstract void onSelect(View view);
}
