/*
 * Per-row view references for FavoriteAdapter. getView fills them from AdItemViewHolder and sets
 * the holder as the row's tag; subtitle shows the app size and downloadText shows the download
 * count.
 */
package com.net.ad;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

final class RecommendHolder
{
	final FavoriteAdapter adapter;
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView downloadText;
	RatingBar rating;
	JZADProgressBar progressBar;
	JZADButton button;

	RecommendHolder(FavoriteAdapter paramFavoriteAdapter)
	{
		this.adapter = paramFavoriteAdapter;
	}
}
