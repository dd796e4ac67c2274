package com.ralrino.ui;

import android.view.View;
import android.widget.AbsListView;

import com.ralrino.activity.UGSearchActivity;

public final class SearchScrollListener implements AbsListView.OnScrollListener {
   final UGSearchActivity activity;

   public SearchScrollListener(UGSearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      UGSearchActivity.setSavedPosition(this.activity, firstVisibleItem + visibleItemCount - 1);
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      int count = UGSearchActivity.getResultAdapter(this.activity).getCount();
      if(scrollState == 0) {
         UGSearchActivity.getDataLoader(this.activity);
         // 滚到底部的“加载更多”时自动加载下一页
         if(UGSearchActivity.getSavedPosition(this.activity) == count && UGSearchActivity.getLoadFinished(this.activity) == 1
               && UGSearchActivity.getResultList(this.activity).getFooterViewsCount() > 0) {
            UGSearchActivity.getLoadMoreButton(this.activity).setText("正在加载中. . .");
            UGSearchActivity.getLoadMoreProgress(this.activity).setVisibility(View.VISIBLE);
            UGSearchActivity.requestLoadMore(this.activity);
         }
      }
   }
}
