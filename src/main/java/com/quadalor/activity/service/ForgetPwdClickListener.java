/*
 * Routes the forgot-password tap by the stored registration bind type, which defaults to "auto".
 * For "mo" or "voice" it opens KcMtErrorActivity with link "410"; for any other value it opens
 * KcFindPwdActivity.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;

import com.quadalor.base.KcUserConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码点击事件
 * @ClassName: ForgetPwdClickListener 
 */
final class ForgetPwdClickListener implements View.OnClickListener {
	final KcUpdatePwdActivity activity;
	
	ForgetPwdClickListener(KcUpdatePwdActivity context) {
	    activity = context;
	}
	
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext, "hklForgetPswClick");
		Intent intent = new Intent();
		String bindType = KcUserConfig.getDataString(activity.mContext, "reg_bind_type", "auto");
		// The comparison is case-sensitive, so "Voice" takes the KcFindPwdActivity branch.
		if (bindType.equals("mo") || bindType.equals("voice")) {
			intent.setClass(activity.mContext, KcMtErrorActivity.class);
			intent.putExtra("link", "410");
		} else {
			intent.setClass(activity.mContext, KcFindPwdActivity.class);
		}
		activity.startActivity(intent);
	}
}
