/*
 * Toggles caller-number display based on the current state. When display is off, it shows
 * progress, queries "open" and records the start time in timestamp. When it is on, it queries
 * "stop" instead. Each branch logs its own event.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 开启/关闭来电号码显示切换点击事件
 * 
 * @ClassName: ShowNumToggleListener
 */
final class ShowNumToggleListener implements View.OnClickListener {
	final KcCallDisplayActivity activity;

	ShowNumToggleListener(KcCallDisplayActivity context) {
		activity = context;
	}

	public final void onClick(View v) {
		if (!activity.callDispEnabled) {
			activity.loadProgressDialog("正在开启来电显示，请稍等...");
			activity.queryState("open");
			// Only the opening path stamps the time.
			activity.timestamp = System.currentTimeMillis();
			MobclickAgent.onEvent(activity.mContext, "hqqOpenShowNumClick");
		} else {
			activity.loadProgressDialog("正在关闭来电显示，请稍等...");
			activity.queryState("stop");
			MobclickAgent.onEvent(activity.mContext, "hprCloseShowNumClick");
		}
	}
}
