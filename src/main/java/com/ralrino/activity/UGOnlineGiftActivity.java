/*
 * Shows a gift screen whose content comes entirely from a GiftTabView built from a layout name and
 * the intent's "listid" extra. onCreate sets the title from "listtitle" (falling back to 礼包,
 * "gift"), makes the back area visible with a FinishClickListener, installs the tab's view as the
 * content view and then calls onSelected on the tab. onDestroy calls the tab's onRefresh.
 */
package com.ralrino.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrino.activity.base.UGBaseActivity;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.GiftTabView;
import com.ralrino.ui.FinishClickListener;

public class UGOnlineGiftActivity extends UGBaseActivity {
	private GiftTabView tabPage;
	private TextView statusText;
	
	private TextView titleText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statusText = (TextView) (AppUtil.findViewByName(this, "tv_gauge_info",
				getWindow().getDecorView()));
		titleText=(TextView) (AppUtil.findViewByName(this, "tv_title",
				getWindow().getDecorView()));
		
	
		Intent cIntent = getIntent();
		String temptTitle = cIntent.getStringExtra("listtitle");
		String temptListId = cIntent.getStringExtra("listid");
		String title="";
		if (!TextUtils.isEmpty(temptTitle)) {
			title = temptTitle;
		}else{
			title = "礼包";
		}
		titleText.setText(title);
		// temptListId goes to the tab unchecked and may be null when the extra is absent.
		tabPage = new GiftTabView(this, "ux_game_layout_tab_base",temptListId);		
		LinearLayout lay_back = (LinearLayout) AppUtil.findViewByName(
				this, "lay_back", getWindow().getDecorView());
		lay_back.setOnClickListener(new FinishClickListener(this));
		lay_back.setVisibility(View.VISIBLE);
		
		statusText.setVisibility(View.GONE);
		statusText.setText("正在加载...");
		// The tab's view replaces the content view before onSelected is called on the tab.
		setContentView(tabPage.getView()); // 自定义页面布局
		tabPage.onSelected();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where onCreate stopped before tabPage was assigned.
		if (tabPage != null) {
			tabPage.onRefresh();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
