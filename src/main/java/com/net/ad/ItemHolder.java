/*
 * Holds an icon and two text views for one AppIconAdapter cell, together with a link back to that
 * adapter.
 */
package com.net.ad;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder
{
	final AppIconAdapter host;
	ImageView icon;
	TextView title;
	TextView subtitle;

	ItemHolder(AppIconAdapter paramAnonymousAppIconAdapter)
	{
		this.host = paramAnonymousAppIconAdapter;
	}
}
