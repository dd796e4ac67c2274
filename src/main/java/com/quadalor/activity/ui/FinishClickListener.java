/*
 * Click listener whose only action is finishing the KcDialogActivity it holds.
 */
package com.quadalor.activity.ui;

import android.view.View;

/**
 * @todo 完成点击类
 * 
 */
final class FinishClickListener implements View.OnClickListener {
	final KcDialogActivity activity;

	private FinishClickListener(KcDialogActivity kcDialogActivity) {
		this.activity = kcDialogActivity;
	}

	/**
	 * The byte argument is ignored; this package-visible constructor only forwards to the private
	 * one.
	 */
	FinishClickListener(KcDialogActivity kcDialogActivity, byte b) {
		this(kcDialogActivity);
	}

	public final void onClick(View paramView) {
		activity.finish();
	}
}
