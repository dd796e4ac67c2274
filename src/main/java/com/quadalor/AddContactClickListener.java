package com.quadalor;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

/**
 * 拨号搜索时底部的添加联系人按钮：把拨号页输入的号码新建或加入联系人
 */
final class AddContactClickListener implements View.OnClickListener {
	final KC2011 activity;

	AddContactClickListener(KC2011 activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Activity current = activity.getCurrentActivity();
		EditText dialInput = current == null ? null : (EditText) current.findViewById(R.id.dial_input);
		if (dialInput != null && dialInput.length() > 0) {
			KcUtil.insertOrEditContact(activity.context, dialInput.getText().toString());
		}
	}
}
