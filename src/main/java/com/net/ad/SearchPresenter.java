/*
 * Drives a keyword result list screen. createView must run first to inflate the root layout, and
 * setup then binds views from it and starts RefreshThread. That thread's requestData fetches page
 * one and posts 11 or -11 to SearchHandler, which calls showResult on the handler's thread.
 * loadNextPage starts LoadMoreThread for later pages, and item taps go through ItemClickListener.
 * The helper classes read and write the package-visible fields directly, and release drops queued
 * messages and closes the cache.
 */
package com.net.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SearchPresenter {
    Activity activity;
    String pageType;
    private String title;
    String token;
    String keyword;
    /**
     * The first-page response is written by requestData and read by showResult and
     * ReportSearchThread.
     */
    ApiResponse searchResult;
    /**
     * Holds the latest load-more page. LoadMoreThread writes it; SearchHandler and ReportIdsThread
     * read it afterward.
     */
    ApiResponse pageResult;
    public ItemListAdapter adapter;
    String appKey;
    String channel;
    DownloadTaskManager cache;
    public ListView listView;
    /**
     * 1 when idle and 0 while a load-more request runs; loadNextPage sets 0 and SearchHandler
     * restores 1.
     */
    int loadState = 1;
    private LinearLayout titleLayout;
    AdViewUtil adHelper = new AdViewUtil();
    LinearLayout activeHeader;
    private ImageView activeImage;
    private TextView activeDesText;
    private LinearLayout returnButtonLayout;
    LinearLayout loadingView;
    LinearLayout noNetView;
    LinearLayout noDataView;
    private TextView noDataText;
    private TextView titleText;
    LinearLayout loadMoreLayout;
    ProgressBar loadMoreBar;
    Button loadMoreButton;
    /**
     * Total expected item count. It stays 1000 until a response supplies a non-blank data size.
     */
    int pageLimit = 1000;
    /**
     * The last page requested. requestData resets it to 1, and LoadMoreThread moves it up, or back
     * down on failure.
     */
    int pageNumber = 1;
    /**
     * Sum of the raw item counts of every page received, compared against pageLimit.
     */
    int loadedCount = 0;
    int unusedCount = 0;
    /**
     * Read from the launching intent's "isBC" extra; false when the extra is absent.
     */
    boolean fromBC;
    /**
     * The value "6" enables the banner header and selects the alternate report and detail codes.
     */
    String sourceType = "";
    /**
     * Built with the no-argument Handler constructor during construction, so messages run on the
     * constructing thread's looper, which must exist.
     */
    Handler handler = new SearchHandler(this);

    public SearchPresenter(Activity activity,String keyword,String token,
                           String appKey, String channel,String pageType){
        this.activity = activity;
        this.pageType = pageType;
        this.keyword = keyword;
        this.appKey = appKey;
        this.channel = channel;
        this.token = token;
        cache = new DownloadTaskManager(activity);
        fromBC = activity.getIntent().getBooleanExtra("isBC",false);
    }
    /**
     * Must follow createView, because every lookup below searches titleLayout. It binds the title
     * bar, error, loading and footer views, wires their click handlers, and finally starts the
     * first-page fetch.
     */
    public final void setup(String token,String title,String sourceType ){
        this.token = token;
        this.title = title;
        this.sourceType = sourceType;
        titleText = (TextView) adHelper.findViewByName(activity, "jzad_30_TitleText", titleLayout);
        titleText.setText(this.title);
        View titleSearchEditText = adHelper.findViewByName(activity, "jzad_30_view", titleLayout);
        titleSearchEditText.setVisibility(View.GONE);
        returnButtonLayout = (LinearLayout) adHelper.findViewByName(activity, "jzad_30_TitleReturnButtonLayout", titleLayout);
        returnButtonLayout.setOnClickListener(new KeywordListCloseClickListener(this));

        // The header is inflated on its own; showResult adds it to the list only when a banner
        // image exists.
        activeHeader = (LinearLayout) adHelper.inflateLayout(activity, "jzad_30_active_header");
        activeImage = (ImageView) adHelper.findViewByName(activity, "jzad_30_active_image", activeHeader);
        activeDesText = (TextView) adHelper.findViewByName(activity,  "jzad_30_active_des", activeHeader);
        noNetView =  (LinearLayout) adHelper.findViewByName(activity,  "jzad_30_no_net_view", titleLayout);
        noDataView =  (LinearLayout) adHelper.findViewByName(activity,  "jzad_30_no_data_view", titleLayout);
        // Both error views start hidden and the loading view shown, so the spinner stays until the
        // first message arrives.
        noNetView.setVisibility(View.GONE);
        noNetView.setOnClickListener(new RetryClickListener(this));
        noDataView.setVisibility(View.GONE);
        noDataView.setOnClickListener(new ReloadClickListener(this));
        loadingView = (LinearLayout) adHelper.findViewByName(activity,  "jzad_30_loading_view", titleLayout);
        loadingView.setVisibility(View.VISIBLE);
        ImageView loadingImg = (ImageView) adHelper.findViewByName(activity,  "jzad_30_loading_img", titleLayout);
        int id = adHelper.getAnimId(activity,  "jzad_30_loading_animation");
        Animation lAnimation = AnimationUtils.loadAnimation(activity, id);
        loadingImg.startAnimation(lAnimation);
        LinearLayout searchButtonLayout = (LinearLayout) adHelper.findViewByName(activity, "jzad_30_TitleSearchButtonLayout", titleLayout);
        searchButtonLayout.setOnClickListener(new KeywordListSearchClickListener(this));

        LinearLayout downButtonLayout = (LinearLayout) adHelper.findViewByName(activity, "jzad_30_TitleDownButtonLayout", titleLayout);
        downButtonLayout.setOnClickListener(new DownloadClickListener(this));
        LinearLayout searchLayout = (LinearLayout) adHelper.findViewByName(activity, "jzad_30_2_SearchKeywordsLayout", titleLayout);
        searchLayout.setVisibility(View.GONE);
        noDataText = (TextView) adHelper.findViewByName(activity,  "jzad_30_nodata", titleLayout);
        noDataText.setVisibility(View.GONE);
        // The footer is inflated on its own; showResult attaches it only while more items are
        // expected.
        loadMoreLayout = (LinearLayout) adHelper.inflateLayout(activity,  "jzad_30_loadmore_button_layout");
        loadMoreBar = (ProgressBar)adHelper.findViewByName(activity,  "jzad_30_loadmore_button_bar", loadMoreLayout);
        loadMoreButton = (Button) adHelper.findViewByName(activity,  "jzad_30_loadmore_button", loadMoreLayout);
        listView = (ListView) adHelper.findViewByName(activity,  "jzad_30_2_SearchList", titleLayout);
        // Started last so that every view the request and the handler touch is bound before a
        // result can arrive.
        RefreshThread refreshThread = new RefreshThread(this);
        refreshThread.start();

    }
    /**
     * Inflates and keeps the root layout that setup searches, so this must be called before setup.
     */
    public final View createView() {
        titleLayout = (LinearLayout) adHelper.inflateLayout(activity,  "jzad_30_search");
        return titleLayout;
    }

    /**
     * Runs on the handler's thread. "succ" with a non-empty item list fills the list, and "succ"
     * with no items changes nothing. Any other value shows one error view, chosen by network
     * state.
     */
    public final void showResult(String result) {
        if(result.equals("succ")){
            if(searchResult!=null && searchResult.getItemList()!=null && searchResult.getItemList().size()>0){
                if(sourceType!=null){
                    // The header is added only for sourceType "6" with a non-blank image url, and
                    // only when the list has no header yet, so a repeated result adds no second
                    // one.
                    if(sourceType.equals("6")){
                        if(searchResult.getImageUrl()!=null && !searchResult.getImageUrl().equals("")){
                            if(listView.getHeaderViewsCount() == 0){
                                activeImage.setVisibility(View.VISIBLE);
                                activeDesText.setVisibility(View.VISIBLE);
                                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(searchResult.getImageUrl(), activeImage);
                                activeDesText.setText(searchResult.getDescriptions());
                                listView.addHeaderView(activeHeader);
                            }
                        }

                    }
                }

                titleText.setText(searchResult.getTitle());
                listView.setVisibility(View.VISIBLE);
                listView.setOnScrollListener(new ListScrollListener(this));
                // A non-blank data size replaces pageLimit; a non-numeric value makes parseInt
                // throw.
                if(StringUtils.isNonNullString(searchResult.getDataSize())){
                    pageLimit = Integer.parseInt(searchResult.getDataSize());
                }
                // Example: with a limit of 45 and 20 items, loadedCount becomes 20 and the footer
                // is attached with the load-more prompt. With 45 items the count equals the limit
                // and no footer is added. Above the limit, the whole block, adapter included, is
                // skipped.
                loadedCount += searchResult.getItemList().size();
                if(loadedCount<=pageLimit){
                    // Any existing footer is removed first, so the list carries the load-more
                    // footer at most once.
                    if(listView.getFooterViewsCount()>0){
                        listView.removeFooterView(loadMoreLayout);
                    }
                    if(loadedCount<pageLimit){
                        loadMoreButton.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
                        loadMoreBar.setVisibility(View.GONE);
                        loadMoreButton.setOnClickListener(new KeywordListLoadMoreClickListener(this));
                        listView.addFooterView(loadMoreLayout);
                    }
                    // The adapter gets the filtered ad list, not the full item list, in mode "29"
                    // or "32".
                    if(pageType.equals("29")){
                        adapter = new ItemListAdapter(activity, searchResult.getAdList(), "29");
                    }else{
                        adapter = new ItemListAdapter(activity, searchResult.getAdList(), "32");
                    }

                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener( new ItemClickListener(this));
                }
            }
        }else{
            // The no-network view is shown when the helper reports no network; otherwise the
            // no-data view is shown.
            loadingView.setVisibility(View.GONE);
            if(adHelper.getNetworkType(activity).equals("_NO_NETWORK")){
                noNetView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            }else{
                noNetView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on a worker thread. It resets to page 1, fetches, filters and caches the same way
     * LoadMoreThread does, then posts 11 on code "100" and -11 otherwise.
     */
    public final void requestData() {
        pageNumber = 1;
        Message msg = new Message();
        AdRequestBuilder httpOperator = DownloadProviderFactory.createProvider(activity);
        try {
            // pageType "29" calls the sort-list fetch directly. Other types load banner JSON and
            // parse it with AdParser, using the key and channel.
            if(pageType.equals("29")){
                searchResult = httpOperator.fetchSortList(activity,token,  pageNumber+"");
            }else{
                AdParser menuParseService = new AdParser();
                String bannerJson = httpOperator.loadBanner(activity, token, pageNumber+"");
                searchResult = menuParseService.getSortList(activity, token,appKey,channel,bannerJson);
            }

            // A null result or a code other than "100" gives -11.
            if(searchResult !=null){
                if(searchResult.getCode().equals("100")){
                    msg.what =  11;
                    //处理广告
                    List<AdItem> allItems=adHelper.applyAdStatusToList(activity,
                            searchResult.getItemList(), keyword);
                    // Status 3, 22, 2 and 4 items are kept out of the shown list; status 3 items
                    // are also gathered as updates.
                    List<AdItem> updateItems = new ArrayList<AdItem>();
                    List<AdItem> otherItems = new ArrayList<AdItem>();
                    for(AdItem item: allItems){
                        if( "3".equals(String.valueOf(item.getSetupStatus())) ||
                                "22".equals(String.valueOf(item.getSetupStatus()))  ||
                                "2".equals(String.valueOf(item.getSetupStatus()))   ||
                                "4".equals(String.valueOf(item.getSetupStatus()))){
                        }else{
                            otherItems.add(item);
                        }
                        if( "3".equals(String.valueOf(item.getSetupStatus()))){
                            updateItems.add(item);
                        }
                    }
                    // The full list stays as the item list, and the filtered list becomes the ad
                    // list that showResult hands to the adapter.
                    searchResult.setItemList(allItems);
                    searchResult.setAdList(otherItems);
                    //保存列表缓存
                    cache.saveMenuCache(searchResult,keyword);
                    cache.saveUpdates(updateItems, keyword,  "list");
                    //上报列表中的条目，以分号分隔
                    StringBuffer sb = new StringBuffer(100);
                    // Ids are joined with ';' and no trailing separator; for example ids a and b
                    // give "a;b".
                    int i = 0;
                    for(AdItem ai : otherItems){
                        if(i==0){
                            sb.append(ai.getAdId());
                        }else{
                            sb.append(";"+ai.getAdId());
                        }
                        i++;
                    }
                    // The report runs concurrently and reads searchResult when it starts.
                    new ReportSearchThread(this, sb).start();
                }else{
                    msg.what =  -11;
                }
            }else{
                msg.what =  -11;
            }
            handler.sendMessage(msg);
        } catch (Exception e)
        {
            e.printStackTrace();
            // Exceptions post -11 directly. searchResult may keep whatever was assigned before the
            // failure, but the failure path of showResult does not read it.
            handler.sendEmptyMessage(-11);
        }
    }


    /**
     * 列表滑到底：加载下一页
     */
    static void loadNextPage(SearchPresenter presenter) {
        // Set before the thread starts so a load is marked as running; SearchHandler restores 1
        // when it handles 22 or -22.
        presenter.loadState = 0;
        new LoadMoreThread(presenter).start();
    }

    public final void release() {
        // Pending result messages are dropped so no handler branch updates views after release.
        handler.removeMessages( 11);
        handler.removeMessages( -11);
        handler.removeMessages( 22);
        handler.removeMessages( -22);
        // The adapter stays null when no successful result was ever shown.
        if(adapter!=null){
            adapter.clear();
        }
        if(searchResult!=null){
            searchResult.clear();
        }
        if(pageResult!=null){
            pageResult.clear();
        }
        if(cache!=null){
            cache.close();
        }
    }
}
