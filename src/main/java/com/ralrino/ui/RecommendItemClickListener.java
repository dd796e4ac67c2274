/*
 * Item click listener for the recommendation list. It reads the row's RecomViewHolder from the
 * view tag and opens the detail screen with path "307". The game id and report key come from the
 * item bound to the row's download button.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralrino.activity.UGTodayRecomActivity;

public final class RecommendItemClickListener implements AdapterView.OnItemClickListener {
   final UGTodayRecomActivity activity;

   public RecommendItemClickListener(UGTodayRecomActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // Any exception, such as a row whose download button never received an item, is printed and
      // the click is ignored.
      try {
         RecomViewHolder holder = (RecomViewHolder)view.getTag();
         if(holder != null) {
            UGTodayRecomActivity.getResourceHelper(this.activity);
            UGTodayRecomActivity recomActivity = this.activity;
            String appName = holder.downButton.getCallback().getGameId();
            String rptKey = holder.downButton.getCallback().getRptKey();
            AppUtil.startDetailActivity(recomActivity, appName, rptKey, "307");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
