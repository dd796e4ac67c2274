package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrino.activity.tab.UGOnlineActivity;

public final class ImageLoadCallback
implements com.c.a.b.a.d
{
  final UGOnlineActivity activity;
  final ImageView imageView;

  public ImageLoadCallback(UGOnlineActivity paramUGOnlineActivity, ImageView paramImageView)
  {
    this.activity = paramUGOnlineActivity;
    this.imageView = paramImageView;
  }

  @Override
  public final void a(Bitmap paramBitmap)
  {
    if ((paramBitmap != null) && (!paramBitmap.isRecycled()))
      this.imageView.setImageBitmap(paramBitmap);
  }
}
