package com.ralrino.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.BaseTab;
import com.ralrino.ui.PagerItemAdapter;
import com.ralrino.ui.TabPageChangeListener;
import com.ralrino.view.UGHorizontalScrollView;
import com.ralrino.view.UGViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 带子标签的界面基类：上方标签条，下方左右翻页的页面（BaseTab）。
 */
public class UGNavBaseActivity extends Activity implements View.OnClickListener {
	protected View titleBar;
	private ViewGroup tabsLayout;
	private UGViewPager viewPager;
	private TabPageChangeListener pageListener;
	private List tabList = new ArrayList();
	private List pageViews = new ArrayList();
	private List tabViews = new ArrayList();
	private int currentPage = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View root = AppUtil.inflateLayout(this, "ux_game_nav_base");
		setContentView(root);
		titleBar = AppUtil.findViewByName(this, "ux_game_title_bar", root);
		titleBar.setVisibility(View.GONE);
		tabsLayout = (ViewGroup) AppUtil.findViewByName(this, "ux_game_nav_tabs", root);
		viewPager = (UGViewPager) AppUtil.findViewByName(this, "ux_game_nav_pager", root);
		viewPager.setScrollListener((UGHorizontalScrollView) AppUtil.findViewByName(this, "ux_game_nav_scroll", root));
		viewPager.setAdapter(new PagerItemAdapter(this, pageViews));
		pageListener = new TabPageChangeListener(this, this);
		viewPager.setOnPageChangeListener(pageListener);
	}

	public final void addPage(String title, BaseTab tab) {
		View item = AppUtil.inflateLayout(this, "ux_game_nav_tab_item");
		((TextView) AppUtil.findViewByName(this, "ux_game_nav_tab_title", item)).setText(title);
		item.setOnClickListener(this);
		tabsLayout.addView(item);
		tabViews.add(item);
		tabList.add(tab);
		pageViews.add(tab.getView());
		viewPager.getAdapter().notifyDataSetChanged();
	}

	/** 选中第 index 个子标签（已是当前页时也让它加载） */
	public final void setTabSelected(int index) {
		if (index < 0 || index >= tabList.size()) {
			return;
		}
		if (viewPager.getCurrentItem() == index) {
			pageListener.onPageSelected(index);
		} else {
			viewPager.setCurrentItem(index);
		}
	}

	public final void setTabBackground(BaseTab tab, int resId) {
		int index = tabList.indexOf(tab);
		if (index >= 0) {
			((View) tabViews.get(index)).setBackgroundResource(resId);
		}
	}

	/** 子标签上的提示：show 为 false 时隐藏；count 大于 0 时显示个数 */
	public final void setTabBadge(BaseTab tab, boolean show, int count) {
		int index = tabList.indexOf(tab);
		if (index < 0) {
			return;
		}
		TextView badge = (TextView) AppUtil.findViewByName(this, "ux_game_nav_tab_badge", (View) tabViews.get(index));
		badge.setText(count > 0 ? String.valueOf(count) : "");
		badge.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int index = tabViews.indexOf(v);
		if (index >= 0) {
			setTabSelected(index);
		}
	}

	public static List getTabList(UGNavBaseActivity activity) {
		return activity.tabList;
	}

	public static void setCurrentPage(UGNavBaseActivity activity, int position) {
		activity.currentPage = position;
	}

	public static void moveTabIndicator(UGNavBaseActivity activity, int position) {
		for (int i = 0; i < activity.tabViews.size(); i++) {
			View item = (View) activity.tabViews.get(i);
			item.setSelected(i == position);
			AppUtil.findViewByName(activity, "ux_game_nav_tab_line", item)
					.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
