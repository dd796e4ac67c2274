/*
 * Starts password recovery. It strips all spaces from the entered account and rejects anything
 * under five characters with a toast. Otherwise it shows progress, registers the find-password
 * receiver through the activity, and sends the account to the "user/find_pwd" service method,
 * whose result comes back on the findpassword action.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.util.Hashtable;

final class FindPwdClickListener implements View.OnClickListener {
	final KcFindPwdActivity activity;
	
	FindPwdClickListener(KcFindPwdActivity context) {
	    activity = context;
	}
	
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext, "hjjFindPswClick");
		// Only plain spaces are removed, so "138 00" becomes "13800", which is five characters and
		// passes the check below.
		String account = activity.accountEdit.getText().toString().replaceAll(" ", "");
		if (account == null || account.length() < 5 ) {
			/**去掉空格后账号长度必须大于等于5位*/
			activity.mToast.show(activity.getResources().getString(R.string.findpwd_right_phonenumber), 0);
			return;
		}
		activity.loadProgressDialog(activity.getResources().getString(R.string.findpwd_loading));
		KcFindPwdActivity.registerFindPwdReceiver(activity);
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("account", account);
		KcCoreService.requstServiceMethod(activity.mContext, "user/find_pwd", params,
				"com.kc.logic.findpassword", "key");
	}
}
