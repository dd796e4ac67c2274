package com.quadalor;

import android.view.View;

import com.quadalor.activity.ui.SystemNoticeDialog;

/**
 * 系统公告的按钮：关闭公告，打开公告的链接
 */
final class RedirectButtonClickListener implements View.OnClickListener {
	final KC2011 activity;
	private final String redirectType;
	private final String redirectTarget;
	private final SystemNoticeDialog dialog;

	RedirectButtonClickListener(KC2011 activity, String redirectType, String redirectTarget, SystemNoticeDialog dialog) {
		this.activity = activity;
		this.redirectType = redirectType;
		this.redirectTarget = redirectTarget;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
		if (redirectType != null && redirectTarget != null) {
			KC2011.openRedirect(activity, redirectType, redirectTarget);
		}
	}
}
