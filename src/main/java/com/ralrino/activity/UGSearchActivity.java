/*
 * Runs a search screen that starts on a billboard of popular keywords, lets the user pick or type
 * a query, shows paged results with a load-more footer, and shows suggestions when a search comes
 * back empty. Network work runs on threads started here with SearchLoadRunnable,
 * SearchPageRunnable and SearchRequestRunnable. The public static methods take the activity as
 * their first argument and let other classes read or change its private fields and views. Paging
 * state (pageIndex, totalCount, loadedCount, loadFinished) and the int flags resultShown and
 * pendingSearch are shared across these entry points. A search passed in the searchdata extra
 * waits until the billboard reply, success or failure, and is then started through the search
 * view.
 */
package com.ralrino.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrino.activity.base.UGBaseActivity;
import com.ralrino.ui.ActivityHelper;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.BillboardAdapter;
import com.ralrino.ui.SearchResult;
import com.ralrino.ui.HotGameAdapter;
import com.ralrino.ui.DiskCacheImageLoader;
import com.ralrino.ui.KeyValueStore;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.LocalDataStore;
import com.ralrino.ui.SearchFailure;
import com.ralrino.ui.SearchAdapterItemClickListener;
import com.ralrino.ui.SearchFocusListener;
import com.ralrino.ui.SearchHandler;
import com.ralrino.ui.SearchLoadRunnable;
import com.ralrino.ui.SearchPageRunnable;
import com.ralrino.ui.SearchProgressTask;
import com.ralrino.ui.SearchRequestRunnable;
import com.ralrino.ui.SearchScrollListener;
import com.ralrino.ui.SearchTextItemClickListener;
import com.ralrino.ui.StringUtils;
import com.ralrino.view.UGSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the KeyValueStore for its search view: loadList supplies suggestion text and saveInt
 * starts a search.
 */
public class UGSearchActivity extends UGBaseActivity implements KeyValueStore {
	/**
	 * Local store that loadList reads the keyword map from once, then keeps in keywordMap.
	 */
	private LocalDataStore cacheManager;
	//	界面
	private RelativeLayout rootLayout;
	/**
	 * emptyText is reused for the loading, searching and no-data messages, so several methods
	 * rewrite its text before showing it.
	 */
	private TextView titleView, gaugeInfoView, emptyText;
	private LinearLayout billboardLayout;// 风云榜容器
	
	private TextView billboardName;
	private GridView billboardGrid;

	private LinearLayout searchNullLayout;// 搜索建议容器
	private GridView defaultKeywordGrid;// 搜索建议关键词
	private RelativeLayout resultLayout;//搜索结果
	private RelativeLayout listShowLayout;//搜索界面
	private ListView resultList;
	private ListView searchList;// 搜索关键词显示列表
	private UGSearchView searchView;// 搜索

	/** 默认风云榜活动名称 **/
	private final String defaultBillboardName = "风云榜";
	/** 没有风云榜服务 **/
	private final String nullBillboardFlag = "billboradnull";
	/**
	 * Query of the last search started by saveInt, exposed through getSearchKeyword.
	 */
	private String searchKeyword;
	// 	由 Intent 传入的搜索内容
	private String searchData = null;
	
	/**
	 * Animation ids looked up by name in onCreate and handed to overridePendingTransition.
	 */
	private int enterAnimId, exitAnimId;
	/**
	 * Set to 1 when results or suggestions replace the billboard; onKeyDown then treats Back as a
	 * return to the billboard, and showLoading sets it back to 0.
	 */
	private int resultShown = 0;// 是否显示了搜索结果
	//	是否需要对传入的内容直接进行搜索
	private int pendingSearch = 0;
	/**
	 * Type passed to saveInt, 1 until the first search; read through getSearchType.
	 */
	private int searchType = 1;
	
	/**
	 * Rebuilt by showSearchResult for every new search; handleLoadMoreResult appends later pages
	 * to it.
	 */
	private HotGameAdapter resultAdapter;
	private DiskCacheImageLoader dataLoader;
	/**
	 * Wraps the footer's button and progress bar and is also the button's click listener; setState
	 * and setProgress are called on it as pages load or fail.
	 */
	private LoadMoreButton loadMoreController;
	//	获取搜索关键字
	private HashMap keywordMap;
	
