package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageLoadListener implements com.c.a.b.a.d {
    final DownloadAdapter adapter;
    final ImageView imageView;

    ImageLoadListener(DownloadAdapter paramDownloadAdapter, ImageView paramImageView) {
        this.adapter = paramDownloadAdapter;
        this.imageView = paramImageView;
    }

    @Override
    public final void a(Bitmap paramBitmap) {
        if ((paramBitmap != null) && (!paramBitmap.isRecycled())) {
            ImageView imageView = this.imageView;
            imageView.setImageBitmap(AppUtil.roundBitmap(paramBitmap, 10));
        }
    }
}
