/*
 * Runs the home tab. On first selection init looks up the views, builds the load-more footer and
 * posts DelayedStartRunnable after 10 ms; the result methods then fill or report on those views,
 * so they need init to have run. showHomeData lays out the banner carousel, the app list and the
 * footer from homeResponse; loadMore and onLoadMoreResult page through more apps, tracking
 * itemCount against totalCount, with isLoading at 0 while a page request is pending. The billboard
 * methods store a fetch date and fetch again once it is a day or more old.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrino.activity.UGTodayRecomActivity;
import com.ralrino.activity.tab.UGMainActivity;
import com.ralrino.view.UGMyViewFlow;
import com.ralrino.view.UGRectangularFlowIndicator;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * CLASS Explain: 首页中 首页 tab内容页面。
 */
public final class HomePage extends BaseTab {
	Activity activity4;
	ListView listView;
	HotGameAdapter listAdapter;
	
	LinearLayout lunboLayout;
	
	TextView statusView;
	
	SharedPreferences prefs;
	
	/**
	 * Reset to 1 and saved as "imagenum" by showHomeData; init reads it back with default 1.
	 */
	int imageIndex = 1;

	/**
	 * In onLoadMoreResult, 1 or 2 lets the response total replace totalCount, and 1 clears the
	 * list before adding the new page.
	 */
	int loadType = 1;
	
	// 分页加载总数
	int totalCount = 1000;
	
	// 0:正在加载
	int isLoading = 1;

	// 已加载的数量
	int itemCount=0;

	LoadMoreButton loadMoreController;
	LinearLayout loadMoreLayout;
	ProgressBar loadMoreBar;
	Button loadMoreButton;
	
	/**
	 * Latest page response read by onLoadMoreResult; null there selects the generic failure text.
	 */
	SearchResult pageResponse;
	/**
	 * Read without a null check by showHomeData, so it must be set before that call.
	 */
	SearchResult homeResponse;
	//流式广告
	UGMyViewFlow flowView;
	int pendingCount=0;
	AppUtil viewUtils;
	ActivityHelper dataLoader;
	LocalDataStore adManager;
	DiskCacheImageLoader recommendLoader;
	Handler handler = new PageMessageHandler(this);
	
	public HomePage(Activity activity, String tabId, String displayName) {
		super(activity, tabId, displayName);
		this.activity4 = activity;
	}

	/**
	 * Joins the words with "§" between items and none at the end, e.g. [a, b, c] gives "a§b§c",
	 * then hands the list to the parent activity, which must be a UGMainActivity or the cast
	 * throws. A null word list does nothing; an empty one stores an empty string.
	 */
	void saveHomeWords(SearchTask result) {
		if (result.getWords() != null) {
			SharedPreferences prefs = activity4.getSharedPreferences(
					"homewords", Context.MODE_APPEND);
			StringBuilder builder = new StringBuilder();
			List list = result.getWords();
			for (int i = 0; i < list.size(); i++) {
				if (i != list.size() - 1) {
					builder.append((String) list.get(i)).append("§");
				} else {
					builder.append((String) list.get(i));
				}
			}
			prefs.edit().putString("homewords", builder.toString()).commit();
			((UGMainActivity) activity4.getParent()).updateHomeWords(list);
		}
	}

