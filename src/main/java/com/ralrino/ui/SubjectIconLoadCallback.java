package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.c.a.b.a.d;

final class SubjectIconLoadCallback implements d {

    final SubjectListAdapter adapter;
    final ImageView imageView;

    SubjectIconLoadCallback(SubjectListAdapter listAdapter, ImageView imageView) {
        adapter = listAdapter;
        this.imageView = imageView;
    }

    public final void a(Bitmap bitmap) {
        if (bitmap == null)
            return;

        if (bitmap.isRecycled())
            return;

        imageView.setImageBitmap(bitmap);
    }
}