	private ActivityHelper networkHelper;
	
	/**
	 * Created by the first non-empty billboard reply and reused afterwards; showDefaultKeywords
	 * reads its first three items.
	 */
	private BillboardAdapter billboardAdapter;
	/**
	 * Page of the current search; saveInt and showSearchResult reset it to 1, startLoadMore raises
	 * it before each request, and decrementPageIndex can step it back.
	 */
	private int	pageIndex = 1;// 第几页
	/**
	 * Stays 1000 until setTotalCount or a numeric total on page 1 or 2 replaces it, so a short
	 * first page still gets the load-more footer.
	 */
	private int totalCount = 1000;// 总记录数
	/**
	 * Rows now in the result list; set from the first page, raised by each loaded page, and
	 * compared with totalCount to drop the footer.
	 */
	private int loadedCount = 0;// 已显示数目
	/** 加载完成标志 **/
	private int loadFinished = 1;
	//	加载更多条目
	private LinearLayout loadMoreLayout;//加载更多布局
	/**
	 * Disabled by startLoadMore and enabled again by both load-more handlers, so the button can't
	 * start a second request while one is pending.
	 */
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	//	滚动条滚动的位置
	private int savedPosition = 0;
	
	/**
	 * Created with this activity when the object is built; getHandler hands it out.
	 */
	private Handler uiHandler = new SearchHandler(this);
	
	public static int setTotalCount(UGSearchActivity activity, int totalCount) {
		activity.totalCount = totalCount;
		return totalCount;
	}
	
	/**
	 * The work is done by the synchronized startLoadMore.
	 */
	public static void requestLoadMore(UGSearchActivity activity) {
		activity.startLoadMore();
	}
	
	/** 处理加载更多的结果 **/
	public static void handleLoadMoreResult(UGSearchActivity activity, SearchResult result) {
		// The footer is reset before the result is inspected, so a null result still leaves the
		// button idle.
		activity.loadMoreButton.setText("点击此处查看更多");
		activity.loadMoreProgress.setVisibility(View.GONE);
		if(result != null){
			String code = result.getCode();
			// Only code "100" updates counts and rows; any other code just refreshes the adapter
			// below.
			if(code.equals("100")){
				List mediaList = result.getAppList();
				// The total is taken only from page 1 or 2 and only when numeric; because
				// startLoadMore raises pageIndex first, the first load-more reply arrives with
				// pageIndex 2.
				if((activity.pageIndex == 1 || activity.pageIndex == 2)
						&& StringUtils.isNumeric(result.getTotalCount())) {
					activity.totalCount = Integer.parseInt(result.getTotalCount());
				}
				activity.loadedCount += mediaList == null ? 0 : mediaList.size();
				//	已显示数目 大于 总数
				if (activity.loadedCount >= activity.totalCount) {
					activity.resultList.removeFooterView(activity.loadMoreLayout);
				}
				if (mediaList != null && mediaList.size() > 0) {
					// Colors are built for the same list and passed with it, keeping rows and
					// colors paired in the adapter.
					List colors = AppUtil.submitItems(mediaList);
					activity.resultAdapter.addAll(mediaList, colors);
					activity.resultAdapter.notifyDataSetChanged();
				}
				//	更新底部加载进度
				activity.loadMoreController.setProgress(activity.loadedCount, activity.totalCount);
			}
			activity.resultAdapter.notifyDataSetChanged();
		}
		
		// Cleared on every path, including a null result, so a later load-more can start.
		activity.loadFinished = 1;
		activity.loadMoreButton.setEnabled(true);
	}

