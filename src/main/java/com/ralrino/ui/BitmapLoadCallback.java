/*
 * Puts a loaded bitmap into the ImageView given at construction; the URL argument is not used.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrino.activity.UGSpeicalActivity;

public final class BitmapLoadCallback implements BitmapRequestCallback {
   final UGSpeicalActivity activity;
   final ImageView view;

   public BitmapLoadCallback(UGSpeicalActivity activity, ImageView view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void onBitmapLoaded(Bitmap bitmap, String url) {
      if(this.view != null) {
         // A null or recycled bitmap is skipped, because drawing a recycled bitmap throws, so the
         // view keeps its current image.
         if(bitmap != null && !bitmap.isRecycled()) {
            this.view.setImageBitmap(bitmap);
         }
      }
   }
}
