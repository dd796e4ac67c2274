/*
 * Register link on the login screen that reads the stored "reg_bind_type" setting and opens the
 * register screen with "mtRegister" set to true.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.view.View;

import com.quadalor.base.KcUserConfig;

final class RegisterOnClick implements View.OnClickListener {
	final KcWelcomeNewLoginActivity activity;

	RegisterOnClick(KcWelcomeNewLoginActivity kcwelcomenewloginactivity) {
		activity = kcwelcomenewloginactivity;
	}

	@Override
	public final void onClick(View view) {
		String reg_bind_type;
		Intent intent;
		reg_bind_type = KcUserConfig.getDataString(activity.mContext,
				"reg_bind_type");
		// An empty value, "auto" or "mo" take the first branch and every other value takes the
		// second. Both branches build the same intent, so the screen opened is the same for any
		// value.
		if (reg_bind_type.length() == 0 || reg_bind_type.equals("auto")
				|| reg_bind_type.equals("mo")) {
			intent = new Intent(activity.mContext,
					KcWelcomeNewRegisterActivity.class);
			intent.putExtra("mtRegister", true);
			activity.startActivity(intent);
		} else {
			intent = new Intent(activity.mContext,
					KcWelcomeNewRegisterActivity.class);
			intent.putExtra("mtRegister", true);
			activity.startActivity(intent);
		}
		return;
	}
}