	//	显示风云榜数据
	public static void showBillboard(UGSearchActivity activity, SearchFailure result) {
		// A null or empty billboard name falls back to the default title.
		List list = result.getList();
		// 风云榜名称
		String name = result.getName() != null
				&& !result.getName().equals("") ? result.getName() : "风云榜";
		activity.billboardName.setText(name);
		// A non-empty list hides the loading text; the adapter and its click listener are made
		// once, later replies only swap its items.
		if (list != null && list.size() != 0) {
			activity.emptyText.setVisibility(View.GONE);
			if (activity.billboardAdapter == null) {
				activity.billboardAdapter = new BillboardAdapter(activity, list);
				activity.billboardGrid.setAdapter(activity.billboardAdapter);
				activity.billboardGrid.setOnItemClickListener(new SearchTextItemClickListener(activity));
			} else {
				activity.billboardAdapter.setItems(list);
				activity.billboardAdapter.notifyDataSetChanged();
			}
		} else {
			activity.emptyText.setText("未获取到搜索风云榜");
			activity.emptyText.setVisibility(View.VISIBLE);
		}
		// The intent search waiting on this reply runs now: the extra is read again, handed to the
		// search view with 5 as the second argument, and the flag cleared so Back no longer closes
		// the screen.
		if(activity.pendingSearch == 1) {
			activity.billboardLayout.setVisibility(View.GONE);
			Intent intent = activity.getIntent();
			activity.searchData = intent.getStringExtra("searchdata");
			activity.searchView.selectKeyword(activity.searchData, 5);
			activity.pendingSearch = 0;
		}
	}
	
	//	风云榜获取失败
	public static void handleBillboardFailure(UGSearchActivity activity, String code) {
		// Only the nullBillboardFlag code changes the message; other codes leave emptyText as
		// showLoading set it.
		if (code.equals("billboradnull")) {
			activity.emptyText.setText("未获取到风云榜信息");
			activity.emptyText.setVisibility(View.VISIBLE);
		}
		// The waiting intent search runs on failure as on success, so it never depends on the
		// billboard loading.
		if(activity.pendingSearch == 1) {
			Intent intent = activity.getIntent();
			activity.searchData = intent.getStringExtra("searchdata");
			activity.searchView.selectKeyword(activity.searchData, 5);
			activity.pendingSearch = 0;
		}
	}
	
	//	显示搜索结果
	public static void showSearchResult(UGSearchActivity activity, List list) {
		// Resets paging for a new first page and marks results as shown for the Back key.
		activity.resultShown = 1;
		activity.pageIndex = 1;
		activity.billboardLayout.setVisibility(View.GONE);
		activity.searchNullLayout.setVisibility(View.GONE);
		// Removing first keeps a repeat search from adding the footer twice; it is added back only
		// while fewer rows than totalCount are shown, e.g. totalCount 30 and 10 rows keeps it.
		activity.resultList.removeFooterView(activity.loadMoreLayout);
		if (list.size() < activity.totalCount) {
			activity.resultList.addFooterView(activity.loadMoreLayout);
		} else {
			activity.resultList.removeFooterView(activity.loadMoreLayout);
		}
		List colors = AppUtil.submitItems(list);
		activity.loadedCount = list.size();
		// A new adapter replaces any earlier one, so rows from a previous search are dropped;
		// setAdapter runs after the footer change.
		activity.resultAdapter = new HotGameAdapter(activity, list, colors, "609");
		activity.resultList.setAdapter(activity.resultAdapter);
		activity.loadMoreController.setProgress(activity.loadedCount, activity.totalCount);
		SearchScrollListener scrollListener = new SearchScrollListener(activity);
		activity.resultList.setOnScrollListener(scrollListener);
		activity.resultList.setVisibility(View.VISIBLE);
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.resultList.setVisibility(View.VISIBLE);
		activity.emptyText.setVisibility(View.GONE);
		// Closes the keyboard and the typed-suggestion list so the results are visible.
		activity.searchView.dismissInput();
		activity.searchView.hideResults();
		activity.billboardLayout.setVisibility(View.GONE);
		activity.searchNullLayout.setVisibility(View.GONE);
	}
	
	public static int setSavedPosition(UGSearchActivity activity, int savedPosition) {
		activity.savedPosition = savedPosition;
		return savedPosition;
	}
	
	public static UGSearchView getSearchView(UGSearchActivity activity) {
		return activity.searchView;
	}
	
