package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ItemIconLoader implements com.c.a.b.a.d {	
	final TodayRecommendAdapter adapter;
	final ImageView view;

	ItemIconLoader(TodayRecommendAdapter todayRecommendAdapter,ImageView image){
		super();
		adapter=todayRecommendAdapter;
		view=image;
	}

	@Override
	public final void a(Bitmap bitmap) {
		ImageView imageView = view;
        AdViewUtil utils = adapter.utils;
        imageView.setImageBitmap(utils.toRoundedCorners(bitmap));
	}
}
