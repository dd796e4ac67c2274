/*
 * Shows an online-games tab: a header of four remote images above a paged list of game items, with
 * a footer button that loads more. onCreate builds the views and starts an OnlineLoadThread. The
 * static methods that take the activity as an argument let the handler and loader classes read and
 * set its private state. The first page is stored through setTopData and then rendered by
 * showTopData or showError, while each later page goes through setMoreData and onLoadResult.
 * Paging state (page, loadState, loadedCount, totalCount) is shared between loadMore, which bumps
 * page and marks a load in flight, and onLoadResult, which appends rows and clears that mark.
 * showTopData must succeed with code "100" and a non-empty list before loadMore or onLoadResult
 * can work, since only it creates the adapter and scroll listener they use.
 */
package com.ralrino.activity.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ralrino.activity.UGActInformationActivity;
import com.ralrino.activity.UGNewAreasActivity;
import com.ralrino.activity.UGOnlineGiftActivity;
import com.ralrino.ui.ActivityHelper;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.EndlessScrollListener;
import com.ralrino.ui.GroupedResult;
import com.ralrino.ui.HotGameAdapter;
import com.ralrino.ui.ImageLoadCallback;
import com.ralrino.ui.ImageLoader;
import com.ralrino.ui.ItemClickHandler;
import com.ralrino.ui.ItemNode;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.OnLoadMoreListener;
import com.ralrino.ui.OnlineHandler;
import com.ralrino.ui.OnlineItemClickListener;
import com.ralrino.ui.OnlineLoadMoreTask;
import com.ralrino.ui.OnlineLoadThread;
import com.ralrino.ui.OnlineRefreshThread;
import com.ralrino.ui.OnlineResultCallback;
import com.ralrino.ui.ReportManager;
import com.ralrino.ui.StringUtils;

import java.util.List;

public class UGOnlineActivity extends Activity implements View.OnClickListener,OnLoadMoreListener {

    private ActivityHelper helper;

    private ListView listView;
    private ImageView imageOne;
    private ImageView imageTwo;
    private ImageView imageThree;
    private ImageView imageFour;
    private View headerView;
    private HotGameAdapter adapter;
    private TextView infoText;
    private LinearLayout loadMoreLayout;
    private ProgressBar loadMoreBar;
    private Button loadMoreButton;

    /**
     * Type id handed out through getTypeId and passed to each HotGameAdapter built in showTopData.
     */
    private String typeId = "111";
    private int initialPage = 0;
    /**
     * Page counter: it starts at 1 for the first load, loadMore increments it before each extra
     * request, and decrementPage steps it back.
     */
    private int page = 1;
    /**
     * 1 when idle and 0 while a loadMore request is outstanding; the value is copied into the
     * scroll listener each time it changes.
     */
    private int loadState = 1;
    /**
     * Items shown so far, compared against totalCount; when no numeric label arrives totalCount
     * stays 1000, so the footer is then only detached by an empty or non-"100" page or by reaching
     * 1000 items.
     */
    private int loadedCount = 0;
    private int totalCount = 1000;
    /**
     * Design sizes of the header images, rescaled in place by onCreate to the screen width.
     */
    private int imageWidth = 215;
    private int imageHeight = 95;

    private LoadMoreButton pagingController;
    private EndlessScrollListener scrollLoader;
    /**
     * Result of the first page, set through setTopData and read by showTopData and showError;
     * moreData holds the latest extra page for onLoadResult.
     */
    private GroupedResult topData;
    private GroupedResult moreData;

    public Handler handler = new OnlineHandler(this);

    /**
     * Static accessors like this one take the activity as a parameter so the helper classes it is
     * handed to can reach its private fields.
     */
    public static int getPage(UGOnlineActivity outter) {
        return outter.page;
    }

    public static GroupedResult setTopData(
            UGOnlineActivity outter, GroupedResult topData) {
        return outter.topData = topData;
    }

