/*
 * Gift tab that pages through a gift list. On first selection it registers a GiftReceiver,
 * inflates a load-more footer and posts GiftInitTask, which starts the first load;
 * GiftMessageHandler then hands results to showGiftResult or showMoreResult. loadNextPage bumps
 * pageNumber, disables the footer button and pauses the scroll listener before starting
 * GiftPageLoadThread, and showMoreResult enables both again. loadedCount against totalCount
 * decides whether the footer stays on the list.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/*
 * 礼包面板
 */
public final class GiftTabView extends BaseTab
{

    /**
     * Set to activity on first selection; null before that, so the result and click paths need
     * onSelected to have run.
     */
    Activity hostActivity;

    GiftListAdapter adapter;
    Handler handler;
    LinearLayout loadMoreLayout;

    ProgressBar loadMoreBar;
    Button loadMoreButton;
    /**
     * Number of gifts shown so far, compared with totalCount to decide whether more pages exist.
     */
    int loadedCount;

    LoadMoreButton loadMoreHelper;
    ActivityHelper helper;
    private int loadingFlag;

    PagedListResult listResult;
    ListView listView;

    PagedListResult moreResult;
    /**
     * Page to request next, starting at 1; loadNextPage increments it and a -22 reply decrements
     * it.
     */
    int pageNumber;

    BroadcastReceiver receiver;
    EndlessScrollListener scrollListener;
    /**
     * Passed to scrollListener.setScrollState: 0 while a next-page request is pending, 1
     * otherwise.
     */
    int scrollState;
    TextView statusText;

    /**
     * Placeholder total of 1000 until a result supplies a count.
     */
    int totalCount;

    public GiftTabView(Activity activity, String title, String id)
    {
        super(activity, title, id);
        scrollState = 1;
        totalCount = 1000;
        pageNumber = 1;
        loadedCount = 0;
        loadingFlag = 0;
        handler = new GiftMessageHandler(this);
        // Created once here, registered in onSelected and unregistered in onRefresh.
        receiver = new GiftReceiver(this);
    }

    public final void showGiftResult(String giftResult)
    {
        if (giftResult.equals("succ"))
        {
            // A numeric total from the server wins; otherwise the returned list size is used, e.g.
            // 20 items with a non-numeric total gives totalCount 20.
            if (StringUtils.isNumeric(listResult.getTotalCount()))
            {
                totalCount = Integer.parseInt(listResult.getTotalCount());
            }
            else if (listResult.getList() != null)
            {
                totalCount = listResult.getList().size();
            }
            if (listResult != null && listResult.getList() != null && listResult.getList().size() > 0)
            {
                if (listResult.getList() != null && listResult.getList().size() > 0)
                {
                    statusText.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    
                    if (StringUtils.isNumeric(listResult.getTotalCount()))
                    {
                        totalCount = Integer.parseInt(listResult.getTotalCount());
                    }
                    // The first page resets loadedCount to its own size, e.g. 10 of 35 leaves 25
                    // still to load.
                    loadedCount = listResult.getList().size();
                    
                    loadMoreHelper.setProgress(loadedCount, totalCount);
                    // When loadedCount exceeds totalCount nothing below runs, so the list keeps
                    // its earlier adapter and footer.
                    if (loadedCount <= totalCount)
                    {
                        // An existing footer is removed first, so a repeated first load does not
                        // add a second one.
                        if (listView.getFooterViewsCount() > 0)
                        {
                            listView.removeFooterView(loadMoreLayout);
                        }
                        // The footer comes back only when items remain; 35 of 35 leaves the list
                        // without it.
                        if (loadedCount < totalCount)
                        {
                            loadMoreHelper.setState(0);
                            listView.addFooterView(loadMoreLayout);
                        }
                        
                        // A new adapter and scroll listener replace any earlier ones; GiftReceiver
                        // and showMoreResult work on this adapter.
                        adapter = new GiftListAdapter(hostActivity, listResult.getList());
                        listView.setAdapter(adapter);
                        scrollListener = new EndlessScrollListener(listView, adapter, false);
                        scrollListener.setLoadMoreListener(new GiftLoadMoreListener(this));
                        listView.setOnScrollListener(scrollListener);
                        scrollListener.setScrollState(scrollState);
                    }
                }
            }
            else
            {
                // Empty list: the text is disabled and gets no listener, so it offers no retry.
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("亲,目前没有礼包~");
                statusText.setEnabled(false);
            }
        }
        else
        {
            statusText.setVisibility(View.VISIBLE);
            // Only a missing network gets a message and a settings link; other failures just make
            // the status text visible with its current text.
            if (AppUtil.getInstance().getNetworkType(hostActivity).equals("_NO_NETWORK"))
            {
                statusText.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
                statusText.setOnClickListener(new GiftNetworkSettingsClickListener(this));
                return;
            }
        }
    }

