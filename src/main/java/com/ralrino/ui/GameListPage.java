/*
 * Tab that builds a paged list of subjects the first time it is selected. onSelected finds the
 * list and info views, inflates the load-more footer and starts LoadFirstPageThread. The loader
 * posts results to GameListHandler, which sets up the list. loadMore advances pageNum, marks
 * loading and starts LoadPageThread, and the handler's replies clear the loading state. Fields are
 * package-visible because those helper classes read and write them directly.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class GameListPage extends BaseTab {

	
	ListView listView;
	Button loadMoreButton;

	ProgressBar progressBar;
	TextView infoText;

	SubjectListAdapter adapter;
	View footerView;

	// 加载下一页
	final private int successCode = 11;
	final private int failCode = -11;
	int pageNum = 1;

	Handler handler;
	ActivityHelper loader;
	EndlessScrollListener scrollHelper;
	/**
	 * 1 while idle and 0 while a further page is loading. It is passed to the scroll helper as its
	 * state.
	 */
	int loadingFlag = 1;
	/**
	 * totalCount comes from the server and loadedCount counts the items shown. Comparing the two
	 * decides whether the footer and button may load more.
	 */
	int totalCount;
	int loadedCount;
	private String fromView = "303";
	
	public GameListPage(Activity activity, String id, String title) {
		super(activity, id, title);
		handler = new GameListHandler(this);
	}

	final void bindLoadMoreButton() {
		// 加载更多按钮
		loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
		loadMoreButton.setEnabled(true);
	}

	/**
	 * Synchronized on the page. The button stays disabled until the handler's reply re-enables it,
	 * and pageNum is advanced before the thread reads it.
	 */
	final synchronized void loadMore() {
		bindLoadMoreButton();
		loadMoreButton.setEnabled(false);
		pageNum++;
		loadingFlag = 0;
		scrollHelper.setScrollState(loadingFlag);
		new LoadPageThread(this).start();
	}
	

	public final void onSelected() {
		// The views are found and the first load is started only while selected is false.
		if (!selected) {
			loader = new ActivityHelper(activity);

			listView = (ListView) AppUtil.getInstance().findViewByName(activity,
					"ux_game_listview", view);
			infoText = (TextView) AppUtil.getInstance().findViewByName(activity,
					"tv_gauge_info", view);
			infoText.setText("最新数据加载中...");
			footerView = AppUtil.getInstance().inflateLayout(activity,
					"ux_game_loadmore_button_layout");
			progressBar = (ProgressBar) AppUtil.getInstance().findViewByName(activity,
					"ux_game_loadmore_button_bar", footerView);
			loadMoreButton = (Button) AppUtil.getInstance().findViewByName(activity,
					"ux_game_loadmore_button", footerView);
			loadMoreButton.setText("点击此处查看更多");
			progressBar.setVisibility(View.GONE);
			bindLoadMoreButton();

			// The first request uses pageNum 1, converted to a string by the thread.
			new LoadFirstPageThread(this).start();
		}

		super.onSelected();
	}
}
