package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class AdImageCallback implements com.c.a.b.a.d {

	final GameCardAdapter adapter;
	final ImageView imageView;

	AdImageCallback(GameCardAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	public final void a(Bitmap loadedImage) {
		if (loadedImage != null && !loadedImage.isRecycled()) {
			imageView.setImageBitmap(loadedImage);
		}
	}

}
