/*
 * Validates the login form and starts login. After logging a click event and calling prepareLogin,
 * it stores the space-stripped account and the raw password on the activity. It stops with a toast
 * if either is empty; otherwise it shows progress and calls startLogin.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

/**
 * 登录按钮事件
 * 
 * @ClassName: LoginClickListener
 */
final class LoginClickListener implements View.OnClickListener {
	final KcLoginActivity activity;

	LoginClickListener(KcLoginActivity context) {
		activity = context;
	}

	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext, "hooLoginClick");
		activity.prepareLogin();
		// Spaces are removed from the account but not the password, so an account of only spaces
		// counts as empty.
		activity.account = activity.accountEdit.getText().toString().replaceAll(" ", "");
		activity.password = activity.passwordEdit.getText().toString();
		if (activity.account == null || activity.account.length() == 0) {
			activity.mToast.show(activity.getResources().getString(R.string.login_input_account), 0);
			return;
		}
		if (activity.password == null || activity.password.length() == 0) {
			activity.mToast.show(activity.getResources().getString(R.string.login_input_pwd), 0);
			return;
		}
		activity.loadProgressDialog(activity.getResources().getString(R.string.welcome_loading_login));
		activity.startLogin();
	}
}
