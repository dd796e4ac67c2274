/*
 * Shows the user's gift list page by page. initViews builds the list view, a tip text and a
 * load-more footer, then starts a PersonalGiftLoadThread for page one. Static accessors let
 * outside objects store response or nextResponse and then call applyFirstPage, showLoadError or
 * applyNextPage to draw them. Because these methods touch views, they are meant to run on the main
 * thread. startNextPage begins each later page by bumping pageIndex, locking the footer and
 * starting a PersonalGiftRefreshThread. applyNextPage appends the new rows and unlocks the footer.
 */
package com.ralrino.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrino.activity.base.UGBaseActivity;
import com.ralrino.ui.ActivityHelper;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.EndlessScrollListener;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.PersonalGiftAdapter;
import com.ralrino.ui.PersonalGiftClickListener;
import com.ralrino.ui.PersonalGiftHandler;
import com.ralrino.ui.PersonalGiftLoadThread;
import com.ralrino.ui.PersonalGiftLoadingListener;
import com.ralrino.ui.PersonalGiftProgressTask;
import com.ralrino.ui.PersonalGiftRefreshThread;
import com.ralrino.ui.SettingsClickListener;
import com.ralrino.ui.PagedListResult;
import com.ralrino.ui.StringUtils;

import java.util.List;

public class UGPersonalGiftActivity extends UGBaseActivity {

    private TextView tipView;

    private LinearLayout footerLayout;

    private ProgressBar loadProgress;
    private Button loadMoreButton;
    private LoadMoreButton loadMoreController;

    private EndlessScrollListener scrollListener;

    private ListView listView;

    private PersonalGiftAdapter adapter;

    private ActivityHelper helper;

    /**
     * Result of the first-page request. applyFirstPage reads its list and total, and showLoadError
     * reads its code.
     */
    private PagedListResult response;

    /**
     * Result of the latest later-page request. applyNextPage treats null as a failed load and
     * otherwise appends its rows.
     */
    private PagedListResult nextResponse;

    /**
     * 1 while idle and 0 while a later page is being fetched. Each change is pushed into
     * scrollListener through setScrollState.
     */
    private int loadingState = 1;

    /**
     * Item total reported by the server. It stays -1 when that total is not numeric, which makes
     * loadedCount < totalCount false, so no load-more footer is added.
     */
    private int totalCount = -1;

    /**
     * 1-based page number read through getPageIndex. It is incremented before each later-page
     * request.
     */
    private int pageIndex = 1;

    /**
     * Rows shown so far, summed across pages and compared with totalCount to decide whether the
     * footer stays.
     */
    private int loadedCount = 0;

    private String listTitle = "我的礼包";

    private String listId = null;

    public Handler handler = new PersonalGiftHandler(this);

    /**
     * These static accessors take the activity explicitly so objects outside the class can read
     * and set its private state. The setters also return the value they store.
     */
    public static PagedListResult setResponse(UGPersonalGiftActivity activity, PagedListResult response) {
        activity.response = response;
        return response;
    }

    public static String getListId(UGPersonalGiftActivity activity) {
        return activity.listId;
    }

    public static int getPageIndex(UGPersonalGiftActivity activity) {
        return activity.pageIndex;
    }

    public static PagedListResult setNextResponse(UGPersonalGiftActivity activity, PagedListResult nextResponse) {
        activity.nextResponse = nextResponse;
        return nextResponse;
    }

    public static ActivityHelper getHelper(UGPersonalGiftActivity activity) {
        return activity.helper;
    }

    /**
     * Synchronized on the activity so concurrent calls run one at a time. The button is disabled
     * and loadingState set to 0 before the refresh thread starts, and applyNextPage later restores
     * both.
     */
    private synchronized void requestNextPage() {
        pageIndex++;
        loadMoreController.setState(0);
        loadMoreButton.setEnabled(false);
        loadingState = 0;
        scrollListener.setScrollState(loadingState);
        new PersonalGiftRefreshThread(this).start();
    }

