package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BlurImageCallback implements com.c.a.b.a.d {
	final ChartListAdapter page;
	final ImageView imageView;

	BlurImageCallback(ChartListAdapter chartListAdapter, ImageView imageView) {
		this.page = chartListAdapter;
		this.imageView = imageView;
	}

	@Override
	public final void a(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		this.imageView.setImageBitmap(AppUtil.roundBitmap(bitmap, 10));
	}
}
