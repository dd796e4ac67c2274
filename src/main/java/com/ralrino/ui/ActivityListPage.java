/*
 * Drives a paged list tab. onSelected builds the list, the status text and a load-more footer,
 * then posts a delayed first load. A footer tap goes through the load-more controller to
 * loadNextPage, which bumps the page number and starts a background thread. The static helpers
 * take the page as an argument and apply results: showFirstPage installs a new adapter,
 * showMorePage appends or replaces items, and the error helpers write messages into the status
 * text or the footer. loadedCount and pageSize together decide whether the footer stays attached,
 * and pageIndex is rolled back when a page fails.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

public final class ActivityListPage extends
        BaseTab
{
    DiskCacheImageLoader actLoader;
    ActivityHelper moreLoader;
    ListView listView;
    TextView statusText;
    AppListAdapter adapter;
    LinearLayout footerLayout;
    ProgressBar footerProgress;
    Button footerButton;
    LoadMoreButton loadMoreHelper;
    Handler handler;
    /**
     * Expected total item count, not a per-request size. It starts at 1000 as a ceiling and is
     * replaced by the numeric total a response reports.
     */
    int pageSize;
    /**
     * Set to 0 while a next-page request is in flight, and back to 1 once showMorePage finishes.
     */
    int loadFlag;
    /**
     * Running count of items shown so far; it is compared against pageSize to decide whether the
     * footer stays.
     */
    int loadedCount;
    int pendingCount;
    /**
     * One-based number of the page to request. The load thread reads it after loadNextPage has
     * already incremented it.
     */
    int pageIndex;

    public ActivityListPage(Activity activity, String tabCode, String tabName)
    {
        super(activity, tabCode, tabName);
        this.pageSize = 1000;
        this.loadFlag = 1;
        this.loadedCount = 0;
        this.pendingCount = 0;
        this.pageIndex = 1;
        this.handler = new PageHandler(this);
    }

    /**
     * Synchronized so concurrent triggers on the same page cannot interleave the increment. The
     * footer button stays disabled until showMorePage or showLoadError re-enables it, which stops
     * repeated taps from skipping pages.
     */
    final synchronized void loadNextPage()
    {
        loadMoreHelper.setState(0);
        footerButton.setEnabled(false);
        pageIndex++;
        loadFlag = 0;
        LoadThread tab = new LoadThread(this);
        tab.start();
    }

    static void handleLoadError(ActivityListPage page, Object msgObj, String code)
    {
        page.showLoadError(msgObj, code);
    }

    /**
     * Fills the full-page status text for a failed load. Without a network, the text becomes a tap
     * target through RetryClickListener. Otherwise codes 101001 and 201001 both get the
     * busy-server text, and any other code gets the generic slow-loading text; no click listener
     * is set in that branch.
     */
    static void showStatusError(ActivityListPage page, String code)
    {
        page.statusText.setVisibility(View.VISIBLE);
        if (AppUtil.getNetworkType((Context) page.activity).equals("_NO_NETWORK"))
        {
            page.statusText.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
            page.statusText.setOnClickListener(new RetryClickListener(page));
        } else {
            String errorStr;
            if (!code.equals("101001")) {
                if (!code.equals("201001")) {
                    errorStr = "\n\n当前加载不给力,请稍后再试";
                } else {
                    errorStr = "\n\n服务器网络繁忙,请稍后再试";
                }
            } else {
                errorStr = "\n\n服务器网络繁忙,请稍后再试";
            }
            page.statusText.setText(errorStr + "\n\n点击屏幕尝试重新获取数据");
        }
    }

    /**
     * Replaces whatever adapter was there, and loadedCount becomes the size of this batch. The
     * footer is removed first, so it is attached exactly once when more items remain. Example: 20
     * items against pageSize 1000 keeps the footer; 1000 items drops it.
     */
    static void showFirstPage(ActivityListPage page, List items)
    {
        page.loadTab(page.title);
        page.loadedCount = items.size();
        page.loadMoreHelper.setProgress(page.loadedCount, page.pageSize);
        page.listView.removeFooterView(page.footerLayout);
        if (page.loadedCount < page.pageSize)
        {
            page.listView.addFooterView(page.footerLayout);
        }
        // title was set to "118" in onSelected and is passed here to both loadTab and the adapter.
        page.adapter = new AppListAdapter(page.activity, items, page.title);
        page.listView.setAdapter(page.adapter);
        page.listView.setOnScrollListener(new HistoryScrollListener(page));
        page.footerButton.setEnabled(true);
    }

    /**
     * Applies a next-page result. Only code "100" counts as success; anything else goes to
     * showLoadError, which rolls pageIndex back. In every case the adapter is refreshed, a
     * DelayedRefreshTask is posted 500 ms later, and loadFlag and the button are restored.
     */
    static void showMorePage(ActivityListPage page, List items, String code, String total)
    {
        page.footerButton.setText("点击此处查看更多");
        page.footerProgress.setVisibility(View.GONE);
        if (code.equals("100"))
        {
            // The reported total is applied only on the first two pages; later pages keep the
            // earlier value.
            if ((page.pageIndex == 1 || page.pageIndex == 2) && StringUtils.isNumeric(total))
            {
                page.pageSize = Integer.parseInt(total);
            }
            page.loadedCount += items.size();
            // Example: loadedCount 20, then page 2 brings 10 items and total "30". pageSize
            // becomes 30 and loadedCount becomes 30, so the footer is removed.
            if (page.loadedCount >= page.pageSize)
            {
                page.listView.removeFooterView(page.footerLayout);
            }
            if (items != null && items.size() > 0)
            {
                // Page 1 here means a fresh reload, so existing rows are cleared before the batch
                // is added rather than appended to.
                if (page.pageIndex == 1)
                {
                    if (StringUtils.isNumeric(total))
                    {
                        page.pageSize = Integer.parseInt(total);
                    }
                    page.adapter.clearItems();
                }
                page.adapter.addItems(items);
            }
            page.loadMoreHelper.setProgress(page.loadedCount, page.pageSize);
        }
        else
        {
            page.showLoadError(null, code);
        }
        page.adapter.notifyDataSetChanged();
        page.handler.postDelayed(new DelayedRefreshTask(page), 500L);
        page.loadFlag = 1;
        page.footerButton.setEnabled(true);
    }

    /**
     * Footer-level error for a failed next page. pageIndex is decremented first, so the next
     * attempt requests the same page again. With no network, the controller is put into state 1
     * next to the settings prompt. Otherwise a null msgObj gets the generic text, and codes 101001
     * or 201001 get the busy-server text.
     */
    private void showLoadError(Object msgObj, String code)
    {
        pageIndex--;
        if (AppUtil.getNetworkType((Context)activity).equals("_NO_NETWORK"))
        {
            footerButton.setText("网络未连接,点击此处设置网络连接");
            footerProgress.setVisibility(View.GONE);
            loadMoreHelper.setState(1);
        } else {
            if (msgObj != null) {
                if (!code.equals("101001")) {
                    if (code.equals("201001")) {
                        footerButton.setText("服务器网络繁忙,请稍后再试");
                    }
                } else {
                    footerButton.setText("服务器网络繁忙,请稍后再试");
                }
            } else {
                footerButton.setText("当前加载不给力,请稍后再试");
            }
        	footerProgress.setVisibility(View.GONE);
        }
        footerButton.setEnabled(true);
    }

    /**
     * Rebuilds the views each time it runs. After a 50 ms delay on the handler, it starts loading
     * through DelayedLoadTask.
     */
    @Override
    public final void onSelected() {
		super.onSelected();
		actLoader = new DiskCacheImageLoader(activity);
		moreLoader = new ActivityHelper(activity);
		title = "118";
		listView = (ListView) AppUtil.findViewByName(activity,
				"ux_game_listview", view);
		statusText = (TextView) AppUtil.findViewByName(activity,
				"tv_gauge_info", view);
		statusText.setVisibility(View.GONE);
		footerLayout = (LinearLayout) AppUtil.inflateLayout(
				activity, "ux_game_loadmore_button_layout");
		footerProgress = (ProgressBar) AppUtil.findViewByName(
				activity, "ux_game_loadmore_button_bar", footerLayout);
		footerButton = (Button) AppUtil.findViewByName(activity,
				"ux_game_loadmore_button", footerLayout);
		footerButton.setText("点击此处查看更多");
		footerProgress.setVisibility(View.GONE);
		loadMoreHelper = new ActivityLoadMoreController(this, footerProgress, footerButton);
		loadMoreHelper.setState(0);
		footerButton.setOnClickListener(loadMoreHelper);
		handler.postDelayed(new DelayedLoadTask(this), 50L);
	}
}
