package com.net.ad;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.appshop.views.JZADCateFragActivity;
import com.net.appshop.views.JZADSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页一个菜单的内容：菜单下的每个子菜单一页 (AdPageView)，上方是子菜单标签与滑动条
 */
public final class FragmentHostHelper {

	FragmentActivity activity;
	private View rootView;
	private ViewPager viewPager;
	private final ArrayList<AdPageView> pages = new ArrayList<AdPageView>();
	private String menuId;
	private String menuName;
	private int menuOrderNo;
	private boolean uxBanner;
	AdViewUtil helper = new AdViewUtil();

	ImageView bottomLine;
	int bottomLineOffset = 0;
	int tabWidth;
	int pageDataSize = 0;
	int normalColor;
	int selectedColor;
	TextView[] tabViews;

	public FragmentHostHelper(FragmentActivity activity) {
		this.activity = activity;
		Bundle args = activity.getIntent().getExtras();
		if (args != null) {
			menuId = args.getString("menuid");
			menuName = args.getString("menuname");
			menuOrderNo = args.getInt("menuorderno", 0);
			uxBanner = args.getBoolean("isUxbanner", false);
		}
	}

	public final View createContentView() {
		rootView = helper.inflateLayout(activity, "jzad_30_viewpage_2menu");
		return rootView;
	}

	public final void initContent() {
		selectedColor = Color.rgb(124, 189, 48);
		normalColor = Color.rgb(51, 51, 51);
		((TextView) helper.findViewByName(activity, "jzad_30_TitleText", rootView)).setText(menuName);
		helper.findViewByName(activity, "jzad_30_TitleReturnButtonLayout", rootView).setVisibility(View.GONE);
		helper.findViewByName(activity, "jzad_30_loading_view", rootView).setVisibility(View.GONE);
		helper.findViewByName(activity, "jzad_30_no_net_view", rootView).setVisibility(View.GONE);
		helper.findViewByName(activity, "jzad_30_no_data_view", rootView).setVisibility(View.GONE);
		helper.findViewByName(activity, "jzad_30_TitleSearchButtonLayout", rootView).setOnClickListener(new TitleClickListener(activity, JZADSearchActivity.class));
		helper.findViewByName(activity, "jzad_30_TitleDownButtonLayout", rootView).setOnClickListener(new TitleClickListener(activity, JZADCateFragActivity.class));
		// 子菜单在首页取菜单时已缓存；没有子菜单时菜单本身就是一页
		DownloadTaskManager cache = new DownloadTaskManager(activity);
		ApiResponse menus = cache.loadDownloadMap(menuId);
		cache.close();
		List subMenus = menus == null ? null : menus.getMenuList();
		ArrayList<String> names = new ArrayList<String>();
		if (subMenus != null && subMenus.size() > 0) {
			for (Object obj : subMenus) {
				AdItem menu = (AdItem) obj;
				String type = StringUtils.isNonNullString(menu.getMenuType()) ? menu.getMenuType() : "list";
				pages.add(new AdPageView(activity, menu.getMenuId(), menu.getMenuOrderNo(), type, menu.getMenuUrl(), uxBanner, 0));
				names.add(menu.getName());
			}
		} else {
			pages.add(new AdPageView(activity, menuId, menuOrderNo, "list", "", uxBanner, 0));
			names.add(menuName);
		}
		viewPager = (ViewPager) helper.findViewByName(activity, "jzad_30_viewpage", rootView);
		viewPager.setAdapter(new MenuPagerAdapter(activity.getSupportFragmentManager(), pages));
		viewPager.setCurrentItem(0);
		viewPager.setOffscreenPageLimit(5);
		viewPager.setOnPageChangeListener(new FragmentPageChangeListener(this));
		buildTabs(names);
	}

	private void buildTabs(ArrayList<String> names) {
		LinearLayout tabLayout = (LinearLayout) helper.findViewByName(activity, "jzad_30_menu_text_layout", rootView);
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int count = names.size();
		tabWidth = metrics.widthPixels / count;
		bottomLine = (ImageView) helper.findViewByName(activity, "jzad_30_iv_bottom_line", rootView);
		if (count == 1) {
			bottomLine.setVisibility(View.GONE);
		} else {
			bottomLine.setLayoutParams(new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		bottomLineOffset = (tabWidth - bottomLine.getLayoutParams().width) / 2;
		helper.findViewByName(activity, "jzad_30_bottomline_layout", rootView).setVisibility(View.VISIBLE);
		tabViews = new TextView[count];
		for (int i = 0; i < count; i++) {
			TextView text = new TextView(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, AdViewUtil.dpToPx(activity, 18.0F));
			params.gravity = Gravity.CENTER;
			text.setText(names.get(i));
			text.setTextSize(i == 0 ? 15 : 13.5f);
			text.setTextColor(i == 0 ? selectedColor : normalColor);
			text.setGravity(Gravity.CENTER);
			text.setLayoutParams(params);
			text.setOnClickListener(new PagerTabClickListener(viewPager, i));
			tabViews[i] = text;
			tabLayout.addView(text);
		}
		tabLayout.setVisibility(View.VISIBLE);
	}

	/** 回到页面时按最新的下载状态重画列表 */
	public final void refresh() {
		for (AdPageView page : pages) {
			page.refreshAdapter();
		}
	}

	public final void release() {
		if (viewPager != null && viewPager.getAdapter() != null) {
			((MenuPagerAdapter) viewPager.getAdapter()).clear();
		}
		pages.clear();
	}
}
