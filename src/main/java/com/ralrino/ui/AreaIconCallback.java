package com.ralrino.ui;

import android.graphics.Bitmap;

final class AreaIconCallback implements com.c.a.b.a.d {
	final AreaListAdapter adapter;
    final AreaViewHolder holder;

	AreaIconCallback(AreaListAdapter areaListAdapter, AreaViewHolder holder) {
		this.adapter = areaListAdapter;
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