    // 远程显示
    private void loadImage(ImageView targetImage, ItemNode item) {
        // A null item leaves the view untouched, including its previous image and tag.
        if (item == null) {
            return;
        }
        String targetUrl = item.getImageUrl();
        targetImage.setImageResource(AppUtil.getInstance().getDrawableId(
                this, "ux_game_icon_bigimg"));
        if (!TextUtils.isEmpty(targetUrl)) {
            // 加载图片的选项
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                    .displayer(new FadeInBitmapDisplayer(100)).build();
            ImageLoader loader = ImageLoader.getInstance(this);
            loader.displayImage(targetUrl, targetImage, options,
                    new ImageLoadCallback(this, targetImage));
            targetImage.setTag(item);
        }
    }

    /**
     * Applies the outcome of an extra-page request: "succ" appends moreData and "fail" puts an
     * error text on the footer button. Paths that reach the end reset loadState to 1, including
     * any other state string. The early returns on an empty or non-"100" success skip that reset,
     * but they also detach the footer.
     */
    public static void onLoadResult(UGOnlineActivity outter, String state) {
        if (state.equals("succ")) {
            // reset loadMoreButton state
            outter.loadMoreButton.setText("点击此处查看更多");
            outter.loadMoreBar.setVisibility(View.GONE);
            if (outter.moreData == null) {
                // A success with no data means there is nothing more to fetch: the footer is
                // removed, and by returning here loadState stays 0 and the button stays disabled.
                outter.listView.removeFooterView(outter.loadMoreLayout);
                return;
            } else {
                String code = outter.moreData.getCode();
                // Code "100" with a non-empty list is the only case that appends rows.
                if (!code.equals("100")
                        || outter.moreData.getList() == null
                        || outter.moreData.getList().size() == 0) {
                    outter.listView.removeFooterView(outter.loadMoreLayout);
                    return;
                } else {
                    // Only pages 1 and 2 may refresh totalCount from a numeric label; labels on
                    // later pages are ignored.
                    if ((outter.page == 1 || outter.page == 2) && StringUtils.isNumeric(outter.moreData.getLabel())) {
                        outter.totalCount = Integer.parseInt(outter.moreData.getLabel());
                    }
                    outter.loadedCount += outter.moreData.getList().size();
                    // Example: topData gave 20 of 30 and this page adds 10, so loadedCount reaches
                    // 30, equal to totalCount, and the footer is detached while these rows are
                    // still appended below.
                    if (outter.loadedCount >= outter.totalCount) {
                        outter.listView.removeFooterView(outter.loadMoreLayout);
                    }
                    // Page 1 replaces the list instead of extending it, so the adapter is emptied
                    // before the new rows go in.
                    if (outter.page == 1) {
                        if (StringUtils.isNumeric(outter.moreData.getLabel())) {
                            outter.totalCount = Integer.parseInt(outter.moreData.getLabel());
                        }
                        outter.adapter.clear();
                        outter.adapter.notifyDataSetChanged();
                    }
                    // submitItems yields the URL list that addAll pairs with these items, the same
                    // pairing used when showTopData builds the adapter.
                    List<String> newUrls = AppUtil.getInstance().submitItems(outter.moreData.getList());
                    outter.adapter.addAll(outter.moreData.getList(), newUrls);
                    outter.pagingController.setProgress(outter.loadedCount, outter.totalCount);
                    outter.adapter.notifyDataSetChanged();
                }
            }
        } else if (state.equals("fail")) {
            AppUtil au = AppUtil.getInstance();
            String networkType = au.getNetworkType(outter);
            // With no network the button points the user to network settings and the controller
            // goes to state 1. Other failures keep the state 0 that loadMore set.
            if (networkType.equals("_NO_NETWORK")) {
                outter.loadMoreButton
                        .setText("网络未连接,点击此处设置网络连接");
                outter.loadMoreBar.setVisibility(View.GONE);
                outter.pagingController.setState(1);
            } else {
                // Codes 101001 and 201001 both give the server-busy text. Any other code on a
                // non-null moreData leaves the button text as it was, and a null moreData gives
                // the generic retry text.
                if (outter.moreData != null) {
                    String code = outter.moreData.getCode();
                    if (code.equals("101001")) {
                        outter.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
                    } else if (outter.moreData.getCode().equals("201001")) {
                        outter.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
                    }
                } else {
                    outter.loadMoreButton.setText("当前加载不给力,请稍后再试");
                }
                outter.loadMoreBar.setVisibility(View.GONE);
            }
        }
        // Reached by every "fail" and by successful appends: marks the load finished, passes that
        // to the scroll listener and re-enables the button that loadMore disabled.
        outter.loadState = 1;
        outter.scrollLoader.setScrollState(outter.loadState);
        outter.loadMoreButton.setEnabled(true);
    }

