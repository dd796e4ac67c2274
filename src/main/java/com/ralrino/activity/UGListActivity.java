/*
 * Shows a paged list of games for the list id and title passed in the launching intent, starting a
 * ListLoadThread for the first page as soon as the views are built. The static methods take the
 * activity as an argument and read or write its private fields. Through them, code outside the
 * class can store fetched results with setListResult or setMoreResult and then render them with
 * showListResult, showLoadError or appendMoreResult. triggerLoadNextPage raises pageNumber, locks
 * the load-more controls and starts a ListNextPageLoadThread, and appendMoreResult unlocks them
 * again. loadedCount compared with totalCount decides whether the load-more footer stays attached
 * to the list.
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
import com.ralrino.ui.DefaultLoadMoreController;
import com.ralrino.ui.SearchResult;
import com.ralrino.ui.EndlessScrollListener;
import com.ralrino.ui.HotGameAdapter;
import com.ralrino.ui.ListClickListener;
import com.ralrino.ui.ListLoadThread;
import com.ralrino.ui.ListMessageHandler;
import com.ralrino.ui.ListNextPageLoadThread;
import com.ralrino.ui.ListSettingsClickListener;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.LoadingListCallback;

import java.util.List;

public class UGListActivity extends UGBaseActivity {
	/**
	 * 列表数据,支持翻页,支持列表更多条目
	 */
	private ListView listView;
	private LinearLayout footerLayout;
	private TextView statusText;

	private String title = "游戏列表";
	/**
	 * Stays null unless the intent carries a non-empty "listid" extra; it is handed to every
	 * HotGameAdapter built in showListResult.
	 */
	private String listId = null; // 获取的列表类型的id

	/**
	 * 1000 is only a starting value, kept until a first-page result reports a non-empty total
	 * count.
	 */
	private int totalCount = 1000;//标签内最大数目总量
	private int loadedCount = 0; // 标签内已加载的数目总量

	public Handler handler = new ListMessageHandler(this);

	/**
	 * 首页数据及更多数据的结果
	 */
	private SearchResult listResult;
	private SearchResult moreResult;

	/**
	 * 加载更多按钮的控制器
	 */
	private LoadMoreButton loadMoreController;

	/**
	 * 数据请求
	 */
	private ActivityHelper requester;
	private HotGameAdapter adapter;

	/**
	 * 0 from the moment loadNextPage starts a page load until appendMoreResult sets it back to 1;
	 * each change is pushed into scrollListener.
	 */
	private int loadStatus = 1;// 滑动状态
	/**
	 * Starts at 1 for the first page and is raised by loadNextPage before each next-page load.
	 */
	private int pageNumber = 1;
	private ProgressBar loadMoreBar;
	private Button loadMoreButton;
	private EndlessScrollListener scrollListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews runs after super.onCreate and uses the inherited titleView and contentView
		// fields.
		initViews();
	}

	/**
	 * 初始化
	 */
	public final void initViews() {
		requester = new ActivityHelper(this);
		Intent cIntent = getIntent();

		String temptTitle = cIntent.getStringExtra("listtitle");
		String temptListid = cIntent.getStringExtra("listid");
		// A missing or empty extra keeps the field defaults, so the title falls back to 游戏列表
		// ("game list") and listId stays null.
		if (!TextUtils.isEmpty(temptTitle)) {
			title = temptTitle;
		}
		if (!TextUtils.isEmpty(temptListid)) {
			listId = temptListid;
		}

		titleView.setText(title);// 设置标题

		listView = (ListView) AppUtil.findViewByName(this,
				"ux_game_tab_content_list_listview", contentView);

		/**
		 * 初始化提示信息
		 */
		statusText = (TextView) (AppUtil.findViewByName(this,
				"tv_gauge_info", getWindow().getDecorView()));
		statusText.setText("最新数据加载中...");
		statusText.setVisibility(View.VISIBLE);

		// One footer instance is inflated here and reused; showListResult and appendMoreResult
		// attach and detach this same view.
		footerLayout = (LinearLayout) AppUtil
				.inflateLayout(this, "ux_game_loadmore_button_layout");
		loadMoreBar = (ProgressBar) AppUtil.findViewByName(this,
				"ux_game_loadmore_button_bar", footerLayout);
		loadMoreButton = (Button) AppUtil.findViewByName(this,
				"ux_game_loadmore_button", footerLayout);

		// The controller owns the bar and button and is also the button's click listener; it is
		// put in state 0 here and moved to state 1 only by appendMoreResult when there is no
		// network.
		loadMoreController = new DefaultLoadMoreController(this, loadMoreBar,
				loadMoreButton);

		loadMoreButton.setText("点击此处查看更多");
		loadMoreBar.setVisibility(View.GONE);
		loadMoreController.setState(0);
		loadMoreButton.setOnClickListener(loadMoreController);

		// 请求数据
		new ListLoadThread(this).start();

		loadStatus = 1;
		loadMoreButton.setEnabled(true);

	}

	/**
	 * 重新获取首页数据
	 */
	public final void loadData() {
		// Only the status text is reset and a new first-page load started; pageNumber is left as
		// it is, while loadedCount is recomputed by showListResult from the new first page.
		statusText.setText("最新数据加载中...");
		new ListLoadThread(this).start();
	}

	/**
	 * 获取当前所在的页
	 * 
	 * @return int
	 */
	public static int getPage(UGListActivity at) {
		return at.pageNumber;
	}

	/**
	 * 设置列表页面的数据
	 */
	public static SearchResult setListResult(UGListActivity at,
			SearchResult listResult) {
		at.listResult = listResult;
		return at.listResult;
	}

	/**
	 * 设置列表页面更多的数据
	 */
	public static SearchResult setMoreResult(UGListActivity at,
			SearchResult moreResult) {
		at.moreResult = moreResult;
		return at.moreResult;
	}

	/**
	 * 获取listActivity页面的id
	 */
	public static String getListId(UGListActivity at) {
		return at.listId;
	}

	/**
	 * 获取页面的请求数据
	 * 
	 * @return ActivityHelper
	 */
	public static ActivityHelper getRequester(UGListActivity at) {
		return at.requester;
	}

	/**
	 * 加载下一页
	 */
	private synchronized void loadNextPage() {
		// Raised before the thread starts, so getPage already returns the page being requested
		// while it loads.
		pageNumber++;
		loadMoreController.setState(0);
		loadMoreButton.setEnabled(false);
		loadStatus = 0;
		// scrollListener is created only in showListResult when the first page had items, so a
		// next-page load requires that first page to have been shown.
		scrollListener.setScrollState(loadStatus);
		new ListNextPageLoadThread(this).start();
	}

	/**
	 * 加载下一页
	 * 
	 * @param at
	 */
	public static void triggerLoadNextPage(UGListActivity at) {
		at.loadNextPage();
	}

	/**
	 * @return Button
	 */
	public static Button getLoadMoreButton(UGListActivity activity) {
		return activity.loadMoreButton;
	}

	/**
	 * @return Progressbar
	 */
	public static ProgressBar getLoadMoreBar(UGListActivity activity) {
		return activity.loadMoreBar;
	}

	/**
	 * @param activity
	 *            显示列表首页数据
	 */
	public static void showListResult(UGListActivity activity) {
		activity.statusText.setVisibility(View.GONE);
		// An empty total count keeps the previous value, 1000 at first; a non-empty value that is
		// not a number makes Integer.parseInt throw NumberFormatException.
		if (!TextUtils.isEmpty(activity.listResult.getTotalCount())) {
			activity.totalCount = Integer.parseInt(activity.listResult
					.getTotalCount());
		}
		// With a null or empty list nothing below runs, so the status text stays hidden and any
		// earlier adapter and footer stay in place.
		if (activity.listResult.getAppList() != null
				&& activity.listResult.getAppList().size() > 0) {

			// Example: a total of "45" with 20 items gives loadedCount 20, and 20 < 45, so the
			// footer is attached.
			activity.loadedCount = activity.listResult.getAppList().size();

			// Removing first stops a reload through loadData from attaching a second footer;
			// removing a footer that is not attached has no effect.
			activity.listView.removeFooterView(activity.footerLayout);
			if (activity.loadedCount < activity.totalCount) {
				activity.listView.addFooterView(activity.footerLayout);
			}

			activity.loadMoreController.setProgress(activity.loadedCount,
					activity.totalCount);

			List data = activity.listResult.getAppList();
			List submitDatas = AppUtil.submitItems(data);
			activity.adapter = new HotGameAdapter(activity, data, submitDatas,
					activity.listId);
			activity.listView.setAdapter(activity.adapter);

			// A fresh adapter and scroll listener replace the previous ones on every first-page
			// result; the listener starts with the current loadStatus.
			activity.scrollListener = new EndlessScrollListener(
					activity.listView, activity.adapter,false);
			LoadingListCallback callback = new LoadingListCallback(activity);
			activity.scrollListener.setLoadMoreListener(callback);
			activity.scrollListener.setScrollState(activity.loadStatus);
			activity.listView.setOnScrollListener(activity.scrollListener);
		}

	}

	/**
	 * @param activity
	 *            列表加载出错时显示提示,点击可设置网络或重新获取数据
	 */
	public static void showLoadError(UGListActivity activity) {
		activity.statusText.setEnabled(true);
		activity.statusText.setVisibility(View.VISIBLE);
		// No network takes priority and offers the settings listener; otherwise the message is
		// chosen from listResult's code, which requires listResult to be set. Two specific codes
		// share the "server busy" text, and every other code gets the general failure text with a
		// retry listener.
		if (AppUtil.getNetworkType(activity).equals("_NO_NETWORK")) {
			activity.statusText.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
			activity.statusText.setOnClickListener(new ListSettingsClickListener(
					activity));
		} else {
			String message;
			if (activity.listResult.getCode().equals("101001")) {
				message = "\n\n服务器网络繁忙,请稍后再试";
			} else {
				if (activity.listResult.getCode().equals("201001")) {
					message = "\n\n服务器网络繁忙,请稍后再试";
				} else {
					message = "\n\n当前加载不给力,请稍后再试";
				}
			}
			activity.statusText.setText(message + "\n\n点击屏幕尝试重新获取数据");
			activity.statusText.setOnClickListener(new ListClickListener(
					activity));
		}

	}

	/**
	 * 数据加载失败，或者加载完成
	 */
	public static void appendMoreResult(UGListActivity activity) {
		// A non-null moreResult with items is appended, a non-null one with no items ends paging,
		// and a null one is treated as a failed load.
		if (activity.moreResult != null) {
			if (activity.moreResult.getAppList() != null
					&& activity.moreResult.getAppList().size() > 0) {
				activity.loadMoreButton.setText("点击此处查看更多");
				activity.loadMoreBar.setVisibility(View.GONE);

				// Continuing the example: pages of 20 and then 5 give 40 and then 45, and 45 >= 45
				// detaches the footer.
				activity.loadedCount += activity.moreResult.getAppList().size();
				if (activity.loadedCount >= activity.totalCount) {
					activity.listView.removeFooterView(activity.footerLayout);
				}
				activity.loadMoreController.setProgress(activity.loadedCount,
						activity.totalCount);

				List submitDatas1 = AppUtil
						.submitItems(activity.moreResult.getAppList());
				activity.adapter.addAll(activity.moreResult.getAppList(),
						submitDatas1);
				activity.adapter.notifyDataSetChanged();
			} else {
				// An empty page detaches the footer even when loadedCount is still below
				// totalCount.
				activity.listView.removeFooterView(activity.footerLayout);
			}
		} else {
			if (AppUtil.getNetworkType(activity).equals("_NO_NETWORK")) {
				activity.loadMoreButton.setText("网络未连接,点击此处设置网络连接");
				activity.loadMoreBar.setVisibility(View.GONE);
				activity.loadMoreController.setState(1);
			} else {
				if (activity.moreResult != null
						&& activity.moreResult.getCode().equals("101001")) {
					activity.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
					activity.loadMoreBar.setVisibility(View.GONE);
				} else {
					if (activity.moreResult != null
							&& activity.moreResult.getCode().equals("201001")) {
						activity.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
						activity.loadMoreBar.setVisibility(View.GONE);
					} else {
						activity.loadMoreButton.setText("当前加载不给力,请稍后再试");
						activity.loadMoreBar.setVisibility(View.GONE);
					}
				}
			}
		}
		// Every branch ends here, setting loadStatus back to 1 and re-enabling the button so
		// another page can be requested.
		activity.adapter.notifyDataSetChanged();
		activity.loadStatus = 1;
		activity.scrollListener.setScrollState(activity.loadStatus);
		activity.loadMoreButton.setEnabled(true);
	}

	/**
	 * @param activity
	 *            加载失败需要将页码自减一
	 */
	public static int decrementPage(UGListActivity activity) {
		// Post-decrement, so the value returned is the page number before it is lowered by one.
		return activity.pageNumber--;
	}
}
