/*
 * On click, records an analytics event, finishes the HTML activity and passes the link code "200"
 * to KcUtil.handleNoticeLink with the activity's context.
 */
package com.quadalor.activity;

import android.view.View;

import com.quadalor.util.KcUtil;
import com.umeng.analytics.MobclickAgent;

final class RechargeClickListener implements View.OnClickListener {
	final KcHtmlActivity activity;

	RechargeClickListener(KcHtmlActivity htmlactivity) {
		super();
		activity = htmlactivity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext, "hmmRechargeClick");
		activity.finish();
		// This still runs with the activity's context after finish, because finish only schedules
		// the close.
		KcUtil.handleNoticeLink("200", activity.mContext);
	}
}