    public static GroupedResult setMoreData(UGOnlineActivity outter,
                                            GroupedResult moreData) {
        return outter.moreData = moreData;
    }

    public static String getTypeId(UGOnlineActivity outter) {
        return outter.typeId;
    }

    // 加载更多数据
    private synchronized void loadMore() {
        page++;
        pagingController.setState(0);
        loadMoreButton.setEnabled(false);
        loadState = 0;
        // Passes the in-flight state 0 to the scroll listener; it stays 0 until onLoadResult sets
        // 1.
        scrollLoader.setScrollState(loadState);
        OnlineRefreshThread loaderThread = new OnlineRefreshThread(this);
        loaderThread.start();
    }

    public static ActivityHelper getHelper(UGOnlineActivity outter) {
        return outter.helper;
    }

    public static Button getLoadMoreButton(UGOnlineActivity outter) {
        return outter.loadMoreButton;
    }

    public static ProgressBar getLoadMoreBar(UGOnlineActivity outter) {
        return outter.loadMoreBar;
    }

    /**
     * Lets outside code start a load without the footer text change that onLoadMore makes first.
     */
    public static void triggerLoadMore(UGOnlineActivity outter) {
        outter.loadMore();
    }

    /**
     * Renders the first page. The info text is hidden in every case, but the header, list, footer
     * and scroll listener are only set up for code "100". With an empty list the adapter and
     * scroll listener stay unset.
     */
    public static void showTopData(UGOnlineActivity outter) {
        outter.infoText.setVisibility(View.GONE);
        if (outter.topData != null) {
            if (outter.topData.getCode().equals("100")) {
                // The header slots take items out of order: imageOne gets the fourth item,
                // imageTwo the first, imageThree the third and imageFour the second, and the
                // targets in onClick follow that mapping.
                outter.loadImage(outter.imageOne, outter.topData.getFourth());
                outter.loadImage(outter.imageTwo, outter.topData.getFirst());
                outter.loadImage(outter.imageThree, outter.topData.getThird());
                outter.loadImage(outter.imageFour, outter.topData.getSecond());
                // imageOne is the only header image not routed through onClick; it gets its own
                // ItemClickHandler, and only when the fourth item has a click result.
                if (outter.topData.getFourth() != null
                        && !TextUtils.isEmpty(outter.topData.getFourth().getClickResult())) {
                    ItemClickHandler imageOneClickHandler = new ItemClickHandler(
                            outter.topData.getFourth(), outter, 0,
                            new OnlineItemClickListener(outter));
                    outter.imageOne.setOnClickListener(imageOneClickHandler);
                }
                List<ItemNode> items = outter.topData.getList();
                if (items != null && items.size() > 0) {
                    // Assigned rather than added, so a repeated first-page load restarts the
                    // count.
                    outter.loadedCount = items.size();
                    if (StringUtils.isNumeric(outter.topData.getLabel())) {
                        outter.totalCount = Integer
                                .parseInt(outter.topData.getLabel());
                    }
                    outter.pagingController.setProgress(outter.loadedCount,
                            outter.totalCount);
                    // Removing before the conditional add keeps at most one footer. For 20 items,
                    // label "45" adds it and label "20" leaves it off; a non-numeric label
                    // compares against the default 1000.
                    outter.listView.removeFooterView(outter.loadMoreLayout);
                    if (outter.loadedCount < outter.totalCount) {
                        outter.listView.addFooterView(outter.loadMoreLayout);
                    }
                    List<String> urls = AppUtil.getInstance().submitItems(items);
                    // A new adapter and scroll listener are built on each call; the listener is
                    // given the current loadState so it starts from the present in-flight state.
                    outter.adapter = new HotGameAdapter(outter, items,
                            urls, outter.typeId);
                    outter.listView.setAdapter(outter.adapter);
                    outter.scrollLoader = new EndlessScrollListener(
                            outter.listView, outter.adapter,
                            true);
                    outter.scrollLoader.setLoadMoreListener(outter);
                    outter.scrollLoader.setScrollState(outter.loadState);
                    outter.listView.setOnScrollListener(outter.scrollLoader);
                }
            }
        }
    }