    public static void startNextPage(UGPersonalGiftActivity activity) {
        activity.requestNextPage();
    }

    public static Button getLoadMoreButton(UGPersonalGiftActivity activity) {
        return activity.loadMoreButton;
    }

    public static ProgressBar getProgressBar(UGPersonalGiftActivity activity) {
        return activity.loadProgress;
    }

    /**
     * Draws the first page held in response. Example: a total of "35" with 10 rows gives
     * loadedCount 10 and totalCount 35, so the footer is added; a total of "10" with 10 rows
     * leaves it off. The adapter and scroll listener are created here, so applyNextPage relies on
     * this having run first.
     */
    public static void applyFirstPage(UGPersonalGiftActivity activity) {
        activity.tipView.setVisibility(View.GONE);
        if (StringUtils.isNumeric(activity.response.getTotalCount()))
            activity.totalCount = Integer.parseInt(activity.response.getTotalCount());
        if (activity.response.getList() != null && activity.response.getList().size() > 0) {
            activity.loadedCount = activity.response.getList().size();
            // Removing before the conditional add keeps at most one footer when this method runs
            // more than once.
            activity.listView.removeFooterView(activity.footerLayout);
            if (activity.loadedCount < activity.totalCount) {
                activity.listView.addFooterView(activity.footerLayout);
            }
            activity.loadMoreController.setProgress(activity.loadedCount, activity.totalCount);
            List gifts = activity.response.getList();
            activity.adapter = new PersonalGiftAdapter(activity, gifts);
            activity.listView.setAdapter(activity.adapter);
            activity.scrollListener = new EndlessScrollListener(activity.listView, activity.adapter, false);
            activity.scrollListener.setLoadMoreListener(new PersonalGiftLoadingListener(activity));
            activity.scrollListener.setScrollState(activity.loadingState);
            activity.listView.setOnScrollListener(activity.scrollListener);
            // The empty tip is also shown for a non-empty list if the adapter reports no rows.
            if (activity.adapter.getCount() == 0) {
                activity.tipView.setText("你目前没有领取任何礼包哦~");
                activity.tipView.setVisibility(View.VISIBLE);
                activity.tipView.setEnabled(false);
            }
        } else {
            activity.tipView.setText("你目前没有领取任何礼包哦~");
            activity.tipView.setVisibility(View.VISIBLE);
            activity.tipView.setEnabled(false);
        }
    }

    /**
     * Reads response.getCode(), so response must be set first. With no network the tappable tip
     * leads to SettingsClickListener; otherwise a tap goes to PersonalGiftClickListener. Codes
     * 101001 and 201001 get the server-busy text, and any other code gets the generic slow-load
     * text.
     */
    public static void showLoadError(UGPersonalGiftActivity activity) {
        activity.tipView.setEnabled(true);
        activity.tipView.setVisibility(View.VISIBLE);
        if (AppUtil.getInstance().getNetworkType(activity).equals("_NO_NETWORK")) {
            activity.tipView.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
            activity.tipView.setOnClickListener(new SettingsClickListener(activity));
        } else {
            String tip = null;
            if (activity.response.getCode().equals("101001")
                    || activity.response.getCode().equals("201001")) {
                tip = "\n\n服务器网络繁忙,请稍后再试";
            } else {
                tip = "\n\n当前加载不给力,请稍后再试";
            }
            activity.tipView.setText(tip + "\n\n点击屏幕尝试重新获取数据");
            activity.tipView.setOnClickListener(new PersonalGiftClickListener(activity));
        }
    }

