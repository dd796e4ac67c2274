/*
 * Click handler on the register screen that logs an analytics event and then asks that activity to
 * start its main activity, with no checks first.
 */
package com.quadalor.activity.sildingscreen;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class EpsOnClick implements View.OnClickListener {
	final KcWelcomeNewRegisterActivity activity;

	EpsOnClick(KcWelcomeNewRegisterActivity welcomenewregisteractivity) {
		activity = welcomenewregisteractivity;
	}

	@Override
	public final void onClick(View view) {

		MobclickAgent.onEvent(activity.mContext, "bwUserEps");
		activity.startMainActivity();
		return;
	}
}
