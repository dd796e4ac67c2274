/*
 * Receiver for the notice screen that compares the incoming action with two action names from
 * string resources. Both the load-notice and show-notice actions send empty message 0 to the
 * activity's handler; a null or any other action is ignored.
 */
package com.quadalor.activity.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.youhuidianhua.R;

final class NoticeActionReceiver extends BroadcastReceiver {
	final KcNoticeMsgActivity activity;

	NoticeActionReceiver(KcNoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent .getAction();
		//查询完公告
        if(action!=null && action.equals(activity.getResources().getString(R.string.ACTION_LOAD_NOTICE))){
        	activity.mBaseHandler.sendEmptyMessage(0);
        }else if(action!=null && action.equals(activity.getResources().getString(R.string.ACTION_SHOW_NOTICE))){
            activity.mBaseHandler.sendEmptyMessage(0);
        }
	}
}