	void showHomeData(String source) {
		statusView.setVisibility(View.GONE);
		// Only "db" data reads the saved total; it must be an integer string, since
		// Integer.valueOf throws otherwise, and an empty value keeps the current totalCount.
		if (source.equals("db")) {
			String dataSize = activity4.getSharedPreferences("adlist_num",
					Context.MODE_APPEND).getString("adlist_num_datasize", "");
			if (dataSize != null && !dataSize.equals("")) {
				totalCount = Integer.valueOf(dataSize);
			}
		}
		LinearLayout layout = (LinearLayout) viewUtils.inflateLayout(activity4,
				"ux_game_homepage_lunbo");
		List banners = homeResponse.getBannerList();
		imageIndex = 1;
		prefs.edit().putInt("imagenum", imageIndex).commit();
		lunboLayout = (LinearLayout) viewUtils.findViewByName(activity4,
				"ux_game_lunbo", layout);
		if (banners != null && banners.size() > 0) {
			lunboLayout.setVisibility(View.VISIBLE);
			LinearLayout lunbo = lunboLayout;
			flowView = (UGMyViewFlow) viewUtils.findViewByName(activity4,
					"ux_game_tab_content_recom_page_flow", lunbo);
			LinearLayout groupLayout = (LinearLayout) viewUtils.findViewByName(
					activity4, "ux_game_tab_content_recom_group_lay", lunbo);
			UGRectangularFlowIndicator indicator = (UGRectangularFlowIndicator) viewUtils
					.findViewByName(activity4,
							"ux_game_tab_content_recom_group_view", lunbo);
			imageIndex = 1;
			int size = banners.size();
			int height = viewUtils.scaleHeight(activity4, 185.3F);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
			int margin = viewUtils.dpToPx(activity4, 2.0F);
			params.setMargins(margin, margin, margin, margin);
			flowView.setLayoutParams(params);
			flowView.setAdapter(new BannerAdapter(activity4, banners,
					recommendLoader));
			flowView.setParentView(listView);
			flowView.setItemCount(size);
			flowView.setFlowIndicator(indicator);
			flowView.setSelection(0);
			// One banner hides the indicator group and does not start auto flow; two or more show
			// it and start it.
			if (size == 1) {
				groupLayout.setVisibility(View.GONE);
			} else {
				groupLayout.setVisibility(View.VISIBLE);
				flowView.prepareAutoFlow();
				flowView.startAutoFlow();
			}
		} else {
			lunboLayout.setVisibility(View.GONE);
		}
		activity4.sendBroadcast(new Intent("com.ralrino.sample.appshop.gone"));
		if (homeResponse.getTodayRecoms() != null
				&& homeResponse.getTodayRecoms().size() != 0) {
			List todayRecoms = homeResponse.getTodayRecoms();
			// The recommendation screen opens only when isNewDay says so.
			if (viewUtils.isNewDay(activity4)
					&& todayRecoms.size() > 0) {
				Intent intent = new Intent(activity4, UGTodayRecomActivity.class);
				intent.putExtra("ResponseADs", (Serializable) todayRecoms);
				activity4.startActivity(intent);
			}
		}
		loadTab(this.title);
		listView.addHeaderView(layout);
		List items = homeResponse.getAppList();
		List submitted = viewUtils.submitItems(items);
		if (items != null && items.size() > 0) {
			itemCount = items.size();
			listAdapter = new HotGameAdapter(activity4, items, submitted, "109");
			// Remove then add, so the footer is present only when items remain; e.g. 20 items
			// against a totalCount of 1000 keeps it.
			listView.removeFooterView(loadMoreLayout);
			if (itemCount < totalCount) {
				listView.addFooterView(loadMoreLayout);
			}
			listView.setAdapter(listAdapter);
			listView.setDividerHeight(0);
			this.view.setBackgroundColor(-789517);
			listView.setOnScrollListener(new LoadMoreScrollListener(this));
		}
		// Runs even when the list is empty, reporting itemCount and totalCount to the footer.
		loadMoreController.setProgress(itemCount, totalCount);
	}

	/**
	 * code must be non-null since equals is called on it; "101001" and "201001" share one message,
	 * others get the generic one, and the prompt's click either opens settings or retries.
	 */
	void showLoadError(String code) {
		statusView.setEnabled(true);
		statusView.setVisibility(View.VISIBLE);
		if (viewUtils.getNetworkType(activity4).equals("_NO_NETWORK")) {
			statusView.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
			statusView.setOnClickListener(new HomeOpenSettingsClickListener(this));
		} else {
			String text;
			if (code.equals("101001") || code.equals("201001"))
				text = "\n\n服务器网络繁忙,请稍后再试";
			else
				text = "\n\n当前加载不给力,请稍后再试";
			statusView.setText(text + "\n\n点击屏幕尝试重新获取数据");
			statusView.setOnClickListener(new HomeRetryClickListener(this));
		}
	}

	/**
	 * Handles "succ" and "fail"; for any state the trailing steps re-enable the button, reset
	 * isLoading to 1 and post EmptyTaskRunnable after 500 ms.
	 */
	void onLoadMoreResult(String state) {
		if (state.equals("succ")) {
			loadMoreButton.setText("点击此处查看更多");
			loadMoreBar.setVisibility(View.GONE);
			if (pageResponse != null) {
				// Only code "100" updates counts and rows; other codes just trigger
				// notifyDataSetChanged.
				if (pageResponse.getCode().equals("100")) {
					if ((loadType == 1 || loadType == 2)
							&& StringUtils.isNumeric(pageResponse.getTotalCount())) {
						totalCount = Integer.parseInt(pageResponse.getTotalCount());
					}
					if (pageResponse.getAppList() != null) {
						itemCount += pageResponse.getAppList().size();
					}
					// E.g. itemCount 40 plus a page of 20 against totalCount 55 gives 60, which
					// removes the footer.
					if (itemCount >= totalCount) {
						listView.removeFooterView(loadMoreLayout);
					}
					if (pageResponse.getAppList() != null
							&& pageResponse.getAppList().size() > 0) {
						// Type 1 clears the adapter first, so the new page replaces the rows
						// instead of being appended.
						if (loadType == 1) {
							if (StringUtils.isNumeric(pageResponse.getTotalCount())) {
								totalCount = Integer.parseInt(pageResponse.getTotalCount());
							}
							listAdapter.clear();
							listAdapter.notifyDataSetChanged();
						}
						List submitted = viewUtils.submitItems(pageResponse.getAppList());
						listAdapter.addAll(pageResponse.getAppList(), submitted);
					}
					loadMoreController.setProgress(itemCount, totalCount);
				}
				listAdapter.notifyDataSetChanged();
			}
		} else if (state.equals("fail")) {
			if (viewUtils.getNetworkType(activity4).equals("_NO_NETWORK")) {
				loadMoreButton.setText("网络未连接,点击此处设置网络连接");
				loadMoreBar.setVisibility(View.GONE);
				loadMoreController.setState(1);
			} else {
				// A non-null response with a code other than "101001" or "201001" leaves the
				// button text unchanged.
				if (pageResponse != null) {
					if (!pageResponse.getCode().equals("101001")) {
						if (pageResponse.getCode().equals("201001")) {
							loadMoreButton.setText("服务器网络繁忙,请稍后再试");
						}
					} else {
						loadMoreButton.setText("服务器网络繁忙,请稍后再试");
					}
				} else {
					loadMoreButton.setText("当前加载不给力,请稍后再试");
				}
				loadMoreBar.setVisibility(View.GONE);
			}
		}
		handler.postDelayed(new EmptyTaskRunnable(this), 500L);
		isLoading = 1;
		loadMoreButton.setEnabled(true);
	}