	/**
	 * result is only read when a network is present; without one the button offers network
	 * settings and the footer state is set to 1.
	 */
	public static void handleLoadError(UGSearchActivity activity, SearchResult result) {
		if (AppUtil.getNetworkType(activity).equals("_NO_NETWORK")) {
			activity.loadMoreButton.setText("网络未连接,点击此处设置网络连接");
			activity.loadMoreProgress.setVisibility(View.GONE);
			activity.loadMoreController.setState(1);
		} else {
			String code = result.getCode();
			// Codes 101001 and 201001 both give the busy-server message; every other code gives
			// the generic retry message.
			if (!code.equals("101001")) {
				String code1 = result.getCode();
				if(!code1.equals("201001")){
					activity.loadMoreButton.setText("当前加载不给力,请稍后再试");
				}else{
					activity.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
				}
			} else {
				activity.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
			}
			
			activity.loadMoreProgress.setVisibility(View.GONE);
		}
		// As in handleLoadMoreResult, the flag and button are restored on both branches.
		activity.loadFinished = 1;
		// 设置按钮可以重新点击
		activity.loadMoreButton.setEnabled(true);
	}
	
	public static Handler getHandler(UGSearchActivity activity) {
		return activity.uiHandler;
	}
	
	//	显示风云榜并在后台线程加载数据
	private void showLoading() {
		// Returns to the billboard view: clears the results flag, hides results and suggestions,
		// shows the loading text and starts a background load; used by onCreate and by Back from
		// results.
		resultShown = 0;
		searchNullLayout.setVisibility(View.GONE);
		resultLayout.setVisibility(View.GONE);
		resultList.setVisibility(View.GONE);
		emptyText.setText("正在加载...");
		emptyText.setVisibility(View.VISIBLE);
		// Each call starts a new thread, so returning from results reloads the billboard.
		new Thread(new SearchLoadRunnable(this)).start();
		billboardLayout.setVisibility(View.VISIBLE);
	}
	
	public static ActivityHelper getNetworkHelper(UGSearchActivity activity) {
		return activity.networkHelper;
	}
	
	/** 加载更多条目的 类似按钮的监听事件 **/
	private synchronized void startLoadMore() {
		// synchronized so concurrent callers each get their own page increment; pageIndex already
		// names the requested page when the thread starts.
		loadMoreController.setState(0);
		loadMoreButton.setEnabled(false);
		pageIndex += 1;
		new Thread(new SearchRequestRunnable(this)).start();
	}
	
	public static String getSearchKeyword(UGSearchActivity activity) {
		return activity.searchKeyword;
	}
	
	public static int getSearchType(UGSearchActivity activity) {
		return activity.searchType;
	}
	
	public static int getPageIndex(UGSearchActivity activity) {
		return activity.pageIndex;
	}
	
	/**
	 * Steps the page back and returns the new value, undoing the increment made by startLoadMore.
	 */
	public static int decrementPageIndex(UGSearchActivity activity) {
		return --activity.pageIndex;
	}
	
	//	搜索结果为空时显示搜索建议
	public static void showDefaultKeywords(UGSearchActivity activity){
		//界面
		activity.resultShown = 1;
		// resultShown is set so Back from suggestions also returns to the billboard.
		activity.emptyText.setVisibility(View.GONE);
		activity.billboardLayout.setVisibility(View.GONE);
		activity.resultLayout.setVisibility(View.GONE);
		activity.resultList.setVisibility(View.GONE);
		
		// INVISIBLE rather than GONE keeps the grid's space when fewer than three billboard items
		// exist.
		activity.defaultKeywordGrid.setVisibility(View.INVISIBLE);
		// Needs at least three billboard items; they are cast to String, so the adapter must hold
		// strings.
		if(activity.billboardAdapter != null && activity.billboardAdapter.getCount() >= 3){
			//	取风云榜前三项作为建议
			List items = new ArrayList();
			items.add((String) activity.billboardAdapter.getItem(0));
			items.add((String) activity.billboardAdapter.getItem(1));
			items.add((String) activity.billboardAdapter.getItem(2));
			BillboardAdapter adapter = new BillboardAdapter(
					activity, items);
			activity.defaultKeywordGrid.setVisibility(View.VISIBLE);
			activity.defaultKeywordGrid.setAdapter(adapter);
			activity.defaultKeywordGrid
					.setOnItemClickListener(new SearchAdapterItemClickListener(activity, adapter));
		}
		
		activity.searchNullLayout.setVisibility(View.VISIBLE);
	}
	
