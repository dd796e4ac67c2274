package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class DownloadIconCallback
    implements com.c.a.b.a.d
{

    final ImageView imageView;
    final UpdateListAdapter adapter;

    DownloadIconCallback(UpdateListAdapter downloadadapter, ImageView imageview)
    {
        adapter = downloadadapter;
        imageView = imageview;
    }

    @Override
    public final void a(Bitmap bitmap)
    {
        if (bitmap != null && !bitmap.isRecycled())
        {
            imageView.setImageBitmap(AppUtil.roundBitmap(bitmap, 10));
        }
    }
}
