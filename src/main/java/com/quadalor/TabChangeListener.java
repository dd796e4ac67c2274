package com.quadalor;

import android.widget.TabHost;

import com.umeng.analytics.MobclickAgent;

/**
 * 切换标签：离开拨号页时退出拨号搜索状态，并统计各标签的点击
 */
final class TabChangeListener implements TabHost.OnTabChangeListener {
	final KC2011 activity;

	TabChangeListener(KC2011 activity, byte flag) {
		this.activity = activity;
	}

	public final void onTabChanged(String tabId) {
		if (!"dial".equals(tabId)) {
			activity.onSearchStateChanged(false);
		}
		MobclickAgent.onEvent(activity.context, "tab_" + tabId);
	}
}
