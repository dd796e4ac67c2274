package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.c.a.b.a.d;

final class BlurIconLoadCallbackTwo implements d {

    final AppListAdapter adapter;
    final ImageView imageView;

    BlurIconLoadCallbackTwo(AppListAdapter listAdapter, ImageView imageView) {
        adapter = listAdapter;
        this.imageView = imageView;
    }

    public final void a(Bitmap bitmap) {
        if (bitmap == null)
            return;

        if (bitmap.isRecycled())
            return;

        imageView.setImageBitmap(adapter.helper.roundBitmap(bitmap, 10));
    }

}
