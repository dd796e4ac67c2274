/*
 * Handles the forgot-password link on the login screen: it logs an analytics event and chooses the
 * recovery screen from the stored reg_bind_type setting.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.service.KcFindPwdActivity;
import com.quadalor.activity.service.KcMtErrorActivity;
import com.quadalor.base.KcUserConfig;
import com.umeng.analytics.MobclickAgent;

final class ForgetPwdClickListener implements View.OnClickListener {
	ForgetPwdClickListener(KcWelcomeNewLoginActivity loginActivity)
	{
		activity = loginActivity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(this.activity.mContext, "ckUserLoginForgetPsw");
		Intent intent = new Intent();
		// CLEAR_TOP makes an existing instance of the target activity in the task come forward,
		// closing the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		String bindType2 = KcUserConfig.getDataString(activity.mContext,"reg_bind_type", "auto");
		// The setting defaults to auto when unset. Only mo and voice open the error page with link
		// 410; auto, mt or any other value opens KcFindPwdActivity.
		if(bindType2.equals("mo") || bindType2.equals("voice"))
		{
			intent.setClass(activity.mContext, KcMtErrorActivity.class);
			intent.putExtra("link", "410");
		} else
		{
			intent.setClass(activity.mContext, KcFindPwdActivity.class);
		}
		activity.startActivity(intent);
	}

	final KcWelcomeNewLoginActivity activity;
}
