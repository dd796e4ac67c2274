/*
 * Click listener for one recommendation row. Unless UGTodayRecomActivity reports a rapid click, it
 * opens the detail screen for the row's game id and report key with path "307". It then reports
 * the click through ReportManager with a new RecomDownCallback.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.View;

import com.ralrino.activity.UGTodayRecomActivity;

final class RecomItemClickListener implements View.OnClickListener {
   final RecomListAdapter adapter;
   final AppInfo item;

   RecomItemClickListener(RecomListAdapter adapter, AppInfo item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      if(!UGTodayRecomActivity.isRapidClick()) {
         UGTodayRecomActivity.getResourceHelper(this.adapter.activity);
         Context context = this.adapter.context;
         String appName = this.item.getGameId();
         String rptKey = this.item.getRptKey();
         // "307" is the same path string the adapter gives the row's download button.
         AppUtil.startDetailActivity(context, appName, rptKey, "307");
         ReportManager downloadManager = ReportManager.getInstance();
         RecomDownCallback callback = new RecomDownCallback(this);
         Context adapterContext = this.adapter.context;
         AppInfo clickedItem = this.item;
         downloadManager.reportClick(callback, adapterContext, clickedItem);
      }
   }
}
