package com.ralrino.ui;

import com.ralrino.activity.UGTodayRecomActivity;

/**
 * Result callback tied to a UGTodayRecomActivity; its onResult takes no action on the result it
 * receives.
 */
public final class RecomResultCallback implements ResultCallback {
   final UGTodayRecomActivity activity;

   public RecomResultCallback(UGTodayRecomActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(ApiResult result) {
   }
}
