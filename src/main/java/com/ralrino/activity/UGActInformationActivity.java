/*
 * Shows a paged list of activity news items with a "load more" footer. initViews finds the views,
 * reads the title and list id from the launching intent and starts an InformationLoadThread for
 * the first page. Results are stored through setFirstPage and setNextPage and shown by
 * renderFirstPage, showLoadError or applyMoreResult, which are static so classes outside the
 * activity can drive them. Paging state is shared by these methods: page is raised before each
 * extra load and can be lowered again with rollbackPage, loadedCount grows with each page, and
 * loadState is 0 while a load runs and 1 otherwise.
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
import com.ralrino.ui.ActInfoAdapter;
import com.ralrino.ui.ActInformationHandler;
import com.ralrino.ui.ActivityHelper;
import com.ralrino.ui.AppConfig;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.EndlessScrollListener;
import com.ralrino.ui.InfoClickListener;
import com.ralrino.ui.InformationLoadThread;
import com.ralrino.ui.InformationProgressTask;
import com.ralrino.ui.ListResult;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.LoadingStartCallback;
import com.ralrino.ui.ActInfoSettingsClickListener;
import com.ralrino.ui.StringUtils;

import java.util.List;

/**
 * 活动资讯页
 */
public class UGActInformationActivity extends UGBaseActivity{
    private ListView listView;
    private ListResult firstPage, nextPage;
    private ActInfoAdapter adapter;
    /**
     * Copied into the scroll listener each time it changes, in loadNextPage, renderFirstPage and
     * applyMoreResult.
     */
    private int loadState = 1;// 0:加载中，1:加载完成
    private EndlessScrollListener scrollListener;
    private LoadMoreButton loadMoreHelper;
    private LinearLayout loadMoreLayout;
    private Button loadMoreButton;
    private ProgressBar loadMoreBar;
    /**
     * Default used when the first page's label is not numeric; the footer stays attached until
     * loadedCount reaches this value.
     */
    private int totalCount = 1000;// 加载更多总数
    /**
     * Starts at 1 for the first page; loadNextPage raises it before starting the thread, and
     * getPage exposes the current value.
     */
    private  int page = 1;
    /**
     * Running count of items received so far, compared with totalCount to decide whether the
     * load-more footer is shown.
     */
    private int loadedCount = 0;
    private TextView statusView;
    private ActivityHelper requester;
    //栏目标题
    private String title = "活动资讯";
    //栏目id
    private String listId = null;

    /**
     * Created with a reference to this activity; public so code outside the class can post to it.
     */
    public Handler handler = new ActInformationHandler(this);

    /**
     * Returns the same result it stores, so a caller can assign and pass it on in one expression.
     */
    public static ListResult setFirstPage(UGActInformationActivity activity, ListResult l) {
        activity.firstPage = l;
        return l;
    }

    public static String getListId(UGActInformationActivity activity) {
        return activity.listId;
    }

    public static int getPage(UGActInformationActivity activity) {
        return activity.page;
    }

    public static ListResult setNextPage(UGActInformationActivity activity, ListResult l) {
        activity.nextPage = l;
        return l;
    }

    public static ActivityHelper getRequester(UGActInformationActivity activity) {
        return activity.requester;
    }

    /**
     * Synchronized so concurrent callers on this instance raise page and start threads one at a
     * time. The button is disabled and loadState set to 0 before the thread starts, and
     * applyMoreResult reverses both.
     */
    private synchronized void loadNextPage() {
        // Raised before the thread starts, for example from 1 to 2 for the second page;
        // rollbackPage can bring it back to 1.
        page++;
        loadMoreHelper.setState(0);
        loadMoreButton.setEnabled(false);// 设置不可点击
        loadState = 0;
        scrollListener.setScrollState(loadState);
        InformationLoadThread thread = new InformationLoadThread(
                this);
        thread.start();
    }

    /**
     * Static entry point so classes outside the activity can trigger the private loadNextPage.
     */
    public static void startLoadMore(UGActInformationActivity a) {
        a.loadNextPage();
    }

    public static Button getLoadMoreButton(UGActInformationActivity activity) {
        return activity.loadMoreButton;
    }

