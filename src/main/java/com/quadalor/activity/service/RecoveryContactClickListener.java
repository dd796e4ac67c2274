/*
 * On a click of the restore button, logs an analytics event and posts message 4 to the activity's
 * base handler, but only if isLogin with the renew prompt returns true.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

/**
 * 点击恢复通讯录事件
 * @ClassName: RecoveryContactClickListener 
 */
final class RecoveryContactClickListener implements View.OnClickListener {
	final KcBakContactActivity activity;
	
	RecoveryContactClickListener(KcBakContactActivity context) {
	    activity = context;
	}
	
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext,"grHandRecoveryClick");
		if (activity.isLogin(R.string.renew_login_prompt)) {
			activity.mBaseHandler.sendEmptyMessage(4);
		}
	}
}
