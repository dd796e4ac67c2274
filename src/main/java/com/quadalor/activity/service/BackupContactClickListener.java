/*
 * On a click of the backup button, logs an analytics event and posts message 3 to the activity's
 * base handler, but only if isLogin with the backup prompt returns true.
 */
package com.quadalor.activity.service;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

/**
 * 点击备份通讯录事件
 * @ClassName: BackupContactClickListener 
 */
final class BackupContactClickListener implements View.OnClickListener {
	final KcBakContactActivity activity;
	
	BackupContactClickListener(KcBakContactActivity context) {
	    activity = context;
	}
	
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext,"gqHandBackUpClick");
		if (activity.isLogin(R.string.bakup_login_prompt)) {
			activity.mBaseHandler.sendEmptyMessage(3);
		}
	}
}
