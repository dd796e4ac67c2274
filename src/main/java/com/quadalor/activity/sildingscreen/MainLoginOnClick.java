/*
 * Click handler on the welcome main screen that logs an analytics event and then opens the login
 * screen.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class MainLoginOnClick implements View.OnClickListener {
	final KcWelcomeNewMainActivity activity;

	MainLoginOnClick(KcWelcomeNewMainActivity kcwelcomenewmainactivity) {
		activity = kcwelcomenewmainactivity;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(activity.mContext, "bsUserRegLogin");
		Intent intent = new Intent(activity.mContext,
				KcWelcomeNewLoginActivity.class);
		// The login screen reads this boolean extra; what setting it to true changes is decided
		// there.
		intent.putExtra("hideuserid", true);
		activity.startActivity(intent);
	}
}
