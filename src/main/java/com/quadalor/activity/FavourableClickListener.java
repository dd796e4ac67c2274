/*
 * On click, records an analytics event, finishes the HTML activity and opens KcFavourableActivity
 * from the activity's context.
 */
package com.quadalor.activity;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.service.KcFavourableActivity;
import com.umeng.analytics.MobclickAgent;

final class FavourableClickListener implements View.OnClickListener {
	final KcHtmlActivity activity;

	FavourableClickListener(KcHtmlActivity htmlactivity) {
		super();
		activity = htmlactivity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext, "hllCostInfoClick");
		// finish only schedules the close, so the intent below is still built and started from
		// this same activity afterward.
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity.mContext, KcFavourableActivity.class);
		activity.startActivity(intent);
	}
}