    /**
     * On success, loadedCount grows by the new rows; for example, 20 + 10 reaching a total of 30
     * removes the footer. A null nextResponse leaves the counts untouched and only puts error text
     * on the button. Either way the adapter is refreshed, loadingState returns to 1 and the button
     * is re-enabled, so another attempt can be made.
     */
    public static void applyNextPage(UGPersonalGiftActivity activity) {
        if (activity.nextResponse != null) {
            activity.loadMoreButton.setText("点击此处查看更多");
            activity.loadProgress.setVisibility(View.GONE);
            if (activity.nextResponse.getList() != null)
                activity.loadedCount = activity.loadedCount + activity.nextResponse.getList().size();
            if (activity.loadedCount >= activity.totalCount) {
                activity.listView.removeFooterView(activity.footerLayout);
            }

            activity.loadMoreController.setProgress(activity.loadedCount, activity.totalCount);

            if (activity.nextResponse.getList() != null && activity.nextResponse.getList().size() > 0) {
                activity.adapter.addGifts(activity.nextResponse.getList());
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            if (AppUtil.getInstance().getNetworkType(activity).equals("_NO_NETWORK")) {
                activity.loadMoreButton.setText("网络未连接,点击此处设置网络连接");
                activity.loadProgress.setVisibility(View.GONE);
                activity.loadMoreController.setState(1);
            } else if (activity.nextResponse != null && activity.nextResponse.getCode().equals("101001")) {
                activity.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
                activity.loadProgress.setVisibility(View.GONE);
            } else if (activity.nextResponse != null && activity.nextResponse.getCode().equals("201001")) {
                activity.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
                activity.loadProgress.setVisibility(View.GONE);
            } else {
                activity.loadMoreButton.setText("当前加载不给力,请稍后再试");
                activity.loadProgress.setVisibility(View.GONE);
            }
        }

        activity.adapter.notifyDataSetChanged();
        activity.loadingState = 1;
        activity.scrollListener.setScrollState(activity.loadingState);
        activity.loadMoreButton.setEnabled(true);
    }

    /**
     * Post-decrement: returns the page number before stepping it back. For example, it returns 3
     * and leaves pageIndex at 2.
     */
    public static int rollbackPageIndex(UGPersonalGiftActivity activity) {
        return activity.pageIndex--;
    }

    /**
     * Reads the optional listtitle and listid extras, keeping the defaults when an extra is null
     * or empty. All views and the load-more controller are assigned before PersonalGiftLoadThread
     * starts, because applyFirstPage and showLoadError dereference them.
     */
    public final void initViews() {
        helper = new ActivityHelper(this);
        //请求参数
        Intent intent = getIntent();
        String temp = intent.getStringExtra("listtitle");
        if (!TextUtils.isEmpty(temp)) {
            listTitle = temp;
        }
        temp = intent.getStringExtra("listid");
        if (!TextUtils.isEmpty(temp)) {
            listId = temp;
        }
        listView = (ListView) AppUtil.getInstance().findViewByName(this, "ux_game_tab_content_list_listview", contentView);
        titleView.setText(listTitle);
        tipView = (TextView) AppUtil.getInstance().findViewByName(this, "tv_gauge_info", getWindow().getDecorView());
        tipView.setText("最新数据加载中...");
        tipView.setVisibility(View.VISIBLE);
        footerLayout = (LinearLayout) AppUtil.getInstance().inflateLayout(this, "ux_game_loadmore_button_layout");

        loadProgress = (ProgressBar) AppUtil.getInstance().findViewByName(this, "ux_game_loadmore_button_bar", footerLayout);
        loadMoreButton = (Button) AppUtil.getInstance().findViewByName(this, "ux_game_loadmore_button", footerLayout);
        loadMoreController = new PersonalGiftProgressTask(this, loadProgress, loadMoreButton);
        loadMoreButton.setText("点击此处查看更多");
        loadProgress.setVisibility(View.GONE);
        loadMoreController.setState(0);
        loadMoreButton.setOnClickListener(loadMoreController);
        // Only the loadingState field is set after the thread starts. scrollListener does not
        // exist until applyFirstPage creates it.
        new PersonalGiftLoadThread(this).start();
        loadingState = 1;
        loadMoreButton.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

}
