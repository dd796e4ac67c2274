package com.quadalor;

import android.content.Intent;
import android.view.View;

/**
 * 拨号搜索时底部的呼叫按钮：通知拨号界面呼叫输入的号码（DialReceiver）
 */
final class CallButtonClickListener implements View.OnClickListener {
	final KC2011 activity;

	CallButtonClickListener(KC2011 activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.sendBroadcast(new Intent("com.youhuidianhua.dial.call"));
	}
}
