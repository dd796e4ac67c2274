package com.ralrino.activity.base;

import android.app.TabActivity;
import android.widget.TabHost;

import com.ralrino.ui.AppUtil;

/**
 * 主界面基类：侧滑菜单、头部搜索栏和下方标签（TabHost）的布局。
 */
public class UGBaseTabActivity extends TabActivity {
	private boolean layoutSet = false;

	/** 第一次调用时装上主界面布局，返回其中的 TabHost */
	public TabHost getTabHostView() {
		if (!layoutSet) {
			layoutSet = true;
			setContentView(AppUtil.inflateLayout(this, "ux_game_main"));
		}
		return getTabHost();
	}
}