    public static ProgressBar getLoadMoreBar(UGActInformationActivity activity) {
        return activity.loadMoreBar;
    }



    /**
     * Hides the status text, then sets up the list only when the first page has items; with a null
     * or empty item list nothing else changes and adapter and scrollListener stay unset. firstPage
     * must have been stored through setFirstPage first.
     */
    public static void renderFirstPage(UGActInformationActivity activity) {
        activity.statusView.setVisibility(View.GONE);
        //设置总记录数
        if (StringUtils.isNumeric(activity.firstPage.getLabel())) {
            activity.totalCount = Integer.parseInt(activity.firstPage.getLabel());
        }
        // ------------如果请求返回结果不为null 且items>0 ------------------
        if (activity.firstPage.getItems() != null && activity.firstPage.getItems().size() > 0) {
            activity.loadedCount = activity.firstPage.getItems().size();
            // Removing before the conditional add keeps at most one footer if the first page is
            // rendered again.
            activity.listView.removeFooterView(activity.loadMoreLayout);
            // Example: label "25" with 10 items gives 10 < 25, so the footer is added; label "8"
            // with 10 items leaves it removed.
            if (activity.loadedCount < activity.totalCount) {// 有未加载完
                activity.listView.addFooterView(activity.loadMoreLayout);
            }
            activity.loadMoreHelper.setProgress(activity.loadedCount, activity.totalCount);
            List list = activity.firstPage.getItems();


            activity.adapter = new ActInfoAdapter(
                    activity, list);
            activity.listView.setAdapter(activity.adapter);
            // 为ListView设置滑动监听事件
            activity.scrollListener = new EndlessScrollListener(
                    activity.listView, activity.adapter, false);
            activity.scrollListener
                    .setLoadMoreListener(new LoadingStartCallback(
                            activity));

            activity.scrollListener.setScrollState(activity.loadState);
            activity.listView.setOnScrollListener(activity.scrollListener);
        }
    }

    /**
     * Makes the status text visible and clickable, then picks message and click action by cause:
     * without a network the click opens settings, otherwise it retries.
     */
    public static void showLoadError(UGActInformationActivity activity) {
        activity.statusView.setEnabled(true);
        activity.statusView.setVisibility(View.VISIBLE);
        String errorString = "";
        // 页面加载失败-显示错误信息
        // 如果网络未连接
        if (AppUtil.getInstance().getNetworkType(activity).equals("_NO_NETWORK")) {
            errorString = "\n\n网络未连接\n\n点击屏幕尝试设置网络连接";
            activity.statusView.setText(errorString);
            activity.statusView.setOnClickListener(new ActInfoSettingsClickListener(activity));
        } else {
            // Either of these two codes selects the server-busy text; any other code gets the
            // generic slow-load text.
            if (activity.firstPage.getCode().equals("101001")
                    || activity.firstPage.getCode().equals("201001")) {
                errorString = "\n\n服务器网络繁忙,请稍后再试";
            } else {
                errorString = "\n\n当前加载不给力,请稍后再试";
            }
            errorString += "\n\n点击屏幕尝试重新获取数据";
            activity.statusView.setText(errorString);
            activity.statusView.setOnClickListener(new InfoClickListener(activity));
        }
    }

