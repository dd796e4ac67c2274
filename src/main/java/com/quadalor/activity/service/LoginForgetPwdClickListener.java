/*
 * Forget-password handler on the login screen that records an analytics event and then picks the
 * destination from the stored registration bind type.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;

import com.quadalor.base.KcUserConfig;
import com.umeng.analytics.MobclickAgent;

final class LoginForgetPwdClickListener implements View.OnClickListener {
	final KcLoginActivity activity;

	LoginForgetPwdClickListener(KcLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext, "hoqForgetPswClick");
        Intent intent = new Intent();
        String bindType = KcUserConfig.getDataString(activity.mContext, "reg_bind_type","auto");
        // Bind types mo and voice open KcMtErrorActivity with link code 410. Any other value,
        // including the auto default used when nothing is stored, opens KcFindPwdActivity.
        if(bindType.equals("mo") || bindType.equals("voice")){
            intent.setClass(activity.mContext, KcMtErrorActivity.class);
            intent.putExtra("link", "410");
        }else{
            intent.setClass(activity.mContext, KcFindPwdActivity.class);
        }
        activity.startActivity(intent);
	}
}
