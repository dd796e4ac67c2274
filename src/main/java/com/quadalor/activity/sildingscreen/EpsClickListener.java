/*
 * Handles the experience link on the login screen. It logs the bwUserEps analytics event, opens
 * the main KC2011 screen and finishes the login activity, so Back does not return to it.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.view.View;

import com.quadalor.KC2011;
import com.umeng.analytics.MobclickAgent;

final class EpsClickListener implements View.OnClickListener {
	EpsClickListener(KcWelcomeNewLoginActivity loginActivity)
	{
		activity = loginActivity;
	}
	@Override
	public final void onClick(View v){
		MobclickAgent.onEvent(activity.mContext, "bwUserEps");
		Intent intent = new Intent(activity, KC2011.class);
		activity.startActivity(intent);
		activity.finish();
	}

	final KcWelcomeNewLoginActivity activity;
}
