/*
 * Builds and fills the update management screen. getSearchView inflates the layout, initViews
 * finds and configures its views, and loadData fills the list from DownloadTaskManager's update
 * list. The calls must come in that order, since each step reads fields the one before sets.
 * Clicking a list row opens the ad detail, and release frees the adapter, the list and the loader.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class UpdateManagerView {
	Activity activity;
	AdViewUtil helper = new AdViewUtil();
	private LinearLayout searchLayout;
	private LinearLayout emptyLayout;
	private TextView emptyTextView;
	public ListView listView;
	private DownloadTaskManager loader;
	public AdSimpleAdapter adapter;
	/**
	 * After loadData this points at the list the loader returned, so release clears that list.
	 */
	private List updates = new ArrayList();

	public UpdateManagerView(Activity activity2) {
		activity = activity2;
		loader = new DownloadTaskManager(activity2);
	}

	/**
	 * Each step checks for null, so release works even before loadData has built an adapter.
	 */
	public final void release() {
		if (adapter != null) {
			adapter.release();
		}
		if (updates != null) {
			updates.clear();
		}
		if (loader != null) {
			loader.close();
		}
	}

	public final View getSearchView() {
		searchLayout = (LinearLayout) helper.inflateLayout(activity,
				"jzad_30_search");
		return searchLayout;
	}

	/**
	 * Hides the search, download and keyword parts of the shared search layout and wires the
	 * return button to UpdateManagerCloseClickListener.
	 */
	public final void initViews() {
		((TextView) helper.findViewByName(activity, "jzad_30_TitleText",
				searchLayout)).setText("更新管理");
		helper.findViewByName(activity, "jzad_30_view",
				searchLayout).setVisibility(View.GONE);
		((LinearLayout) helper.findViewByName(activity,
				"jzad_30_TitleReturnButtonLayout", searchLayout))
				.setOnClickListener(new UpdateManagerCloseClickListener(this));
		((LinearLayout) helper.findViewByName(activity,
				"jzad_30_TitleSearchButtonLayout", searchLayout))
				.setVisibility(View.GONE);
		((LinearLayout) helper.findViewByName(activity,
				"jzad_30_TitleDownButtonLayout", searchLayout))
				.setVisibility(View.GONE);
		((LinearLayout) helper.findViewByName(activity,
				"jzad_30_2_SearchKeywordsLayout", searchLayout))
				.setVisibility(View.GONE);
		listView = (ListView) helper.findViewByName(activity,
				"jzad_30_2_MyStoreList", searchLayout);
		emptyLayout = (LinearLayout) helper.findViewByName(activity,
				"jzad_30_no_download", searchLayout);
		emptyLayout.setVisibility(View.GONE);
		emptyTextView = (TextView) helper.findViewByName(activity,
				"jzad_30_nodata", searchLayout);
		emptyTextView.setVisibility(View.GONE);
		((ImageView) helper.findViewByName(activity,
				"jzad_30_no_download_image", searchLayout))
				.setImageResource(helper.getDrawableId(activity,
						"jzad_30_no_update"));
		((TextView) helper.findViewByName(activity,
				"jzad_30_nodata_text_2", searchLayout))
				.setText("还未收到更新通知，改天再来吧！");
	}

	public final void loadData() {
		updates = loader.getUpdateList();
		// A null or empty list shows the empty-state layout and leaves any earlier adapter in
		// place.
		if (updates == null || updates.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			return;
		}
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// "1314" is passed as given. Each call builds a new AdSimpleAdapter and item click
		// listener.
		List list = helper.applyAdStatusToList(activity, updates,
				"1314");
		adapter = new AdSimpleAdapter(activity, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}
}