	public static ListView getResultList(UGSearchActivity activity) {
		return activity.resultList;
	}
	
	public static HotGameAdapter getResultAdapter(UGSearchActivity activity) {
		return activity.resultAdapter;
	}
	
	public static DiskCacheImageLoader getDataLoader(UGSearchActivity activity) {
		return activity.dataLoader;
	}
	
	public static int getSavedPosition(UGSearchActivity activity) {
		return activity.savedPosition;
	}
	
	public static int getLoadFinished(UGSearchActivity activity) {
		return activity.loadFinished;
	}
	
	public static Button getLoadMoreButton(UGSearchActivity activity) {
		return activity.loadMoreButton;
	}
	
	public static ProgressBar getLoadMoreProgress(UGSearchActivity activity) {
		return activity.loadMoreProgress;
	}
	
	/**
	 * 搜索字符串的提示内容列表
	 */
	@Override
	public final List loadList(String keyword) {
		// Loaded once and cached; if the store returns null, the next call tries again.
		if (keywordMap == null) {
			keywordMap = this.cacheManager.getSearchKeywords();
		}
		List result = null;
		// Returns null, not an empty list, when no keyword map is available.
		if (keywordMap != null && keywordMap.size() != 0) {
			result = new ArrayList();
			for (Map.Entry entry : (Set<Map.Entry>) keywordMap.entrySet()) {
				String item, matchText;
				//	纯字母输入时按值匹配
				if (keyword.matches("^[a-zA-Z]*")) {
					item = (String) entry.getKey();
					matchText = (String) entry.getValue();
				} else {
					matchText = (String) entry.getKey();
					item = (String) entry.getKey();
				}
				String lowerKeyword = keyword.toLowerCase();
				// Case-insensitive substring test; an empty keyword matches every entry.
				if (matchText.toLowerCase().indexOf(lowerKeyword) != -1) {
					result.add(item);
				}
			}
		}
		return result;
	}
	
	/**
	 * 记录风云榜请求服务器的时间
	 */
	public final void saveBillboardTime() {
		// Stores the current time, formatted by AppUtil.formatDate, under billborad_data; commit
		// writes synchronously.
		SharedPreferences spf = getSharedPreferences("billborad",
				Context.MODE_APPEND);
		long millis = System.currentTimeMillis();
		String curdate = AppUtil.formatDate(millis);
		SharedPreferences.Editor mEditor = spf.edit();
		mEditor.putString("billborad_data", curdate).commit();
	}
	
