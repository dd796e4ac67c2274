/*
 * Image-loading listener for one recommendation row's icon. When loading completes, it puts the
 * result of AppUtil.roundBitmap(bitmap, 10) into the ImageView given at construction, not into the
 * loaded view passed in.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.ralrino.activity.UGTodayRecomActivity;

final class RecomIconLoadCallback extends SimpleImageLoadingListener {
   final RecomListAdapter adapter;
   final ImageView view;

   RecomIconLoadCallback(RecomListAdapter adapter, ImageView view) {
      this.adapter = adapter;
      this.view = view;
   }

   @Override
   public final void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
      // A null or recycled bitmap is skipped, leaving the placeholder that the adapter set.
      if(bitmap != null && !bitmap.isRecycled()) {
         ImageView icon = this.view;
         UGTodayRecomActivity.getResourceHelper(this.adapter.activity);
         icon.setImageBitmap(AppUtil.roundBitmap(bitmap, 10));
      }
   }
}
