/*
 * Click listener that closes the KcDialogActivity and then starts a call through CallUtils using
 * the "name", "callnumber" and "local" values of the bundle given at construction.
 */
package com.quadalor.activity.ui;

import android.os.Bundle;
import android.view.View;

import com.quadalor.util.CallUtils;

/**
 * @todo 携带参数运营拨打电话监听类
 */
final class CallBundleListener implements View.OnClickListener {
	private Bundle bundle;
	final KcDialogActivity activity;

	/**
	 * 
	 * @todo 运营拨打电话监听类，携带拨打电话参数
	 */
	public CallBundleListener(KcDialogActivity kcDialogActivity, Bundle bundle) {
		this.activity = kcDialogActivity;
		this.bundle = null;
		this.bundle = bundle;
	}

	public final void onClick(View paramView) {
		activity.finish();
		// The bundle is read only at click time, so a missing key passes null to CallUtils.
		CallUtils.startCallActivity(this.bundle.getString("name"), this.bundle.getString("callnumber"), this.bundle.getString("local"),
				activity.dialogContext);
	}
}
