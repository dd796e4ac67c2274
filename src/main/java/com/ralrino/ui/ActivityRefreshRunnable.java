package com.ralrino.ui;

import com.ralrino.activity.UGSpeicalActivity;

/**
 * When run, this only calls the activity's static getImageLoader accessor and does nothing further
 * with the returned value.
 */
public final class ActivityRefreshRunnable implements Runnable {
   final UGSpeicalActivity activity;

   public ActivityRefreshRunnable(UGSpeicalActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      UGSpeicalActivity.getImageLoader(this.activity);
   }
}
