package com.ralrino.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.FinishClickListener;
import com.ralrino.ui.SearchClickListener;

/**
 * 二级界面基类：标题栏（返回、标题、搜索）加内容区；默认内容是一个列表和状态提示。
 */
public class UGBaseActivity extends Activity {
	protected View rootView;
	protected View titleBar;
	protected TextView titleView;
	protected View titleRightView;
	protected ViewGroup contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = AppUtil.inflateLayout(this, "ux_game_base");
		super.setContentView(rootView);
		titleBar = AppUtil.findViewByName(this, "ux_game_title_bar", rootView);
		titleView = (TextView) AppUtil.findViewByName(this, "tv_title", titleBar);
		titleRightView = AppUtil.findViewByName(this, "ux_search_info", titleBar);
		contentView = (ViewGroup) AppUtil.findViewByName(this, "ux_game_base_content", rootView);
		AppUtil.findViewByName(this, "lay_back", titleBar).setOnClickListener(new FinishClickListener(this));
		titleRightView.setOnClickListener(new SearchClickListener(this));
	}

	/** 换掉内容区，保留标题栏 */
	@Override
	public void setContentView(View view) {
		contentView.removeAllViews();
		contentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public View getContentView() {
		return contentView;
	}
}
