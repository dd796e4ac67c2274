package com.ralrino.ui;

import android.content.Context;
import android.view.View;

import com.ralrino.activity.UGTodayRecomActivity;

final class RecomItemClickListener implements View.OnClickListener {
   final RecomListAdapter adapter;
   final GameInfo item;

   RecomItemClickListener(RecomListAdapter adapter, GameInfo item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      if(!UGTodayRecomActivity.isRapidClick()) {
         UGTodayRecomActivity.getResourceHelper(this.adapter.activity);
         Context context = this.adapter.context;
         String appName = this.item.getAppName();
         String rptKey = this.item.getRptKey();
         ReportConfig.getInstance();
         AppUtils.startDetailActivity(context, appName, rptKey, "307");
         DownloadManager downloadManager = DownloadManager.getInstance();
         RecomDownCallback callback = new RecomDownCallback(this);
         Context adapterContext = this.adapter.context;
         GameInfo clickedItem = this.item;
         downloadManager.reportClick(callback, adapterContext, clickedItem);
      }
   }
}