    /*
     * 显示加载更多的结果
     */
    final void showMoreResult(String moreFlag)
    {
        if (moreFlag.equals("succ"))
        {
            loadMoreButton.setText("点击此处查看更多");
            loadMoreBar.setVisibility(View.GONE);
            // A null list counts as 0; e.g. 20 of 35 plus 15 reaches 35 and drops the footer.
            loadedCount += moreResult.getList() == null ? 0 : moreResult.getList().size();
            if (loadedCount >= totalCount)
            {
                listView.removeFooterView(loadMoreLayout);
            }
            loadMoreHelper.setProgress(loadedCount, totalCount);
            if (moreResult.getList() != null && moreResult.getList().size() > 0)
            {
                adapter.addGifts(moreResult.getList());
            }

            adapter.notifyDataSetChanged();
        }
        else if (moreFlag.equals("fail"))
        {
            // On failure the footer stays, with pageNumber already stepped back by the handler;
            // only the button label changes.
            if (AppUtil.getInstance().getNetworkType(hostActivity).equals("_NO_NETWORK"))
            {
                loadMoreButton.setText("网络未连接,点击此处设置网络连接");
                loadMoreBar.setVisibility(View.GONE);
                loadMoreHelper.setState(1);
            }
            else
            {
                String code = moreResult.getCode();
                // Codes 101001 and 201001 get a busy-server label; any other code gets a generic
                // one.
                if (code.equals("101001") || code.equals("201001"))
                {
                    loadMoreButton.setText("服务器网络繁忙,请稍后再试");
                    loadMoreBar.setVisibility(View.GONE);
                }
                else
                {
                    loadMoreButton.setText("当前加载不给力,请稍后再试");
                    loadMoreBar.setVisibility(View.GONE);
                }
            }
        }

        // Runs after either outcome: scrolling is armed again with state 1 and the button enabled,
        // undoing what loadNextPage set.
        adapter.notifyDataSetChanged();
        scrollState = 1;
        scrollListener.setScrollState(scrollState);
        loadMoreButton.setEnabled(true);
    }

    /**
     * Dereferences scrollListener, which exists only after showGiftResult has shown a first page,
     * so it must not run before that.
     */
    final synchronized void loadNextPage()
    {
        // Advanced before the request; a -22 reply steps it back.
        pageNumber++;
        loadMoreHelper.setState(0);
        loadMoreButton.setEnabled(false);
        scrollState = 0;
        scrollListener.setScrollState(scrollState);
        new GiftPageLoadThread(this).start();
    }

    @Override
    public final void onRefresh()
    {
        super.onRefresh();
        // Expects onSelected to have registered the receiver and set hostActivity first.
        hostActivity.unregisterReceiver(receiver);
    }

    @Override
    public final void onSelected()
    {
        
        // Setup runs only while selected is false; super.onSelected runs in every case.
        if (!selected)
        {
        	//动态注册广播接收器
        	IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.ralrino.gameSDK.action.gift");
			// From API 33 the receiver is registered as not exported, so other apps' broadcasts do
			// not reach it; older levels use the two-argument form.
			if (Build.VERSION.SDK_INT >= 33)
			{
				activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			}
			else
			{
				activity.registerReceiver(receiver, intentFilter);
			}
			
			
            hostActivity = activity;
            helper = new ActivityHelper(hostActivity);
            listView = (ListView) AppUtil.getInstance().findViewByName(hostActivity, "ux_game_listview", view);
            loadMoreLayout = (LinearLayout) AppUtil.getInstance().inflateLayout(hostActivity, "ux_game_loadmore_button_layout");
            
            loadMoreBar = (ProgressBar) AppUtil.getInstance().findViewByName(hostActivity, "ux_game_loadmore_button_bar", loadMoreLayout);
            loadMoreButton = (Button) AppUtil.getInstance().findViewByName(hostActivity, "ux_game_loadmore_button", loadMoreLayout);
            
            loadMoreButton.setText("点击此处查看更多");
            loadMoreBar.setVisibility(View.GONE);
            loadMoreHelper = new GiftLoadMoreButton(this, loadMoreBar, loadMoreButton);
            loadMoreHelper.setState(0);
            loadMoreButton.setOnClickListener(loadMoreHelper);
            
            statusText = (TextView) AppUtil.getInstance().findViewByName(hostActivity, "tv_gauge_info", view);
            
            statusText.setVisibility(View.GONE);
            // The first load is posted with a 50 ms delay rather than run inline; GiftInitTask
            // shows the status text hidden just above.
            handler.postDelayed(new GiftInitTask(this), 50L);
            scrollState = 1;
        }
        super.onSelected();
    }

}
