/*
 * Maps the first four positions of a category grid to page codes "25", "26", "27" and "30". It
 * opens that page through AdViewUtil.startPage using the host adapter's activity.
 */
package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

public final class CategoryClickListener implements AdapterView.OnItemClickListener
{
	final AppIconAdapter host;

	public CategoryClickListener(AppIconAdapter paramAnonymousAppIconAdapter)
	{
		this.host = paramAnonymousAppIconAdapter;
	}

	public final void onItemClick(AdapterView paramAnonymousAdapterView, View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong)
	{
		String str = "";
		if (paramAnonymousInt == 0)
		{
			str = "25";
		}
		else if (paramAnonymousInt == 1)
		{
			str = "26";
		}
		else if (paramAnonymousInt == 2)
		{
			str = "27";
		}
		else if (paramAnonymousInt == 3)
		{
			str = "30";
		}
		// Positions 4 and above leave the code empty, so this check skips the call and the tap
		// does nothing.
		if (StringUtils.isNonNullString(str))
		{
			AdViewUtil.startPage(this.host.activity, str);
		}
	}
}
