package com.net.ad;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ItemIconCallback implements com.c.a.b.a.d
{
  final ImageView image;
  final ItemListAdapter adapter;

  ItemIconCallback(ItemListAdapter adapter,ImageView image)
  {
    this.adapter = adapter;
    this.image = image;
  }

  @Override
  public final void a(Bitmap bitmap)
  {
    image.setImageBitmap(adapter.utils.toRoundedCorners(bitmap));
  }

}
