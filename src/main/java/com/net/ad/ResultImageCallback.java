package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ResultImageCallback implements com.c.a.b.a.d
{
	final ResultAdapter adapter;
	final ImageView image;

	ResultImageCallback(ResultAdapter paramResultAdapter, ImageView paramImageView)
	{
		this.adapter = paramResultAdapter;
		this.image = paramImageView;
	}

	public final void a(Bitmap paramBitmap)
	{
		ImageView localImageView = this.image;
		AdViewUtil localAdViewUtil = this.adapter.helper;
		localImageView.setImageBitmap(AdViewUtil.toRoundedCorners(paramBitmap));
	}
}