	void postDelayedUpdate() {
		handler.postDelayed(new DelayedRefreshRunnable(this), 10L);
	}

	/**
	 * Sets up helpers before the view lookups, since those use viewUtils; the delayed start is
	 * posted last so every field here is set before it runs.
	 */
	void init() {
		Log.d("@dev", "UGPortHot.init()");
		this.activity4.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 初始化AdManager
		adManager = LocalDataStore.getInstance(activity4);
		recommendLoader = new DiskCacheImageLoader(this.activity4);
		viewUtils = AppUtil.getInstance();
		prefs = activity4.getSharedPreferences("userLogin", Context.MODE_PRIVATE);
		imageIndex = prefs.getInt("imagenum", 1);
		dataLoader=new ActivityHelper(activity4);
		
		statusView = (TextView) viewUtils.findViewByName(activity4,
				"tv_gauge_info", this.view);
		statusView.setVisibility(View.VISIBLE);
		// Disabled until showLoadError enables it for the retry or settings click.
		statusView.setEnabled(false);
		listView = (ListView) viewUtils.findViewByName(activity4,
				"ux_game_listview", this.view);
		
		// 底部加载更多布局
		loadMoreLayout = (LinearLayout) viewUtils.inflateLayout(activity4,"ux_game_loadmore_button_layout");
		// The footer inflated above is built once per init and then added or removed by
		// showHomeData and onLoadMoreResult.
		loadMoreBar = (ProgressBar) viewUtils.findViewByName(activity4,"ux_game_loadmore_button_bar",loadMoreLayout);
		loadMoreButton = (Button) viewUtils.findViewByName(activity4,"ux_game_loadmore_button",loadMoreLayout);
		loadMoreButton.setText("点击此处查看更多");

		loadMoreBar.setVisibility(View.GONE);
		loadMoreController = new LoadMoreListener(this, loadMoreBar, loadMoreButton);
		loadMoreController.setState(0);
		loadMoreButton.setOnClickListener(loadMoreController);

		// 延迟10ms后开始加载
		handler.postDelayed(new DelayedStartRunnable(this), 10);
	}
	public void saveBillboard(SearchTask res)
	{
		// A null map saves nothing; otherwise today's formatted date goes to "billborad_data",
		// which refreshBillboard compares against.
		if (res.getMap() != null) {
			SharedPreferences prefs = activity4.getSharedPreferences(
					"billborad", Context.MODE_APPEND);
			long time = System.currentTimeMillis();
			String yearMonthDay = AppUtil.getInstance().formatDate(time);
			prefs.edit().putString("billborad_data", yearMonthDay)
					.commit();
			adManager.saveSearchKeywords(res.getMap());
		}
	}

	@Override
	public void onSelected() {
		
		// init runs before super.onSelected, only while selected is still false.
		if (!this.selected) {
			// 第一次选中触发事件
			init();
		}
		super.onSelected();
	}

	@Override
	public void requestFocus() {
		super.requestFocus();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
	}
	public void refreshBillboard()
	{
		SharedPreferences prefs = activity4.getSharedPreferences(
				"billborad", Context.MODE_APPEND);
		String oldYearMonthDay = prefs.getString("billborad_data", "");
		// No saved date starts a fetch at once.
		if (oldYearMonthDay.equals("")) {
			new BillboardFetchThread(this).start();
		} else {

			Date newDate = AppUtil.getInstance()
					.normalizeDate(System.currentTimeMillis());
			try {
				// A saved date that fails to parse only prints a stack trace and starts no thread.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy年-MM月dd日");
				Date firstDate = sdf.parse(oldYearMonthDay);
				// Whole days are the millisecond gap divided by 86400000; e.g. 30 hours gives 1
				// and starts a refresh, 20 hours gives 0 and does nothing.
				long days = Math.abs((newDate.getTime() - firstDate.getTime())/ 86400000L);
				if (days >= 1L) {
					new BillboardRefreshThread(this).start();
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	
	// 消息 111（风云榜）：本页不请求它
	void applyMediaResult(SearchFailure result) {
	}

	synchronized void loadMore() {
		// 设置正在加载状态
		loadMoreController.setState(0);
		// The button stays disabled, blocking a second request, until onLoadMoreResult re-enables
		// it.
		loadMoreButton.setEnabled(false);
		isLoading = 0;
		// 在子线程中加载下一页
		new LoadNextPageThread(this).start();
	}
}