	/**
	 * 独立线程方式请求网络获取搜索结果
	 */
	@Override
	public final void saveInt(final String keyword, final int type) {
		// Starts a new search from page 1: keyword and type are stored for the static getters, the
		// searching message is shown, and the request runs on its own thread.
		emptyText.setText("正在检索中...");
		emptyText.setVisibility(View.VISIBLE);
		// 保存此时的搜索内容以及页数
		this.searchKeyword = keyword;
		this.searchType = type;
		this.pageIndex = 1;
		new Thread(new SearchPageRunnable(this, keyword, type))
				.start();
	}
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the window size fixed when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.enterAnimId = AppUtil.getAnimId(this, "ux_game_2_activity_fade");
        this.exitAnimId = AppUtil.getAnimId(this, "ux_game_2_activity_hold");
        overridePendingTransition(this.enterAnimId, this.exitAnimId);
        this.networkHelper = new ActivityHelper(this);
        this.cacheManager=LocalDataStore.getInstance(this);
        this.dataLoader = new DiskCacheImageLoader(this);
        // The layout is inflated by resource name; views are then found by name, some through the
        // decor view and the rest inside rootLayout.
        this.rootLayout = (RelativeLayout) AppUtil.getInstance().inflateLayout(this, "ux_game_search");
        this.setContentView(this.rootLayout);
        this.titleView = (TextView) AppUtil.findViewByName(this,"tv_title", getWindow().getDecorView());
        this.gaugeInfoView = (TextView) AppUtil.findViewByName(this,"tv_gauge_info", getWindow().getDecorView());
        this.emptyText = (TextView) AppUtil.findViewByName(this,"ux_game_nodata", getWindow().getDecorView());
        //	风云榜
        this.billboardLayout = (LinearLayout) AppUtil.findViewByName(this,"ug_game_billboard", this.rootLayout);
        //	风云榜名称
        this.billboardName = (TextView) AppUtil.findViewByName(this,"ug_game_billboard_name", this.rootLayout);
        //	风云榜列表
        this.billboardGrid = (GridView) AppUtil.findViewByName(this,"ug_game_billboard_list", this.rootLayout);
        //	搜索建议  搜索布局
        this.searchNullLayout = (LinearLayout) AppUtil.findViewByName(this,"ux_game_searchnull", this.rootLayout);
        //	搜索建议的关键字
        this.defaultKeywordGrid = (GridView) AppUtil.findViewByName(this,"ux_game_default_keyword", this.rootLayout);
        this.resultLayout = (RelativeLayout) AppUtil.findViewByName(this,"ux_game_result_show", this.rootLayout);
        this.resultList = (ListView) AppUtil.findViewByName(this,"ux_game_result", this.rootLayout);
        this.listShowLayout = (RelativeLayout) AppUtil.findViewByName(this,"ux_game_lv_show", this.rootLayout);
        this.searchList = (ListView) AppUtil.findViewByName(this,"ug_game_search_lv", this.rootLayout);
        this.searchView = (UGSearchView) AppUtil.findViewByName(this,"ug_game_search_view", this.rootLayout);
        //	加载更多的组件:底部View（按钮+进度条）
        this.loadMoreLayout = (LinearLayout) AppUtil.getInstance().inflateLayout(this, "ux_game_loadmore_button_layout");
        // The load-more footer is inflated on its own and only attached to the result list by
        // showSearchResult.
        this.loadMoreProgress = (ProgressBar) AppUtil.findViewByName(this,"ux_game_loadmore_button_bar", this.loadMoreLayout);
        this.loadMoreButton = (Button) AppUtil.findViewByName(this,"ux_game_loadmore_button", this.loadMoreLayout);
        this.loadMoreButton.setText("点击此处查看更多");
        this.loadMoreProgress.setVisibility(View.GONE);
        // The controller starts in state 0 and becomes the button's click listener.
        this.loadMoreController = new SearchProgressTask(this,this.loadMoreProgress,this.loadMoreButton);
        this.loadMoreController.setState(0);
        this.loadMoreButton.setOnClickListener(this.loadMoreController);
        this.titleView.setText("搜索");
        this.gaugeInfoView.setVisibility(View.GONE);
        this.emptyText.setText("正在加载...");
        this.emptyText.setVisibility(View.VISIBLE);
        this.titleRightView.setVisibility(View.GONE);
        // Registers the typed-suggestion list, and this activity as KeyValueStore, with the search
        // view.
        this.searchView.bindListView(this.searchList,this.listShowLayout);
        this.searchView.setSearchListener(this);
        this.getContentView().setBackgroundColor(-789517);
        //	焦点事件
        SearchFocusListener focusListener = new SearchFocusListener(this);
        // One focus listener is shared by the content view, title bar, billboard and suggestion
        // areas.
        this.getContentView().setOnClickListener(focusListener);
        this.titleBar.setOnClickListener(focusListener);
        this.billboardLayout.setOnClickListener(focusListener);
        this.searchNullLayout.setOnClickListener(focusListener);
        Intent intent = getIntent();
        this.searchData = intent.getStringExtra("searchdata");
        // showLoading runs before pendingSearch is set and shows the billboard, so the billboard
        // is hidden again below when an extra was passed.
        showLoading();
        // 	intent 传入了搜索内容
        if (!TextUtils.isEmpty(searchData)) {
        	// Marks the intent search as waiting; showBillboard or handleBillboardFailure runs it
        	// and clears the flag.
        	pendingSearch = 1;
        	billboardLayout.setVisibility(View.GONE);
        }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean result = true;
		// Back closes the screen while an intent search still waits, returns to the billboard
		// after results or suggestions, and otherwise goes to the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(this.pendingSearch == 1){
				finish();
				return result;
			}
			if(this.resultShown == 1){
				this.showLoading();
				return result;
			}
		}
		result = super.onKeyDown(keyCode, event);
		return result;
	}
}
