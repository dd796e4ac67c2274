package com.ralrino.ui;

import android.graphics.Bitmap;

final class GiftIconCallback implements com.c.a.b.a.d {
	final GiftListAdapter adapter;
    final GiftViewHolder holder;
	GiftIconCallback(GiftListAdapter giftsAdapter, GiftViewHolder holder) {
		adapter = giftsAdapter;
		this.holder = holder;
	}

	@Override
	public final void a(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		this.holder.icon.setImageBitmap(adapter.helper.roundBitmap(bitmap, 10));
	}
}
