/*
 * Asks a registered listener to load more items when scrolling stops with the last counted item at
 * the adapter's end. onScroll stores the last visible index less an offset, and
 * onScrollStateChanged compares it with the adapter count. The listener fires only if the
 * scrollState value set through setScrollState equals 1 at that moment.
 */
package com.ralrino.ui;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public final class EndlessScrollListener
        implements AbsListView.OnScrollListener
{
    private ListView listView;
    private BaseAdapter adapter;
    // 计算最后可见项时扣除的额外行数
    private int offset;
    private int firstVisible = 0;
    private int visibleCount = 0;
    private int totalCount = 0;
    private int lastVisibleIndex = 0;
    private int scrollState;
    private OnLoadMoreListener listener;

    public EndlessScrollListener(ListView listView,
            BaseAdapter adapter, boolean extraRow)
    {
        offset = 0;
        this.listView = listView;
        this.adapter = adapter;
        offset = 0;
        if (extraRow)
            offset = (1 + offset);
        offset = (1 + offset);
    }

    public final void setScrollState(int scrollState)
    {
        this.scrollState = scrollState;
    }

    public final void setLoadMoreListener(
            OnLoadMoreListener loadMoreListener)
    {
        listener = loadMoreListener;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        // With firstVisibleItem 10, 5 items visible and offset 1, lastVisibleIndex is 14, which
        // matches an adapter holding 14 items; extraRow raises the offset to 2, giving 13.
        lastVisibleIndex = (-offset + firstVisibleItem + visibleItemCount);
        firstVisible = firstVisibleItem;
        visibleCount = visibleItemCount;
        totalCount = totalItemCount;
    }

    public final void onScrollStateChanged(AbsListView view,
            int newState)
    {
        int count = adapter.getCount();
        // State 0 is SCROLL_STATE_IDLE, so the end check runs only once scrolling has stopped.
        if (newState == 0)
        {
            int firstPosition = listView.getFirstVisiblePosition();
            int lastPosition = listView.getLastVisiblePosition();
            int lastIndex;
            if (lastPosition >= adapter.getCount())
                lastIndex = adapter.getCount();
            if (lastVisibleIndex == count)
            {
                // This value comes from setScrollState, not from the scroll callback, so the
                // caller must set it to 1 for loading to happen.
                int state = scrollState;
                if (state == 1){
                   if(this.listener != null){
                       this.listener.onLoadMore();
                   }
                }
            }
        }
    }
}
