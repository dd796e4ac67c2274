/*
 * Builds the chart tab on its first selection: loadViews finds the list, adds a header holding
 * four title views, shows a disabled gauge and starts ChartLoadThread, and ChartHandler writes
 * results into these fields. Tapping a header title opens its list screen and reports the tap.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrino.activity.UGListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * CLASS Explain: 首页中排行榜tab页面。
 */
public final class ChartPage extends BaseTab implements View.OnClickListener {
	ListView listView;
	TextView gaugeInfoView;
	View popTopView;
	TextView popTitleView;
	/**
	 * Order matters: ChartHandler pairs index i with entry i of the result's four-entry list.
	 */
	List<TextView> chartTextViews;
	private View popChartLayout;
	PairResult response;
	Handler handler = new ChartHandler(this);
	ActivityHelper loader;

	public ChartPage(Activity activity, String tabId, String displayName) {
		super(activity, tabId, displayName);
	}

	final void loadViews() {
		loader = new ActivityHelper(this.activity);
		listView = (ListView) AppUtil.getInstance().findViewByName(
				this.activity, "ux_game_listview", this.view);

		// -----------------------------弹出框视图------------------
		popChartLayout = AppUtil.getInstance().inflateLayout(
				this.activity, "ux_game_popchart_layout");

		// ------------------------------弹出框--------------------------------------------------------------------------
		listView.removeHeaderView(popChartLayout);
		listView.addHeaderView(popChartLayout);
		popTopView = AppUtil.getInstance().findViewByName(
				this.activity, "ux_game_pop_top", popChartLayout);
		TextView chartText1 = (TextView) AppUtil.getInstance()
				.findViewByName(this.activity, "ux_game_chart_tv1",
						popChartLayout);
		TextView chartText2 = (TextView) AppUtil.getInstance()
				.findViewByName(this.activity, "ux_game_chart_tv2",
						popChartLayout);
		TextView chartText3 = (TextView) AppUtil.getInstance()
				.findViewByName(this.activity, "ux_game_chart_tv3",
						popChartLayout);
		TextView chartText4 = (TextView) AppUtil.getInstance()
				.findViewByName(this.activity, "ux_game_chart_tv4",
						popChartLayout);
		popTitleView = (TextView) AppUtil.getInstance().findViewByName(
				this.activity, "ux_game_pop_title", popChartLayout);

		// Cleared rather than appended to, so after this call it holds exactly these four views in
		// order.
		if (chartTextViews == null) {
			chartTextViews = new ArrayList<TextView>();
		} else
			chartTextViews.clear();
		chartTextViews.add(chartText1);
		chartTextViews.add(chartText2);
		chartTextViews.add(chartText3);
		chartTextViews.add(chartText4);

		gaugeInfoView = (TextView) AppUtil.getInstance().findViewByName(
				this.activity, "tv_gauge_info", this.view);
		gaugeInfoView.setVisibility(View.VISIBLE);
		// Disabled so taps do nothing until ChartHandler sets a message and enables it.
		gaugeInfoView.setEnabled(false);
		new ChartLoadThread(this).start();
	}

	@Override
	public void onSelected() {
		// loadViews runs before super.onSelected, only while selected is still false.
		if (!this.selected) {
			// 第一次选中触发事件
			this.loadViews();
		}
		super.onSelected();
	}

	@Override
	public void onClick(View v) {
		// Only tagged title views reach here; ChartHandler sets the ItemBuilder tag.
		if (v.getTag() instanceof ItemBuilder) {
			ItemBuilder builder = (ItemBuilder) v.getTag();
			// A blank list id shows a toast instead of opening the list screen.
			if (!TextUtils.isEmpty(builder.listId)) {
				// listid判断
				Intent intent = new Intent(activity, UGListActivity.class);
				intent.putExtra("listtitle", builder.title);
				intent.putExtra("listid", builder.listId);
				activity.startActivity(intent);
				// The report is sent after the screen is started, and ChartCallback ignores its
				// result.
				ReportManager.getInstance().queryAsync(new ChartCallback(this),
						activity, 3,
						builder.listId, null);
			} else Toast.makeText(activity, "亲，暂无内容哦~",
					Toast.LENGTH_SHORT).show();
		}

	}
}
