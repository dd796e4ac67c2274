/*
 * Builds and drives a "my favorites" list screen. Callers run createView, then bindViews, then
 * showFavorites, because each step uses views made by the one before. showFavorites shows items
 * from the local store; when the store is empty it starts LoadThread, whose result reaches
 * loadMore or showEmpty through FavoritesHandler. Further pages come from PageFetchThread, started
 * by a footer tap or by scrolling to the end, and the handler merges them in. The background
 * threads and the handler share page, response, total, loadedCount and canLoad without locking.
 */
package com.net.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesPage {
    public FavoriteAdapter adapter;
    Activity activity;
    public ListView listView;
    private LinearLayout searchLayout;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private List favorites;
    LinearLayout footerLayout;
    AdViewUtil helper;
    /**
     * Set to 1 when a page fetch may start; the listeners set it to 0 as they launch
     * PageFetchThread, and the handler sets it back to 1.
     */
    int canLoad;
    /**
     * Item count reported by the server. It starts at 1000 so the loadedCount >= total check
     * doesn't drop the footer before the first reply gives the real size.
     */
    int total;
    /**
     * Last page requested; PageFetchThread raises it before each request and lowers it again on
     * failure.
     */
    int page;
    int loadedCount;
    /**
     * Index of the last visible row, kept current by FavoritesScrollListener.
     */
    int lastVisibleIndex;
    Handler handler;
    /**
     * Latest reply from PageFetchThread, read by FavoritesHandler.
     */
    ApiResponse response;
    DownloadTaskManager store;
    ProgressBar loadingBar;
    Button loadMoreButton;
    /**
     * Reply from fetchPage, consumed by loadMore.
     */
    private ApiResponse pendingResponse;

    public FavoritesPage(Activity activity) {
        this.helper = new AdViewUtil();
        this.favorites = new ArrayList();
        this.total = 1000;
        this.canLoad = 1;
        this.page = 1;
        this.loadedCount = 0;
        this.lastVisibleIndex = 0;
        this.handler = new FavoritesHandler(this);
        this.activity = activity;
        this.store = new DownloadTaskManager(activity);
    }

    /**
     * Removes every queued result message so the handler won't touch views afterwards, then frees
     * the adapter data, both replies and the store.
     */
    public final void release() {
        handler.removeMessages(33);
        handler.removeMessages(-33);
        handler.removeMessages(11);
        handler.removeMessages(-11);
        if (adapter != null) {
            adapter.clearAll();
        }
        if (response != null) {
            response.clear();
        }
        if (pendingResponse != null) {
            pendingResponse.clear();
        }
        if (store != null) {
            store.close();
        }
    }

    public final View createView() {
        // Later lookups in bindViews search inside this root, so createView must run first.
        this.searchLayout = (LinearLayout) this.helper.inflateLayout(this.activity, "jzad_30_search");
        return this.searchLayout;
    }

    public final void bindViews() {
        ((TextView) this.helper.findViewByName(this.activity, "jzad_30_TitleText", this.searchLayout)).setText("我的收藏");
        ((LinearLayout) this.helper.findViewByName(this.activity, "jzad_30_TitleReturnButtonLayout", this.searchLayout)).setOnClickListener(new CloseClickListener(this));
        this.helper.findViewByName(this.activity, "jzad_30_view", this.searchLayout).setVisibility(View.GONE);
        ((LinearLayout) this.helper.findViewByName(this.activity, "jzad_30_TitleSearchButtonLayout", this.searchLayout)).setVisibility(View.GONE);
        ((LinearLayout) this.helper.findViewByName(this.activity, "jzad_30_TitleDownButtonLayout", this.searchLayout)).setVisibility(View.GONE);
        ((LinearLayout) this.helper.findViewByName(this.activity, "jzad_30_2_SearchKeywordsLayout", this.searchLayout)).setVisibility(View.GONE);
        this.emptyLayout = (LinearLayout) this.helper.findViewByName(this.activity, "jzad_30_no_download", this.searchLayout);
        this.emptyLayout.setVisibility(View.GONE);
        ((ImageView) this.helper.findViewByName(this.activity, "jzad_30_no_download_image", this.searchLayout)).setImageResource(helper.getDrawableId(this.activity, "jzad_30_no_fav"));
        ((TextView) this.helper.findViewByName(this.activity, "jzad_30_nodata_text_2", this.searchLayout)).setText("年度好应用别错过，赶快来收藏吧！");
        this.emptyText = (TextView) this.helper.findViewByName(this.activity, "jzad_30_nodata", this.searchLayout);
        this.emptyText.setVisibility(View.GONE);
        // The footer is inflated on its own and is attached to the list only when more pages may
        // exist.
        this.footerLayout = (LinearLayout) this.helper.inflateLayout(this.activity, "jzad_30_loadmore_button_layout");
        this.loadingBar = (ProgressBar) this.helper.findViewByName(this.activity, "jzad_30_loadmore_button_bar", this.footerLayout);
        this.loadMoreButton = (Button) this.helper.findViewByName(this.activity, "jzad_30_loadmore_button", this.footerLayout);
        this.listView = (ListView) this.helper.findViewByName(this.activity, "jzad_30_2_MyStoreList", this.searchLayout);
        this.listView.setOnScrollListener(new FavoritesScrollListener(this));
    }

    /**
     * Source "service" means the call comes from loadMore, which adds its own footer; any other
     * source resets paging and attaches the load-more footer. A null or empty store shows the
     * empty layout and starts a background fetch instead.
     */
    public final void showFavorites(String source) {
        this.favorites = this.store.getStoreList();
        if (this.favorites != null && !this.favorites.isEmpty()) {
            if (!source.equals("service")) {
                // With page set to 0, PageFetchThread's increment requests page 1, and the handler
                // then replaces the cache with that page.
                this.page = 0;
                this.loadMoreButton.setText("点击此处查看更多");
                this.loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
                this.listView.addFooterView(this.footerLayout);
            }
            this.emptyLayout.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            List filtered = this.helper.applyAdStatusToList(this.activity, this.favorites, "1212");
            this.adapter = new FavoriteAdapter(this.activity, filtered, this.listView, this.emptyLayout);
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new FavoriteItemClickListener(this));
        } else {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
            // The fetch runs off the main thread, and its result comes back as message 11 or -11.
            new LoadThread(this).start();
        }
    }

    /**
     * Runs on the handler after a successful first fetch: it saves the fetched items and
     * redisplays from the store. Example: an empty store and a reply with 10 items and data size
     * 30 give loadedCount 10 < 30, so a footer with FooterClickListener is added and the list is
     * shown. A reply with no items changes nothing, and when loadedCount passes total the list is
     * not redisplayed.
     */
    public final void loadMore() {
        if (pendingResponse != null && pendingResponse.getItemList() != null && pendingResponse.getItemList().size() > 0) {
            store.saveStoreItems(pendingResponse.getItemList());
            if (StringUtils.isNonNullString(pendingResponse.getDataSize())) {
                total = Integer.parseInt(pendingResponse.getDataSize());
            }
            loadedCount += pendingResponse.getItemList().size();
            if (loadedCount <= total) {
                if (loadedCount < total) {
                    loadMoreButton.setText("点击此处查看更多");
                    loadingBar.setVisibility(View.GONE);
                    loadMoreButton.setOnClickListener(new FooterClickListener(this));
                    listView.addFooterView(footerLayout);
                }
                showFavorites("service");
            }
        }
    }

    public final void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on LoadThread. Code "100" posts 11, and a null reply or any other code posts -11. If
     * the call throws, only the trace is printed and no message is posted, so the empty layout
     * stays.
     */
    public final void fetchPage() {
        Message message = new Message();
        AdRequestBuilder builder = DownloadProviderFactory.createProvider(activity);
        try {
        	pendingResponse = builder.fetchStoreList(activity, page + "");
            if (pendingResponse != null && pendingResponse.getCode().equals("100")) {
                message.what = 11;
            } else {
                message.what = -11;
            }
            handler.sendMessage(message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