    /**
     * A non-null nextPage counts as success: its items are counted and appended, and the footer is
     * removed once everything is loaded. A null nextPage puts an error message on the load-more
     * button instead. Either way the method ends by setting loadState back to 1 and enabling the
     * button again, undoing loadNextPage.
     */
    public static void applyMoreResult(
            UGActInformationActivity activity) {
        String errcode = "";
        if (activity.nextPage != null) {// 下一页不为null
            activity.loadMoreButton.setText("点击此处查看更多");
            activity.loadMoreBar.setVisibility(View.GONE);
            // Null items count as zero. Example: 10 loaded plus a page of 10 with a total of 25
            // gives 20, so the footer stays; the next page brings 30 and removes it.
            activity.loadedCount += activity.nextPage.getItems() == null ? 0 : activity.nextPage.getItems().size();

            // Uses >= so a total smaller than the number of items actually received still removes
            // the footer.
            if (activity.loadedCount >= activity.totalCount) {
                activity.listView.removeFooterView(activity.loadMoreLayout);
            }

            activity.loadMoreHelper.setProgress(
                    activity.loadedCount, activity.totalCount);

            // --------- 如果请求返回结果不为null 且items>0 ---------
            if (activity.nextPage.getItems() != null && activity.nextPage.getItems().size() > 0) {// 给适配器添加数据

                activity.adapter
                        .addItems(activity.nextPage.getItems());
            }
            activity.adapter.notifyDataSetChanged();
        } else {// 初始化错误提示信息
            // 网络未连接
            if (AppUtil.getInstance().getNetworkType(activity).equals("_NO_NETWORK")) {
                errcode = "网络未连接,点击此处设置网络连接";
                activity.loadMoreButton.setText(errcode);
                activity.loadMoreBar.setVisibility(View.GONE);
                // The helper goes to state 1 only in the no-network case; the other error messages
                // leave its state unchanged.
                activity.loadMoreHelper
                        .setState(1);
            } else {
                // 后台接口出错
                if ((activity.nextPage != null && activity.nextPage
                        .getCode().equals("101001"))
                        || (activity.nextPage != null && activity.nextPage.getCode().equals("201001"))) {
                    errcode = "服务器网络繁忙,请稍后再试";
                    activity.loadMoreButton.setText(errcode);
                    activity.loadMoreBar.setVisibility(View.GONE);
                } else {
                    errcode = "当前加载不给力,请稍后再试";
                    activity.loadMoreButton.setText(errcode);
                    activity.loadMoreBar.setVisibility(View.GONE);
                }
            }

        }

        activity.adapter.notifyDataSetChanged();
        activity.loadState = 1;
        activity.scrollListener.setScrollState(activity.loadState);
        activity.loadMoreButton.setEnabled(true);
    }

    /**
     * Post-decrement: returns the page number before lowering it, so page 3 returns 3 and leaves
     * page at 2.
     */
    public static int rollbackPage(UGActInformationActivity a) {
        return a.page--;
    }

    
    /**
     * Must run after the base onCreate, since it uses titleView and contentView, which this class
     * does not declare. Reads title and list id from intent extras keyed by AppConfig names, finds
     * views by resource name, prepares the load-more footer without attaching it, and starts the
     * first-page load.
     */
    public final void initViews() {
        requester = new ActivityHelper(this);
        Intent intent = getIntent();
        String ttitle = intent.getStringExtra(AppConfig.getInstance().__listtitle);
        // An empty or missing title extra keeps the default title.
        if(!TextUtils.isEmpty(ttitle)){
            title = ttitle;
        }
        listId = intent.getStringExtra(AppConfig.getInstance().__listid);
        listView = (ListView) AppUtil.getInstance().findViewByName(this,"ux_game_tab_content_list_listview", contentView);
        titleView.setText(title);
        statusView = (TextView) AppUtil.getInstance().findViewByName(this,"tv_gauge_info", getWindow().getDecorView());
        //刚进入界面时显示状态信息
        statusView.setText( "最新数据加载中...");
        statusView.setVisibility(View.VISIBLE);
        // Inflated here but attached to the list only by renderFirstPage, and only when more items
        // remain.
        loadMoreLayout = (LinearLayout) AppUtil.getInstance().inflateLayout(this,"ux_game_loadmore_button_layout");
        loadMoreBar = (ProgressBar) AppUtil.getInstance().findViewByName(this,"ux_game_loadmore_button_bar", loadMoreLayout);
        loadMoreButton = (Button) AppUtil.getInstance().findViewByName(this,"ux_game_loadmore_button", loadMoreLayout);
        loadMoreHelper = new InformationProgressTask(this,
                loadMoreBar, loadMoreButton);
        loadMoreButton.setText("点击此处查看更多");
        loadMoreBar.setVisibility(View.GONE);
        loadMoreHelper.setState(0);
        loadMoreButton.setOnClickListener(loadMoreHelper);
        //开启线程加载数据
        InformationLoadThread thread = new InformationLoadThread(this);
        thread.start();
        
        loadState = 1;
        loadMoreButton.setEnabled(true);// 设置可点击
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
