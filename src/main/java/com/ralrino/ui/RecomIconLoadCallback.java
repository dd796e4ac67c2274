package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrino.activity.UGTodayRecomActivity;

final class RecomIconLoadCallback implements com.c.a.b.a.d {
   final RecomListAdapter adapter;
   final ImageView view;

   RecomIconLoadCallback(RecomListAdapter adapter, ImageView view) {
      this.adapter = adapter;
      this.view = view;
   }

   @Override
   public final void a(Bitmap bitmap) {
      if(bitmap != null && !bitmap.isRecycled()) {
         ImageView icon = this.view;
         UGTodayRecomActivity.getResourceHelper(this.adapter.activity);
         icon.setImageBitmap(AppUtil.roundBitmap(bitmap, 10));
      }
   }
}
