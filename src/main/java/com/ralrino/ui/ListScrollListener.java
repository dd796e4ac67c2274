/*
 * Tracks the scroll position of UGSpeicalActivity's list and starts a load-more when scrolling
 * stops at the end. onScroll stores in the activity an index two below the end of the visible
 * range. onScrollStateChanged compares that index with the adapter's count once scrolling is idle.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.AbsListView;

import com.ralrino.activity.UGSpeicalActivity;

public final class ListScrollListener implements AbsListView.OnScrollListener {
   private int firstVisible;
   final UGSpeicalActivity activity;
   private int totalCount;
   private int visibleCount;

   public ListScrollListener(UGSpeicalActivity activity) {
      this.activity = activity;
      this.firstVisible = 0;
      this.visibleCount = 0;
      this.totalCount = 0;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Example: first visible item 8 with 6 visible rows stores 12. That equals an adapter count
      // of 12 while the last visible position is 13.
      UGSpeicalActivity.setSelectedIndex(this.activity, firstVisibleItem + visibleItemCount - 2);
      this.firstVisible = firstVisibleItem;
      this.visibleCount = visibleItemCount;
      this.totalCount = totalItemCount;
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      int count = UGSpeicalActivity.getListAdapter(this.activity).getCount();
      // State 0 is SCROLL_STATE_IDLE; 1 and 2 are touch scrolling and fling.
      if(scrollState == 0) {
         UGSpeicalActivity.getListView(this.activity).getFirstVisiblePosition();
         if(UGSpeicalActivity.getListView(this.activity).getLastVisiblePosition() >= UGSpeicalActivity.getListAdapter(this.activity).getCount()) {
            UGSpeicalActivity.getListAdapter(this.activity).getCount();
         }

         UGSpeicalActivity.getImageLoader(this.activity);
         UGSpeicalActivity.getImageLoader(this.activity);
         // Loading more needs the stored index to equal the count and a load state of 1. The
         // loading text and progress are shown before the request, so feedback appears at once.
         if(UGSpeicalActivity.getSelectedIndex(this.activity) == count && UGSpeicalActivity.getLoadState(this.activity) == 1) {
            UGSpeicalActivity.getLoadMoreButton(this.activity).setText("正在加载中. . .");
            UGSpeicalActivity.getLoadProgress(this.activity).setVisibility(View.VISIBLE);
            UGSpeicalActivity.requestLoadMore(this.activity);
         }
      } else {
         if(scrollState == 2 || scrollState == 1) {
            UGSpeicalActivity.getImageLoader(this.activity);
            return;
         }
      }

   }
}