    /**
     * Shows the full-screen message for a failed first page, whose text asks the user to tap the
     * screen. With a network present it reads topData's code, so topData must be non-null on that
     * branch.
     */
    public static void showError(UGOnlineActivity outter) {
        outter.infoText.setEnabled(true);
        outter.infoText.setVisibility(View.VISIBLE);
        AppUtil au = AppUtil.getInstance();
        String networkType = au.getNetworkType(outter);
        if (networkType.equals("_NO_NETWORK")) {
            outter.infoText.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
            outter.pagingController.setState(1);
        } else {
            String errorInfo;
            String code = outter.topData.getCode();
            // 101001 and 201001 both map to the server-busy text and any other code gets the
            // generic text; every case then gains the tap-to-retry line.
            if (code.equals("101001")) {
                errorInfo = "\n\n服务器网络繁忙,请稍后再试";
            } else if (code.equals("201001")) {
                errorInfo = "\n\n服务器网络繁忙,请稍后再试";
            } else {
                errorInfo = "\n\n当前加载不给力,请稍后再试";
            }
            errorInfo += "\n\n点击屏幕尝试重新获取数据";
            outter.infoText.setText(errorInfo);
            outter.pagingController.setState(0);
        }
    }

    /**
     * Post-decrement: returns the page before stepping back, e.g. page 3 returns 3 and leaves 2.
     */
    public static int decrementPage(UGOnlineActivity outter) {
        return outter.page--;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        ItemNode item = null;
        if (v.getTag() instanceof ItemNode) {
            item = (ItemNode) v.getTag();
        }
        // images without loaded data carry no item
        if (item == null) {
            return;
        }
        if (v.getId() == imageTwo.getId()) {
            intent.putExtra("listtitle",
                    item.getTitle());
            intent.putExtra("listid",
                    item.getListId());
            intent.setClass(this, UGActInformationActivity.class);
            startActivity(intent);
        } else if (v.getId() == imageThree.getId()) {
            intent.putExtra("listtitle",
                    item.getTitle());
            intent.putExtra("listid",
                    item.getListId());
            intent.setClass(this, UGOnlineGiftActivity.class);
            startActivity(intent);
        } else if (v.getId() == imageFour.getId()) {
            intent.putExtra("listtitle",
                    item.getTitle());
            intent.putExtra("listid",
                    item.getListId());
            intent.setClass(this, UGNewAreasActivity.class);
            startActivity(intent);
        }
        ReportManager rmor = ReportManager.getInstance();
        OnlineResultCallback callback = new OnlineResultCallback(this);
        rmor.queryAsync(callback, this,
                4,
                item.getListId(), item.getThemeType());
    }

