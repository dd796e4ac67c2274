/*
 * On click, passes the dialog's signBtnTarget and mContext to KcUtil.handleNoticeLink, then closes
 * the KcDrainageDialog.
 */
package com.quadalor.activity.ui;

import android.view.View;

import com.quadalor.util.KcUtil;

/**
 * @todo 导流提示框点击确认监听类
 */
final class DrainageConfirmListener implements View.OnClickListener {
	final KcDrainageDialog dialog;

	DrainageConfirmListener(KcDrainageDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		KcUtil.handleNoticeLink(dialog.signBtnTarget, dialog.mContext);
		dialog.finish();
	}
}
