/*
 * Handles the login button. It reads the account with spaces removed and the password, rejecting
 * empty input with a toast. It then logs whether the account passes KcCoreService.checkPhone,
 * shows a progress dialog and calls the activity's login.
 */
package com.quadalor.activity.sildingscreen;

import android.view.View;

import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;

final class LoginClickListener implements View.OnClickListener {
	final KcWelcomeNewLoginActivity activity;
	LoginClickListener (KcWelcomeNewLoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(this.activity.mContext, "cdUserLoginClick");
		MobclickAgent.onEvent(this.activity.mContext, "buUserRegLoginbutton");
		String account = this.activity.phoneEdit.getText().toString().replaceAll(" ", "");
		this.activity.pwd = this.activity.pwdEdit.getText().toString();
		// The account is checked before the password, so when both are empty only the account
		// prompt appears.
		if ((account != null) && (account.length() > 0)) {
			if ((this.activity.pwd == null) || (this.activity.pwd.length() <= 0)) {
				this.activity.mToast.show("请输入密码", 0);
				return;
			}
			// checkPhone only decides which analytics event is sent; both kinds of account go
			// through the same login call.
			if (KcCoreService.checkPhone(account)) {
				MobclickAgent.onEvent(this.activity.mContext, "chUserLoginPhone");
			} else {
				MobclickAgent.onEvent(this.activity.mContext, "ciUserLoginAccount");
			}
			this.activity.dismissProgressDialog();
			this.activity.loadProgressDialog("正在登录,请稍候...");
			this.activity.login(account, this.activity.pwd);
		} else {
			this.activity.mToast.show("请输入账号", 0);
			return;
		}
	}
}
