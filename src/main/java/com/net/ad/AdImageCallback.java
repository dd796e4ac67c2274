package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class AdImageCallback implements com.c.a.b.a.d
{
	final FavoriteAdapter adapter;
	final ImageView image;

	AdImageCallback(FavoriteAdapter paramFavoriteAdapter, ImageView paramImageView)
	{
		this.adapter = paramFavoriteAdapter;
		this.image = paramImageView;
	}

	public final void a(Bitmap paramBitmap)
	{
		ImageView localImageView = this.image;
		AdViewUtil localAdViewUtil = this.adapter.helper;
		localImageView.setImageBitmap(AdViewUtil.toRoundedCorners(paramBitmap));
	}
}
