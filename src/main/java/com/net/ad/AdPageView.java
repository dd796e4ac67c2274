/*
 * Fragment that shows one channel's ad page, either as a WebView loading a URL or as a ListView
 * with a banner or grid header of recommended items and a load-more footer. When first made
 * visible it reads the channel's cached menu data, filters items by setup status and posts message
 * 44 or -44 to uiHandler; loadFirstPage and loadNextPage fetch pages from the provider, filter
 * them the same way, write the caches, start report threads and post 33/-33 or 55/-55. The static
 * onLoadResult and onLoadMoreResult methods rebuild the views from networkData or append
 * cachedData. The paging state in pageIndex, loadedCount, maxItems and isLoading is shared between
 * these fetch methods and the UI callbacks.
 */
package com.net.ad;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.net.common.component.JZADGallery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AdPageView extends Fragment{
	/**
	 * First-page data: filled from the cache in setUserVisibleHint or from the provider in
	 * loadFirstPage, and read by onLoadResult to build the header and list.
	 */
	ApiResponse networkData;
	/**
	 * Latest further page from loadNextPage; cleared before each fetch and set to null when a
	 * fetch throws, so onLoadMoreResult must handle null.
	 */
	ApiResponse cachedData;
	Activity activity;
	String channelId;
	int tabType;
	String viewType;
	private  Boolean showLoading;
	private BannerAdapter galleryAdapter;
	private RecommendGridAdapter gridAdapter;
	AdCallbackEntry autoScroller;
	private PagerListAdapter pagerAdapter;
	BannerHost pageSelector;
	int scrollInterval;
	AdViewUtil resUtil=new AdViewUtil();
	/**
	 * Load-more flag: startLoadMore sets it to 0 and onLoadMoreResult sets it back to 1.
	 */
	int isLoading=1;
	/**
	 * Total item count for the channel; the load-more footer stays only while loadedCount is below
	 * it.
	 */
	int maxItems=1000;
	/**
	 * Page number sent to fetchTabData; loadNextPage increments it before fetching and decrements
	 * it again on any failure.
	 */
	int pageIndex=1;
	/**
	 * Number of items received so far, counted from each response's item list rather than the
	 * filtered ad list.
	 */
	int loadedCount=0;
	int retryCount=0;
	int batchSize=0;
	int sourceType=0;
	DownloadTaskManager cacheStore;
	ImageLoader preloadManager;
	private RelativeLayout rootLayout;
	LinearLayout loadMoreLayout;
	AdGridAdapter listAdapter;
	Button loadMoreButton;
	ProgressBar loadMoreProgress;
	ListView listView;
	LinearLayout loadingView;
	WebView webView;
	LinearLayout noNetView;
	LinearLayout noDataView;
	LinearLayout listContainer;
	private String pageUrl;
	public AdPageDownloadReceiver downloadReceiver;
	/**
	 * Receives the result codes posted by the fetch methods and the auto-scroll tasks; onDestroy
	 * purges each code this class uses.
	 */
	Handler uiHandler = new UiMessageHandler(this);
	Handler commandHandler = new CommandMessageHandler(this);
	View rootView = null;
	
	public AdPageView() {

	}
	

	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		boolean flag=true;
		if (savedInstanceState != null && savedInstanceState.getBoolean("HomeExit")) {
			if(AppConfig.exitFlag.equals("0")||AppConfig.exitFlag.equals("")){
				getActivity().finish();
				flag=false;
			}
		}
		if(flag){
			rootView = activity == null ? null: buildMainContainer();
		}
	}
	

	/**
	 * Inflates the tab layout and looks up its parts by resource name through resUtil; every
	 * lookup assumes the view exists in the layout.
	 */
	private RelativeLayout buildMainContainer() {
		rootLayout = (RelativeLayout) resUtil.inflateLayout(activity, "jzad_30_tab_content");
		rootLayout.setWillNotCacheDrawing(true);
		listContainer = (LinearLayout) resUtil.findViewByName(activity, "jzad_30_tab_content_list_listview_layout", rootLayout);
		listContainer.setWillNotCacheDrawing(true);
		noNetView =(LinearLayout)resUtil.findViewByName(activity, "jzad_30_no_net_view", rootLayout);
		noDataView =(LinearLayout)resUtil.findViewByName(activity, "jzad_30_no_data_view", rootLayout);
		noNetView.setVisibility(View.GONE);
		// Both placeholders start hidden; their click listeners are attached now so they work once
		// a load shows them.
		noNetView.setOnClickListener(new NoNetClickListener(this));
		noDataView.setVisibility(View.GONE);
		noDataView.setOnClickListener(new NoDataClickListener(this));
		webView = (WebView)resUtil.findViewByName(activity, "webview", rootLayout);
		webView.setWebChromeClient(new AdWebChromeClient(this));
		webView.setWebViewClient(new AdWebViewClient(this));
		loadingView = (LinearLayout)resUtil.findViewByName(activity, "jzad_30_loading_view", rootLayout);
		// The loading view is hidden only for tabType 0 with showLoading true; showLoading is
		// unboxed here, so it must be non-null when tabType is 0.
		if (tabType == 0 && showLoading) {
			loadingView.setVisibility(View.GONE);
		} else {
			loadingView.setVisibility(View.VISIBLE);
			ImageView loadingImage = (ImageView)resUtil.findViewByName(activity, "jzad_30_loading_img", loadingView);
			int resourceId = AdViewUtil.getAnimId(activity,"jzad_30_loading_animation");
			loadingImage.startAnimation(AnimationUtils.loadAnimation(activity, resourceId));
		}

		return rootLayout;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Returns the view built in onCreate; nothing is inflated here.
		return rootView;
	}
	
	/**
	 * Stores the page settings, creates the cache and image helpers, and registers
	 * downloadReceiver for com.net.action.DOWNLOAD on the given activity. onDestroy unregisters
	 * it, so activity must be non-null.
	 */
	public AdPageView(Activity activity, String channelId,int tabType,String viewType,String pageUrl,Boolean showLoading,int sourceType) {
		this.sourceType=sourceType;
		this.activity = activity;
		this.channelId = channelId;
		this.showLoading=showLoading;
		this.tabType = tabType;
		this.pageUrl = pageUrl;
		this.viewType = viewType;
		cacheStore = new DownloadTaskManager(this.activity);
		preloadManager = new ImageLoader(this.activity);
		downloadReceiver = new AdPageDownloadReceiver(this, (byte) 0);
		  IntentFilter intentFilter = new IntentFilter();
//		       添加广播的id
		  intentFilter.addAction("com.net.action.DOWNLOAD");
		  activity.registerReceiver(downloadReceiver, intentFilter);

	}

	/**
	 * Applies the result of a load-more fetch held in cachedData. On "succ" with code 100, 200 or
	 * 300 it adds the page's item count to loadedCount and removes the footer once that reaches
	 * maxItems. For example, maxItems 25 and loadedCount 20 plus a 10-item page gives 30, so the
	 * footer goes. Page 1 replaces the adapter's items; later pages append the filtered ad list.
	 * On "fail" only the footer text and the click action change.
	 */
	static void onLoadMoreResult(AdPageView page, String result) {
		if (result.equals("succ")) {
			page.loadMoreButton.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
			page.loadMoreProgress.setVisibility(View.GONE);
			if (page.cachedData != null) {
				String code = page.cachedData.getCode();
				if (code.equals("100") || code.equals("200") || code.equals("300")) {
					// For pages 1 and 2, a data size in the response replaces maxItems before the
					// count comparison.
					if ((page.pageIndex == 1 || page.pageIndex == 2) && StringUtils.isNonNullString(page.cachedData.getDataSize())) {
						page.maxItems = Integer.parseInt(page.cachedData.getDataSize());
					}
					page.loadedCount += page.cachedData.getItemList() == null ? 0 : page.cachedData.getItemList().size();
					if (page.loadedCount >= page.maxItems) {
						page.listView.removeFooterView(page.loadMoreLayout);
					}
					if (page.cachedData.getItemList() != null && page.cachedData.getItemList().size() > 0) {
						if (page.pageIndex == 1) {
							if (StringUtils.isNonNullString(page.cachedData.getDataSize())) {
								page.maxItems = Integer.parseInt(page.cachedData.getDataSize());
							}
							page.listAdapter.resetItems();
							page.listAdapter.notifyDataSetChanged();
						}
						page.listAdapter.addItems(page.cachedData.getAdList());
					}
				} else {
					// Any other response code also ends paging by dropping the footer.
					page.listView.removeFooterView(page.loadMoreLayout);
				}
			}
		} else if (result.equals("fail")) {
			if (page.resUtil.getNetworkType(page.activity).equals("_NO_NETWORK")) {
				page.loadMoreButton.setText("\u7f51\u7edc\u672a\u8fde\u63a5,\u70b9\u51fb\u6b64\u5904\u8bbe\u7f6e\u7f51\u7edc\u8fde\u63a5");
				page.loadMoreProgress.setVisibility(View.GONE);
				// With no network the footer button is switched to a listener that opens settings
				// instead of retrying.
				page.loadMoreButton.setOnClickListener(new PageSettingsClickListener(page));
			} else {
				// cachedData is null after a thrown fetch; the empty code then selects the generic
				// failure text.
				String code = page.cachedData != null ? page.cachedData.getCode() : "";
				if (code.equals("101001") || code.equals("201001")) {
					page.loadMoreButton.setText("\u670d\u52a1\u5668\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				} else {
					page.loadMoreButton.setText("\u5f53\u524d\u52a0\u8f7d\u4e0d\u7ed9\u529b,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				}
				page.loadMoreProgress.setVisibility(View.GONE);
			}
		}
		page.listAdapter.notifyDataSetChanged();
		// The finish runnable runs 500 ms later; isLoading is reset straight away.
		page.uiHandler.postDelayed(new LoadMoreFinishRunnable(page), 500L);
		page.isLoading = 1;
	}

	/**
	 * Rebuilds the page from networkData after a load from "service" or "db". A what of 444 or
	 * 4444 skips the rebuild and only reloads the adapter's items, and 444 also rebuilds the
	 * auto-scroll tag. networkData must be non-null on every path.
	 */
	static void onLoadResult(AdPageView page, String source, int what) {
		if (what != 4444 && what != 444) {
			page.loadingView.setVisibility(View.GONE);
			// For "service" the response's data size becomes maxItems, or 0 if it is missing; for
			// "db" a value saved in preferences under firstview_datasize plus channelId is used
			// for tabType 0, defaulting to 1000, and pageIndex restarts at 1.
			if (source.equals("service")) {
				if (StringUtils.isNonNullString(page.networkData.getDataSize())) {
					page.maxItems = Integer.parseInt(page.networkData.getDataSize());
				} else {
					page.maxItems = 0;
				}
			} else if (source.equals("db")) {
				if (page.tabType == 0) {
					SharedPreferences preferences = page.activity.getSharedPreferences("jzad_30_userLogin", Activity.MODE_PRIVATE);
					page.maxItems = preferences.getInt("firstview_datasize" + page.channelId, 1000);
				} else {
					page.maxItems = 1000;
				}
				page.pageIndex = 1;
			}
			// stop the running scroll tasks of this channel and drop them from the cache
			if (AppConfig.scrollTasks != null && !AppConfig.scrollTasks.isEmpty()) {
				List<String> removedTags = new ArrayList<String>();
				for (Object item : AppConfig.scrollTasks.entrySet()) {
					Map.Entry entry = (Map.Entry) item;
					AdCallbackEntry task = (AdCallbackEntry) entry.getValue();
					if (task != null && task.getCallback() != null) {
						String taskChannel = task.getChannelId();
						if (StringUtils.isNonNullString(taskChannel) && taskChannel.equals(page.channelId)) {
							task.getCallback().cancel(task.getAdTag());
							removedTags.add(task.getAdTag());
						}
					}
				}
				if (removedTags.size() > 0) {
					for (String tag : removedTags) {
						AppConfig.scrollTasks.remove(tag);
					}
				}
			}
			List<AdItem> bannerItems = page.networkData.getBannerList();
			LinearLayout bannerLayout = (LinearLayout) page.resUtil.inflateLayout(page.activity, "jzad_30_tab_content_recom_banner_layout");
			LinearLayout gridLayout = (LinearLayout) page.resUtil.inflateLayout(page.activity, "jzad_30_tab_content_recom_gird_v4");
			bannerLayout.setWillNotCacheDrawing(true);
			gridLayout.setWillNotCacheDrawing(true);
			RelativeLayout bannerContainer = (RelativeLayout) page.resUtil.findViewByName(page.activity, "jzad_30_tab_content_recom_all_layout", bannerLayout);
			LinearLayout gridContainer = (LinearLayout) page.resUtil.findViewByName(page.activity, "jzad_30_tab_content_recom_all_layout", gridLayout);
			bannerContainer.setWillNotCacheDrawing(true);
			gridContainer.setWillNotCacheDrawing(true);
			JZADGallery gallery = (JZADGallery) page.resUtil.findViewByName(page.activity, "jzad_30_tab_content_recom_GuidePages", bannerLayout);
			gallery.setWillNotCacheDrawing(true);
			ViewPager viewPager = (ViewPager) page.resUtil.findViewByName(page.activity, "jzad_30_tab_content_recom_ViewPage", gridLayout);
			viewPager.setWillNotCacheDrawing(true);
			ViewGroup bannerDots = (ViewGroup) page.resUtil.findViewByName(page.activity, "jzad_30_tab_content_recom_ViewGroup", bannerLayout);
			ViewGroup gridDots = (ViewGroup) page.resUtil.findViewByName(page.activity, "jzad_30_tab_content_recom_ViewGroup", gridLayout);
			bannerDots.removeAllViews();
			gridDots.removeAllViews();
			int columns;
			if (bannerItems != null && bannerItems.size() > 0) {
				bannerContainer.setVisibility(View.VISIBLE);
				gridContainer.setVisibility(View.VISIBLE);
				// The first banner item sets the auto-scroll delay and the number of columns; a
				// missing column count means 1.
				String delayMillis = bannerItems.get(0).getRecomTime();
				String columnText = bannerItems.get(0).getRecomImageNum();
				if (StringUtils.isNonNullString(columnText)) {
					columns = Integer.parseInt(columnText);
				} else {
					columns = 1;
				}
				// More than one column selects the paged grid with its own dots; otherwise the
				// gallery banner and its dots are used.
				if (columns > 1) {
					page.bindRecommendViews("recom_app", viewPager, gallery, gridDots, bannerItems, columns, page.channelId, delayMillis);
				} else {
					page.bindRecommendViews("recom_banner", viewPager, gallery, bannerDots, bannerItems, columns, page.channelId, delayMillis);
				}
			} else {
				bannerContainer.setVisibility(View.GONE);
				gridContainer.setVisibility(View.GONE);
				columns = 1;
			}
			List listItems = page.networkData.getItemList();
			// The list, footer and header are built only when the item list has entries; otherwise
			// listContainer keeps its previous content.
			if (listItems != null && listItems.size() > 0) {
				page.loadedCount = listItems.size();
				page.listContainer.removeAllViews();
				page.loadMoreLayout = (LinearLayout) page.resUtil.inflateLayout(page.activity, "jzad_30_loadmore_button_layout");
				page.loadMoreLayout.setWillNotCacheDrawing(true);
				page.loadMoreProgress = (ProgressBar) page.resUtil.findViewByName(page.activity, "jzad_30_loadmore_button_bar", page.loadMoreLayout);
				page.loadMoreButton = (Button) page.resUtil.findViewByName(page.activity, "jzad_30_loadmore_button", page.loadMoreLayout);
				page.loadMoreButton.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
				page.loadMoreButton.setOnClickListener(new AdRetryClickListener(page));
				page.listView = (ListView) page.resUtil.inflateLayout(page.activity, "jzad_30_tab_content_list_listview");
				page.listView.setWillNotCacheDrawing(true);
				page.listContainer.addView(page.listView);
				// Only the layout matching the chosen mode becomes the header; removing it first
				// keeps it from being added twice.
				if (columns > 1) {
					page.listView.removeHeaderView(gridLayout);
					page.listView.addHeaderView(gridLayout);
				} else {
					page.listView.removeHeaderView(bannerLayout);
					page.listView.addHeaderView(bannerLayout);
				}
				System.out.println("----------" + page.loadedCount + "|=" + page.maxItems);
				// The footer is removed and then added only when more items remain. For example, a
				// data size of 30 with 10 items gives loadedCount 10, so the footer is shown.
				page.listView.removeFooterView(page.loadMoreLayout);
				if (page.loadedCount < page.maxItems) {
					page.listView.addFooterView(page.loadMoreLayout);
				}
				page.listAdapter = new AdGridAdapter(page.networkData.getAdList(), page.viewType);
				page.listView.setAdapter(page.listAdapter);
				// Row clicks are handled only for the list_single view type.
				if ("list_single".equals(page.viewType)) {
					page.listView.setOnItemClickListener(new AdItemClickListener(page));
				}
				page.listView.setOnScrollListener(new AdScrollListener(page));
			}
		} else {
			if (what == 444 && page.pageSelector != null) {
				String pageSelections = page.pageSelector.buildTag(page.autoScroller, page.scrollInterval);
				page.autoScroller.setAdTag(pageSelections);
			}
			page.listAdapter.resetItems();
			page.listAdapter.addItems(page.networkData.getAdList());
			page.listAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Fills either the banner gallery ("recom_banner") or a paged grid ("recom_app") with
	 * appItems, draws one dot per page, and when there is more than one page sets up autoScroller
	 * with the view, page count, start index, interval and a tag built by a new BannerHost.
	 * appItems must be non-null, since its size is read before any null check.
	 */
	final void bindRecommendViews(String threadId,final ViewPager viewPager,final JZADGallery gallery,final ViewGroup dotsLayout,List<AdItem> appItems,int columnsPerPage, String channelId, String delayMillis){
		List<GridView> gridPages = new ArrayList<GridView>();	
		int pageCount=1;
		if (threadId.equals("recom_banner")) {
			galleryAdapter = new BannerAdapter(activity, appItems,channelId);
			gallery.setAdapter(galleryAdapter);
			 pageCount = appItems.size();
			if (pageCount == 1) {
				
				gallery.setSelection(0);
			} else {
				// With several items the gallery starts at size times 1000; for example, 3 items
				// start at 3000. The first dot is drawn focused.
				int centerIndex = appItems.size() * 1000;
				gallery.setSelection(centerIndex);
			}
			gallery.setOnItemClickListener(new BannerClickListener(Objects.requireNonNull(galleryAdapter)));
			
			if ((null != appItems) && (appItems.size() > 1)) {
				ImageView[] dotImages = new ImageView[pageCount];
				for (int i=0; i < dotImages.length; i++) {
						ImageView dotView = new ImageView(activity);
						
						android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								resUtil.dpToPx(activity, (float)7.33), resUtil.dpToPx(activity, (float)7.33));
						layoutParams.setMargins(5, 0, 5, 15);
						dotView.setLayoutParams(layoutParams);
						dotImages[i] = dotView;

						if (i == 0) {
							dotImages[i].setBackgroundResource(resUtil.getDrawableId(activity,"jzad_30_icon_page_indicator_focused"));
						} else {
							dotImages[i].setBackgroundResource(resUtil.getDrawableId(activity,"jzad_30_icon_page_indicator"));
						}
						dotsLayout.addView(dotImages[i]);
				}
				
				gallery.setOnItemSelectedListener(new GalleryIndicatorListener(activity, dotImages));
			}
		} else {
			// The page count is the item count divided by columns, rounded up: 7 items and 3
			// columns give 2.33, so 3 pages.
			double averageItems = Double.parseDouble(String.valueOf(appItems.size()))/ columnsPerPage;
			BigDecimal creatPageNum = new BigDecimal(averageItems);
			creatPageNum = creatPageNum.setScale(0, BigDecimal.ROUND_UP);
			
			 pageCount = Integer.parseInt(creatPageNum.toString());
			
				for (int pageIdx = 0; pageIdx < pageCount; pageIdx++) {
					GridView pageGrid = (GridView)resUtil.inflateLayout(activity, "jzad_30_tab_content_recom_girdview");
					pageGrid.setSelector(AdViewUtil.createSelectorDrawableByRes(activity,
							resUtil.getDrawableId(activity,"jzad_30_transparent"), resUtil.getDrawableId(activity,
							"jzad_30_item_highlight")));
						
					List<AdItem> pageItems = new ArrayList<AdItem>();					
					int startIndex = pageIdx < pageCount - 1 ? pageIdx* columnsPerPage: pageIdx * columnsPerPage;
					// Every page except the last takes columnsPerPage items from pageIdx times
					// columnsPerPage; the last takes the rest. In the example, pages hold items
					// 0-2, 3-5 and 6.
					int endIndex = pageIdx < pageCount - 1 ? pageIdx* columnsPerPage + columnsPerPage : appItems.size();
				
					for (int itemIdx = startIndex; itemIdx < endIndex; itemIdx++) {
						pageItems.add(appItems.get(itemIdx));
					}
					pageGrid.setNumColumns(columnsPerPage);
					gridAdapter = new RecommendGridAdapter(activity, pageItems,channelId);
					pageGrid.setAdapter(gridAdapter);
					pageGrid.setOnItemClickListener(new RecommendGridItemClickListener(Objects.requireNonNull(gridAdapter)));
					gridPages.add(pageGrid);
				}
			// With exactly two grid pages, a second set of the same two pages is added, so the
			// pager holds four views while pageCount and the dots stay at two.
			if(gridPages.size()==2){
	
				for (int pageIdx = 0; pageIdx < pageCount; pageIdx++) {
					GridView pageGrid = (GridView) resUtil.inflateLayout(activity, "jzad_30_tab_content_recom_girdview");
					pageGrid.setSelector(AdViewUtil.createSelectorDrawableByRes(activity,
							resUtil.getDrawableId(activity,"jzad_30_transparent"), resUtil.getDrawableId(activity,
							"jzad_30_item_highlight")));
					List<AdItem> pageItems = new ArrayList<AdItem>();
					int startIndex = pageIdx < pageCount - 1 ? pageIdx* columnsPerPage: pageIdx * columnsPerPage;
					int endIndex = pageIdx < pageCount - 1 ? pageIdx* columnsPerPage + columnsPerPage : appItems.size();
					for (int itemIdx = startIndex; itemIdx < endIndex; itemIdx++) {
						pageItems.add(appItems.get(itemIdx));
					}
					pageGrid.setNumColumns(columnsPerPage);
					gridAdapter = new RecommendGridAdapter(activity, pageItems,channelId);
					pageGrid.setAdapter(gridAdapter);
					pageGrid.setOnItemClickListener(new RecommendGridItemClickListener(Objects.requireNonNull(gridAdapter)));
					gridPages.add(pageGrid);
				}
			}
			
			pagerAdapter = new PagerListAdapter(gridPages);
			viewPager.setAdapter(pagerAdapter);
			if (pageCount == 1) {
				
				viewPager.setCurrentItem(0);
			} else {
				
				// Several pages start at the view count times 10000; for example, four grid views
				// start at 40000.
				int centerIndex = gridPages.size() * 10000;
				viewPager.setCurrentItem(centerIndex);
			}
			viewPager.setOnTouchListener(new AdTouchListener(this));
			if (pageCount > 1) {
				
				ImageView[] dotImages = new ImageView[pageCount];
				for (int i=0; i < dotImages.length; i++) {
					
						ImageView dotView = new ImageView(activity);
						
						android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								resUtil.dpToPx(activity, (float)7.33), resUtil.dpToPx(activity, (float)7.33));
						layoutParams.setMargins(5, 0, 5, 3);
						dotView.setLayoutParams(layoutParams);
						dotImages[i] = dotView;
						if (i == 0) {
							dotImages[i].setBackgroundResource(resUtil.getDrawableId(activity,"jzad_30_icon_page_indicator_focused"));
						} else {
							dotImages[i].setBackgroundResource(resUtil.getDrawableId(activity,"jzad_30_icon_page_indicator"));
						}
						
						dotsLayout.addView(dotImages[i]);
					}
				
				viewPager.setOnPageChangeListener(new PageIndicatorListener(activity, dotImages));
			}
		}
		
		// A single page hides the dots and creates no auto-scroll entry.
		if (pageCount==1) {
			dotsLayout.setVisibility(View.INVISIBLE);
		} else {
			
			autoScroller = new AdCallbackEntry();
			autoScroller.setChannelId(channelId);
			if (threadId.equals("recom_banner")) {
				autoScroller.setView(gallery);
				
				autoScroller.setCount(appItems.size());
			} else {
				autoScroller.setView(viewPager);
				autoScroller.setCount(gridPages.size());
			}
			// The start index is the item or page count times 10000, the same scale used for the
			// pager.
			if (threadId.equals("recom_banner")) {
				autoScroller.setCurrentIndex(appItems.size() * 10000);
			} else {
				autoScroller.setCurrentIndex(gridPages.size() * 10000);
			}
			autoScroller.setHandler(uiHandler);
			// The banner's delay text is parsed as milliseconds; without one the interval is 2000.
			if (StringUtils.isNonNullString(delayMillis)) {
				scrollInterval = Integer.parseInt(delayMillis);
			} else {
				scrollInterval = 2000;
			}
			autoScroller.setInterval(scrollInterval);
			pageSelector = new BannerHost(channelId);
			autoScroller.setSelector(pageSelector);
			String pageSelections = pageSelector.buildTag(autoScroller,scrollInterval);
			autoScroller.setAdTag(pageSelections);
		}
	
	}

	/**
	 * Setting pageIndex to 0 makes the next loadNextPage fetch page 1, which takes the
	 * saveCacheItems path that writes page 1.
	 */
	static int resetPageIndex(AdPageView page) {
		page.pageIndex = 0;
		return 0;
	}

	/**
	 * Fetches page pageIndex into networkData and always sends exactly one message: 33 for codes
	 * 100, 200 or 300, otherwise -33, including null data and exceptions. On success it builds one
	 * show report per banner item, or per ad item when there are no banners, with showType chosen
	 * from the click type. It then filters items by setup status, stores the menu cache and the
	 * status-3 items, and appends a summary record.
	 */
	static void loadFirstPage(AdPageView page) {
		Message message = new Message();
		AdRequestBuilder service = DownloadProviderFactory.createProvider(page.activity);
		try {
			page.networkData = service.fetchTabData(page.activity, page.channelId, "" + page.pageIndex, page.sourceType);
			if (page.networkData != null) {
				String code = page.networkData.getCode();
				if (code.equals("100") || code.equals("200") || code.equals("300")) {
					message.what = 33;
					List<AppRecord> reports = new ArrayList<AppRecord>();
					if (page.networkData.getBannerList() != null && page.networkData.getBannerList().size() > 0) {
						for (AdItem item : (List<AdItem>) page.networkData.getBannerList()) {
							AppRecord record = new AppRecord();
							record.setRequestId(page.networkData.getRequestId());
							record.setMenuId(page.channelId);
							record.setMenuId(page.channelId);
							record.setAdId(item.getAdId());
							if (item != null && "5".equals(item.getAdClickType())) {
								record.setShowType("15");
							} else if (item != null && "6".equals(item.getAdClickType())) {
								record.setShowType("17");
							} else {
								record.setShowType("6");
							}
							record.setShowStatus("1");
							reports.add(record);
						}
					} else if (page.networkData.getAdList() != null && page.networkData.getAdList().size() > 0) {
						for (AdItem item : (List<AdItem>) page.networkData.getAdList()) {
							AppRecord record = new AppRecord();
							record.setRequestId(page.networkData.getRequestId());
							record.setMenuId(page.channelId);
							record.setMenuId(page.channelId);
							record.setAdId(item.getAdId());
							if (item != null && "5".equals(item.getAdClickType())) {
								record.setShowType("15");
							} else if (item != null && "6".equals(item.getAdClickType())) {
								record.setShowType("17");
							} else {
								record.setShowType("6");
							}
							record.setShowStatus("1");
							reports.add(record);
						}
					}
					// The item list keeps every status-applied item, while the ad list keeps only
					// the shown ones; onLoadResult counts the former and displays the latter.
					List<AdItem> adItems = page.resUtil.applyAdStatusToList(page.activity, page.networkData.getItemList(), page.channelId);
					List<AdItem> hiddenItems = new ArrayList<AdItem>();
					List<AdItem> shownItems = new ArrayList<AdItem>();
					// items with status 3, 22, 2 or 4 are not shown; those with status 3 are stored apart
					for (AdItem item : adItems) {
						String status = String.valueOf(item.getSetupStatus());
						if (!"3".equals(status) && !"22".equals(status) && !"2".equals(status) && !"4".equals(status)) {
							shownItems.add(item);
						} else if ("3".equals(status)) {
							hiddenItems.add(item);
						}
					}
					page.networkData.setItemList(adItems);
					page.networkData.setAdList(shownItems);
					page.cacheStore.saveMenuCache(page.networkData, page.channelId);
					page.cacheStore.saveUpdates(hiddenItems, page.channelId, "list");
					// The summary record joins shown ad IDs with semicolons, e.g. "a;b;c". The
					// report thread starts only when something is shown, so the per-item reports
					// built above are sent only in that case too.
					if (shownItems.size() > 0) {
						StringBuffer buffer = new StringBuffer(100);
						int index = 0;
						for (AdItem item : shownItems) {
							if (index == 0) {
								buffer.append(item.getAdId());
							} else {
								buffer.append(";" + item.getAdId());
							}
							index++;
						}
						AppRecord record = new AppRecord();
						record.setShowType("5");
						record.setShowStatus("1");
						record.setRequestId(page.networkData.getRequestId());
						record.setAdId(String.valueOf(buffer));
						record.setMenuId(page.channelId);
						record.setMenuId(page.channelId);
						reports.add(record);
						new LoadMoreReportThread(page, reports).start();
					}
				} else if (code.equals("101001") || code.equals("201001")) {
					message.what = -33;
					if (StringUtils.isNonNullString(page.networkData.getCode())) {
						// For codes 101001 and 201001, arg1 carries the numeric code to the
						// handler.
						message.arg1 = Integer.parseInt(page.networkData.getCode());
					}
				} else {
					message.what = -33;
				}
			} else {
				message.what = -33;
			}
			page.uiHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			message.what = -33;
			page.uiHandler.sendMessage(message);
		}
	}

	/**
	 * Marks a load in progress, clears the image loader's cache and starts PageLoadThread.
	 */
	static void startLoadMore(AdPageView page) {
		page.isLoading = 0;
		page.preloadManager.clearCache();
		new PageLoadThread(page).start();
	}

	/**
	 * Fetches the next page into cachedData and sends 55 on codes 100, 200 or 300, otherwise -55.
	 * Every failure, including null data and exceptions, steps pageIndex back, so a retry asks for
	 * the same page: pageIndex 2 fetches 3, and a failure returns it to 2.
	 */
	static void loadNextPage(AdPageView page) {
		if (page.tabType == 0 && page.sourceType == 0) {
			if (new AdViewUtil().getNetworkType(page.activity).equals("_WIFI_NETWORK")) {
				page.pageIndex = page.pageIndex++;
			}
		}
		page.pageIndex++;
		Message message = new Message();
		AdRequestBuilder service = DownloadProviderFactory.createProvider(page.activity);
		try {
			// The previous page's data is cleared before the new fetch replaces it.
			if (page.cachedData != null) {
				page.cachedData.clear();
			}
			page.cachedData = service.fetchTabData(page.activity, page.channelId, "" + page.pageIndex, page.sourceType);
			if (page.cachedData != null) {
				String code = page.cachedData.getCode();
				if (code.equals("100") || code.equals("200") || code.equals("300")) {
					message.what = 55;
					List<AdItem> adItems = page.resUtil.applyAdStatusToList(page.activity, page.cachedData.getItemList(), page.channelId);
					List<AdItem> hiddenItems = new ArrayList<AdItem>();
					List<AdItem> shownItems = new ArrayList<AdItem>();
					// items with status 3, 22, 2 or 4 are not shown; those with status 3 are stored apart
					for (AdItem item : adItems) {
						String status = String.valueOf(item.getSetupStatus());
						if (!"3".equals(status) && !"22".equals(status) && !"2".equals(status) && !"4".equals(status)) {
							shownItems.add(item);
						} else if ("3".equals(status)) {
							hiddenItems.add(item);
						}
					}
					page.cachedData.setItemList(adItems);
					page.cachedData.setAdList(shownItems);
					// Page 1 goes through saveCacheItems; later pages go through saveItemList.
					if (page.pageIndex == 1) {
						page.cacheStore.saveCacheItems(adItems, page.channelId, "list");
					} else {
						page.cacheStore.saveItemList(adItems, page.channelId, "list");
					}
					page.cacheStore.saveUpdates(hiddenItems, page.channelId, "list");
					if (shownItems.size() > 0) {
						StringBuffer buffer = new StringBuffer(100);
						int index = 0;
						for (AdItem item : shownItems) {
							if (index == 0) {
								buffer.append(item.getAdId());
							} else {
								buffer.append(";" + item.getAdId());
							}
							index++;
						}
						List<AppRecord> reports = new ArrayList<AppRecord>();
						AppRecord record = new AppRecord();
						record.setShowType("5");
						record.setShowStatus("1");
						record.setRequestId(page.cachedData.getRequestId());
						record.setAdId(String.valueOf(buffer));
						record.setMenuId(page.channelId);
						record.setMenuId(page.channelId);
						reports.add(record);
						new LoadMoreReportThread(page, reports).start();
						buffer.delete(0, buffer.length() - 1);
					}
				} else {
					message.what = -55;
					page.pageIndex--;
				}
			} else {
				message.what = -55;
				page.pageIndex--;
			}
			page.uiHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			message.what = -55;
			page.pageIndex--;
			// Nulling cachedData lets onLoadMoreResult fall back to its generic failure text.
			page.cachedData = null;
			page.uiHandler.sendMessage(message);
		}
	}

	/**
	 * Does nothing until onLoadResult has created listAdapter.
	 */
	public final void refreshAdapter() {
		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onDestroy() {
		
		// Drops queued messages for every code this class posts, so no handler callback runs
		// against the released views and data below.
		uiHandler.removeMessages(44);
		uiHandler.removeMessages(444);
		uiHandler.removeMessages(4444);
		uiHandler.removeMessages(-44);
		uiHandler.removeMessages(33);
		uiHandler.removeMessages(-33);
		uiHandler.removeMessages(55);
		uiHandler.removeMessages(-55);
		
		commandHandler.removeMessages(-4);
		commandHandler.removeMessages(-1);
		commandHandler.removeMessages(-3);
		commandHandler.removeMessages(-2);
		commandHandler.removeMessages(1);
		commandHandler.removeMessages(2);
		commandHandler.removeMessages(3);
		commandHandler.removeMessages(4);
		if (cacheStore != null) {
			cacheStore.close();
		}
		if (galleryAdapter != null) {
			galleryAdapter.clearItems();;
		}
		if (gridAdapter != null) {
			gridAdapter.clear();;
		}
		if (networkData != null) {
			networkData.clear();;
		}
		if (cachedData != null) {
			cachedData.clear();;
		}
		if (listAdapter != null) {
			listAdapter.clearItems();
		}
		// downloadReceiver is created in the full constructor, which also sets activity, so
		// activity is non-null here whenever the receiver is.
		if (downloadReceiver != null) {
			activity.unregisterReceiver(downloadReceiver);
		}	
		if (rootLayout != null) {
			rootLayout.removeAllViews();
		}
	
		if (loadMoreLayout != null) {
			loadMoreLayout.removeAllViews();
		}
		if (noNetView != null) {
			noNetView.removeAllViews();
		}
		if (noDataView != null) {
			noDataView.removeAllViews();
		}
		if (listContainer != null) {
			listContainer.removeAllViews();
		}
		if (pagerAdapter != null) {

		}
	
		
		super.onDestroy();	
		
		
		
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Content loads only the first time the page becomes visible, while listAdapter is still
		// null. A page without an activity finishes its host activity instead.
		super.setUserVisibleHint(isVisibleToUser);
		if (activity != null) {
			if (isVisibleToUser&& (listAdapter==null)) {
				
				if ("web".equals(viewType)) {
					webView.getSettings().setJavaScriptEnabled(true);
					webView.getSettings().setSupportZoom(true);
					webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
					webView.requestFocus();
					// In the test data mode a bundled asset page is loaded instead of pageUrl.
					if("test".equals(AdManager.getInstance().dataMode)){
						webView.loadUrl("file:///android_asset/data/data_browser.html");
					}else{
						webView.loadUrl(pageUrl);
					}
				}else{
				Message startMsg = new Message();
				if (networkData != null) {
					networkData.clear();
		
				}
				if (cacheStore != null) {
					// Cached data starts as code 100 and is downgraded by checks in order: no
					// banners gives 300, no ads gives 200 and no list items gives 101003, so the
					// last failing check wins. For example, banners and list items with no ads end
					// as 200, which still counts as success.
					networkData = cacheStore.loadMenuItems(channelId);
					networkData.setCode("100");
					networkData.setMessage("\u6210\u529f");
					if (networkData != null) {
						if (networkData.getBannerList() == null || networkData.getBannerList().size() == 0) {
							networkData.setCode("300");
							networkData.setMessage("\u65e0\u6a2a\u5e45banner\u63a8\u8350\u4f4d\u6570\u636e\u8bb0\u5f55");
						}
						if (networkData.getAdList() == null || networkData.getAdList().size() == 0) {
							networkData.setCode("200");
							networkData.setMessage("\u65e0app\u63a8\u8350\u4f4d\u6570\u636e\u8bb0\u5f55");
						}
						if (networkData.getItemList() == null || networkData.getItemList().size() == 0) {
						
							networkData.setCode("101003");
							networkData.setMessage("\u65e0\u5217\u8868\u6570\u636e\u8bb0\u5f55");
						}
					}
					
					// On success the ad list is narrowed to items whose setup status is not 3, 22,
					// 2 or 4, and message 44 is sent; otherwise -44 is sent. Status-3 items are
					// not stored separately here.
					if (networkData.getCode().equals("100")||(networkData.getCode().equals("200"))
							||(networkData.getCode().equals("300"))
					){
						startMsg.what = 44;
						List<AdItem> adItems = resUtil.applyAdStatusToList(activity,networkData.getItemList(), channelId);
						List<AdItem> listItems = new ArrayList<AdItem>();
						for(AdItem ad:adItems){
							if(!"3".equals(String.valueOf(ad.getSetupStatus()))
									&&!"22".equals(String.valueOf(ad.getSetupStatus()))
									&&!"2".equals(String.valueOf(ad.getSetupStatus()))
									&&!"4".equals(String.valueOf(ad.getSetupStatus()))){
								listItems.add(ad);
							}
						}
						networkData.setAdList(listItems);
		
					}else{
						startMsg.what = -44;
				
					}
			
				
					
						// The message is sent only when cacheStore exists.
						uiHandler.sendMessage(startMsg);
				
				}
				// For tabType 0, an update loading dialog is shown only when download control is
				// on and sourceType is 0.
				if(tabType==0){
					if(AdManager.getInstance().downloadControl){
						if(sourceType==0){
					UpdateManager us=new UpdateManager(activity);
					us.showLoading();
						}
					}
				}
				if(tabType!=0){
					// Other tabs run AdPageRunnable 200 ms later.
					uiHandler.postDelayed(new AdPageRunnable(this), 200L);
				}
				}
			}
			
		} else {
			getActivity().finish();
		}
		
	}
}
