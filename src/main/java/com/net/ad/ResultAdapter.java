/*
 * Grid adapter for result items that shows an icon and a name cut to four characters. getView
 * reuses the holder tagged on a recycled view, shows a placeholder icon, and loads the real icon
 * through the shared ImageLoader, where ResultImageCallback rounds it. The two flags are not used
 * here; ResultReportThread and AltResultReportThread read them to pick the source code when an
 * item is tapped.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class ResultAdapter extends BaseAdapter
{
	Activity activity;
	List items;
	/**
	 * When set, the tap threads build the code with AdViewUtil.computeBannerType and the
	 * listener's channel id. This flag is checked before useSecondaryCodes.
	 */
	boolean reportWithChannel;
	/**
	 * Only consulted when reportWithChannel is false. It selects codes "7002" or "7003" instead of
	 * "77" or "88".
	 */
	boolean useSecondaryCodes;
	/**
	 * Not read in this class.
	 */
	AdViewUtil helper = new AdViewUtil();

	public ResultAdapter(Activity paramActivity, List paramList, boolean paramBoolean1, boolean paramBoolean2)
	{
		this.activity = paramActivity;
		this.items = paramList;
		this.reportWithChannel = paramBoolean1;
		this.useSecondaryCodes = paramBoolean2;
	}

	public final void clearItems()
	{
		if (this.items != null) {
			this.items.clear();
		}
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup parent)
	{
		ResultHolder localResultHolder;
		View localView;
		if (paramView == null)
		{
			localResultHolder = new ResultHolder(this);
			AppItemHolder localAppIconViewBuilder = new AppItemHolder();
			Activity localActivity = this.activity;
			localView = localAppIconViewBuilder.createView(localActivity, "21");
			localResultHolder.icon = localAppIconViewBuilder.getIcon();
			localResultHolder.title = localAppIconViewBuilder.getName();
			localView.setTag(localResultHolder);
		}
		else
		{
			localResultHolder = (ResultHolder) paramView.getTag();
			localView = paramView;
		}
		AdItem localAdItem = (AdItem) getItem(paramInt);
		String str1 = localAdItem.getAppIcon();
		ImageView imageView = localResultHolder.icon;
		// Tagging with the URL records which image a recycled cell should show. The placeholder is
		// set before loading so the previous item's icon does not linger.
		imageView.setTag(str1);
		Activity localActivity1 = this.activity;
		imageView.setImageResource(AdViewUtil.getDrawableId(localActivity1, "jzad_30_icon"));
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(str1, imageView, new ResultImageCallback(this, imageView));

		TextView textView = localResultHolder.title;
		String str2 = localAdItem.getAppName();
		// only the first four characters of the name are shown
		textView.setText(str2 != null && str2.length() > 4 ? str2.substring(0, 4) : str2);
		return localView;
	}
}
