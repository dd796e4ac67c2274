package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapLoadListener implements com.c.a.b.a.d {	
	final DownloadExpandAdapter adapter;
	final ImageView imageView;

	BitmapLoadListener(DownloadExpandAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	public void a(Bitmap bitmap) {
		bitmap = adapter.resHelper.toRoundedCorners(bitmap);
		imageView.setImageBitmap(bitmap);
	}
	
}
