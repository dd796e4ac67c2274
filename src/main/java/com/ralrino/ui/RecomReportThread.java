/*
 * Sends a download-click report for the recommendation at the given index on a background thread.
 * It builds request data with GameStoreApi.loadPageData and passes it to
 * DataParser.sendChooseDownClick. Any exception is caught and ignored without logging.
 */
package com.ralrino.ui;

import com.ralrino.activity.UGTodayRecomActivity;

public final class RecomReportThread extends Thread {
   final UGTodayRecomActivity activity;
   final int index;

   public RecomReportThread(UGTodayRecomActivity activity, int index) {
      this.activity = activity;
      this.index = index;
   }

   @Override
   public final void run() {
      UGTodayRecomActivity recomActivity = this.activity;
      AbstractDataSource dataSource = new GameStoreApi();

      try {
         UGTodayRecomActivity context = this.activity;
         int position = this.index;
         (new DataParser()).sendChooseDownClick(dataSource.loadPageData(context, position));
      } catch (Exception e) {
      }
   }
}
