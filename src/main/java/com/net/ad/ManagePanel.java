/*
 * Builds a management screen: a three-column grid of four fixed entries, whose adapter also
 * receives a count of stored update records with setup status 3. Call createView first to inflate
 * the root layout, then buildView to set up the title bar, the grid and the click listeners.
 * refresh recounts and binds a new adapter over the same entries. release clears the adapter,
 * entries and views and closes the database.
 */
package com.net.ad;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ManagePanel {
	Activity activity;
	private AppIconAdapter adapter;
	private DownloadTaskManager database;
	private GridView gridView;
	private LinearLayout rootLayout;
	private int count;
	private TextView emptyView;
	private List items;
	private AdViewUtil helper = new AdViewUtil();

	public ManagePanel(Activity activity) {
		this.activity = activity;
		database = new DownloadTaskManager(activity);
	}

	/**
	 * Recomputes count from the update list after the helper applies ad status to it. A null or
	 * empty list, or one with no item whose setup status reads as "3", leaves count at 0. For
	 * example, five records with two at status 3 give a count of 2.
	 */
	private void countManagedItems() {
		List itemList = new ArrayList();
		List list = database.getUpdateList();
		list = helper.applyAdStatusToList(activity, list, "1314");
		if (list != null && list.size() > 0) {
			for (Iterator itemIterator = list.iterator(); itemIterator.hasNext();) {
				AdItem item = (AdItem) itemIterator.next();
				// String.valueOf turns the status into text, so it can be compared with the
				// literal "3".
				if ("3".equals(String.valueOf(item.getSetupStatus())))
					itemList.add(item);
			}
		}
		if (!itemList.isEmpty()) {
			count = itemList.size();
		} else {
			count = 0;
		}
	}

	/**
	 * Every member except the database is null-checked, so this also runs when createView or
	 * buildView never ran.
	 */
	public final void release() {
		if (adapter != null)
			adapter.clear();
		if (items != null)
			items.clear();
		if (rootLayout != null)
			rootLayout.removeAllViews();
		gridView = null;
		if (database != null)
			database.close();
	}

	public final View createView() {
		// buildView finds all of its child views inside rootLayout, so this must run before it.
		rootLayout = (LinearLayout) helper.inflateLayout(activity, "jzad_30_search");
		rootLayout.setWillNotCacheDrawing(true);
		return rootLayout;
	}

	public final void buildView() {
		TextView tv1 = (TextView) helper.findViewByName(activity, "jzad_30_TitleText", rootLayout);
		tv1.setText("管理");

		LinearLayout layoutTitleReturnButton = (LinearLayout) helper
				.findViewByName(activity,
						"jzad_30_TitleReturnButtonLayout", rootLayout);
		layoutTitleReturnButton.setVisibility(View.GONE);

		LinearLayout layoutSearchKeywords = (LinearLayout) helper
				.findViewByName(activity,
						"jzad_30_2_SearchKeywordsLayout", rootLayout);
		layoutSearchKeywords.setVisibility(View.GONE);

		LinearLayout layoutTitleSearchButton = (LinearLayout) helper
				.findViewByName(activity,
						"jzad_30_TitleSearchButtonLayout", rootLayout);

		layoutTitleSearchButton.setOnClickListener(new SearchClickListener(this));

		// The search button becomes a fixed 45 dp square aligned to the parent's right edge.
		RelativeLayout.LayoutParams fp = new RelativeLayout.LayoutParams(helper
				.dpToPx(activity,45.0F), helper.dpToPx(activity,45.0F));
		fp.setMargins(0, 0, 0, 0);
		fp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutTitleSearchButton.setGravity(Gravity.CENTER);
		layoutTitleSearchButton.setLayoutParams(fp);

		LinearLayout layoutTitleDownButton = (LinearLayout) helper
				.findViewByName(activity,
						"jzad_30_TitleDownButtonLayout", rootLayout);
		layoutTitleDownButton.setVisibility(View.GONE);

		emptyView = (TextView) helper.findViewByName(activity, "jzad_30_nodata", rootLayout);
		// The loading text shows while the grid is built and is hidden again at the end of this
		// method.
		emptyView.setText("\n\n正在加载数据. . .");

		gridView = (GridView) helper.findViewByName(activity, "jzad_30_2_ManageList", rootLayout);
		gridView.setWillNotCacheDrawing(true);

		int id = helper.getDrawableId(activity, "jzad_30_transparent");
		StateListDrawable drawable = helper.createSelectorDrawableByRes(activity, id,
				android.R.color.transparent);
		gridView.setSelector(drawable);

		// count must be computed before the adapter is created, because it is passed to the
		// adapter's constructor.
		countManagedItems();

		// Four entries in grid order: download management, favourites, feedback and update
		// management, each with only an icon id and a label.
		items = new ArrayList();

		AdItem item = new AdItem();
		item.setIconResId(helper.getDrawableId(activity, "jzad_30_down"));
		item.setName("下载管理");
		items.add(item);

		item = new AdItem();
		item.setIconResId(helper.getDrawableId(activity, "jzad_30_mystore"));
		item.setName("我的收藏");
		items.add(item);

		item = new AdItem();
		item.setIconResId(helper.getDrawableId(activity, "jzad_30_myfeedback"));
		item.setName("意见反馈");
		items.add(item);

		item = new AdItem();
		item.setIconResId(helper.getDrawableId(activity, "jzad_30_update"));
		item.setName("更新管理");
		items.add(item);

		adapter = new AppIconAdapter(activity, items, count);
		gridView.setAdapter(adapter);
		gridView.setNumColumns(3);

		AppIconAdapter iconAdapter = this.adapter;
		CategoryClickListener categoryClickListener = new CategoryClickListener(iconAdapter);
		gridView.setOnItemClickListener(categoryClickListener);

		emptyView.setVisibility(View.GONE);
	}

	/**
	 * Needs buildView to have run first, since it reuses gridView and items. It binds a new
	 * adapter with the fresh count rather than updating the old one, and sets the column count
	 * again.
	 */
	public final void refresh() {
		countManagedItems();
		adapter = null;
		adapter = new AppIconAdapter(activity, items, count);
		gridView.setAdapter(adapter);
		gridView.setNumColumns(3);
	}
}
