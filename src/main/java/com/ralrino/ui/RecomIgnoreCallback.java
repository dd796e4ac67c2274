/*
 * Result callback tied to a UGTodayRecomActivity; its onResult takes no action on the result it
 * receives.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGTodayRecomActivity;

public final class RecomIgnoreCallback implements ResultCallback {
   final UGTodayRecomActivity activity;

   public RecomIgnoreCallback(UGTodayRecomActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(ApiResult result) {
   }
}
