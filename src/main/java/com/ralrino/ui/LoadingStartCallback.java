/*
 * Load-more listener for UGActInformationActivity. It switches the load-more button to its loading
 * text and shows the progress bar. Only then does it ask the activity to start loading, so the
 * feedback is visible before the request begins.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGActInformationActivity;

public final class LoadingStartCallback implements OnLoadMoreListener {
   final UGActInformationActivity activity;

   public LoadingStartCallback(UGActInformationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMore() {
      UGActInformationActivity.getLoadMoreButton(this.activity).setText("正在加载中. . .");
      UGActInformationActivity.getLoadMoreBar(this.activity).setVisibility(View.VISIBLE);
      UGActInformationActivity.startLoadMore(this.activity);
   }
}
