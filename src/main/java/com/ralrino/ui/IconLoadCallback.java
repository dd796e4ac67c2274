package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class IconLoadCallback implements com.c.a.b.a.d {
    final HotGameAdapter adapter;
    final ImageView target;

    IconLoadCallback(HotGameAdapter adapter1, ImageView target1) {
		adapter = adapter1;
		target = target1;
	}

    @Override
    public final void a(Bitmap paramBitmap) {
        if ((paramBitmap != null) && (!paramBitmap.isRecycled())) {
            ImageView localImageView =target;
            AppUtil localAppUtil = adapter.utils;
            localImageView.setImageBitmap(AppUtil.roundBitmap(paramBitmap, 10));
        }
    }
}
