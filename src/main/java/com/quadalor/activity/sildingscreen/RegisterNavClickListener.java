/*
 * Opens the registration screen from the login screen with mtRegister set, so it shows the phone
 * form; the login screen is not finished.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.view.View;

final class RegisterNavClickListener implements View.OnClickListener {
	RegisterNavClickListener(KcWelcomeNewLoginActivity loginActivity)
	{
		activity = loginActivity;
	}
	@Override
	public final void onClick(View v)
    {
        Intent intent = new Intent(activity.mContext, KcWelcomeNewRegisterActivity.class);
        intent.putExtra("mtRegister", true);
        activity.startActivity(intent);
    }

	final KcWelcomeNewLoginActivity activity;
}
