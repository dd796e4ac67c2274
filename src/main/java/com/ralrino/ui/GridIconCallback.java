package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class GridIconCallback
    implements com.c.a.b.a.d
{

    final ImageView imageView;
    final GameGridAdapter adapter ;

    GridIconCallback(GameGridAdapter gamegridadapter, ImageView imageview)
    {
        adapter = gamegridadapter;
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
