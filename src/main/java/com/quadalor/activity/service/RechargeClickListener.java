/*
 * On a tap of recharge, logs an analytics event, finishes the favourable screen, then hands link
 * "200" to KcUtil.handleLinkWithAction with the activity's context.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.quadalor.util.KcUtil;

final class RechargeClickListener implements View.OnClickListener {
	final KcFavourableActivity activity;
	
	RechargeClickListener(KcFavourableActivity context) {
	    activity = context;
	}
	
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext, "giRechargeClick");
		activity.finish();
		KcUtil.handleLinkWithAction("200", activity.mContext, 0,null);
	}
}