    @Override
    public final void onLoadMore() {
        loadMoreButton.setText("正在加载中. . .");
        loadMoreBar.setVisibility(View.VISIBLE);
        loadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ActivityHelper(this);
        // Starts idle, so the scroll listener built later in showTopData begins in the idle state.
        loadState = 1;
        // 界面加载与初始化区域
        // 初始化ListView
        View baseView = AppUtil.getInstance()
                .inflateLayout(this, "ux_game_layout_tab_base");
        setContentView(baseView);
        listView = (ListView) AppUtil.getInstance().findViewByName(
                this, "ux_game_listview", baseView);
        headerView = AppUtil.getInstance().inflateLayout(
                this, "ux_game_online_top");
        imageOne = (ImageView) AppUtil.getInstance().findViewByName(
                this, "ux_game_img_one", headerView);
        imageTwo = (ImageView) AppUtil.getInstance().findViewByName(
                this, "ux_game_img_two", headerView);
        imageThree = (ImageView) AppUtil.getInstance().findViewByName(
                this, "ux_game_img_three", headerView);
        imageFour = (ImageView) AppUtil.getInstance().findViewByName(
                this, "ux_game_img_four", headerView);
        imageTwo.setOnClickListener(this);
        imageThree.setOnClickListener(this);
        imageFour.setOnClickListener(this);
        // Both sizes scale with screen width, height against a 480 base and width against an 800
        // base. On a 720-wide screen, height becomes 95*720/480 = 142 (142.5 truncated) and width
        // becomes 215*720/800 = 193. All four header images get the same size.
        imageHeight = (int) (imageHeight * getWindowManager().getDefaultDisplay()
                .getWidth() * 1.0f / 480);
        imageWidth = (int) (imageWidth * getWindowManager().getDefaultDisplay()
                .getWidth() * 1.0f / 800);
        imageOne.getLayoutParams().width = imageWidth;
        imageOne.getLayoutParams().height = imageHeight;
        imageTwo.getLayoutParams().width = imageWidth;
        imageTwo.getLayoutParams().height = imageHeight;
        imageThree.getLayoutParams().width = imageWidth;
        imageThree.getLayoutParams().height = imageHeight;
        imageFour.getLayoutParams().width = imageWidth;
        imageFour.getLayoutParams().height = imageHeight;
        // Removing first keeps the header from being added twice; it is added here, before
        // showTopData sets the adapter.
        listView.removeHeaderView(headerView);
        listView.addHeaderView(headerView);
        infoText = (TextView) AppUtil.getInstance().findViewByName(
                this, "tv_gauge_info", baseView);
        // Visible from the start as the loading area; showTopData hides it and showError reuses it
        // for errors.
        infoText.setVisibility(View.VISIBLE);
        // The footer is only inflated here; showTopData attaches it when more items remain.
        loadMoreLayout = (LinearLayout) AppUtil.getInstance()
                .inflateLayout(this, "ux_game_loadmore_button_layout");
        loadMoreBar = (ProgressBar) AppUtil.getInstance().findViewByName(
                this, "ux_game_loadmore_button_bar", loadMoreLayout);
        loadMoreButton = (Button) AppUtil.getInstance().findViewByName(
                this, "ux_game_loadmore_button", loadMoreLayout);
        loadMoreButton.setText("点击此处查看更多");
        loadMoreBar.setVisibility(View.GONE);
        // The controller handles footer button clicks. State 0 is the value loadMore and the error
        // path with a network set; state 1 is the value used when there is no network.
        pagingController = new OnlineLoadMoreTask(this,
                loadMoreBar, loadMoreButton);
        pagingController.setState(0);
        loadMoreButton.setOnClickListener(pagingController);
        // The first page is fetched on a separate thread; its result reaches the views through
        // showTopData or showError.
        new OnlineLoadThread(this).start();// 加载本统计区域第一页数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
