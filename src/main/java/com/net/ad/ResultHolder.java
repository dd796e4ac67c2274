/*
 * View references for one ResultAdapter cell, stored as the cell's tag so a recycled view skips
 * the lookup.
 */
package com.net.ad;

import android.widget.ImageView;
import android.widget.TextView;

final class ResultHolder
{
	ImageView icon;
	TextView title;
	final ResultAdapter adapter;

	ResultHolder(ResultAdapter paramResultAdapter)
	{
		this.adapter = paramResultAdapter;
	}
}
