/*
 * Loads detail data for a UGDetailActivity on a background thread by passing the activity, its app
 * info and its Handler to the static ActivityHelper.loadDetail.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGDetailActivity;

public final class DetailLoadThread extends Thread {
   final UGDetailActivity activity;

   public DetailLoadThread(UGDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      UGDetailActivity.getRequester(this.activity);
      ActivityHelper.loadDetail(this.activity, UGDetailActivity.getAppInfo(this.activity), UGDetailActivity.getHandler(this.activity));
   }
}
