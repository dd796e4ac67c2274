/*
 * Supplies banner image views to an adapter view and repeats the item list so the banners can be
 * scrolled without end. getView reuses the ImageHolder tagged on a recycled view, shows a
 * placeholder drawable, then asks the shared ImageLoader for the item's icon. BannerClickListener
 * reads items and menuId directly and resolves taps with the same modulo mapping.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public final class BannerAdapter extends BaseAdapter
{
	Activity activity;
	List items;
	String menuId;
	/**
	 * Not read in this class; AdViewUtil members are called statically.
	 */
	AdViewUtil helper = new AdViewUtil();

	public BannerAdapter(Activity paramActivity, List paramList, String paramString)
	{
		this.activity = paramActivity;
		this.items = paramList;
		this.menuId = paramString;
	}

	public final void clearItems()
	{
		if (this.items != null) {
			this.items.clear();
		}
	}

	public final int getCount()
	{
		// a single banner is shown once, otherwise the banners loop endlessly
		if (this.items.size() <= 1) {
			return this.items.size();
		}
		// This is Integer.MAX_VALUE. Positions are mapped back with position % size, so with 3
		// items position 7 shows item 1. An empty list returns 0 from the branch above, so
		// getView's modulo never divides by zero.
		return 2147483647;
	}

	public final Object getItem(int paramInt)
	{
		// Takes a real list index. Callers holding a looping position must apply the modulo first,
		// as getView does.
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup parent)
	{
		ImageHolder localImageHolder;
		if (paramView == null)
		{
			localImageHolder = new ImageHolder(this);
			AdGridItemHolder localAdGridItemHolder = new AdGridItemHolder();
			paramView = localAdGridItemHolder.createView(this.activity, "1");
			localImageHolder.image = localAdGridItemHolder.getIcon();
			paramView.setTag(localImageHolder);
		}
		else
		{
			localImageHolder = (ImageHolder) paramView.getTag();
		}
		AdItem localAdItem = (AdItem)getItem(paramInt % this.items.size());
		String str = localAdItem.getAppIcon();
		ImageView imageView = localImageHolder.image;
		// Tagging the ImageView with its URL records which image a recycled view is meant to show.
		imageView.setTag(str);
		Activity localActivity = this.activity;
		// The placeholder is set before the load starts, so a recycled view does not keep showing
		// the previous banner while the new one downloads.
		imageView.setImageResource(AdViewUtil.getDrawableId(localActivity, "jzad_30_icon_bigimg"));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(str, imageView);
		return paramView;
	}
}
