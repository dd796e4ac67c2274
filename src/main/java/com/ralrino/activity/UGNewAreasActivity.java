/*
 * Shows a paged list of new game areas, titled from the intent's "listtitle" extra. onCreate
 * builds the load-more footer and posts an AreasLoadRunnable through the activity's handler after
 * 50 ms, rather than loading directly. Results are stored with setListResult or setMoreResult.
 * onDataLoaded then renders the first page or a no-network notice, and handleLoadResult appends a
 * later page or shows a load-more error. triggerLoadNextPage raises pageNumber, locks the controls
 * and starts an AreasLoadThreadAlt; handleLoadResult unlocks them, and both depend on the scroll
 * listener that only onDataLoaded creates.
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
import com.ralrino.ui.AreaListAdapter;
import com.ralrino.ui.AreasLoadCallback;
import com.ralrino.ui.AreasLoadRunnable;
import com.ralrino.ui.AreasLoadThreadAlt;
import com.ralrino.ui.AreasMessageHandler;
import com.ralrino.ui.AreasProgressHelper;
import com.ralrino.ui.EndlessScrollListener;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.SettingsClickListenerAreas;
import com.ralrino.ui.StringUtils;
import com.ralrino.ui.PagedListResult;

public class UGNewAreasActivity extends UGBaseActivity{
	private ListView listView;
	private LinearLayout footerLayout;
	private TextView statusText;

	private Handler handler = new AreasMessageHandler(this);

	// 首页数据及更多数据的结果
	private PagedListResult listResult;
	private PagedListResult moreResult;
	private LoadMoreButton loadMoreController;
	private String title = "新服";
	private String listId = "areas";
	private int loadStatus = 1;
	private AreaListAdapter adapter;

	private int totalCount = 1000;
	private int pageNumber = 1;
	private int loadedCount = 0;
	private ActivityHelper requester;
	private ProgressBar loadMoreBar;
	private Button loadMoreButton;
	private EndlessScrollListener scrollListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requester = new ActivityHelper(this);
		Intent cIntent = getIntent();
		String temptTitle = cIntent.getStringExtra("listtitle");
		if (!TextUtils.isEmpty(temptTitle)) {
			title = temptTitle;
		}
		// Unlike the title, listId is overwritten unconditionally, so a missing "listid" extra
		// replaces the "areas" default with null.
		listId = cIntent.getStringExtra("listid");

		listView = (ListView) AppUtil.findViewByName(this,
				"ux_game_tab_content_list_listview", contentView);
		titleView.setText(title);// 设置标题

		footerLayout = (LinearLayout) AppUtil.inflateLayout(this,
				"ux_game_loadmore_button_layout");
		loadMoreBar = (ProgressBar) AppUtil.findViewByName(this,
				"ux_game_loadmore_button_bar", footerLayout);
		loadMoreButton = (Button) AppUtil.findViewByName(this,
				"ux_game_loadmore_button", footerLayout);
		loadMoreButton.setText("点击此处查看更多");
		loadMoreBar.setVisibility(View.GONE);
		loadMoreController = new AreasProgressHelper(this, loadMoreBar,
				loadMoreButton);
		
		loadMoreController.setState(0);
		loadMoreButton.setOnClickListener(loadMoreController);

		/**
		 * 初始化提示信息
		 */
		statusText = (TextView) (AppUtil.findViewByName(this,
				"tv_gauge_info", getWindow().getDecorView()));
		// The status text starts hidden here and is shown only by onDataLoaded when a load fails.
		statusText.setVisibility(View.GONE);

		// The runnable runs on the handler's thread after a 50 ms delay, once onCreate has
		// finished setting up the views.
		handler.postDelayed(new AreasLoadRunnable(this), 50L);

		loadStatus = 1;
	}

	public static TextView getStatusText(UGNewAreasActivity at) {
		return at.statusText;
	}

	/**
	 * 设置列表页面的数据
	 */
	public static PagedListResult setListResult(UGNewAreasActivity at,
			PagedListResult listResult) {
		at.listResult = listResult;
		return at.listResult;
	}

	/**
	 * 加载下一页
	 */
	private synchronized void loadNextPage() {
		// Raised before the thread starts so getPage reports the page being loaded; decrementPage
		// lowers it again after a failure.
		pageNumber++;
		loadMoreController.setState(0);
		loadMoreButton.setEnabled(false);
		loadStatus = 0;
		scrollListener.setScrollState(loadStatus);
		new AreasLoadThreadAlt(this).start();
	}

	public static void handleLoadResult(UGNewAreasActivity activity, String code){
		// Only "succ" and "fail" are handled; any other code skips both branches but still reaches
		// the reset at the end.
		if (code.equals("succ")) {
			activity.loadMoreButton.setText("点击此处查看更多");
			activity.loadMoreBar.setVisibility(View.GONE);

			// A null list counts as zero items, yet the total check and progress update below
			// still run. Example: a total of 30, 20 loaded and a page of 10 gives 30 >= 30, so the
			// footer is removed.
			if (activity.moreResult.getList() != null) {
				activity.loadedCount += activity.moreResult.getList().size();
			}
			if (activity.loadedCount >= activity.totalCount) {
				activity.listView.removeFooterView(activity.footerLayout);
			}
			activity.loadMoreController.setProgress(activity.loadedCount,activity.totalCount);
			if (activity.moreResult.getList() != null && activity.moreResult.getList().size()>0) {
				activity.adapter.addItems(activity.moreResult.getList());
			}
			activity.adapter.notifyDataSetChanged();
		} else if (code.equals("fail")) {
			if (AppUtil.getNetworkType(activity).equals("_NO_NETWORK")) {
				activity.loadMoreButton.setText("网络未连接,点击此处设置网络连接");
				activity.loadMoreBar.setVisibility(android.view.View.GONE);
				activity.loadMoreController.setState(1);
			} else {
				// When the network is up, this branch requires moreResult to have been set, since
				// its code is read without a null check.
				if (activity.moreResult.getCode().equals("101001")) {
					activity.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
					activity.loadMoreBar.setVisibility(android.view.View.GONE);
				} else {
					if (activity.moreResult.getCode().equals("201001")) {
						activity.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
						activity.loadMoreBar.setVisibility(android.view.View.GONE);
					} else {
						activity.loadMoreButton.setText("当前加载不给力,请稍后再试");
						activity.loadMoreBar.setVisibility(android.view.View.GONE);
					}
				}

			}
		}
		// Every path sets loadStatus back to 1 and re-enables the button, ending the lock taken in
		// loadNextPage.
		activity.adapter.notifyDataSetChanged();
		activity.loadStatus = 1;
		activity.scrollListener.setScrollState(activity.loadStatus);
		activity.loadMoreButton.setEnabled(true);
	}
	/**
	 * 获取消息处理器
	 */
	public static Handler getHandler(UGNewAreasActivity activity) {
		return activity.handler;
	}

	/**
	 * 设置更多的数据
	 */
	public static PagedListResult setMoreResult(
			UGNewAreasActivity activity, PagedListResult moreResult) {
		activity.moreResult = moreResult;
		return activity.moreResult;
	}

	/**
	 * 获取页面的id
	 */
	public static String getListId(UGNewAreasActivity activity) {
		return activity.listId;
	}

	/**
	 * 当前所在的页数
	 */
	public static int getPage(UGNewAreasActivity activity) {
		return activity.pageNumber;
	}

	/**
	 * 获取页面的请求数据
	 */
	public static ActivityHelper getRequester(UGNewAreasActivity activity) {
		return activity.requester;
	}

	/**
	 * @param activity
	 * 加载下一页
	 */
	public static void triggerLoadNextPage(UGNewAreasActivity activity) {
		activity.loadNextPage();
	}

	/**
	 * @param activity
	 * @return Button
	 * 获取界面加载更多条目的button控件
	 */
	public static Button getLoadMoreButton(UGNewAreasActivity activity) {
		return activity.loadMoreButton;
	}

	/**
	 * @param activity
	 * @return ProgressBar
	 * 获取界面加载更多条目的progressbar控件
	 */
	public static ProgressBar getLoadMoreBar(UGNewAreasActivity activity) {
		return activity.loadMoreBar;
	}

	/**
	 * @param activity 加载失败需要将页码自减一
	 * @return int
	 */
	public static int decrementPage(UGNewAreasActivity activity) {
		// Post-decrement, so the returned value is the page number before it is lowered.
		return activity.pageNumber--;
	}

	/**
	 * @param code
	 * 数据加载失败，或者加载完成
	 */
	public final void onDataLoaded(String code) {
		if (code.equals("succ")) {
			if (listResult != null && listResult.getList() != null) {
				// A numeric total count wins; otherwise the first page's size becomes the total.
				// For example, a non-numeric total with 15 items gives 15, so no footer is added.
				if (StringUtils.isNumeric(listResult.getTotalCount())) {
					totalCount = Integer.parseInt(listResult.getTotalCount());
				} else {
					totalCount = listResult.getList().size();
				}
			}
			if (listResult != null && listResult.getList() != null) {
				if (listResult.getList().size() > 0) {
					statusText.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					// This repeats the parse above with the same outcome; loadedCount is then
					// taken from the first page's size.
					if (StringUtils.isNumeric(listResult.getTotalCount())) {
						totalCount = Integer.parseInt(listResult.getTotalCount());
					}
					loadedCount = listResult.getList().size();
					loadMoreController
							.setProgress(loadedCount, totalCount);
					// If the first page holds more items than the total (for example 12 items
					// against a total of "10"), no adapter or scroll listener is installed.
					if (loadedCount <= totalCount) {
						// The footer is removed only when one is attached, then re-added only
						// while more items remain.
						if (listView.getFooterViewsCount() > 0){
							listView.removeFooterView(footerLayout);
						}
						if (loadedCount < totalCount) {
							loadMoreController.setState(0);
							listView.addFooterView(footerLayout);
						}
						adapter = new AreaListAdapter(this,
								listResult.getList());
						listView.setAdapter(adapter);
						scrollListener = new EndlessScrollListener(listView,
								adapter, false);
						AreasLoadCallback callback = new AreasLoadCallback(this);
						scrollListener.setLoadMoreListener(callback);
						listView.setOnScrollListener(scrollListener);
						scrollListener.setScrollState(loadStatus);
					}
				}
			}
		} else {
			// Any code other than "succ" shows the status text, but only the no-network case sets
			// its text and click listener; otherwise both are left as they were.
			statusText.setVisibility(View.VISIBLE);
			if (AppUtil.getNetworkType(this).equals("_NO_NETWORK")) {
				statusText.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
				statusText
						.setOnClickListener(new SettingsClickListenerAreas(
								this));
			}
		}
	}
}
