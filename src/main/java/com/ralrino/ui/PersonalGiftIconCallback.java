package com.ralrino.ui;

import android.graphics.Bitmap;

final class PersonalGiftIconCallback implements com.c.a.b.a.d {
	final PersonalGiftAdapter adapter;
    final DetailPanelViews holder;

	PersonalGiftIconCallback(PersonalGiftAdapter personalGiftAdapter, DetailPanelViews detailPanelViews) {
		this.adapter = personalGiftAdapter;
		this.holder = detailPanelViews;
	}

	@Override
	public final void a(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		this.holder.iconView.setImageBitmap(adapter.helper.roundBitmap(bitmap, 10));
	}
}
